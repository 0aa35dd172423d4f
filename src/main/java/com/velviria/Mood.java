/*
 * A custom view that draws a background image scaled to its size. On top of it go two filled cubic
 * curves from top centre to bottom centre, whose bulge follows progress. From 0 to 0.5, progress
 * moves the left curve's control x from beyond the left edge to the centre; from 0.5 to 1, it
 * moves the right curve's from the centre to beyond the right edge. In one half of that range,
 * chosen by circleMode, the view instead draws a translucent circle and cuts the same curve shapes
 * out of it. Without an exact measure spec, it sizes itself from the background bitmap.
 */
package com.velviria;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

import com.velviria.guide.R;

/**
 * 蒙版view
 */
public class Mood extends View {



    public float rating = 0.6f;

    public Bitmap moodBitmap,bgBitmap;

    /** 控制进度 */
    public float progress = 0.05f;
    /** 左侧曲线控制点的x坐标 */
    public float circleX;

    /**
     * Vertical distance by which the curves' control points sit above the top edge and below the
     * bottom edge.
     */
    public float controlOffset = 2;
    public Paint bitmapPaint, linePaint;
    public Mood(Context context) {
        this(context, null);
    }

    public Mood(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Mood(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // A software layer gives the view its own offscreen bitmap, so the DST_OUT erase in
        // drawCircleMode clears this view's pixels.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        linePaint = new Paint();
        bgBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.b);
    }


    /**
     * Divides the width to set how far past the edges the curves bulge: with width 600 and ratio
     * 6, control points reach 100 px outside.
     */
    public float curveRatio = 6;
    public String  color = "#33A7DD";

