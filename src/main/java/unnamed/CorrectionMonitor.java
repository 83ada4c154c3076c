package unnamed;

// Whether a switch back to the wanted mode runs after the display left it.
public final class CorrectionMonitor {
    public boolean active;

    public boolean isActive() {
        return active;
    }
}
