/*
 * Draws the annual-flow chart over the twelve-palace grid, on top of the base adapter's sizes,
 * colors, paints and text helpers. setMingPan caches the annual component, builds the decade data
 * from the chart's lunar date and gender, and fills the per-decade label arrays before it asks for
 * a redraw. The three drawing overrides read that cached state, so setMingPan must have run with
 * an annual component before any palace or center text is drawn. Each palace shows three layers
 * (natal, decade and flow year) in their own colors. The center block shows personal details, two
 * pillar tables, the decade list and a color legend.
 */
package oms.mmc.fortunetelling.independent.elrevan.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.Calendar;
import java.util.List;

import oms.mmc.fortunetelling.R;
import oms.mmc.fortunetelling.independent.elrevan.data.GongData;
import oms.mmc.fortunetelling.independent.elrevan.data.MingGongFactory;
import oms.mmc.fortunetelling.independent.elrevan.data.MingPan;
import oms.mmc.fortunetelling.independent.elrevan.data.MingPanComponent;
import oms.mmc.fortunetelling.independent.elrevan.data.MingPanLiuNianComponent;
import oms.mmc.fortunetelling.independent.elrevan.data.Star;
import oms.mmc.fortunetelling.independent.elrevan.provider.Person;
import oms.mmc.numerology.DaYun;
import oms.mmc.numerology.Lunar;
import oms.mmc.numerology.ShiShen;
import oms.mmc.util.Util;

/**
 * 流年命盘adapter
 */
public class LiuNianMingPanAdapter extends BaseMingPanAdapter {

    /**
     * The chart cast to its annual type; it supplies the decade and flow-year stars, palace data,
     * the annual life palace and the annual dou jun branch used by every drawing method.
     */
    private MingPanLiuNianComponent mLiuNianPan;
    /**
     * Built in setMingPan from the chart's lunar date and gender; its years and cyclical years
     * fill the decade rows of the center block.
     */
    private DaYun mDaYun;
    /**
     * One label per decade cyclical year, at the same index as getDaYunCyclicaYears; the center
     * block measures element 0, so at least one decade is expected.
     */
    private String[] mShiShen;
    /**
     * Cyclical-year labels parallel to mShiShen, drawn vertically under each shi shen label in the
     * center block.
     */
    private String[] mCylicalYears;

    public LiuNianMingPanAdapter(Context context, View hostView, MingPan mingPan, Person person) {
        super(context, hostView, mingPan, person);
        // Passes the inherited natal color back through the override, so the four-transformation
        // and palace-name backgrounds start out equal to it.
        setXianTianColor(xianTianColor);
    }

    @Override
    public void setXianTianColor(int xianTianColor) {
        // The natal color is reused as the background of the natal transformation marks and the
        // natal palace-name tag, so changing it recolors all three together.
        super.setXianTianColor(xianTianColor);
        siHuaBGColor = xianTianColor;
        gongNameBGColor = xianTianColor;
    }

    @Override
    public int getHeight(int heightMeasureSpec) {
        // Ten font rows per palace, four palaces high, plus two extra rows; with a star font of 20
        // this gives 800 + 40 = 840.
        return zhuXingFontSize * 10 * 4 + (zhuXingFontSize * 2);
    }

    @Override
    public int getWidth(int widthMeasureSpec) {
        // Eleven font widths per palace, four palaces wide; a star font of 20 gives 880.
        return zhuXingFontSize * 11 * 4;
    }

