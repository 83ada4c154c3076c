/*
 * setCues copies the list and shows it either at once or after delayMs on the main looper. Each
 * setter stores its value and invalidates, so onDraw lays the cues out again from the current
 * fields. Each cue's text is laid out centred, with the lines stacked upward from the bottom
 * padding line.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.List;

// Draws the text cues it is given, bottom-centred over the video, in the style the view sets. A positive
// delay holds each change of cues back by that long; the ink view is added on top of it.
public class CaptionLayout extends FrameLayout {
    public List shownCues = new ArrayList();
    public TextStyle style = TextStyle.DEFAULT;
    public EdgeStyle edgeStyle;
    public float fractionalTextSize = 0.0533f;
    public float bottomPaddingFraction = 0.08f;
    public boolean applyEmbeddedStyles = true;
    public long delayMs;
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint background = new Paint();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public CaptionLayout(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public void setCues(List cues) {
        // The copy means that a delayed show still draws what was passed in, even if the caller's
        // list changes in the meantime.
        List copy = new ArrayList(cues);
        if (delayMs > 0) {
            // Posts are never cancelled, so with a 200 ms delay each change appears 200 ms later,
            // in the order it was posted.
            handler.postDelayed(() -> show(copy), delayMs);
        } else {
            show(copy);
        }
    }

    public void show(List cues) {
        shownCues = cues;
        invalidate();
    }

    public void setStyle(TextStyle style) {
        this.style = style;
        invalidate();
    }

    public void setFractionalTextSize(float fraction) {
        fractionalTextSize = fraction;
        invalidate();
    }

    public void setBottomPaddingFraction(float fraction) {
        bottomPaddingFraction = fraction;
        invalidate();
    }

    public void setApplyEmbeddedStyles(boolean apply) {
        applyEmbeddedStyles = apply;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // An empty cue list or a view not yet laid out draws nothing.
        if (shownCues.isEmpty() || width == 0 || height == 0) {
            return;
        }
        paint.setTypeface(style.typeface);
        // The size scales with the view's height: on a 1080 px view the default 0.0533 gives about
        // 57.6 px. It is never below 1 px.
        paint.setTextSize(Math.max(1f, fractionalTextSize * height));
        // The text box takes 90% of the width and is centred: on a 1920 px view it is 1728 px wide
        // and starts 96 px from the left.
        int textWidth = (int) (width * 0.9f);
        // With the default padding of 0.08 on a 1080 px view, the last line ends at 993.6 px.
        float bottom = height * (1f - bottomPaddingFraction);
        // Walking from the last cue backwards puts the last cue lowest, with each earlier cue
        // stacked directly above it.
        for (int i = shownCues.size() - 1; i >= 0; i--) {
            CharSequence text = ((Cue) shownCues.get(i)).text;
            if (text == null) {
                continue;
            }
            // toString drops the text's spans, so embedded styling is ignored when it is switched
            // off.
            CharSequence shown = applyEmbeddedStyles ? text : text.toString();
            StaticLayout layout = StaticLayout.Builder.obtain(shown, 0, shown.length(), paint, textWidth)
                    .setAlignment(Layout.Alignment.ALIGN_CENTER).build();
            bottom -= layout.getHeight();
            canvas.save();
            canvas.translate((width - textWidth) / 2f, bottom);
            drawLayout(canvas, layout);
            canvas.restore();
        }
    }

    private void drawLayout(Canvas canvas, StaticLayout layout) {
        // A background colour of 0 means no line boxes are drawn behind the text.
        if (style.backgroundColor != 0) {
            background.setColor(style.backgroundColor);
            for (int line = 0; line < layout.getLineCount(); line++) {
                canvas.drawRect(layout.getLineLeft(line), layout.getLineTop(line), layout.getLineRight(line),
                        layout.getLineBottom(line), background);
            }
        }
        EdgeStyle edge = edgeStyle;
        if (edge != null && edge.shadowColor != 0) {
            // A radius of 0 would remove the shadow layer, so the blur is kept at 0.01 or more.
            paint.setShadowLayer(Math.max(edge.shadowBlur, 0.01f), edge.shadowOffset, edge.shadowOffset, edge.shadowColor);
        }
        // Edge type 1 strokes an outline first and then fills the text over it. At 57.6 px text
        // and a scale of 1 the stroke is about 4.6 px wide.
        if (style.edgeType == 1) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(paint.getTextSize() * 0.08f * (edge != null ? edge.strokeScale : 1f));
            paint.setColor(style.edgeColor);
            layout.draw(canvas);
            // The paint is restored to FILL so that the fill pass below draws solid glyphs.
            paint.setStyle(Paint.Style.FILL);
        }
        paint.setColor(style.foregroundColor);
        layout.draw(canvas);
        // The paint is shared by every cue, so the shadow is cleared before the next one is drawn.
        paint.clearShadowLayer();
    }
}
