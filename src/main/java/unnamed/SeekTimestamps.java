/*
 * Holds fixed start, end and duration times together with mutable state: a fresh ParsableBytes
 * buffer, a seekable flag that starts false, and lastUs, which starts at the unset sentinel that
 * UNSET uses for all three times.
 */
package unnamed;

public final class SeekTimestamps {
    public static final SeekTimestamps UNSET = new SeekTimestamps(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L);
    public final long startUs;
    public final long endUs;
    public final long durationUs;
    public final ParsableBytes buffer;
    public boolean seekable;
    public long lastUs;

    public SeekTimestamps(long startUs, long endUs, long durationUs) {
        this.startUs = startUs;
        this.endUs = endUs;
        this.durationUs = durationUs;
        this.buffer = new ParsableBytes();
        this.lastUs = -9223372036854775807L;
    }
}
