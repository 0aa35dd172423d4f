package oms.mmc.mingpanyunshi.widget.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import oms.mmc.mingpanyunshi.widget.chart.config.IBrokenLineConfig;

/**
 * Broken-line chart of scores from 0 to 100: the left axis carries the config's labels from top
 * (100) to bottom (0), the bottom axis one label a score, and the line joins the scores in the
 * config's colour; the stressed bottom point is drawn larger with its label in the line colour.
 */
public class BrokenLineChart extends View {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private IBrokenLineConfig config;
    private int[] scores = new int[0];

    public BrokenLineChart(Context context) {
        this(context, null);
    }

    public BrokenLineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BrokenLineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        pointPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(11 * density);
        textPaint.setColor(Color.parseColor("#999999"));
        gridPaint.setColor(Color.parseColor("#EEEEEE"));
        gridPaint.setStrokeWidth(density);
    }

    /** Takes the config and the scores (each clamped to 0..100) and redraws. */
    public void configAndDrawView(IBrokenLineConfig config, int[] scores) {
        this.config = config;
        this.scores = scores == null ? new int[0] : scores.clone();
        invalidate();
    }

    public IBrokenLineConfig getConfig() {
        return config;
    }

    public int[] getScores() {
        return scores.clone();
    }

    /** The y of a score inside the plot area from top to bottom. */
    float scoreY(int score, float top, float bottom) {
        int s = Math.max(0, Math.min(100, score));
        return bottom - (bottom - top) * s / 100f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (config == null || scores.length == 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float left = 36 * density;
        float top = 12 * density;
        float right = getWidth() - 12 * density;
        float bottom = getHeight() - 24 * density;
        if (right <= left || bottom <= top) {
            return;
        }
        String[] leftText = config.onGetLeftTextArr();
        if (leftText != null && leftText.length > 0) {
            for (int i = 0; i < leftText.length; i++) {
                float y = leftText.length == 1 ? top : top + (bottom - top) * i / (leftText.length - 1);
                canvas.drawLine(left, y, right, y, gridPaint);
                canvas.drawText(leftText[i], 0, y + textPaint.getTextSize() / 3, textPaint);
            }
        }
        int color = config.onGetLineColor();
        int stress = config.onGetBottomStressPointIndex();
        String[] bottomText = config.onGetBottomTextArr();
        float step = scores.length == 1 ? 0 : (right - left) / (scores.length - 1);
        linePaint.setColor(color);
        pointPaint.setColor(color);
        Path path = new Path();
        for (int i = 0; i < scores.length; i++) {
            float x = left + step * i;
            float y = scoreY(scores[i], top, bottom);
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        canvas.drawPath(path, linePaint);
        for (int i = 0; i < scores.length; i++) {
            float x = left + step * i;
            canvas.drawCircle(x, scoreY(scores[i], top, bottom), (i == stress ? 5 : 3) * density, pointPaint);
            if (bottomText != null && i < bottomText.length) {
                textPaint.setColor(i == stress ? color : Color.parseColor("#999999"));
                float w = textPaint.measureText(bottomText[i]);
                canvas.drawText(bottomText[i], x - w / 2, getHeight() - 6 * density, textPaint);
            }
        }
        textPaint.setColor(Color.parseColor("#999999"));
    }
}
