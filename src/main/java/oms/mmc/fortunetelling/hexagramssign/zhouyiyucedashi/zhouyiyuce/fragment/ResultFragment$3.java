/*
 * Draws one hexagram line as a custom View, from a two-element int array passed in by
 * ResultFragment. When the first element is 1 or 3 it paints two bars with a gap between them;
 * otherwise it paints one full-width bar. It then draws a string resource chosen from the array
 * values, using the owning fragment's getApp(). The text starts at the right end of the bars, with
 * its baseline on the view's bottom edge.
 */
package oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.fragment;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.View;

import oms.mmc.dramevex.plug.R;

class ResultFragment$3 extends View {
    final ResultFragment owner;
    /**
     * Only indices 0 and 1 are read, so the array needs at least two elements.
     */
    final int[] yao;
    
    ResultFragment$3(ResultFragment fragment, Context context, int[] param) {
        super(context);
        this.owner=fragment;
        this.yao = param;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = new Paint();
        int marginSpace = 20;
        int height = getHeight();
        // The bar area leaves 20 px on the right for the sign text: a 220 px wide view gives bars
        // spanning 0 to 200, and the text starts at x = 200.
        int width = getWidth() - marginSpace;
        paint.setAntiAlias(true);
        paint.setColor(getResources().getColor(R.color.zyyc_result_main));
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        // Text size scales with view height: a 14 px high view gets 20 px text.
        paint.setTextSize(height * 10 / 7);
        if (yao[0] == 1 || yao[0] == 3) {
            // The gap is marginSpace / 2 = 10 px wide and centred. With width 200, the bars cover
            // 0–95 and 105–200 after integer division.
            canvas.drawRect(new RectF(0, 0, width / 2 - marginSpace / 4, height), paint);
            canvas.drawRect(new RectF(width / 2 + marginSpace / 4, 0, width, height), paint);
            if (yao[0] == 1) {

                canvas.drawText(owner.getApp().getString(R.string.zyyc_yao_sign1), getWidth() - marginSpace, getHeight(), paint);
            } else {

                canvas.drawText(owner.getApp().getString(R.string.zyyc_yao_sign3), getWidth() - marginSpace, getHeight(), paint);
            }
        } else {

            canvas.drawRect(new RectF(0, 0, width, height), paint);
            if (yao[1] == 1) {
                canvas.drawText(owner.getApp().getString(R.string.zyyc_yao_sign1), getWidth() - marginSpace, getHeight(), paint);
            } else {
                canvas.drawText(owner.getApp().getString(R.string.zyyc_yao_sign2), getWidth() - marginSpace, getHeight(), paint);
            }
        }
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
    }
}
