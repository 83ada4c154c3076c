package unnamed;

// Live playback state the player listener works with: the catch-up run, the pauses the app
// issued itself, and whether the user wants to be playing.
public final class LiveSyncController {
    public final Object catchUp = new CatchUpState();
    public final Object pauseTracker = new PauseTracker();
    public Object activeSessionId;
    public boolean autoResume = true;
    public boolean correctingRate;
    public boolean userPlaying;

    public final boolean isCorrectingRate() {
        return correctingRate;
    }

    public final void setUserPlaying(boolean playing) {
        userPlaying = playing;
    }

    // A pause the app makes itself, which the listener then does not take for the user's.
    public final void expectPause(PlayerEngine player) {
        ((PauseTracker) pauseTracker).pendingPauses.add(new PendingPause(player));
    }

    public final void reset() {
        CatchUpState state = (CatchUpState) catchUp;
        state.active = false;
        state.resumePending = false;
        correctingRate = false;
        PauseTracker tracker = (PauseTracker) pauseTracker;
        tracker.reset();
        tracker.pendingPauses.clear();
    }
}
