package unnamed;

// Whether the display is between two modes: from a switch's start until it ends.
public final class ModeSwitcher {
    public boolean switching;

    public boolean isSwitching() {
        return switching;
    }
}
