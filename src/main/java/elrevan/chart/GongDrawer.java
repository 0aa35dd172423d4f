/*
 * Draws one palace cell of the chart, using data that must be set with setMingPan beforehand. draw
 * fills a white rounded background, lays the optional center drawable and the resource bitmap over
 * it, and then calls drawGong for the current position with the center flag set. drawGong fetches
 * that palace's GongData. drawStars fills vertical name columns from the top right leftwards.
 * drawGongDetails places the age range, the palace-name badge, the three stacked name rows, the
 * stem/branch and changsheng columns, and fires the listener when the palace name is a ming-gong
 * label. Center cells also get a row of xiaoxian ages along the bottom. setPosition and
 * setMingGongData trigger a redraw.
 */
package elrevan.chart;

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

import oms.mmc.fortunetelling.independent.elrevan.data.GongData;
import oms.mmc.fortunetelling.independent.elrevan.data.MingPanComponent;
import oms.mmc.fortunetelling.independent.elrevan.data.Star;
import oms.mmc.dramevex.plug.R;
import oms.mmc.util.CommonUtils;

/**
 * 宫位的绘制器
 */
public class GongDrawer extends ChartDrawer
{
	/**
	 * 宫位
	 */
	public int position;
	
	/**
	 * 中央图片
	 */
	public Drawable centerDrawable;
	/**
	 * -1 means no center bitmap is drawn.
	 */
	public int centerResId = -1;
	
	/**
	 * Called from drawGongDetails with the cell's size and origin when the palace name matches a
	 * ming-gong label.
	 */
	public DrawSuccessListener afterDrawMinggong;

	public GongDrawer(Context context, View view)
	{
		// mingPan is still null after this constructor, so draw does nothing until setMingPan is
		// called.
		super(context, view);
	}
	/**
	 * 直接传入命盘数据、宫位和中央图片资源
	 */
	public GongDrawer(Context context, MingPanComponent mingPan, View view, int position, int centerResId)
	{
		super(context, view);
		this.setMingPan(mingPan);	
		this.position = position;
		this.centerResId = centerResId;
	}

	@Override
	public void draw(Canvas canvas)
	{
		if(mingPan==null) {
			return;
		}
		int leftPadding, topPadding, rightPadding, bottomPadding;
		
		// Both horizontal paddings are read from the same _right dimension, so the left and right
		// insets are equal.
		leftPadding = (int) resources.getDimension(R.dimen.elrevan_plug_mingpan_center_detail_padding_right);
		topPadding = (int) resources.getDimension(R.dimen.elrevan_plug_mingpan_center_detail_padding_top);
		rightPadding = (int) resources.getDimension(R.dimen.elrevan_plug_mingpan_center_detail_padding_right);
		bottomPadding = (int) resources.getDimension(R.dimen.elrevan_plug_mingpan_center_detail_padding_bottom);
		
		int w = getWidth(), h = getHeight();

		Rect targetRect = new Rect(0, 0, w, h);

		// 开始绘 宫位
		
		Paint bpaint = new Paint();
		bpaint.setAntiAlias(true);
		bpaint.setColor(Color.WHITE);
		// The white background is drawn first so the images and text go on top of it.
		canvas.drawRoundRect(new RectF(0,0,w,h), 5,5,bpaint);
		
		drawCenterImage(canvas, targetRect);

		if(centerResId!=-1){
			Paint mPaint = new Paint();
			mPaint.setAntiAlias(true);
			// Decoded again on every draw; centerResId must name a decodable image, because
			// BitmapFactory returns null otherwise and getWidth would then throw.
			Bitmap mBitmap = BitmapFactory.decodeResource(context.getResources(),centerResId);
			
			int picW = mBitmap.getWidth();
			int picH = mBitmap.getHeight();
			// An image at least as large as the cell shrinks to the cell size minus 50 on that
			// axis only, so the aspect ratio can change. Example: w = 300 and a 400 px wide image
			// give 250.
			picW = picW>=w?w-50:picW;
			picH = picH>=h?h-50:picH;

			int drawableW = picW;
			int drawableH = picH;
			int drawablePaddingV = 0;
			// drawablePaddingV is 0, so these are plain centering offsets. Example: w = 300 and
			// picW = 250 give a left edge of 25.
			int drawablePaddingH = w/2-drawableW/2-drawablePaddingV;
			int drawablePaddingH2 = h/2-drawableH/2-drawablePaddingV;
			
			canvas.drawBitmap(mBitmap, null, new Rect(drawablePaddingH ,drawablePaddingH2,drawableW+drawablePaddingH, drawableH+drawablePaddingH2),
					mPaint);
		}
		
		// draw always passes true, so the bottom band and the xiaoxian row are always drawn here.
		drawGong(canvas, 0, 0, w, h, leftPadding, topPadding, rightPadding, bottomPadding, position, true);
	}

