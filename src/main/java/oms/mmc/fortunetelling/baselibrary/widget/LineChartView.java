/*
 * Draws a score line chart with a column of left labels and matching horizontal grid lines. A
 * smooth curve runs through chartData scores, with a gradient fill beneath it, vertical grid lines
 * and bottom labels for flagged points, and a ring at every point. onMeasure stores the size in
 * viewWidth and viewHeight, taking an exact spec or the dp defaults, and onDraw lays everything
 * out from those. Scores map linearly from 0..maxScore onto the plot height, and leftMargin is
 * reserved both on the left and at the bottom for labels. setData and setStartTitleData swap the
 * lists by reference and redraw.
 */
package oms.mmc.fortunetelling.baselibrary.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LineChartView extends View {
    /**
     * 默认view 宽度
     */
    public int defaultWidth = dpToPx(350);
    /** 默认view 高度 */
    public int defaultHeight = dpToPx(200);

    /** 画线的画笔 */
    public Paint linePaint = new Paint();
    /** 画字的画笔 */
    public TextPaint textPaint = new TextPaint();
    public Rect textBounds = new Rect();

    public int viewWidth;
    public int viewHeight;

    public Path path = new Path();

    /**
     * These hex strings are parsed with Color.parseColor on every draw.
     */
    public String textColorHex = "#666666";
    public String gridColorHex = "#eeeeee";
    public String lineColorHex = "#D2A771";
    /**
     * Each score is divided by this to place its point; a score equal to it sits on the top grid
     * line.
     */
    public float maxScore = 100;
    public float leftMargin = dpToPx(35);
    public float padding = dpToPx(15);// 外部刻度盘外边距

    public float strokeWidth = dpToPx(1);
    public float titleTextSize = dpToPx(12);

    /** bean list */
    public List<LineChartBean> chartData = new ArrayList<>();
    // 左侧标题数据
    public List<String> startTitles = new ArrayList<>();

    public LineChartView(Context context) {
        super(context);
        init();
    }

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * This constructor also calls init(), so the default titles and paint setup are present when
     * the view is built through it.
     */
    public LineChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Default titles run top to bottom from "100" to "0" because title i is drawn on horizontal
     * line i, counted from the top, which matches the default maxScore of 100.
     */
    public final void init() {
        //----------默认控件数值
        startTitles.clear();

        startTitles.add("100");
        startTitles.add("75");
        startTitles.add("50");
        startTitles.add("25");
        startTitles.add("0");

        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setStrokeWidth(strokeWidth);

        textPaint.setTextSize(titleTextSize);
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.parseColor(textColorHex));
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 35dp at density 1.5 gives 52.5 +
     * 0.5, which truncates to 53.
     */
    public int dpToPx(float dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        /** 相邻数据点之间的水平间距 */
        float gridHeight = (viewWidth - padding * 2 - leftMargin) / (chartData.size() - 1);
        /** 相邻横线之间的垂直间距 */
        float gridWidth = (viewHeight - padding * 2 - leftMargin) / (startTitles.size() - 1);

        /** 左侧标题文字 */
        linePaint.setStyle(Paint.Style.FILL);
        TextPaint textPaint = this.textPaint;
        textPaint.setColor(Color.parseColor(textColorHex));
        for (int i = 0; i < startTitles.size(); i++) {
            textBounds.setEmpty();
            textPaint.getTextBounds(startTitles.get(i), 0, startTitles.get(i).length(), textBounds);
            // Each title is centered horizontally in the leftMargin column, and its baseline is
            // pushed down half the text height so it centers on its grid line.
            canvas.drawText(startTitles.get(i), padding + (leftMargin - textBounds.width()) / 2, padding + i * gridWidth + textBounds.height() / 2.0f, textPaint);
        }

        /** 折线填充部分 */
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setStrokeWidth(1);
        Shader shader = new LinearGradient(padding + leftMargin, 0, padding + leftMargin, viewHeight - padding - leftMargin,
                Color.parseColor("#D9D2A771"), Color.parseColor("#ffffff"), Shader.TileMode.CLAMP);
        linePaint.setShader(shader);
        path.reset();
        // The fill path starts at the plot's bottom-left corner, rises to the first point, follows
        // the curve, then drops to the bottom-right corner and closes, so it fills the area under
        // the curve.
        path.moveTo(padding + leftMargin, viewHeight - padding - leftMargin);
        for (int i = 0; i < chartData.size(); i++) {
            if (i == 0) {// 起点
                // A score s maps to padding + plotHeight * (max - s) / max. With plotHeight 500
                // and s = 75, y = padding + 125, and s = 0 lands on the bottom edge.
                path.lineTo(padding + leftMargin + i * gridHeight, padding + (viewHeight - padding * 2 - leftMargin) * ((maxScore - LineChartBean.getBeanScore(chartData.get(i))) / maxScore));
            } else {// 连接点
                // Both control points sit at the horizontal midpoint, the first at the previous
                // point's height and the second at the current one's. This gives an S-shaped
                // segment that is flat at every data point.
                path.cubicTo((padding + leftMargin + (i - 1) * gridHeight + padding + leftMargin + i * gridHeight) / 2,//center X
                        padding + (viewHeight - padding * 2 - leftMargin) * ((maxScore - LineChartBean.getBeanScore(chartData.get(i - 1))) / maxScore),
                        (padding + leftMargin + (i - 1) * gridHeight + padding + leftMargin + i * gridHeight) / 2,//center X
                        padding + (viewHeight - padding * 2 - leftMargin) * ((maxScore - LineChartBean.getBeanScore(chartData.get(i))) / maxScore),
                        padding + leftMargin + i * gridHeight,
                        padding + (viewHeight - padding * 2 - leftMargin) * ((maxScore - LineChartBean.getBeanScore(chartData.get(i))) / maxScore));
            }
        }

        path.lineTo(viewWidth - padding, viewHeight - padding - leftMargin);
        path.close();
        canvas.drawPath(path, linePaint);
        // The shader is cleared so the grid lines below draw in the plain grid color and not the
        // gradient.
        linePaint.setShader(null);

        /** 左右线 横线 */
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(Color.parseColor(gridColorHex));
        for (int i = 0; i < startTitles.size(); i++) {
            canvas.drawLine(padding + leftMargin, padding + i * gridWidth, viewWidth - padding, padding + i * gridWidth, linePaint);
        }

        /** 上下线 竖线 */
        for (int i = 0; i < chartData.size(); i++) {
            // Vertical grid lines are drawn only for beans flagged to show their title.
            if (LineChartBean.isBeanShown(chartData.get(i))) {
                canvas.drawLine(padding + leftMargin + i * gridHeight, padding, padding + leftMargin + i * gridHeight, viewHeight - padding - leftMargin, linePaint);
            }
        }

        /** 折线 */
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.parseColor(lineColorHex));
        linePaint.setStrokeWidth(dpToPx(2));
        // This stroke gradient runs diagonally from the plot's top-left to its bottom-right.
        shader = new LinearGradient(padding + leftMargin, 0, viewWidth - padding, viewHeight - padding - leftMargin,
                Color.parseColor("#F1C632"), Color.parseColor("#d39C44"), Shader.TileMode.CLAMP);
        linePaint.setShader(shader);
        path.reset();
        // The curve is rebuilt the same way as the fill but left open, so only the line is
        // stroked.
        for (int i = 0; i < chartData.size(); i++) {
            if (i == 0) {// 起点
                path.moveTo(padding + leftMargin + i * gridHeight, padding + (viewHeight - padding * 2 - leftMargin) * ((maxScore - LineChartBean.getBeanScore(chartData.get(i))) / maxScore));
            } else {// 连接点
                path.cubicTo((padding + leftMargin + (i - 1) * gridHeight + padding + leftMargin + i * gridHeight) / 2,//center X
                        padding + (viewHeight - padding * 2 - leftMargin) * ((maxScore - LineChartBean.getBeanScore(chartData.get(i - 1))) / maxScore),
                        (padding + leftMargin + (i - 1) * gridHeight + padding + leftMargin + i * gridHeight) / 2,//center X
                        padding + (viewHeight - padding * 2 - leftMargin) * ((maxScore - LineChartBean.getBeanScore(chartData.get(i))) / maxScore),
                        padding + leftMargin + i * gridHeight,
                        padding + (viewHeight - padding * 2 - leftMargin) * ((maxScore - LineChartBean.getBeanScore(chartData.get(i))) / maxScore));
            }
        }
        canvas.drawPath(path, linePaint);
        linePaint.setShader(null);

        /** 折点 指定文字 */
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setStrokeWidth(dpToPx(1));
        for (int i = 0; i < chartData.size(); i++) {
            if (LineChartBean.isBeanShown(chartData.get(i))) {
                textPaint.setColor(Color.parseColor(textColorHex));
                textBounds.setEmpty();
                textPaint.getTextBounds(LineChartBean.getBeanTitle(chartData.get(i)), 0, LineChartBean.getBeanTitle(chartData.get(i)).length(), textBounds);
                // The label is centered under its point, and its baseline sits in the
                // leftMargin-tall band below the plot.
                canvas.drawText(LineChartBean.getBeanTitle(chartData.get(i)), padding + leftMargin + i * gridHeight - textBounds.width() / 2.0f, viewHeight - padding - (leftMargin - textBounds.height()) / 2, textPaint);
            }

            linePaint.setColor(Color.parseColor(lineColorHex));
            // A 3dp circle in the line color with a 2dp white circle on top leaves a ring at each
            // point, drawn whether or not the bean is shown.
            canvas.drawCircle(padding + leftMargin + i * gridHeight, padding + (viewHeight - padding * 2 - leftMargin) * ((maxScore - LineChartBean.getBeanScore(chartData.get(i))) / maxScore), dpToPx(3), linePaint);

            linePaint.setColor(Color.parseColor("#ffffff"));
            canvas.drawCircle(padding + leftMargin + i * gridHeight, padding + (viewHeight - padding * 2 - leftMargin) * ((maxScore - LineChartBean.getBeanScore(chartData.get(i))) / maxScore), dpToPx(2), linePaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Any mode other than EXACTLY, including AT_MOST, uses the default size and ignores the
        // parent's limit.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        } else {
            viewWidth = defaultWidth;
        }

        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            viewHeight = defaultHeight;
        }
        setMeasuredDimension(viewWidth, viewHeight);
    }

    /**
     * The list is kept by reference, so later changes to it appear on the next redraw; null is
     * ignored and keeps the current data.
     */
    public void setData(List<LineChartBean> data) {
        if (data != null) {
            this.chartData = data;
            invalidate();
        }
    }

    /**
     * The number of titles sets how many horizontal lines are drawn; the labels are not derived
     * from maxScore.
     */
    public void setStartTitleData(List<String> data) {
        if (data != null) {
            this.startTitles = data;
            invalidate();
        }
    }

    /**
     * The static accessors read the same fields as the instance getters and take the bean as an
     * argument.
     */
    public static class LineChartBean implements Serializable {
        /**
         * title
         */
        private String title;
        /**
         * score
         */
        private int score;

        /**
         * show the bean's name or not.if not,只表示折点
         */
        private boolean isShow = false;

        public LineChartBean(String title, int score, boolean showName) {
            this.title = title;
            this.score = score;
            this.isShow = showName;
        }

        public static boolean isBeanShown(LineChartBean lineChartBean) {
            return lineChartBean.isShow;
        }

        public static int getBeanScore(LineChartBean lineChartBean) {
            return lineChartBean.score;
        }

        public static String getBeanTitle(LineChartBean lineChartBean) {
            return lineChartBean.title;
        }

        public int getScore() {
            return score;
        }

        public String getTitle() {
            return title;
        }

        public boolean isShow() {
            return isShow;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setShow(boolean show) {
            isShow = show;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
