// Stands in for the media engine's track format.
package unnamed;

public final class Format {
    public final String sampleMimeType;
    public final String codecs;
    public final int cueReplacementBehavior;
    public final int width;
    public final int height;
    public final int rotationDegrees;

    public Format(FormatBuilder builder) {
        this.sampleMimeType = builder.sampleMimeType;
        this.codecs = builder.codecs;
        this.cueReplacementBehavior = builder.cueReplacementBehavior;
        this.width = builder.width;
        this.height = builder.height;
        this.rotationDegrees = builder.rotationDegrees;
    }

    public FormatBuilder buildUpon() {
        FormatBuilder builder = new FormatBuilder();
        builder.sampleMimeType = sampleMimeType;
        builder.codecs = codecs;
        builder.cueReplacementBehavior = cueReplacementBehavior;
        builder.width = width;
        builder.height = height;
        builder.rotationDegrees = rotationDegrees;
        return builder;
    }
}
