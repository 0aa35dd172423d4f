/*
 * Draws a square nine-cell grid image centred in the view and writes one number over each cell.
 * The background image and the text colour switch together between a green and a red pair
 * according to mode. setAlmanacData picks the mode from whether the day is a red day, replaces the
 * numbers and calls invalidate so that onDraw repaints. Text positions are stored for a 119-pixel
 * reference image and scaled to the size actually drawn.
 */
package oms.mmc.fortunetelling.almanac.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.FontMetrics;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import almanac.AlmanacDay;
import oms.mmc.fortunetelling.almanac.R;

/**
 * <p><b>文件名:</b><br/>JiuGongFeiXingView.java</p>
 * <p><b>功能描述:</b><br/>九宫飞星图控件</p>
 */
public class JiuGongFeiXingView extends View {
	private int mode = 0;
	private Paint paint;
	/**
	 * Default grid shown until setAlmanacData supplies the day's numbers; onDraw looks up
	 * positions by the same row and column, so supplied data must fit within 3 rows of 3.
	 */
	private int[][] numbers = new int[][] { { 9, 5, 7 }, { 8, 1, 3 },{4, 6, 2 } };
	/**
	 * Side length in pixels of the image the positions were measured on; every coordinate and the
	 * font size are scaled by drawn size divided by this.
	 */
	final int referenceSize = 119;
	// Text centres of the nine cells, in pixels of the reference-size image
	final int[][][] positions = new int[][][] { 
			{ { 44, 43 }, { 60, 43 }, { 75, 43 } }, 
			{ { 44, 58 }, { 60, 58 }, { 75, 58 } }, 
			{ { 44, 74 }, { 60, 74 }, { 75, 74 } } };
	private Drawable drawable;

	public JiuGongFeiXingView(Context context) {
		super(context);
		initPaint();
	}

	public JiuGongFeiXingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint();
	}

	private void initPaint() {
		paint = new Paint();
		paint.setAntiAlias(true);
		// Loads the green background during construction, so onDraw has a drawable even before any
		// day is set.
		setMode(0);
	}

	private void setDatas(int[][] datas) {
		numbers = datas;
	}

	/**
	 * Zero selects the green background; any other value selects the red one.
	 */
	private void setMode(int mode) {
		this.mode = mode;
		int bgres = R.drawable.almanac_green_jiugong_feixing;
		if (this.mode != 0) {
			bgres = R.drawable.almanac_red_jiugong_feixing;
		}
		drawable = getResources().getDrawable(bgres);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		int w = getWidth();
		int h = getHeight();
		// The square is the shorter side minus 5, centred by l and t; a 300x200 view gives size
		// 195, l 52 and t 2.
		int size = Math.min(w, h) - 5;
		int l = (w - size) / 2;
		int t = (h - size) / 2;
		drawable.setBounds(l, t, l + size, t + size);
		drawable.draw(canvas);

		// Font size is 13 at the reference size and grows in proportion, so a 238-pixel square
		// gives 26.
		float textsize = 13 * (size / (referenceSize * 1.0f));
		int color = mode == 0 ? getResources().getColor(R.color.almanac_green) : getResources().getColor(R.color.almanac_red);

		paint.setTextSize(textsize);
		paint.setColor(color);
		FontMetrics f = paint.getFontMetrics();
		// Half a digit's width is subtracted from x, and half the ascent is added to y, so each
		// single digit is centred on its stored point rather than starting there.
		final float xPad = paint.measureText("9");
		final float yPad = -f.ascent / 2;

		for (int i = 0; i < numbers.length; i++) {
			for (int j = 0; j < numbers[i].length; j++) {
				// With size 238 and l 0, the top-left cell's x is 44 times 2, which is 88, minus
				// half a digit's width.
				canvas.drawText(String.valueOf(numbers[i][j]), positions[i][j][0]* (size / (referenceSize * 1.0f)) + l - xPad / 2.0f, positions[i][j][1]* (size / (referenceSize * 1.0f)) + t + yPad, paint);
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	public void setAlmanacData(AlmanacDay day) {
		if (!day.isRedDay()) {
			setMode(0); // green mode
		} else {
			setMode(1); // red mode
		}
		setDatas(day.getJiuGongNumbers());
		invalidate();
	}
}
