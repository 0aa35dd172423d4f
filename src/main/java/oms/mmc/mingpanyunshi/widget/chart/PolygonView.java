package oms.mmc.mingpanyunshi.widget.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Polygon (radar) chart of scores from 0 to 100: one axis a category from the top clockwise, a
 * grid of rings at 25-point steps, the scores' polygon, and each category's label and score in
 * its own colour.
 */
public class PolygonView extends View {

    private static final int RINGS = 4;

    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint areaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private String[] categories = new String[0];
    private int[] scores = new int[0];
    private int[] colors = new int[0];

    public PolygonView(Context context) {
        this(context, null);
    }

    public PolygonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolygonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(Color.parseColor("#DDDDDD"));
        gridPaint.setStrokeWidth(density);
        areaPaint.setStyle(Paint.Style.FILL);
        areaPaint.setColor(Color.parseColor("#558943C9"));
        textPaint.setTextSize(12 * density);
    }

    /** Takes the categories, their scores and colours (matched by index) and redraws. */
    public void config(String[] categoryText, int[] scoreValues, int[] scoreColors) {
        this.categories = categoryText == null ? new String[0] : categoryText.clone();
        this.scores = scoreValues == null ? new int[0] : scoreValues.clone();
        this.colors = scoreColors == null ? new int[0] : scoreColors.clone();
        invalidate();
    }

    public int[] getScores() {
        return scores.clone();
    }

    /** The number of corners: the categories that have a score. */
    int corners() {
        return Math.min(categories.length, scores.length);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int n = corners();
        if (n < 3) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) - 36 * density;
        if (radius <= 0) {
            return;
        }
        for (int ring = 1; ring <= RINGS; ring++) {
            canvas.drawPath(polygon(n, cx, cy, radius * ring / RINGS, null), gridPaint);
        }
        for (int i = 0; i < n; i++) {
            double angle = angle(i, n);
            canvas.drawLine(cx, cy, cx + (float) (radius * Math.cos(angle)), cy + (float) (radius * Math.sin(angle)), gridPaint);
        }
        canvas.drawPath(polygon(n, cx, cy, radius, scores), areaPaint);
        for (int i = 0; i < n; i++) {
            double angle = angle(i, n);
            float lx = cx + (float) ((radius + 18 * density) * Math.cos(angle));
            float ly = cy + (float) ((radius + 18 * density) * Math.sin(angle));
            textPaint.setColor(i < colors.length ? colors[i] : Color.DKGRAY);
            String label = categories[i] + " " + scores[i];
            canvas.drawText(label, lx - textPaint.measureText(label) / 2, ly + textPaint.getTextSize() / 3, textPaint);
        }
    }

    private static double angle(int i, int n) {
        return -Math.PI / 2 + 2 * Math.PI * i / n;
    }

    private static Path polygon(int n, float cx, float cy, float radius, int[] values) {
        Path path = new Path();
        for (int i = 0; i < n; i++) {
            float r = values == null ? radius : radius * Math.max(0, Math.min(100, values[i])) / 100f;
            float x = cx + (float) (r * Math.cos(angle(i, n)));
            float y = cy + (float) (r * Math.sin(angle(i, n)));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        return path;
    }
}
