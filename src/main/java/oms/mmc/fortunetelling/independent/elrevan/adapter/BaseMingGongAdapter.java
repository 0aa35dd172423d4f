/*
 * Draws one palace cell of the chart, chosen by mPosition, into the bounds of its View. draw
 * paints a white rounded background, then the optional center drawable and an optional bitmap
 * resource shrunk to fit, and finally the cell's text. drawDetailCenterText splits the text into
 * two parts. drawTopText lays out the stars as vertical two-character columns from the right edge
 * leftward. drawBottomText places the palace name label, the daxian range, and side columns that
 * are drawn only when they don't run into that centered block. A row of xiaoxian numbers fills a
 * strip reserved at the very bottom.
 */
package oms.mmc.fortunetelling.independent.elrevan.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oms.mmc.fortunetelling.R;
import oms.mmc.fortunetelling.independent.elrevan.data.GongData;
import oms.mmc.fortunetelling.independent.elrevan.data.MingPanComponent;
import oms.mmc.fortunetelling.independent.elrevan.data.Star;
import oms.mmc.util.Util;

public class BaseMingGongAdapter extends BaseMingAdapter{
	
	/**
	 * Index passed to mMingPan.getGongData; it also decides whether this cell is the shen gong
	 * cell.
	 */
	protected int mPosition;
	protected Drawable mCenterBGDrawable;
		
	/**
	 * Drawable resource id for the centered picture; -1 means no picture.
	 */
	protected int mBgRes = -1;
	

	
	public BaseMingGongAdapter(Context context, View view) {
		super(context, view);
	}
	
	public BaseMingGongAdapter(Context context, MingPanComponent mingpan, View view, int pos, int res) {
		super(context, view);
		setMingPan(mingpan);
		this.mPosition = pos;
		this.mBgRes = res;
	}
	
	/**
	 * A cell is 10 star-font cells wide and 12 tall, so a font size of 20 gives 200 × 240 pixels.
	 */
	@Override
	public int getWidth(int parentWidth) {
		return zhuXingFontSize * 10;
	}
	@Override
	public int getHeight(int parentHeight) {
		return zhuXingFontSize * 12;
	}
	
	
	public void setCenterDrawable(Drawable drawable) {
		mCenterBGDrawable = drawable;
	}
	
	/**
	 * The drawable is stretched to fill the whole rect; nothing is drawn when none was set.
	 */
	protected void drawCenterBG(Canvas canvas, Rect rect) {
		if (mCenterBGDrawable != null) {
			mCenterBGDrawable.setBounds(rect);
			mCenterBGDrawable.draw(canvas);
		}
	}
	
	@Override
	public void draw(Canvas canvas) {
		// Nothing at all is drawn, not even the background, until chart data is set.
		if (mMingPan != null) {
			int width = getWidth();
			int height = getHeight();
			Rect rect  = new Rect(0, 0, width, height);
			// 绘制背景
			Paint wp = new Paint();
			wp.setAntiAlias(true);
			wp.setColor(Color.WHITE);
			RectF rectf = new RectF(0, 0, width, height);
			canvas.drawRoundRect(rectf, 5, 5, wp);
			drawCenterBG(canvas, rect);
			if (mBgRes != -1) {
				Paint paint_bg = new Paint();
				paint_bg.setAntiAlias(true);
				
				Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), mBgRes);
				int b_w = bitmap.getWidth();
				int b_h = bitmap.getHeight();
				
				// A bitmap as large as the cell or larger is scaled down to the cell size minus 50
				// in that dimension, then centered. With width 200 and a 300-wide bitmap, b_w
				// becomes 150, left 25 and right 175. Smaller bitmaps keep their own size.
				if (b_w >= width) {
					b_w = width - 50;
				}
				
				if (b_h >= height) {
					b_h = height - 50;
				}
				int left = width / 2 - b_w / 2;
				int right = left + b_w;
				int top = height / 2 - b_h / 2;
				int bottom = top + b_h;
				
				Rect r = new Rect(left, top, right, bottom);
				canvas.drawBitmap(bitmap, null, r, paint_bg);
			}
			
