/*
 * Draws a chart on a 4×4 grid: the twelve border cells hold the palaces 0–11 and the 2×2 middle
 * block holds the person's details or the focused palace's details. draw() sizes one cell as a
 * quarter of the area inside the margins, then paints the watermark, the cell outlines, the focus
 * highlight and centre background, and finally each palace and the centre text. getGongPoint and
 * getDiZhiLocation convert between palace numbers and grid cells. A touch picks a cell in
 * onTouchUp, which stores it in onFocusPosition, tells the listener and redraws. While a palace is
 * focused, the centre also shows lines joining it to three related palaces.
 */
package oms.mmc.fortunetelling.independent.elrevan.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;

import oms.mmc.fortunetelling.R;
import oms.mmc.fortunetelling.independent.elrevan.data.GongData;
import oms.mmc.fortunetelling.independent.elrevan.data.MingGongFactory;
import oms.mmc.fortunetelling.independent.elrevan.data.MingPan;
import oms.mmc.fortunetelling.independent.elrevan.data.MingPanComponent;
import oms.mmc.fortunetelling.independent.elrevan.provider.Person;
import oms.mmc.numerology.Lunar;
import oms.mmc.numerology.QianKun;

public class BaseMingPanAdapter extends BaseMingGongAdapter {

    /**
     * Receives the palace number of the touched cell, 0–11, or -1 when the touch lands in the
     * middle block.
     */
    public interface OnTouchGongListener {
        public void onTouchGong(int gongPosition);
    }

    protected Person person;
    private OnTouchGongListener mOnTouchGongListener;
    /**
     * Reused on every draw: getRect fills it for the focused cell and drawBackGround paints it, so
     * no rectangle is allocated per frame.
     */
    private final RectF mSelRect = new RectF();
    private Paint backgroundPaint = new Paint();
	private int mSelectX;
	private int mSelectY;
    /**
     * Also becomes -1 when the middle block is touched, because getDiZhiLocation returns -1 for
     * the centre cells.
     */
    protected int onFocusPosition = -1;// 默认是没有选中的
    /**
     * One grid row or column in pixels, computed at the start of each draw. It stays 0 until the
     * first draw, and onTouchUp ignores touches while it is 0.
     */
    protected int mPlaceHeight;
    protected int mPlaceWidth;

    Drawable watermarkDrawable;
    Drawable shareLogoDrawable;

    public BaseMingPanAdapter(Context ctx, View v) {
        super(ctx, v);
        init();
    }

    public BaseMingPanAdapter(Context ctx, View v, MingPan mingpan, Person person) {
        super(ctx, v);
        setPerson(person);
        setMingPan(mingpan);
        init();
    }

    /**
     * Loads the centre-text paddings from dimension resources, replacing the zero initial values.
     * The focus paint starts with the inherited bgFocusColor and is updated later by
     * setBgFocusColor.
     */
    private void init() {
        padding_detail_left = (int) mRes.getDimension(R.dimen.elrevan_plug_mingpan_center_detail_padding_left);
        padding_detail_top = (int) mRes.getDimension(R.dimen.elrevan_plug_mingpan_center_detail_padding_top);
        padding_detail_right = (int) mRes.getDimension(R.dimen.elrevan_plug_mingpan_center_detail_padding_right);
        padding_detail_bottom = (int) mRes.getDimension(R.dimen.elrevan_plug_mingpan_center_detail_padding_bottom);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(bgFocusColor);
    }

    public void setWaterMarDrawable(Drawable waterMark) {
        watermarkDrawable = waterMark;
    }

    public void setShareLogoDrawable(Drawable logo) {
    	shareLogoDrawable = logo;
    }

    /**
     * Draws the watermark at its intrinsic size, centred on the whole view. Example: a 100×60 mark
     * on an 800×600 view gets bounds (350, 270, 450, 330).
     */
    protected void drawWaterMarkBG(Canvas canvas, int width, int height) {
        if (watermarkDrawable != null) {
            final int ww = watermarkDrawable.getIntrinsicWidth();
            final int wh = watermarkDrawable.getIntrinsicHeight();

            final int x = (width - ww) / 2;
            final int y = (height - wh) / 2;

            watermarkDrawable.setBounds(x, y, x + ww, y + wh);
            watermarkDrawable.draw(canvas);
        }
    }

    protected int margin_left = 0;
    protected int margin_right = 0;
    protected int margin_top = 0;
    protected int margin_bottom = 0;

    /**
     * Added only to the bottom padding of the focused-palace detail text. setPaddingDetailBottom
     * writes this offset, not padding_detail_bottom itself.
     */
    protected int padding_detail_bottom_offset = 0;

    protected int padding_detail_bottom = 0;
    protected int padding_detail_top = 0;
    protected int padding_detail_left = 0;
    protected int padding_detail_right = 0;
    
