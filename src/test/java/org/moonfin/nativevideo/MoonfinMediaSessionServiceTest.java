/*
 * Starts the media session service with a media-button intent and follows the shared session held
 * by MediaSessionManager through attach and detach. The session is placed in the static field
 * before the service is built, and the assertions show the service picks it up while starting.
 */
package org.moonfin.nativevideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import unnamed.MediaSessionManager;
import unnamed.PlayerSession;
import unnamed.PlayerSessionBuilder;
import unnamed.SessionPlayerCallback;

@RunWith(RobolectricTestRunner.class)
public class MoonfinMediaSessionServiceTest {
    @Test
    public void serviceHostsTheSharedSessionUntilItsPlayerIsDetached() {
        int[] plays = {0};
        SessionPlayerCallback callback = new SessionPlayerCallback(null);
        // Counts how often the session's activate callback runs.
        callback.onActivate = () -> plays[0]++;
        PlayerSession session = new PlayerSessionBuilder(RuntimeEnvironment.getApplication(), callback).build();
        MediaSessionManager.session = session;
        Intent play = new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY));
        // create() then startCommand delivers the play key in the intent, which the assertion
        // below shows activates the player once.
        ServiceController<MoonfinMediaSessionService> controller = Robolectric.buildService(MoonfinMediaSessionService.class, play).create().startCommand(0, 1);
        MoonfinMediaSessionService service = controller.get();

        assertTrue(service.isSessionAdded(session));
        assertEquals(1, plays[0]);

        // Detaching removes the session from the service and clears the static session; destroying
        // the service then clears the static service.
        MediaSessionManager.INSTANCE.detachPlayer(null);
        assertFalse(service.isSessionAdded(session));
        assertNull(MediaSessionManager.session);
        controller.destroy();
        assertNull(MediaSessionManager.service);
    }
}
