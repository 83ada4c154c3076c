// Stands in for Media3's Ac3Util.SyncFrameInfo: the fields of an AC-3 or E-AC-3 sync frame header.
package unnamed;

public final class Ac3FrameInfo {
    public String mimeType;
    public int channelCount;
    public int sampleRate;
    public int frameSize;
    public int sampleCount;
    public int bitrate;
}
