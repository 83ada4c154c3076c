// Stands in for media3's ListenerSet.ListenerHolder: one listener, its pending flags, and whether it was released.
package unnamed;

public final class ListenerHolder {
    public final Object listener;
    public FlagsBuilder flagsBuilder = new FlagsBuilder();
    public boolean needsIteration;
    public boolean released;

    public ListenerHolder(Object listener) {
        this.listener = listener;
    }
}
