/*
 * Draws one palace cell of a flow-year chart as a square Canvas tile. Beside each natal star it
 * stacks the star's brightness and its natal, da-xian and flow-year si-hua marks. Along the bottom
 * it lays out the bo-shi, tai-sui and flow-year names, the da-xian and flow-year stars, three
 * palace labels, the flow year, flow month, age range, stem-branch and chang-sheng. Both drawing
 * hooks read da-xian and flow-year data from mLiuNianPan, so setMingPan must have received a
 * MingPanLiuNianComponent before any draw.
 */
package oms.mmc.fortunetelling.independent.elrevan.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import java.util.List;

import oms.mmc.fortunetelling.R;
import oms.mmc.fortunetelling.independent.elrevan.data.GongData;
import oms.mmc.fortunetelling.independent.elrevan.data.MingGongFactory;
import oms.mmc.fortunetelling.independent.elrevan.data.MingPanComponent;
import oms.mmc.fortunetelling.independent.elrevan.data.MingPanLiuNianComponent;
import oms.mmc.fortunetelling.independent.elrevan.data.Star;
import oms.mmc.util.Util;

public class LiuMingGongAdapter extends BaseMingGongAdapter {

    /**
     * Typed view of the chart passed to setMingPan; it supplies the da-xian and flow-year lookups
     * used while drawing.
     */
    private MingPanLiuNianComponent mLiuNianPan;

    public LiuMingGongAdapter(Context c, MingPanComponent mingpan, View listen, int p) {
        super(c, mingpan, listen, p, -1);
        // Applies the inherited XianTian colour through the override below, so the si-hua and
        // palace-name backgrounds start with that same colour.
        setXianTianColor(xianTianColor);
    }

    @Override
    public void setXianTianColor(int color) {
        super.setXianTianColor(color);
        // Keeping these in step means any later colour change also recolours the natal si-hua
        // marks and the natal palace label.
        siHuaBGColor = color;
        gongNameBGColor = color;
    }

    @Override
    public int getHeight(int parentHeightMeasureSpec) {
        // The tile is a fixed square of 11 main-star character heights and ignores the parent
        // measure spec; for example, a 20 px font gives 220 by 220.
        return zhuXingFontSize * 11;
    }

    @Override
    public int getWidth(int parentWidthMeasureSpec) {
        return zhuXingFontSize * 11;
    }

    @Override
    public void setMingPan(MingPanComponent mingpan) {
        super.setMingPan(mingpan);
        // Other chart types leave mLiuNianPan unchanged, so it keeps an earlier value or stays
        // null.
        if (mingpan != null && mingpan instanceof MingPanLiuNianComponent) {
            mLiuNianPan = (MingPanLiuNianComponent) mingpan;
        }
    }

    @Override
    protected void drawTopXingDiText(Canvas canvas, Star star, int leftX, int topY, Paint paint) {
        // 星曜
        String zhuxing = star.getName();
        // 把二字以上的名称变为二字
        zhuxing = zhuxing.substring(0, zhuxing.length() > 2 ? 2 : zhuxing.length());
        // Draws one character per row; topY then moves down by the number of characters drawn.
        drawVerticalText(canvas, zhuxing, leftX, topY, paint);
        topY = topY + zhuXingFontSize * zhuxing.length();

        // 星曜旺度
        String wangdu = null;
        // A brightness of -1 means none; in that case no row is drawn or reserved.
        if (star.getWangdu() != -1) {
            wangdu = star.getWangduName();
        }
        if (!Util.isEmpty(wangdu)) {
            Paint wp = getTextPaint(zhuXingFontSize, wangDuColor);
            drawCorrecttText(canvas, wp, leftX, topY, wangdu);
            topY = topY + zhuXingFontSize;
        }
        // 四化
        String huaxing = getHuaXingString(star
                .getHuaxing());
        if (!Util.isEmpty(huaxing)) {
            drawHuaXing(canvas, huaxing, siHuaBGColor, leftX, topY);
        }
        // The natal si-hua row is reserved even when it is empty, as are the two rows below, so
        // each mark type sits at the same height in every star column. For example, with font 20,
        // a two-character name at topY 0 and a brightness: the name takes rows 0 and 20,
        // brightness 40, natal mark 60, da-xian mark 80 and flow-year mark 100.
        topY = topY + zhuXingFontSize;

        // The star id, as a string, is the key into the da-xian and flow-year star tables; a null
        // result means that star has no entry in that table.
        String star_id = String.valueOf(star.getId());
        Star temp = mLiuNianPan.getDaXianStarValue(star_id);
        if (temp != null) {
            Star dayunhuaxing = temp.getHuaxing();
            huaxing = getHuaXingString(dayunhuaxing);
            if (!Util.isEmpty(huaxing)) {
                drawHuaXing(canvas, huaxing, daYunColor, leftX, topY);
            }
        }
        topY = topY + zhuXingFontSize;

        temp = mLiuNianPan.getLiuNianStarValue(star_id);
        if (temp != null) {
            Star liuhuaxing = temp.getHuaxing();
            huaxing = getHuaXingString(liuhuaxing);
            if (!Util.isEmpty(huaxing)) {
                drawHuaXing(canvas, huaxing, liuNianColor, leftX, topY);
            }
        }
        topY = topY + zhuXingFontSize;
    }

