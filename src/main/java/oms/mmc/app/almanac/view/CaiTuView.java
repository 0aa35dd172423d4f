/*
 * Overlay for days that have a colour image: setAlmanacData either hides the view or shows it with
 * the image centred inside, and onDraw then paints a filled circle near the bottom-right corner
 * with the solar day number on it in bold white. Nothing is drawn while the stored data is null.
 */
package oms.mmc.app.almanac.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import oms.mmc.huangli.R;

import common.lib.almanac.data.AlmanacData;

public class CaiTuView extends FrameLayout {
	public Context context;
	public AlmanacData almanacData = null;
	public Paint textPaint;
	public Paint strokePaint;

	public CaiTuView(Context context) {
		super(context);
		initView(context);
	}

	public CaiTuView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public final void initView(Context context) {
		this.context = context;

		// FrameLayout skips onDraw by default, so without this the circle and number would not
		// appear.
		setWillNotDraw(false);

		Resources res = context.getResources();

		textPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FAKE_BOLD_TEXT_FLAG);
		textPaint.setColor(res.getColor(R.color.oms_mmc_white));

		strokePaint = new Paint();
		strokePaint.setAntiAlias(true);
		strokePaint.setColor(res.getColor(R.color.almanac_red_stroke_color));
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (almanacData == null)
			return;

		// Sizes scale with height: at height 300, width is 50, padding 16 and the circle 100
		// pixels, placed 10 pixels (damma) from the right and bottom edges, with a text size of
		// 84.
		int damma = 10;
		int width = ((getHeight() / 3) / 2);
		int padding = width / 3;
		int circleWidth = width * 2;
		int left = getWidth() - circleWidth - damma;
		int right = left + circleWidth;
		int top = getHeight() - circleWidth - damma;
		int bottom = top + circleWidth;

		canvas.drawOval(new RectF(left, top, right, bottom), strokePaint);

		String solarDay = String.valueOf(almanacData.getSolarDay());

		textPaint.setTextSize(circleWidth - padding);

		// Centres the text horizontally on the circle; the baseline lies the font ascent below the
		// circle top plus padding / 2, because bottom - top equals circleWidth.
		int textWidth = (int) ((left + width) - (textPaint.measureText(solarDay) / 2));
		int textHeight = (int) (top + (-textPaint.getFontMetrics().ascent) + (((bottom - top) - circleWidth + padding) / 2.0F));

		canvas.drawText(solarDay, textWidth, textHeight, textPaint);
	}

	public void setAlmanacData(AlmanacData almanacData) {
		if (almanacData == null) {
			this.almanacData = null;
			setVisibility(View.INVISIBLE);
			setBackgroundDrawable(null);

		} else {
			this.almanacData = almanacData;
			setVisibility(View.VISIBLE);

			// The image from an earlier call is removed first, so the view holds one image.
			removeAllViews();
			ImageView caituImageView = new ImageView(context);
			LayoutParams lp = new LayoutParams(-2, -2);
			lp.gravity = Gravity.CENTER;
			caituImageView.setImageResource(R.drawable.almanac_caitu);
			addView(caituImageView, lp);
		}
	}

}
