// Stand-in for media3's MediaSession.Builder.
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;

public final class PlayerSessionBuilder {
    public final Context context;
    public final SessionPlayerCallback callback;
    public String id = "";
    public Bundle config = Bundle.EMPTY;
    public PendingIntent sessionActivity;

    public PlayerSessionBuilder(Context context, SessionPlayerCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Duplicate ids pass here; media3 rejects one already in use.
     */
    public PlayerSession build() {
        return new PlayerSession(id, config, sessionActivity, callback);
    }
}
