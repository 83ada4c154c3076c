/*
 * Runnable that calls controller.apply(), so that setBoost can apply the gain on the shared
 * single-thread executor.
 */
package unnamed;

public final class LoudnessApplyTask implements Runnable {
    public final LoudnessController controller;
    public final int kind;

    public LoudnessApplyTask(LoudnessController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void run() {
        controller.apply();
    }
}