    protected boolean isShareStatus = false;
    protected QianKun mQianKun;
    protected int mAge;

    // 用户信息区域的底部位置，首次绘制时记录，分享状态下复用
    int userInfoHeight = -1;

    @Override
    public void draw(Canvas canvas) {
        final int width = getWidth();
        final int height = getHeight();

        // Example: height 800 with both vertical margins 0 gives 200-pixel rows. Integer division
        // drops the remainder, so up to 3 pixels at the right or bottom edge stay unused.
        mPlaceHeight = (height - margin_top - margin_bottom) / 4;
        mPlaceWidth = (width - margin_left - margin_right) / 4;

        // The order sets the layering. The watermark sits under the outlines. The highlight comes
        // after the outlines but is inset 3 px, so the cell border stays visible. The centre
        // background covers the inner lines of the middle block.
        drawWaterMarkBG(canvas, width, height);
        onDrawLine(canvas, width, height);
        drawBackGround(canvas, width, height);

        // The grid and highlight are painted even without data. Palace content and centre text
        // need both the person and the chart.
        if (person == null || mMingPan == null) {
            return;
        }

        for (int i = 0; i < 12; i++) {
            drawGongData(canvas, i);
        }

        drawCenterText(canvas);
    }

    public void setPerson(Person person) {
        this.person = person;
    }

    @Override
    public void setMingPan(MingPanComponent mingpan) {
        super.setMingPan(mingpan);
        if (mingpan != null) {
            // The age comes from the chart's solar birth year and the current calendar year, read
            // from the device clock at the moment the chart is set.
            final Calendar now = Calendar.getInstance();
            Lunar mLunar = mingpan.getLunar();
            mQianKun = new QianKun(mLunar);
            mAge = MingGongFactory.getAge(mLunar.getSolarYear(), now.get(Calendar.YEAR));
        }
    }

    @Override
    public void setBgFocusColor(int color) {
        super.setBgFocusColor(color);
        // Keeps the highlight paint in step with the inherited colour and redraws so the change
        // shows at once.
        backgroundPaint.setColor(color);
        invalidate();
    }
    
    public void setShareStatus(boolean ss) {
        isShareStatus = ss;
    }
    
    public boolean getShareStatus() {
        return isShareStatus;
    }
    
    /** *绘制中间十二宫的线条*** */
    public void onDrawLine(Canvas canvas, int width, int height) {
        // Outlines the 2×2 middle block as one rounded rectangle, then each of the 12 border
        // cells. Coordinates start at the canvas origin.
        int brx = 0;
        int bry = 0;

        int blx = mPlaceWidth;
        int bly = mPlaceHeight;

        drawGongLine(canvas, blx, bly, mPlaceWidth * 2, mPlaceHeight * 2);

        for (int i = 0; i < 16; i++) {

            // With row = i / 4 and column = i % 4, these indexes are the four inner cells (1,1),
            // (2,1), (1,2) and (2,2). They are already covered by the middle block outline.
            if (i == 5 || i == 6 || i == 9 || i == 10)
                continue;
            bry = (i / 4) * mPlaceHeight;
            brx = (i % 4) * mPlaceWidth;
            drawGongLine(canvas, brx, bry, mPlaceWidth, mPlaceHeight);
        }

    }

    protected void drawGongLine(Canvas canvas, int brx, int bry, int width, int height) {
        // A new rect and paint are created on each call, so the current lineColor is picked up
        // every time.
        RectF rect = new RectF();

        final float left = brx;
        final float right = left + width;
        final float top = bry;
        final float bottom = top + height;
        rect.set(left, top, right, bottom);

        Paint lPaint = new Paint();
        lPaint.setColor(lineColor);
        lPaint.setStyle(Paint.Style.STROKE);
        lPaint.setAntiAlias(true);

        canvas.drawRoundRect(rect, 5f, 5f, lPaint);
    }

    protected void drawGongData(Canvas canvas, int location) {

        int brx = 0;
        int bry = 0;

        // A palace number with no grid cell falls back to the top-left corner of the middle block.
        // Numbers 0–11, as drawn in draw(), always have a cell.
        Point p = getGongPoint(location);
        if (p == null) {
            brx = mPlaceWidth;
            bry = mPlaceHeight;
        } else {
            brx = p.x * mPlaceWidth;
            bry = p.y * mPlaceHeight;
        }

        // The same bottom padding resource is read for every palace on every draw.
        int bottom = (int) mRes.getDimension(R.dimen.elrevan_plug_mingpan_gong_padding_bottom);
        GongData gongdata = mMingPan.getGongData(location);
        drawTopText(canvas, brx, bry, mPlaceWidth, mPlaceHeight, gongdata);
        
        drawBottomText(canvas, brx, bry, 2, 0, 0, bottom, mPlaceWidth, mPlaceHeight, location, gongdata);
    }

