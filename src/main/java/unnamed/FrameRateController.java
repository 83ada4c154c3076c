package unnamed;

// The view's display-mode switch: the switch requested, whether it runs, and whether playback
// was asked for meanwhile. A switch is pending from its request until its first check is
// scheduled, then switching until it ends.
public final class FrameRateController {
    public Integer pendingMode;
    public ModeSwitch pendingSwitch;
    public ModeSwitch lastRequest;
    public boolean switching;
    public boolean enabled;
    public boolean playRequested;
    public final SwitchState state = new SwitchState();
    public final SwitchTimer timer = new SwitchTimer();
    public final ModeHistory history = new ModeHistory();
    public final ModeSwitcher switcher = new ModeSwitcher();
    public final RouteFlapTracker flapTracker = new RouteFlapTracker();
    public final CorrectionMonitor correctionMonitor = new CorrectionMonitor();

    public void onPlayRequested(boolean playing) {
        playRequested = playing;
    }

    // A player paused for the switch plays again when it ends.
    public void rememberPlayback(PlayerEngine player) {
        playRequested = playRequested || player.getPlayWhenReady();
    }

    public boolean isSwitchPending() {
        return pendingSwitch != null && !switching;
    }

    // A switch back to the mode the display had reached and then left corrects it.
    public boolean isCorrecting() {
        return switching && history.lastMode != null && history.lastMode.equals(state.target);
    }

    // Accepts a check of the pending switch with this mode and id; anything else is stale.
    public boolean requestSwitch(int modeId, long id) {
        ModeSwitch request = pendingSwitch;
        if (request == null || request.modeId != modeId || request.id != id) {
            return false;
        }
        lastRequest = request;
        pendingMode = modeId;
        enabled = true;
        switching = true;
        switcher.switching = true;
        state.phase = SwitchPhase.SWITCHING;
        state.target = modeId;
        state.waiting = !request.timing.audioRestored;
        if (timer.startedAtMs == 0L) {
            timer.startedAtMs = request.timing.startMs;
        }
        return true;
    }

    // Ends the switch with this id; false when another one runs.
    public boolean finishSwitch(long id, boolean reached) {
        ModeSwitch request = pendingSwitch;
        if (request == null || request.id != id) {
            return false;
        }
        pendingSwitch = null;
        switching = false;
        switcher.switching = false;
        state.phase = SwitchPhase.IDLE;
        state.target = null;
        state.waiting = false;
        timer.reset();
        if (reached) {
            history.lastMode = request.modeId;
        }
        return true;
    }

    // The frame-rate decision: its phase and the current decision.
    public final PhaseHolder phase = new PhaseHolder();
    public FrameRateInfo decision;

    public FrameRateInfo current() {
        return decision;
    }
}
