/*
 * Runs under Robolectric. SoftwareCodecFilter, built for "video/avc", accepts a
 * hardware-accelerated codec and rejects a software-only one. TimestampedList keeps its cues
 * sorted by ascending zIndex, and its EMPTY instance holds none.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.MediaCodecInfoBuilder;

@RunWith(RobolectricTestRunner.class)
public class MediaPiecesTest {
    /**
     * Builds a cue with the given z-index, which sets its place in a sorted group.
     */
    private static Cue cue(String text, int zIndex) {
        Cue cue = new Cue(text);
        cue.zIndex = zIndex;
        return cue;
    }

    @Test
    public void softwareCodecFilterAcceptsHardwareCodecsOnly() {
        SoftwareCodecFilter filter = new SoftwareCodecFilter("video/avc");
        assertTrue(filter.apply(MediaCodecInfoBuilder.newBuilder().setName("c2.vendor.avc.decoder")
                .setIsHardwareAccelerated(true).build()));
        assertFalse(filter.apply(MediaCodecInfoBuilder.newBuilder().setName("c2.android.avc.decoder")
                .setIsSoftwareOnly(true).build()));
    }

    @Test
    public void timestampedListOrdersItsCues() {
        Cue top = cue("top", 2);
        Cue bottom = cue("bottom", 0);
        Cue middle = cue("middle", 1);
        // The cues are passed in z order 2, 0, 1 and must come out as 0, 1, 2.
        TimestampedList group = new TimestampedList(5_000L, Arrays.asList(top, bottom, middle));
        assertEquals(Arrays.asList(bottom, middle, top), group.cues);
        assertEquals(0, TimestampedList.EMPTY.cues.size);
    }
}