    protected void drawBackGround(Canvas canvas, int width, int height) {

        int padding = 1;

        // Nothing is highlighted while no palace is focused.
        if (onFocusPosition != -1) {

            Point p = getGongPoint(onFocusPosition);

            // getRect insets the cell by 3 px on each side before it is filled.
            getRect(p.x, p.y, mSelRect);

            canvas.drawRoundRect(mSelRect, 5f, 5f, backgroundPaint);
        }

        if (mCenterBGDrawable != null) {
            Point p = getGongPoint(-1);

            int brx = p.x * mPlaceWidth;
            int bry = p.y * mPlaceHeight;
            // The drawable fills the 2×2 middle block, inset 1 px so the block's outline stays
            // visible.
            Rect des = new Rect(brx + padding, bry + padding, brx + 2 * mPlaceWidth - padding, bry + 2 * mPlaceHeight
                    - padding);

            mCenterBGDrawable.setBounds(des);
            mCenterBGDrawable.draw(canvas);
        }

    }

    protected void drawCenterText(Canvas canvas) {

        // With no focus, the centre shows the person's details. With a focus, it shows the
        // connecting lines and that palace's details, drawn by the inherited drawDetailCenterText.
        if (onFocusPosition == -1) {

            drawSimpleCenterText(canvas, padding_detail_left, padding_detail_top, padding_detail_right, padding_detail_bottom);
        } else {

            Point p = getGongPoint(-1);

            int brx = p.x * mPlaceWidth;
            int bry = p.y * mPlaceHeight;

            drawCenterLine(canvas, onFocusPosition);

            // Only this detail view adds padding_detail_bottom_offset. The simple view uses the
            // plain bottom padding.
            drawDetailCenterText(canvas, brx, bry, 2 * mPlaceWidth, 2 * mPlaceHeight, padding_detail_left, padding_detail_top,
                    padding_detail_right, padding_detail_bottom + padding_detail_bottom_offset, onFocusPosition, true);
        }

    }

    protected void drawCenterLine(Canvas canvas, int postion) {

        // Entries 1 and 2 are the palaces four steps back and forward, and entry 3 is six steps
        // back. Each is already converted to a pixel point on the middle block's border.
        Point[] points = getDrawLinePoint(postion);

        Paint p = new Paint();
        p.setColor(sanfangsizhengLineColor);
        p.setAntiAlias(true);
        p.setStrokeWidth(3.0f);
        // Called after setColor, so it replaces the colour's own alpha with 0x30 out of 0xFF and
        // makes the lines faint.
        p.setAlpha(0x30);

        // Three lines run from the focused palace to the other three, and a fourth joins the ±4
        // pair. This closes a triangle with one extra spoke.
        canvas.drawLine(points[0].x, points[0].y, points[1].x, points[1].y, p);
        canvas.drawLine(points[0].x, points[0].y, points[2].x, points[2].y, p);
        canvas.drawLine(points[0].x, points[0].y, points[3].x, points[3].y, p);
        canvas.drawLine(points[1].x, points[1].y, points[2].x, points[2].y, p);

    }

