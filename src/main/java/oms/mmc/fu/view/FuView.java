/*
 * Draws an image and, over it, a UserLabel's text in vertical columns read from right to left.
 * setUserLabel stores the label and requests a redraw; onDraw draws the image, then drawLabels,
 * which builds each label's text with buildLabelText, one newline-separated line per column, and
 * lays it out with drawVerticalText. The first label starts at the right edge, a linked second
 * label near the left edge.
 */
package oms.mmc.fu.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

import oms.mmc.fu.module.bean.UserLabel;
import oms.mmc.dramevex.plug.R;

import oms.mmc.util.StringUtils;

public class FuView extends ImageView {
	public Paint paint;
	public UserLabel userLabel;

	public FuView(Context context) {
		this(context, null);
	}

	public FuView(Context context, AttributeSet attrs) {
		super(context, attrs);
		userLabel = null;
		paint = new Paint();

		// The optional MMCFont attribute names a font file in assets; without it the default
		// typeface stays.
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.OMSMMCFontText);
		String fontName = ta.getString(R.styleable.OMSMMCFontText_MMCFont);
		if (!StringUtils.isEmpty(fontName)) {
			Typeface tf = Typeface.createFromAsset(context.getAssets(), fontName);
			paint.setTypeface(tf);
		}
		ta.recycle();

		paint.setColor(Color.BLACK);
		float textSize = TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_SP, 14, getResources()
						.getDisplayMetrics());
		paint.setTextSize(textSize);
	}

	private float getTextHeight() {
		Paint.FontMetrics fm = paint.getFontMetrics();
		return (float) Math.ceil(fm.descent - fm.ascent);
	}

	private float getTextWidth() {
		// The width of one Chinese character serves as the column width when placing the second
		// label.
		return paint.measureText("字");
	}

	/** 竖排绘制文字，从右往左换列 */
	public final void drawVerticalText(Canvas canvas, String text, float left,
			float top) {
		// left is the right edge of the current column; the first character's width px is
		// subtracted once and reused for every column, and dy = -ascent makes top the glyph's top
		// rather than its baseline. A newline or passing the bottom margin moves one column of px
		// plus 7 to the left; a column's first character and spaces advance by 23 instead of the
		// line height.
		Paint.FontMetrics fm = paint.getFontMetrics();
		float dy = -fm.ascent;
		char[] charArr = text.toCharArray();
		float defalutColumnSpace = 7;
		float px = 0;
		for (char c : charArr) {
			String str = String.valueOf(c);
			if (px == 0) {
				px = paint.measureText(str);
				left -= px;
			}

			if ("\n".equals(str)) {
				left -= (defalutColumnSpace + px);
				top = 0;
				continue;
			}

			if (" ".equals(str) || top == 0) {
				top += 23;
			} else {
				top += getTextHeight();
			}

			if (top > getHeight() - getTextHeight() - 23) {
				top = getPaddingTop() + getTextHeight();
				left -= (px + defalutColumnSpace);
			}
			canvas.drawText(str, left, top + dy, paint);
		}
	}

	public final void drawLabels(Canvas canvas) {
		if (userLabel == null) {
			return;
		}
		float textWidth = getTextWidth();
		float left = getWidth() - 23;
		float top = 0;
		String text = buildLabelText(userLabel);
		if (!TextUtils.isEmpty(text)) {
			drawVerticalText(canvas, text, left, top);
			UserLabel secondUserLabel = userLabel.next;
			if (secondUserLabel != null) {
				String secondText = buildLabelText(secondUserLabel);
				int secondlabelLen = 0;
				if (!TextUtils.isEmpty(userLabel.next.name)) {
					secondlabelLen += 1;
				}
				if (!TextUtils.isEmpty(userLabel.next.time)) {
					secondlabelLen += 1;
				}
				if (!TextUtils.isEmpty(userLabel.next.addr)) {
					secondlabelLen += 1;
				}

				// 第二个标签从左边开始，宽度按列数计算
				left = (textWidth * secondlabelLen + (secondlabelLen-1)*7 + 23);
				if (!TextUtils.isEmpty(secondText)) {
					drawVerticalText(canvas, secondText, left, 0);
				}
			}
		}
	}

	public final String buildLabelText(UserLabel uLabel) {
		String text = "";
		if (!TextUtils.isEmpty(uLabel.labelName)) {
			text += uLabel.labelName + " " + uLabel.name;
		}
		if (!TextUtils.isEmpty(uLabel.jiaRen)) {
			text += (TextUtils.isEmpty(text) ? ""
					: "\n") + "家人 " + uLabel.jiaRen;
		}
		
		if (!TextUtils.isEmpty(uLabel.time)) {
			text += (TextUtils.isEmpty(text) ? "" : "\n") + uLabel.labelTime + " "
			+ uLabel.time;
		}
		
		if (!TextUtils.isEmpty(uLabel.addr)) {
			text += (!TextUtils.isEmpty(text) ? "\n" : "") + uLabel.labelAddr + " "
			+ uLabel.addr;
		}

		return text;
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.save();
		drawLabels(canvas);
		canvas.restore();
	}

	public void setFontSize(float sp) {
		// Multiplies the current size, so calls compound: 2 twice gives four times the 14sp
		// default.
		paint.setTextSize(paint.getTextSize() * sp);
	}

	public void setUserLabel(UserLabel userLabelInfo) {
		this.userLabel = userLabelInfo;
		invalidate();
	}
}
