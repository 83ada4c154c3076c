// Stands in for the media engine's track output, which takes a track's format and its samples.
package unnamed;

public interface SampleOutput {
    void format(Format format);

    void sampleData(int length, ParsableBytes data);

    void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData);
}
