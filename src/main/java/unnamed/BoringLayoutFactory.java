/*
 * Builds a BoringLayout from the caller's text, paint, width, alignment, metrics and ellipsis
 * settings. The spacing multiplier is always 1, extra spacing 0 and the last boolean true, so only
 * the passed options vary.
 */
package unnamed;

import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;

public abstract class BoringLayoutFactory {
  public static BoringLayout createBoringLayout(
      CharSequence text,
      TextPaint paint,
      int width,
      Layout.Alignment alignment,
      BoringLayout.Metrics metrics,
      boolean includeFontPadding,
      TextUtils.TruncateAt ellipsize,
      int ellipsizedWidth) {
    return new BoringLayout(
        text,
        paint,
        width,
        alignment,
        1.0F,
        0.0F,
        metrics,
        includeFontPadding,
        ellipsize,
        ellipsizedWidth,
        true);
  }
}