	/**
	 * Draws at most the first nine xiaoxian ages in rows of three, each row one daXianFontSize
	 * lower, starting about half a font above the middle of the given height.
	 */
	public void drawXiaoXianText(Canvas canvas, int paddingLeft, int paddingTop, int width, int height, int shiGanIndex, int shiZhiIndex, int gongWidth, int gongHeight, int position, GongData gongData)
	{
		StringBuilder sb = new StringBuilder();

		int[] xiaoxian = gongData.getXiaoxian();
		for (int i = 0; i < xiaoxian.length; i++)
		{
			if (i < 9)
			{
				int xx = xiaoxian[i];

				StringBuilder txx = new StringBuilder(String.valueOf(xx));
				// Pads with spaces so one- and two-digit ages take similar width. Example: 1
				// becomes "    1" and 13 becomes "  13".
				if (txx.length() == 1)
				{
					txx.insert(0, "    ");
				}
				else if (txx.length() == 2)
				{
					txx.insert(0, "  ");
				}
				sb.append(txx);
				if (i < xiaoxian.length - 1)
				{
					sb.append(" ");
				}
				// A ';' after every third age marks a row break for the split below.
				if ((i + 1) % 3 == 0)
				{
					sb.append(";");
				}
			}
		}

		String text = sb.toString();
		int daXianColor = this.daXianColor;

		Paint paint = createPaint(daXianFontSize, daXianColor);

		// An empty xiaoxian array still gives one empty element, so textArray[0] exists.
		String[] textArray = text.split(";");
		int len = textArray.length;
		int yy = height / 2 - daXianFontSize + paddingTop;
		int measureText = (int) paint.measureText(textArray[0]);
		// Every row starts at the left edge of the centered first row.
		int x = paddingLeft + width / 2 - (measureText / 2);
		for (int i = 0; i < len; i++)
		{
			int y = yy + daXianFontSize * i;
			drawText(canvas, paint, x, y, textArray[i]);
		}
	}
	@Override
	public int getHeight(int level) {
		// Both sizes are fixed multiples of the star font size; level is not used.
		int height = zhuXingFontSize * 15;
		return height;
	}
	@Override
	public int getWidth(int level) {
		int w = zhuXingFontSize * 13;
		return w;
	}
	
