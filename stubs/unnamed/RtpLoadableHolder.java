// Stands in for Media3's RTSP track info: holds the track's data loadable.
package unnamed;

public final class RtpLoadableHolder {
    public final Loadable b;

    public RtpLoadableHolder(Loadable loadable) {
        this.b = loadable;
    }
}
