// Stands in for the media engine's media period callback: told when the period is prepared.
package unnamed;

public interface MediaPeriodCallback extends SequenceableLoaderCallback {
    void onPrepared(MediaPeriod mediaPeriod);
}
