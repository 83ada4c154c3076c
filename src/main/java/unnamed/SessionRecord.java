package unnamed;

// A track change waiting to settle: its id, its state and whether playback ran before it.
public final class SessionRecord {
    public Integer pendingTrackId;
    public SettleState settleState = SettleState.IDLE;
    public boolean wasPlaying;
}
