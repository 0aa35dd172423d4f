/*
 * Draws a flow-year chart by extending MingPanView2. Each palace shows the natal data plus the
 * decade and flow-year stars, palace names and four-transformation marks from a
 * MingPanLiuNianComponent, each in its own colour. setMingPan must get that component before any
 * drawing, because it stores it and precomputes the decade stem-branch and ten-god labels that the
 * drawing methods read. drawGongDetails and drawStarName fill each palace. drawDetailText fills
 * the centre block with personal data, two eight-character tables, the decade timeline and a
 * colour legend built by drawLabelBox.
 */
package elrevan.chart;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Point;
import android.view.View;

import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper;

import java.util.List;

import bazi.DaYunCalculator;
import bazi.ShiShenTable;
import app.almanac3.ContactLunarUtils;
import oms.mmc.fortunetelling.independent.elrevan.data.GongData;
import oms.mmc.fortunetelling.independent.elrevan.data.MingGongFactory;
import oms.mmc.fortunetelling.independent.elrevan.data.MingPan;
import oms.mmc.fortunetelling.independent.elrevan.data.MingPanComponent;
import oms.mmc.fortunetelling.independent.elrevan.data.MingPanLiuNianComponent;
import oms.mmc.fortunetelling.independent.elrevan.data.Star;
import oms.mmc.dramevex.plug.R;
import oms.mmc.numerology.Lunar;
import oms.mmc.util.CommonUtils;

/**
 * 紫微斗数流年命盘视图
 */
public class MingPanLiuNianView extends MingPanView2 {
    /**
     * Decade stem-branch strings, one per entry of the calculator's decade cyclical years, built
     * in setMingPan and drawn in the centre timeline.
     */
    public String[] mDaYunGanZhi2;
    /**
     * Set only when setMingPan receives a MingPanLiuNianComponent; drawGongDetails, drawStarName
     * and drawDetailText dereference it with no null check.
     */
    public MingPanLiuNianComponent mMingPanLiuNianComponent;
    /**
     * Built in setMingPan from the component's lunar date and gender; drawDetailText reads its
     * decade start years.
     */
    public DaYunCalculator mDaYunCalculator2;
    /**
     * Ten-god label of each decade stem against the birth day stem, index-aligned with
     * mDaYunGanZhi2; drawDetailText reads entry 0 to size the timeline, so it must not be empty.
     */
    public String[] mDaYunShiShen;

    public MingPanLiuNianView(Context context, View parent, MingPan mingPan, ContactWrapper account) {
        super(context, parent, mingPan, account);
        // Re-applies the inherited natal colour through this class's override, so siHuaBGColor and
        // gongNameBGColor match it from construction on.
        setXianTianColor(xianTianColor);
    }
    
    @Override
    public int getHeight(int defaultSpec) {
        // Forty-two main-star font heights: a font size of 20 gives 840. The screen height is used
        // instead when it is larger, and defaultSpec is not read.
        int height = zhuXingFontSize * 4 * 10 + zhuXingFontSize * 2;

        return screenHeight > height ? screenHeight : height;
    }

    @Override
    public int getWidth(int defaultSpec) {
        // Forty-four border font widths: 16 gives 704. The larger of this and the screen width
        // wins, and defaultSpec is not read.
        int width = borderFontSize * 11 * 4;

        return screenWidth > width ? screenWidth : width;
    }
    
