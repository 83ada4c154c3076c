/*
 * Runs SubtitleSampleExtractor over a two-cue SRT file and records what it writes: the output
 * format, each sample's time and each sample's bytes as text. The capturing output stores the
 * format and appends to times and texts, so the lists fill in write order. The second test checks
 * that a seek writes again from the seek time and that release ends use of the extractor.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SubtitleSampleExtractorTest {
    /**
     * Cue 1 starts at 1 s; cue 2 starts at 3.5 s and has a two-line text.
     */
    private static final byte[] SRT = ("1\n00:00:01,000 --> 00:00:02,000\nHello\n\n"
            + "2\n00:00:03,500 --> 00:00:05,000\nWorld\nagain\n").getBytes(StandardCharsets.UTF_8);

    private final List<Long> times = new ArrayList<>();
    private final List<String> texts = new ArrayList<>();
    private Format format;

    private SubtitleSampleExtractor extractor() {
        FormatBuilder builder = new FormatBuilder();
        builder.sampleMimeType = "application/x-subrip";
        SubtitleSampleExtractor extractor = new SubtitleSampleExtractor(new SubripParser(), new Format(builder));
        extractor.init(new ExtractorOutput() {
            @Override
            public SampleOutput track(int id, int type) {
                return new SampleOutput() {
                    @Override
                    public void format(Format trackFormat) {
                        format = trackFormat;
                    }

                    @Override
                    public void sampleData(int length, ParsableBytes data) {
                        // Reads the first length bytes of the backing array as UTF-8.
                        texts.add(new String(data.data, 0, length, StandardCharsets.UTF_8));
                    }

                    @Override
                    public void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData) {
                        times.add(timeUs);
                    }
                };
            }

            @Override
            public void endTracks() {
            }

            @Override
            public void seekMap(IndexSeekMap seekMap) {
            }
        });
        return extractor;
    }

    /**
     * Each call builds a fresh input over the whole SRT; reading continues while read returns 0
     * and stops on any other result.
     */
    private static void readToEnd(SubtitleSampleExtractor extractor) throws Exception {
        ExtractorInput input = new DefaultExtractorInput(SRT);
        while (extractor.read(input, new PositionHolder()) == 0) {
        }
    }

    @Test
    public void writesSrtCuesAsSamplesInOrder() throws Exception {
        SubtitleSampleExtractor extractor = extractor();
        readToEnd(extractor);

        assertEquals("application/x-media3-cues", format.sampleMimeType);
        assertEquals("application/x-subrip", format.codecs);
        // Times are in µs: 00:00:01,000 is 1_000_000 and 00:00:03,500 is 3_500_000.
        assertEquals(Arrays.asList(1_000_000L, 3_500_000L), times);
        assertTrue(texts.get(0).contains("Hello"));
        assertTrue(texts.get(1).contains("World\nagain"));
    }

    @Test
    public void seekRewritesFromSeekTimeAndReleaseEndsUse() throws Exception {
        SubtitleSampleExtractor extractor = extractor();
        readToEnd(extractor);
        times.clear();

        extractor.seek(0, 3_500_000L);
        readToEnd(extractor);
        // Only the cue starting exactly at the seek time is written again; the earlier cue is not.
        assertEquals(Arrays.asList(3_500_000L), times);

        extractor.release();
        assertThrows(IllegalStateException.class, () -> extractor.seek(0, 0));
    }
}
