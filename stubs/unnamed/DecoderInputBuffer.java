// Stands in for the media engine's buffer that a sample is read into: its time and flags.
package unnamed;

public final class DecoderInputBuffer {
    public static final int FLAG_END_OF_STREAM = 4;
    public long timeUs;
    public int flags;

    public boolean isEndOfStream() {
        return (flags & FLAG_END_OF_STREAM) != 0;
    }
}
