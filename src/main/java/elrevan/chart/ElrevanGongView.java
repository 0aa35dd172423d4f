/*
 * Draws a chart view. Each palace box shows the natal chart plus the decade, year and month layers
 * read from a MingPanLiuRiComponent, and a centre panel shows personal data, pillars, a colour
 * legend and the decade (大运) rows. setMingPan must receive a MingPanLiuRiComponent before any
 * drawing, because drawGongDetails, drawStarName and drawDetailText all read liuRiComponent, and
 * drawDetailText also reads daYunCalculator and the two daYun arrays, which are set only there.
 * The same colours are used throughout: daYunColor for the decade layer, liuNianColor for the year
 * layer, darkBlueColor for the month layer and xianTianColor for the natal layer, matching the
 * legend that drawTagBox draws.
 */
package elrevan.chart;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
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
import oms.mmc.fortunetelling.independent.elrevan.data.MingPanLiuRiComponent;
import oms.mmc.fortunetelling.independent.elrevan.data.Star;
import oms.mmc.dramevex.plug.R;
import oms.mmc.numerology.Lunar;
import oms.mmc.util.CommonUtils;

/**
 * 各宫信息View
 */
public class ElrevanGongView extends MingPanView2 {

    /**
     * Null until setMingPan receives a MingPanLiuRiComponent; every palace and star drawing method
     * dereferences it, so drawing before that call fails.
     */
    public MingPanLiuRiComponent liuRiComponent;
    /**
     * Built in setMingPan from the chart's lunar date and gender; drawDetailText reads its
     * getDaYunYears for the bottom row of the decade table.
     */
    public DaYunCalculator daYunCalculator;
    /**
     * One ten-god (十神) name per entry of getDaYunCyclicaYears, computed against the day stem;
     * index i lines up with daYunGanZhi[i] and with the decade-year column i.
     */
    public String[] daYunShiShen;
    /**
     * Cyclical stem-branch text for each decade start, the same length as daYunShiShen; drawn one
     * character per row in the centre panel.
     */
    public String[] daYunGanZhi;

    /**
     * Passes the inherited xianTianColor back through the override below, so siHuaBGColor and
     * gongNameBGColor start out equal to the natal colour.
     */
    public ElrevanGongView(Context context, View view, MingPan mingPan, ContactWrapper wrapper) {
        super(context, view, mingPan, wrapper);
        setXianTianColor(xianTianColor);
    }

    /**
     * Draws one legend entry: a filled square whose side equals the paint's text size, then the
     * label 5 px to its right at the same top. Example: text size 30 at (100, 200) fills
     * 100,200–130,230 and puts the text at x 135.
     */
    private void drawTagBox(Canvas canvas, String xianTian, int boxX, int boxY1, Paint textPaint, int xianTianColor) {
        // 画背景
        int fontWidth = (int) textPaint.getTextSize();
        int boxX2 = boxX + fontWidth, boxY2 = boxY1 + fontWidth;
        Rect fRect = new Rect(boxX, boxY1, boxX2, boxY2);
        Paint fontbgPaint = new Paint();
        fontbgPaint.setColor(xianTianColor);
        fontbgPaint.setAntiAlias(true);
        fontbgPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(fRect, fontbgPaint);
        drawText(canvas, textPaint, boxX2 + 5, boxY1, xianTian);
    }

    /**
     * Returns the screen height, but never less than 50 star-font sizes; with zhuXingFontSize 20
     * the floor is 1000 px. The mode argument is not used.
     */
    @Override
    public int getHeight(int mode) {
        int min = zhuXingFontSize * 48 + zhuXingFontSize * 2;
        return screenHeight > min ? screenHeight : min;
    }

    /**
     * Returns the screen width, but never less than 44 border-font sizes; with borderFontSize 12
     * the floor is 528 px. The mode argument is not used.
     */
    @Override
    public int getWidth(int mode) {
        int min = borderFontSize * 11 * 4;
        return screenWidth > min ? screenWidth : min;
    }

