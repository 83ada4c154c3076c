package unnamed;

import java.util.ArrayList;

// The view's load session: every load, reset and release takes the next id, so work tagged with
// an older id can be told apart. generation and pending change together under lock.
public final class PlaybackSession {
    public final Object lock = new Object();
    public final ArrayList pending = new ArrayList();
    public int id;
    public long generation;

    public final int next() {
        synchronized (lock) {
            id++;
            generation++;
            pending.clear();
            return id;
        }
    }
}
