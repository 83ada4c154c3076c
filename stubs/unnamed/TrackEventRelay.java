// Stands in for media3's MediaSourceList.ForwardingEventListener: the source list it forwards to.
package unnamed;

public final class TrackEventRelay {
    public final RelayOwner owner;

    public TrackEventRelay(RelayOwner owner) {
        this.owner = owner;
    }
}