    protected void drawSimpleCenterText(Canvas canvas, int padding_left, int padding_top, int padding_right, int padding_bottom) {

        Resources mRes1 = mContext.getResources();

        final int TEN_PAN_TEXT_COLOR = boShiColor;
        final int TEN_PAN_TEXT_COLOR_ORANGE = zhuXingTopColor;
        final int TEN_PAN_TEXT_COLOR_PURPLE = zhuXingMiddleColor;
        final int TEN_PAN_TEXT_COLOR_BLUE = changShengColor;
        final int TEN_PANE_TEXT_COLOR_BLACK = zhuXingLowColor;

        final int TEN_PAN_DETAIL_TITLE_COLOR = tianGanColor;

        Point p = null;

        p = getGongPoint(-1);
        // From here on the padding parameters hold absolute pixel bounds of the middle block's
        // text area rather than insets. Example: cell 200, left padding 10 gives left = 1·200 + 10
        // = 210, and right padding 10 gives right = 200 + 400 − 10 = 590.
        padding_left = p.x * mPlaceWidth + padding_left;
        padding_top = p.y * mPlaceHeight + padding_top;

        padding_right = p.x * mPlaceWidth + 2 * mPlaceWidth - padding_right;
        padding_bottom = p.y * mPlaceHeight + 2 * mPlaceHeight - padding_bottom;

        final int margin = (int) mRes.getDimension(R.dimen.elrevan_plug_mingpan_center_detail_font_margin);
        final int fontsize = (int) mRes1.getDimension(R.dimen.elrevan_plug_mingpan_detail_fontsize);

        // Text is placed by baseline, so the first row starts one font size below the top bound.
        int tempY = padding_top + fontsize;
        int tempX = 0;
        Paint mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setTextSize(fontsize);
        {
            Calendar mCalendar = person.getCalendar();
            Lunar mLunar = person.getLunar();
            int calendarYear = mCalendar.get(Calendar.YEAR);
            int calendarMonth = mCalendar.get(Calendar.MONTH) + 1;
            int calendarDay = mCalendar.get(Calendar.DATE);

            String shichen = Lunar.getLunarTimeString(mContext, person.getTime(), true);
            String naYinDesc = Lunar.getNaYingWuXing(mContext, mLunar.getNaYinWuXing());
            // The four g_ pillars come from the QianKun built in setMingPan. The n_ pillars come
            // straight from the person's Lunar. The hour pillar in both sets uses the same
            // Lunar-based call.
            String g_year = Lunar.getCyclicalString(mContext, mQianKun.getCyclicalYear());
            String g_month = Lunar.getCyclicalString(mContext, mQianKun.getCyclicalMonth());
            String g_day = Lunar.getCyclicalString(mContext, mQianKun.getCyclicalDay());
            String g_hour = Lunar.getCyclicalString(mContext, Lunar.getCyclicalTime(mContext, mLunar, person.getTime()));

            String n_year = Lunar.getCyclicalString(mContext, mLunar.getCyclicalYear());
            String n_month = Lunar.getCyclicalString(mContext, mLunar.getCyclicalMonth());
            String n_day = Lunar.getCyclicalString(mContext, mLunar.getCyclicalDay());
            String n_hour = Lunar.getCyclicalString(mContext, Lunar.getCyclicalTime(mContext, mLunar, person.getTime()));

            String gender = mRes1.getString(person.getGender() == 1 ? R.string.elrevan_plug_gender_male
                    : R.string.elrevan_plug_gender_female);

            String yingyan = String.valueOf(mMingPan.getYingyan()) + gender;
            String Ming_tip = mRes1.getString(R.string.elrevan_plug_mingpan_detail_name);
            String sName = person.getName();
            String Age = mRes1.getString(R.string.elrevan_plug_mingpan_detail_age);
            String animal = mRes1.getString(R.string.elrevan_plug_mingpan_detail_animal, Lunar.getAnimal(mContext, mLunar.getAnimal()));

            // 阳历

            String level_3_txt = mRes1.getString(R.string.elrevan_plug_mingpan_detail_calendar, calendarYear, calendarMonth, calendarDay, shichen);

            // 农历

            String level_3_txt_1 = mRes1.getString(R.string.elrevan_plug_mingpan_detail_lunar, Lunar.getLunarDateString(mContext, person.getLunar()),
                    shichen);

            // 不论节气：

            String bulunjieqi = mRes1.getString(R.string.elrevan_plug_mingpan_detail_bulunjieqi);
            // 节气四柱：
            String jieqisizhu = mRes1.getString(R.string.elrevan_plug_mingpan_detail_jieqisizhu);

            String date_p = mRes1.getString(R.string.elrevan_plug_mingpan_detail_bazi0);

            // Each cyclical string must have at least two characters. Row date1 takes the first
            // character of the year, month, day and hour pillars, and date2 takes the second, so
            // each pillar reads down a column.
            String date1 = mRes1.getString(R.string.elrevan_plug_mingpan_detail_bazi1, String.valueOf(g_year.charAt(0)),
                    String.valueOf(g_month.charAt(0)), String.valueOf(g_day.charAt(0)), String.valueOf(g_hour.charAt(0)));

            String date2 = mRes1.getString(R.string.elrevan_plug_mingpan_detail_bazi1, String.valueOf(g_year.charAt(1)),
                    String.valueOf(g_month.charAt(1)), String.valueOf(g_day.charAt(1)), String.valueOf(g_hour.charAt(1)));

            String date1_n = mRes1.getString(R.string.elrevan_plug_mingpan_detail_bazi1, String.valueOf(n_year.charAt(0)),
                    String.valueOf(n_month.charAt(0)), String.valueOf(n_day.charAt(0)), String.valueOf(n_hour.charAt(0)));

            String date2_n = mRes1.getString(R.string.elrevan_plug_mingpan_detail_bazi1, String.valueOf(n_year.charAt(1)),
                    String.valueOf(n_month.charAt(1)), String.valueOf(n_day.charAt(1)), String.valueOf(n_hour.charAt(1)));

            // 命局类型

            String mingjulei_title = mRes1.getString(R.string.elrevan_plug_mingpan_detail_panlei_tag);

            String mingjulei = mRes1.getString(R.string.elrevan_plug_mingpan_detail_panlei);

            // 命局五行

            String mingju_title = mRes1.getString(R.string.elrevan_plug_mingpan_detail_mingju_tag);

            String mingju_text = mMingPan.getWuxing();

            // 命宫在、身宫在

            String[] dizhi = mRes1.getStringArray(R.array.oms_mmc_di_zhi);
            // The chart's palace indexes are used directly as indexes into the resource array, so
            // they must fall within its length.
            String mingzhu_pos = mRes1.getString(R.string.elrevan_plug_mingpan_detail_minggong_in, dizhi[mMingPan.getIndexMingGong()]);
            String shengzhu_pos = mRes1.getString(R.string.elrevan_plug_mingpan_detail_shenggong_in, dizhi[mMingPan.getIndexShengGong()]);

            // 命主、身主

            String mingzhu_title = mRes1.getString(R.string.elrevan_plug_mingpan_detail_mingzhu_tag);

            String mingzhu = mMingPan.getMingZhu();

            String shengzhu_title = mRes1.getString(R.string.elrevan_plug_mingpan_detail_shengzhu_tag);

            String shengzhu = mMingPan.getShengZhu();

            // 紫年斗君

            String ziniandoujun_title = mRes1.getString(R.string.elrevan_plug_mingpan_detail_ziniandoujun);

            String ziniandoujun = dizhi[mMingPan.getZiNianDouJun()];
            
             // Name, age and the two date rows appear only outside share mode. Share mode shows
             // the optional logo in that space instead.
             if(!isShareStatus){
                tempX = padding_left;
                //姓名
                drawCorrecttText(canvas, Ming_tip, -1, mPaint, tempX, tempY);
                tempX += mPaint.measureText(Ming_tip);
                drawCorrecttText(canvas, sName, TEN_PAN_TEXT_COLOR_PURPLE, mPaint, tempX, tempY);

                //虚岁
                tempY += fontsize + margin;
                tempX = padding_left;
                drawCorrecttText(canvas, Age, -1, mPaint, tempX, tempY);
                tempX += mPaint.measureText(Age);
                // The age is drawn in opaque red (ARGB 0xffff0000).
                drawCorrecttText(canvas, String.valueOf(mAge), 0xffff0000, mPaint, tempX, tempY);
                // The gap before the gender text is the width of the age label plus a margin, not
                // the width of the age digits.
                tempX += (int) mPaint.measureText(Age) + margin;
                drawCorrecttText(canvas, yingyan, TEN_PAN_TEXT_COLOR_BLUE, mPaint, tempX, tempY);

                //阳历
                tempY += (fontsize + margin);
                final float w = mPaint.measureText(level_3_txt);
                final float h1 = mPaint.measureText(Age);
                // When the line overflows, it moves enough trailing characters to a second line,
                // each counted as one font size wide. Example: left 100, text width 300, right
                // 360, font 20 gives overflow 40 and n = (40 + 20) / 20 = 3 characters. The second
                // line is indented by the age label's width.
                if (padding_left + w > padding_right) {
                    int n = (int) ((padding_left + w - padding_right + fontsize) / fontsize);
                    String first = level_3_txt.substring(0, level_3_txt.length() - n);
                    String second = level_3_txt.substring(level_3_txt.length() - n, level_3_txt.length());
                    drawCorrecttText(canvas, first, -1, mPaint, padding_left, tempY);
                    tempY += fontsize;
                    drawCorrecttText(canvas, second, -1, mPaint, (int) (padding_left + h1), tempY);
                } else
                    drawCorrecttText(canvas, level_3_txt, -1, mPaint, padding_left, tempY);

                //农历
                tempY += fontsize + margin;
                final float w_1 = mPaint.measureText(level_3_txt_1);
                if (padding_left + w_1 > padding_right) {
                    // Same wrapping rule as the solar date line above, using the same age-label
                    // indent.
                    int n = (int) ((padding_left + w_1 - padding_right + fontsize) / fontsize);
                    String first = level_3_txt_1.substring(0, level_3_txt_1.length() - n);
                    String second = level_3_txt_1.substring(level_3_txt_1.length() - n, level_3_txt_1.length());
                    drawCorrecttText(canvas, first, -1, mPaint, padding_left, tempY);
                    tempY += fontsize;
                    drawCorrecttText(canvas, second, -1, mPaint, (int) (padding_left + h1), tempY);

                } else
                    drawCorrecttText(canvas, level_3_txt_1, -1, mPaint, padding_left, tempY);

            }
            else {
                if(shareLogoDrawable != null) {
                    // Starts the following rows at the height saved on an earlier draw, so the
                    // share image keeps the same layout. The logo is centred horizontally, 20 px
                    // below the top bound.
                    tempY = userInfoHeight;
                    final Drawable d = shareLogoDrawable;
                    final int w = d.getIntrinsicWidth();
                    final int h = d.getIntrinsicHeight();
                    final int xx = (padding_right - padding_left - w)/2 + padding_left;
                    final int yy = padding_top + 20;
                    d.setBounds(xx, yy, xx+w, yy+h);
                    d.draw(canvas);
                }
            }
            // Saved only once, so later draws in either mode reuse the first recorded height.
            if(userInfoHeight == -1)
                userInfoHeight = tempY;
            // 不论节气、节气四柱

            tempY += fontsize + margin;

            // The pillar table has two columns, each half the text area wide. The left column
            // holds the QianKun pillars and the right column the Lunar ones.
            final int half_width_temp = (padding_right - padding_left) / 2;
            int p_width = (int) (mPaint.measureText(date_p));
            int p_height = (int) mPaint.measureText(bulunjieqi);

            Paint mPaint_rect1 = new Paint(mPaint);
            // As a paint colour, -1 is 0xFFFFFFFF, which is opaque white. Each header box is
            // filled white and then outlined in the darker text colour.
            mPaint_rect1.setColor(-1);
            mPaint_rect1.setStyle(Paint.Style.FILL);

            Paint mPaint_rect = new Paint(mPaint);
            mPaint_rect.setColor(TEN_PANE_TEXT_COLOR_BLACK);
            mPaint_rect.setStyle(Paint.Style.STROKE);

            int left_p = 5;
            tempX = padding_left + (half_width_temp - p_width) / 2;
            // The box is sized from the date_p header width, padded by 5 px on each side, and
            // centred in the left column.
            Rect mRect_1 = new Rect(tempX - left_p, tempY - left_p, tempX + p_width + left_p, tempY + p_height + left_p);
            canvas.drawRect(mRect_1, mPaint_rect1);
            canvas.drawRect(mRect_1, mPaint_rect);

            mRect_1.left += half_width_temp;
            // Moved by half the text area width into the right column. The extra 10 px restores
            // the 2×5 px padding, so both boxes are the same width.
            mRect_1.right = mRect_1.left + p_width + 10;
            canvas.drawRect(mRect_1, mPaint_rect1);
            canvas.drawRect(mRect_1, mPaint_rect);

            tempX = padding_left + (half_width_temp - (int) mPaint.measureText(bulunjieqi)) / 2;
            drawCorrecttText(canvas, bulunjieqi, TEN_PAN_TEXT_COLOR_ORANGE, mPaint, tempX, tempY);
            tempX += half_width_temp;
            drawCorrecttText(canvas, jieqisizhu, TEN_PAN_TEXT_COLOR_PURPLE, mPaint, tempX, tempY);

            tempY += fontsize;
            tempX = padding_left + (half_width_temp - (int) mPaint.measureText(date_p)) / 2;
            drawCorrecttText(canvas, date_p, -1, mPaint, tempX, tempY);
            tempX += half_width_temp;
            drawCorrecttText(canvas, date_p, -1, mPaint, tempX, tempY);

            tempY += fontsize;
            tempX = padding_left + (half_width_temp - (int) mPaint.measureText(date_p)) / 2;
            drawCorrecttText(canvas, date1, TEN_PAN_DETAIL_TITLE_COLOR, mPaint, tempX, tempY);
            tempX += half_width_temp;
            drawCorrecttText(canvas, date1_n, TEN_PAN_DETAIL_TITLE_COLOR, mPaint, tempX, tempY);

            tempY += fontsize;
            tempX = padding_left + (half_width_temp - (int) mPaint.measureText(date_p)) / 2;
            drawCorrecttText(canvas, date2, TEN_PAN_DETAIL_TITLE_COLOR, mPaint, tempX, tempY);
            tempX += half_width_temp;
            drawCorrecttText(canvas, date2_n, TEN_PAN_DETAIL_TITLE_COLOR, mPaint, tempX, tempY);
            // 命局类型：

            tempY += fontsize + margin;
            tempX = padding_left;
            drawCorrecttText(canvas, mingjulei_title, -1, mPaint, tempX, tempY);
            tempX += (int) mPaint.measureText(mingjulei_title);
            drawCorrecttText(canvas, mingjulei, TEN_PAN_TEXT_COLOR, mPaint, tempX, tempY);
            // 命局五行:

            if (tempY + fontsize + margin <= padding_bottom) {
                tempY += fontsize + margin;
                tempX = padding_left;
                drawCorrecttText(canvas, mingju_title, -1, mPaint, tempX, tempY);
                tempX += (int) mPaint.measureText(mingju_title);
                drawCorrecttText(canvas, mingju_text, TEN_PAN_TEXT_COLOR_ORANGE, mPaint, tempX, tempY);
                // 命主：
                if (tempY + fontsize + margin <= padding_bottom) {

                    tempY += fontsize + margin;
                    tempX = padding_left;
                    drawCorrecttText(canvas, mingzhu_title, -1, mPaint, tempX, tempY);
                    tempX += (int) mPaint.measureText(mingzhu_title);
                    drawCorrecttText(canvas, mingzhu, TEN_PAN_TEXT_COLOR_PURPLE, mPaint, tempX, tempY);

                    // 身主：
                    if (tempY + fontsize + margin <= padding_bottom) {
                        tempY += fontsize + margin;
                        tempX = padding_left;
                        drawCorrecttText(canvas, shengzhu_title, -1, mPaint, tempX, tempY);
                        tempX += (int) mPaint.measureText(shengzhu_title);
                        drawCorrecttText(canvas, shengzhu, TEN_PAN_TEXT_COLOR_PURPLE, mPaint, tempX, tempY);
                        // 紫年斗君：
                        if (tempY + fontsize + margin <= padding_bottom) {
                            tempY += fontsize + margin;
                            tempX = padding_left;
                            drawCorrecttText(canvas, ziniandoujun_title, -1, mPaint, tempX, tempY);
                            tempX += (int) mPaint.measureText(ziniandoujun_title);
                            drawCorrecttText(canvas, ziniandoujun, TEN_PAN_TEXT_COLOR_PURPLE, mPaint, tempX, tempY);
                        }
                    }
                }
            }
        }
    }

