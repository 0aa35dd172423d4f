/*
 * Draws a horizontal progress bar with four milestone circles, placed at a quarter, half, three
 * quarters and the end of its width, each labelled with that fraction of number. setRatio stores a
 * percentage and invalidates. onDraw turns that percentage into a pixel position, progress, using
 * the content width that onSizeChanged computes. Drawing is layered: the unreached bar, circles
 * and labels go first, then reached circles or partial circle segments, then the reached bar and
 * reached labels. Later reached shapes therefore cover the grey ones at the same spots. Colours,
 * sizes and number come from XML attributes, read once in the constructor before the paints are
 * built from them.
 */
package oms.mmc.meirixiuxing.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import oms.mmc.meirixiuxing.R;

public class GameProgressBar extends View {
    public int reachedColor;
    public int unreachedColor;
    /**
     * barHeight, textSize and circleRadius start as these converted defaults, which readAttributes
     * then uses as fallbacks when an attribute is unset.
     */
    public int barHeight = dipToPx(3);

    public Context context;
    public Paint reachedPaint;
    public Paint unreachedPaint;
    public Paint unreachedTextPaint;
    public int unreachedTextColor;
    public Paint reachedTextPaint;
    public int reachedTextColor;

    public int textSize = dipToPx(14);
    /**
     * Content width in pixels, excluding horizontal padding. It stays 0 until onSizeChanged runs.
     */
    public int width;

    public int circleRadius = dipToPx(10);

    /**
     * Total shown at the last milestone; the other labels are integer fractions of it.
     */
    public int number;

    /**
     * Pixel x of the progress front in translated canvas coordinates. It is recomputed in every
     * onDraw before drawArcs and drawReachedTexts read it.
     */
    public int progress;

    public double ratio;

    /**
     * ratio is a percentage of width: 0 draws no reached bar and 100 fills it. Values outside 0 to
     * 100 are stored as given.
     */
    public void setRatio(int ratio) {
        this.ratio = (double)ratio;
        invalidate();
    }

    public GameProgressBar(Context context) {
        this(context, null);
    }

