package unnamed;

// The display match in progress: the switch, and the play state to restore after it.
public final class DisplayMatchController {
    public ModeSwitch activeSwitch;
    public Integer sessionId;
    public boolean resumePlayWhenReady;
    public boolean trackOverrideApplied;
    public final PendingResume pendingResume = new PendingResume();
    public final ModeSwitcher switcher = new ModeSwitcher();

    public DisplayModeInfo currentMode() {
        return activeSwitch != null ? activeSwitch.target : null;
    }

    public boolean isActive() {
        return activeSwitch != null;
    }

    public boolean isCurrentSession(int id) {
        return sessionId != null && sessionId == id;
    }

    // Audio stays off while the switch waits for HDMI audio to come back.
    public boolean shouldDisableAudio() {
        return activeSwitch != null && !activeSwitch.timing.audioRestored;
    }
}
