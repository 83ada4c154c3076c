// Stands in for the media engine's stream of one track's samples, read by its renderer.
package unnamed;

public interface SampleStream {
    int RESULT_NOTHING_READ = -3;
    int RESULT_BUFFER_READ = -4;

    boolean isReady();

    int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags);

    int skipData(long positionUs);
}
