// Stands in for the audio renderer that owns the route debounce: its state, format, clock and pending callback.
package unnamed;

import android.os.Handler;

public final class AudioOutputOwner {
    public final RouteChangeState s = new RouteChangeState();
    public Format v;
    public PassthroughSupport q;
    public ClockSource u;
    public Handler x;
    public Runnable y;

    public void Z() {
        if (y != null && x != null) {
            x.removeCallbacks(y);
        }
        y = null;
    }
}
