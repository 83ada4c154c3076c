package unnamed;

// Kind 2 releases the loudness effect with the player.
public final class AudioDeviceHelperTask implements Runnable {
    public final LoudnessController controller;
    public final int kind;

    public AudioDeviceHelperTask(LoudnessController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void run() {
        controller.release();
    }
}
