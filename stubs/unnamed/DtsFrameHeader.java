// Stands in for the media engine's parsed DTS core frame header.
package unnamed;

public final class DtsFrameHeader {
    public final int sampleCount;
    public final int sampleRate;
    public final int frameSize;

    public DtsFrameHeader(int sampleCount, int sampleRate, int frameSize) {
        this.sampleCount = sampleCount;
        this.sampleRate = sampleRate;
        this.frameSize = frameSize;
    }
}
