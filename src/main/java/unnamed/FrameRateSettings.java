package unnamed;

// Options for frame-rate sampling; the view holds one but sets none.
public final class FrameRateSettings {
}
