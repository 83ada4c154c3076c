/*
 * Fixes the rules that pair a display refresh rate with a video frame rate: whole multiples, the
 * near-24 pairing, snapping to standard rates, and choosing a mode from a list.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class RefreshRatesTest {
    @Test
    public void aRefreshRatePlaysWholeMultiplesOfTheFrameRate() {
        // 24 / 23.976 is about 1.001 and counts as compatible, while 50 / 23.976 ≈ 2.085 and 60 /
        // 23.976 ≈ 2.5025 are not whole; a zero frame rate is rejected.
        assertTrue(RefreshRates.isCompatible(24f, 23.976f));
        assertTrue(RefreshRates.isCompatible(59.94f, 29.97f));
        assertFalse(RefreshRates.isCompatible(50f, 23.976f));
        assertFalse(RefreshRates.isCompatible(60f, 23.976f));
        // Exact needs a true multiple: 48 is 2 × 24, while 24 over 23.976 is off by about 0.1%.
        assertTrue(RefreshRates.isExactMatch(48f, 24f));
        assertFalse(RefreshRates.isExactMatch(24f, 23.976f));
        assertFalse(RefreshRates.isCompatible(60f, 0f));
    }

    @Test
    public void ratesSnapOnlyNearAStandardRate() {
        assertEquals(23.976f, ViewUtils.snapRate(23.98f), 0f);
        assertEquals(26f, ViewUtils.snapRate(26f), 0f);
    }

    @Test
    public void aCloseRateIsSupportedOnlyWhileNoModeIsExact() {
        List<DisplayModeInfo> modes = Arrays.asList(new DisplayModeInfo(1, 1920, 1080, 24f), new DisplayModeInfo(2, 1920, 1080, 60f));
        // With modes at 24 and 60 Hz, 23.976 may use 24 Hz; once a 23.976 Hz mode is listed, 24 Hz
        // no longer counts as supported for it.
        assertTrue(ViewUtils.isRateSupported(24f, 23.976f, modes));
        List<DisplayModeInfo> withExact = Arrays.asList(new DisplayModeInfo(1, 1920, 1080, 24f), new DisplayModeInfo(3, 1920, 1080, 23.976f));
        assertFalse(ViewUtils.isRateSupported(24f, 23.976f, withExact));
        assertFalse(ViewUtils.isRateSupported(50f, 23.976f, modes));
    }

    @Test
    public void selectPrefersAnExactModeThenTheLowestMultiple() {
        DisplayState state = new DisplayState();
        state.modes = Arrays.asList(new DisplayModeInfo(1, 1920, 1080, 48f), new DisplayModeInfo(2, 1920, 1080, 24f),
                new DisplayModeInfo(3, 1920, 1080, 24.02f), new DisplayModeInfo(4, 1920, 1080, 50f));
        // For 24 fps the exact 24 Hz mode wins over 48 Hz and 24.02 Hz; 25 fps falls to 50 Hz,
        // twice its rate; 30 fps has no multiple among 48, 24, 24.02 and 50, so select returns
        // null.
        assertEquals(2, DisplayModes.select(new FrameRateInfo(24f, FrameRateSource.HEADER, false), state).modeId);
        assertEquals(4, DisplayModes.select(new FrameRateInfo(25f, FrameRateSource.HEADER, false), state).modeId);
        assertEquals(null, DisplayModes.select(new FrameRateInfo(30f, FrameRateSource.HEADER, false), state));
    }
}
