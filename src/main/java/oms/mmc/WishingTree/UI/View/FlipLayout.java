/*
 * A FrameLayout with two children, a front and a back, that flips between them with a camera
 * rotation. flipLeft and flipRight set the direction and start FlipAnimation. Halfway through,
 * applyTransformation swaps which child is visible and toggles showingBack, once per run. When the
 * animation ends, the direction is reversed and the OnFlipListener is told. Both children get the
 * shared FlipTouchListener for touches and this layout as click listener, and clicks reach the
 * OnFlipListener with true for the back.
 */
package oms.mmc.WishingTree.UI.View;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;
import android.widget.FrameLayout;

import oms.mmc.WishingTree.gesture.FlipTouchListener;
import oms.mmc.WishingTree.gesture.Flippable;

public class FlipLayout extends FrameLayout implements View.OnClickListener, Animation.AnimationListener, Flippable
{
    //  动画时长
    public int duration = 500;

    /**
     * Toggled only by the mid-flip swap and reset to false in onFinishInflate.
     */
    public boolean showingBack;

    // 转动的方向
    private Direction direction;

    // 动画
    private FlipAnimation flipAnimation;

    // 插值器
    private Interpolator interpolator = new DecelerateInterpolator();

    // 当前view
    private View frontView;
    // 背面view
    private View backView;

    // 监听
    private OnFlipListener flipListener;
    private FlipTouchListener flipManager;

    public FlipLayout(Context context)
    {
        super(context);
        init(context);
    }

    public FlipLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    public FlipLayout(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context)
    {
        flipAnimation = new FlipAnimation();
        // This layout is the animation's only listener; setAnimationListener replaces it, after
        // which direction reversal and OnFlipListener callbacks no longer run.
        flipAnimation.setAnimationListener(this);               // 动画监听
        flipAnimation.setInterpolator(interpolator);
        flipAnimation.setDuration(duration);
        direction = Direction.DOWN;
        setSoundEffectsEnabled(true);

        flipManager = new FlipTouchListener(context);
    }

    /**
     * 开始动画
     */
    private void startFlip()
    {
        // Clearing the flag lets the mid-point swap in applyTransformation happen once on this
        // run.
        flipAnimation.flipped = false;
        this.startAnimation(flipAnimation);
    }


    @Override
    public final void flipLeft()
    {
        // Setting the direction here means a flipLeft call always turns left, whatever
        // onAnimationEnd reversed it to.
        this.direction = Direction.LEFT;

        this.startFlip();
    }

