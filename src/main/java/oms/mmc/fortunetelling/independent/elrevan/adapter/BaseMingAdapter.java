/*
 * Holds the shared drawing state and text helpers for panels that paint a chart onto a View's
 * canvas. The constructor reads three font sizes from dimension resources; colors start at the
 * constants below and can be replaced through the setters. Subclasses give the preferred size,
 * override draw and read chart data from mMingPan. Their drawing goes through these helpers, which
 * place text by its top edge instead of its baseline. The setters only store values and do not
 * redraw; a redraw starts only through invalidate or the hosting View.
 */
package oms.mmc.fortunetelling.independent.elrevan.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import oms.mmc.fortunetelling.R;
import oms.mmc.fortunetelling.independent.elrevan.data.MingPanComponent;
import oms.mmc.fortunetelling.independent.elrevan.data.Star;
import oms.mmc.util.Util;

/**
 * Only getWidth(int) and getHeight(int) are abstract; draw and the touch handlers do nothing here.
 */
public abstract class BaseMingAdapter {
	
	// 部分默认的颜色值
	
	final static int DEFAULT_BO_SHI_COLOR = 0xFF008000;
	
	final static int DEFAULT_SUI_QIAN_COLOR = 0xFF008000;
	
	final static int DEFAULT_TAI_SUI_COLOR = 0xFF008000;
	
	final static int DEFAULT_CHANG_SHENG_COLOR = 0xFF0080FF;
	
	final static int DEFAULT_TIAN_GAN_COLOR = 0xFF2100CB;
	
	final static int DEFAULT_DI_ZHI_COLOR = 0xFF2100CB;
	
	final static int DEFAULT_DA_XIAN_COLOR = 0xFF000000;
	
	final static int DEFAULT_SI_HUA_COLOR = 0xFFFFFFFF;
	
	final static int DEFAULT_SI_HUA_BG_COLOR = 0xFF7100D0;
	
	final static int DEFAULT_GONG_NAME_COLOR = 0xFFFFFFFF;
	
	final static int DEFAULT_GONG_NAME_BG_COLOR = 0xFF7100D0;
	
	final static int DEFAULT_WANG_DU_COLOR = 0xFF000000;
	
	final static int DEFAULT_XIAN_TIAN_COLOR = 0xFF7100D0;
	final static int DEFAULT_DA_YUN_COLOR = 0xFFF48400;
	final static int DEFAULT_LIU_NIAN_COLOR = 0xFF48ABFF;
	
	final static int DEFAULT_SANFANGSIZHENG_LINE_COLOR = 0x907100D0;
	final static int DEFAULT_LINE_COLOR = 0xFF7F00BF;

	final static int DEFAULT_ZHU_XING_TOP_COLOR = 0xFFF30000;
	final static int DEFAULT_ZHU_XING_MIDDLE_COLOR = 0xFF7100D0;	
	final static int DEFAULT_ZHU_XING_LOW_COLOR = 0xFF666666;
	final static int DEFAULT_FOCUNT_BG_COLOR = 0x809C8CD1;
	
	protected Resources mRes;
	
	protected Context mContext;
	
	protected View mMingPanView;
	
	protected int xianTianColor = DEFAULT_XIAN_TIAN_COLOR;
	
	protected int daYunColor = DEFAULT_DA_YUN_COLOR;
	
	protected int liuNianColor = DEFAULT_LIU_NIAN_COLOR;
	
	protected int lineColor = DEFAULT_LINE_COLOR;
	
	protected int sanfangsizhengLineColor = DEFAULT_SANFANGSIZHENG_LINE_COLOR;
	
	protected int bgFocusColor = DEFAULT_FOCUNT_BG_COLOR;
	
	protected int zhuXingTopColor = DEFAULT_ZHU_XING_TOP_COLOR;
	
	protected int zhuXingMiddleColor = DEFAULT_ZHU_XING_MIDDLE_COLOR;
	
