// Stands in for libass's renderer: draws no glyphs. Each event of its track that is showing at the time asked
// for becomes one opaque white block, as wide as its longest line (half the line height a character) and one
// line height (5% of the frame, times the font scale) a line, centred and stacked up from the bottom margin in
// the order the events were given.
package io.github.peerless2012.ass;

import android.graphics.Bitmap;
import java.util.ArrayList;
import java.util.List;
import unnamed.RenderType;

public final class AssRender {
    private final AssTrack track;
    private final int width;
    private final int height;
    private float fontScale = 1.0F;
    private String lastKey;

    public AssRender(AssTrack track, int width, int height) {
        this.track = track;
        this.width = width;
        this.height = height;
    }

    public void setFontScale(float fontScale) {
        this.fontScale = fontScale;
    }

    public AssFrame renderFrame(long timeMs, RenderType type) {
        List<AssTrack.Event> active = track.activeAt(timeMs);
        String key = fontScale + "|" + active;
        int changed = key.equals(lastKey) ? 0 : 2;
        lastKey = key;
        int lineHeight = Math.max(1, Math.round(height * 0.05F * fontScale));
        int bottom = height - height / 20;
        List<AssTex> images = new ArrayList<>();
        for (AssTrack.Event event : active) {
            String[] lines = event.text.split("\\\\N|\n");
            int longest = 0;
            for (String line : lines) {
                longest = Math.max(longest, line.length());
            }
            int w = Math.max(1, Math.min(width, longest * lineHeight / 2));
            int h = Math.min(bottom, lines.length * lineHeight);
            if (h <= 0) {
                break;
            }
            Bitmap block = Bitmap.createBitmap(w, h, type == RenderType.BITMAP_ALPHA ? Bitmap.Config.ALPHA_8 : Bitmap.Config.ARGB_8888);
            block.eraseColor(0xFFFFFFFF);
            bottom -= h;
            images.add(new AssTex(block, (width - w) / 2, bottom, 0xFFFFFF00));
        }
        return new AssFrame(images.toArray(new AssTex[0]), changed);
    }
}
