// Stands in for the media engine's track format builder.
package unnamed;

/**
 * Fields are set directly here; Media3's builder sets them through setter methods.
 */
public final class FormatBuilder {
    public String id;
    public String label;
    public String language;
    public int selectionFlags;
    public int bitrate = -1;
    public String sampleMimeType;
    public String codecs;
    public int cueReplacementBehavior;
    public int width = -1;
    public int height = -1;
    public int rotationDegrees;
    public float frameRate = -1f;
    public float pixelWidthHeightRatio = 1f;
    public int channelCount = -1;
    public int accessibilityChannel = -1;
    public Object drmInitData;
    public int cryptoType;
}
