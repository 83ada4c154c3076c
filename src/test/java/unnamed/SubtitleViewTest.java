/*
 * Renders ASS events through SubtitleView on a real single-thread executor and checks the
 * rectangles of the cached frame. renderAll waits for queued renders, then runs the main looper so
 * results posted back to it reach cachedFrame. Times passed to requestRender are in µs.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Rect;
import io.github.peerless2012.ass.AssRender;
import io.github.peerless2012.ass.AssTrack;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SubtitleViewTest {
    /**
     * Shutting down and awaiting is how queued render tasks are waited for; a shut-down executor
     * accepts no new tasks, so a fresh one replaces it for later renders.
     */
    private static void renderAll(SubtitleView view) throws InterruptedException {
        view.renderExecutor.shutdown();
        view.renderExecutor.awaitTermination(5, TimeUnit.SECONDS);
        view.renderExecutor = Executors.newSingleThreadExecutor();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void viewKeepsTheFrameTheRendererGivesForTheTimeAskedAndActionTaskRendersItAgain() throws Exception {
        AssTrack track = new AssTrack();
        track.addEvent(1000, 2000, "Hello");
        SubtitleEngine engine = new SubtitleEngine(new SubtitleCache(16));
        engine.track = track;
        engine.assRender = new AssRender(track, 1920, 1080);
        SubtitleView view = new SubtitleView(RuntimeEnvironment.getApplication(), engine, new SubtitleState());
        view.renderExecutor = Executors.newSingleThreadExecutor();

        // Times are in microseconds; the offset moves the subtitles 500 ms later.
        view.setTimeOffsetUs(500_000L);
        // 2.4 s less the 500 ms offset is 1.9 s, inside Hello.
        view.requestRender(2_400_000L);
        renderAll(view);
        // 54 px lines (5% of 1080), 27 px a character, centred above a 54 px margin.
        assertEquals(List.of(new Rect(892, 972, 1027, 1026)), view.cachedFrame.rendered.rects);

        // Bye covers 1.5 s to 2.5 s, so the same 1.9 s now shows two lines; Bye is 3 × 27 = 81 px
        // wide, centred at 919–1000 and stacked one 54 px line above Hello.
        track.addEvent(1500, 1000, "Bye");
        new ActionTask(11, new AtomicReference<>(view)).run();
        renderAll(view);
        assertEquals(List.of(new Rect(892, 972, 1027, 1026), new Rect(919, 918, 1000, 972)), view.cachedFrame.rendered.rects);

        // 3.6 s less the offset is 3.1 s, after both lines have ended.
        view.requestRender(3_600_000L);
        renderAll(view);
        assertFalse(view.cachedFrame.current);
        // A later render in the gap between lines draws nothing.
        view.requestRender(3_700_000L);
        renderAll(view);
        assertFalse(view.cachedFrame.current && view.cachedFrame.rendered != null);
    }

    @Test
    public void aTrackPickedBeforeARenderIsDrawnWithItsNewRenderer() throws Exception {
        AssTrack first = new AssTrack();
        first.addEvent(1000, 2000, "Hello");
        AssTrack picked = new AssTrack();
        picked.addEvent(1000, 2000, "Bye");
        SubtitleEngine engine = new SubtitleEngine(new SubtitleCache(16));
        engine.setTrack(first);
        SubtitleState state = new SubtitleState();
        SubtitleView view = new SubtitleView(RuntimeEnvironment.getApplication(), engine, state);
        view.renderExecutor = Executors.newSingleThreadExecutor();

        // The pending track is set with no render made yet, so the render must pick it up: one 81
        // px Bye line at the bottom and no Hello.
        state.pendingTrack = picked;
        view.requestRender(1_500_000L);
        renderAll(view);
        assertEquals(List.of(new Rect(919, 972, 1000, 1026)), view.cachedFrame.rendered.rects);
    }
}