    /**
     * Chooses which half of progress uses the circle drawing: true uses it up to 0.5, false uses
     * it above 0.5. The other half draws the image and curves.
     */
    public boolean circleMode = false;

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int measureWidth = measureWidth(widthMeasureSpec);
        final int measuredHeight = measureHeight(heightMeasureSpec);
        setMeasuredDimension(measureWidth, measuredHeight);
    }

    public final int measureWidth(int pWidthMeasureSpec) {
        int result;
        int widthMode = MeasureSpec.getMode(pWidthMeasureSpec);
        int widthSize = MeasureSpec.getSize(pWidthMeasureSpec);
        if (widthMode != MeasureSpec.EXACTLY) {
            // Without an exact size the view takes the background bitmap's size plus padding.
            // bgBitmap is first decoded in the constructor, so it is set before any non-exact
            // measure.
            result = getPaddingLeft() + getPaddingRight() + bgBitmap.getWidth();
            if (widthMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, widthSize);
            }
        } else {
            result = widthSize;
        }
        return result;
    }

    public final int measureHeight(int pHeightMeasureSpec) {
        int result ;
        int heightMode = MeasureSpec.getMode(pHeightMeasureSpec);
        int heightSize = MeasureSpec.getSize(pHeightMeasureSpec);
        if (heightMode != MeasureSpec.EXACTLY) {
            result = getPaddingTop() + getPaddingBottom() + bgBitmap.getHeight();
            if (heightMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, heightSize);
            }
        } else {
            result = heightSize;
        }
        return result;
    }
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(circleMode){
            if(progress <= 0.5f){
                drawCircleMode(canvas);
            }else {
                drawRatingWave(canvas);
            }
        }else {
            drawRatingWave(canvas);
        }


    }

    public final void drawRatingWave(Canvas canvas){
        int moodRes = R.mipmap.a;
        int bgRes = R.mipmap.b;
        bgBitmap = BitmapFactory.decodeResource(getResources(), bgRes);
        moodBitmap = BitmapFactory.decodeResource(getResources(), moodRes);
        Matrix matrix = new Matrix();
        // Scales the background to fill the view exactly, stretching it if the aspect ratios
        // differ.
        matrix.postScale(getWidth()/(bgBitmap.getWidth() * 1f),getHeight()/(bgBitmap.getHeight()*1f));     // 进行缩放
        // With circleMode false, progress above 0.5 goes to the circle drawing. With circleMode
        // true, onDraw only calls here above 0.5, so the curves are drawn.
        if(progress > 0.5f && !circleMode){
            drawCircleMode(canvas);
        }else {
            color = "#ffffff";
            moodBitmap = Bitmap.createBitmap(bgBitmap, 0, 0, bgBitmap.getWidth(), bgBitmap.getHeight(), matrix, true);
            linePaint.setColor(Color.parseColor(color));
            canvas.drawBitmap(moodBitmap, 0, 0, bitmapPaint);

            canvas.save();
            Path path = new Path();
            Path path2 = new Path();
            float x = 0;
            if (progress <= 0.5f) {
                // The left control x moves linearly from -w/curveRatio at progress 0 to the centre
                // at 0.5. Width 600, ratio 6 and progress 0.25 give -100 + 400 × 0.5 = 100.
                x = (-getWidth() / curveRatio + (canvas.getWidth() / 2 + getWidth() / curveRatio) * progress * 2);

            /** 左边槽线 */
                path.moveTo(getWidth() / 2, 0);
                // Both control points share x, so the curve bulges toward that x. linePaint fills
                // by default, so drawPath fills the area between the curve and the centre line
                // that closes the path.
                path.cubicTo(x, -controlOffset, x, getHeight() + controlOffset, getWidth() / 2, getHeight());

                canvas.drawPath(path, linePaint);

            /** 右边槽线 */
                path2.moveTo(getWidth() / 2, 0);
                path2.cubicTo(getWidth() + getWidth() / curveRatio, -controlOffset, getWidth() + getWidth() / curveRatio, getHeight() + controlOffset, getWidth() / 2, getHeight());

                canvas.drawPath(path2, linePaint);
            } else {
                // The right control x moves from the centre at 0.5 to w + w/curveRatio at 1. Width
                // 600, ratio 6 and progress 0.75 give 700 - 400 × 0.5 = 500.
                x = (getWidth() + getWidth() / curveRatio - (getWidth() / 2 + getWidth() / curveRatio) * (1 - progress) * 2);

            /** 左边槽线 */
                path.moveTo(getWidth() / 2, 0);
                path.cubicTo(-getWidth() / curveRatio, -controlOffset, -getWidth() / curveRatio, getHeight() + controlOffset, getWidth() / 2, getHeight());

                canvas.drawPath(path, linePaint);

            /** 右边槽线 */
                path2.moveTo(getWidth() / 2, 0);
                path2.cubicTo(x, -controlOffset, x, getHeight() + controlOffset, getWidth() / 2, getHeight());

                canvas.drawPath(path2, linePaint);

            }


            canvas.clipPath(path2);
            canvas.restore();
        }

    }

    /**
     * 圆球图片模式
     * @param canvas
     */
    public final void drawCircleMode(Canvas canvas){
        Paint paint1 = new Paint();
        // Alpha 0x99 makes the base circle translucent white. Its radius is half the width, so in
        // a taller view it touches only the sides.
        paint1.setColor(Color.parseColor("#99ffffff"));
        Bitmap dst = getCircleBitmap();
        Bitmap src = getCircleBitTwo();

        canvas.drawCircle(getWidth()/2,getHeight()/2,getWidth()/2,paint1);
        canvas.save();
        canvas.drawBitmap(dst, 0, 0, paint1);
        // DST_OUT keeps destination pixels only where the source is transparent, so the curve
        // shapes from getCircleBitTwo are cut out of both circles drawn before.
        paint1.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        canvas.drawBitmap(src, 0, 0, paint1);
        canvas.restore();
    }


    public Bitmap getCircleBitTwo(){
        Bitmap bitmap = Bitmap.createBitmap(getWidth(),
                getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#ffffff"));
        Path path = new Path();
        Path path2 = new Path();
        float x = 0;
        if (progress <= 0.5f) {
            // Uses the same control-x formula as drawRatingWave and also stores it in circleX;
            // circleX is not updated above 0.5.
            x = circleX = (-getWidth() / curveRatio + (canvas.getWidth() / 2 + getWidth() / curveRatio) * progress * 2);

            /** 左边槽线 */
            path.moveTo(getWidth() / 2, 0);
            path.cubicTo(circleX, -controlOffset, circleX, getHeight() + controlOffset, getWidth() / 2, getHeight());

            // Only alpha matters under DST_OUT, so linePaint's colour (white after drawRatingWave,
            // Paint's default opaque black before) does not change the cut.
            canvas.drawPath(path, linePaint);

            /** 右边槽线 */
            path2.moveTo(getWidth() / 2, 0);
            path2.cubicTo(getWidth() + getWidth() / curveRatio, -controlOffset, getWidth() + getWidth() / curveRatio, getHeight() + controlOffset, getWidth() / 2, getHeight());

            canvas.drawPath(path2, linePaint);
        } else {
            x = (getWidth() + getWidth() / curveRatio - (getWidth() / 2 + getWidth() / curveRatio) * (1 - progress) * 2);

            /** 左边槽线 */
            path.moveTo(getWidth() / 2, 0);
            path.cubicTo(-getWidth() / curveRatio, -controlOffset, -getWidth() / curveRatio, getHeight() + controlOffset, getWidth() / 2, getHeight());

            canvas.drawPath(path, linePaint);

            /** 右边槽线 */
            path2.moveTo(getWidth() / 2, 0);
            path2.cubicTo(x, -controlOffset, x, getHeight() + controlOffset, getWidth() / 2, getHeight());

            canvas.drawPath(path2, linePaint);
        }
        return bitmap;

    }


    public Bitmap getCircleBitmap(){
        Bitmap bitmap = Bitmap.createBitmap(getWidth(),
                getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        // Each call makes a new full-size bitmap holding an opaque white circle, which
        // drawCircleMode draws as the destination.
        canvas.drawCircle(getWidth()/2,getHeight()/2,getWidth()/2,paint);
        return bitmap;

    }

    /** 设置值 */
    public void setRating(float settingRating) {
        this.rating = settingRating;
        invalidate();
    }
}