    /**
     * Fills one palace box. startRow and gongBoxHeight are combined into horizontal positions, and
     * startCol and gongBoxWidth into vertical ones. Star columns grow upward from the box bottom,
     * with labels centred beside them. The decade, year and month data for the same index come
     * from liuRiComponent.
     */
    @Override
    public void drawGongDetails(Canvas canvas, int startRow, int startCol, int paddingLeft, int paddingTop, int gridRight, int gridBottom, int gongBoxHeight, int gongBoxWidth, int index, GongData gongData) {
        final int textStartX = startRow + gongBoxHeight - gridRight;
        final int gridEndY = startCol + gongBoxWidth - gridBottom;
        final int fontTop = startRow + paddingLeft;

        Paint textPaint = createPaint(zhuXingFontSize, boShiColor);

        // Although named x, this holds a vertical position passed as the y argument, with fontTop
        // as the horizontal one. Each name row sits one star-font size higher than the last:
        // taisui at the bottom, then liunian, then boshi.
        int x = gridEndY - zhuXingFontSize;
        drawTextLimited(canvas,textPaint, fontTop, x, gongData.getTaisui().getName(), 2);

        x -= zhuXingFontSize;
        drawTextLimited(canvas,textPaint, fontTop, x, gongData.getLiunian().getName(), 2);

        x -= zhuXingFontSize;
        drawTextLimited(canvas,textPaint, fontTop, x, gongData.getBoshi().getName(), 2);

        // Leaves a 10 px gap between the three fixed names and the layered stars above them.
        x -= 10;

        GongData daxianGongData = liuRiComponent.getDaXianGongData(index);

        // 画出大限星
        List<Star> liuRiStars = daxianGongData.getStars();
        // Decade stars, then year stars, keep climbing from the same running position, so the
        // column height depends on both counts. Example: font 20, gridEndY 300 puts the fixed
        // names at 280, 260 and 240; after the gap, two decade stars sit at 210 and 190, and a
        // year star at 170.
        if (!liuRiStars.isEmpty()) {
            for (int i = 0; i < liuRiStars.size(); i++) {
                Star star = liuRiStars.get(i);

                x -= zhuXingFontSize;

                textPaint.setColor(daYunColor);
                drawTextLimited(canvas,textPaint, fontTop, x, star.getName(), 2);
            }
        }

        GongData liunianGongData = liuRiComponent.getLiuNianGongData(index);
        // 画出流年星
        List<Star> liunianStars = liunianGongData.getStars();
        if (!liunianStars.isEmpty()) {
            for (int i = 0; i < liunianStars.size(); i++) {
                Star star = liunianStars.get(i);

                x -= zhuXingFontSize;

                textPaint.setColor(liuNianColor);
                drawTextLimited(canvas,textPaint, fontTop, x, star.getName(), 2);
            }
        }

        // Fetched here because its palace name goes into the label stack below, and its stars go
        // into the right-hand column further down.
        GongData liuyueGongData = liuRiComponent.getLiuYueGongData(index);

        Paint fontPaint = createPaint(gongNameFontSize, gongNameColor);
        fontPaint.setStyle(Paint.Style.FILL);

        String name;
        // The body palace (身宫) label joins the first character of the sheng_gong string and the
        // first character of the palace name; other palaces show at most the first two characters
        // of their name.
        if (mingPan.getIndexShengGong() == index) {
            // 如果是身宫
            name = context.getString(R.string.elrevan_plug_sheng_gong).charAt(0) + "" + gongData.getMinggong().charAt(0);
        } else {
            name = gongData.getMinggong();
            int length = name.length();
            if (length > 2) {
                name = name.substring(0, 2);
            }
        }
        // Centres a block three name-fonts plus three star-fonts wide across gongBoxHeight.
        // Example: name font 24, star font 20 give w3 132; with gongBoxHeight 200, nameX = fontTop
        // + 34.
        int w3 = gongNameFontSize * 3 + zhuXingFontSize * 3;
        int nameX = gongBoxHeight / 2 - w3 / 2 + fontTop;
        int nameY = gridEndY - gongNameFontSize;

        // The labels stack upward, each gongNameFontSize + 10 higher: natal palace name, decade,
        // year, then month, each on its layer's background colour.
        drawTextWithBackground(canvas, fontPaint, gongNameBGColor, name, nameX, nameY, 3);

        //流大限
        String daXianMingGong = daxianGongData.getMinggong();
        nameY = nameY - gongNameFontSize - 10;
        drawTextWithBackground(canvas, fontPaint, daYunColor, daXianMingGong, nameX, nameY, 3);

        String liuNianMingGong = liunianGongData.getMinggong();
        nameY = nameY - gongNameFontSize - 10;
        drawTextWithBackground(canvas, fontPaint, liuNianColor, liuNianMingGong, nameX, nameY, 3);

        //流月名称
        String liuYueMingGong = liuyueGongData.getMinggong();
        // The month row is kept in its own variable so that nameY stays on the year-label row,
        // where the year number below is drawn.
        int liuYueNameY = nameY - gongNameFontSize - 10;
        drawTextWithBackground(canvas, fontPaint, darkBlueColor, liuYueMingGong, nameX, liuYueNameY, 3);


        textPaint.setColor(liuNianColor);
        // Text column to the right of the labels: three name-font widths plus 10 px from nameX.
        int liunianTextX = nameX + gongNameFontSize * 3 + 10;
        int liuNianGongDizhi = liunianGongData.getDizhi();
        // Passes the branch difference between this palace and the year's Ming palace through
        // getAbsPostion with 12, then adds getLiuNianYear. Each palace therefore prints its own
        // year beside its year label.
        int liunianYear = (MingGongFactory.getAbsPostion(liuNianGongDizhi - liuRiComponent.getLiuNianMingGong(), 12) + liuRiComponent.getLiuNianYear());
        drawText(canvas, textPaint, liunianTextX, nameY, String.valueOf(liunianYear));

        textPaint.setColor(daYunColor);
        // Moves down one row, to the decade-label row. The month index comes from the branch
        // distance to the year's DouJun and indexes the lunar-month array, so it must fall inside
        // that array.
        nameY = nameY + gongNameFontSize + 10;
        int liunianDouJun = MingGongFactory.getAbsPostion(liuNianGongDizhi - liuRiComponent.getLiuNianDouJun(), 12);
        String[] liunianMonths = resources.getStringArray(R.array.oms_mmc_lunar_month);

        drawText(canvas, textPaint, liunianTextX, nameY, liunianMonths[liunianDouJun]);

        fontPaint = createPaint(daXianFontSize, daXianColor);

        // Moves down once more, to the natal-label row, and prints the decade age range; a start
        // of 14 and an end of 23 gives "14-23".
        nameY = nameY + gongNameFontSize + 10;
        int daxianStart = gongData.getDaxian()[0];
        int daxianEnd = gongData.getDaxian()[1];
        String daxianStr = daxianStart + "-" + daxianEnd;
        drawText(canvas, fontPaint, liunianTextX, nameY, daxianStr);

        //画月系星
        x = liuYueNameY;
        List<Star> liuyueStars = liuyueGongData.getStars();
        if (!liuyueStars.isEmpty()) {
            for (int i = 0; i < liuyueStars.size(); i++) {
                Star star = liuyueStars.get(i);

                textPaint.setColor(darkBlueColor);
                drawTextLimited(canvas,textPaint, liunianTextX, x, star.getName(), 2);

                x = x - gongNameFontSize - 10;
            }
        }


        // 画天干地支
        String tianGanName = resources.getStringArray(R.array.oms_mmc_tian_gan)[gongData.getTiangan()];
        // The stem and branch indexes select entries from the resource arrays and must lie within
        // them. The two names are joined and drawn one character per row, one star-font size left
        // of textStartX and starting two font sizes above gridEndY.
        String diZhiName = resources.getStringArray(R.array.oms_mmc_di_zhi)[gongData.getDizhi()];
        String gd = tianGanName + diZhiName;
        int x2 = zhuXingFontSize;
        int y2 = gridEndY - 2 * x2;

        Paint paint = createPaint(x2, tianGanColor);
        drawCharByChar(canvas, gd, textStartX - x2, y2, paint);

        //画长生
        String changsheng = gongData.getChangsheng().getName();
        // textPaint still carries the last colour used above, so it is reset before the growth
        // stage (长生) is drawn two font sizes left and one row higher.
        textPaint.setColor(changShengColor);
        drawText(canvas, textPaint, textStartX - x2 * 2, y2 - x2, changsheng);
    }

