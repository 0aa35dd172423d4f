/*
 * A FrameLayout that fades selected edges of each child to transparent. Each child is drawn into
 * its own offscreen layer. Rectangles painted with an opaque-to-transparent vertical gradient in
 * DST_OUT mode then erase that layer's pixels, most strongly at the edge and not at all edgeWidth
 * pixels inward. Which edges fade comes from bit flags in edgePosition, read from XML, where 0
 * means all four. The gradient shader and the cached viewWidth and viewHeight are only set in
 * onSizeChanged, so drawChild depends on a size change having happened first.
 */
package oms.mmc.releasepool;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import oms.mmc.util.MMCUtil;

public class EdgeTransparentView extends FrameLayout {
    // 上下左右 四个方向的标记
    public int flagTop = 1 << 0; // 0001
    /**
     * The flags are the bits 1, 2, 4 and 8, so edgePosition can combine them. For example, 5 (top
     * plus bottom) fades only the top and bottom edges.
     */
    public int flagRight = flagTop << 1; // 0010
    public int flagBottom = flagTop << 2; //0100
    public int flagLeft = flagTop << 3; // 1000

    public Paint paint;
    // 渐变的颜色
    public int[] gradientColors = {Color.WHITE, Color.TRANSPARENT};
    /**
     * White sits at the start of the gradient and transparent at its end. Under DST_OUT the opaque
     * end fully erases the child and the transparent end leaves it untouched.
     */
    public float[] gradientPositions = {0, 1};
    /**
     * The depth in pixels of each faded band, used both as the rectangle height and as the shader
     * length.
     */
    public float edgeWidth;
    // 显示哪些方向的透明
    public int edgePosition;
    public int viewWidth;
    public int viewHeight;

    public EdgeTransparentView(Context context) {
        this(context, null);
    }

    public EdgeTransparentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EdgeTransparentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // DST_OUT scales the existing pixels by one minus the source alpha, so the gradient erases
        // the child in proportion to its opacity.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.EdgeTransparentView);
        //默认是上下左右四个方向都透明
        edgePosition = array.getInt(R.styleable.EdgeTransparentView_edge_position, 0);
        edgeWidth = array.getDimension(R.styleable.EdgeTransparentView_edge_width, MMCUtil.dipTopx(getContext(), 20));
        // Both values are read before recycling, because the TypedArray must not be touched after
        // recycle.
        array.recycle();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    }

    @Override
    public boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // The offscreen layer holds only this child, so DST_OUT erases the child's pixels and not
        // what was drawn beneath it. restoreToCount at the end composites the result back onto the
        // canvas. The layer uses getWidth and getHeight, while the rectangles use the cached size.
        int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        boolean drawChild = super.drawChild(canvas, child, drawingTime);
        //对四个方向的边缘进行绘制
        if (edgePosition == 0 || (edgePosition & flagTop) != 0) {
            // The top band spans y from 0 to edgeWidth, which matches the shader: opaque at y=0
            // and transparent at y=edgeWidth.
            canvas.drawRect(0, 0, viewWidth, edgeWidth, paint);
        }
        if (edgePosition == 0 || (edgePosition & flagBottom) != 0) {
            int save = canvas.save();
            // Rotating 180 degrees about the centre reuses the same top-band rectangle and shader
            // for the bottom edge, with the opaque end now lying along the bottom.
            canvas.rotate(180, viewWidth / 2, viewHeight / 2);
            canvas.drawRect(0, 0, viewWidth, edgeWidth, paint);
            canvas.restoreToCount(save);
        }
        // On a non-square view, a 90 or 270 degree turn about the centre does not put the rotated
        // top edge on a side edge, so the canvas is shifted by half the height-width difference.
        // Example: width 200 and height 400 give 100. After the 90 degree turn and shift, local
        // y=0 lies on x=200, and the rectangle's x range of -100 to 300 covers the full 400 px
        // height.
        int subOffSet = (viewHeight - viewWidth) / 2;
        if (edgePosition == 0 || (edgePosition & flagRight) != 0) {
            int to90 = canvas.save();
            canvas.rotate(90, viewWidth / 2, viewHeight / 2);
            canvas.translate(0, subOffSet);
            canvas.drawRect(0 - subOffSet, 0, viewWidth + subOffSet, edgeWidth, paint);
            canvas.restoreToCount(to90);
        }

        // The same shift with a 270 degree turn places the band along the left edge, fading inward
        // from x=0.
        if (edgePosition == 0 || (edgePosition & flagLeft) != 0) {
            int to270 = canvas.save();
            canvas.rotate(270, viewWidth / 2, viewHeight / 2);
            canvas.translate(0, subOffSet);
            canvas.drawRect(0 - subOffSet, 0, viewWidth + subOffSet, edgeWidth, paint);
            canvas.restoreToCount(to270);
        }
        // Ends the child's layer, so every child gets its own layer and its own set of bands sized
        // to the whole view.
        canvas.restoreToCount(saveCount);
        return drawChild;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The shader depends only on edgeWidth and not on the size, so its order relative to
        // caching the size does not matter.
        updateShader();
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

    public final void updateShader() {
        // The gradient runs vertically from y=0 to y=edgeWidth in the unrotated frame. CLAMP holds
        // the end colours for any point outside that range.
        paint.setShader(new LinearGradient(
                0, 0,
                0, edgeWidth,
                gradientColors,
                gradientPositions,
                Shader.TileMode.CLAMP));
    }
}
