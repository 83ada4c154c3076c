// Stands in for Media3's RtpDataLoadable (nothing is received): the track it loads.
package unnamed;

public final class Loadable {
    public final RtspMediaTrack track;
    public final int index;

    public Loadable(RtspMediaTrack track, int index) {
        this.track = track;
        this.index = index;
    }
}