    /**
     * Draws one star as a vertical stack: its name cut to two characters, then its brightness if
     * present, then four transformation (四化) slots in the order natal, decade, year, month.
     */
    @Override
    public void drawStarName(Canvas canvas, Star star, int starX, int starY, Paint paint) {

        String name = star.getName();
        int length = name.length();
        if (length > 2) {
            name = name.substring(0, 2);
        }
        drawCharByChar(canvas, name, starX, starY, paint);
        // Starts the row below the name; a 2-character name with font 20 and divider d gives y =
        // starY + 40 + d.
        int y = starY + zhuXingFontSize * name.length() + (dividerDp3);


        String wd = null;
        // A brightness of -1 means none; the row is drawn, and y advances, only when a non-empty
        // brightness name exists.
        if (star.getWangdu() != -1) {
            wd = star.getWangduName();
        }
        Paint paint2;
        if (!CommonUtils.isEmpty(wd)) {
            paint2 = createPaint(zhuXingFontSize, wangDuColor);
            drawText(canvas, paint2, starX, y, wd);
            y += zhuXingFontSize + (dividerDp3);
        }

        // 本命四化
        wd = getLastCharOfName(star.getHuaxing());
        if (!CommonUtils.isEmpty(wd)) {
            drawHighlightedText(canvas, wd, siHuaBGColor, starX, y);
        }
        // Advances even when the natal transformation is empty, so that every slot keeps a fixed
        // offset: decade at +1 row, year at +2 rows and month at +3 rows past the natal slot.
        y += zhuXingFontSize + (dividerDp3);

        // 大限四化
        String key = "sihua" + star.getId();
        Star daXianStar = liuRiComponent.getDaXianStarValue(key);
        if (daXianStar != null) {
            wd = getLastCharOfName(daXianStar.getHuaxing());
            if (!CommonUtils.isEmpty(wd)) {
                drawHighlightedText(canvas, wd, daYunColor, starX, y);
            }
        }
        y += zhuXingFontSize + (dividerDp3);

        // 流年四化
        Star liuNianStar = liuRiComponent.getLiuNianStarValue(key);
        if (liuNianStar != null) {
            wd = getLastCharOfName(liuNianStar.getHuaxing());
            if (!CommonUtils.isEmpty(wd)) {
                drawHighlightedText(canvas, wd, liuNianColor, starX, y);
            }
        }
        y += zhuXingFontSize + (dividerDp3);

        // 流月四化
        Star liuYueStar = liuRiComponent.getLiuYueStarValue(key);
        if (liuYueStar != null) {
            wd = getLastCharOfName(liuYueStar.getHuaxing());
            if (!CommonUtils.isEmpty(wd)) {
                drawHighlightedText(canvas, wd, darkBlueColor, starX, y);
            }
        }
    }

