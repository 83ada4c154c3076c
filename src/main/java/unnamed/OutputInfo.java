package unnamed;

// Whether the display output supports the text rendering the view asked for.
public final class OutputInfo {
    public boolean supported;
}