    protected void drawTopText(Canvas canvas, int brx, int bry, int width, int height, GongData gongdata) {
        // Forwards only the palace's stars to the inherited overload, with all four paddings set
        // to zero.
        drawTopText(canvas, brx, bry, width, height, 0, 0, 0, 0, gongdata.getStars());
    }

    public Point getTouchPoint(int tx, int ty) {

        final Point p = new Point();

        // Clamps cell indexes to 0–3, so a touch past the right or bottom edge selects the last
        // cell in that row or column.
        p.x = Math.min(Math.max(tx, 0), 3);
        p.y = Math.min(Math.max(ty, 0), 3);

        return p;

    }

    private void getRect(int sx, int sy, RectF r) {

        int temp = 3;
        // Any of the four middle cells selects the whole 2×2 block, inset by 3 px.
        if (isCenterPlace(sx, sy)) {
            r.set(mPlaceWidth + temp, mPlaceHeight + temp, mPlaceWidth * 3 - temp, mPlaceHeight * 3 - temp);
        } else {
            r.set(mPlaceWidth * sx + temp, mPlaceHeight * sy + temp, mPlaceWidth * sx + mPlaceWidth - temp, mPlaceHeight * sy + mPlaceHeight
                    - temp);
        }

    }

    public static boolean isCenterPlace(int mtx, int mty) {

        // True for the four cells with both indexes 1 or 2, which make up the middle block.
        return mtx <= 2 && mtx >= 1 && mty >= 1 && mty <= 2;
    }

