/*
 * Checks timed display of cues in two views: SubtitleOverlay shows secondary cues while its
 * position source is inside their span, and CaptionLayout holds cues back by its delay. Both rely
 * on work posted to the main looper, which the test runs by advancing the looper clock.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SubtitleOverlayTest {
    @Test
    public void secondaryCuesShowWhileThePositionIsInsideThem() {
        SubtitleOverlay overlay = new SubtitleOverlay(RuntimeEnvironment.getApplication());
        AtomicLong position = new AtomicLong(500);
        overlay.positionMs = position::get;
        // One cue starting at 1 s and lasting 1 s, in µs; the position supplier reports ms.
        overlay.cues = List.of(new CuesWithTiming(1_000_000, 1_000_000, List.of(new Cue("Hola"))));
        overlay.refresh();
        assertTrue(overlay.captionView.shownCues.isEmpty());
        // 1200 ms is inside the span, and 250 ms of looper time is enough for the overlay to
        // update without another refresh call.
        position.set(1_200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertEquals("Hola", ((Cue) overlay.captionView.shownCues.get(0)).text);
        // At 2000 ms, the end of the span, the cue is already gone.
        position.set(2_000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertTrue(overlay.captionView.shownCues.isEmpty());
    }

    @Test
    public void captionLayoutHoldsCuesBackByThePositiveDelay() {
        CaptionLayout layout = new CaptionLayout(RuntimeEnvironment.getApplication());
        layout.delayMs = 500;
        layout.setCues(List.of(new Cue("Hello")));
        // Still empty after 499 ms, shown once the full 500 ms have passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        assertTrue(layout.shownCues.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(1, layout.shownCues.size());
    }
}
