// Stands in for Media3's RtspLoaderWrapper: a track's loadable and its loader.
package unnamed;

public final class RtspLoadInfo {
    public final RtpLoadableHolder a;
    public final Loader b = new Loader();

    public RtspLoadInfo(RtspMediaPeriod period, RtspMediaTrack track, int index, Object channelFactory) {
        this.a = new RtpLoadableHolder(new Loadable(track, index));
    }
}