    @Override
    public void setMingPan(MingPanComponent mingPan) {
        super.setMingPan(mingPan);
        // A null chart still redraws, but it keeps the previously cached liuRiComponent and decade
        // arrays.
        if (mingPan == null) {
            invalidate();
            return;
        }
        if (mingPan instanceof MingPanLiuRiComponent) {
            liuRiComponent = (MingPanLiuRiComponent) mingPan;
            daYunCalculator = new DaYunCalculator(mingPan.getLunar(), mingPan.getGender());
            // Age is derived from the contact's lunar birth year and the chart's lunar year.
            age = MingGongFactory.getAge(ContactLunarUtils.getLunar(person).getLunarYear(), mingPan.getLunarYear());

            //用来算天干的十神
            int cyclicalDay = mingPan.getLunar().getCyclicalDay();
            // The day stem index (0–9) is the cyclical day modulo 10; each decade's stem is taken
            // the same way from its cyclical year, and the pair selects the ten-god name.
            int riGan = cyclicalDay % 10;

            //大运开始的年份
            int[] daYunCyclicaYears = daYunCalculator.getDaYunCyclicaYears();
            daYunShiShen = new String[daYunCyclicaYears.length];
            daYunGanZhi = new String[daYunCyclicaYears.length];
            for (int i = 0; i < daYunShiShen.length; i++) {
                int nianGan = daYunCyclicaYears[i] % 10;
                daYunShiShen[i] = ShiShenTable.getShiShen(resources, riGan, nianGan);
                daYunGanZhi[i] = Lunar.getCyclicalString(context, daYunCyclicaYears[i]);
            }
            // Turns off minor-limit (小限) drawing for this view before the redraw.
            setDrawXiaoxian(false);
            invalidate();
        }
    }

    @Override
    public void setXianTianColor(int xianTianColor) {
        super.setXianTianColor(xianTianColor);
        siHuaBGColor = xianTianColor;
        gongNameBGColor = xianTianColor;
    }


