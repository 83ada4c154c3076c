// Stands in for media3's Transformer: the looper it is bound to, its listeners, and the export running now.
package unnamed;

import android.os.Looper;

public class TransformEngine {
    public final Looper looper;
    public final ListenerSet events = new ListenerSet();
    public TransformerInternal session;
    public ResultListener exporter;

    public TransformEngine(Looper looper) {
        this.looper = looper;
    }

    public void verifyThread() {
        if (Looper.myLooper() != looper) {
            Checks.illegalState("Transformer is accessed on the wrong thread.");
        }
    }

    public boolean isRunning() {
        return session != null;
    }

    public void createExporter() {
        exporter = new ResultListener();
    }
}
