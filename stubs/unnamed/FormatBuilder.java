// Stands in for the media engine's track format builder.
package unnamed;

public final class FormatBuilder {
    public String sampleMimeType;
    public String codecs;
    public int cueReplacementBehavior;
    public int width;
    public int height;
    public int rotationDegrees;
}