	/**
	 * 绘制宫位
	 * @param canvas 
	 * @param x 起始坐标
	 * @param y
	 * @param screenWidth 总宽
	 * @param screenHeight 总高
	 * @param leftPadding 左边缩进
	 * @param topPadding 顶部缩进
	 * @param rightPadding 右边缩进
	 * @param bottomPadding 底部缩进
	 * @param gongPosition 宫位
	 * @param isCenter 是否是中宫
	 */
	public void drawGong(Canvas canvas, int x, int y, int screenWidth,int screenHeight,
			int leftPadding,int topPadding,int rightPadding,int bottomPadding,
			int gongPosition,
			boolean isCenter) {
		//中宫时底部额外留出宫名字体的高度
		int extraBottom = isCenter ? gongNameFontSize : 0;
				
		//开始画了
		
		GongData gongData = mingPan.getGongData(gongPosition);
		//主星，吉星，凶星，副星
		List<Star> gongStars = gongData.getStars();
		// Stars get no bottom padding; the details pass below takes the bottom area.
		drawStars(canvas, x, y, screenWidth, screenHeight, 
				leftPadding, topPadding, rightPadding, 0,
				gongStars);
		
		//干支,宫干，神数
		drawGongDetails(canvas, x, y, leftPadding, 0, 
				rightPadding, bottomPadding + extraBottom, screenWidth, screenHeight, 
				gongPosition, gongData);

		// Cells that are not the center stop here and get no xiaoxian row.
		if (!isCenter)
		{
			return;
		}
		
		StringBuilder sb = new StringBuilder();

		int[] xiaoxian = gongData.getXiaoxian();
		for (int i = 0; i < xiaoxian.length; i++)
		{
			int xx = xiaoxian[i];
			// Only ages below 100 are listed, separated by spaces.
			if (xx < 100)
			{
				sb.append(xx);
				if (i < xiaoxian.length - 1)
				{
					sb.append(" ");
				}
			}
		}

		String text = sb.toString();
		// This local black hides the daXianColor field for the xiaoxian row.
		int daXianColor = 0xFF000000;

		Paint paint = createPaint(littleFontSize, daXianColor);

		float measureText = paint.measureText(text);
		int xxx = (int) (x + screenWidth / 2 - measureText / 2f);
		int yyy = y + screenHeight - bottomPadding;
		// Centers the small text in the reserved band of height extraBottom above the bottom
		// padding. Example: yyy = 400, littleFontSize 20 and extraBottom 30 give a top of 375.
		int yyyy = yyy - littleFontSize - (extraBottom - littleFontSize) / 2;
		drawText(canvas, paint, xxx, yyyy, text);
	}

	
	/**
	 * 画星曜
	 * @param canvas
	 * @param screenWidth 总宽
	 * @param screenHeight 总高
	 * @param leftPadding 左边
	 * @param topPadding
	 * @param rightPadding
	 * @param bottomPadding
	 */
	public void drawStars(Canvas canvas, int x, int y, int screenWidth,int screenHeight, 
			int leftPadding,//左边
			int topPadding,
			int rightPadding,
			int bottomPadding,
			List<Star> gongStars) {
		// Sorts a copy so the order of the GongData list is left unchanged; Star must be
		// Comparable.
		List<Star> links = new ArrayList<Star>();
		links.addAll(gongStars);
		Collections.sort(links);
		
		Paint starPaint = new Paint();
		starPaint.setAntiAlias(true);
		starPaint.setTextSize(zhuXingFontSize);
		starPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		
		//设置在那格画
		int starHeight = zhuXingFontSize;
		// Gap between columns when nine columns share the inner width. Example: width 390,
		// paddings 15 each and font 30 give (390-30-270)/9 = 10.
		int aingleSpace = (screenWidth - leftPadding - rightPadding -  9 * starHeight) / 9;
		
		// The first column starts one column width in from the right padding.
		int angleXEnd = x + screenWidth - starHeight - rightPadding;// 从右上角开始
		
		int angleYStart = y + topPadding;
		int angleX = angleXEnd;
		int angleY = angleYStart;
		
		// Stops when the columns would pass the cell's left edge; the remaining stars are not
		// drawn.
		for (int starIndex = 0; starIndex < links.size() && angleX > x; starIndex++) {
			Star star = links.get(starIndex);
			int level = star.getLevel();
			// Levels other than 0, 1, 3 and 5 keep the paint's previous color, which is the Paint
			// default black for the first star.
			switch (level) {
			case 1:
			case 0:
				starPaint.setColor(zhuXingTopColor);
				break;
			case 3:
				starPaint.setColor(zhuXingMiddleColor);
				break;
			case 5:
				starPaint.setColor(zhuXingLowColor);
				break;
			}
			drawStarName(canvas,star,angleX, angleY,starPaint);
			// Moves one column left; the gap is added only when it is positive.
			angleX -= zhuXingFontSize;
			if(aingleSpace > 0){
				angleX -= aingleSpace;
			}
		}
	}
	