    @Override
    public final void flipRight()
    {
        this.direction = Direction.RIGHT;

        this.startFlip();
    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        if (flipListener != null)
        {
            flipListener.onFlipEnd();
        }

        // 改变方向，为了下一次的翻转动画准备
        if (direction == Direction.UP)
        {
            direction = Direction.DOWN;
        }
        else if (direction == Direction.DOWN)
        {
            direction = Direction.UP;
        }
        if (direction == Direction.LEFT)
        {
            direction = Direction.RIGHT;
        }
        else if (direction == Direction.RIGHT)
        {
            direction = Direction.LEFT;
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation)
    {
    }

    @Override
    public void onAnimationStart(Animation animation)
    {
        if (flipListener != null)
        {
            flipListener.onFlipStart();
        }
    }

    @Override
    public void onClick(View v)
    {
        if (v == frontView)
        {
            if (flipListener != null)
            {
                flipListener.click(false);
            }
        }
        if (v == backView)
        {
            if (flipListener != null)
            {
                flipListener.click(true);
            }
        }
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        // More than two children throw. With only one, getChildAt(1) is null and the next block
        // fails when it sets listeners on it.
        if (getChildCount() > 2)
        {
            throw new IllegalStateException("FlipLayout can host only two direct children");
        }
        frontView = getChildAt(0);
        frontView.setOnTouchListener(flipManager);
        frontView.setOnClickListener(this);

        backView = getChildAt(1);
        backView.setOnTouchListener(flipManager);
        backView.setOnClickListener(this);

        FlipTouchListener listener = this.flipManager;

        if (this != null)
        {
            // The contains check keeps this layout from being registered twice in the touch
            // listener's targets.
            boolean flag = listener.targets.contains(this);
            if (!flag)
            {
                listener.targets.add(this);
            }
        }


        // Every inflate starts on the front face with the back gone.
        showingBack = false;
        direction = Direction.DOWN;
        frontView.setVisibility(VISIBLE);
        backView.setVisibility(GONE);
    }

    public void setAnimationListener(Animation.AnimationListener listener)
    {
        flipAnimation.setAnimationListener(listener);
    }

    public void setOnFlipListener(OnFlipListener listener)
    {
        flipListener = listener;
    }

    /**
     * 转动动画效果，内部类
     */
    public final class FlipAnimation extends Animation
    {

        boolean flipped;
        private Camera camera;
        private float pivotX;
        private float pivotY;

        public FlipAnimation()
        {
            // Keeps the final transformation after the animation ends instead of snapping back.
            this.setFillAfter(true);
        }

        @Override
        protected final void applyTransformation(float interpolatedTime, Transformation t)
        {
            double r = (interpolatedTime * Math.PI);
            // The angle grows linearly from 0 to 180 degrees; at interpolated time 0.25 it is 45,
            // or -45 when turning left or up.
            float degrees = (float) (180d * r / Math.PI);

            // 若方向向上或向左，则角度为负
            if ((direction == Direction.UP) || (direction == Direction.LEFT))
            {
                degrees = -degrees;
            }

            // 动画过半时调整角度并切换正反面
            if (interpolatedTime >= 0.5f)
            {
                switch (direction)
                {
                    case DOWN:
                    case RIGHT:
                        // Past halfway the angle is shifted so the new face ends unrotated. For
                        // RIGHT at 0.75, 135 - 180 = -45, which reaches 0 at the end; at 0.5 the
                        // view is edge-on at -90, where the swap is hidden.
                        degrees -= 180f;
                        break;
                    case UP:
                    case LEFT:
                        degrees += 180f;
                        break;
                }

                // applyTransformation runs on every frame past the midpoint, so without this flag
                // the faces would swap back and forth.
                if (!flipped)
                {
                    flipped = true;

                    // 切换frontView 和 backView
                    if (frontView != null && backView != null)
                    {
                        if (showingBack)
                        {
                            frontView.setVisibility(View.VISIBLE);
                            backView.setVisibility(View.GONE);
                        }
                        else
                        {
                            frontView.setVisibility(View.GONE);
                            backView.setVisibility(View.VISIBLE);
                        }

                        showingBack = showingBack ? false : true;
                    }
                }
            }

            Matrix matrix = t.getMatrix();

            camera.save();
            // The depth offset is 0 at both ends and peaks at 50 halfway through the flip.
            camera.translate(0, 0, (float) (50 * Math.sin(r))); // 沿着Z轴平移
            switch (direction)
            {
                case LEFT:
                case RIGHT:
                    // Left and right turns rotate about the vertical axis; up and down use the
                    // horizontal axis below.
                    camera.rotateY(degrees);
                    camera.rotateX(0);

                    // 执行标准的翻转动画
                    break;
                case UP:
                case DOWN:
                    camera.rotateX(degrees);
                    camera.rotateY(0);

                    // 执行标准的翻转动画
                    break;
            }

            camera.rotateZ(0);
            // The camera's transform is copied into the frame's matrix, and save and restore keep
            // each frame's rotation from adding to the next.
            camera.getMatrix(matrix);
            camera.restore();

            // Shifting before and after the rotation makes it turn about the view's centre rather
            // than its top-left corner.
            matrix.preTranslate(-pivotX, -pivotY);
            matrix.postTranslate(pivotX, pivotY);
        }

        @Override
        public final void initialize(int width, int height, int parentWidth, int parentHeight)
        {
            super.initialize(width, height, parentWidth, parentHeight);

            // Created here because Animation calls initialize with the view size before applying
            // any transformation.
            camera = new Camera();
            // Integer division truncates odd sizes; a width of 101 gives a pivot of 50.
            pivotX = width / 2;
            pivotY = height / 2;
        }


    }

    enum Direction
    {
        UP, DOWN, LEFT, RIGHT
    }

    public interface OnFlipListener
    {

        void onFlipStart();

        void onFlipEnd();

        void click(boolean state);      // true：点击了背面；false：点击了正面。
    }
}
