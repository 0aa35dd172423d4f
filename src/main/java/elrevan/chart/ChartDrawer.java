/*
 * Holds the shared state and text helpers for the chart drawers. The constructor reads the screen
 * size and every font size and spacing from dimension resources. Colors and sizes are public
 * fields with setters; they are read again on every draw, so a change shows at the next redraw,
 * and the setters themselves never call invalidate. The text helpers take y as the top of the text
 * instead of the baseline. Subclasses supply draw, the level-based size methods and, if needed,
 * the touch hooks, which are empty here.
 */
package elrevan.chart;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import oms.mmc.fortunetelling.independent.elrevan.data.MingPanComponent;
import oms.mmc.fortunetelling.independent.elrevan.data.Star;
import oms.mmc.dramevex.plug.R;
import oms.mmc.util.CommonUtils;

public abstract class ChartDrawer
{

	public Context context;
	public Resources resources;
	/**
	 * Screen size is taken once, in the constructor, from the display metrics of the context
	 * passed in.
	 */
	public int screenWidth;
	public int screenHeight;
	/**Border (各个方向上) 的字体大小*/
	public int borderFontSize;

	/**宫名字体大小*/
	public int gongNameFontSize;
	/**主辅星的字体*/
	public int zhuXingFontSize;
	/**大限文字大小*/
	public int daXianFontSize;
	/** 较小的字体 */
	public int littleFontSize;
	
	/**
	 * Stays null until setMingPan is called; GongDrawer.draw draws nothing while it is null.
	 */
	public MingPanComponent mingPan;

	/**
	 * Colors are ARGB ints; the top byte is alpha, so 0xff is opaque.
	 */
	public int xianTianColor = 0xff7e58c4; // 先天宫：紫色
	public int daYunColor = 0xffffa823; // 大运：橙色
	public int liuNianColor = 0xff34bbf6; // 流年：浅蓝色
	public int darkBlueColor = 0xff005bd6;//深蓝
	public int greenColor = 0xff00aeb0;//青绿色
	public int lineColor = 0xff7f00bf; // 线条颜色 紫色
	/**
	 * Alpha 0x90 makes these lines partly transparent, so what lies under them still shows.
	 */
	public int sanfangsizhengLineColor = 0x907100d0; // 三方四正颜色
	public int bgFocusColor = 0x809c8cd1; // 焦点宫的背景色

	public int zhuXingTopColor = 0xfff30000; // 吉星颜色
	public int zhuXingMiddleColor = 0xff784fc4; // 平星颜色
	public int zhuXingLowColor = 0xff666666; // 凶星颜色
	public int wangDuColor = 0xff000000; // 庙旺利陷颜色
	public int siHuaColor = 0xffffffff; // 四化
	public int siHuaBGColor = 0xff7100d0; // 四化背景
	public int gongNameColor = 0xffffffff; // 宫名字样颜色
	public int gongNameBGColor = 0xff7e58c4; // 宫名字体背景颜色
	public int boShiColor = 0xff008000; // 博士星颜色(力士 青龙 小耗)
	public int suiQianColor = 0xff008000; // 岁前颜色(将军 岁破 伏兵)
	public int taiSuiColor = 0xff008000; // 太岁颜色(官符 飞廉 喜神)
	public int changShengColor = 0xff666666; // 长生12神颜色

	public int tianGanColor = 0xff5e6eee; // 天干颜色
	public int diZhiColor = 0xff5e6eee; // 地支颜色
	public int daXianColor = 0xff666666; // 大限颜色

	public int bottomMartinLeft;
	public int bottomMartinRight;

	public int defaultTextColor = 0xff333333;
	/**
	 * Pixel spacings read from dimension resources in the constructor and truncated to int.
	 */
	public int divider, dividerDp3, dividerDp8, dividerDp1;

	public View view;

	/**
	 * Size the subclass wants for a given level; GongDrawer returns a fixed multiple of
	 * zhuXingFontSize and ignores the level.
	 */
	public abstract int getHeight(int level);

	public abstract int getWidth(int level);

	public ChartDrawer(Context c, View v)
	{
		this.context = c;
		this.view = v;
		// getDimension returns the value already scaled to pixels as a float; each cast below
		// drops the fraction.
		resources = context.getResources();
		DisplayMetrics dm = resources.getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;

		this.borderFontSize = (int) resources
				.getDimension(R.dimen.elrevan_plug_boder_fontsize);

		this.gongNameFontSize = (int) resources
				.getDimension(R.dimen.elrevan_plug_gong_fontsize);
		this.zhuXingFontSize = (int) resources
				.getDimension(R.dimen.elrevan_plug_xingdi_fontsize);
		this.daXianFontSize = (int) resources
				.getDimension(R.dimen.elrevan_plug_daxian_fontsize);

		this.littleFontSize = (int) resources
				.getDimension(R.dimen.elrevan_plug_little_fontsize);

		this.divider = (int) resources.getDimension(R.dimen.elrevan_plug_divider);
		this.dividerDp3 = (int) resources
				.getDimension(R.dimen.elrevan_plug_divider_dp3);
		this.dividerDp8 = (int) resources
				.getDimension(R.dimen.elrevan_plug_divider_dp8);
		this.dividerDp1 = (int) resources
				.getDimension(R.dimen.elrevan_plug_divider_dp1);
	}

