package unnamed;

// One requested display-mode switch: the mode, its sequence id, the target, timing and callback.
public final class ModeSwitch {
    public final int modeId;
    public final long id;
    public final DisplayModeInfo target;
    public final SwitchTiming timing;
    public final ModeSwitchCallback callback;

    public ModeSwitch(int modeId, long id, DisplayModeInfo target, SwitchTiming timing, ModeSwitchCallback callback) {
        this.modeId = modeId;
        this.id = id;
        this.target = target;
        this.timing = timing;
        this.callback = callback;
    }
}
