/*
 * Draws a bar chart with row labels down the left, evenly spaced horizontal grid lines, and one
 * rounded bar per FortuneHistogramBean with its title underneath. Each bar's height is its score
 * divided by maxScore. onMeasure stores the size that onDraw lays everything out against. setData
 * and setStartTitleData replace the lists and request a redraw. All dp sizes are converted to
 * pixels once, when the fields are initialised.
 */
package oms.mmc.fortunetelling.baselibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FortuneHistogramView extends View {
    /**
     * Used whenever the parent does not fix a size exactly, as with wrap_content. Padding is not
     * added on top.
     */
    public int defaultWidth = dpToPx(350f);
    public int defaultHeight = dpToPx(200f);

    public int measuredWidth;
    public int measuredHeight;

    public Paint barPaint = new Paint();
    public TextPaint textPaint = new TextPaint();

    public List<FortuneHistogramBean> data = new ArrayList<>();

    public Rect textBounds = new Rect();

    public List<String> titles = new ArrayList<>();

    public String titleColor = "#999999";
    public String barColor = "#FDEADD";
    public String lineColor = "#999999";

    /**
     * The score that fills the full plot height; a larger score draws a bar taller than the top
     * grid line.
     */
    public float maxScore = 100f;

    /**
     * Also the height of the strip below the plot that holds the bar titles.
     */
    public float labelWidth = dpToPx(25f);
    public float margin = dpToPx(5f);
    public float strokeWidth = dpToPx(1f);
    public float barWidth = dpToPx(16f);
    public float textSize = dpToPx(10f);

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 5dp at density 2.75 is 13.75,
     * plus 0.5 gives 14.25, which truncates to 14.
     */
    public int dpToPx(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public FortuneHistogramView(Context context) {
        super(context);
        initPaints();
    }

    public FortuneHistogramView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public FortuneHistogramView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public final void initPaints() {

        // Default row labels, listed top to bottom. The first sits on the top grid line and the
        // last on the bottom one.
        titles.clear();
        titles.add("5");
        titles.add("4");
        titles.add("3");
        titles.add("2");
        titles.add("1");

        barPaint.setAntiAlias(true);
        barPaint.setStyle(Paint.Style.FILL);
        barPaint.setStrokeWidth(strokeWidth);

        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.parseColor(titleColor));
    }


    @Override
    public void onDraw(Canvas canvas) {


        // Each bar gets an equal column. Take 350x200 px at density 1, no padding, five beans and
        // five titles: the column width is (350-10-25)/5 = 63 and the row gap is (200-10-25)/4 =
        // 41.25.
        float width = ((measuredWidth - 2 * margin - getPaddingLeft() - getPaddingRight() - labelWidth) / data.size());
        float height = ((measuredHeight - 2 * margin - getPaddingTop() - getPaddingBottom() - labelWidth) / (titles.size() - 1));


        for (int i = 0; i < titles.size(); i++) {
            barPaint.setColor(Color.parseColor(barColor));
            canvas.drawLine((labelWidth + margin + getPaddingLeft()), (margin + getPaddingTop() + height * i),
                    (measuredWidth - margin - getPaddingRight()), (margin + getPaddingTop() + height * i),
                    barPaint);

            textBounds.setEmpty();
            textPaint.setColor(Color.parseColor(titleColor));
            textPaint.getTextBounds(titles.get(i), 0, titles.get(i).length(), textBounds);

            // drawText takes a baseline, so adding the text height places each label just below
            // its grid line. Each label is centred in the label column.
            canvas.drawText(titles.get(i),
                    margin + getPaddingLeft() + (labelWidth - textBounds.width()) / 2,
                    margin + getPaddingTop() + height * i + textBounds.height(),
                    textPaint);
        }


        for (int i = 0; i < data.size(); i++) {
            textPaint.setColor(Color.parseColor(titleColor));
            textBounds.setEmpty();
            textPaint.getTextBounds(FortuneHistogramBean.getTitleOf(data.get(i)), 0, FortuneHistogramBean.getTitleOf(data.get(i)).length(), textBounds);

            // Each title is centred across its column and centred vertically in the labelWidth
            // strip at the bottom.
            canvas.drawText(FortuneHistogramBean.getTitleOf(data.get(i)),
                    margin + getPaddingLeft() + labelWidth + width * i + (width - textBounds.width()) / 2,
                    measuredHeight - margin - getPaddingBottom() - (labelWidth - textBounds.height()) / 2,
                    textPaint);


            float ch = FortuneHistogramBean.getScoreOf(data.get(i)) / maxScore;
            // If the bean's color fails to parse, the bar keeps the paint's last color. That is
            // barColor for the first bar and the previous bar's color otherwise.
            try {
                barPaint.setColor(Color.parseColor(FortuneHistogramBean.getColorOf(data.get(i))));
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // The bar rises from the bottom grid line by (rows - 1) * height * ch. With the
            // numbers above and a score of 80, its top is at 170 - 4*41.25*0.8 = 38.
            canvas.drawRoundRect(margin + getPaddingLeft() + labelWidth + width * i + (width - barWidth) / 2,
                    measuredHeight - margin - labelWidth - getPaddingBottom() - (titles.size() - 1) * height * ch,
                    margin + getPaddingLeft() + labelWidth + width * i + (width - barWidth) / 2 + barWidth,
                    measuredHeight - margin - labelWidth - getPaddingBottom(),
                    dpToPx(4f),
                    dpToPx(4f),
                    barPaint);

            // Repaints the bottom 4dp of the bar as a plain rectangle so only the top corners stay
            // rounded.
            canvas.drawRect(margin + getPaddingLeft() + labelWidth + width * i + (width - barWidth) / 2,
                    measuredHeight - margin - labelWidth - getPaddingBottom() - dpToPx(4f),
                    margin + getPaddingLeft() + labelWidth + width * i + (width - barWidth) / 2 + barWidth,
                    measuredHeight - margin - labelWidth - getPaddingBottom(),
                    barPaint);

        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Only EXACTLY sizes are used. AT_MOST and UNSPECIFIED both fall back to the defaults and
        // ignore any limit.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        } else {
            measuredWidth = defaultWidth;
        }

        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            measuredHeight = defaultHeight;
        }
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    /**
     * A null list is ignored. Otherwise the caller's list itself is kept, so later changes to it
     * show on the next redraw.
     */
    public void setData(List<FortuneHistogramBean> data) {
        if (data != null) {
            this.data = data;
            invalidate();
        }
    }

    /**
     * Replaces the row labels; their count sets the number of grid lines and the number of gaps
     * between them.
     */
    public void setStartTitleData(List<String> titleList) {
        if (titleList != null) {
            this.titles = titleList;
            invalidate();
        }
    }

    /**
     * Holds one bar: the title drawn under it, a color string read by Color.parseColor, and a
     * score measured against maxScore.
     */
    public static class FortuneHistogramBean implements Serializable {
        private String title;
        private String color;
        private int score;

        public FortuneHistogramBean(String title, String color, int score) {
            this.title = title;
            this.color = color;
            this.score = score;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Static accessors that onDraw uses to read the fields directly.
         */
        public static String getTitleOf(FortuneHistogramBean mFortuneHistogramBean) {
            return mFortuneHistogramBean.title;
        }

        public static String getColorOf(FortuneHistogramBean mFortuneHistogramBean) {
            return mFortuneHistogramBean.color;
        }

        public static int getScoreOf(FortuneHistogramBean mFortuneHistogramBean) {
            return mFortuneHistogramBean.score;
        }
    }
}
