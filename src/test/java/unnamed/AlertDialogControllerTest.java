/*
 * Checks, under Robolectric, that building the controller on a dialog's window turns off the
 * window's title feature while its own title flag stays on. It also checks that setButton keeps a
 * text per button kind and rejects an unknown kind, and that a click passed through the
 * controller's shared click listener reaches the positive listener with the dialog and button id,
 * then dismisses the dialog once the main looper drains.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.Window;
import android.widget.Button;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AlertDialogControllerTest {
    @Test
    public void setsUpTheDialogAndAButtonClickReachesItsListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DialogDelegate dialog = new DialogDelegate(activity);
        AlertDialogController controller = new AlertDialogController(activity, dialog, dialog.getWindow());
        assertTrue(dialog.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertTrue(controller.showTitle);

        List<String> clicks = new ArrayList<>();
        // The listener records whether it got this same dialog object and which button id, so one
        // string checks both arguments.
        controller.setButton(DialogInterface.BUTTON_POSITIVE, "OK",
                (d, which) -> clicks.add((d == dialog) + " " + which));
        controller.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", null);
        assertEquals("OK", controller.positiveButtonText);
        assertEquals("Cancel", controller.negativeButtonText);
        // Giving a null listener leaves the negative button with no message.
        assertNull(controller.negativeButtonMessage);

        dialog.show();
        // No layout is inflated here, so a plain Button is set as the positive button before its
        // click is simulated with that same view.
        controller.positiveButton = new Button(activity);
        controller.buttonClickListener.onClick(controller.positiveButton);
        // Idling the main looper lets posted work run before the checks, such as the listener call
        // and the dismissal.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("true " + DialogInterface.BUTTON_POSITIVE), clicks);
        assertTrue(!dialog.isShowing());

        try {
            // 7 matches none of the dialog's button ids, so setButton must throw; reaching the
            // next line would fail the test.
            controller.setButton(7, "?", null);
            throw new AssertionError();
        } catch (IllegalStateException e) {
            assertEquals("Button does not exist", e.getMessage());
        }
    }
}