	/**
	 * 画文字，他的y，是顶端的y元素
	 */
	public void drawText(Canvas canvas, Paint paint, int x, int y, String text)
	{
		// canvas.drawText places text on its baseline, and ascent is negative, so subtracting it
		// moves the baseline down until the glyph tops sit at y. Example: y = 100 and ascent = -28
		// give a baseline at 128.
		int top = (int) (y - paint.getFontMetrics().ascent);
		canvas.drawText(text, x, top, paint);
	}

	/**
	 * 画受限的文字（指定最多数量，文本长度超过，将会被截取
	 */
	public void drawTextLimited(Canvas canvas, Paint paint, int x, int y,
			String text, int limited)
	{
		int length = text.length();
		// Cuts the text to at most limited characters; a negative limit makes substring throw.
		// Example: a 4-character name with limited 2 keeps the first 2.
		int lengthTo = length <= limited ? length : limited;
		text = text.substring(0, lengthTo);
		drawText(canvas, paint, x, y, text);
	}

	/**
	 * 画文字
	 * 
	 * @param textColor
	 *            -1不改变
	 */
	public void drawTextWithColor(Canvas canvas, String text, int textColor,
			Paint paint, int x, int y)
	{
		Paint textPaint;
		// -1 is the int value of opaque white (0xffffffff), so passing white here keeps the
		// paint's own color.
		if (textColor != -1)
		{
			// Copies the paint so the caller's paint keeps its color.
			textPaint = new Paint(paint);
			textPaint.setColor(textColor);
		}
		else
		{
			textPaint = paint;
		}
		drawText(canvas, textPaint, x, y, text);
	}

	/**
	 * 带有背景的文字
	 */
	public void drawHighlightedText(Canvas canvas, String text, int bgColor,
			int x, int y)
	{
		// White-on-background text in the star font; the background is one font size wide per
		// character.
		Paint paint = createPaint(zhuXingFontSize, siHuaColor);
		int multiple = text.length();
		drawTextWithBackground(canvas, paint, bgColor, text, x, y, multiple);
	}

	public void invalidate()
	{
		if (view != null)
			view.invalidate();
	}

	/**
	 * 带有背景的文字（自定义）
	 * 
	 * @param multiple
	 *            背景长度
	 */
	public void drawTextWithBackground(Canvas canvas, Paint paint, int bgColor,
			String text, int x, int y, int multiple)
	{
		// 获取字体宽度
		float textWidth = paint.getTextSize() * multiple;
		// 获取文字长度
		float textLength = paint.measureText(text);
		// Centers the text in the background box. Example: text size 30 and multiple 2 give a 60
		// px box; text that measures 30 px gets a 15 px offset.
		float offsetWidth = (textWidth - textLength) / 2;

		final float strokeWidth = 3;
		float xTo = x + textWidth + strokeWidth;
		// 获取字体的高度
		Paint.FontMetrics fontMetrics = paint.getFontMetrics();
		float textHeight = -fontMetrics.ascent + fontMetrics.descent;
		float yTo = y + textHeight + strokeWidth;
		// The box grows by 3 px on every side; the text position adds the 3 px back, so the text
		// stays at the x and y that were passed in.
		x -= strokeWidth;
		y -= strokeWidth;
		// 背景
		Paint bpaint = new Paint();
		bpaint.setColor(bgColor);
		bpaint.setAntiAlias(true);
		bpaint.setStyle(Paint.Style.FILL);
		RectF roundRect = new RectF(x, y, xTo, yTo);
		canvas.drawRoundRect(roundRect, 5, 5, bpaint);
		drawText(canvas, paint, (int) (x + offsetWidth + strokeWidth), y
				+ (int) strokeWidth, text);
	}

	public void drawCharByChar(Canvas canvas, String text, int x, int y,
			Paint paint)
	{
		int length = text.length();
		for (int i = 0; i < length; i++)
		{
			// Each character's measured width is used as the step down the column; for square CJK
			// glyphs this is about one font size.
			float charLenth = paint.measureText(text, i, i + 1);
			char singleChar = text.charAt(i);
			String singleString = String.valueOf(singleChar);
			drawText(canvas, paint, x, y, singleString);
			y += charLenth;
		}
	}
	/**
	 * Returns null when the star is null or CommonUtils.isEmpty reports its name empty; otherwise
	 * the last character as a string.
	 */
	public String getLastCharOfName(Star star) {
		String lastText = null;
		if (star != null) {
			String xingName = star.getName();
			if (!CommonUtils.isEmpty(xingName)) {
				lastText = String.valueOf(xingName.charAt(xingName.length() - 1));
			}
		}
		return lastText;
	}
	
