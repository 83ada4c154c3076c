// Stands in for the media engine's holder of the format that a sample stream reads.
package unnamed;

public final class FormatHolder {
    public Format format;
}