    @Override
    public void setMingPan(MingPanComponent mingPan) {
        super.setMingPan(mingPan);
        if (mingPan != null) {
            // Only an annual component is cached; the lines that follow read mLiuNianPan for the
            // flow year.
            if (mingPan instanceof MingPanLiuNianComponent) {
                mLiuNianPan = (MingPanLiuNianComponent) mingPan;
            }
            mDaYun = new DaYun(mingPan.getLunar(), mingPan.getGender());
            // The age counts the birth year as 1: a flow year 30 after the solar birth year gives
            // 31.
            mAge = mLiuNianPan.getLiuNianYear() - mingPan.getLunar().getSolarYear() + 1;
            // The day pillar's cyclical index mod 10 picks its place among the ten stems, and each
            // decade year is reduced the same way on the next lines.
            int rizhu = mingPan.getLunar().getCyclicalDay() % 10;
            int[] dayunyearcyclica = mDaYun.getDaYunCyclicaYears();
            mShiShen = new String[dayunyearcyclica.length];
            mCylicalYears = new String[dayunyearcyclica.length];
            for (int i = 0; i < mShiShen.length; i++) {
                // The shi shen label comes from the relation between the day stem and this decade
                // year's stem; the cyclical label comes from the full index.
                mShiShen[i] = ShiShen.getShiShen(mRes, rizhu, dayunyearcyclica[i] % 10);
                mCylicalYears[i] = Lunar.getCyclicalString(mContext, dayunyearcyclica[i]);
            }
            // Both branches invalidate, so clearing the chart with null also triggers a redraw.
            invalidate();
        } else {
            invalidate();
        }
    }

    @Override
    protected void drawTopXingDiText(Canvas canvas, Star star, int x, int y, Paint p) {
        String str = star.getName();
        // Star names are cut to at most two characters so the vertical column keeps a fixed
        // height.
        str = str.substring(0, str.length() > 2 ? 2 : str.length());
        drawVerticalText(canvas, str, x, y, p);
        // Moves down by one font height per character actually drawn.
        y += (zhuXingFontSize * str.length());// 长度根据字符串的长度来确定
        str = null;
        // A brightness value of -1 means the star has none, so str stays null and the brightness
        // step is skipped.
        if (star.getWangdu() != -1) {// it has wangdu
            str = star.getWangduName();
        }
        if (!Util.isEmpty(str)) {// 显示亮度
            Paint _paint = getTextPaint(zhuXingFontSize, wangDuColor);
            drawCorrecttText(canvas, _paint, x, y, str);
            y += zhuXingFontSize;
        }

        // Three mark rows follow: natal, decade and flow year. y advances after each row even when
        // nothing is drawn, so each layer sits on the same row in every column.
        str = getHuaXingString(star.getHuaxing());//本命化星
        if (!Util.isEmpty(str)) {// 显示化星
            drawHuaXing(canvas, str, siHuaBGColor, x, y);

        }
        y += zhuXingFontSize;// 一个化星字体高度距离

        // Decade and flow-year transformations are looked up by the key "sihua" plus the star id;
        // a missing entry simply leaves that row empty.
        String star_id = "sihua" + star.getId();
        Star temp = mLiuNianPan.getDaXianStarValue(star_id);
        if (temp != null) {
            Star dayunhuaxing = temp.getHuaxing();
            str = getHuaXingString(dayunhuaxing);//大限化星
            if (!Util.isEmpty(str)) {// 显示大限化星
                drawHuaXing(canvas, str, daYunColor, x, y);
            }
        }
        y += zhuXingFontSize;// 一个化星字体高度距离
        temp = mLiuNianPan.getLiuNianStarValue(star_id);
        if (temp != null) {
            Star liuhuaxing = temp.getHuaxing();
            str = getHuaXingString(liuhuaxing);//流年化星
            if (!Util.isEmpty(str)) {// 显示流年化星
                drawHuaXing(canvas, str, liuNianColor, x, y);
            }
        }
        y += zhuXingFontSize;// 一个化星字体高度距离
    }

