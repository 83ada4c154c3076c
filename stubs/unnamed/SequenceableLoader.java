// Stands in for the media engine's loader that loads media in order and says how far it got.
package unnamed;

public interface SequenceableLoader {
    long getBufferedPositionUs();

    long getNextLoadPositionUs();

    boolean continueLoading(LoadParameters loadParameters);

    boolean isLoading();

    void reevaluateBuffer(long positionUs);
}