    @Override
    public void drawDetailText(Canvas canvas, int left, int top, int right, int bottom) {
        Resources resources = context.getResources();
        final int boShiColor = this.boShiColor;

        final int zhuXingFontSize = this.zhuXingFontSize;
        final int zhuXingTopColor = this.zhuXingTopColor;
        final int zhuXingMiddleColor = this.zhuXingMiddleColor;

        final int changShengColor = this.changShengColor;

        final int zhuXingLowColor = this.zhuXingLowColor;

        final int tianGanColor = this.tianGanColor;
        final int wangDuColor = this.wangDuColor;

        final int gongWidth = this.gongWidth, gongHeight = this.gongHeight;

        Point gongPoint = getGongPoint(-1);
        // The four edge arguments arrive as insets and become absolute bounds. Example: cell
        // (1,1), gongWidth 200 and insets of 10 give left 210 and right 590.
        left = gongPoint.x * gongWidth + left;
        top = gongPoint.y * gongHeight + top;


        right = gongPoint.x * gongWidth + gongWidth * 2 - right;
        bottom = gongPoint.y * gongHeight + gongHeight * 2 - bottom;


        final int margin = (int) this.resources.getDimension(R.dimen.elrevan_plug_liuri_center_detail_font_margin);
        final int fontSize = (int) resources.getDimension(R.dimen.elrevan_plug_liuri_detail_fontsize);
        final int shishenFontSize = (int) resources.getDimension(R.dimen.elrevan_plug_mingpan_shishen_fontsize);

        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setAntiAlias(true);
        paint.setTextSize(fontSize);

        ContactLunarUtils.getCalendar(person);
        Lunar lunarC = ContactLunarUtils.getLunar(person);
        // Pillars come from two sources: baZiChart for the left box and the contact's lunar date
        // for the right; both hour pillars use the same cyclical hour.
        String barthSolar = Lunar.getCyclicalString(context, baZiChart.getCyclicalYear());
        String barthSolarMonth = Lunar.getCyclicalString(context, baZiChart.getCyclicalMonth());
        String barthSolarDay = Lunar.getCyclicalString(context, baZiChart.getCyclicalDay());
        String barthSolarTime = Lunar.getCyclicalString(context, Lunar.getCyclicalTime(lunarC, ContactLunarUtils.getLunarTime(person)));

        String lunarYear = Lunar.getCyclicalString(context, lunarC.getCyclicalYear());
        String lunarMonth = Lunar.getCyclicalString(context, lunarC.getCyclicalMonth());
        String lunarDay = Lunar.getCyclicalString(context, lunarC.getCyclicalDay());
        String lunarTime = Lunar.getCyclicalString(context, Lunar.getCyclicalTime(lunarC, ContactLunarUtils.getLunarTime(person)));

        String gender = resources.getString(person.getGender() == 1 ? R.string.elrevan_plug_gender_male : R.string.elrevan_plug_gender_female);
        String gender_zhishi = mingPan.getYingyan() + gender;

        String mingpan_detail_name = resources.getString(R.string.elrevan_plug_mingpan_detail_name);
        String name = person.getName();
        String mingpan_detail_age = resources.getString(R.string.elrevan_plug_mingpan_detail_age);
        String animal = Lunar.getAnimal(context, lunarC.getAnimal());
        String mingpan_detail_animal = resources.getString(R.string.elrevan_plug_mingpan_detail_animal, animal);
        String timeStr = ContactLunarUtils.getBirthdaySolarString(context, person);
        String lunarHuiStr = ContactLunarUtils.getBirthdayLunarString(context, person);
        String jieqi = resources.getString(R.string.elrevan_plug_mingpan_detail_bulunjieqi);
        String jieqisizhu = resources.getString(R.string.elrevan_plug_mingpan_detail_jieqisizhu);
        String bazi0 = resources.getString(R.string.elrevan_plug_mingpan_detail_bazi0);
        // Each pillar string is split by position: character 0 (the stem) fills the stems row and
        // character 1 (the branch) fills the branches row. Every pillar string must have at least
        // two characters.
        String bazi1_fen = resources.getString(R.string.elrevan_plug_mingpan_detail_bazi1,
                String.valueOf(barthSolar.charAt(0)),
                String.valueOf(barthSolarMonth.charAt(0)),
                String.valueOf(barthSolarDay.charAt(0)),
                String.valueOf(barthSolarTime.charAt(0))
        );
        String bazi1_di = resources.getString(R.string.elrevan_plug_mingpan_detail_bazi1,
                String.valueOf(barthSolar.charAt(1)),
                String.valueOf(barthSolarMonth.charAt(1)),
                String.valueOf(barthSolarDay.charAt(1)),
                String.valueOf(barthSolarTime.charAt(1))
        );

        String bazi1_fen2 = resources.getString(R.string.elrevan_plug_mingpan_detail_bazi1,
                String.valueOf(lunarYear.charAt(0)),
                String.valueOf(lunarMonth.charAt(0)),
                String.valueOf(lunarDay.charAt(0)),
                String.valueOf(lunarTime.charAt(0))
        );
        String bazi1_di2 = resources.getString(R.string.elrevan_plug_mingpan_detail_bazi1,
                String.valueOf(lunarYear.charAt(1)),
                String.valueOf(lunarMonth.charAt(1)),
                String.valueOf(lunarDay.charAt(1)),
                String.valueOf(lunarTime.charAt(1))
        );

        String panlei_tag = resources.getString(R.string.elrevan_plug_mingpan_detail_panlei_tag);
        String panlei_liuyue = resources.getString(R.string.elrevan_plug_mingpan_detail_panlei_liuyue);
        String mingju_tag = resources.getString(R.string.elrevan_plug_mingpan_detail_mingju_tag);
        String mingju = mingPan.getWuxing();
        String[] zhi = resources.getStringArray(R.array.oms_mmc_di_zhi);
        int indexMingGong = mingPan.getIndexMingGong();
        // The Ming, body and DouJun indexes are used directly as positions in the branch array.
        String mingPan_minggong_in = resources.getString(R.string.elrevan_plug_mingpan_detail_minggong_in, zhi[indexMingGong]);
        int indexShengong = mingPan.getIndexShengGong();
        String mingPan_shengong_in = resources.getString(R.string.elrevan_plug_mingpan_detail_shenggong_in, zhi[indexShengong]);
        String mingPan_mingzhu_tag = resources.getString(R.string.elrevan_plug_mingpan_detail_mingzhu_tag);
        String mingPan_mingzhu = mingPan.getMingZhu();
        String mingPan_shengzhu_tag = resources.getString(R.string.elrevan_plug_mingpan_detail_shengzhu_tag);
        String mingPan_shengzhu = mingPan.getShengZhu();
        String ziniandoujun = resources.getString(R.string.elrevan_plug_mingpan_detail_ziniandoujun);
        String ziniandoujun_name = zhi[mingPan.getZiNianDouJun()];
        String liuniandoujun = resources.getString(R.string.elrevan_plug_mingpan_detail_liuniandoujun);
        String liuniandoujun_name = zhi[liuRiComponent.getLiuNianDouJun()];
        int[] daYunYears = daYunCalculator.getDaYunYears();

        String xiantian = this.resources.getString(R.string.elrevan_plug_mingpan_detail_xiantian);
        String daxian = this.resources.getString(R.string.elrevan_plug_mingpan_detail_daxian);
        String liunian = this.resources.getString(R.string.elrevan_plug_mingpan_detail_liunian);
        String liuyue = this.resources.getString(R.string.elrevan_plug_mingpan_detail_liuyue);

        // The left column starts at left and the right column at one cell width plus three star
        // fonts; the lines in both columns step down fontSize + margin.
        int x = left;
        int x2 = left + gongWidth + zhuXingFontSize * 3;
        int x2wid = fontSize * 3;
        int y = top + borderFontSize;

        // In share mode, the name, age, gender and birth-date lines are skipped and the chart-type
        // line moves up to the first row.
        if (!shareStatus) {
            drawTextWithColor(canvas, mingpan_detail_name, -1, paint, x, y);
            x += paint.measureText(mingpan_detail_name);

            drawTextWithColor(canvas, name, zhuXingMiddleColor, paint, x, y);
            x = left;

            y += fontSize + margin;
            drawTextWithColor(canvas, mingpan_detail_age, -1, paint, x, y);
            x += paint.measureText(mingpan_detail_age);

            drawTextWithColor(canvas, String.valueOf(age), Color.RED, paint, x, y);
            x += paint.measureText(String.valueOf(age)) + margin;

            drawTextWithColor(canvas, gender_zhishi, changShengColor, paint, x, y);
            x = left;

            y += fontSize + margin;
            drawTextWithColor(canvas, timeStr, -1, paint, x, y);
            y += fontSize + margin;
            drawTextWithColor(canvas, lunarHuiStr, -1, paint, x, y);

            // -1 marks an unset value; only the first drawing records the y of the lunar
            // birth-date line.
            if (detailStartY == -1) {
                detailStartY = y;
            }
        }

        y += fontSize + margin;
        drawTextWithColor(canvas, panlei_tag, -1, paint, x, y);
        x = (int) (x + paint.measureText(panlei_tag));
        drawTextWithColor(canvas, panlei_liuyue, boShiColor, paint, x, y);

        // The right column restarts at the panel top, beside the left column's first line.
        x = x2;
        y = top + borderFontSize;
        drawTextWithColor(canvas, mingju_tag, -1, paint, x, y);
        x += paint.measureText(mingju_tag);
        drawTextWithColor(canvas, mingju, zhuXingTopColor, paint, x, y);
        x = x2;

        y += fontSize + margin;
        drawTextWithColor(canvas, mingPan_mingzhu_tag, -1, paint, x, y);
        x += paint.measureText(mingPan_mingzhu_tag);
        drawTextWithColor(canvas, mingPan_mingzhu, zhuXingMiddleColor, paint, x, y);
        x = x2;

        y += fontSize + margin;
        drawTextWithColor(canvas, mingPan_shengzhu_tag, -1, paint, x, y);
        x += paint.measureText(mingPan_shengzhu_tag);
        drawTextWithColor(canvas, mingPan_shengzhu, zhuXingMiddleColor, paint, x, y);
        x = x2;

        y += fontSize + margin;
        drawTextWithColor(canvas, ziniandoujun, -1, paint, x, y);
        x += paint.measureText(ziniandoujun);
        drawTextWithColor(canvas, ziniandoujun_name, zhuXingMiddleColor, paint, x, y);
        x = x2;

        y += fontSize + margin;
        drawTextWithColor(canvas, liuniandoujun, -1, paint, x, y);
        x += paint.measureText(liuniandoujun);
        drawTextWithColor(canvas, liuniandoujun_name, zhuXingMiddleColor, paint, x, y);

        y = y + fontSize + margin + 10;

        Paint fontPaint = new Paint(paint);
        fontPaint.setTextSize(zhuXingFontSize);
        // Splits the panel into two halves of equal width; each half gets a white box with a
        // border, sized from the width of the bazi0 text plus 5 px padding and centred in its
        // half.
        int xfontWidth = (right - left) / 2;
        // 标题背景色和边框线
        int jieqiWidth = (int) fontPaint.measureText(bazi0);
        int jieqiHeight = (int) fontPaint.measureText(jieqi) + 9;
        int jieqiPaiX = 3 + 2;
        Paint bgPaint = new Paint(fontPaint);
        bgPaint.setColor(Color.WHITE);
        bgPaint.setStyle(Paint.Style.FILL);
        Paint jieqiBorder = new Paint(fontPaint);
        jieqiBorder.setColor(zhuXingLowColor);
        jieqiBorder.setStyle(Paint.Style.STROKE);
        int jieqiX = (xfontWidth - jieqiWidth) / 2 + left;
        int jieqiY = y;
        Rect rect = new Rect(jieqiX - jieqiPaiX, jieqiY - jieqiPaiX, jieqiX + jieqiWidth + jieqiPaiX, jieqiY + jieqiHeight + jieqiPaiX);
        canvas.drawRect(rect, bgPaint);
        canvas.drawRect(rect, jieqiBorder);

        // Moves the same rectangle into the right half and recomputes its right edge, giving the
        // second box the same size.
        rect.left = rect.left + xfontWidth;
        rect.right = rect.left + jieqiWidth + (jieqiPaiX * 2);
        canvas.drawRect(rect, bgPaint);
        canvas.drawRect(rect, jieqiBorder);

        int jieqiX2 = (xfontWidth - (int) fontPaint.measureText(jieqi)) / 2 + left;
        int jieqiY2 = y;
        drawTextWithColor(canvas, jieqi, zhuXingTopColor, fontPaint, jieqiX2, jieqiY2);

        drawTextWithColor(canvas, jieqisizhu, zhuXingMiddleColor, fontPaint, jieqiX2 + xfontWidth, jieqiY2);
        // The rows below the box tops step down one text size plus 3 px: headers, the bazi0 row,
        // stems, then branches.
        y = (int) (y + (fontPaint.getTextSize() + 3));

        int x3 = (xfontWidth - (int) fontPaint.measureText(bazi0)) / 2 + left;
        drawTextWithColor(canvas, bazi0, -1, fontPaint, x3, y);
        x3 += xfontWidth;
        drawTextWithColor(canvas, bazi0, -1, fontPaint, x3, y);
        y = (int) (y + (fontPaint.getTextSize() + 3));

        x3 = (xfontWidth - (int) fontPaint.measureText(bazi0)) / 2 + left;
        drawTextWithColor(canvas, bazi1_fen, tianGanColor, fontPaint, x3, y);
        x3 += xfontWidth;
        drawTextWithColor(canvas, bazi1_fen2, tianGanColor, fontPaint, x3, y);
        y = (int) (y + (fontPaint.getTextSize() + 3));

        x3 = (xfontWidth - (int) fontPaint.measureText(bazi0)) / 2 + left;
        drawTextWithColor(canvas, bazi1_di, tianGanColor, fontPaint, x3, y);
        x3 += xfontWidth;
        drawTextWithColor(canvas, bazi1_di2, tianGanColor, fontPaint, x3, y);

        // 流月、流年、大限、先天的颜色图例
        x2 = right - x2wid - 5;
        y = y + fontSize * 2;
        int tagTop = y;

        Paint tagPaint = createPaint(fontSize, zhuXingLowColor);

        drawTagBox(canvas, liuyue, x2, y, tagPaint, darkBlueColor);
        y = y + fontSize + fontSize / 2;
        drawTagBox(canvas, liunian, x2, y, tagPaint, liuNianColor);
        y = y + fontSize + fontSize / 2;
        drawTagBox(canvas, daxian, x2, y, tagPaint, daYunColor);
        y = y + fontSize + fontSize / 2;
        drawTagBox(canvas, xiantian, x2, y, tagPaint, xianTianColor);

        // 大运十神、干支及起运年份，与图例纵向对齐
        int tagHeight = y - tagTop;
        int shishenGap = shishenFontSize / 2;
        int shishenLine = shishenFontSize + shishenGap;
        int ganZhiHeight = shishenFontSize * 2;
        y = y - (tagHeight - (shishenLine * 2 + ganZhiHeight + shishenGap)) / 2 - tagHeight / 2 - borderFontSize;

        Paint shishenPaint = new Paint(paint);
        shishenPaint.setTextSize(shishenFontSize);
        // Column spacing comes from the first entry's width, so all three arrays must be
        // non-empty. Each ten-god name is shifted so that its centre sits over the centre of the
        // year text below.
        float shishenWidth = shishenPaint.measureText(daYunShiShen[0]);
        float yearWidth = shishenPaint.measureText(String.valueOf(daYunYears[0]));
        shishenPaint.measureText(daYunGanZhi[0]);
        float halfYearWidth = yearWidth / 2.0F;
        x = (int) (halfYearWidth - shishenWidth / 2.0F) + left;
        for (int i = 0; i < daYunShiShen.length; i++) {
            drawText(canvas, shishenPaint, x, y, daYunShiShen[i]);
            x = (int) (x + (shishenGap + shishenWidth));
        }

        float gap = shishenGap;
        y = y + shishenLine;
        shishenPaint.setColor(zhuXingTopColor);
        // The stem-branch text is drawn one character per row, in columns that use the same step
        // as the ten-god row.
        x = left + (int) (halfYearWidth - gap);
        for (int i = 0; i < daYunGanZhi.length; i++) {
            drawCharByChar(canvas, daYunGanZhi[i], x, y, shishenPaint);
            x = (int) (x + (shishenWidth + gap));
        }

        // The start years go below the two-character stem-branch block, starting at the panel's
        // left edge with the same column step.
        y = y + (ganZhiHeight + shishenGap);
        shishenPaint.setColor(wangDuColor);
        x = left;
        for (int i = 0; i < daYunYears.length; i++) {
            drawText(canvas, shishenPaint, x, y, String.valueOf(daYunYears[i]));
            x = (int) (x + (shishenWidth + gap));
        }

        Drawable shareLogoDrawable = this.shareLogoDrawable;
        // Draws the share logo only when a drawable is set. Example: bottom 800 and a 60 px logo
        // give logoTop 740, so 1540 is passed together with the view width.
        if (shareLogoDrawable != null) {
            int logoTop = bottom - shareLogoDrawable.getIntrinsicHeight();
            drawMingOtherLogo(canvas, getWidth(), logoTop * 2 + this.shareLogoDrawable.getIntrinsicHeight());
        }
    }
}
