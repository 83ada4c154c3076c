// Stands in for Media3's RtspMediaSource: the timeline values the session publishes.
package unnamed;

public final class RtspMediaSource {
    public long B = -9223372036854775807L;
    public boolean C;
    public boolean D = true;
    public boolean E = true;
    public int timelineUpdates;

    public void A() {
        timelineUpdates++;
    }
}