	public void drawStarName(Canvas canvas,Star star,int x,int y,Paint starPaint){
		String starName = star.getName();
		// Only the first two characters of a star's name are drawn, top to bottom.
		String realName = starName.substring(0, starName.length() <=2 ? starName.length() : 2);
		drawCharByChar(canvas, realName, x, y, starPaint);
		
		// Advances by one font size per drawn character plus the divider to reach the brightness
		// label.
		int offsetY = zhuXingFontSize * realName.length();
		y += offsetY + divider;

		// A wangdu of -1 means the star has no brightness label.
		String wangdu = star.getWangdu() != -1 ? star.getWangduName() : null;
		if (!CommonUtils.isEmpty(wangdu)) {
			Paint paint = createPaint(zhuXingFontSize, wangDuColor);
			drawText(canvas, paint, x, y, wangdu);
			y += zhuXingFontSize + dividerDp3;
		}

		// The star's transformation is shown as the last character of its name on a highlighted
		// background.
		String huaxingStr = getLastCharOfName(star.getHuaxing());
		if (!CommonUtils.isEmpty(huaxingStr)) {
			drawHighlightedText(canvas, huaxingStr, siHuaBGColor, x, y);
		}
	}
	
	public void drawCenterImage(Canvas canvas, Rect targetRect)
	{
		if (centerDrawable != null)
		{
			centerDrawable.setBounds(targetRect);
			centerDrawable.draw(canvas);
		}
	}

