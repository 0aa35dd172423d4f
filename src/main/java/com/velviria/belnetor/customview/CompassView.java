/*
 * Draws a compass dial that turns against the device heading, a pointer, a level bubble and one
 * indicator icon on a ring around the dial, and reports taps on that icon. Callers feed it through
 * update (heading and optional bubble vector), updateFangWei (an angle per indicator) and
 * setShowJiShen (which indicator to show), and onDraw reads that stored state on its next pass.
 * onDraw scales the dial and pointer once to fit the view. computeDrawPosition turns the chosen
 * indicator's angle plus the current rotation into a point on the ring and records it in
 * fangWeiXY. onTouchEvent hit-tests taps against that recorded point, so a tap only counts where
 * the icon was last drawn.
 */
package com.velviria.belnetor.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.velviria.belnetor.R;

import java.util.Arrays;

public class CompassView extends View {
    public Bitmap luopanBitmap = null;// 罗盘图片
    public Bitmap pointerBitmap = null;// 指针
    public Bitmap bubbleBitmap = null;// 气泡
    public Bitmap yingGuiShenBitmap = null;// 应贵神
    public Bitmap yangGuiShenBitmap = null;// 阳贵神
    public Bitmap xiShenBitmap = null;// 喜神
    public Bitmap shengMenBitmap = null;// 生门
    public Bitmap caiShenBitmap = null;// 财神

    public Paint paint = new Paint();// 画笔

    public Matrix matrix = new Matrix();

    /**
     * Cleared by setLuopanImg and set by the first onDraw after it, so the dial and pointer are
     * scaled once rather than compounding the scale on every frame; a later size change is not
     * picked up until it is cleared again.
     */
    public boolean initialized = false;
    public int jiShen = 4;// 方位
    /**
     * Degrees, the negated heading passed to update, so a heading of 30 gives -30 and the dial
     * turns the other way.
     */
    public float rotation = 0;// 指南针旋转角度
    /**
     * Indexed by jiShen, and each value is used as degrees in computeDrawPosition, with 0 pointing
     * to the top of the dial.
     */
    public int[] fangWei = new int[]{0, 1, 2, 3, 4};// 各个吉神对应的角度
    /**
     * Two components that onDraw multiplies by the bubble radius; null leaves the bubble at the
     * centre.
     */
    public double[] pointerVector = null;
    public boolean showHint = true;

    /**
     * View coordinates of the ring point where the current indicator was last anchored, written
     * during drawing and read by onTouchEvent; before the first draw it is (0, 0).
     */
    public float[] fangWeiXY = new float[]{0, 0};

    // 只拼接日志文本，不输出
    public final void log(String msg) {
        new StringBuilder().append("[compass] ").append(msg);
    }

    public CompassView(Context context) {
        this(context, null);
    }

