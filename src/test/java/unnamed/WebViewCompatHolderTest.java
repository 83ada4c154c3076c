/*
 * Tests several helpers reached through WebViewCompatHolder, each built with a different
 * constructor. They cover a PGS splitter that groups segments into timed display sets and passes
 * other data to a wrapped parser, and a token store in shared preferences. They also cover a web
 * message listener, a single-segment index, a Smooth Streaming manifest parser, and an export step
 * that queues its completion events. The PGS tests write segments by hand, wrap a DisplaySetParser
 * that reports each set's bytes as its cue, and check start times, durations and which sets come
 * out for a given start time.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewCompatHolderTest {
    /**
     * The value the tests expect for an open duration and for the lack of a next time.
     */
    private static final long UNSET = -9223372036854775807L;

    // A parser that reports each display set it is given as one cue: the set's bytes.
    private static final class DisplaySetParser implements SubtitleParser {
        final List<byte[]> passedThrough = new ArrayList<>();

        @Override
        public void parse(byte[] data, int offset, int length, OutputOptions options, Consumer output) {
            // Data that begins with segment type 22 is a display set from the splitter. Anything
            // else is recorded as passed through, the whole array.
            if (data[offset] == 22) {
                byte[] set = java.util.Arrays.copyOfRange(data, offset, offset + length);
                output.accept(new CuesWithTiming(0, UNSET, Collections.singletonList(set)));
            } else {
                passedThrough.add(data);
            }
        }

        @Override
        public int getCueReplacementBehavior() {
            return 2;
        }

        @Override
        public void reset() {
        }
    }

    /**
     * Writes one segment: 'P' and 'G', a 4-byte big-endian timestamp, 4 zero bytes, the type byte,
     * a 2-byte big-endian length, and the payload.
     */
    private static void segment(ByteArrayOutputStream out, long ticks, int type, int... payload) {
        out.write('P');
        out.write('G');
        for (int shift = 24; shift >= 0; shift -= 8) {
            out.write((int) (ticks >> shift));
        }
        out.write(new byte[4], 0, 4);
        out.write(type);
        out.write(payload.length >> 8);
        out.write(payload.length);
        for (int b : payload) {
            out.write(b);
        }
    }

    private static SubtitleParser pgsParser(DisplaySetParser inner) {
        SubtitleParserFactory factory = new SubtitleParserFactory() {
            @Override
            public boolean supportsFormat(Format format) {
                return true;
            }

            @Override
            public int getCount(Format format) {
                return 2;
            }

            @Override
            public SubtitleParser create(Format format) {
                return inner;
            }
        };
        FormatBuilder builder = new FormatBuilder();
        builder.sampleMimeType = "application/pgs";
        // The format is marked application/pgs, and the factory hands out the same inner parser
        // for every format.
        return new WebViewCompatHolder(3, new DelegatingParserFactory(factory)).create(new Format(builder));
    }

    private static byte[] twoDisplaySets() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Timestamps of 90000 and 180000 come out as 1 s and 2 s, so 90000 ticks make a second.
        // Type 22 opens a set and 128 closes it, and the third set has no closing segment.
        segment(out, 90000, 22, 1, 2);
        segment(out, 90000, 128);
        segment(out, 180000, 22, 3);
        segment(out, 180000, 128);
        segment(out, 270000, 22, 4, 5, 6);
        return out.toByteArray();
    }

    @Test
    public void pgsStreamIsSplitIntoTimedDisplaySets() {
        DisplaySetParser inner = new DisplaySetParser();
        List<CuesWithTiming> sets = new ArrayList<>();
        byte[] data = twoDisplaySets();
        // The third set never ends and its last segment is cut short: it is dropped.
        pgsParser(inner).parse(data, 0, data.length - 1, OutputOptions.ALL_CUES, c -> sets.add((CuesWithTiming) c));

        assertEquals(2, sets.size());
        assertEquals(1_000_000L, sets.get(0).startTimeUs);
        // The first set lasts until the second one starts, which is 1 s. The second has no
        // following set, so its duration is UNSET.
        assertEquals(1_000_000L, sets.get(0).durationUs);
        assertEquals(2_000_000L, sets.get(1).startTimeUs);
        assertEquals(UNSET, sets.get(1).durationUs);
        // Each set keeps type, length and payload of its segments, without "PG" and the timestamps.
        assertArrayEquals(new byte[] {22, 0, 2, 1, 2, (byte) 128, 0, 0}, (byte[]) sets.get(0).cues.get(0));
    }

    @Test
    public void pgsSetsBeforeTheStartTimeFollowOnlyWhenAllCuesAreAsked() {
        byte[] data = twoDisplaySets();
        List<Long> starts = new ArrayList<>();
        SubtitleParser parser = pgsParser(new DisplaySetParser());
        // With a start time of 1.5 s and false, only the set at 2 s is emitted, even though the
        // set at 1 s lasts until 2 s.
        parser.parse(data, 0, data.length, new OutputOptions(1_500_000L, false), c -> starts.add(((CuesWithTiming) c).startTimeUs));
        assertEquals(List.of(2_000_000L), starts);

        starts.clear();
        parser.parse(data, 0, data.length, new OutputOptions(1_500_000L, true), c -> starts.add(((CuesWithTiming) c).startTimeUs));
        // With true, the earlier set is emitted after the later one.
        assertEquals(List.of(2_000_000L, 1_000_000L), starts);
    }

    @Test
    public void dataThatIsNotPgsGoesToTheWrappedParser() {
        DisplaySetParser inner = new DisplaySetParser();
        byte[] srt = "1\n00:00:01,000 --> 00:00:02,000\nHi\n".getBytes(StandardCharsets.UTF_8);
        pgsParser(inner).parse(srt, 0, srt.length, OutputOptions.ALL_CUES, c -> { });
        // The inner parser receives the very same array, not a copy.
        assertSame(srt, inner.passedThrough.get(0));
    }

    @Test
    public void tokenStoreKeepsTokensAndClearsItselfAfterARestore() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences store = (SharedPreferences) new WebViewCompatHolder(context).delegate;
        String key = WebViewCompatHolder.joinKey("sender", "FCM");
        store.edit().putString(key, "token-1").commit();

        // A new holder on the same context reads the stored token back.
        assertEquals("token-1", ((SharedPreferences) new WebViewCompatHolder(context).delegate).getString(key, null));

        // A restore brings the preferences back but not the no-backup marker.
        assertTrue(new File(context.getNoBackupFilesDir(), "com.google.android.gms.appid-no-backup").delete());
        // Without the marker file, the next holder empties the store.
        assertTrue(((SharedPreferences) new WebViewCompatHolder(context).delegate).getAll().isEmpty());
    }

    @Test
    public void webMessageReachesTheListenerAndItsReplyReachesThePage() {
        List<String> received = new ArrayList<>();
        WebViewCompatHolder listener = new WebViewCompatHolder(5, (MessageListener) (view, message, origin, isMainFrame, reply) -> {
            received.add(message.data + " from " + origin);
            reply.postMessage("ack");
        });
        WebViewProviderStandIn.BoundaryObject replyProxy = new WebViewProviderStandIn.BoundaryObject();

        // The message text comes from the boundary object answering getData with hello.
        listener.onPostMessage(null, new WebViewProviderStandIn.BoundaryObject().answer("getData", "hello"),
                Uri.parse("https://tv.local"), true, replyProxy);
        // A message without text is dropped.
        listener.onPostMessage(null, new WebViewProviderStandIn.BoundaryObject(), Uri.parse("https://tv.local"), true, replyProxy);

        assertEquals(List.of("hello from https://tv.local"), received);
        // Only the first message is answered, so calls holds one entry whose argument array starts
        // with ack.
        assertEquals(1, replyProxy.calls.size());
        assertEquals("ack", ((Object[]) replyProxy.calls.get(0)[1])[0]);
    }

    @Test
    public void singleSegmentIndexMapsEveryTimeToItsOneSegment() {
        SegmentRef segment = new SegmentRef("https://tv.local/video.mp4", 0, 1000);
        SegmentIndex index = new WebViewCompatHolder(2, segment);

        // Any time within the duration maps to segment 0.
        assertEquals(0, index.indexAt(7_000_000L, 10_000_000L));
        assertEquals(0, index.timeAt(0));
        // The one segment spans the whole 10 s duration.
        assertEquals(10_000_000L, index.spanOf(0, 10_000_000L));
        assertEquals(1, index.countFor(10_000_000L));
        // No time follows the only segment.
        assertEquals(UNSET, index.nextTimeAt(10_000_000L, 0));
        assertSame(segment, index.itemAt(0));
    }

    @Test
    public void smoothStreamingManifestIsParsedAndMalformedXmlIsAParserError() throws Exception {
        String xml = "<SmoothStreamingMedia MajorVersion=\"2\" Duration=\"600000000\"><StreamIndex Type=\"video\">"
                + "<QualityLevel/><QualityLevel/></StreamIndex></SmoothStreamingMedia>";
        WebViewCompatHolder parser = new WebViewCompatHolder(9);
        ParsedManifest manifest = (ParsedManifest) parser.parse(Uri.parse("https://tv.local/Manifest"),
                new SourceStream(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))));
        // A Duration of 600000000 in 100 ns ticks is 60_000_000 µs.
        assertEquals(60_000_000L, manifest.durationUs);
        // Two QualityLevel elements are counted under the first StreamIndex.
        assertEquals(2, manifest.streams.get(0).qualityLevels);

        try {
            // The b element is never closed, so parsing fails.
            parser.parse(Uri.parse("https://tv.local/Manifest"), new SourceStream(new ByteArrayInputStream("<a><b></a>".getBytes(StandardCharsets.UTF_8))));
            throw new AssertionError("malformed manifest parsed");
        } catch (ParserException expected) {
            // The ParserException carries no message.
            assertNull(expected.getMessage());
        }
    }

    @Test
    public void exportCompletionIsQueuedForListenersAndSentWhenFlushed() {
        TransformEngine engine = new TransformEngine(android.os.Looper.getMainLooper());
        ResultListener listener = new ResultListener();
        ResultListener released = new ResultListener();
        engine.events.add(listener);
        engine.events.add(released);
        for (ListenerHolder holder : engine.events.holders) {
            // Only the second listener's holder is marked released.
            holder.released = holder.listener == released;
        }
        Request request = new Request("file:///sdcard/in.mp4");
        RequestMetadata metadata = new RequestMetadata("/sdcard/out.mp4");

        new WebViewCompatHolder(11, engine).transformAsync(request, metadata);
        // transformAsync only queues the completion, so listeners see nothing until the flush.
        assertNull(listener.request);

        engine.events.flushEvents();
        assertSame(request, listener.request);
        assertSame(metadata, listener.metadata);
        // The released holder is skipped when events are flushed.
        assertNull(released.request);
    }
}
