/*
 * Draws progress as a circular dial split into twelve colored 30-degree wedges, with six colored
 * day labels placed around it. onDraw shifts the canvas by the padding, then paints a translucent
 * gray disc, the wedges and the labels. The disc and the wedges share one center, at radius plus
 * 28sp across and radius plus 24sp down. When a side isn't given exactly, onMeasure sizes the view
 * from the radius and the room the labels need. The draw steps share one paint, so each step sets
 * its own style and color before drawing.
 */
package oms.mmc.fortunetelling.pray.qifutai.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import oms.mmc.fortunetelling.baselibrary.widget.HorizontalProgressBarWithNumber;
import oms.mmc.dramevex.plug.R;

/**
 * 祈福他的展示进度
 */
public class QiFuRoundProgressBar extends HorizontalProgressBarWithNumber {

    /**
     * Radius of the dial in pixels; an XML radius attribute overrides this default.
     */
    public int radius = dpToPx(60);

    //7 21 35 77 63 49
    public String dayLabel = "7天";

    public QiFuRoundProgressBar(Context context) {
        this(context, null);
    }

    public QiFuRoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Sets reachedBarHeight to two and a half times unreachedBarHeight; onMeasure reserves
        // room for whichever of the two is larger.
        reachedBarHeight = (int) (unreachedBarHeight * 2.5f);

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBarWidthNumber);
        radius = (int) attributes.getDimension(R.styleable.RoundProgressBarWidthNumber_radius, radius);
        attributes.recycle();

        textSize = spToPx(14);

        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);  // 消除锯齿
        paint.setDither(true); // 设置抖动
        paint.setStrokeCap(Paint.Cap.SQUARE); // 设置笔刷样式
    }


    public final void drawProgressArcs(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);

        // Progress maps to 4 degrees per unit, so 21 gives 84 degrees. From 84 onward the sweep is
        // held at a full 360.
        int progress;
        if (getProgress() >= 84) {
            progress = 360;
        } else {
            progress = getProgress() * 4;
        }

        // Twelve white 2-degree wedges mark where each segment starts, the first at -90 degrees,
        // the top of the circle. The colored wedges are drawn afterwards and cover every mark they
        // reach.
        for (int i = 0; i < 12; i++) {
            paint.setColor(Color.WHITE);
            canvas.drawArc(new RectF(spToPx(28), spToPx(24), radius * 2 + spToPx(28), radius * 2 + spToPx(24)), 30 * i - 90, 2, true, paint);
        }


        for (int i = 0; i < 12; i++) {
            paint.setColor(getSegmentColor(i));
            int start = 30 * i - 90;
            // Each wedge sweeps from its own start to the end of the progress, and the next wedge
            // paints over the overlap, so every 30-degree slot ends up in its own color. Example:
            // 40 degrees draws slot 0 from -90 sweeping 40, then slot 1 from -60 sweeping 10, and
            // stops there.
            int progressTemp = progress <= 30 ? progress : progress - 30 * i;


            if (progress > 30 * (i + 1)) {

                canvas.drawArc(new RectF(spToPx(28), spToPx(24), radius * 2 + spToPx(28), radius * 2 + spToPx(24)),
                        start, progressTemp, true, paint);

            } else {
                canvas.drawArc(new RectF(spToPx(28), spToPx(24), radius * 2 + spToPx(28), radius * 2 + spToPx(24)),
                        start, progressTemp, true, paint);
                // The slot that holds the end of the progress is the last one drawn.
                break;
            }
        }
    }

    /**
     * The labels sit at fixed offsets from the dial. Each label's color equals a segment color: 7天
     * uses slot 0, 21天 slot 1, 35天 slot 3, 77天 slot 5, 63天 slot 9 and 49天 slot 7.
     */
    public final void drawDayLabels(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);

        paint.setTextSize(spToPx(14));


        paint.setColor(0xff26cab5);
        canvas.drawText("7天", radius + spToPx(32), spToPx(18), paint);

        paint.setColor(0xff46d395);
        canvas.drawText("21天", radius * 2 + spToPx(28), radius + spToPx(8), paint);


        paint.setColor(0xff8be447);
        canvas.drawText("35天", radius * 2 + spToPx(12), radius * 2 + spToPx(16), paint);


        paint.setColor(0xffdfea3d);
        canvas.drawText("77天", spToPx(16), spToPx(38), paint);

        paint.setColor(0xffea5734);
        canvas.drawText("63天", 0, radius + spToPx(44), paint);

        paint.setColor(0xfff79b27);
        canvas.drawText("49天", radius - spToPx(10), radius * 2 + spToPx(40), paint);

    }


    /**
     * 按照 progress * 4 的方式
     * 因此一共 12 段
     */
    public final int getSegmentColor(int position) {

        // Positions 0 to 10 each get their own color; 11 and any other value fall through to the
        // last return.
        if (position == 0) {
            return 0xff26cab5;
        }

        if (position == 1) {
            return 0xff46d395;
        }

        if (position == 2) {
            return 0xff44e17f;
        }

        if (position == 3) {
            return 0xff8be447;
        }

        if (position == 4) {
            return 0xffa6ee31;
        }


        if (position == 5) {
            return 0xffdfea3d;
        }

        if (position == 6) {
            return 0xfff3cb41;
        }

        if (position == 7) {
            return 0xfff79b27;
        }

        if (position == 8) {
            return 0xfff37d26;
        }

        if (position == 9) {
            return 0xffea5734;
        }


        if (position == 10) {
            return 0xffe93c3c;
        }


        return 0xffe84e6b;
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        // Drawing happens in padding-relative coordinates, and restore undoes the shift.
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());


        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xaaCCCCCC);

        canvas.drawCircle(radius + spToPx(28), radius + spToPx(24), radius, paint);


        drawProgressArcs(canvas);
        drawDayLabels(canvas);

        canvas.restore();
    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);

        int reach_unReach_height = Math.max(reachedBarHeight, unreachedBarHeight);
        paint.setTextSize(spToPx(14));
        // The extra width is the widest label, 21天, plus 28sp, which matches where that label's
        // right edge falls. The extra height is 40sp plus the text descent, which matches the
        // lowest label, 49天.
        int labelWidth = (int) Math.ceil(spToPx(28) + paint.measureText("21天"));
        int labelHeight = (int) Math.ceil(spToPx(40) + paint.descent());
        int size;
        // A non-exact spec is replaced by the circle diameter plus padding plus the thicker bar
        // stroke plus the label margins.
        if (heightMode != View.MeasureSpec.EXACTLY) {
            size = radius * 2 + getPaddingTop() + getPaddingBottom() + reach_unReach_height + labelHeight;
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
        }
        if (widthMode != View.MeasureSpec.EXACTLY) {
            size = radius * 2 + getPaddingLeft() + getPaddingRight() + reach_unReach_height + labelWidth;
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
        }

        // The base class then measures with the exact specs chosen here.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