    public Point getGongPoint(int l) {

        // Palace 0 is at column 2 of the bottom row. The numbers then run left along the bottom,
        // up the left side, right across the top and down the right side, ending at 11 in the
        // bottom-right corner. -1 gives the middle block's top-left cell, and any other value
        // returns null.
        Point p = new Point();

        switch (l) {
        case -1:
            p.x = 1;
            p.y = 1;
            break;
        case 0:
            p.x = 2;
            p.y = 3;
            break;
        case 1:
            p.x = 1;
            p.y = 3;
            break;
        case 2:
            p.x = 0;
            p.y = 3;
            break;
        case 3:
            p.x = 0;
            p.y = 2;
            break;
        case 4:
            p.x = 0;
            p.y = 1;
            break;
        case 5:
            p.x = 0;
            p.y = 0;
            break;
        case 6:
            p.x = 1;
            p.y = 0;
            break;
        case 7:
            p.x = 2;
            p.y = 0;
            break;
        case 8:
            p.x = 3;
            p.y = 0;
            break;
        case 9:
            p.x = 3;
            p.y = 1;
            break;
        case 10:
            p.x = 3;
            p.y = 2;
            break;
        case 11:
            p.x = 3;
            p.y = 3;
            break;
        default:
            p = null;
            break;
        }

        return p;

    }

