package unnamed;

// A display mode asked for on behalf of one player instance.
public final class ModeSwitchRequest {
    public final int modeId;
    public final PlayerEngine player;

    public ModeSwitchRequest(int modeId, PlayerEngine player) {
        this.modeId = modeId;
        this.player = player;
    }
}
