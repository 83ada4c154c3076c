package unnamed;

import android.content.Context;

// Audio sent as IEC 61937 bursts; dropped for the next player once the output failed on it.
public final class IecOutputSession {
    public final Context context;
    public boolean iecRequested = true;
    public boolean iecDisabled;

    public IecOutputSession(Context context) {
        this.context = context;
    }
}
