// Stands in for media3's DrmSessionEventListener as its dispatcher calls it.
package unnamed;

public interface IndexedListener {
    void onRangeEvent(int windowIndex, Object mediaPeriodId, int state);
}