	protected int zhuXingLowColor = DEFAULT_ZHU_XING_LOW_COLOR;
	
	protected int wangDuColor = DEFAULT_WANG_DU_COLOR;
	
	protected int siHuaColor = DEFAULT_SI_HUA_COLOR;
	
	protected int siHuaBGColor = DEFAULT_SI_HUA_BG_COLOR;
	
	protected int gongNameColor = DEFAULT_GONG_NAME_COLOR;
	
	protected int gongNameBGColor = DEFAULT_GONG_NAME_BG_COLOR;
	
	protected int boShiColor = DEFAULT_BO_SHI_COLOR;
	
	protected int suiQianColor = DEFAULT_SUI_QIAN_COLOR;
	
	protected int taiSuiColor = DEFAULT_TAI_SUI_COLOR;
	
	protected int changShengColor = DEFAULT_CHANG_SHENG_COLOR;
	
	protected int tianGanColor = DEFAULT_TIAN_GAN_COLOR;
	
	protected int diZhiColor = DEFAULT_DI_ZHI_COLOR;
	
	protected int daXianColor = DEFAULT_DA_XIAN_COLOR;
	
	/**
	 * These three start from dimension resources in the constructor; the setters below replace
	 * them with raw pixel values.
	 */
	protected int zhuXingFontSize;
	
	protected int daXianFontSize;
	
	protected int gongNameFontSize;
	
	/**
	 * Gap a subclass puts between the small vertical columns at the bottom left of a cell; it is 0
	 * until set.
	 */
	protected int bottomMartinLeft;
	
	protected int bottomMartinRight;
	
	/**
	 * Chart data to draw; a subclass's draw skips all drawing while this is null.
	 */
	protected MingPanComponent mMingPan;
	
	/**
	 * The dimensions come back in pixels as floats and are cut to int. The context must not be
	 * null, because its Resources are kept in mRes for later lookups.
	 */
	public BaseMingAdapter(Context context, View view) {
		mContext = context;
		mMingPanView = view;
		mRes = mContext.getResources();
		gongNameFontSize = (int) mRes.getDimension(R.dimen.elrevan_plug_gong_fontsize);
		zhuXingFontSize = (int) mRes.getDimension(R.dimen.elrevan_plug_xingdi_fontsize);
		daXianFontSize = (int) mRes.getDimension(R.dimen.elrevan_plug_daxian_fontsize);
	}
	
	/**
	 * Size the adapter would like for a given parent size, unlike the no-argument getters, which
	 * report the View's actual size.
	 */
	public abstract int getWidth(int parentWidth);
	public abstract int getHeight(int parentHeight);
	
	public void draw(Canvas canvas) {}
	
	/**
	 * With no View attached this does nothing, so no redraw happens.
	 */
	public void invalidate() {
		if (mMingPanView != null) {
			mMingPanView.invalidate();
		}
	}
	
	/**
	 * Returns 0 when no View is attached; a subclass's draw then works with a zero-sized area.
	 */
	public int getWidth() {
		return mMingPanView != null ? mMingPanView.getWidth() : 0;
	}
	
	public int getHeight() {
		return mMingPanView != null ? mMingPanView.getHeight() : 0;
	}
	
	/**
	 * 按下触摸事件
	 * @param event
	 */
	public void onTouchDown(MotionEvent event) {
		
	}
	
	/**
	 * 抬起的事件
	 * @param event
	 */
	public void onTouchUp(MotionEvent event) {
		
	}
	
	/**
	 * Returns the last character of the star's name, so a name "ABC" gives "C". Returns null for a
	 * null star or an empty name; callers check with Util.isEmpty before drawing.
	 */
	protected String getHuaXingString(Star hua) {
		String huaxing = null;
		if (hua != null) {
			String h_name = hua.getName();
			if (!Util.isEmpty(h_name)) {
				huaxing = String.valueOf(h_name.charAt(h_name.length() - 1));
			}
		}
		return huaxing;
	}

