/*
 * Feeds one ASS dialogue line through the parser factory into SubtitleEngine and checks the stored
 * event's timing and text. It then reports a position change to InkRenderListener and checks the
 * time the view will render at.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import io.github.peerless2012.ass.AssTrack;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SubtitleEngineTest {
    @Test
    public void assDialogueReachesTheEngineAndTheInkViewRendersAtTheNewPosition() {
        SubtitleEngine engine = new SubtitleEngine(new SubtitleCache(16));
        AssParserFactory factory = new AssParserFactory(2, new ParserProvider(11, new EngineParserFactory(engine)), engine);
        FormatBuilder builder = new FormatBuilder();
        builder.sampleMimeType = "text/x-ssa";
        byte[] ass = ("[Script Info]\nTitle: t\n\n[Events]\nFormat: Layer, Start, End, Style, Text\n"
                + "Dialogue: 0,0:00:01.50,0:00:03.00,Default,Hello, world\n").getBytes(StandardCharsets.UTF_8);
        // The cue callback is ignored; the results are read back from the engine's track.
        factory.create(new Format(builder)).parse(ass, 0, ass.length, OutputOptions.ALL_CUES, cues -> { });
        AssTrack.Event event = engine.track.events.get(0);
        // Start 0:00:01.50 is 1500 ms and end 3.00 leaves a 1500 ms duration; the comma in the
        // text survives because Text is the last format field.
        assertEquals(1500, event.startMs);
        assertEquals(1500, event.durationMs);
        assertEquals("Hello, world", event.text);

        SubtitleView view = new SubtitleView(RuntimeEnvironment.getApplication(), engine, new SubtitleState());
        new InkRenderListener(engine, new SubtitleState(), view)
                .onPositionDiscontinuity(1, null, new PositionInfo(null, null, null, 2000));
        // 2000 ms becomes 2_000_000 µs.
        assertEquals(2_000_000, view.timeUs);
    }
}
