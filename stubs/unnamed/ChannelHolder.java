// Stands in for a renamed library holder of the listener that values are sent to.
package unnamed;

public final class ChannelHolder {
    public final Object delegate;

    public ChannelHolder(Object delegate) {
        this.delegate = delegate;
    }
}