    /**
     * Draws one palace. A left column grows upward from the bottom edge: three spirit names, a 10
     * px gap, then the decade stars and flow-year stars at the same palace index. Three name
     * labels sit near the bottom, with the flow-year age, month and decade age range to their
     * right. The stem-branch and growth stage go in the bottom-right corner. The shared paint
     * starts in boShiColor and is recoloured along the way, so later text takes whichever colour
     * was set last.
     */
    @Override
    public void drawGongDetails(Canvas canvas, int left, int top, int paddingLeft, int paddingTop,
                                int paddingRight, int paddingBottom, int gongWidth, int gongHeight, int offsetGongIndex, GongData c) {
        // startY is the running baseline and moves up one main-star font per line drawn.
        int startY = top + gongHeight - paddingBottom;
        int starsX = left + paddingLeft;
        Paint paint = createPaint(zhuXingFontSize, boShiColor);

        // 绘制左侧神煞
        {
            // Each spirit name is drawn one font above startY before startY moves up, so the three
            // names fill the bottom three font rows.
            drawTextLimited(canvas, paint, starsX, startY - zhuXingFontSize, c.getTaisui().getName(), 2);
            startY -= zhuXingFontSize;
            drawTextLimited(canvas, paint, starsX, startY - zhuXingFontSize, c.getLiunian().getName(), 2);
            startY -= zhuXingFontSize;
            drawTextLimited(canvas, paint, starsX, startY - zhuXingFontSize, c.getBoshi().getName(), 2);
            startY -= zhuXingFontSize;
            startY -= 10;
            // The same offsetGongIndex selects this palace in the decade chart; its name is reused
            // for the labels below.
            GongData aGong = mMingPanLiuNianComponent.getDaXianGongData(offsetGongIndex);
            List<Star> aStars = aGong.getStars();
            if (!aStars.isEmpty()) {
                for (int i=0; i<aStars.size(); i++) {
                    Star star = aStars.get(i);
                    startY -= zhuXingFontSize;
                    // The colour is set inside the loop, so when a list is empty the paint keeps
                    // its earlier colour.
                    paint.setColor(daYunColor);
                    drawTextLimited(canvas, paint, starsX, startY, star.getName(), 2);
                }
            }
            // Flow-year stars keep stacking upward directly above the decade stars.
            GongData lGong = mMingPanLiuNianComponent.getLiuNianGongData(offsetGongIndex);
            List<Star> lStars = lGong.getStars();
            if (!lStars.isEmpty()) {
                for (int i=0; i<lStars.size(); i++) {
                    Star star = lStars.get(i);
                    startY -= zhuXingFontSize;
                    paint.setColor(liuNianColor);
                    drawTextLimited(canvas, paint, starsX, startY, star.getName(), 2);
                }
            }

            // 计算宫名的左底点坐标
            Paint namePaint = createPaint(gongNameFontSize, gongNameColor);
            namePaint.setStyle(Paint.Style.FILL);
            String minggong;
            // In the body palace, the label joins the first character of the body-palace string
            // with the first character of the palace name. Otherwise the name is cut to at most
            // two characters, so a three-character name keeps its first two.
            if (mingPan.getIndexShengGong() == offsetGongIndex) {
                String string = context.getString(R.string.elrevan_plug_sheng_gong);
                minggong = String.valueOf(string.charAt(0)) + String.valueOf(c.getMinggong().charAt(0));
            } else {
                minggong = c.getMinggong();
                if (minggong.length() > 2) {
                    minggong = minggong.substring(0, 2);
                }
            }
            // Centres a block three gong-name characters plus three main-star characters wide
            // inside the palace; the year, month and decade text to the right start at starsX +
            // align + gongNameFontSize * 3 + 10.
            int align = (gongWidth / 2) - (gongNameFontSize * 3 + zhuXingFontSize * 3) / 2;  // 居中
            // Name labels restart at the bottom of the palace and stack upward: natal name, then
            // the decade palace name, then the flow-year palace name, each gongNameFontSize + 10
            // higher.
            startY = top + gongHeight - paddingBottom - gongNameFontSize;
            drawTextWithBackground(canvas, namePaint, gongNameBGColor, minggong, starsX + align, startY, 3);
            String gZhi = aGong.getMinggong();
            startY -= gongNameFontSize + 10;
            drawTextWithBackground(canvas, namePaint, daYunColor, gZhi, starsX + align, startY, 3);
            gZhi = lGong.getMinggong();
            startY -= gongNameFontSize + 10;
            drawTextWithBackground(canvas, namePaint, liuNianColor, gZhi, starsX + align, startY, 3);

            paint.setColor(liuNianColor);
            // Drawn on the flow-year name row. The palace's branch minus the flow-year life-palace
            // branch is passed through getAbsPostion with 12, and the result is added to the flow
            // year; a result of 3 prints the year plus three.
            drawText(canvas, paint, starsX + align + gongNameFontSize * 3 + 10, startY, String.valueOf(MingGongFactory.getAbsPostion(lGong.getDizhi() - mMingPanLiuNianComponent.getLiuNianMingGong(), 12) + mMingPanLiuNianComponent.getLiuNianYear()));
            paint.setColor(daYunColor);
            // Steps back down to the decade-name row for the month text.
            startY += gongNameFontSize + 10;
            String[] months = resources.getStringArray(R.array.oms_mmc_lunar_month);
            // The month index is this palace's branch offset from the flow-year dou jun, so it
            // must fall inside the lunar-month array.
            int idx = MingGongFactory.getAbsPostion(lGong.getDizhi() - mMingPanLiuNianComponent.getLiuNianDouJun(), 12);
            drawText(canvas, paint, starsX + align + gongNameFontSize * 3 + 10, startY, months[idx]);
            Paint daxianPaint = createPaint(daXianFontSize, daXianColor);
            // The decade age range goes on the natal-name row, one step below the month. getDaxian
            // must supply at least two values, printed as "first-second".
            int[] dayears = c.getDaxian();
            StringBuffer daysb = new StringBuffer();
            daysb.append(dayears[0]).append("-").append(dayears[1]);
            drawText(canvas, daxianPaint, starsX + align + gongNameFontSize * 3 + 10, startY + gongNameFontSize + 10, daysb.toString());
        }

        // 绘制对角的天干地支、长生
        int startX = left + gongWidth - paddingRight - zhuXingFontSize;
        {
            // The stem and branch characters go to drawCharByChar as one string, starting two font
            // rows above the bottom edge. The growth stage sits one column left and one row up,
            // using the shared paint recoloured to changShengColor.
            startY = top + gongHeight - paddingBottom - zhuXingFontSize * 2;
            Paint ganZhiPaint = createPaint(zhuXingFontSize, tianGanColor);
            drawCharByChar(canvas, resources.getStringArray(R.array.oms_mmc_tian_gan)[c.getTiangan()] + resources.getStringArray(R.array.oms_mmc_di_zhi)[c.getDizhi()], startX, startY, ganZhiPaint);
            paint.setColor(changShengColor);
            drawText(canvas, paint, startX - zhuXingFontSize, startY - zhuXingFontSize, c.getChangsheng().getName());
        }
    }

