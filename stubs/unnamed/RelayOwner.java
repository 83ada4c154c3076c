// Stands in for media3's MediaSourceList as its forwarding listener reaches it: the listener events go to.
package unnamed;

public final class RelayOwner {
    public final IndexedListener listener;

    public RelayOwner(IndexedListener listener) {
        this.listener = listener;
    }
}
