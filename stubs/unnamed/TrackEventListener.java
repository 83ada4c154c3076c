// Stands in for media3's DrmSessionEventListener as the source list forwards to it.
package unnamed;

public interface TrackEventListener {
    void onTrackEvent(Integer windowIndex, PeriodId mediaPeriodId, int state);
}