	/**
	 * The background paint gets the same text size so drawRectText can measure the text with it
	 * and size the square to match.
	 */
	protected void drawHuaXing(Canvas canvas, String huaxing, int bgcolor, int x, int y) {
		Paint huaxingPaint = getTextPaint(zhuXingFontSize, siHuaColor);
		Paint huaxingBg = new Paint();
		huaxingBg.setTextSize(zhuXingFontSize);
		huaxingBg.setColor(bgcolor);
		drawRectText(canvas, huaxingPaint, huaxingBg, huaxing, x, y);
	}
	
	/**
	 * 绘制竖着的字体
	 * @param canvas
	 * @param text
	 * @param x
	 * @param y
	 * @param paint
	 */
	protected void drawVerticalText(Canvas canvas, String text, int x, int y, Paint paint) {
		// Draws one character per row, top to bottom. Each row moves down by that character's
		// measured width, not by its line height. For glyphs as wide as they are tall, this gives
		// even rows. The text must not be null.
		int len = text.length();
		for (int i = 0; i < len; i++) {
			float nw = paint.measureText(text, i, i+1);
			drawCorrecttText(canvas, paint, x, y, String.valueOf(text.charAt(i)));
			y += nw;
		}
	}
	

	/**
	 * Treats y as the top of the text, not the baseline: the ascent is negative, so subtracting it
	 * moves the baseline down. With ascent -30 and y 100, the baseline lands at 130.
	 */
	void drawCorrecttText(Canvas canvas, Paint paint, int x, int y, String text) {
		Paint.FontMetrics fm = paint.getFontMetrics();
		int textX = x;
		int textY = (int) (y - fm.ascent);
		canvas.drawText(text, textX, textY, paint);
	}

	/**
	 * Draws at most len leading characters; a len longer than the text draws all of it.
	 */
	void drawCorrecttText(Canvas canvas, Paint paint, int x, int y, String text, int len) {
		int text_len = text.length();
		drawCorrecttText(canvas, paint, x, y, text.substring(0, text_len <= len ? text_len : len));
	}

	/**
	 * White means keep the paint's own color: p is used as it is. Any other color goes on a copy,
	 * so the caller's paint is not changed.
	 */
	protected void drawCorrecttText(Canvas canvas, String text, int color, Paint p, int x, int y) {
		Paint paint;
		if (color == Color.WHITE) {
			paint = p;
		} else {
			paint = new Paint(p);
			paint.setColor(color);
		}
		drawCorrecttText(canvas, paint, x, y, text);
	}
	
	/**
	 * The STROKE style draws glyph outlines; callers that want solid text switch the style to
	 * FILL.
	 */
	protected Paint getTextPaint(int fontSize, int color) {
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setTextSize(fontSize);
		paint.setColor(color);
		paint.setStyle(Paint.Style.STROKE);
		return paint;
	}
	
	/**
	 * The background is len character cells wide (text size × len), and the text is centered in
	 * it. With text size 20 and len 2 the box is 40 wide; text measuring 30 starts at x + 5. The
	 * height runs from ascent to descent, and the corners have radius 5.
	 */
	protected void drawRoundRectText(Canvas canvas, Paint paint, int bgColor, String text, int x, int y, int len) {
		float bgwidth = paint.getTextSize() * len;
		float textlen = paint.measureText(text);
		int textx = (int) ((bgwidth - textlen) / 2f + x);
		Paint.FontMetrics fm = paint.getFontMetrics();
		float gong_font_h = -fm.ascent + fm.descent;
		float gong_bg_padding = 0;
		Paint bg = new Paint();
		bg.setColor(bgColor);
		bg.setAntiAlias(true);
		bg.setStyle(Paint.Style.FILL);
		RectF rect = new RectF(x - gong_bg_padding, y - gong_bg_padding, x + bgwidth + gong_bg_padding, y + gong_font_h + gong_bg_padding);
		canvas.drawRoundRect(rect, 5, 5, bg);
		drawCorrecttText(canvas, paint, textx, y, text);
	}
	
