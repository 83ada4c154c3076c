/*
 * Tests a clipping wrapper around a media period, using a fake inner period and stream that record
 * the positions they receive. Seen from outside, times are shifted by the 5 s clip start: seeks
 * and skips go in with 5 s taken off, and buffered, next-load and sample times come out with 5 s
 * added. With an end given, the reported offset and the sample shift become that end, and an end
 * of stream passes through the wrapper's stream. A counter tracks calls of the callback given to
 * the wrapper.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ClippingPeriodTest {
    /**
     * Last position given to the inner period or stream by prepare, seek, skip or continueLoading.
     */
    private long innerPositionUs;
    /**
     * Counts calls of the callback passed to the wrapper.
     */
    private int stateChanges;
    /**
     * Returned by the inner isLoading, so a test can switch loading on.
     */
    private boolean innerLoading;

    // The wrapped period and its one stream: positions as given, a sample at 1 s, then the end of stream.
    private final SampleStream innerStream = new SampleStream() {
        @Override
        public boolean isReady() {
            return true;
        }

        @Override
        public int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags) {
            // The first read, while timeUs is still 0, is a normal sample; any later read on the
            // same buffer is end of stream, because timeUs is by then nonzero.
            buffer.flags = buffer.timeUs == 0 ? 0 : DecoderInputBuffer.FLAG_END_OF_STREAM;
            buffer.timeUs = 1_000_000;
            return RESULT_BUFFER_READ;
        }

        @Override
        public int skipData(long positionUs) {
            innerPositionUs = positionUs;
            return 0;
        }
    };

    private final MediaPeriod inner = new MediaPeriod() {
        @Override public void prepare(MediaPeriodCallback callback, long positionUs) { innerPositionUs = positionUs; }
        @Override public void maybeThrowPrepareError() {}
        @Override public TrackGroupArray getTrackGroups() { return new TrackGroupArray(); }
        @Override public long selectTracks(TrackSelection[] selections, boolean[] mayRetain, SampleStream[] streams, boolean[] resetFlags, long positionUs) {
            streams[0] = innerStream;
            return positionUs;
        }
        @Override public void discardBuffer(long positionUs) {}
        @Override public long readDiscontinuity() { return -9223372036854775807L; }
        @Override public long seekToUs(long positionUs) { innerPositionUs = positionUs; return positionUs; }
        @Override public long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters) { return positionUs; }
        @Override public long getBufferedPositionUs() { return 3_000_000; }
        @Override public long getNextLoadPositionUs() { return 4_000_000; }
        @Override public boolean continueLoading(LoadParameters loadParameters) { innerPositionUs = loadParameters.playbackPositionUs; return true; }
        @Override public boolean isLoading() { return innerLoading; }
        @Override public void reevaluateBuffer(long positionUs) {}
    };

    private ClippingPeriod period(Long endUs) {
        // Clips from 5 s, with an optional end, and counts every call of the callback.
        return new ClippingPeriod(inner, 5_000_000, endUs, new DefaultAllocator(), () -> stateChanges++);
    }

    private static SampleStream select(ClippingPeriod period, SampleStream[] streams) {
        // Selects one track at 7 s; the inner period echoes the position it gets, and the
        // wrapper's answer must again be 7 s.
        assertEquals(7_000_000, period.selectTracks(new TrackSelection[] {new TrackSelection() {}}, new boolean[1], streams, new boolean[1], 7_000_000));
        return streams[0];
    }

    @Test
    public void reportsTimesShiftedByItsStart() {
        ClippingPeriod period = period(null);

        // A seek to 6 s reaches the inner period as 6 - 5 = 1 s and is reported back as 6 s.
        assertEquals(6_000_000, period.seekToUs(6_000_000));
        assertEquals(1_000_000, innerPositionUs);
        // The inner 3 s buffered position reads as 3 + 5 = 8 s whether or not the inner period is
        // loading, and the inner 4 s next-load position reads as 9 s.
        assertEquals(8_000_000, period.getBufferedPositionUs());
        innerLoading = true;
        assertEquals(8_000_000, period.getBufferedPositionUs());
        assertEquals(9_000_000, period.getNextLoadPositionUs());

        SampleStream stream = select(period, new SampleStream[1]);
        DecoderInputBuffer buffer = new DecoderInputBuffer();
        stream.readData(new FormatHolder(), buffer, 0);
        // The inner 1 s sample is reported at 1 + 5 = 6 s.
        assertEquals(6_000_000, buffer.timeUs);
        stream.skipData(7_000_000);
        // Skipping to 7 s reaches the inner stream as 2 s.
        assertEquals(2_000_000, innerPositionUs);
        assertEquals(1, stateChanges);
    }

    @Test
    public void clipEndShiftsByEndAndReportsTheStreamsEnd() {
        ClippingPeriod period = period(9_000_000L);
        SampleStream stream = select(period, new SampleStream[1]);
        // With an end of 9 s, the reported offset is that end rather than the 5 s start.
        assertEquals(9_000_000, period.getOffset());

        DecoderInputBuffer buffer = new DecoderInputBuffer();
        stream.readData(new FormatHolder(), buffer, 0);
        // The same 1 s sample is now shifted by 9 s, to 10 s.
        assertEquals(10_000_000, buffer.timeUs);
        stream.readData(new FormatHolder(), buffer, 0);

        // The second read gets the inner end of stream through the wrapper; the callback has now
        // run twice, against once without an end.
        assertTrue(buffer.isEndOfStream());
        assertEquals(2, stateChanges);
    }
}
