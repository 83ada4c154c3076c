// Stands in for the media engine's track format.
package unnamed;

public final class Format {
    public final String sampleMimeType;
    public final String codecs;
    public final int cueReplacementBehavior;

    public Format(FormatBuilder builder) {
        this.sampleMimeType = builder.sampleMimeType;
        this.codecs = builder.codecs;
        this.cueReplacementBehavior = builder.cueReplacementBehavior;
    }

    public FormatBuilder buildUpon() {
        FormatBuilder builder = new FormatBuilder();
        builder.sampleMimeType = sampleMimeType;
        builder.codecs = codecs;
        builder.cueReplacementBehavior = cueReplacementBehavior;
        return builder;
    }
}