    @Override
    protected void drawBottomText(Canvas canvas, int x, int y, int padding_left, int padding_top, int padding_right,
                                  int padding_bottom, int width, int height, int position, GongData gongdata) {
        // Turns the palace cell and its padding into inner left, right, top and bottom edges;
        // later rows are stacked upward from bottom_y.
        int right_x = x + width - padding_right;
        int bottom_y = y + height - padding_bottom;
        x = x + padding_left;
        int top_y = y + padding_top;
        Paint p = getTextPaint(zhuXingFontSize, boShiColor);
        int tempX = 0;
        int tempY = 0;
        // Three minor-star rows go upward from the bottom: tai sui lowest, then the flow-year
        // star, then bo shi above it.
        tempY = bottom_y - zhuXingFontSize;//第一排柱星

        String str = gongdata.getTaisui().getName();
        tempX = x;
        drawCorrecttText(canvas, p, tempX, tempY, str, 2);
        tempY -= zhuXingFontSize;//第二排柱星
        str = gongdata.getLiunian().getName();
        tempX = x;
        drawCorrecttText(canvas, p, tempX, tempY, str, 2);
        tempY -= zhuXingFontSize;//第三排柱星
        str = gongdata.getBoshi().getName();// 博士星
        tempX = x;
        drawCorrecttText(canvas, p, tempX, tempY, str, 2);

        // After a 10 px gap, the decade palace's stars and then the flow-year palace's stars stack
        // further upward in the same column. Each star takes one row, so a long list rises toward
        // the top of the cell.
        tempY = tempY - 10;
        GongData dayungong = mLiuNianPan.getDaXianGongData(position);
        List<Star> list = dayungong.getStars();
        if (!list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                Star star = list.get(i);
                tempY -= zhuXingFontSize;
                p.setColor(daYunColor);
                drawCorrecttText(canvas, p, x, tempY, star.getName(), 2);
            }
        }
        GongData liuniangong = mLiuNianPan.getLiuNianGongData(position);
        list = liuniangong.getStars();
        if (!list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                Star star = list.get(i);
                tempY -= zhuXingFontSize;
                p.setColor(liuNianColor);
                drawCorrecttText(canvas, p, x, tempY, star.getName(), 2);
            }
        }

        // The palace-name tags use their own fill paint so their color is not affected by the
        // minor-star paint recolored above.
        Paint gongp = getTextPaint(gongNameFontSize, gongNameColor);
        gongp.setStyle(Paint.Style.FILL);
        // The body palace is labelled with the first character of the body-palace string plus the
        // first character of its own name; other palaces show their name cut to two characters.
        if (mMingPan.getIndexShengGong() == position) {// 身宫单独设置为身
            String shenggang = mContext.getString(R.string.elrevan_plug_sheng_gong);
            str = String.valueOf(shenggang.charAt(0)) + String.valueOf(gongdata.getMinggong().charAt(0));
        } else {
            str = gongdata.getMinggong();
            str = str.length() > 2 ? str.substring(0, 2) : str;
        }

        // The tag block is treated as three name characters plus three star widths wide, and tempX
        // centers that width in the cell.
        int temp_len = gongNameFontSize * 3 + ((zhuXingFontSize) * 3);
        tempX = x + (width / 2) - (temp_len / 2);
        tempY = bottom_y - gongNameFontSize;
        // Three tags stack upward, each gongNameFontSize + 10 above the last: natal name on its
        // background color, then the decade palace name, then the flow-year palace name.
        drawRoundRectText(canvas, gongp, gongNameBGColor, str, tempX, tempY, 3);
        str = dayungong.getMinggong();
        tempY = tempY - gongNameFontSize - 10;
        drawRoundRectText(canvas, gongp, daYunColor, str, tempX, tempY, 3);
        str = liuniangong.getMinggong();
        tempY = tempY - gongNameFontSize - 10;
        drawRoundRectText(canvas, gongp, liuNianColor, str, tempX, tempY, 3);

        // 流年年
        p.setColor(liuNianColor);
        // The year, month and age-range texts form a column just right of the tags, on the
        // flow-year, decade and natal tag rows in that order.
        tempX = tempX + (gongNameFontSize * 3) + 10;
        int liunian_dizhi = liuniangong.getDizhi();
        int liunian_minggong = mLiuNianPan.getLiuNianMingGong();
        // The year shown is the flow year plus getAbsPostion, with 12, of this palace's branch
        // minus the annual life palace; this spreads consecutive years around the twelve palaces.
        int liunian_year = MingGongFactory.getAbsPostion(liunian_dizhi - liunian_minggong, 12) + mLiuNianPan.getLiuNianYear();
        drawCorrecttText(canvas, p, tempX, tempY, String.valueOf(liunian_year));
        // 流年月

        p.setColor(daYunColor);
        // One row lower, the lunar month name comes from the branch's distance from the annual dou
        // jun; the result indexes the lunar-month array, so it must fall inside it.
        tempY = tempY + gongNameFontSize + 10;
        int liuniandoujun = mLiuNianPan.getLiuNianDouJun();
        int liuyue = MingGongFactory.getAbsPostion(liunian_dizhi - liuniandoujun, 12);
        String lm = mRes.getStringArray(R.array.oms_mmc_lunar_month)[liuyue];
        drawCorrecttText(canvas, p, tempX, tempY, lm);

        // 大限年龄
        Paint daXianp = getTextPaint(daXianFontSize, daXianColor);
        // getDaxian holds a start and end age, for example {12, 21}, which is drawn as "12-21".
        int[] dx = gongdata.getDaxian();
        String daXian = new StringBuilder().append(dx[0]).append("-").append(dx[1]).toString();
        tempY = tempY + gongNameFontSize + 10;
        drawCorrecttText(canvas, daXianp, tempX, tempY, daXian);

        // 天干地支
        tempX = right_x - zhuXingFontSize;
        tempY = bottom_y - zhuXingFontSize * 2;
        Paint tdp = getTextPaint(zhuXingFontSize, tianGanColor);
        String gan = mRes.getStringArray(R.array.oms_mmc_tian_gan)[gongdata.getTiangan()];
        String zhi = mRes.getStringArray(R.array.oms_mmc_di_zhi)[gongdata.getDizhi()];
        String td = gan + zhi;
        drawVerticalText(canvas, td, tempX, tempY, tdp);

        // 长生十二神
        tempX = right_x - zhuXingFontSize * 2;
        tempY -= zhuXingFontSize;
        String changsheng = gongdata.getChangsheng().getName();
        p.setColor(changShengColor);
        drawCorrecttText(canvas, p, tempX, tempY, changsheng);
    }

    @Override
    protected void drawSimpleCenterText(Canvas canvas, int padding_left, int padding_top, int padding_right,
                                        int padding_bottom) {

        // The palette fields are copied into locals named after the colors they are used for in
        // this block.
        Resources res = mContext.getResources();
        int green = boShiColor;
        int red = zhuXingTopColor;
        int purple = zhuXingMiddleColor;
        int blue = changShengColor;
        int grey = zhuXingLowColor;
        int deepblue = tianGanColor;
        int black = wangDuColor;
        int gongNameColor = this.gongNameColor;

        // getGongPoint(-1) gives the grid cell of the center; the block spans two palace widths
        // and two palace heights from that cell, inside the padding.
        Point point = getGongPoint(-1);
        int x = padding_left + (point.x * mPlaceWidth);
        int y = padding_top + (point.y * mPlaceHeight);
        int right_x = padding_left + (point.x * mPlaceWidth) + (mPlaceWidth * 2) - padding_right;
        int bottom_y = padding_top + (point.y * mPlaceHeight) + (mPlaceHeight * 2) - padding_bottom;
        int padding = (int) mRes.getDimension(R.dimen.elrevan_plug_mingpan_center_detail_font_margin);
        int fontsize = (int) res.getDimension(R.dimen.elrevan_plug_mingpan_detail_fontsize);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(fontsize);

        Calendar cal = person.getCalendar();
        Lunar lunar = person.getLunar();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        String shichen = Lunar.getLunarTimeString(mContext, person.getTime(), true);
        String naying = Lunar.getNaYingWuXing(mContext, lunar.getNaYinWuXing());
        // The first pillar set comes from mQianKun and the second from the person's lunar date;
        // both hour pillars come from the same getCyclicalTime call.
        String y1 = Lunar.getCyclicalString(mContext, mQianKun.getCyclicalYear());
        String m1 = Lunar.getCyclicalString(mContext, mQianKun.getCyclicalMonth());
        String d1 = Lunar.getCyclicalString(mContext, mQianKun.getCyclicalDay());
        String h1 = Lunar.getCyclicalString(mContext, Lunar.getCyclicalTime(mContext, lunar, person.getTime()));

        String y2 = Lunar.getCyclicalString(mContext, lunar.getCyclicalYear());
        String m2 = Lunar.getCyclicalString(mContext, lunar.getCyclicalMonth());
        String d2 = Lunar.getCyclicalString(mContext, lunar.getCyclicalDay());
        String h2 = Lunar.getCyclicalString(mContext, Lunar.getCyclicalTime(mContext, lunar, person.getTime()));
        String gender = res.getString(
                person.getGender() == 1 ? R.string.elrevan_plug_gender_male : R.string.elrevan_plug_gender_female);
        String yingyan = mMingPan.getYingyan() + gender;


        String name_tag = res.getString(R.string.elrevan_plug_mingpan_detail_name);
        String name = person.getName();
        String ageStr = res.getString(R.string.elrevan_plug_mingpan_detail_age);
        String sxStr = res.getString(R.string.elrevan_plug_mingpan_detail_animal, Lunar.getAnimal(mContext, lunar.getAnimal()));


        String calendar = res.getString(R.string.elrevan_plug_mingpan_detail_calendar, year, month, day, shichen);
        String lunarStr = res.getString(R.string.elrevan_plug_mingpan_detail_lunar, Lunar.getLunarDateString(mContext, person.getLunar()), shichen);
        String bulunjieqi = res.getString(R.string.elrevan_plug_mingpan_detail_bulunjieqi);
        String jieqisizhu = res.getString(R.string.elrevan_plug_mingpan_detail_jieqisizhu);
        String date = res.getString(R.string.elrevan_plug_mingpan_detail_bazi0);
        // Each pillar string is split by character: character 0 of the four pillars forms one row
        // and character 1 forms the next, so every pillar string needs at least two characters.
        String bulunjieqi1 = res.getString(R.string.elrevan_plug_mingpan_detail_bazi1, String.valueOf(y1.charAt(0)), String.valueOf(m1.charAt(0)), String.valueOf(d1.charAt(0)), String.valueOf(h1.charAt(0)));
        String bulunjieqi2 = res.getString(R.string.elrevan_plug_mingpan_detail_bazi1, String.valueOf(y1.charAt(1)), String.valueOf(m1.charAt(1)), String.valueOf(d1.charAt(1)), String.valueOf(h1.charAt(1)));
        String jieqisizhu1 = res.getString(R.string.elrevan_plug_mingpan_detail_bazi1, String.valueOf(y2.charAt(0)), String.valueOf(m2.charAt(0)), String.valueOf(d2.charAt(0)), String.valueOf(h2.charAt(0)));
        String jieqisizhu2 = res.getString(R.string.elrevan_plug_mingpan_detail_bazi1, String.valueOf(y2.charAt(1)), String.valueOf(m2.charAt(1)), String.valueOf(d2.charAt(1)), String.valueOf(h2.charAt(1)));

        String panlei_tag = res.getString(R.string.elrevan_plug_mingpan_detail_panlei_tag);
        String panlei = res.getString(R.string.elrevan_plug_mingpan_detail_panlei_liunian);
        String mingju_tag = res.getString(R.string.elrevan_plug_mingpan_detail_mingju_tag);
        String mingju = mMingPan.getWuxing();

        String[] dizhi = res.getStringArray(R.array.oms_mmc_di_zhi);
        // The life and body palace indexes, like the two dou jun values below, index the
        // earthly-branch array directly.
        String mingong_tag = res.getString(R.string.elrevan_plug_mingpan_detail_minggong_in, dizhi[mMingPan.getIndexMingGong()]);
        String shengong_tag = res.getString(R.string.elrevan_plug_mingpan_detail_shenggong_in, dizhi[mMingPan.getIndexShengGong()]);

        String mingzhu_tag = res.getString(R.string.elrevan_plug_mingpan_detail_mingzhu_tag);
        String mingzhu = mMingPan.getMingZhu();
        String shengzhu_tag = res.getString(R.string.elrevan_plug_mingpan_detail_shengzhu_tag);
        String shengzhu = mMingPan.getShengZhu();
        String ziniandoujun_tag = res.getString(R.string.elrevan_plug_mingpan_detail_ziniandoujun);
        String ziniandoujun = dizhi[mMingPan.getZiNianDouJun()];
        String liuniandoujun_tag = res.getString(R.string.elrevan_plug_mingpan_detail_liuniandoujun);
        String liuniandoujun = dizhi[mLiuNianPan.getLiuNianDouJun()];

        // 大限及已经大限开始显示的位置
        int[] dayunyears = mDaYun.getDaYunYears();
        int[] dayuncyclicayears = mDaYun.getDaYunCyclicaYears();
        String[] shishenyears = new String[dayunyears.length];
        String xiantian = mRes.getString(R.string.elrevan_plug_mingpan_detail_xiantian);
        String daxian = mRes.getString(R.string.elrevan_plug_mingpan_detail_daxian);
        String liunian = mRes.getString(R.string.elrevan_plug_mingpan_detail_liunian);

        // ---- draw
        int w_1 = x;
        int w_2 = x + mPlaceWidth + (zhuXingFontSize * 3);
        int w1_start = w_1;
        int h_start = y;
        // In normal mode, name, age with gender, solar date and lunar date are drawn, and the
        // height reached is saved once in userInfoHeight (-1 means not yet saved).
        if (!isShareStatus) {

            drawCorrecttText(canvas, name_tag, -1, paint, w1_start, h_start);
            w1_start += paint.measureText(name_tag);
            drawCorrecttText(canvas, name, purple, paint, w1_start, h_start);

            h_start += fontsize + padding;
            w1_start = w_1;
            drawCorrecttText(canvas, ageStr, -1, paint, w1_start, h_start);
            w1_start += paint.measureText(ageStr);
            drawCorrecttText(canvas, String.valueOf(mAge), Color.RED, paint, w1_start, h_start);
            w1_start += (int) paint.measureText(String.valueOf(mAge)) + padding;

            drawCorrecttText(canvas, yingyan, blue, paint, w1_start, h_start);
            w1_start = w_1;

            h_start += fontsize + padding;
            drawCorrecttText(canvas, calendar, -1, paint, w1_start, h_start);
            h_start += fontsize + padding;
            drawCorrecttText(canvas, lunarStr, -1, paint, w1_start, h_start);
            if (userInfoHeight == -1) {
                userInfoHeight = h_start;
            }
        } else {

            // In share mode the personal rows are left out and the following rows resume at the
            // saved height, with the share logo drawn 20 px below the top. If no normal draw has
            // happened yet, h_start starts from the marker -1.
            h_start = userInfoHeight;
            if (shareLogoDrawable != null) {
                Drawable d = shareLogoDrawable;
                int iw = d.getIntrinsicWidth();
                int ih = d.getIntrinsicHeight();
                int dx = w1_start;
                int dy = y + 20;
                d.setBounds(dx, dy, dx + iw, dy + ih);
                d.draw(canvas);
            }
        }
        h_start += fontsize + padding;
        w1_start = w_1;
        drawCorrecttText(canvas, panlei_tag, -1, paint, w1_start, h_start);
        w1_start += paint.measureText(panlei_tag);
        drawCorrecttText(canvas, panlei, green, paint, w1_start, h_start);
        // The right column starts again at the top of the block.
        h_start = y;
        w1_start = w_2;
        drawCorrecttText(canvas, mingju_tag, -1, paint, w1_start, h_start);
        w1_start += paint.measureText(mingju_tag);
        drawCorrecttText(canvas, mingju, red, paint, w1_start, h_start);

        h_start += fontsize + padding;
        w1_start = w_2;
        drawCorrecttText(canvas, mingzhu_tag, -1, paint, w1_start, h_start);
        w1_start += paint.measureText(mingzhu_tag);
        drawCorrecttText(canvas, mingzhu, purple, paint, w1_start, h_start);

        h_start += fontsize + padding;
        w1_start = w_2;
        drawCorrecttText(canvas, shengzhu_tag, -1, paint, w1_start, h_start);
        w1_start += paint.measureText(shengzhu_tag);
        drawCorrecttText(canvas, shengzhu, purple, paint, w1_start, h_start);

        h_start += fontsize + padding;
        w1_start = w_2;
        drawCorrecttText(canvas, ziniandoujun_tag, -1, paint, w1_start, h_start);
        w1_start += paint.measureText(ziniandoujun_tag);
        drawCorrecttText(canvas, ziniandoujun, purple, paint, w1_start, h_start);

        h_start += fontsize + padding;
        w1_start = w_2;
        drawCorrecttText(canvas, liuniandoujun_tag, -1, paint, w1_start, h_start);
        w1_start += paint.measureText(liuniandoujun_tag);
        drawCorrecttText(canvas, liuniandoujun, purple, paint, w1_start, h_start);


        // An extra 10 px gap separates the info rows from the pillar table.
        h_start = h_start + fontsize + padding + 10;

        // ---- draw
        Paint p = new Paint(paint);
        p.setTextSize(zhuXingFontSize);
        // The table is split into two halves of width h_len: the mQianKun pillars go on the left
        // and the lunar pillars on the right.
        int h_len = (right_x - x) / 2;
        int rect_padding = 5;
        int text_padding = 3;
        int text_width = (int) p.measureText(date);//四柱时的宽度
        // The box height is the measured width of the bulunjieqi label plus 9.
        int text_height = (int) p.measureText(bulunjieqi) + 9;
        Paint _p = new Paint(p);
        _p.setColor(-1);//白色
        _p.setStyle(Paint.Style.FILL);
        Paint _p2 = new Paint(p);
        _p2.setColor(grey);//灰色
        _p2.setStyle(Paint.Style.STROKE);
        // Each header box is drawn as a white fill and then a grey outline; the second box is
        // moved right by h_len and made text_width + 10 wide.
        x = x + (h_len - text_width) / 2;
        Rect rect = new Rect(x - rect_padding, h_start - rect_padding,
                x + text_width + rect_padding, h_start + text_height + rect_padding);
        canvas.drawRect(rect, _p);
        canvas.drawRect(rect, _p2);
        rect.left += h_len;
        rect.right = rect.left + text_width + 10;
        canvas.drawRect(rect, _p);
        canvas.drawRect(rect, _p2);
        // Each row follows the same pattern: add a centering offset, draw, then subtract it so x
        // returns to the left edge. For example, with h_len 200 and a 120-wide row, the offset is
        // 40 and the right copy starts at 240.
        x = x - (h_len - text_width) / 2;
        //四柱上，年柱到时柱和第一排节气四柱
        x += (h_len - (int) p.measureText(bulunjieqi)) / 2;
        drawCorrecttText(canvas, bulunjieqi, red, p, x, h_start);
        x += h_len;
        drawCorrecttText(canvas, jieqisizhu, purple, p, x, h_start);
        x = x - h_len - (h_len - (int) p.measureText(bulunjieqi)) / 2;
        h_start += (p.getTextSize() + text_padding);
        //四柱上，年柱到时柱和第三排农历四柱
        x += (h_len - (int) p.measureText(date)) / 2;
        drawCorrecttText(canvas, date, -1, p, x, h_start);
        x = x - (h_len - (int) p.measureText(date)) / 2;
        x += h_len + (h_len - (int) p.measureText(date)) / 2;
        drawCorrecttText(canvas, date, -1, p, x, h_start);
        x = x - h_len - (h_len - (int) p.measureText(date)) / 2;
        h_start += (p.getTextSize() + text_padding);
        //四柱上，年柱到时柱和第四排不论是否节气是相同的。
        x += (h_len - (int) p.measureText(date)) / 2;
        drawCorrecttText(canvas, bulunjieqi1, deepblue, p, x, h_start);
        x = x - (h_len - (int) p.measureText(date)) / 2;
        x += h_len + (h_len - (int) p.measureText(date)) / 2;
        drawCorrecttText(canvas, jieqisizhu1, deepblue, p, x, h_start);
        x = x - h_len - (h_len - (int) p.measureText(date)) / 2;
        h_start += (p.getTextSize() + text_padding);
        //四柱上，年柱到时柱和第五排不论是否节气是相同的。
        x += (h_len - (int) p.measureText(date)) / 2;
        drawCorrecttText(canvas, bulunjieqi2, deepblue, p, x, h_start);
        x = x - (h_len - (int) p.measureText(date)) / 2;
        x += h_len + (h_len - (int) p.measureText(date)) / 2;
        drawCorrecttText(canvas, jieqisizhu2, deepblue, p, x, h_start);
        x = x - h_len - (h_len - (int) p.measureText(date)) / 2;

        // draw 大限

        float temp1 = paint.measureText(mShiShen[0]);
        float temp2 = paint.measureText(String.valueOf(dayunyears[0]));
        float temp3 = paint.measureText(mCylicalYears[0]);
        int offset = (int) ((temp2 / 2.0f) - (temp1 / 2.0f));
        w1_start = w_1 + offset;
        h_start = h_start + fontsize + fontsize;
        for (int i = 0; i < mShiShen.length; i++) {
            drawCorrecttText(canvas, paint, w1_start, h_start, mShiShen[i]);
            w1_start += (temp1 + fontsize / 2);
        }

        // The cyclical years are drawn vertically in red, centered on one font width under each
        // year.
        offset = (int) ((temp2 / 2.0f) - (fontsize / 2));
        w1_start = w_1 + offset;
        h_start = h_start + fontsize / 2 + fontsize;
        paint.setColor(red);
        for (int i = 0; i < mCylicalYears.length; i++) {
            drawVerticalText(canvas, mCylicalYears[i], w1_start, h_start, paint);
            w1_start += (temp1 + fontsize / 2);
        }

        w1_start = w_1;
        // The year numbers go below the two-character vertical labels, two and a half font heights
        // lower.
        h_start = h_start + fontsize * 2 + fontsize / 2;
        paint.setColor(black);
        for (int i = 0; i < dayunyears.length; i++) {
            drawCorrecttText(canvas, paint, w1_start, h_start, String.valueOf(dayunyears[i]));
            w1_start += (temp1 + fontsize / 2);
        }

        // The legend sits three font widths plus 5 px from the right edge and stacks upward from
        // the year-number row: flow year, then decade, then natal, each a font and a half apart.
        x = right_x - (fontsize * 3) - 5;

        Paint p1 = getTextPaint(fontsize, grey);
        drawSquareText(canvas, liunian, x, h_start, p1, liuNianColor);
        h_start = h_start - fontsize - fontsize / 2;
        drawSquareText(canvas, daxian, x, h_start, p1, daYunColor);
        h_start = h_start - fontsize - fontsize / 2;
        drawSquareText(canvas, xiantian, x, h_start, p1, xianTianColor);
    }

    /**
     * Draws a filled square as wide as the text size in the given color at (x, y), then the label
     * 5 px to its right using the passed paint.
     */
    private void drawSquareText(Canvas canvas, String text, int x, int y, Paint p, int color) {
        int h = (int) p.getTextSize();
        Rect r = new Rect(x, y, x + h, y + h);
        Paint _p = new Paint();
        _p.setColor(color);
        _p.setAntiAlias(true);
        _p.setStyle(Paint.Style.FILL);

        canvas.drawRect(r, _p);
        drawCorrecttText(canvas, p, x + h + 5, y, text);
    }
}