    public int getDiZhiLocation(int px, int py) {

        // The inverse of getGongPoint for the twelve border cells. Inner cells and out-of-range
        // cells give -1.
        return (((px == 0 && py == 0) ? 5 : (px == 1 && py == 0) ? 6
                : (px == 2 && py == 0) ? 7 : (px == 3 && py == 0) ? 8
                        : (px == 0 && py == 1) ? 4 : (px == 3 && py == 1) ? 9
                                : (px == 0 && py == 2) ? 3 : (px == 3 && py == 2) ? 10
                                        : (px == 0 && py == 3) ? 2 : (px == 1 && py == 3) ? 1
                                                : (px == 2 && py == 3) ? 0 : (px == 3 && py == 3) ? 11 : -1));

    }

    private Point[] getDrawLinePoint(int position1) {

        // getGongPosition wraps around 12. Example: position 2 gives 10, 6 and 8 for the three
        // related palaces.
        int position2 = getGongPosition(position1 - 4);
        int position3 = getGongPosition(position1 + 4);

        int position4 = getGongPosition(position1 - 6);

        Point[] points = new Point[] { getGongPoint(position1), getGongPoint(position2), getGongPoint(position3), getGongPoint(position4) };

        setCenterPosition(position1, points[0]);
        setCenterPosition(position2, points[1]);
        setCenterPosition(position3, points[2]);
        setCenterPosition(position4, points[3]);

        return points;
    }

