package unnamed;

// Told when a display-mode switch has ended, reached or given up at its deadline.
public interface ModeSwitchCallback {
    void onModeSwitched(boolean reached);
}
