// Stands in for the media engine's track format.
package unnamed;

public final class Format {
    public final String id;
    public final String label;
    public final String language;
    public final int selectionFlags;
    /**
     * A single value; Media3 keeps average and peak bitrates and derives this one from them.
     */
    public final int bitrate;
    public final String sampleMimeType;
    public final String codecs;
    public final int cueReplacementBehavior;
    public final int width;
    public final int height;
    public final int rotationDegrees;
    public final float frameRate;
    public final float pixelWidthHeightRatio;
    public final int channelCount;
    public final int accessibilityChannel;
    public final Object drmInitData;
    public final int cryptoType;

    public Format(FormatBuilder builder) {
        this.id = builder.id;
        this.label = builder.label;
        // Copied as given; Media3 normalizes the language code here.
        this.language = builder.language;
        this.selectionFlags = builder.selectionFlags;
        this.bitrate = builder.bitrate;
        this.sampleMimeType = builder.sampleMimeType;
        this.codecs = builder.codecs;
        this.cueReplacementBehavior = builder.cueReplacementBehavior;
        this.width = builder.width;
        this.height = builder.height;
        this.rotationDegrees = builder.rotationDegrees;
        this.frameRate = builder.frameRate;
        this.pixelWidthHeightRatio = builder.pixelWidthHeightRatio;
        this.channelCount = builder.channelCount;
        this.accessibilityChannel = builder.accessibilityChannel;
        this.drmInitData = builder.drmInitData;
        this.cryptoType = builder.cryptoType;
    }

    /**
     * Copies only these seventeen fields; Media3's Format and builder carry many more, such as
     * sample rate and role flags.
     */
    public FormatBuilder buildUpon() {
        FormatBuilder builder = new FormatBuilder();
        builder.id = id;
        builder.label = label;
        builder.language = language;
        builder.selectionFlags = selectionFlags;
        builder.bitrate = bitrate;
        builder.sampleMimeType = sampleMimeType;
        builder.codecs = codecs;
        builder.cueReplacementBehavior = cueReplacementBehavior;
        builder.width = width;
        builder.height = height;
        builder.rotationDegrees = rotationDegrees;
        builder.frameRate = frameRate;
        builder.pixelWidthHeightRatio = pixelWidthHeightRatio;
        builder.channelCount = channelCount;
        builder.accessibilityChannel = accessibilityChannel;
        builder.drmInitData = drmInitData;
        builder.cryptoType = cryptoType;
        return builder;
    }
}