    @Override
    protected void drawBottomText(Canvas canvas, int leftX, int topY, int padding_left, int padding_top,
                                  int padding_right, int padding_bottom, int width, int height, int position, GongData gongdata) {
        // rightX and bottomY are the inner edges. leftX and topY are moved in by the padding
        // afterwards, so later x positions already include the left padding.
        int rightX = leftX + width - padding_right;
        int bottomY = topY + height - padding_bottom;
        leftX = leftX + padding_left;
        topY = topY + padding_top;

        // 绘制中间三行文字
        // 博士流年岁
        Paint paint = getTextPaint(zhuXingFontSize, boShiColor);
        // The left column is built from the bottom up: the tai-sui, flow-year and bo-shi names,
        // each one row higher than the last.
        int tempY = bottomY - zhuXingFontSize;
        String taisui = gongdata.getTaisui().getName();
        drawCorrecttText(canvas, paint, leftX, tempY, taisui, 2);
        tempY = tempY - zhuXingFontSize;

        String liu = gongdata.getLiunian().getName();
        drawCorrecttText(canvas, paint, leftX, tempY, liu, 2);
        tempY = tempY - zhuXingFontSize;

        String boshi = gongdata.getBoshi().getName();
        drawCorrecttText(canvas, paint, leftX, tempY, boshi, 2);
        // A 10 px gap separates the three names from the star lists stacked above them.
        tempY = tempY - 10;

        // 大限星曜
        GongData dayungong = mLiuNianPan.getDaXianGongData(position);
        // Each star moves tempY up one row before it is drawn, so da-xian stars sit above the
        // names and flow-year stars sit above those; the shared paint is recoloured for each
        // group.
        List<Star> stars = dayungong.getStars();
        if (!stars.isEmpty()) {
            for (int i = 0; i < stars.size(); i++) {
                Star star = stars.get(i);
                tempY = tempY - zhuXingFontSize;
                paint.setColor(daYunColor);
                drawCorrecttText(canvas, paint, leftX, tempY, star.getName(), 2);
            }
        }
        // 流年星曜
        GongData liuniangong = mLiuNianPan.getLiuNianGongData(position);
        stars = liuniangong.getStars();
        if (!stars.isEmpty()) {
            for (int i = 0; i < stars.size(); i++) {
                Star star = stars.get(i);
                tempY = tempY - zhuXingFontSize;
                paint.setColor(liuNianColor);
                drawCorrecttText(canvas, paint, leftX, tempY, star.getName(), 2);
            }
        }

        // 命主、生宫，大限宫位
        Paint p = getTextPaint(gongNameFontSize, gongNameColor);
        p.setStyle(Paint.Style.FILL);
        String minggong = "";
        // For the shen gong palace the label is two characters: the first of the shen gong string
        // and the first of the palace name. Other palace names are cut to two characters.
        if (mMingPan.getIndexShengGong() == position) {
            String shenggang = mContext.getString(R.string.elrevan_plug_sheng_gong);
            minggong = "" + shenggang.charAt(0) + String.valueOf(gongdata.getMinggong().charAt(0));
        } else {
            minggong = gongdata.getMinggong();
            if (minggong.length() > 2) {
                minggong = minggong.substring(0, 2);
            }
        }
        // 本命、大限、流年宫名标签
        int temp_len = gongNameFontSize * 3 + zhuXingFontSize * 3;
        int tempX = width / 2 - temp_len / 2 + leftX;
        // The three labels are stacked upward from the bottom (natal, da-xian, then flow-year),
        // each one palace-font row plus 10 px above the previous one.
        tempY = bottomY - gongNameFontSize;
        drawRoundRectText(canvas, p, gongNameBGColor, minggong, tempX, tempY, 3);
        minggong = dayungong.getMinggong();
        tempY = tempY - gongNameFontSize - 10;
        drawRoundRectText(canvas, p, daYunColor, minggong, tempX, tempY, 3);
        minggong = liuniangong.getMinggong();
        tempY = tempY - gongNameFontSize - 10;
        drawRoundRectText(canvas, p, liuNianColor, minggong, tempX, tempY, 3);

        // The text column starts just right of the three-character labels; tempY is still on the
        // flow-year label row.
        tempX = tempX + gongNameFontSize * 3 + 10;
        paint.setColor(liuNianColor);
        // 流年
        int liunian_dizhi = liuniangong.getDizhi();
        int liunian_minggong = mLiuNianPan.getLiuNianMingGong();
        // The year shown comes from this palace's branch distance from the flow-year Ming palace,
        // normalised by getAbsPostion with modulus 12 and added to the flow year. For example,
        // branch 5 with Ming palace 3 passes 2.
        int liunian_year = MingGongFactory.getAbsPostion(liunian_dizhi - liunian_minggong, 12)
                + mLiuNianPan.getLiuNianYear();

        drawCorrecttText(canvas, paint, tempX, tempY, String.valueOf(liunian_year));

        // 流月
        paint.setColor(daYunColor);
        // Moving down one label row puts the flow month beside the da-xian label; the next step
        // puts the age range beside the natal label.
        tempY = tempY + gongNameFontSize + 10;
        // 流年斗君
        int liuniandoujun = mLiuNianPan.getLiuNianDouJun();
        // The normalised distance from the flow-year dou-jun branch indexes the lunar-month names,
        // so it must fall within that array.
        int liuyue = MingGongFactory.getAbsPostion(liunian_dizhi - liuniandoujun, 12);
        String lm = mRes.getStringArray(R.array.oms_mmc_lunar_month)[liuyue];

        drawCorrecttText(canvas, paint, tempX, tempY, lm);

        // 大限
        Paint daXianPaint = getTextPaint(daXianFontSize, daXianColor);
        int dx[] = gongdata.getDaxian();
        // The first two entries form the age range; for example, {4, 13} shows "4-13".
        String daXian = dx[0] + "-" + dx[1];
        tempY = tempY + gongNameFontSize + 10;
        drawCorrecttText(canvas, daXianPaint, tempX, tempY, daXian);

        // Stem and branch go in a vertical column one character in from the right edge, starting
        // two rows above the bottom so both characters end at it.
        tempX = rightX - zhuXingFontSize;
        tempY = bottomY - zhuXingFontSize * 2;

        // 命宫天干地支
        Paint tdPaint = getTextPaint(zhuXingFontSize, tianGanColor);
        // 天干
        String gan = mRes.getStringArray(R.array.oms_mmc_tian_gan)[gongdata.getTiangan()];
        // 地支
        String zhi = mRes.getStringArray(R.array.oms_mmc_di_zhi)[gongdata.getDizhi()];

        String td = gan + zhi;
        drawVerticalText(canvas, td, tempX, tempY, tdPaint);
        // 命宫十二长生
        tempX = rightX - zhuXingFontSize * 2;
        // Chang-sheng goes one column further left, starting one row above the stem-branch column.
        tempY = tempY - zhuXingFontSize;
        String changsheng = gongdata.getChangsheng().getName();
        paint.setColor(changShengColor);
        drawCorrecttText(canvas, paint, tempX, tempY, changsheng);
    }

    @Override
    public void draw(Canvas canvas) {
        // Nothing is drawn until a chart is set.
        if (mMingPan != null) {
            int width = getWidth();
            int height = getHeight();
            Rect rect = new Rect(0, 0, width, height);

            Paint wp = new Paint();
            wp.setAntiAlias(true);
            wp.setColor(Color.WHITE);
            RectF rectf = new RectF(0, 0, width, height);
            // A white rounded background with 5 px corners sits under everything else.
            canvas.drawRoundRect(rectf, 5, 5, wp);

            // 绘制中间细节
            drawCenterBG(canvas, rect);
            // Only the left inset is fixed in pixels; the other insets come from dimension
            // resources.
            int left = 2;
            int top = (int) mRes.getDimension(R.dimen.elrevan_plug_mingpan_center_detail_padding_top);
            int right = (int) mRes.getDimension(R.dimen.elrevan_plug_mingpan_center_detail_padding_right);
            int bottom = (int) mRes.getDimension(R.dimen.elrevan_plug_mingpan_center_detail_padding_bottom);
            drawDetailCenterText(canvas, 0, 0, width, height, left, top, right, bottom, mPosition, false);
        }
    }

}
