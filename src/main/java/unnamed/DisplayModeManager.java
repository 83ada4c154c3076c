package unnamed;

// Numbers the display-mode switches and keeps the current one.
public final class DisplayModeManager {
    public ModeSwitch current;
    public long sequence;

    // Display mode ids are positive; 0 asks for no preferred mode.
    public boolean accepts(int modeId) {
        return modeId > 0;
    }

    public boolean isAudioSuppressed() {
        return current != null && !current.timing.audioRestored;
    }
}
