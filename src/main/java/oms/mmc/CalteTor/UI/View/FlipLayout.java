/*
 * A frame layout with a front and a back child that flips between them using a 3D camera rotation
 * applied to the whole layout. Left and right swipes on either child, reported by the
 * MingPanAdapter touch listener, start a flip in that direction, and clicks are passed to
 * FlipListener with the side that was clicked. FlipAnimation reads the shared direction field on
 * every frame and swaps the children's visibility once it passes halfway. When a flip ends,
 * onAnimationEnd reverses direction so that a plain startAnimation turns back the other way.
 */
package oms.mmc.CalteTor.UI.View;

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

import listener.MingPanAdapter;
import ui.listener.SwipeListener;

public class FlipLayout extends FrameLayout implements
    Animation.AnimationListener, View.OnClickListener, SwipeListener
{
    
    /**
     * This may stay null; every callback checks it before calling.
     */
    public FlipListener flipListener;

    /**
     * This is read only once, in initialize2, so changing it afterwards does not change the
     * duration of the animation that already exists.
     */
    public int anim_duration_mills = 500;// anim duration

    public interface FlipListener
    {
        /**
         * Called when flip animation is started.
         * 
         * @param root
         *            The layout that was flipped
         */
        void onFlipStart(FlipLayout root);
        
        /**
         * Called when flip animation is finished.
         * 
         * @param root
         *            The layout that was flipped
         */
        void onFlipEnd(FlipLayout root);
        
        /**
         * Called when one of the two views is clicked.
         * 
         * @param back
         *            true if the back view was clicked, false for the front view
         */
        
        void click(boolean back);
    }
    
    /**
     * Set as the touch listener of both children in onFinishInflate, where this layout also
     * registers with it to receive swipe callbacks.
     */
    public MingPanAdapter gestureListener;
    
    /** The enum containing values for flip direction */
    public enum Direction
    {
        UP, DOWN, LEFT, RIGHT,
    }
    
    /**
     * FlipAnimation reads this on every frame to choose the rotation axis and sign. onAnimationEnd
     * reverses it each time a flip finishes.
     */
    public Direction direction;
    
    /** Indicates that views were flipped */
    public boolean flipped;
    
    public FlipAnimation flipAnimation;
    
    public View frontView, backView;
    
    /**
     * Handed to flipAnimation in initialize2; assigning a new interpolator later has no effect on
     * that animation.
     */
    public Interpolator interpolator = new DecelerateInterpolator();
    
    public FlipLayout(Context context)
    {
        super(context);
        initialize2(context);
    }
    
    public FlipLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initialize2(context);
    }
    
    public FlipLayout(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initialize2(context);
    }
    
    /** Initialization of view */
    public final void initialize2(Context c)
    {
        flipAnimation = new FlipAnimation();
        // Because this layout is the animation listener, flip start and end reach FlipListener and
        // the direction is reversed. setAnimationListener replaces this listener and removes both.
        flipAnimation.setAnimationListener(this);
        flipAnimation.setInterpolator(interpolator);
        flipAnimation.setDuration(anim_duration_mills);
        direction = Direction.DOWN;
        setSoundEffectsEnabled(true);
        gestureListener = new MingPanAdapter(c);
    }
    
    /** Check children count and add listeners */
    @Override
    public void onFinishInflate()
    {
        super.onFinishInflate();
        // More than two children throws. The code expects exactly two: child 0 becomes the front
        // and child 1 the back.
        if (getChildCount() > 2)
        {
            throw new IllegalStateException("FlipLayout can host only two direct children");
        }
        frontView = getChildAt(0);
        frontView.setOnTouchListener(gestureListener);
        frontView.setOnClickListener(this);
        
        backView = getChildAt(1);
        backView.setOnTouchListener(gestureListener);
        backView.setOnClickListener(this);
        
        gestureListener.addSwipeListener(this);
        // reset needs both views, so it runs only after they have been assigned.
        reset();
    }
    
    /** Returns if flipped */
    public boolean isFlipped()
    {
        return flipped;
    }
    
    @Override
    public void onAnimationEnd(Animation animation)
    {
        if (null != flipListener)
        {
            // The listener is called before the reversal below, so getDirection still returns the
            // direction of the flip that just ended.
            flipListener.onFlipEnd(this);
        }
        
        // Example: after toggleLeft finishes, direction becomes RIGHT, so the next startAnimation
        // rotates back the opposite way.
        if (direction == Direction.UP)
        {
            direction = Direction.DOWN;
        }
        
        else if (direction == Direction.DOWN)
        {
            direction = Direction.UP;
        }
        
        else if (direction == Direction.LEFT)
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
        if (null != flipListener)
        {
            flipListener.onFlipStart(this);
        }
    }
    
    @Override
    public void onClick(View v)
    {
        if (v == frontView)
        {
            if (null != flipListener) flipListener.click(false);
        }
        if (v == backView)
        {
            if (null != flipListener) flipListener.click(true);
        }
    }
    
    /**
     * Vertical swipes are ignored; only left and right swipes flip the layout.
     */
    @Override
    public void onSwipeDown()
    {
    }
    
    @Override
    public void onSwipeLeft()
    {
        toggleLeft();
    }
    
    @Override
    public void onSwipeRight()
    {
        toggleRight();
    }
    
    @Override
    public void onSwipeUp()
    {
    }
    
    /** Resets the layout to its initial front state */
    public void reset()
    {
        // Shows the front whatever the current state is, and sets direction back to the default
        // DOWN.
        flipped = false;
        direction = Direction.DOWN;
        frontView.setVisibility(View.VISIBLE);
        backView.setVisibility(View.GONE);
    }
    
    public void setAnimationListener(Animation.AnimationListener listener)
    {
        // This replaces the layout's own listener, so FlipListener callbacks and the direction
        // reversal stop happening.
        flipAnimation.setAnimationListener(listener);
    }
    
    public void setOnFlipListener(FlipListener listener)
    {
        this.flipListener = listener;
    }
    
    /** Starts or restarts the animation */
    public void startAnimation()
    {
        // The flag must be cleared before each run. Otherwise the swap at halfway is skipped and
        // the same child stays visible.
        flipAnimation.setVisibilitySwapped();
        // This animates the FlipLayout itself, so both children rotate together.
        startAnimation(flipAnimation);
    }
    
    /** Perform flip with the default down direction */
    public void toggleDown()
    {
        direction = Direction.DOWN;
        startAnimation();
    }
    
    /** Sets the flip direction to left and performs the flip */
    public void toggleLeft()
    {
        direction = Direction.LEFT;
        startAnimation();
    }
    
    /** Sets the flip direction to right and performs the flip */
    public void toggleRight()
    {
        direction = Direction.RIGHT;
        startAnimation();
    }
    
    /** Sets the flip direction to up and performs the flip */
    public void toggleUp()
    {
        direction = Direction.UP;
        startAnimation();
    }
    
    /**
     * Static helpers that the inner FlipAnimation uses to read the direction and swap the views of
     * its outer layout.
     */
    public static Direction getDirection(FlipLayout layout)
    {
        return layout.direction;
    }
    
    public static void toggleViews(FlipLayout layout)
    {
        layout.swapViews();
    }
    
    /** Set proper visibility to views */
    public final void swapViews()
    {
        // If either child is missing, nothing changes and flipped keeps its value. When not
        // flipped, the front is hidden and the back is shown, and then flipped becomes true.
        if (null != frontView && null != backView)
        {
            if (flipped)
            {
                frontView.setVisibility(View.VISIBLE);
                backView.setVisibility(View.GONE);
            }
            else
            {
                frontView.setVisibility(View.GONE);
                backView.setVisibility(View.VISIBLE);
            }
            flipped = !flipped;
        }
    }
    
    public class FlipAnimation extends Animation
    {
        public Camera camera;
        
        public float pivotX;
        
        public float pivotY;
        
        public boolean swapped;
        
        public FlipAnimation()
        {
            // Keeps the final transformation after the animation ends instead of dropping back to
            // the untransformed view.
            setFillAfter(true);
        }
        
        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight)
        {
            super.initialize(width, height, parentWidth, parentHeight);
            // Runs with the view's size before the animation plays. Integer division puts the
            // pivot at the centre, so a width of 301 gives pivotX 150.
            camera = new Camera();
            pivotX = width / 2;
            pivotY = height / 2;
        }
        
        @Override
        public void applyTransformation(float interpolatedTime, Transformation t)
        {
            // The angle runs from 0 to π, so rotation runs from 0 to 180 degrees; at time 0.25 it
            // is 45.
            double angle = Math.PI * interpolatedTime;
            float rotation = (float) (180.0f * angle / Math.PI);
            
            if (getDirection(FlipLayout.this) == Direction.UP
                || getDirection(FlipLayout.this) == Direction.LEFT)
            {
                // UP and LEFT rotate the opposite way, through negative angles.
                rotation = -rotation;
            }
            
            // From halfway on, the rotation is shifted by 180 so the newly shown side is not drawn
            // back to front. For DOWN at 0.75, 135 becomes -45 and reaches 0 at the end; for UP at
            // 0.75, -135 becomes 45.
            if (interpolatedTime >= 0.5f)
            {
                switch (getDirection(FlipLayout.this))
                {
                    case UP:
                    case LEFT:
                        rotation += 180.f;
                        break;
                    case DOWN:
                    case RIGHT:
                        rotation -= 180.f;
                        break;
                }
                
                // Swaps the visibility exactly once per run, even though this method is called on
                // every frame after halfway.
                if (!swapped)
                {
                    swapped = true;
                    toggleViews(FlipLayout.this);
                }
            }
            
            Matrix matrix = t.getMatrix();
            camera.save();
            
            // depth offset, largest at mid-flip
            camera.translate(0.0f, 0.0f, (float) (50.0 * Math.sin(angle)));
            // UP and DOWN turn the view about the horizontal X axis; LEFT and RIGHT turn it about
            // the vertical Y axis.
            switch (getDirection(FlipLayout.this))
            {
                case UP:
                case DOWN:
                    camera.rotateX(rotation);
                    camera.rotateY(0.0f);
                    break;
                case LEFT:
                case RIGHT:
                    camera.rotateY(rotation);
                    camera.rotateX(0.0f);
                    break;
            }
            camera.rotateZ(0.0f);
            // The camera matrix rotates about the origin. The pre-translate and post-translate
            // below move the centre of the rotation to the view's centre.
            camera.getMatrix(matrix);
            camera.restore();
            
            matrix.preTranslate(-pivotX, -pivotY);
            matrix.postTranslate(pivotX, pivotY);
        }
        
        /** Reset the visibility swapped flag. Use before starting animation */
        public void setVisibilitySwapped()
        {
            swapped = false;
        }
    }
    
}
