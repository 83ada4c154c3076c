package unnamed;

// The data sources' transfer listener, shared by every view.
public final class BootTransferListener {
    public static final BootTransferListener INSTANCE = new BootTransferListener();
}