    /**
     * Each image attribute falls back to a bundled drawable when it is not set in the layout.
     */
    public CompassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CompassView);
        int luopanImg = typedArray.getResourceId(R.styleable.CompassView_compass, R.drawable.alc_luopan_bg);
        int pointerImg = typedArray.getResourceId(R.styleable.CompassView_pointer, R.drawable.alc_compass_pointer);
        int bubbleImg = typedArray.getResourceId(R.styleable.CompassView_bubble, R.drawable.alc_compass_bubble);
        int yingGuiShenImg = typedArray.getResourceId(R.styleable.CompassView_yingguishen, R.drawable.alc_compass_yingguishen);
        int yangGuiShenImg = typedArray.getResourceId(R.styleable.CompassView_yangguishen, R.drawable.alc_compass_yangguishen);
        int xiShenImg = typedArray.getResourceId(R.styleable.CompassView_xishen, R.drawable.alc_compass_xishen);
        int shengMenImg = typedArray.getResourceId(R.styleable.CompassView_shengmen, R.drawable.alc_compass_shengmen);
        int caiShenImg = typedArray.getResourceId(R.styleable.CompassView_caishen, R.drawable.alc_compass_caishen);
        typedArray.recycle();
        luopanBitmap = BitmapFactory.decodeResource(getResources(), luopanImg);
        pointerBitmap = BitmapFactory.decodeResource(getResources(), pointerImg);
        bubbleBitmap = BitmapFactory.decodeResource(getResources(), bubbleImg);
        yingGuiShenBitmap = BitmapFactory.decodeResource(getResources(), yingGuiShenImg);
        yangGuiShenBitmap = BitmapFactory.decodeResource(getResources(), yangGuiShenImg);
        xiShenBitmap = BitmapFactory.decodeResource(getResources(), xiShenImg);
        shengMenBitmap = BitmapFactory.decodeResource(getResources(), shengMenImg);
        caiShenBitmap = BitmapFactory.decodeResource(getResources(), caiShenImg);
        yingGuiShenBitmap = Bitmap.createBitmap(yingGuiShenBitmap, 0, 0, yingGuiShenBitmap.getWidth(), yingGuiShenBitmap.getHeight());
        yangGuiShenBitmap = Bitmap.createBitmap(yangGuiShenBitmap, 0, 0, yangGuiShenBitmap.getWidth(), yangGuiShenBitmap.getHeight());
        xiShenBitmap = Bitmap.createBitmap(xiShenBitmap, 0, 0, xiShenBitmap.getWidth(), xiShenBitmap.getHeight());
        shengMenBitmap = Bitmap.createBitmap(shengMenBitmap, 0, 0, shengMenBitmap.getWidth(), shengMenBitmap.getHeight());
        caiShenBitmap = Bitmap.createBitmap(caiShenBitmap, 0, 0, caiShenBitmap.getWidth(), caiShenBitmap.getHeight());
    }

    /**
     * draw a position indicator
     *
     * @param canvas    画布
     * @param paint     Paint
     * @param w         罗盘宽度
     * @param fangWeiId 方位数组中的索引
     * @param ic        指示器图片
     */
    public final void drawIndicator(Canvas canvas, Paint paint, float w, int fangWeiId, Bitmap ic) {
        // With the four-element arrays that updateFangWei accepts, jiShen 4 has no angle, and the
        // indicator is skipped.
        if (ic == null || fangWeiId >= fangWei.length) {
            return;
        }
        float[] pos = computeDrawPosition(ic, w, fangWei[fangWeiId]);
        // pos[1] is measured upward from the centre, so it is negated into canvas coordinates,
        // where y grows downward.
        canvas.drawBitmap(ic, pos[0], -pos[1], paint);
    }

    /**
     * 计算绘制位置
     *
     * @param ic       指示器图片
     * @param w        罗盘宽度
     * @param orgAngle 方位角度
     * @return x, y
     */
    public final float[] computeDrawPosition(Bitmap ic, float w, float orgAngle) {
        int width = ic.getWidth();

        // A single correction only, so sums within one turn outside 0..360 end up in range: 350 +
        // 20 becomes 10.
        float angle = orgAngle + rotation;
        if (angle < 0) {
            angle += 360;
        } else if (angle > 360) {
            angle -= 360;
        }

        float x = w / 2f;
        float y = w / 2f;
        double radian = Math.PI * angle / 180;
        // Sine and cosine are rounded to three decimals so that the axis angles give exact zeros,
        // e.g. cos(90°) becomes 0 rather than a tiny residue.
        double sinInt1000 = Math.round(Math.sin(radian) * 1000);
        double cosInt1000 = Math.round(Math.cos(radian) * 1000);
        x *= (sinInt1000 / 1000f);
        y *= (cosInt1000 / 1000f);

        // Recorded before the icon offsets below, so it marks the ring point itself, not the
        // icon's corner.
        updateFangWeiXY(w, x, y);// to notify others where we draw the indicator

        float amg = Math.abs(angle);
        amg = amg > 360 ? amg - 360 : amg;
        int int_angle = (int) amg;
        // The offsets put the icon outside the ring with a corner or edge on the ring point: at 90
        // the icon is vertically centred to its right, at 180 horizontally centred below, and in
        // the 0–90 quadrant it sits up and to the right. The int cast truncates, so 90.7 takes the
        // 90 case.
        switch (int_angle) {
            case 0:
            case 360:
                x -= (width / 2f);
                y += (width);
                break;
            case 180:
                x -= (width / 2f);
                break;
            case 270:
                y += (width / 2f);
                x -= (width);
                break;
            case 90:
                y += (width / 2f);
                break;
            default:
                // A quotient of 1 (90–180 degrees) needs no offset, since drawing the bitmap from
                // its top-left already puts it below and to the right of the point.
                int how_many_90 = (int_angle / 90);

                if (how_many_90 == 0) { // 第一象限 0-90度之间
                    y += (width);
                } else if (how_many_90 == 2) { // 第三象限 180-270度之间
                    x -= (width);
                } else if (how_many_90 == 3) { // 第四象限 270-360度之间
                    x -= (width);
                    y += (width);
                }

                break;
        }
        return new float[]{x, y};
    }

    public void changeHint(boolean show) {
        showHint = show;
        invalidate();
    }

    /**
     * Any mode other than UNSPECIFIED takes the spec size as-is, so AT_MOST behaves like EXACTLY.
     */
    public final int measureSize(int measureSpec) {
        int size = 0;
        int specModeType = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specModeType == MeasureSpec.UNSPECIFIED) {
            size = luopanBitmap.getWidth();
        } else {
            size = specSize;
        }
        return size;
    }

    public float padding = 0;

    /**
     * Moves a centre-relative point with y up into view coordinates. With width 400 and padding
     * 40, the point (200, 0) at 90 degrees becomes (440, 240). This relies on the dial being
     * centred at half + padding, which the scaling in onDraw sets up.
     */
    public final void updateFangWeiXY(float width, float newX, float newY) {
        float half = width / 2;
        fangWeiXY = new float[]{newX + half + padding, -1 * newY + half + padding};
    }

    /**
     * Called when the view should render its content.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setAntiAlias(true);// 消除锯齿
        paint.setColor(Color.RED);
        paint.setFilterBitmap(true);// 平滑

        int pWidth = getWidth();
        int pHeight = getHeight();
        log("draw, pWidth=" + pWidth + ", height=" + pHeight);
        float centerX = pWidth / 2f;
        float centerY = pHeight / 2f;

        // Everything up to the final translate is drawn relative to the view centre.
        canvas.translate(pWidth / 2f, pHeight / 2f);

        // The band left around the dial is one indicator icon wide, so icons placed on the ring
        // fit inside the view.
        padding = caiShenBitmap.getWidth() * 1;
        int img_w = luopanBitmap.getWidth();
        int img_h = luopanBitmap.getHeight();
        if (!initialized) {
            Log.e("日志", "初始化");
            initialized = true;
            // The dial is scaled so that it plus the padding on both sides fills the width: a 1080
            // view with 80 padding and a 460 image gives 920 / 460 = 2. The pointer takes the same
            // factor so it keeps its size relative to the dial.
            float scale = pWidth - padding * 2;
            scale /= img_w;
            matrix.reset();
            matrix.postScale(scale, scale);
            luopanBitmap = Bitmap.createBitmap(luopanBitmap, 0, 0, img_w, img_h, matrix, true);
            int pointImgW = pointerBitmap.getWidth();
            int pointImgH = pointerBitmap.getHeight();
            matrix.reset();
            matrix.postScale(scale, scale, pointImgW, pointImgH);
            pointerBitmap = Bitmap.createBitmap(pointerBitmap, 0, 0,
                    pointImgW, pointImgH, matrix, true);
        }


        if (pointerBitmap == null) {
            Log.e("日志", "输出：bit为空");
            return;
        }

        img_w = luopanBitmap.getWidth();
        img_h = luopanBitmap.getHeight();

        // draw luopan
        canvas.rotate(rotation);
        // 画布是向上的一个矩形
        canvas.drawBitmap(luopanBitmap, -luopanBitmap.getWidth() / 2f,
                -luopanBitmap.getHeight() / 2f, paint);
        // Undone right away so that the indicator, bubble and lines are drawn in unrotated
        // coordinates.
        canvas.rotate(-rotation);

        // 相对坐标(0,0)
        // find direction
        paint.setStrokeWidth(3);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(getResources().getColor(R.color.alc_luopan_circle));

        // The ring runs through the middle of the padding band, which is where the indicator icons
        // are anchored.
        canvas.drawCircle(0, 0, img_w / 2f + caiShenBitmap.getWidth() / 2f, paint);

        if (showHint) {
            drawIndicator(canvas, paint, img_w, jiShen, getDirectionBitmap(jiShen));
        }

        // draw bubble
        int bbWidth = bubbleBitmap.getWidth();
        // A bubble of width bbWidth centred no further than this from the middle stays mostly
        // within the pointer's half-length.
        int bubbleR = pointerBitmap.getHeight() / 2 - bbWidth / 4;// 这样在线下大部分能保证指针在气泡里
        int bubbleCenterOffset = bbWidth / 2;

        float bubbleCenterX = 0;
        float bubbleCenterY = 0;
        // The vector is scaled to the bubble radius, and anything past that circle is pulled back
        // onto it along the same direction.
        if (pointerVector != null) {
            bubbleCenterX += pointerVector[0] * bubbleR;
            bubbleCenterY += pointerVector[1] * bubbleR;
            if (bubbleCenterX * bubbleCenterX + bubbleCenterY * bubbleCenterY > bubbleR * bubbleR) {
                // 修正点
                float k = bubbleCenterY / bubbleCenterX;
                // The direction is kept through the slope k. With radius 100 and a scaled point of
                // (120, 160), k = 4/3, so x = 100 / (5/3) = 60 and y = 80. The sign of x carries
                // the side, because k alone loses it.
                float x;
                if (bubbleCenterX > 0) {
                    x = (float) (bubbleR / Math.sqrt(k * k + 1));
                } else {
                    x = -(float) (bubbleR / Math.sqrt(k * k + 1));
                }
                // When x is zero the slope is infinite, so y is set straight from the sign of the
                // original y.
                float y = bubbleCenterX == 0 ? Math.signum(bubbleCenterY) * bubbleR : k * x;
                bubbleCenterX = x;
                bubbleCenterY = y;
            }
        }

        // Half the bubble width is taken off both axes to centre the image on the computed point.
        canvas.drawBitmap(bubbleBitmap,
                bubbleCenterX - bubbleCenterOffset, bubbleCenterY - bubbleCenterOffset,
                paint);

        // Clears the stroke style and colour set for the ring before the pointer and crosshair are
        // drawn.
        paint.reset();
        paint.setAntiAlias(true);// 消除锯齿
        paint.setColor(Color.RED);
        paint.setFilterBitmap(true);// 平滑

        // draw pointer
        float point_rotation = 180 + rotation;
        // The extra 180 degrees flips the pointer image, which then turns with the dial.
        canvas.rotate(point_rotation);
        canvas.drawBitmap(pointerBitmap, -pointerBitmap.getWidth() / 2f,
                -pointerBitmap.getHeight() / 2f, paint);
        canvas.rotate(-point_rotation);

        // Back to the view's top-left origin, so the crosshair uses absolute coordinates offset by
        // padding.
        canvas.translate(-centerX, -centerY);
        paint.setStrokeWidth(1f);
        // A horizontal and a vertical line cross at the dial's centre, each spanning the scaled
        // dial.
        canvas.drawLine(padding, centerY, luopanBitmap.getWidth() + padding, centerY, paint);
        canvas.drawLine(luopanBitmap.getWidth() / 2f + padding, padding,
                luopanBitmap.getWidth() / 2f + padding, luopanBitmap.getHeight() + padding, paint);
    }

    public final Bitmap getDirectionBitmap(int direction) {
        Bitmap bit = null;
        // Any value outside 0..3, including negatives, falls through to the last icon.
        switch (direction) {
            case 0:// 应贵神
                bit = yingGuiShenBitmap;
                break;
            case 1:// 阳贵神
                bit = yangGuiShenBitmap;
                break;
            case 2:// 喜神
                bit = xiShenBitmap;
                break;
            case 3:// 生门
                bit = shengMenBitmap;
                break;
            case 4:// 财神
            default:
                bit = caiShenBitmap;
                break;
        }
        return bit;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width result is used for both dimensions, which keeps the view square.
        int width = measureSize(widthMeasureSpec);
        int height = measureSize(heightMeasureSpec);
        log("onMeasure, measuredWidth=" + width + ", measuredHeight=" + height);

        int measuredWidth;
        int measuredHeight;
        measuredWidth = width;
        measuredHeight = width;
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    /**
     * 点击监听
     */
    public interface OnCompassViewClickListener {
        void onCompassViewClick(int which);
    }

    /**
     * 点击监听
     */
    public OnCompassViewClickListener listener = null;

    /**
     * 设置点击监听
     *
     * @param l 点击监听
     */
    public void setOnCompassViewClickListener(OnCompassViewClickListener l) {
        listener = l;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        log("event.getX()=" + x + ", event.getY()=" + y);

        // The hit area is a square of half-side one icon width around the ring anchor point, not
        // around the icon's centre.
        int width = getDirectionBitmap(jiShen).getWidth();
        float px = fangWeiXY[0];
        float py = fangWeiXY[1];
        log("width=" + width + ", mFangWeiXY.px=" + px + ", mFangWeiXY.py=" + py);
        int px1 = width;
        // There is no check on the event action, so down, move and up events inside the area can
        // each call the listener.
        if (showHint && Math.abs(x - px) <= px1 && Math.abs(y - py) <= px1) {
            if (listener != null) {
                listener.onCompassViewClick(jiShen);
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 设置罗盘图片
     *
     * @param luopan 图片资源id
     */
    public void setLuopanImg(int luopan) {
        // The pointer is reset to a fixed drawable here as well, whatever was set through the
        // layout attribute.
        pointerBitmap = BitmapFactory
                .decodeResource(getResources(), R.drawable.alc_luopan_pointer);
        luopanBitmap = BitmapFactory.decodeResource(getResources(), luopan);
        // Clearing this makes the next draw scale both new images to the current width.
        initialized = false;
        invalidate();
    }

    /**
     * 设置吉神信息
     *
     * @param jiShen 方位
     */
    public void setShowJiShen(int jiShen) {
        this.jiShen = jiShen;
        invalidate();
    }

    /**
     * 更新指南针旋转角度
     *
     * @param newVal 指南针实际的角度
     */
    public void update(float newVal) {
        // Stores the negated heading so the dial turns opposite to the device.
        rotation = -newVal;
        invalidate();
    }

    /**
     * 更新方位信息
     * 1:阳贵 0:应贵 2:喜 3:生 4:财
     */
    public void updateFangWei(int[] fangWei) {
        // Shorter arrays are ignored and the previous angles stay in use.
        if (fangWei.length < 4) {
            return;
        }
        // The caller's array is kept as given, and no redraw is requested, so the new angles show
        // on the next invalidate.
        this.fangWei = fangWei;
        log("mFangwei = " + Arrays.toString(this.fangWei));
    }

    public void update(float newVal, double[] pointerVector) {
        rotation = -newVal;
        this.pointerVector = pointerVector;
        invalidate();
    }
}
