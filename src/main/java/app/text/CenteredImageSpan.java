/*
 * Draws the span's drawable vertically centered on the text line instead of sitting on the
 * baseline.
 */
package app.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 居中的ImageSpan
 * 
 */
public class CenteredImageSpan extends ImageSpan {

	public CenteredImageSpan(Context context, int drawableRes) {
		super(context, drawableRes);
	}

	@Override
	public void draw(final Canvas canvas, final CharSequence text,
			final int start, final int end, final float x, final int top,
			final int y, final int bottom, final Paint paint) {

		final Drawable b = getDrawable();
		Paint.FontMetricsInt fm = paint.getFontMetricsInt();
		// y is the baseline and ascent is negative, so the first half is the line's midpoint; for
		// example y=100, ascent=-40 and descent=10 give 85, and a drawable with bottom 30 is drawn
		// from 70.
		int transY = (y + fm.descent + y + fm.ascent) / 2 - b.getBounds().bottom
				/ 2;
		canvas.save();
		// 画布偏移
		canvas.translate(x, transY);
		b.draw(canvas);
		canvas.restore();
	}

}