    public GameProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Attributes are read before initPaints because the paints copy the colours and text size
        // when created; changing those fields afterwards does not update the paints.
        readAttributes(attrs);
        initPaints();
    }

    /**
     * 所有需要绘制或更新的地：
     * 1.变色的bar（bar,rect）
     * 2.变色的进度圆点（）
     * 3.text的颜色
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //计算下当前的进度
        progress = (int) (width * (ratio * 1.0 / 100));

        // The origin moves to the left padding edge and the vertical middle, so the bar spans x 0
        // to width and y 0 to barHeight.
        canvas.translate(getPaddingLeft(), getHeight() / 2);

        //依次绘制：底部bar、圆点、数字、已达圆点、进度bar、已达数字
        canvas.drawRoundRect(new RectF(0, 0,width, barHeight), barHeight/2,barHeight/2, unreachedPaint);

        drawCircles(canvas,circleRadius);

        drawTexts(canvas,circleRadius);

        drawArcs(canvas,circleRadius);

        canvas.drawRoundRect(new RectF(0, 0,progress, barHeight), barHeight /2, barHeight /2, reachedPaint);

        drawReachedTexts(canvas,circleRadius);
    }

    public final void drawCircles(Canvas canvas, int circleRadius) {

        // Centres sit at each quarter mark shifted left by one radius, and the last sits at width
        // minus radius so it stays inside the bar. With width 400 and radius 10, they are 90, 190,
        // 290 and 390.
        int left = (width/4)-circleRadius;
        int right =(width/4)*2-circleRadius;
        int center3 =(width/4)*3-circleRadius;

        int bgCenterHeight = barHeight /2;
        canvas.drawCircle(left,bgCenterHeight,circleRadius,unreachedPaint);
        canvas.drawCircle(right,bgCenterHeight,circleRadius,unreachedPaint);
        canvas.drawCircle(center3,bgCenterHeight,circleRadius,unreachedPaint);

        canvas.drawCircle(width-circleRadius,bgCenterHeight,circleRadius,unreachedPaint);
    }

    /**
     * Labels use integer division: number 800 gives 200, 400, 600 and 800, while number 10 gives
     * 2, 5, 6 and 10. They are always drawn in the unreached colour, and drawReachedTexts later
     * paints over the passed ones.
     */
    public final void drawTexts(Canvas canvas, int circleRadius){

        //先计算文本
        String text2 =(number/4)+"";
        String text3 =(number/2)+"";
        String text4 =(number/4)*3+"";
        String text5 = number+"";

        int center2 =(width/4)-circleRadius;
        int center3 =(width/4)*2-circleRadius;
        int center4 =(width/4)*3-circleRadius;

        float textWidth2 = unreachedTextPaint.measureText(text2);
        // The baseline y is getHeight()/2 plus this half-height, measured from the translated
        // origin. For a view 100 high with ascent -13 and descent 3, the baseline lands 45 px
        // below the bar's top edge.
        float descentHeight = (unreachedTextPaint.descent() + unreachedTextPaint.ascent()) / 2.0F;
        float textWidth3 = unreachedTextPaint.measureText(text3);
        float textWidth4 = unreachedTextPaint.measureText(text4);
        float textWidth5 = unreachedTextPaint.measureText(text5);

        float Bottom  = getHeight() /2+descentHeight;

        // Each label is centred on its circle by subtracting half its measured width.
        canvas.drawText(text2, center2-textWidth2/2,Bottom, unreachedTextPaint);
        canvas.drawText(text3, center3-textWidth3/2,Bottom, unreachedTextPaint);
        canvas.drawText(text4, center4-textWidth4/2,Bottom, unreachedTextPaint);
        canvas.drawText(text5, width-circleRadius-textWidth5/2,Bottom, unreachedTextPaint);
    }

    /**
     * Paints the reached part of the circles. Each circle whose right edge progress has passed is
     * filled whole, and the circle progress is inside gets a partial fill cut by a vertical chord
     * at x = progress. The ranges run left to right, closed on the left and open on the right, so
     * at most one branch runs. A progress left of the first circle draws nothing here.
     */
    public final void drawArcs(Canvas canvas, int circleRadius){

        int circle1Center  = (width/4)-circleRadius;
        int circle1Left  = circle1Center -circleRadius;
        int circle1Right  = circle1Center+circleRadius;

        int circle2Center  = (width/4)*2-circleRadius;
        int circle2Left  = circle2Center -circleRadius;
        int circle2Right  = circle2Center +circleRadius;

        int circle3Center  = (width/4)*3-circleRadius;
        int circle3Left  = circle3Center -circleRadius;
        int circle3Right  = circle3Center +circleRadius;

        int circle4Center  = width -circleRadius;
        int circle4Left  = circle4Center -circleRadius;
        int circle4Right  = circle4Center +circleRadius;



        // top and bottom bound the square around each circle, centred on barHeight/2, because
        // drawArc takes the oval's bounding rectangle.
        int top = (barHeight /2)-circleRadius;


        int bottom =(barHeight /2)+circleRadius;

        StringBuilder sb = new StringBuilder();
        sb.append("circle1Center:");
        sb.append(circle1Center);

        sb.append("circle1Left:");
        sb.append(circle1Left);

        sb.append("circle1Right:");
        sb.append(circle1Right);


        sb.append("circle2Center:");
        sb.append(circle2Center);

        sb.append("circle2Left:");
        sb.append(circle2Left);

        sb.append("circle2Right:");
        sb.append(circle2Right);


        sb.append("circle3Center:");
        sb.append(circle3Center);

        sb.append("circle3Left:");
        sb.append(circle3Left);

        sb.append("circle3Right:");
        sb.append(circle3Right);

        sb.append("circle4Center:");
        sb.append(circle4Center);

        sb.append("circle4Left:");
        sb.append(circle4Left);

        sb.append("circle4Right:");
        sb.append(circle4Right);



        // Left half: the chord lies progress - circle1Left from the circle's left edge, and angle
        // is half the arc it cuts off. Starting at 180 - angle and sweeping 2 * angle, with a fill
        // paint and no centre, fills the segment left of the chord. With radius 10 and progress 5
        // px into the circle, angle is 60, so the arc starts at 120 and sweeps 120.
        if(progress>=circle1Left&&progress<circle1Center){

            int angle = (int) calculateAngle(progress-circle1Left,circleRadius);

            canvas.drawArc(new RectF(circle1Left, top, circle1Right, bottom), 180-angle, angle*2, false, reachedPaint);

        }else if(progress>=circle1Center&&progress<circle1Right){
            // Same formula with the distance taken from the right edge, for the unfilled segment.
            int angle = (int) calculateAngle(circle1Right-progress,circleRadius);

            // The sweep leaves out the segment centred on 0 degrees. At 5 px short of the right
            // edge, angle is 60, so the arc starts at 60 and sweeps 240.
            canvas.drawArc(new RectF(circle1Left, top, circle1Right, bottom), angle, 360-angle*2, false, reachedPaint);

        }else if(progress>=circle1Right&&progress<circle2Left){
            // Between two circles, only the circles already passed are filled whole.
            canvas.drawCircle(circle1Center,barHeight /2,circleRadius,reachedPaint);

        }else if(progress>=circle2Left&&progress<circle2Center){

            canvas.drawCircle(circle1Center,barHeight /2,circleRadius,reachedPaint);

            int angle = (int) calculateAngle(this.progress -circle2Left,circleRadius);

            canvas.drawArc(new RectF(circle2Left, top, circle2Right, bottom), 180-angle, angle*2, false, reachedPaint);

        }else if(progress>=circle2Center&&progress<circle2Right){

            canvas.drawCircle(circle1Center,barHeight /2,circleRadius,reachedPaint);

            int angle = (int) calculateAngle(circle2Right -this.progress,circleRadius);

            canvas.drawArc(new RectF(circle2Left, top, circle2Right, bottom), angle, 360-angle*2, false, reachedPaint);

        }else if(progress>=circle2Right&&progress<circle3Left){

            canvas.drawCircle(circle1Center,barHeight /2,circleRadius,reachedPaint);

            canvas.drawCircle(circle2Center,barHeight /2,circleRadius,reachedPaint);

        }else if(progress>=circle3Left&&progress<circle3Center){

            canvas.drawCircle(circle1Center,barHeight /2,circleRadius,reachedPaint);

            canvas.drawCircle(circle2Center,barHeight /2,circleRadius,reachedPaint);

            int angle = (int) calculateAngle(this.progress -circle3Left,circleRadius);

            canvas.drawArc(new RectF(circle3Left, top, circle3Right, bottom), 180-angle, angle*2, false, reachedPaint);

        }else if(progress>=circle3Center&&progress<circle3Right){

            canvas.drawCircle(circle1Center,barHeight /2,circleRadius,reachedPaint);

            canvas.drawCircle(circle2Center,barHeight /2,circleRadius,reachedPaint);

            int angle = (int) calculateAngle(circle3Right -this.progress,circleRadius);

            canvas.drawArc(new RectF(circle3Left, top, circle3Right, bottom), angle, 360-angle*2, false, reachedPaint);

        }else if(progress>=circle3Right&&progress<circle4Left){

            canvas.drawCircle(circle1Center,barHeight /2,circleRadius,reachedPaint);

            canvas.drawCircle(circle2Center,barHeight /2,circleRadius,reachedPaint);

            canvas.drawCircle(circle3Center,barHeight /2,circleRadius,reachedPaint);

        }else if(progress>=circle4Left&&progress<circle4Center){

            canvas.drawCircle(circle1Center,barHeight /2,circleRadius,reachedPaint);

            canvas.drawCircle(circle2Center,barHeight /2,circleRadius,reachedPaint);

            canvas.drawCircle(circle3Center,barHeight /2,circleRadius,reachedPaint);


            int angle = (int) calculateAngle(this.progress -circle4Left,circleRadius);

            canvas.drawArc(new RectF(circle4Left, top, circle4Right, bottom), 180-angle, angle*2, false, reachedPaint);

        }else if(progress>=circle4Center&&progress<circle4Right){

            canvas.drawCircle(circle1Center,barHeight /2,circleRadius,reachedPaint);

            canvas.drawCircle(circle2Center,barHeight /2,circleRadius,reachedPaint);

            canvas.drawCircle(circle3Center,barHeight /2,circleRadius,reachedPaint);


            int angle = (int) calculateAngle(circle4Right -this.progress,circleRadius);

            canvas.drawArc(new RectF(circle4Left, top, circle4Right, bottom), angle, 360-angle*2, false, reachedPaint);

        }else if(progress>=circle4Right){

            // Past the last circle's right edge, all four circles are filled. That edge equals
            // width, so this needs ratio 100 or more.
            canvas.drawCircle(circle1Center,barHeight /2,circleRadius,reachedPaint);

            canvas.drawCircle(circle2Center,barHeight /2,circleRadius,reachedPaint);

            canvas.drawCircle(circle3Center,barHeight /2,circleRadius,reachedPaint);

            canvas.drawCircle(circle4Center,barHeight /2,circleRadius,reachedPaint);

        }
    }
    /**
     * Recolours the labels of milestones already passed by redrawing them with reachedTextPaint at
     * the same positions. A label turns only once progress reaches its circle's right edge. Here
     * center2 to center5 are the first to fourth circle centres. With width 400, radius 10 and
     * ratio 50, progress 200 equals the second circle's right edge, so the first two labels are
     * redrawn.
     */
    public final void drawReachedTexts(Canvas canvas, int circleRadius){

    //先计算文本
        String text2 =(number/4)+"";
        String text3 =(number/2)+"";
        String text4 =(number/4)*3+"";
        String text5 = number+"";

        int center2 =(width/4)-circleRadius;
        int center3 =(width/4)*2-circleRadius;
        int center4 =(width/4)*3-circleRadius;
        int center5 =width-circleRadius;

        //进度越过对应圆点的右边缘后，该圆点的数字才显示为已达颜色
        int textPadding = circleRadius;
        // Each right edge is a centre plus one radius. The first circle's right edge appears as
        // center2 + textPadding in the first test below.
        int circle2Right  = center3 + circleRadius;
        int circle3Right  = center4 + circleRadius;
        int circle4Right  = center5 + circleRadius;

        float textWidth2 = reachedTextPaint.measureText(text2);
        float descentHeight = (reachedTextPaint.descent() + reachedTextPaint.ascent()) / 2.0F;
        float textWidth3 = reachedTextPaint.measureText(text3);
        float textWidth4 = reachedTextPaint.measureText(text4);
        float textWidth5 = reachedTextPaint.measureText(text5);

        float Bottom  = getHeight() /2+descentHeight;

         if(progress>=center2+textPadding&&progress<circle2Right){//1个始终存在

            canvas.drawText(text2, center2-textWidth2/2,Bottom, reachedTextPaint);

        }else if(progress>=circle2Right&&progress<circle3Right){//2个始终存在
            canvas.drawText(text2, center2-textWidth2/2,Bottom, reachedTextPaint);
            canvas.drawText(text3, center3-textWidth3/2,Bottom, reachedTextPaint);

        }else if(progress>=circle3Right&&progress<circle4Right){//3个始终存在
            canvas.drawText(text2, center2-textWidth2/2,Bottom, reachedTextPaint);
            canvas.drawText(text3, center3-textWidth3/2,Bottom, reachedTextPaint);
            canvas.drawText(text4, center4-textWidth4/2,Bottom, reachedTextPaint);

        }else if(progress>=circle4Right){//4个存在，等于总数
             canvas.drawText(text2, center2-textWidth2/2,Bottom, reachedTextPaint);
             canvas.drawText(text3, center3-textWidth3/2,Bottom, reachedTextPaint);
             canvas.drawText(text4, center4-textWidth4/2,Bottom, reachedTextPaint);
             canvas.drawText(text5, center5-textWidth5/2,Bottom, reachedTextPaint);

        }
    }

    /**
     * Returns, in degrees, half the arc cut off by a chord at distance width from the circle's
     * edge, computed as acos((r - d) / r). A d of 0 gives 0, d equal to r gives 90, and d 5 with r
     * 10 gives 60. Both arguments are floats, so the division is not truncated.
     */
    public final double calculateAngle(float width,float circleRadius){
        return (Math.acos((circleRadius-width)/circleRadius)/Math.PI*180);
    }

    public final void initPaints() {
        // The FILL style makes drawArc in drawArcs fill the segment rather than stroke an outline.
        reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        reachedPaint.setColor(reachedColor);
        reachedPaint.setStyle(Paint.Style.FILL);
        reachedPaint.setStrokeWidth(0);

        unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        unreachedPaint.setColor(unreachedColor);

        unreachedTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        unreachedTextPaint.setTextSize(textSize);
        unreachedTextPaint.setColor(unreachedTextColor);

        reachedTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        reachedTextPaint.setTextSize(textSize);
        reachedTextPaint.setColor(reachedTextColor);
    }

    public final void readAttributes(AttributeSet attrs) {
        // When attrs is null, as it is from the one-argument constructor, each lookup below falls
        // back to its default value.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.GameProgressBar);

        reachedTextColor = ta.getColor(R.styleable.GameProgressBar_gameprogress_reached_text_color, 0xffc25d30);
        unreachedTextColor = ta.getColor(R.styleable.GameProgressBar_gameprogress_unreached_text_color, 0xff353535);
        textSize = (int) ta.getDimension(R.styleable.GameProgressBar_gameprogress_text_size, textSize);

        reachedColor = ta.getColor(R.styleable.GameProgressBar_gameprogress_reached_color, 0xffc25d30);
        unreachedColor = ta.getColor(R.styleable.GameProgressBar_gameprogress_unreached_color, 0xffbcbcbc);
        barHeight = (int) ta.getDimension(R.styleable.GameProgressBar_gameprogress_bar_height, barHeight);
        circleRadius = (int) ta.getDimension(R.styleable.GameProgressBar_gameprogress_circle_radius, circleRadius);

        number = ta.getInteger(R.styleable.GameProgressBar_gameprogress_number, 800);

        ta.recycle();
    }

    /**
     * Uses the scaled-pixel unit, so the result grows with the font-scale setting as well as with
     * density, then truncates to int. The field initialisers call it after the View constructor
     * has run, when getResources is usable.
     */
    public int dipToPx(int dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, dip,
                getResources().getDisplayMetrics());
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Both paddings are excluded; the left one is applied by the translate in onDraw.
        width = w - getPaddingRight() - getPaddingLeft();
        invalidate();
    }
}
