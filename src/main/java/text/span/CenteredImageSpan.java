/*
 * Draws an image span centred vertically on the text line's font box rather than resting on its
 * baseline.
 */
package text.span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.FontMetricsInt;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan {

  public CenteredImageSpan(Context context, int resourceId) {
    super(context, resourceId);
  }

  @Override
  public void draw(Canvas canvas,
      CharSequence text,
      int start, int end,
      float x,
      int top, int y, int bottom,
      Paint paint) {
    Drawable b = getDrawable();
    FontMetricsInt fm = paint.getFontMetricsInt();
    // Midpoint of ascent and descent around baseline y, minus half the drawable's bounds.bottom;
    // e.g. y = 100, ascent = -30, descent = 10, bounds.bottom = 20 gives 90 - 10 = 80.
    int transY = ((fm.descent + y) + (fm.ascent + y)) / 2 - b.getBounds().bottom / 2;
    canvas.save();
    canvas.translate(x, transY);
    b.draw(canvas);
    canvas.restore();
  }
}