	/**
	 * 画出宫位内容
	 * @param canvas
	 * @param x
	 * @param y
	 * @param leftPadding
	 * @param topPadding
	 * @param rightPadding
	 * @param bottomPadding
	 * @param gongWidth 宫格宽
	 * @param gongHeight 宫格高
	 * @param gongPosition
	 * @param gongData
	 */
	public void drawGongDetails(Canvas canvas, int x, int y, int leftPadding, int topPadding,
			int rightPadding,
			int bottomPadding,
			int gongWidth,//宫格宽 
			int gongHeight,//宫格高
			int gongPosition, GongData gongData) {
		//内容的右边界
		int right = x + gongWidth - rightPadding;
		int left = x + leftPadding;
		
		// 宫格宽度的一半
		int middleX = gongWidth / 2;

		Paint dayunPaint = createPaint(daXianFontSize, daXianColor);
		
		//画大运
		int[] daxian = gongData.getDaxian();//大限
		
		// daxian must have at least two entries: the first and last age of the range.
		String dayunText = daxian[0]+"-"+daxian[1];
		// Right-aligns the range, leaving room for a one-character gap plus a divider at the right
		// edge.
		int lLeft = right - (int) dayunPaint.measureText(dayunText) - gongNameFontSize - divider;
		Paint.FontMetrics fontMetrics = dayunPaint.getFontMetrics();
		float textHeight = -fontMetrics.ascent + fontMetrics.descent;
		// The lower content starts three text heights above the bottom padding; all the rows below
		// are placed from yy.
		float yy = y + gongHeight - bottomPadding - 3 * textHeight;
		int lTop = (int) (yy + gongNameFontSize) - divider;
		drawText(canvas, dayunPaint, lLeft, lTop, dayunText);

		// -1 means there is no second daxian value; otherwise it is drawn in a two-character badge
		// near the cell's horizontal middle, a little above the range text.
		if (gongData.getDaxian2() != -1)
		{
			Paint daxian2Paint = createPaint(daXianFontSize, 0xffffffff);
			String daxian2Text = String.valueOf(gongData.getDaxian2());
			int daxian2Top = lTop - (daXianFontSize - 5);
			drawTextWithBackground(canvas, daxian2Paint, 0xFFE0AB45,daxian2Text , middleX - daXianFontSize + x, daxian2Top, 2);
		}
		
		Paint gongPaint = createPaint(gongNameFontSize,gongNameColor);
		gongPaint.setStyle(Paint.Style.FILL);
		int shenGongIndex = mingPan.getIndexShengGong();
		String gong;
		if (shenGongIndex == gongPosition)
		{
			// The body palace is labeled with the first character of the sheng-gong string plus
			// the first character of the palace name.
			gong = context.getString(R.string.elrevan_plug_sheng_gong).charAt(0)+String.valueOf(gongData.getMinggong().charAt(0));
		}
		else
		{
			gong = gongData.getMinggong();
			// Other palace names are cut to two characters.
			if(gong.length()>2){
				gong = gong.substring(0, 2);
			}
		}

		// The badge is two characters wide and ends one character plus a divider inside the right
		// edge.
		int gLeft = right - gongNameFontSize * 2 - gongNameFontSize
				- divider;
		int gTop = lTop + gongNameFontSize + divider;
		// Only these three exact strings fire the listener; other names never do.
		if (gong.equals("命宮") 
				|| gong.equals("身命")
				|| gong.equals("命宫")) {
			if (this.afterDrawMinggong != null) {
				this.afterDrawMinggong.drawSuccess(gongWidth, gongHeight, x, y);
			}
		}
		drawTextWithBackground(canvas, gongPaint,gongNameBGColor,
				gong, gLeft, gTop, 2);

		// 博士、流年、太岁三行
		Paint boshiPaint = createPaint(this.zhuXingFontSize, boShiColor);
		int typeAx = left;
		// Three rows of names start two dividers above yy, each one font size plus a divider below
		// the previous one; each name is cut to two characters.
		int typeAy = (int) (yy - divider * 2);
		
		// getBoshi, getLiunian and getTaisui must return non-null stars.
		String boshiText = gongData.getBoshi().getName();
		int tt = boshiText.length();
		int boshiLen = tt > 2 ? 2 : tt;
		drawText(canvas, boshiPaint, typeAx, typeAy, boshiText.substring(0, boshiLen));

		int typeBx = typeAx;
		int typeBy = typeAy + this.zhuXingFontSize + divider;
		
		String liunianText = gongData.getLiunian().getName();
		tt = liunianText.length();
		int sailLen = tt > 2 ? 2 : tt;
		drawText(canvas, boshiPaint, typeBx, typeBy, liunianText.substring(0, sailLen));

		int typeCx = typeBx;
		int typeCy = typeBy + this.zhuXingFontSize + divider;
		
		String taisuiText = gongData.getTaisui().getName();
		tt = taisuiText.length();
		int taiSuiLen = tt > 2 ? 2 : tt;
		drawText(canvas, boshiPaint, typeCx, typeCy, taisuiText.substring(0, taiSuiLen));

		 // 干支
		 int tgdzTx = right - this.zhuXingFontSize;
		 // The stem and branch are drawn as a vertical pair in the rightmost column, starting one
		 // font size above the third row.
		 int tgdzTy = typeCy - this.zhuXingFontSize;
		
		 Paint tgdzPaint = createPaint(this.zhuXingFontSize, tianGanColor);		
		 	int tgIndex = gongData.getTiangan();
			int dzIndex = gongData.getDizhi();
			// The indices select entries of the resource arrays; an index out of range throws.
			String gan = resources.getStringArray(R.array.oms_mmc_tian_gan)[tgIndex];
			String zhi = resources.getStringArray(R.array.oms_mmc_di_zhi)[dzIndex];
			drawCharByChar(canvas, gan + zhi, tgdzTx,tgdzTy, tgdzPaint);
			
		// 长生12神 (竖向)
		String sheng = gongData.getChangsheng().getName();		
		// boshiPaint is changed in place here, so this must come after the three rows that use it.
		Paint changdshengPaint = boshiPaint;
		changdshengPaint.setTextSize(littleFontSize);
		changdshengPaint.setColor(changShengColor);
		int shengLeft = right - littleFontSize;
		// The changsheng column sits in the right column two star-font heights above the
		// stem/branch pair.
		drawCharByChar(canvas, sheng, shengLeft,tgdzTy - this.zhuXingFontSize * 2, changdshengPaint);
		
	}
	
	/**
	 * 宫是否绘制成功的监听(自定义的)
	 *
	 */
	public interface DrawSuccessListener
	{
		/**
		 * 成功
		 * @param width 宽
		 * @param height 高
		 * @param x xpoint
		 * @param y ypoint
		 */
		public void drawSuccess(int width, int height, int x, int y);
	}	
	
	
	/**
	 * Sets the bitmap resource and the position together and redraws; centerDrawable is left as it
	 * is.
	 */
	public void setMingGongData(int resid, int position) {
		centerResId = resid;
		this.position = position;
		invalidate();
	}
	
	/**
	 * Does not redraw; the drawable appears at the next draw.
	 */
	public void setCenterDrawable(Drawable centerDrawable)
	{
		this.centerDrawable = centerDrawable;
	}

	public void setPosition(int position)
	{
		this.position = position;
		invalidate();
	}
	
	public void setAfterDrawMinggong(DrawSuccessListener afterDrawMinggong)
	{
		this.afterDrawMinggong = afterDrawMinggong;
	}
}
