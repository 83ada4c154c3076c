package unnamed;

// The media engine's warnings, passed on to the main view's log listener.
public final class PlayerLogBridge implements Logger.Output {
    public static final PlayerLogBridge INSTANCE = new PlayerLogBridge();
    public static boolean installed;
    public static volatile ViewListener mainListener;

    @Override
    public void warn(String tag, String message) {
        ViewListener listener = mainListener;
        if (listener != null) {
            listener.map(tag + ": " + message);
        }
    }
}