    /**
     * Draws one star's column downward from y: its name cut to two characters, its brightness,
     * then three slots for natal, decade and flow-year four-transformation marks. The three mark
     * slots are reserved even when empty, so marks line up across stars whose name length and
     * brightness state match.
     */
    @Override
    public void drawStarName(Canvas canvas, Star star, int x, int y, Paint paint) {
        String starName = star.getName();
        starName = starName.substring(0, starName.length() > 2 ? 2 : starName.length());

        // 绘制主星
        drawCharByChar(canvas, starName, x, y, paint);
        // Advances one font per character drawn: a two-character name with font 20 and divider 4
        // moves y by 44.
        y += zhuXingFontSize * starName.length() + divider;

        // A brightness of -1 counts as none; the text is skipped then, and also when the name is
        // empty.
        String wangDuName = star.getWangdu() != -1 ? star.getWangduName() : null;
        if (!CommonUtils.isEmpty(wangDuName)) {    // 星曜判断
            Paint wangDuPaint = createPaint(zhuXingFontSize, wangDuColor);
            drawText(canvas, wangDuPaint, x, y, wangDuName);
            y += zhuXingFontSize + divider;
        }

        String huaxingName = getLastCharOfName(star.getHuaxing());
        if (!CommonUtils.isEmpty(huaxingName)) {    // 先天四化
            drawHighlightedText(canvas, huaxingName, siHuaBGColor, x, y);
        }

        // This step is unconditional, so the decade slot always sits one row below the natal slot,
        // drawn or not.
        y += zhuXingFontSize + divider;
        // The same key finds this star's decade and flow-year versions in the component; a null
        // result leaves that slot blank.
        String key = "sihua" + star.getId();  // 大限/流年 四化
        Star daxianStar = mMingPanLiuNianComponent.getDaXianStarValue(key);
        if (daxianStar != null) {
            String hxName = getLastCharOfName(daxianStar.getHuaxing());
            if (!CommonUtils.isEmpty(hxName)) {    // 大限的星曜判断
                drawHighlightedText(canvas, hxName, daYunColor, x, y);
            }
        }

        y += zhuXingFontSize + divider;
        Star liunianStar = mMingPanLiuNianComponent.getLiuNianStarValue(key);
        if (liunianStar != null) {
            String hxName = getLastCharOfName(liunianStar.getHuaxing());
            if (!CommonUtils.isEmpty(hxName)) {    // 流年星曜判断
                drawHighlightedText(canvas, hxName, liuNianColor, x, y);
            }
        }

    }
	
