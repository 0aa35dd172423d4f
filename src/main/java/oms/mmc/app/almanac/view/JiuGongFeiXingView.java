/*
 * Draws a 3×3 grid of digits over a square background image scaled to fit the view. setAlmanacData
 * picks green (mode 0) or red (mode 1) from the holiday flag, swaps in the digits and asks for a
 * redraw. onDraw then scales the 119-unit design coordinates in POSTIONS to the current size and
 * centers each digit on its point.
 */
package oms.mmc.app.almanac.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import oms.mmc.huangli.R;

import platform.app.almanac.data.AlmanacData;

/**
 * 描述：九宫飞星  绘图
 */
public class JiuGongFeiXingView extends View {

    public int mode = 0;

    /**
     * Digits drawn into the cells, row by row. There must be at most 3 rows of 3, because each
     * entry is looked up in POSTIONS by the same indices.
     */
    public int[][] datas = new int[][]{{9, 5, 7}, {8, 1, 3}, {4, 6, 2}};

    /**
     * Cell centers as {x, y} in the 119-unit design space of the background image, indexed like
     * datas.
     */
    public final int[][][] POSTIONS = new int[][][]{
            {{44, 43}, {60, 43}, {75, 43}},
            {{44, 58}, {60, 58}, {75, 58}},
            {{44, 74}, {60, 74}, {75, 74}}
    };

    public Paint paint;
    public Drawable drawable;

    public JiuGongFeiXingView(Context context) {
        super(context);
        init(context);
    }

    public JiuGongFeiXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    private void setDatas(int[][] datas) {
        this.datas = datas;
    }

    /**
     * Mode 0 loads the green background and any other value the red one. onDraw uses the same test
     * for the text color, so image and digits stay matched.
     */
    private void setMode(int mode) {
        this.mode = mode;
        int id;
        if (this.mode == 0) {
            id = R.drawable.almanac_green_jiugong_feixing;
        } else {
            id = R.drawable.almanac_red_jiugong_feixing;
        }
        drawable = getResources().getDrawable(id);
    }

    public final void init(Context context) {
        paint = new Paint();
        paint.setAntiAlias(true);

        setMode(0);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        // Largest centered square, 5 px smaller than the short side. For a 200×150 view, size is
        // 145, left is 27 and top is 2.
        int size = Math.min(w, h) - 5;
        int left = (w - size) / 2;
        int top = (h - size) / 2;
        int right = left + size;
        int bottom = top + size;
        drawable.setBounds(left, top, right, bottom);
        drawable.draw(canvas);
        // 背景图按 119 的设计尺寸缩放
        float s = size / 119f;

        int color;
        if (mode == 0) {
            color = getResources().getColor(R.color.almanac_green);
        } else {
            color = getResources().getColor(R.color.almanac_red);
        }

        // The text size of 13 design units scales with the image: at s ≈ 1.22 it is about 15.8 px.
        paint.setTextSize((13) * s);
        paint.setColor(color);

        Paint.FontMetrics fm = paint.getFontMetrics();

        float textWidth = paint.measureText("9");

        // ascent is negative, so this moves the baseline down by half the ascent height, which
        // centers the digit vertically on its point.
        float mFontYOffest = -fm.ascent / 2;

        // Half the width of one digit is used for every cell, shifting each digit left so it sits
        // centered horizontally.
        float mFontXOffest = -textWidth / 2;

        for (int i = 0; i < datas.length; i++) {
            for (int j = 0; j < datas[i].length; j++) {
                String str = String.valueOf(datas[i][j]);
                // For example, the middle cell {60, 58} with s ≈ 1.22 and left 27 lands near x =
                // 100 before the half-width shift.
                float x = POSTIONS[i][j][0] * s + left + mFontXOffest;
                float y = POSTIONS[i][j][1] * s + top + mFontYOffest;
                canvas.drawText(str, x, y, paint);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setAlmanacData(AlmanacData data) {
        int mode;
        // A holiday switches both the background and the text to red.
        if (!data.isHoliday()) {
            mode = 0;
        } else {
            mode = 1;
        }

        setMode(mode);
        setDatas(data.getJiuGongFeiXing());
        // The new digits and colors only appear once invalidate schedules onDraw.
        invalidate();
    }
}
