/*
 * Owns a caption view and drives it from a position clock. refresh picks the cues that span the
 * current position and stores them in visibleCues, then posts itself on the main looper for the
 * next cue edge. invalidate pushes visibleCues to the view. The style setters rebuild the caption
 * style before they refresh. Nothing shows until positionMs is set and cues is non-empty, and
 * clear resets all of this.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import java.util.ArrayList;
import java.util.List;
import java.util.function.LongSupplier;

// The secondary subtitle: its timed cues, already moved by their offset, shown in their own caption view
// at the player's position. While the primary subtitle shows, the secondary sits above it.
public class SubtitleOverlay {
    public final CaptionLayout captionView;
    public List cues = CueSet.EMPTY;
    public Object cueSource;
    /**
     * Null until refresh computes cues; while null, invalidate shows an empty list.
     */
    public List visibleCues;
    public List renderedCues = CueSet.EMPTY;
    public Object renderedSource;
    public LongSupplier positionMs;
    public boolean released;
    public boolean enabled = true;
    public boolean primaryVisible = true;
    public boolean embeddedStyles = true;
    public boolean embeddedFontSizes;
    public int primaryColor = -1;
    public int backgroundColor;
    public int strokeColor;
    public float fontSize = 24.0f;
    public int fontWeight = 400;
    public Typeface typeface = Typeface.DEFAULT;
    public EdgeStyle overlayStyle;
    public float bottomPadding = 0.08f;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single stored Runnable lets removeCallbacks cancel the pending refresh before a new one is
     * posted.
     */
    private final Runnable tick = this::refresh;

    public SubtitleOverlay(Context context) {
        this.captionView = new CaptionLayout(context);
        applyStyle();
    }

    public void setEnabled(boolean enabled) {
        setEnabled(enabled, true);
    }

    public void setEnabled(boolean enabled, boolean refresh) {
        this.enabled = enabled;
        captionView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        if (refresh) {
            refresh();
        }
    }

    /**
     * Cancels the pending tick first, so no scheduled refresh can fill the cues again after the
     * clear.
     */
    public void clear() {
        handler.removeCallbacks(tick);
        cues = CueSet.EMPTY;
        cueSource = null;
        visibleCues = null;
        renderedCues = CueSet.EMPTY;
        renderedSource = null;
        positionMs = null;
        invalidate();
    }

    public void refresh(boolean primaryVisible) {
        this.primaryVisible = primaryVisible;
        applyStyle();
        refresh();
    }

    // Shows the cues that span the player's position and comes back at the next cue edge.
    public void refresh() {
        handler.removeCallbacks(tick);
        LongSupplier clock = positionMs;
        // Any of these ends the loop: no further tick is posted, and invalidate repaints from the
        // last visibleCues.
        if (released || !enabled || clock == null || cues.isEmpty()) {
            invalidate();
            return;
        }
        // The clock gives milliseconds, while cue times are in microseconds.
        long positionUs = clock.getAsLong() * 1000;
        long nextUs = Long.MAX_VALUE;
        List visible = new ArrayList();
        for (Object item : cues) {
            CuesWithTiming timed = (CuesWithTiming) item;
            // A cue spans [start, end), so at exactly its end time it is gone and the next cue can
            // begin.
            if (timed.startTimeUs <= positionUs && positionUs < timed.endTimeUs) {
                visible.addAll(timed.cues);
                nextUs = Math.min(nextUs, timed.endTimeUs);
            } else if (timed.startTimeUs > positionUs) {
                nextUs = Math.min(nextUs, timed.startTimeUs);
            }
        }
        visibleCues = visible;
        renderedCues = cues;
        renderedSource = cueSource;
        invalidate();
        // Example: at position 10 000 000 us with the next edge at 10 400 500 us, (400 500 + 999)
        // / 1000 = 401 ms, capped to 250. An edge 300 us away gives (300 + 999) / 1000 = 1 ms.
        if (nextUs != Long.MAX_VALUE) {
            // Checked at least every 250 ms, so a pause or a seek is followed.
            handler.postDelayed(tick, Math.max(1L, Math.min(250L, (nextUs - positionUs + 999) / 1000)));
        }
    }

    public void invalidate() {
        List visible = visibleCues;
        // A fresh empty list blanks the view when it is disabled or released, or when nothing was
        // computed.
        captionView.show(visible != null && enabled && !released ? visible : new ArrayList());
    }

    public void applyStyle(Float fontSize, Float offset, Integer textColor) {
        if (fontSize != null) {
            this.fontSize = fontSize;
        }
        if (offset != null) {
            // The bottom offset is clamped to the range 0 to 0.95.
            bottomPadding = Math.max(0f, Math.min(0.95f, offset));
        }
        if (textColor != null) {
            primaryColor = textColor;
        }
        applyStyle();
        refresh();
    }

    public void applyStyle() {
        // A weight of 600 or more creates a bold face, unless the typeface is already bold.
        Typeface face = fontWeight >= 600 && !typeface.isBold() ? Typeface.create(typeface, Typeface.BOLD) : typeface;
        captionView.setStyle(new TextStyle(primaryColor, backgroundColor, 0, strokeColor != 0 ? 1 : 0, strokeColor, face));
        captionView.edgeStyle = overlayStyle;
        captionView.setApplyEmbeddedStyles(embeddedStyles);
        // Size 24 maps to a fraction of 0.06, so 32 gives 32 / 24 * 0.06 = 0.08. The fraction
        // never goes below 0.01.
        float fraction = Math.max(0.01f, fontSize / 24.0f * 0.06f);
        captionView.setFractionalTextSize(fraction);
        // Above the primary lines while they show: two lines of the primary size higher.
        captionView.setBottomPaddingFraction(Math.min(0.95f, bottomPadding + (primaryVisible ? 2 * fraction * 1.2f : 0f)));
    }
}