	/**
	 * The superclass runs first. A null component only triggers a redraw, and this class's fields
	 * keep any earlier values. A MingPanLiuNianComponent is stored, the decade data is
	 * precomputed, minor-limit drawing is turned off and the view redraws. Other component types
	 * get only the superclass handling, with no extra invalidate here.
	 */
	@Override
	public void setMingPan(MingPanComponent component) {
		super.setMingPan(component);
		if (component == null) {
			invalidate();
			return;
		}
		if (component instanceof MingPanLiuNianComponent) {
			mMingPanLiuNianComponent = (MingPanLiuNianComponent) component;
			mDaYunCalculator2 = new DaYunCalculator(component.getLunar(), component.getGender());
			// Nominal age that counts the birth year as 1: a flow year thirty years after the
			// solar birth year gives 31.
			age = mMingPanLiuNianComponent.getLiuNianYear() - component.getLunar().getSolarYear() + 1;
			
			// The cyclical day's remainder by 10 and each decade year's remainder by 10 form the
			// pair given to ShiShenTable.
			int day = component.getLunar().getCyclicalDay() % 10;
			int[] dayunyears = mDaYunCalculator2.getDaYunCyclicaYears();
			// Both arrays take the decade list's length, so the same index gives one decade's
			// label and stem-branch.
			mDaYunShiShen = new String[dayunyears.length];
			mDaYunGanZhi2 = new String[dayunyears.length];
            for (int i=0; i<mDaYunShiShen.length; i++) {
            	mDaYunShiShen[i] = ShiShenTable.getShiShen(resources, day, dayunyears[i] % 10);
            	mDaYunGanZhi2[i] = Lunar.getCyclicalString(context, dayunyears[i]);
            }
            
            setDrawXiaoxian(false);
            invalidate();
            return;
		}
	}

