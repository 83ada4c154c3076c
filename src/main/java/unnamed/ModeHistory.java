package unnamed;

// The last display mode a switch reached.
public final class ModeHistory {
    public Integer lastMode;
}