    private void setCenterPosition(int location, Point p) {

        // Moves each point from grid indexes to pixels on the middle block's border, facing that
        // palace. Bottom and top cells use the middle of the edge nearest the centre, side cells
        // use the middle of the inner edge, and corner cells use the block's corner. Example: cell
        // 200, palace 0 at (2,3) becomes (500, 600).
        switch (location) {
        case 0:
        case 1:
            p.x = p.x * mPlaceWidth + mPlaceWidth / 2;
            p.y = p.y * mPlaceHeight;
            break;

        case 2:
            p.x = 1 * mPlaceWidth;
            p.y = p.y * mPlaceHeight;
            break;

        case 3:
        case 4:
            p.x = (p.x + 1) * mPlaceWidth;
            p.y = p.y * mPlaceHeight + mPlaceHeight / 2;
            break;

        case 5:
            p.x = 1 * mPlaceWidth;
            p.y = 1 * mPlaceHeight;
            break;

        case 6:
        case 7:
            p.x = p.x * mPlaceWidth + mPlaceWidth / 2;
            p.y = (p.y + 1) * mPlaceHeight;
            break;

        case 8:
            p.x = p.x * mPlaceWidth;
            p.y = 1 * mPlaceHeight;
            break;

        case 9:
        case 10:
            p.x = p.x * mPlaceWidth;
            p.y = p.y * mPlaceHeight + mPlaceHeight / 2;
            break;

        case 11:
            p.x = p.x * mPlaceWidth;
            p.y = p.y * mPlaceHeight;
            break;

        }

    }

    protected void onTouchGong(int pos) {
        if (mOnTouchGongListener != null) {
            mOnTouchGongListener.onTouchGong(pos);
        }
    }

    public static int getGongPosition(int mp) {

        final int size = 12;

        // Wraps any int into 0–11. Adding |mp|·12 makes the sum non-negative before the remainder.
        // Example: −4 gives (48 − 4) % 12 = 8, and 15 gives 195 % 12 = 3.
        return (Math.abs(mp) * size + mp) % size;
    }

    public void setOnTouchGongListener(OnTouchGongListener l) {

        mOnTouchGongListener = l;

    }

    public void setPaddingDetailBottom(int paddingDetailBottom) {

        // Stores the extra bottom spacing for the focused detail view only. The base bottom
        // padding loaded in init is unchanged.
        padding_detail_bottom_offset = paddingDetailBottom;
    }

    public void setPaddingDetailTop(int paddingDetailTop) {

        padding_detail_top = paddingDetailTop;
    }

    public void setPaddingDetailLeft(int paddingDetailLeft) {

        padding_detail_left = paddingDetailLeft;
    }

    public void setPaddingDetailRight(int paddingDetailRight) {
        padding_detail_right = paddingDetailRight;
    }

    @Override
    public void onTouchDown(MotionEvent event) {
        super.onTouchDown(event);
    }

    @Override
    public void onTouchUp(MotionEvent event) {
        final int pw = mPlaceWidth;
        final int ph = mPlaceHeight;

        // Before the first draw the cell sizes are 0, so a touch cannot be mapped to a cell and is
        // ignored.
        if (pw == 0 || ph == 0)
            return;
        
        // Touch coordinates are divided by the cell size with no margin offset, which matches how
        // the grid is drawn from the canvas origin. Example: x 450 with 200-px cells gives column
        // 2.
        int tx = (int) (event.getX() / pw);
        int ty = (int) (event.getY() / ph);

        Point p = getTouchPoint(tx, ty);

        mSelectX = p.x;
        mSelectY = p.y;

        // A touch in the middle block sets the focus to -1, so the next draw shows the person's
        // details again.
        onFocusPosition = getDiZhiLocation(mSelectX, mSelectY);

        getRect(mSelectX, mSelectY, mSelRect);

        onTouchGong(onFocusPosition);

        invalidate();

    }

    @Override
    public int getHeight(int measureSpec) {
        return -1;
    }

    @Override
    public int getWidth(int measureSpec) {
        return -1;
    }

    public int getFocusPosition() {
        return onFocusPosition;
    }

    public void showFocusPosition(int position){
        // position must be -1 to 11, because other values give a null point. Passing -1 clears the
        // focus, and the highlight is skipped on the next draw.
        Point p = getGongPoint(position);
        getRect(p.x, p.y, mSelRect);
        onFocusPosition = position;
        invalidate();
    }

}