	/**
	 * Falls back to 0 when no view is attached.
	 */
	public int getHeight()
	{
		if (view != null)
		{
			return view.getHeight();
		}
		return 0;
	}

	public int getWidth()
	{
		if (view != null)
		{
			return view.getWidth();
		}
		return 0;
	}

	/**
	 * Draws nothing by default; subclasses override it.
	 */
	public void draw(Canvas canvas)
	{
	}

	/**
	 * Returns a new Paint on each call, so callers may change it without affecting other draws.
	 */
	public Paint createPaint(int fontSize, int color)
	{
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setTextSize(fontSize);
		paint.setColor(color);
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		return paint;
	}

	/**
	 * Touch hooks; they do nothing here.
	 */
	public void onTouchDown(MotionEvent e)
	{
	}

	public void onTouchUp(MotionEvent e)
	{
	}

	/**
	 * Setters only store the value; call invalidate to see the change.
	 */
	public void setXianTianColor(int xianTianColor)
	{
		this.xianTianColor = xianTianColor;
	}

	public void setDaYunColor(int daYunColor)
	{
		this.daYunColor = daYunColor;
	}

	public void setLiuNianColor(int liuNianColor)
	{
		this.liuNianColor = liuNianColor;
	}

	public void setLineColor(int lineColor)
	{
		this.lineColor = lineColor;
	}

	public void setSanfangsizhengLineColor(int sanfangsizhengLineColor)
	{
		this.sanfangsizhengLineColor = sanfangsizhengLineColor;
	}

	public void setBgFocusColor(int bgFocusColor)
	{
		this.bgFocusColor = bgFocusColor;
	}

	public void setZhuXingTopColor(int zhuXingTopColor)
	{
		this.zhuXingTopColor = zhuXingTopColor;
	}

	public void setZhuXingMiddleColor(int zhuXingMiddleColor)
	{
		this.zhuXingMiddleColor = zhuXingMiddleColor;
	}

	public void setZhuXingLowColor(int zhuXingLowColor)
	{
		this.zhuXingLowColor = zhuXingLowColor;
	}

	public void setWangDuColor(int wangDuColor)
	{
		this.wangDuColor = wangDuColor;
	}

	public void setSiHuaColor(int siHuaColor)
	{
		this.siHuaColor = siHuaColor;
	}

	public void setSiHuaBGColor(int siHuaBGColor)
	{
		this.siHuaBGColor = siHuaBGColor;
	}

	public void setGongNameColor(int gongNameColor)
	{
		this.gongNameColor = gongNameColor;
	}

	public void setGongNameBGColor(int gongNameBGColor)
	{
		this.gongNameBGColor = gongNameBGColor;
	}

	public void setBoShiColor(int boShiColor)
	{
		this.boShiColor = boShiColor;
	}

	public void setSuiQianColor(int suiQianColor)
	{
		this.suiQianColor = suiQianColor;
	}

	public void setTaiSuiColor(int taiSuiColor)
	{
		this.taiSuiColor = taiSuiColor;
	}

	public void setChangShengColor(int changShengColor)
	{
		this.changShengColor = changShengColor;
	}

	public void setTianGanColor(int tianGanColor)
	{
		this.tianGanColor = tianGanColor;
	}

	public void setDiZhiColor(int diZhiColor)
	{
		this.diZhiColor = diZhiColor;
	}

	public void setDaXianColor(int daXianColor)
	{
		this.daXianColor = daXianColor;
	}

	public void setDaXianFontSize(int daXianFontSize)
	{
		this.daXianFontSize = daXianFontSize;
	}

	public void setGongNameFontSize(int gongNameFontSize)
	{
		this.gongNameFontSize = gongNameFontSize;
	}

	public void setZhuXingFontSize(int zhuXingFontSize)
	{
		this.zhuXingFontSize = zhuXingFontSize;
	}

	public void setBottomMartinLeft(int bottomMartinLeft)
	{
		this.bottomMartinLeft = bottomMartinLeft;
	}

	public void setBottomMartinRight(int bottomMartinRight)
	{
		this.bottomMartinRight = bottomMartinRight;
	}

	/**
	 * Only the context changes; resources keeps the value taken from the constructor's context.
	 */
	public void setmContext(Context mContext)
	{
		this.context = mContext;
	}

	public void setMingPan(MingPanComponent mingPan)
	{
		this.mingPan = mingPan;
	}
}
