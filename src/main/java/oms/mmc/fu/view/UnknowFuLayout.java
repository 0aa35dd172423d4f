/*
 * Base layout for a group of fu-character child views. Subclasses build and refresh the children,
 * and the final helpers here walk every current child, cast it to FiveFuView and apply one setting
 * to all of them, such as a background, a user label or a click listener. Alpha animations on each
 * child's backlight image and fu view are built on first start and kept in that view's tag, so
 * later start and stop calls reuse the same animator. The helpers act only on children present
 * when they run, so they belong after the children have been added.
 */
package oms.mmc.fu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nineoldandroids.animation.ObjectAnimator;

import oms.mmc.fu.module.bean.UserLabel;
import oms.mmc.dramevex.plug.R;

/**
 * 福字群集view
 * 
 */
public abstract class UnknowFuLayout extends ViewGroup {
	public boolean clickable = false;
	public int currentIndex = 0;

	/**福字图片id数组*/
	public int[] fuDrawableIds = new int[] { R.drawable.fy_gerenfu1, R.drawable.fy_gerenfu2, R.drawable.fy_gerenfu3, R.drawable.fy_gerenfu4, R.drawable.fy_gerenfu5};

	
	public UnknowFuLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public UnknowFuLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * 初始化view
	 */
	public abstract void initChildren();

	/**
	 * 刷新view
	 */
	public abstract void refreshChildren();
	
	/**
	 * 设置每个子福字元素的背景
	 * @param resId
	 */
	public final void setChildBackground(int resId) {
		// Every child must be a FiveFuView, since any other child type makes the cast throw.
		for (int i = 0; i < getChildCount(); i++) {
			FiveFuView child = (FiveFuView) getChildAt(i);
			child.setBackgroundResource(resId);
		}
	}
	
	/**
	 * 设置每个子福字元的福字bg
	 * @param resId
	 */
	public final void setChildFuBackground(int resId) {
		for (int i = 0; i < getChildCount(); i++) {
			FiveFuView child = (FiveFuView) getChildAt(i);
			child.setFubg(resId);
		}
	}

	/**
	 * 让每个子福字元素上的背景alpha在0和1之间変換
	 */
	public final void startBacklightAnimation() {
		for (int i = 0; i < getChildCount(); i++) {
			FiveFuView child = (FiveFuView) getChildAt(i);
			// Each child must contain a view with this id, or the calls below fail on a null
			// reference.
			ImageView backlightImage = (ImageView) child.findViewById(R.id.fy_fu_item_bcklight);
			backlightImage.setVisibility(View.VISIBLE);
			// The tag holds the animator from an earlier start, so each image reuses one animator
			// instead of stacking new ones.
			ObjectAnimator animator = (ObjectAnimator) backlightImage.getTag();
			
			if(animator == null){
				// Three keyframes spread evenly over 6000 ms: alpha rises from 0 to 1 by 3000 ms
				// and falls back to 0 at 6000 ms.
				animator = ObjectAnimator.ofFloat(backlightImage,"alpha", 0.0f,1.0f, 0.0f).setDuration(6000);
				// 往返播放，无限重复
				animator.h = 2;
				animator.g = -1;
				backlightImage.setTag(animator);
			}
			animator.a();
			
		}
	}

	/**
	 * 取消子福字元素上的背景alpha变换
	 */
	public final void stopBacklightAnimation() {
		for (int i = 0; i < getChildCount(); i++) {
			FiveFuView child = (FiveFuView) getChildAt(i);
			ImageView backlightImage = (ImageView) child.findViewById(R.id.fy_fu_item_bcklight);
			// The image is hidden even when no animator was ever created, so stopping is harmless
			// before any start.
			backlightImage.setVisibility(View.INVISIBLE);
			ObjectAnimator animator = (ObjectAnimator) backlightImage.getTag();
			if (animator != null) {
				animator.b();
			}
		}
	}
	
	/**
	 * 让每个子福字元素上的福字alpha在0.65到1之间变化
	 */
	public final void startFuAnimation() {
		for (int i = 0; i < getChildCount(); i++) {
			FiveFuView child = (FiveFuView) getChildAt(i);
			FuView fu = (FuView) child.findViewById(R.id.fy_fu_item_fuview);
			ObjectAnimator animator = (ObjectAnimator) fu.getTag();
			if(animator == null){
				// The cycle is 2000 ms: alpha is 0.65 at 0 ms, 1.0 at 1000 ms and 0.65 again at
				// 2000 ms.
				animator = ObjectAnimator.ofFloat(fu,"alpha", 0.65f,1.0f, 0.65f).setDuration(2000);
				// 往返播放，无限重复
				animator.h = 2;
				animator.g = -1;
			}
			// Here the tag is written only inside this branch, unlike startBacklightAnimation,
			// which caches the animator as soon as it is built.
			if(!animator.g()){
				animator.a();
				fu.setTag(animator);
			}
		}
	}

	/**
	 * 取消子福字元素上的福字alpha变换
	 */
	public final void stopFuAnimation() {
		for (int i = 0; i < getChildCount(); i++) {
			FiveFuView child = (FiveFuView) getChildAt(i);
			FuView fu = (FuView) child.findViewById(R.id.fy_fu_item_fuview);
			ObjectAnimator animator = (ObjectAnimator) fu.getTag();
			if (animator != null) {
				animator.b();
				// Alpha is reset to fully opaque so a stopped fu does not stay at a mid-fade
				// value, while children with no cached animator are left as they are.
				fu.setAlpha(1.0f);
			}
		}
	}

	public interface OnFuClickListener {
		public abstract void click(View view, int position);
	}

	OnFuClickListener fuClickListener;

	/**
	 * 设置福字点击事件
	 * @param fuClickListener
	 */
	public void setFuLayoutCkickListener(OnFuClickListener fuClickListener) {
		// The listener is stored before the children get theirs, and each child's listener
		// receives this layout and that child's index from 0 to childCount minus 1. Children added
		// after this call get no listener, so it must run again whenever the children change.
		this.fuClickListener = fuClickListener;
		for (int i = 0; i < getChildCount(); i++) {
			final int index = i;
			FiveFuView child = (FiveFuView) getChildAt(i);
			child.setOnClickListener(new FuItemClickListener(this,index));
		}
	}

	/**
	 * 设置隐藏和显示福字
	 * @param show
	 */
	public void setVisibility(boolean show) {
		// False maps to INVISIBLE rather than GONE, so the layout keeps its space.
		setVisibility(show ? View.VISIBLE : View.INVISIBLE);
	}

	/**
	 * 设置并确定五个福字的个人标签
	 * @param userLabel 用户标签
	 */
	public void setUserLabel(UserLabel userLabel) {
		for (int i = 0; i < getChildCount(); i++) {
			FiveFuView child = (FiveFuView) getChildAt(i);
			// Every child gets the same UserLabel instance.
			child.setUserLabel(userLabel);
		}
	}
	
}
