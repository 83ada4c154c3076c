// Stands in for the media engine's audio processor format: sample rate, channels, encoding, frame size.
package unnamed;

public final class AudioProcessorFormat {
    public static final AudioProcessorFormat NOT_SET = new AudioProcessorFormat(-1, -1, -1);
    public final int sampleRate;
    public final int channelCount;
    public final int encoding;
    public final int bytesPerFrame;

    public AudioProcessorFormat(int sampleRate, int channelCount, int encoding) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.encoding = encoding;
        // 8-bit 1, 16-bit 2, 24-bit packed 3, float and 32-bit 4 bytes a sample.
        int bytesPerSample = encoding == 3 ? 1 : encoding == 2 ? 2 : encoding == 21 ? 3 : encoding == 4 || encoding == 22 ? 4 : -1;
        this.bytesPerFrame = bytesPerSample > 0 ? bytesPerSample * channelCount : -1;
    }
}
