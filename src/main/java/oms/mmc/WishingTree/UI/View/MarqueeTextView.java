/*
 * Slides its text horizontally across its own width as a marquee, using an ObjectAnimator on
 * translationX. startScroll posts a delayed task that builds a fresh animator, and stopScroll
 * hides the view, drops that task and cancels the animator. Looping comes from the end callback
 * starting a new pass rather than from the animator's repeat count. An optional ScrollListener
 * hears each pass start and finish.
 */
package oms.mmc.WishingTree.UI.View;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 跑马灯效果
 */

public class MarqueeTextView extends TextView {

	public MarqueeTextView(Context context) {
		super(context);
	}

	public MarqueeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * The latest animator and pending start task are kept so that stopScroll can cancel whichever
	 * is live.
	 */
	ObjectAnimator animator;
	Runnable startTask;

	long speed = 6000;
	boolean repeat = false;
	ScrollListener scrollListener;

	/**
	 * Any running scroll or pending start is cancelled and the view hidden first, so a restart
	 * never overlaps an older animator.
	 */
	public final void startScroll() {
		stopScroll();
		postDelayed(startTask = new Runnable() {
            public void run() {
        		int first;
        		first = -getWidth();
        		// Travel runs from 300 px left of minus the view's width to 300 px past that
        		// width; a width of 500 gives -800 to 800.
        		animator = ObjectAnimator.ofFloat(MarqueeTextView.this, "translationX", first-300, getWidth()+300);
        		animator.setDuration(speed);
        		animator.setRepeatCount(repeat ? ObjectAnimator.INFINITE : 0);
        		animator.addListener(new Animator.AnimatorListener() {
        			// Set by a cancel, which also fires onAnimationEnd; a cancelled pass is not repeated.
        			boolean cancelled;

        			@Override
        			public void onAnimationStart(Animator animation) {

        				if (scrollListener != null) {
        					scrollListener.onScrollStarted();
        				}
        				setVisibility(VISIBLE);
        			}

        			@Override
        			public void onAnimationEnd(Animator animation) {

        				if (scrollListener != null) {
        					scrollListener.onScrollFinished();
        				}

        				if (repeat && !cancelled) {
        					startScroll();
        				}
        			}

        			@Override
        			public void onAnimationCancel(Animator animation) {
        				cancelled = true;
        			}

        			@Override
        			public void onAnimationRepeat(Animator animation) {

        			}
        		});
        		// The count is forced to 0 here, so each animator plays one pass and repetition
        		// comes only from onAnimationEnd calling startScroll.
        		animator.setRepeatCount(0);
        		animator.start();
            }

		}, 400);
	}

	public final void stopScroll() {
		setVisibility(INVISIBLE);
		removeCallbacks(startTask);
		if (animator != null) {
			animator.cancel();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// An AT_MOST spec with a very large bound lets the text measure at its full one-line width
		// instead of the parent's; shifting by 2 keeps the size within the bits MeasureSpec can
		// hold.
		widthMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

	}

	public void setRepeat(boolean repeat) {
		this.repeat = repeat;
	}

	public void setScrollListener(ScrollListener scrollListener) {
		this.scrollListener = scrollListener;
	}

	public void setScrollText(String tips) {
		setText(Html.fromHtml(tips));
	}

	public void setSpeed(long speed) {
		this.speed = speed;
		if (animator != null) {
			animator.setDuration(speed);
		}
	}

	public ScrollListener getScrollListener() {
		return  scrollListener;
	}

	public interface ScrollListener {
		void onScrollStarted();
		void onScrollFinished();
	}
}