	/**
	 * The background is a square whose side is the text's width measured with bg, with its
	 * top-left corner at (x, y).
	 */
	protected void drawRectText(Canvas canvas, Paint paint, Paint bg, String text, int x, int y) {
		float hw = bg.measureText(text);
		canvas.drawRect(x, y, x + hw, y + hw, bg);
		drawCorrecttText(canvas, paint, x, y, text);
	}

	/**
	 * Does not redraw; the new data shows on the next draw.
	 */
	public void setMingPan(MingPanComponent mingpan) {
		this.mMingPan = mingpan;
	}
	public void setZhuXingTopColor(int zhuXingTopColor) {
		this.zhuXingTopColor = zhuXingTopColor;
	}

	public void setZhuXingMiddleColor(int zhuXingMiddleColor) {
		this.zhuXingMiddleColor = zhuXingMiddleColor;
	}

	public void setZhuXingLowColor(int zhuXingLowColor) {
		this.zhuXingLowColor = zhuXingLowColor;
	}

	public void setWangDuColor(int wangDuColor) {
		this.wangDuColor = wangDuColor;
	}

	public void setSiHuaColor(int siHuaColor) {
		this.siHuaColor = siHuaColor;
	}

	public void setSiHuaBGColor(int siHuaBGColor) {
		this.siHuaBGColor = siHuaBGColor;
	}

	public void setGongNameColor(int gongNameColor) {
		this.gongNameColor = gongNameColor;
	}

	public void setGongNameBGColor(int gongNameBGColor) {
		this.gongNameBGColor = gongNameBGColor;
	}

	public void setBoShiColor(int boShiColor) {
		this.boShiColor = boShiColor;
	}

	public void setSuiQianColor(int suiQianColor) {
		this.suiQianColor = suiQianColor;
	}

	public void setTaiSuiColor(int taiSuiColor) {
		this.taiSuiColor = taiSuiColor;
	}

	public void setChangShengColor(int changShengColor) {
		this.changShengColor = changShengColor;
	}

	public void setTianGanColor(int tianGanColor) {
		this.tianGanColor = tianGanColor;
	}

	public void setDiZhiColor(int diZhiColor) {
		this.diZhiColor = diZhiColor;
	}

	public void setDaXianColor(int daXianColor) {
		this.daXianColor = daXianColor;
	}

	public void setLineColor(int lineColor) {
		this.lineColor = lineColor;
	}

	public void setSanfangsizhengLineColor(int sanfangsizhengLineColor) {
		this.sanfangsizhengLineColor = sanfangsizhengLineColor;
	}

	public void setBgFocusColor(int bgFocusColor) {
		this.bgFocusColor = bgFocusColor;
	}

	public void setZhuXingFontSize(int zhuXingFontSize) {
		this.zhuXingFontSize = zhuXingFontSize;
	}

	public void setDaXianFontSize(int daXianFontSize) {
		this.daXianFontSize = daXianFontSize;
	}

	public void setGongNameFontSize(int gongNameFontSize) {
		this.gongNameFontSize = gongNameFontSize;
	}

	public void setBottomMartinLeft(int bottomMartinLeft) {
		this.bottomMartinLeft = bottomMartinLeft;
	}

	public void setBottomMartinRight(int bottomMartinRight) {
		this.bottomMartinRight = bottomMartinRight;
	}

	/**
	 * mRes stays the Resources of the constructor's context; only calls that read mContext
	 * directly see the new one.
	 */
	public void setmContext(Context mContext) {
		this.mContext = mContext;
	}




	public void setXianTianColor(int xianTianColor) {
		this.xianTianColor = xianTianColor;
	}

	public void setDaYunColor(int daYunColor) {
		this.daYunColor = daYunColor;
	}

	public void setLiuNianColor(int liuNianColor) {
		this.liuNianColor = liuNianColor;
	}

}