	/**
	 * Besides the superclass handling, copies the colour to the natal four-transformation
	 * highlight and the natal palace-name background; drawDetailText's natal legend box reads
	 * xianTianColor.
	 */
	@Override
	public void setXianTianColor(int color) {
		super.setXianTianColor(color);
        siHuaBGColor = color;
        gongNameBGColor = color;
	}
	/**
	 * Fills the centre block, which spans two palaces each way from the cell given by
	 * getGongPoint(-1). It holds a left column of personal data and chart type, a middle column of
	 * life-palace facts, two eight-character tables side by side, the decade timeline and a
	 * three-box colour legend. setMingPan must first have stored a MingPanLiuNianComponent,
	 * because this reads mMingPanLiuNianComponent, mDaYunCalculator2 and element 0 of the decade
	 * arrays.
	 */
	@Override
    public void drawDetailText(Canvas canvas, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
    	Resources res = context.getResources();
    	int titleFontColor = zhuXingTopColor;
    	int zhuxingFontColor = zhuXingMiddleColor;
    	int DETAIL_TITLE_COLOR = zhuXingLowColor;
    	int tiangan_color = tianGanColor;
    	int not_tiangan_color = wangDuColor;
    	
    	Point point = getGongPoint(-1);
        // The bounds run from the padded top-left of that cell to the padded far edges two cells
        // on.
        int left = point.x * gongWidth + paddingLeft;
        int top = point.y * gongHeight + paddingTop;
        int right = (point.x + 2) * gongWidth - paddingRight;
        int bottom = (point.y + 2) * gongHeight - paddingBottom;

        int detailFontMargin = (int) resources.getDimension(R.dimen.elrevan_plug_mingpan_center_detail_font_margin);
        
        int artTextFontSize = (int) res.getDimension(R.dimen.elrevan_plug_mingpan_detail_fontsize);
        int shisFontSize = (int) res.getDimension(R.dimen.elrevan_plug_mingpan_shishen_fontsize);
        Paint p = new Paint();
        p.setStyle(Style.FILL_AND_STROKE);
        p.setAntiAlias(true);
        p.setTextSize(artTextFontSize);
        
        Lunar lunar = ContactLunarUtils.getLunar(person);
        int hour = ContactLunarUtils.getLunarTime(person);
        
        // Chart pillars come from baZiChart and calendar pillars from the lunar date; both hour
        // pillars use the same getCyclicalTime call. Below, each string's first character goes to
        // the stem row and its second to the branch row, so every string needs at least two
        // characters.
        String ysyt = Lunar.getCyclicalString(context, baZiChart.getCyclicalYear());
        String ysmt = Lunar.getCyclicalString(context, baZiChart.getCyclicalMonth());
        String ysdt = Lunar.getCyclicalString(context, baZiChart.getCyclicalDay());
        String ysht = Lunar.getCyclicalString(context, Lunar.getCyclicalTime(lunar, hour));
        String ylyt = Lunar.getCyclicalString(context, lunar.getCyclicalYear());
        String ylmt = Lunar.getCyclicalString(context, lunar.getCyclicalMonth());
        String yldt = Lunar.getCyclicalString(context, lunar.getCyclicalDay());
        String ylht = Lunar.getCyclicalString(context, Lunar.getCyclicalTime(lunar, hour));
        
        // Gender code 1 selects the male string and any other value selects female; getYingyan's
        // text is placed in front.
        String genderText = res.getString(person.getGender() == 1
                ? R.string.elrevan_plug_gender_male
        : R.string.elrevan_plug_gender_female);
        genderText = mingPan.getYingyan() + genderText;
        String nameLabel = res.getString(R.string.elrevan_plug_mingpan_detail_name);
        String nameText = person.getName();
        String ageLabel = res.getString(R.string.elrevan_plug_mingpan_detail_age);
        res.getString(R.string.elrevan_plug_mingpan_detail_animal, Lunar.getAnimal(context, lunar.getAnimal()));
        String solarBirthday = ContactLunarUtils.getBirthdaySolarString(context, person);
        String lunarBirthday = ContactLunarUtils.getBirthdayLunarString(context, person);
        String buLunJieQiLabel = res.getString(R.string.elrevan_plug_mingpan_detail_bulunjieqi);
        String jieQiSiZhuLabel = res.getString(R.string.elrevan_plug_mingpan_detail_jieqisizhu);
        String baZiHeader = res.getString(R.string.elrevan_plug_mingpan_detail_bazi0);
        String chartGanText = res.getString(R.string.elrevan_plug_mingpan_detail_bazi1, 
        		String.valueOf(ysyt.charAt(0)), String.valueOf(ysmt.charAt(0)), String.valueOf(ysdt.charAt(0)), String.valueOf(ysht.charAt(0)));
        String chartZhiText = res.getString(R.string.elrevan_plug_mingpan_detail_bazi1, 
        		String.valueOf(ysyt.charAt(1)), String.valueOf(ysmt.charAt(1)), String.valueOf(ysdt.charAt(1)), String.valueOf(ysht.charAt(1)));
        String lunarGanText = res.getString(R.string.elrevan_plug_mingpan_detail_bazi1, 
        		String.valueOf(ylyt.charAt(0)), String.valueOf(ylmt.charAt(0)), String.valueOf(yldt.charAt(0)), String.valueOf(ylht.charAt(0)));
        String lunarZhiText = res.getString(R.string.elrevan_plug_mingpan_detail_bazi1, 
        		String.valueOf(ylyt.charAt(1)), String.valueOf(ylmt.charAt(1)), String.valueOf(yldt.charAt(1)), String.valueOf(ylht.charAt(1)));
        String panLeiLabel = res.getString(R.string.elrevan_plug_mingpan_detail_panlei_tag);
        String panLeiText = res.getString(R.string.elrevan_plug_mingpan_detail_panlei_liunian);
        String mingJuLabel = res.getString(R.string.elrevan_plug_mingpan_detail_mingju_tag);
        String wuxing = mingPan.getWuxing();
        String[] diZhi = res.getStringArray(R.array.oms_mmc_di_zhi);
        res.getString(R.string.elrevan_plug_mingpan_detail_minggong_in, diZhi[mingPan.getIndexMingGong()]);
        res.getString(R.string.elrevan_plug_mingpan_detail_shenggong_in, diZhi[mingPan.getIndexShengGong()]);
        String mingZhuLabel = res.getString(R.string.elrevan_plug_mingpan_detail_mingzhu_tag);
        String mingZhu = mingPan.getMingZhu();
        String shengZhuLabel = res.getString(R.string.elrevan_plug_mingpan_detail_shengzhu_tag);
        String shengZhu = mingPan.getShengZhu();
        String ziNianDouJunLabel = res.getString(R.string.elrevan_plug_mingpan_detail_ziniandoujun);
        String ziNianDouJun = diZhi[mingPan.getZiNianDouJun()];
        String liuNianDouJunLabel = res.getString(R.string.elrevan_plug_mingpan_detail_liuniandoujun);
        String liuNianDouJun = diZhi[mMingPanLiuNianComponent.getLiuNianDouJun()];
        int[] dayears = mDaYunCalculator2.getDaYunYears();
        String xianTianLabel = resources.getString(R.string.elrevan_plug_mingpan_detail_xiantian);
        String daXianLabel = resources.getString(R.string.elrevan_plug_mingpan_detail_daxian);
        String liuNianLabel = resources.getString(R.string.elrevan_plug_mingpan_detail_liunian);
        
        // 最左边的
        int startY = top + borderFontSize;
        // In share mode the name, age and birthday lines are skipped, so the chart type lands on
        // the second line slot and the first is left blank.
        if (!shareStatus) {
            // 姓名
            drawTextWithColor(canvas, nameLabel, -1, p, left, startY);
            // Values start right after the measured width of their label, on the same baseline.
            drawTextWithColor(canvas, nameText, zhuxingFontColor, p, (int) (p.measureText(nameLabel) + left), startY);
            int daa = artTextFontSize + detailFontMargin;

            // 年龄
            startY += daa;
            drawTextWithColor(canvas, ageLabel, -1, p, left, startY);
            int ageX = (int) (p.measureText(ageLabel) + left);
            drawTextWithColor(canvas, String.valueOf(age), 0xffec346f, p, ageX, startY);
            // The gender text follows the age value plus one detail margin.
            drawTextWithColor(canvas, genderText, 0xff784fc4, p, ageX + ((int) p.measureText(String.valueOf(age)) + detailFontMargin), startY);

            startY += daa;
            drawTextWithColor(canvas, solarBirthday, -1, p, left, startY);
            startY += daa;
            drawTextWithColor(canvas, lunarBirthday, -1, p, left, startY);
            // detailStartY is set only while it still holds -1, so it keeps the lunar-birthday
            // baseline from the first full draw.
            if (detailStartY == -1) {
            	detailStartY = startY;
            }
        }
        startY += artTextFontSize + detailFontMargin;
        drawTextWithColor(canvas, panLeiLabel, -1, p, left, startY);
        drawTextWithColor(canvas, panLeiText, 0xff7e58c4, p, (int) (left + p.measureText(panLeiLabel)), startY);
        
        // 中间的
        int startX = left + gongWidth + zhuXingFontSize * 3;
        // The middle column starts one palace width plus three main-star fonts to the right and
        // restarts at the top.
        startY = top + borderFontSize;
        drawTextWithColor(canvas, mingJuLabel, -1, p, startX, startY);
        drawTextWithColor(canvas, wuxing, titleFontColor, p, (int) (p.measureText(mingJuLabel) + startX), startY);
        startY += artTextFontSize + detailFontMargin;
        drawTextWithColor(canvas, mingZhuLabel, -1, p, startX, startY);
        drawTextWithColor(canvas, mingZhu, zhuxingFontColor, p, (int) (p.measureText(mingZhuLabel) + startX), startY);
        startY += artTextFontSize + detailFontMargin;
        drawTextWithColor(canvas, shengZhuLabel, -1, p, startX, startY);
        drawTextWithColor(canvas, shengZhu, zhuxingFontColor, p, (int) (p.measureText(shengZhuLabel) + startX), startY);
        startY += artTextFontSize + detailFontMargin;
        drawTextWithColor(canvas, ziNianDouJunLabel, -1, p, startX, startY);
        drawTextWithColor(canvas, ziNianDouJun, zhuxingFontColor, p, (int) (p.measureText(ziNianDouJunLabel) + startX), startY);
        startY += artTextFontSize + detailFontMargin;
        drawTextWithColor(canvas, liuNianDouJunLabel, -1, p, startX, startY);
        drawTextWithColor(canvas, liuNianDouJun, zhuxingFontColor, p, (int) (startX + p.measureText(liuNianDouJunLabel)), startY);
        
        // 下方的八字
        startY += artTextFontSize + detailFontMargin + 10;
        Paint p2 = new Paint(p);
        p2.setTextSize(zhuXingFontSize);
        // 计算底框的宽高
        int bl = (right - left) / 2;
        int bt = 5;
        // Box width is the header's measured width, and box height is the label's measured width
        // plus 9. bt pads every side by 5.
        int bwt = (int) p2.measureText(baZiHeader); //  底框宽度
        int bht = (int) p2.measureText(buLunJieQiLabel) + 9;   // 底框高度
        Paint bgPaint = new Paint(p2);
        bgPaint.setColor(0x22d2b4e6);
        bgPaint.setStyle(Style.FILL);
        Paint bgBoardPaint = new Paint(p2);
        bgBoardPaint.setColor(0x22d2b4e6);
        bgBoardPaint.setStyle(Style.STROKE);
        
        int mleft = (bl - bwt) / 2 + left, mtop = startY;
        android.graphics.Rect r = new android.graphics.Rect(mleft - bt, mtop - bt, mleft + bwt + bt, mtop + bht + bt);
        canvas.drawRect(r, bgPaint);
        canvas.drawRect(r, bgBoardPaint);
        
        // The second box reuses the rectangle shifted right by bl, and its right edge is reset to
        // bwt + 10 past the shifted left.
        r.left += bl;   // 底框左和右同时增加位移
        r.right = r.left + bwt + 10;
        canvas.drawRect(r, bgPaint);
        canvas.drawRect(r, bgBoardPaint);
        // Both titles are centred using buLunJieQiLabel's width, so the right title is placed as
        // if it had that width.
        drawTextWithColor(canvas, buLunJieQiLabel, titleFontColor, p2, (bl - (int) p2.measureText(buLunJieQiLabel)) / 2 + left, startY);
        drawTextWithColor(canvas, jieQiSiZhuLabel, zhuxingFontColor, p2, (bl - (int) p2.measureText(buLunJieQiLabel)) / 2 + left + bl, startY);
        // Each table row sits one text height plus 3 below the previous one.
        startY += p2.getTextSize() + 3;
        drawTextWithColor(canvas, baZiHeader, -1, p2, (bl - (int) p2.measureText(baZiHeader)) / 2 + left, startY);
        drawTextWithColor(canvas, baZiHeader, -1, p2, (bl - (int) p2.measureText(baZiHeader)) / 2 + left + bl, startY);
        
        startY += p2.getTextSize() + 3;
        // Stem and branch rows are offset by the header width so they line up under the header.
        drawTextWithColor(canvas, chartGanText, tiangan_color, p2, (bl - (int) p2.measureText(baZiHeader)) / 2 + left, startY);
        drawTextWithColor(canvas, lunarGanText, tiangan_color, p2, (bl - (int) p2.measureText(baZiHeader)) / 2 + left + bl, startY);
        startY += p2.getTextSize() + 3;
        drawTextWithColor(canvas, chartZhiText, tiangan_color, p2, (bl - (int) p2.measureText(baZiHeader)) / 2 + left, startY);
        drawTextWithColor(canvas, lunarZhiText, tiangan_color, p2, (bl - (int) p2.measureText(baZiHeader)) / 2 + left + bl, startY);
        
        // 大限
        p2 = new Paint(p);
        p2.setTextSize(shisFontSize);
        // The first ten-god label's width sets the column pitch for all three timeline rows: that
        // width plus half the font size. A width of 40 with font 20 gives a pitch of 50.
        float diwjws = p2.measureText(mDaYunShiShen[0]); // 十神宽度
        float diwnw = p2.measureText(String.valueOf(dayears[0])); // 年份宽度
        p2.measureText(mDaYunGanZhi2[0]); // 干支宽度

        startY += artTextFontSize * 2;
        // Ten-god labels shift by half the year width minus half their own width, which centres
        // them over the years; year and label widths of 40 give a shift of 0.
        int centerX = (int) (diwnw / 2 - diwjws / 2);  // 十神居中
        startX = left + centerX;
        for (int i=0; i<mDaYunShiShen.length; i++) {
            drawText(canvas, p2, startX, startY, mDaYunShiShen[i]);
            startX += shisFontSize / 2 +  diwjws;
        }
        startY += shisFontSize + shisFontSize / 2;
        // Stem-branch columns shift by half the year width minus half a font, which centres one
        // character: 40/2 - 20/2 = 10.
        centerX =(int) (diwnw / 2 - shisFontSize / 2);  // 干支居中
        startX = left + centerX;
        p2.setColor(titleFontColor);
        for (int i=0; i<mDaYunGanZhi2.length; i++) {
            drawCharByChar(canvas, mDaYunGanZhi2[i], startX, startY, p2);
            startX += diwjws + shisFontSize / 2;
        }
        // Two and a half fonts leave room for the two characters of each stem-branch drawn by
        // drawCharByChar.
        startY += shisFontSize * 2 + shisFontSize / 2;
        p2.setColor(not_tiangan_color);
        startX = left;
        for (int i=0; i<dayears.length; i++) {
            drawText(canvas, p2, startX, startY, String.valueOf(dayears[i]));
            startX += diwjws + shisFontSize / 2;
        }
        
        p2 = createPaint(artTextFontSize, DETAIL_TITLE_COLOR);
        int scolor = xianTianColor;
        // 画出先天、大限、流年的小方格
        int midTop = startY;
        // The legend sits three fonts plus 5 in from the right edge. It starts on the year row and
        // stacks upward (natal, decade, flow year), each box one and a half fonts above the last.
        int midLeft = right - artTextFontSize * 3 - 5;
        
        drawLabelBox(canvas, xianTianLabel, midLeft, midTop, p2, scolor);
        midTop -= artTextFontSize + artTextFontSize / 2;
        drawLabelBox(canvas, daXianLabel, midLeft, midTop, p2, daYunColor);
        midTop -= artTextFontSize + artTextFontSize / 2;
        drawLabelBox(canvas, liuNianLabel, midLeft, midTop, p2, liuNianColor);

        if (shareLogoDrawable != null) {
            // The logo call gets twice the logo's top plus its height, which equals twice bottom
            // minus the logo height.
            int y = bottom - shareLogoDrawable.getIntrinsicHeight();
            drawShareLogo(canvas, getWidth(), y * 2 + shareLogoDrawable.getIntrinsicHeight());
        }
    }
    /**
     * Fills a square whose side is the paint's text size, with its top-left at (left, top), in the
     * given colour on a new anti-aliased paint. The text is then drawn with the given paint, 5 px
     * right of the square, using the same top value.
     */
    public final void drawLabelBox(Canvas canvas, String text, int left, int top, Paint paint, int color) {
        int fontSize = (int) paint.getTextSize();
        int right = left + fontSize;
        int bottom = top + fontSize;
        android.graphics.Rect rect = new android.graphics.Rect(left, top, right, bottom);
        Paint bgPaint = new Paint();
        bgPaint.setColor(color);
        bgPaint.setAntiAlias(true);
        bgPaint.setStyle(Style.FILL);
        canvas.drawRect(rect, bgPaint);
        drawText(canvas, paint, right + 5, top, text);
    }
}