			// The left padding is fixed at 2 pixels; the other paddings come from dimension
			// resources.
			int left = 2;
			int top = (int) mRes.getDimension(R.dimen.elrevan_plug_mingpan_center_detail_padding_top);
			int right = (int) mRes.getDimension(R.dimen.elrevan_plug_mingpan_center_detail_padding_right);
			int bottom = (int) mRes.getDimension(R.dimen.elrevan_plug_mingpan_center_detail_padding_bottom);
			drawDetailCenterText(canvas, 0, 0, width, height, left, top, right, bottom, mPosition, true);
		}
	}
	
	/**
	 * When showxiaoxian is set, a strip one gong-name font high is reserved above padding_bottom.
	 * The bottom text is lifted by that amount, so the xiaoxian row fits beneath it.
	 */
	protected void drawDetailCenterText(Canvas canvas, int x, int y, int width, int height, int padding_left, int padding_top, int padding_right, int padding_bottom, int postion, boolean showxiaoxian) {
		int bottom_offset = 0;
		if (showxiaoxian) {
			bottom_offset = gongNameFontSize;
		}
		GongData gongdata = mMingPan.getGongData(postion);
		drawTopText(canvas, x, y, width, height, padding_left, padding_top, padding_right, 0, gongdata.getStars());
		drawBottomText(canvas, x, y, padding_left, 0, padding_right, padding_bottom + bottom_offset, width, height, postion, gongdata);
		if (showxiaoxian) {
			
			StringBuilder xiaoxianBuilder = new StringBuilder();
			int[] xiaoxian = gongdata.getXiaoxian();
			for (int i = 0; i < xiaoxian.length; i++) {
				// Only values below 100 go into the row; larger ones are left out.
				if (xiaoxian[i] < 100) {
					xiaoxianBuilder.append(xiaoxian[i]);
					if (i < xiaoxian.length - 1) {
						xiaoxianBuilder.append(" ");
					}
				}
			}
			String xx = xiaoxianBuilder.toString();
			Paint paint = getTextPaint(daXianFontSize, daXianColor);
			float len = paint.measureText(xx);
			int xiaoxianX = (int)(width / 2 + x - len / 2f);
			// Centers the daxian-font text vertically inside the reserved strip. With height 240,
			// padding_bottom 10, gongNameFontSize 18 and daXianFontSize 14, the strip spans 212 to
			// 230 and the text spans 214 to 228.
			int xiaoxianY = y + height - padding_bottom - daXianFontSize - (bottom_offset - daXianFontSize) / 2;
			drawCorrecttText(canvas, paint, xiaoxianX, xiaoxianY, xx);
		}
	}
	
	protected void drawTopText(Canvas canvas, int x1, int y1, int pW, int pH, int padding_left, int padding_top, int padding_right, int padding_bottom, List<Star> s) {
		// Sorts a copy so the order of the GongData's own list is left untouched; Star must be
		// Comparable.
		List<Star> stars = new ArrayList<Star>();
		stars.addAll(s);
		Collections.sort(stars);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setTextSize(zhuXingFontSize);
		paint.setStyle(Paint.Style.STROKE);
		
		// The first column sits one font width inside the right padding. Each later star moves one
		// font width left.
		int x2 = x1 + pW - zhuXingFontSize - padding_right;
		int y2 = y1 + padding_top;
		for (int i = 0; i < stars.size(); i++) {
			// Stops once the next column would reach the left padding, so stars that don't fit are
			// dropped.
			if (x2 <= x1 + padding_left) {
				break;
			}
			Star star = stars.get(i);
			// Levels other than 0, 1, 3 and 5 keep the color set for the previous star, because
			// the same paint is reused. The first star falls back to Paint's default color.
			switch (star.getLevel()) {
			case 0:
			case 1:
				paint.setColor(zhuXingTopColor);
				break;
			case 3:
				paint.setColor(zhuXingMiddleColor);
				break;
			case 5:
				paint.setColor(zhuXingLowColor);
				break;
			default:
				break;
			}
			drawTopXingDiText(canvas, star, x2, y2, paint);
			x2 -= zhuXingFontSize;
		}
	}
	
	/**
	 * 绘制星的文本
	 * @param canvas
	 * @param star
	 * @param x
	 * @param y
	 * @param paint
	 */
	protected void drawTopXingDiText(Canvas canvas, Star star, int x, int y, Paint paint) {
		String name = star.getName();
		// Names longer than two characters are cut to two, so a column is at most two rows of
		// name.
		name = name.substring(0, name.length() > 2 ? 2 : name.length());
		drawVerticalText(canvas, name, x, y, paint);
		int i = y + zhuXingFontSize * name.length();
		String wangdu = null;
		// A wangdu of -1 means there is none; otherwise its name goes in the row under the star's
		// name.
		if (star.getWangdu() != -1) {
			wangdu = star.getWangduName();
		}
		if (!Util.isEmpty(wangdu)) {
			Paint wangduPaint = getTextPaint(zhuXingFontSize, wangDuColor);
			drawCorrecttText(canvas, wangduPaint, x, i, wangdu);
			i += zhuXingFontSize;
		}
		
		// The hua character goes in a filled square in the next row down.
		String huaxing = getHuaXingString(star.getHuaxing());
		if (!Util.isEmpty(huaxing)) {
			drawHuaXing(canvas, huaxing, siHuaBGColor, x, i);
			int i1 = i + zhuXingFontSize;
		}
		
	}
	
	protected void drawBottomText(Canvas canvas, int x, int y, int padding_left, int padding_top, int padding_right, int padding_bottom, int width, int height, int position, GongData gongdata) {
		// maxX and maxY mark the inner bottom-right corner. The bottom block is built upward from
		// maxY.
		int maxX = x + width - padding_right;
		int maxY = y + height - padding_bottom;
		
		int minX = x + padding_left;
		int i = y + padding_top;
		
		Paint gongPaint = getTextPaint(gongNameFontSize, gongNameColor);
		gongPaint.setStyle(Paint.Style.FILL);
		Paint.FontMetrics fm = gongPaint.getFontMetrics();
		
		String text;
		// For the shen gong cell, the label combines the first character of the shen gong string
		// with the first character of the palace name. Other cells show at most the first two
		// characters of the palace name.
		if (mMingPan.getIndexShengGong() == position) {
			String shenggang = mContext.getString(R.string.elrevan_plug_sheng_gong);
			text = String.valueOf(shenggang.charAt(0)) + String.valueOf(gongdata.getMinggong().charAt(0));
		} else {
			text = gongdata.getMinggong();
			if (text.length() > 2) {
				text = text.substring(0, 2);
			}
		}
		
		// The label is two gong-font cells wide and centered, with its top one font height above
		// maxY.
		int textLen = gongNameFontSize * 2;
		
		float gong_font_h = -fm.ascent + fm.descent;
		int textX = width / 2 - textLen / 2 + x;
		int textY = (int) (maxY - gong_font_h);
		drawRoundRectText(canvas, gongPaint, gongNameBGColor, text, textX, textY, 2);
		
		// tempLX and tempRX record the horizontal extent of the centered label. They widen if the
		// daxian text is wider, and the side columns must stay clear of that span.
		int tempLX = width / 2 + x - textLen / 2;
		int tempRX = width / 2 + x + textLen / 2;

		Paint daXianPaint = getTextPaint(daXianFontSize, daXianColor);
		Paint.FontMetrics daxian_fm = daXianPaint.getFontMetrics();
		
		int[] dx = gongdata.getDaxian();
		String daXian = String.valueOf(dx[0]) + "-" + dx[1];
		int daXianW = (int)daXianPaint.measureText(daXian);
		int daxian_margin_bottom = 0;
		textX = width / 2 - daXianW / 2 + x;
		// The daxian range, written as start-end from the first two array entries, sits one line
		// height directly above the label.
		textY = (int)(textY - (-daxian_fm.ascent + daxian_fm.descent) - daxian_margin_bottom);
		drawCorrecttText(canvas, daXianPaint, textX, textY, daXian);
		tempLX = Math.min(tempLX, width / 2 + x - daXianW / 2);
		tempRX = Math.max(tempRX, width / 2 + x + daXianW / 2);
		
		Paint paint = getTextPaint(zhuXingFontSize, boShiColor);
		Paint.FontMetrics b_fm = paint.getFontMetrics();
		float font_h = -b_fm.ascent + b_fm.descent;
		
		textX = minX;
		// The bottom-left columns begin two star-font lines above maxY, which leaves room for two
		// characters each.
		textY = (int) (maxY - 2 * font_h);
		
		String boshi = gongdata.getBoshi().getName();
		int len = boshi.length();
		boshi = boshi.substring(0, len > 2 ? 2 : len);
		drawVerticalText(canvas, boshi, textX, textY, paint);
		
		int margin = bottomMartinLeft;
		int tempX2 = zhuXingFontSize + textX + margin;
		// A column is added only if the next column would still end before tempLX. textX moves
		// right only when a column is drawn, so the taisui check builds on where liunian actually
		// went.
		if (tempX2 + margin + zhuXingFontSize < tempLX) {
			textX = tempX2;
			String liu = gongdata.getLiunian().getName();
			len = liu.length();
			liu = liu.substring(0, len > 2 ? 2 : len);
			drawVerticalText(canvas, liu, textX, textY, paint);
		}
		tempX2 = zhuXingFontSize + textX + margin;
		if (tempX2 + margin + zhuXingFontSize < tempLX) {
			textX = tempX2;
			String taisui = gongdata.getTaisui().getName();
			len = taisui.length();
			taisui = taisui.substring(0, len > 2 ? 2 : len);
			drawVerticalText(canvas, taisui, textX, textY, paint);
		}
		
		Paint tdPaint = getTextPaint(zhuXingFontSize, tianGanColor);
		// The tian gan and di zhi characters form one vertical column at the right padding.
		textX = maxX - zhuXingFontSize;
		
		// Tiangan and dizhi are indexes into the string-array resources; they must be within those
		// arrays.
		String gan = mRes.getStringArray(R.array.oms_mmc_tian_gan)[gongdata.getTiangan()];
		String zhi = mRes.getStringArray(R.array.oms_mmc_di_zhi)[gongdata.getDizhi()];
		
		String td = gan + zhi;
		drawVerticalText(canvas, td, textX, textY, tdPaint);
		
		String changsheng = gongdata.getChangsheng().getName();
		len = changsheng.length();
		// Changsheng is drawn across to the left of that column. It is skipped unless its start,
		// taken as one font width per character, lies right of tempRX.
		tempX2 = textX - zhuXingFontSize * len - margin;
		if (tempX2 > tempRX) {
			textX = tempX2;
			paint.setColor(changShengColor);
			drawCorrecttText(canvas, paint, textX, textY, changsheng);
		}
	}
	
	/**
	 * Both setters redraw the View at once, unlike the inherited color and size setters.
	 */
	public void setMingGongData(int res, int position) {
		this.mBgRes = res;
		this.mPosition = position;
		invalidate();
	}
	
	public void setPosition(int position) {
		this.mPosition = position;
		invalidate();
	}
	
}
