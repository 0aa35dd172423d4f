/*
 * Builds a layered card view: a cover image, labels, buttons, a board image and a light image sit
 * over a horizontal strip of item views, with a row of position dots, all supplied by an Adapter
 * and stacked in the order they are added. Callers set the adapter, call init, then set the
 * listener; the listener and adapter are dereferenced without null checks, and startFirstAnim
 * needs a completed layout because setupView sizes everything from the view width and the
 * animations read the board height. The first animation lifts the board, and Status then moves
 * from INIT_HALF to SCROLL either at once (items present) or later through requestShengPin. In
 * SCROLL, horizontal drags end in fling, which asks AnimBuilder for a one-step scroll that updates
 * currentPosition, the dots and the listener. Touch is disabled while each animation runs and
 * re-enabled in its end callback.
 */
package com.velviria.callerel.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.VelocityTrackerCompat;
import androidx.core.view.ViewConfigurationCompat;

import com.velviria.callerel.R;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.util.LogUtil;

import app.animation.EmptyAnimatorListener;
import com.nineoldandroids.view.ViewHelper;

/**
 * Fields are public and read directly by the inner AnimBuilder through the static accessors at the
 * end of the class, so a field changed here is seen by any animation already built.
 */
public class ShengPinLayout extends FrameLayout {
	/**
	 * 滚动容器布局
	 */
	public View containerView;
	/**
	 * Created in initViews as INVISIBLE; setShengPinTipText fills it and setShengPinTipStatus
	 * toggles it between VISIBLE and GONE.
	 */
	public TextView tipTextView = null;
	
	/**
	 * Gates onInterceptTouchEvent, onTouchEvent and back(); initViews clears it, and each scroll
	 * or cover animation clears it while running and sets it again at its end.
	 */
	public boolean isEnableTouch = true;
	
	/**
	 * Design sizes measured against a 720-pixel-wide reference; setupView multiplies them by scale
	 * = width / 720, e.g. a 1080-wide view gives scale 1.5 and a 1080 x 1273 cover.
	 */
	public static final float[] COVER_SIZE = {720f, 849f, 500f};//盖子宽 盖子高 功效牌高
	public static final float[] COVER_OFFSET = {0, 0};//x y
	/**
	 * Item width and height in design pixels; at scale 1.5 each item is 870 x 1020.
	 */
	public static final int[] ITEM_OFFSETS = {580, 680};//宽 高
	/**
	 * Only the first entry is read: it becomes itemMargin (130 at scale 1.5), and itemSpacing is a
	 * quarter of that (32).
	 */
	public static final float[] ITEM_PADDING = {87f, 87f};
	public static final float[] LIGHT_SIZE = {720f, 1044f};
	public static final float[] LIGHT_OFFSET = {0, 0};
	public static final float[] BOARD_SIZE = {410f, 556f};
	
	/**
	 * Must be set before init(): initViews, setupView and the animation builders call it without a
	 * null check.
	 */
	public Adapter<?> adapter = null;
	
	/**
	 * Set before the end view is added, so addEndViewIfNeeded appends the adapter's end view at
	 * most once per instance.
	 */
	public boolean endViewAdded = false;
	public boolean isPreing = false;
	
	/**
	 * Height of the adapter's title view at the last layout, or 0 without one; most top margins in
	 * setupView are offset by it.
	 */
	public int titleHeight = 0;
	
	/**
	 * These four are computed in setupView, so they stay 0 until the first changed layout, and any
	 * width or item params computed earlier use zeros.
	 */
	public int itemMargin = 0;
	public int itemSpacing = 0; 
	public int itemWidth = 0;
	public int itemHeight = 0;
	public int itemTop = 0;
	
	public Context context;
	
	/**
	 * Starts as INIT_HALF; the scroll builders return null in INIT_HALF, and fling does nothing
	 * outside SCROLL.
	 */
	public Status status = Status.INIT_HALF;
	public float scale = 1;
	
	/**
	 * Static, so every instance shares it; setupView sets it to dotLayout width / (count + 1) when
	 * items exist, e.g. 300 / 6 = 50 for five items, and updateDotLayoutParams uses it to centre
	 * the dot row.
	 */
	public static float dotSpacing = 35;
	/**
	 * 记录当前第几个
	 */
	public int currentPosition = 0; 
	
	/**
	 * Time of the last DOWN outside PREVIEW; onTouchEvent compares it on UP to allow a held press
	 * (over 500 ms) through even when taps are locked.
	 */
	public long lastTouchTime = 0L;
	/**
	 * Set when a tap callback is delivered and cleared 350 ms later on a Handler, so rapid taps
	 * outside PREVIEW produce one callback per window.
	 */
	public boolean tapLocked = false;
	
	/**
	 * INIT_HALF: board partly raised, no scrolling; INIT_FULL is set and immediately replaced by
	 * SCROLL in firstAnim; SCROLL: flings and scroll-to animations run; PREVIEW: back() is ignored
	 * and DOWN does not refresh lastTouchTime.
	 */
	public enum Status {
		INIT_HALF, INIT_FULL, SCROLL, PREVIEW
	}
	
	/**
	 * Callbacks fire from tap handling and from animation end listeners; onCentreChanged receives
	 * -1 when the strip rests on the end view or no item is centred.
	 */
	public static interface OnShengPinListener {
		void onCentreChanged(int position);
		void onRequestFullScreen(boolean show);
		void onCoverOn(boolean coverOn);
		void onTouchShengPin();
		void onTouchToBuyShengPin();
		void onGongQingEnd(int position);
		void onShengPinBack();
		void clickGuoQiTip();
		void onScrollToPositionFinish();
		void onGaiZiScrollFinish();
		void onScrollOnePositionFinish();
		void onScrollToEndFinish();
	}
	
	/**
	 * Supplies the item views plus the surrounding views. With the default getCount of 0,
	 * initViews still asks getView for position 0 as a single placeholder, and firstAnim takes the
	 * half-open path.
	 */
	public abstract static class Adapter<T> {
		public abstract View getView(int position, View convertView, ViewGroup parent);
		
		public T getItem(int position) {
			return null;
		}
		
		public int getCount() {
			return 0;
		}
		
		/**
		 * type is 0 after scrolls and the initial pass and 1 after requestShengPin; needAdd is
		 * false only for the initial population in initViews.
		 */
		public abstract void onUpdateView(int position, View view, View topView, ImageView btn, int type, boolean needAdd);
		
		/**
		 * Called once, when the end view is first appended after the last item.
		 */
		public abstract View getEndView();
		
		/**
		 * May return null; then no title is added and titleHeight stays 0.
		 */
		public View getTitleView(ViewGroup parent){
			return null;

		}
		
		public abstract View getTopLabelView(ViewGroup parent);
		
		/**
		 * Both bottom views are anchored bottom-centre in initViews; the has-pay view is stretched
		 * to full width.
		 */
		public abstract ViewGroup getBottomView();
		
		public abstract ViewGroup getHasPayBottomView();
	}
	
	public OnShengPinListener listener = null;
	
	/**
	 * Obtained lazily on the first event either handler sees, and recycled on UP or CANCEL in
	 * onInterceptTouchEvent and in resetDrag.
	 */
	public VelocityTracker velocityTracker;
	public float lastX;
	
	public float lastY;
	public float downX;
	public float downY;
	
	/**
	 * In onTouchEvent set by a mostly horizontal move past touchSlop; in onInterceptTouchEvent by
	 * a mostly vertical one. Once true, UP triggers fling instead of a tap.
	 */
	public boolean isDragging;
	/**
	 * Set by onInterceptTouchEvent for a horizontal move so that later events in the gesture are
	 * left to the children; cleared on DOWN, UP and CANCEL.
	 */
	public boolean isFlinging;
	/**
	 * -1 means no gesture is tracked; a MOVE seen by onInterceptTouchEvent with -1 is not
	 * analysed.
	 */
	public int activePointerId = -1;
	/**
	 * Paging slop from ViewConfiguration: the distance a finger must travel before either handler
	 * treats the gesture as a drag.
	 */
	public int touchSlop;
	public int minFlingVelocity;
	public int maxFlingVelocity;
	public int minFlingDistance;
	
	/*
	 * 顶端标题部分
	 */
	public View titleView = null;
	/**
	 * 第二层类型指示
	 */
	public TextView typeTextView = null;
	/*
	 * 第三层功效牌导图片
	 */
	public ImageView coverImage = null;
	
	/**
	 * 功效按钮
	 */
	public ImageView mGongXiaoEdge = null;
	
	/**
	 * 顶部标签
	 */
	public View topLabelView = null;
	/**
	 * 横向滚动容器
	 */
	public NestHorizontalScrollView scrollView = null;
	/**
	 * 滚动容器中放置子项的布局
	 */
	public FrameLayout containerLayout = null;
	/**
	 * 底部导航点
	 */
	public LinearLayout dotLayout = null;
	
	/**
	 * 木板图上下滑动部分
	 */
	public ImageView boardImage = null;
	/**
	 * 亮光图层
	 */
	public ImageView lightImage = null;
	/**
	 * 气缘证明按钮
	 */
	public ImageView mQiYuanBtn = null;
	/**
	 * 底部状态栏
	 */
	public ViewGroup mStatusView = null;
	/**
	 * 已支付时的底部状态栏
	 */
	public ViewGroup mHasPayStatusView = null;
	/**
	 * Created in the constructor; every animation is built by it and reads the layout's current
	 * fields when built or on each frame.
	 */
	public AnimBuilder animBuilder;
	
	public void closePreView () {
		if (animBuilder != null) {
			Status targetStatus = Status.INIT_HALF;
		}
	}
	
	/**
	 * Moves the current child into the last slot (index childCount, with the trailing margin) and
	 * inserts a fresh adapter view at the current index, so the child count grows by one. The
	 * child at currentPosition must exist.
	 */
	public final void replaceCurrentItem() {
		final int position = getCurrentPostion();
		final View lastView = containerLayout.getChildAt(position);
		int childCount = containerLayout.getChildCount();
		// Fresh params have leftMargin 0, so adjustItemParams uses itemMargin for its 10%
		// correction.
		FrameLayout.LayoutParams lastViewParam = createDefaultParams(getContext());
		lastViewParam = adjustItemParams(childCount, lastViewParam);
		lastViewParam.rightMargin = itemMargin;
		lastView.setLayoutParams(lastViewParam);
		
		final View currentView = adapter.getView(position, null, containerLayout);
		containerLayout.addView(currentView, position, adjustItemParams(position, createDefaultParams(getContext())));
		
		updateContainerMinWidth();
		notifyGongQingEnd();
		notifyCentreChanged(position);
	}
	
	public final void addEndView() {
		addEndViewIfNeeded();
	}
	
	private void setStatus(Status status) {
		this.status = status;
	}
	
	public final void enableTouch() {
		enableTouchInternal();
	}
	
	public final void disableTouch() {
		disableTouchInternal();
	}
	
	/**
	 * Runs on every changed layout: derives scale from the current width and positions every layer
	 * with absolute margins. It reads measured and actual sizes of children from the previous
	 * pass, so those widths can still be 0 on the first pass; each setLayoutParams call requests
	 * another layout.
	 */
	private void setupView(final Context context) {
		final float width = getWidth();
		scale = width / COVER_SIZE[0]; //当前图片的比例
		//顶端标题部分
		titleHeight = titleView == null ? 0 : titleView.getHeight();
		//=====================第三层功效闸门=====================
		final FrameLayout.LayoutParams coverParams = (FrameLayout.LayoutParams) coverImage.getLayoutParams();
		// Example at width 1080: scale 1.5, cover 1080 x 1273, cover top = titleHeight - 20
		// pixels.
		final int coverHeight = (int) (COVER_SIZE[1] * scale);
		final int coverWidth = (int) (COVER_SIZE[0] * scale);
		final int coverTop = (int) (COVER_OFFSET[1] * scale) + titleHeight - 20;
		final int coverLeft = (int) (COVER_OFFSET[0] * scale);
		
		coverParams.width = coverWidth;
		coverParams.height = coverHeight;
		coverParams.leftMargin = coverLeft;
		coverParams.topMargin = coverTop;
		coverImage.setLayoutParams(coverParams);
		
		// At scale 1.5: item 870 x 1020, margin 130.
		itemWidth = (int) (ITEM_OFFSETS[0] * scale);
		itemHeight = (int) (ITEM_OFFSETS[1] * scale);
		itemMargin = (int) (ITEM_PADDING[0] * scale);
		// A quarter of the margin: 130 * 0.25 = 32 at scale 1.5.
		itemSpacing = (int) (itemMargin * 0.25f);
		// Unscaled: with a 100-pixel title the items start 50 pixels down; with no title the value
		// is -150, above the top edge.
		itemTop = titleHeight * 2 - 150;
		
		//=====================第四层功效结果左上角按钮====================
		FrameLayout.LayoutParams topParams = (FrameLayout.LayoutParams) topLabelView.getLayoutParams();
		topParams.topMargin = coverTop;
		// Centres the label on the left quarter line: 1080 / 4 = 270 minus half its measured
		// width.
		topParams.leftMargin = (int) (width / 4f) - topLabelView.getMeasuredWidth() / 2;
		topParams.width = topLabelView.getMeasuredWidth();
		// Label height is COVER_SIZE[2] scaled, 750 at scale 1.5.
		topParams.height = (int) (COVER_SIZE[2]  * scale);
		topLabelView.setLayoutParams(topParams);
		//======================第五层功效牌滑动容器==================
		FrameLayout.LayoutParams containerViewParams = (FrameLayout.LayoutParams) containerView.getLayoutParams();
		// Params are reapplied unchanged, which requests a new layout of the container.
		containerView.setLayoutParams(containerViewParams);
		
		updateContainerMinWidth();
		// Stacks every existing child at the horizontal centre, leftMargin = width / 2 - itemWidth
		// / 2 (540 - 435 = 105 at scale 1.5); setScrollStatus later animates them out to their
		// slots.
		for (int i = 0; i < containerLayout.getChildCount(); i ++) {
			final View child = containerLayout.getChildAt(i);
			final int childWidth = child.getWidth();
			FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) child.getLayoutParams();
			p = centerItemParams(i, p, width, childWidth);
			child.setLayoutParams(p);
		}
		//=====================第二层功效指示类型区域=====================
		FrameLayout.LayoutParams typeParam = (FrameLayout.LayoutParams) typeTextView.getLayoutParams();
		typeParam.topMargin = titleHeight - 15;
		typeParam.width = typeTextView.getMeasuredWidth();
		// Centres the type text on the three-quarter line: 1080 - 270 = 810 minus half its width.
		typeParam.leftMargin = (int) (width - width / 4f - typeTextView.getWidth() / 2);
		typeTextView.setLayoutParams(typeParam);
		//====================气缘碰撞按钮===============
		FrameLayout.LayoutParams mQiYuanBtnParam = (FrameLayout.LayoutParams) mQiYuanBtn.getLayoutParams();
		mQiYuanBtnParam.width = mQiYuanBtn.getMeasuredWidth();
		mQiYuanBtnParam.height = mQiYuanBtn.getMeasuredHeight();
		mQiYuanBtnParam.leftMargin = (int) (width - width / 4f - mQiYuanBtn.getWidth() / 2);
		// The 156-pixel lift is in raw pixels, not scaled.
		mQiYuanBtnParam.topMargin = (coverHeight - 156);
		mQiYuanBtn.setLayoutParams(mQiYuanBtnParam);
		//====================第一层功效闸门切片===============
		final FrameLayout.LayoutParams lightParam = (FrameLayout.LayoutParams) lightImage.getLayoutParams();
		lightParam.width = (int) (LIGHT_SIZE[0] * scale);
		lightParam.leftMargin = (int) (LIGHT_OFFSET[0] * scale);
		// topMargin = -height + titleHeight puts the light's bottom edge at the title's bottom;
		// the pivot at its bottom-right corner makes the rotationX animation hinge on that bottom
		// edge.
		lightParam.topMargin = (int) (LIGHT_OFFSET[1] * scale - lightImage.getHeight()) + titleHeight;
		lightImage.setLayoutParams(lightParam);
		ViewHelper.setPivotX(lightImage, lightImage.getWidth());
		ViewHelper.setPivotY(lightImage, lightImage.getHeight());
		//第一层功效闸门木版
		final FrameLayout.LayoutParams boardParams = (FrameLayout.LayoutParams) boardImage.getLayoutParams();
		// The board takes LIGHT_SIZE, so at scale 1.5 it is 1080 x 1566; its height drives every
		// cover animation offset.
		boardParams.width = (int) (LIGHT_SIZE[0] * scale);
		boardParams.height = (int) (LIGHT_SIZE[1] * scale);
		boardParams.leftMargin = (int) (LIGHT_OFFSET[0] * scale);
		boardParams.topMargin = titleHeight-100;
		boardImage.setLayoutParams(boardParams);
		//=======================功效指示点========================
		final int centerLayoutWidth = (int) (itemWidth * 1.1f);
		final int centerLayoutHeight = (int) (itemHeight * 1.1f);
		final int centerLayoutLeftMargin = (int) ((width - centerLayoutWidth) / 2);
		final int centerLayoutTopMargin = (int) (itemTop - itemHeight * 0.05f);
		//控制点的间距
		if (adapter.getCount() > 0) {
			// Integer division before the float store: a 310-wide row with five items gives 310 /
			// 6 = 51.
			dotSpacing = dotLayout.getWidth() / (adapter.getCount() + 1);
		}
		FrameLayout.LayoutParams dotParams = new FrameLayout.LayoutParams(-1, -2);
		// -1 and -2 above are MATCH_PARENT and WRAP_CONTENT; the left margin centres the dot row
		// under the 10%-larger frame.
		dotParams.leftMargin = (centerLayoutWidth - dotLayout.getWidth()) / 2 + centerLayoutLeftMargin;
		dotParams.topMargin = centerLayoutTopMargin + centerLayoutHeight;
		dotLayout.setLayoutParams(dotParams);
		
		//=======================功效牌上下左右的闪光牌一===============
		FrameLayout.LayoutParams gxParams = (FrameLayout.LayoutParams) mGongXiaoEdge.getLayoutParams();
		gxParams.topMargin = centerLayoutHeight/7+topParams.topMargin;
		gxParams.leftMargin = (int) (width-mGongXiaoEdge.getMeasuredWidth());
		// 107 x 212 design pixels, scaled like the other layers.
		gxParams.width = (int) (107*scale);
		gxParams.height = (int) (212*scale);
		mGongXiaoEdge.setLayoutParams(gxParams);
		
		//========================功效状态文字提示框============
		FrameLayout.LayoutParams tipParams = (FrameLayout.LayoutParams) tipTextView.getLayoutParams();
		tipParams.width = (centerLayoutWidth-150);
		// The sum is done in double because of the division by 1.7, then truncated to int.
		tipParams.topMargin = (int) (topParams.topMargin +itemSpacing + centerLayoutLeftMargin-coverLeft+centerLayoutHeight/1.7);
		tipParams.gravity = Gravity.CENTER_HORIZONTAL;
		tipTextView.setLayoutParams(tipParams);
		
	}
	
	/**
	 * Every child uses left-top gravity with wrap_content, so margins set later act as absolute
	 * offsets from the top-left corner.
	 */
	public final FrameLayout.LayoutParams createDefaultParams(final Context context) {
		FrameLayout.LayoutParams f = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		f.gravity = Gravity.LEFT | Gravity.TOP;
		return f;
	}
	
	public final void disableTouchInternal() {
		isEnableTouch = false;
	}
	
	public final void enableTouchInternal() {
		isEnableTouch = true;
	}
	
	/**
	 * Does not reset activePointerId; callers set it to -1 themselves before calling.
	 */
	public final void resetDrag() {
		isDragging = false;
		isFlinging = false;
		if (velocityTracker != null) {
			velocityTracker.recycle();
			velocityTracker = null;
		}
	}
	
	/**
	 * Back is swallowed while an animation has touch disabled and in PREVIEW.
	 */
	public void back() {
		if (isEnableTouch && status != Status.PREVIEW) {
			listener.onShengPinBack();
		}
	}
	
	/**
	 * 4 is View.INVISIBLE, so the view keeps its space when hidden; the clickable flag follows the
	 * same boolean.
	 */
	public void hideHasPayStatusView(boolean disableTip) {
		mHasPayStatusView.setVisibility(disableTip ? 4 : View.VISIBLE);
		mHasPayStatusView.setClickable(disableTip);
	}
	
	public void hideStatusView(boolean disbaleTip, boolean disbaleCl) {
		mStatusView.setVisibility(disbaleTip ? 4 : View.VISIBLE);
		mStatusView.setClickable(disbaleTip);
		mQiYuanBtn.setVisibility(disbaleCl ? 4 : View.VISIBLE);
	}
	
	public void hideToplabelView(boolean disable){
		topLabelView.setVisibility(disable?4:View.VISIBLE);
	}
	
	/**
	 * true makes the tip VISIBLE; false makes it GONE, removing it from layout rather than just
	 * hiding it.
	 */
	public void setShengPinTipStatus(boolean disableTip) {
		if (disableTip) {
			tipTextView.setVisibility(View.VISIBLE);
		} else {
			tipTextView.setVisibility(View.GONE);
		}
	}
	
	public void hideQiYuanBtn(boolean disableCl) {
	}
	
	/**
	 * Reapplies the adapter's binding to the centred child with type 0.
	 */
	public void notifyDataChanged() {
		adapter.onUpdateView(getCurrentPostion(), getCurrentCentre(), topLabelView, mQiYuanBtn, 0, true);
	}
	
	public boolean enableEvents() {
		return isEnableTouch;
	}
	
	public Adapter<?> getAdapter() {
		return adapter;
	}
	
	/**
	 * Three margins plus one item, then one item plus one spacing per child. Example: margin 130,
	 * item 870, spacing 32, three children: 390 + 870 + 3 * 902 = 3966.
	 */
	public final int computeContainerWidth() {
		int width = itemMargin * 3 + itemWidth;
		for (int i = 0; i < containerLayout.getChildCount(); i ++) {
			width = width + itemSpacing + itemWidth;
		}
		new StringBuilder().append("[lingfu] container width= ").append(width);
		return width;
	}
	
	/**
	 * Repeats the centre-frame maths of setupView but centres by dotSpacing * (count + 1) and
	 * lifts the row by itemMargin / 1.8, e.g. 72 pixels for margin 130.
	 */
	public final void updateDotLayoutParams() {
		final int centerLayoutWidth = (int) (itemWidth * 1.1f);
		final int centerLayoutHeight = (int) (itemHeight * 1.1f);
		final int centerLayoutLeftMargin = (int) (((float) getWidth() - centerLayoutWidth) / 2);
		final int centerLayoutTopMargin = (int) (itemTop - itemHeight * 0.05f);
		FrameLayout.LayoutParams dotParams = new FrameLayout.LayoutParams(-1, -2);
		dotParams.leftMargin = (int) (centerLayoutLeftMargin + (centerLayoutWidth - dotSpacing * (adapter.getCount() + 1)) / 2);
		dotParams.topMargin = (int) (centerLayoutTopMargin + centerLayoutHeight - itemMargin / 1.8);
		dotLayout.setLayoutParams(dotParams);
	}
	
	public final void updateContainerMinWidth() {
		containerLayout.setMinimumWidth(computeContainerWidth());
	}
	
	/**
	 * Places the end view at the slot after the current children with the trailing margin, then
	 * grows the container's minimum width to match.
	 */
	public final void addEndViewIfNeeded() {
		if (!endViewAdded) {
			endViewAdded = true;
			
			View endView = adapter.getEndView();
			FrameLayout.LayoutParams endViewParam = adjustItemParams(containerLayout.getChildCount(), createDefaultParams(getContext()));
			endViewParam.rightMargin = itemMargin;
			containerLayout.addView(endView, endViewParam);
			updateContainerMinWidth();
		}
	}
	
	public final void prepareFling(Context cxt) {
	}
	
	/**
	 * Slot formula left = (itemWidth * index + (index + 4) * itemSpacing) * 1.1 - oldLeft * 0.1,
	 * using itemMargin when oldLeft is 0. With item 870, spacing 32, margin 130: index 0 gives
	 * 140.8 - 13 = 127, index 1 gives 1133 - 13 = 1120; slots are (870 + 32) * 1.1 = 992 apart,
	 * the same step the scroll animations use.
	 */
	public final FrameLayout.LayoutParams adjustItemParams(int index, FrameLayout.LayoutParams params) {
		float left = (itemWidth * index + (index + 4) * itemSpacing) * 1.1f;
		int width = (int) (left - (params.leftMargin == 0 ? itemMargin : params.leftMargin) * 0.1f);
		params.width = itemWidth;
		params.height = itemHeight;
		params.leftMargin = width;
		params.topMargin = itemTop;
		return params;
	}
	
	/**
	 * Puts the item at the horizontal centre of the given width, sized to this.itemWidth by
	 * this.itemHeight.
	 */
	public final FrameLayout.LayoutParams centerItemParams(int index, FrameLayout.LayoutParams params, float width, int itemWidth) {
		params.width = this.itemWidth;
		params.height = this.itemHeight;
		params.leftMargin = (int) ((width / 2) - this.itemWidth / 2);
		params.topMargin = itemTop;
		return params;
	}
	
	public ShengPinLayout(Context context) {
		this(context, null);
	}
	
	public void init() {
		initViews(getContext());
	}

	/**
	 * Needs init() and a completed layout first, because the cover offsets are fractions of the
	 * board's current height.
	 */
	public void startFirstAnim(Animator.AnimatorListener endListener) {
		animBuilder.firstAnim(endListener).start();
	}
	
	/**
	 * setWillNotDraw(false) keeps onDraw enabled; the fling thresholds are density-scaled, e.g.
	 * 400 dp/s is 1200 px/s at density 3.
	 */
	public ShengPinLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWillNotDraw(false);
		setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
		setFocusable(true);
		final Context cxt = context;
		this.context = context;
		final ViewConfiguration config = ViewConfiguration.get(cxt);
		final float density = context.getResources().getDisplayMetrics().density;
		
		touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(config);
		minFlingVelocity = (int) (400 * density);
		maxFlingVelocity = config.getScaledMaximumFlingVelocity();
		minFlingDistance = (int) (25 * density);
		this.animBuilder = new AnimBuilder();
	}
	
	public final void setDotsHidden(boolean hide) {
		dotLayout.setVisibility(hide ? View.GONE : View.VISIBLE);
	}
	
	/**
	 * Adds children bottom to top: cover, type text, title, edge button, scroll container, top
	 * label, button, light, board, tip, bottom views. The board is added after the container, so
	 * it covers the items until the cover animations move it. Touch stays disabled until an
	 * animation re-enables it.
	 */
	public final void initViews(final Context cxt) {
		disableTouchInternal();
		FrameLayout.LayoutParams f = createDefaultParams(cxt);
		coverImage = new ImageView(cxt);
		coverImage.setImageResource(R.drawable.cbg_detail_box);
		f = createDefaultParams(cxt);
		addView(coverImage, f);
		typeTextView = new TextView(cxt);
		typeTextView.setBackgroundResource(R.drawable.cbg_goods_item_effect_tag);
		typeTextView.setTextSize(14);
		typeTextView.setEms(1);
		typeTextView.setLineSpacing(0, 0.9f);
		typeTextView.setGravity(Gravity.CENTER);
		f = createDefaultParams(cxt);
		
		addView(typeTextView, f);
		
		// Called after the adapter is set; a null title is skipped.
		titleView = adapter.getTitleView(ShengPinLayout.this);
		f = createDefaultParams(cxt);
		
		if (titleView != null) {
			addView(titleView, f);
		}
		
		mGongXiaoEdge = new ImageView(cxt);
		mGongXiaoEdge.setImageResource(R.drawable.cbg_gongxiao_btn);
		f = createDefaultParams(cxt);
		
		addView(mGongXiaoEdge, f);
		
		// Inflated without a root; its layout params come from addView below.
		containerView = LayoutInflater.from(getContext()).inflate(R.layout.cbg_layout_shengpin_container, null);
		
		scrollView = containerView.findViewById(R.id.cbg_sp_scrollView);
		containerLayout = containerView.findViewById(R.id.cbg_sp_container_ll);
		dotLayout = containerView.findViewById(R.id.cbg_sp_dot_layout);
		f = createDefaultParams(cxt);
		
		addView(containerView, f);
		
		topLabelView = adapter.getTopLabelView(ShengPinLayout.this);
		f = createDefaultParams(cxt);
		
		addView(topLabelView, f);
		
		mQiYuanBtn = new ImageView(cxt);
		mQiYuanBtn.setImageResource(R.drawable.cbg_qiyuan_btn);
		f = createDefaultParams(cxt);
		
		addView(mQiYuanBtn, f);
		
		lightImage = new ImageView(cxt);
		lightImage.setImageResource(R.drawable.cbg_sp_light_open);
		f = createDefaultParams(cxt);
		
		addView(lightImage, f);
		ViewHelper.setAlpha(lightImage, 0f);
		
		boardImage = new ImageView(cxt);
		boardImage.setImageResource(R.drawable.cbg_detail_box_board);
		f = createDefaultParams(cxt);
		
		addView(boardImage, f);
		
		tipTextView = new TextView(cxt);
		tipTextView.setTextColor(getResources().getColor(R.color.cbg_top_layout_title));
		tipTextView.setTextSize(14);
		f = createDefaultParams(cxt);
		tipTextView.setVisibility(View.INVISIBLE);
		addView(tipTextView, f);
		mHasPayStatusView = adapter.getHasPayBottomView();
		f = createDefaultParams(cxt);
		// 占位置.
        f.width = LayoutParams.MATCH_PARENT;
		f.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
		
		addView(mHasPayStatusView, f);
		mStatusView = adapter.getBottomView();
		f = createDefaultParams(cxt);
		f.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
		
		addView(mStatusView, f);
		
		// Each item is added with default params; setupView later centres them and setScrollStatus
		// spreads them into slots.
		final int count = adapter.getCount();
		if (count != 0) {
			for (int i = 0; i < count; i++) {
				f = createDefaultParams(cxt);
				
				View view = adapter.getView(i, null, containerLayout);
				
				containerLayout.addView(view, f);
				adapter.onUpdateView(i, view, topLabelView, mQiYuanBtn, 0, false);
			}
			if (dotLayout.getChildCount()>0) {
				//防止旧数据
				dotLayout.removeAllViews();
			}
			// count + 1 dots, the extra one standing for the end view appended later.
			for (int i = 0; i <= count; i++) {
				//dot
				ImageView imageView = new ImageView(cxt);
				imageView.setImageResource(R.drawable.sp_introductions_mei);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
				params.leftMargin = 10;
				dotLayout.addView(imageView, params);
			}
		} else {
			// With an empty adapter, one placeholder from getView(0) still fills the strip, so the
			// adapter must handle position 0 when its count is 0.
			f = createDefaultParams(cxt);
			containerLayout.addView(adapter.getView(0, null, containerLayout), f);
		}
	}
	
	public void setOnShengPinListener(OnShengPinListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Prefixes the text with a resource string and a blank line.
	 */
	public void setShengPinTipText(String text) {
		String tip = getResources().getString(R.string.cbg_detail_gongxiao);
		tipTextView.setText(tip + "\n\n" + text);
	}
	
	/**
	 * 中间 功效名
	 */
	public void setShengPinTypeText(String type){
		typeTextView.setText(type);
	}
	
	public void setAdapter(Adapter<?> adapter) {
		this.adapter = adapter;
	}
	
	/**
	 * Only the second argument is compared: a magnitude above 6 counts as fast.
	 * onInterceptTouchEvent passes the x change since the last event, so a 7-pixel step is fast
	 * and a 3-pixel step is not.
	 */
	public final boolean isFastFling(float diff, float velocity) {
		return velocity > 6f || velocity < -6f;
	}
	
	/**
	 * When the lifted pointer is the active one, tracking switches to the other of the first two
	 * pointers, lastY moves to it and the velocity history is cleared so the jump is not read as
	 * speed.
	 */
	public final void handlePointerUp(final MotionEvent ev) {
		final int pointerIndex = MotionEventCompat.getActionIndex(ev);
		final int pointerId = MotionEventCompat.getPointerId(ev, pointerIndex);
		if (pointerId == activePointerId) {
			final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
			lastY = MotionEventCompat.getY(ev, newPointerIndex);
			activePointerId = MotionEventCompat.getPointerId(ev, newPointerIndex);
			if (velocityTracker != null) {
				velocityTracker.clear();
			}
		}
	}
	
	public final void requestParentDisallowIntercept(boolean intercept) {
		final ViewParent parent = getParent();
		if (parent != null) {
			parent.requestDisallowInterceptTouchEvent(intercept);
		}
	}
	/**
	 * Forwards the position unchanged, including -1 for the end view.
	 */
	public final void notifyCentreChanged(int position) {
		listener.onCentreChanged(position);
	}
	
	public final void notifyGongQingEnd() {
		listener.onGongQingEnd(getCurrentPostion());
	}
	
	private View getCurrentCentre() {
		return containerLayout.getChildAt(getCurrentPostion());
	}
	
	private int getCurrentPostion() {
		return currentPosition;
	}
	
	/**
	 * Returns true only once a drag is recognised, which routes the rest of the gesture to
	 * onTouchEvent; UP and CANCEL reset all gesture state and never intercept.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (!isEnableTouch) return false;
		final int action = ev.getAction() & MotionEvent.ACTION_MASK;
		if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
			String tag = LogUtil.TAG;
			isDragging = false;
			isFlinging = false;
			activePointerId = -1;
			if (velocityTracker != null) {
				velocityTracker.recycle();
				velocityTracker = null;
			}
			return false;
		}
		if (action != MotionEvent.ACTION_DOWN) {
			if (isDragging && LogUtil.Debug) {
				return true;
			}
			if (isFlinging) {
				String tag = LogUtil.TAG;
				return false;
			}
		}
		
		switch (action) {
		case MotionEvent.ACTION_MOVE: {
			// A MOVE with no DOWN seen yet (pointer id -1) skips the analysis.
			if (activePointerId == -1) {
				break;
			}

			final int pointerIndex = MotionEventCompat.findPointerIndex(ev, activePointerId);
			final float x = MotionEventCompat.getX(ev, pointerIndex);
			final float dx = x - lastX;
			final float xDiff = Math.abs(dx);
			final float y = MotionEventCompat.getY(ev, pointerIndex);
			final float dy = y - lastY;
			final float yDiff = Math.abs(y - downY);
			
			if (LogUtil.Debug) {
				new StringBuilder().append("Moved x to ").append(x).append(",").append(y).append(" diff=")
						.append(xDiff).append(",").append(yDiff);
			}
			// A small non-zero horizontal step (6 pixels or less) marks the gesture as a
			// horizontal fling and returns false, so the children keep it and later events are not
			// intercepted. Larger steps fall through to the slop checks.
			if (dx != 0 && !isFastFling(lastX, dx)) {
				lastX = x;
				lastY = y;
				isFlinging = true;
				return false;
			}
			
			// Vertical drag: y has moved past touchSlop from the DOWN point and half of that
			// exceeds the x step since the last event. With slop 16, a 40-pixel vertical move and
			// a 10-pixel x step qualify (20 > 10).
			if (yDiff > touchSlop && yDiff * 0.5f > xDiff) {
				String tag = LogUtil.TAG;
				isDragging = true;
				requestParentDisallowIntercept(true);
				lastX = x;
				// lastY is pinned one slop from the DOWN point in the direction of travel, so the
				// first tracked delta does not include the slop distance.
				lastY = dy > 0 ? downY + touchSlop : (downY - touchSlop);
			} else if (xDiff > touchSlop) {
				String tag = LogUtil.TAG;
				isFlinging = true;
			}
			if (isDragging) {
				lastY = y;
			}
			break;
		}
		// 按下时记录位置
		case MotionEvent.ACTION_DOWN:
			lastX = downX = ev.getX();
			lastY = downY = ev.getY();
			activePointerId = MotionEventCompat.getPointerId(ev, 0);
			isFlinging = false;
			break;
		default:
			break;
		}
		
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(ev);
		
		// The tracker is fed every event before this return, DOWN included.
		return isDragging;
	}

	/**
	 * setupView runs only when the bounds changed, so the scale and item sizes follow the view's
	 * size.
	 */
	@Override
	public void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (changed) {
			setupView(getContext());
		}
	}
	
	/**
	 * With touch disabled, default FrameLayout handling applies. A DOWN on a screen edge is
	 * rejected, so that gesture never reaches this handler.
	 */
	@TargetApi(Build.VERSION_CODES.DONUT)
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!isEnableTouch) {
			return super.onTouchEvent(ev);
		}
		if (ev.getAction() == MotionEvent.ACTION_DOWN && ev.getEdgeFlags() != 0) {
			return false;
		}
		
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(ev);
		
		final int action = ev.getAction();
		switch (action & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN: //手指按下
			lastX = downX = ev.getX();
			lastY = downY = ev.getY();
			activePointerId = MotionEventCompat.getPointerId(ev, 0);
			// In PREVIEW the DOWN time is not recorded, so the 500 ms test on UP measures from an
			// older press.
			if (status != Status.PREVIEW) {
				lastTouchTime = System.currentTimeMillis();
			}
			break;
		case MotionEvent.ACTION_POINTER_DOWN: { //多点触摸
			final int index = MotionEventCompat.getActionIndex(ev);
			final float x = MotionEventCompat.getX(ev, index);
			final float y = MotionEventCompat.getY(ev, index);
			lastX = x;
			lastY = y;
			activePointerId = MotionEventCompat.getPointerId(ev, index);
			break;
		}
		case MotionEvent.ACTION_MOVE: //手指滑动
			if (!isDragging) {
				final int moveIndex = MotionEventCompat.findPointerIndex(ev, activePointerId);
				final float moveX = MotionEventCompat.getX(ev, moveIndex);
				final float xDiff = Math.abs(moveX - lastX);
				final float moveY = MotionEventCompat.getY(ev, moveIndex);
				final float yDiff = Math.abs(moveY - lastY);
				
				if (LogUtil.Debug) {
					new StringBuilder().append("Moved x to ").append(moveX).append(",").append(moveY).append(" diff=")
							.append(xDiff).append(",").append(yDiff).append(",touchSlop:").append(touchSlop);
				}
				// Horizontal drag: x has moved past touchSlop and further than y since the last
				// reference point.
				if (xDiff > touchSlop && xDiff > yDiff) {
					String tag = LogUtil.TAG;
					isDragging = true;
					requestParentDisallowIntercept(true);
					final float dy = moveY - downY;
					
					lastY = dy > 0 ? downY + touchSlop : downY - touchSlop;
					final ViewParent parent = getParent();
					if (parent != null) {
						parent.requestDisallowInterceptTouchEvent(true);
					}
				}
			}
			if (isDragging) {
				// Only lastY follows the finger; lastX keeps its last reference, so at UP
				// ev.getX() - lastX is the horizontal travel since then.
				lastY = MotionEventCompat.getY(ev, MotionEventCompat.findPointerIndex(ev, activePointerId));
			}
			break;
		//多点松开
		case MotionEvent.ACTION_POINTER_UP:
			handlePointerUp(ev);
			lastX = MotionEventCompat.getX(ev, MotionEventCompat.findPointerIndex(ev, activePointerId));
			lastY = MotionEventCompat.getY(ev, MotionEventCompat.findPointerIndex(ev, activePointerId));
			break;
		case MotionEvent.ACTION_UP: {
			if (isDragging) {
				final VelocityTracker vt = velocityTracker;
				vt.computeCurrentVelocity(1000, maxFlingVelocity);
				
				int initialVelocity = (int) VelocityTrackerCompat.getYVelocity(vt, activePointerId);
				if (LogUtil.Debug) {
					new StringBuilder().append("initialVelocity --- >").append(initialVelocity);
				}
				activePointerId = -1;
				resetDrag();
				prepareFling(getContext());
				
				// Positive travel (finger moved right) steps back one item, negative steps
				// forward; the value is truncated to int in fling.
				fling(ev.getX() - lastX, ev.getY() - lastY);
			} else {
				final long now = System.currentTimeMillis();
				// A tap passes when the press lasted over 500 ms, or outside PREVIEW when no tap
				// landed in the last 350 ms.
				if (now - lastTouchTime > 500 || (status != Status.PREVIEW && !tapLocked)) { 
					// Items present and an item centred: onTouchShengPin. Empty adapter:
					// onTouchToBuyShengPin. Resting on the end view (position == count): neither
					// callback, though the lock is still set.
					if (adapter.getCount() > 0 && getCurrentPostion() < adapter.getCount()) {
						listener.onTouchShengPin();
					} else if (adapter.getCount() <= 0) {
						listener.onTouchToBuyShengPin();
					}
					tapLocked = true;
					// The Handler uses the looper of the thread delivering touch events.
					new android.os.Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							tapLocked = false;
						}
					}, 350);
				}
			}
			break;
		}
		case MotionEvent.ACTION_CANCEL: {
			if (isDragging) {
				activePointerId = -1;
				resetDrag();
			}
			break;
		}
		}
		return true;
	}
	
	/**
	 * Acts only in SCROLL. Touch is disabled first so a second fling cannot start mid-animation;
	 * the animation's end listener re-enables it, and a null set re-enables it here.
	 */
	public final void fling(float dxDiff, float dyDiff) {
		if (status == Status.SCROLL) {
			disableTouch();
			final AnimatorSet set = animBuilder.buildScrollingAnim(getCurrentCentre(), (int) dxDiff);
			if (set != null) {
				set.start();
			} else {
				enableTouch();
			}
		}
	}
	
	/**
	 * In INIT_HALF the board slides fully away and its end listener switches to SCROLL. Otherwise
	 * the current item is replaced in place and rebound with type 1.
	 */
	public void requestShengPin() {
		if (status == Status.INIT_HALF) {
			animBuilder.buildCoverHalfContinueAnim().start();
			setDotsHidden(false);
			updateDots();
		} else {
			replaceCurrentItem();
			setDotsHidden(false);
			updateDots();
			listener.onGaiZiScrollFinish();
			adapter.onUpdateView(getCurrentPostion(), getCurrentCentre(), topLabelView, mQiYuanBtn, 1, true);
		}
	}
	
	/**
	 * Touch is re-enabled only when no animation could be built, which happens in INIT_HALF.
	 */
	public void scrollToEnd() {
		disableTouch();
		AnimatorSet anim = animBuilder.buildScrollToEndAnim();
		if (anim != null) {
			anim.start();
		} else {
			enableTouch();
		}
	}
	
	public void scrollToPosition(int position) {
		disableTouch();
		AnimatorSet anim = animBuilder.buildScrollToPositionAnim(position);
		if (anim != null) {
			anim.start();
		} else {
			enableTouch();
		}
	}
	
	/**
	 * Most scroll animators run a ValueAnimator from 1 to 10000 as a fraction and evaluate from
	 * the current scrollX to the target each frame, so every frame covers that fraction of the
	 * remaining distance and the final frame lands on the target.
	 */
	public class AnimBuilder {

		/**
		 * 把所有的子项归位
		 */
		public AnimatorSet buildContractAnim() {
			// In INIT_FULL or SCROLL, scrolls back to position 0 when away from it, or else
			// removes the last child at once; it then hides the dots, slides children 1..n-1 to
			// itemMargin one after another and finally lowers the board. In other states only the
			// board animation runs.
			final int currentPos = ShengPinLayout.getPositionOf(ShengPinLayout.this);
			final int lastPos = ShengPinLayout.getContainerOf(ShengPinLayout.this).getChildCount() - 1;
			final AnimatorSet contractSet = new AnimatorSet();
			List<Animator> scaleList = new ArrayList<Animator>();
			//将滚动容器中最后的子项删除
			if (ShengPinLayout.getStatusOf(ShengPinLayout.this) == Status.INIT_FULL
					|| ShengPinLayout.getStatusOf(ShengPinLayout.this) == Status.SCROLL) {
				if (currentPos != 0) {
					final ValueAnimator va = ValueAnimator.ofInt(1, 10000);
					va.setDuration(700);
					va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
						IntEvaluator evaluator = new IntEvaluator();
						@Override
						public void onAnimationUpdate(ValueAnimator animation) {
							float fraction = ((Integer) animation.getAnimatedValue()) / 10000f;
							int x = evaluator.evaluate(fraction, ShengPinLayout.getScrollViewOf(ShengPinLayout.this).getScrollX(), 0);
							ShengPinLayout.getScrollViewOf(ShengPinLayout.this).scrollTo(x, 0);
						}
					});
					va.addListener(new EmptyAnimatorListener() {
						@Override
						public void onAnimationEnd(Animator animation) {
							super.onAnimationEnd(animation);
							ShengPinLayout.setPositionOf(ShengPinLayout.this, 0);
						}
					});
					scaleList.add(va);
				} else {
					// The removal happens when the set is built, not when it is played.
					ShengPinLayout.getContainerOf(ShengPinLayout.this).removeViewAt(lastPos);
				}
				ShengPinLayout.setDotsHiddenOf(ShengPinLayout.this, true);
				final int count = ShengPinLayout.getContainerOf(ShengPinLayout.this).getChildCount();
				// Index 0 is left in place; each later child gets its own 250 ms animator, played
				// in sequence.
				for (int i = 1; i < count; i ++) {
					final int idx = i;
					final View child = ShengPinLayout.getContainerOf(ShengPinLayout.this).getChildAt(idx);
					final int originLeft = ((FrameLayout.LayoutParams)child.getLayoutParams()).leftMargin;
					final int targetLeft = ShengPinLayout.getItemMarginOf(ShengPinLayout.this);
					
					final ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 10000);
					valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
						IntEvaluator evaluator = new IntEvaluator();
						@Override
						public void onAnimationUpdate(ValueAnimator animation) {
							float fraction = ((Integer) animation.getAnimatedValue()) / 10000f;
							FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) child.getLayoutParams();
							p.leftMargin = evaluator.evaluate(fraction, originLeft, targetLeft);
							// Only the last child keeps a right margin, which preserves the
							// container's trailing space while it shrinks.
							p.rightMargin = idx == count - 1 ? ShengPinLayout.getItemMarginOf(ShengPinLayout.this) : 0;
							child.requestLayout();
							ShengPinLayout.this.invalidate();
						}
					});
					valueAnimator.setDuration(250);
					
					scaleList.add(valueAnimator);
				}
			}
			scaleList.add((ShengPinLayout.getStatusOf(ShengPinLayout.this) == Status.INIT_FULL
					|| ShengPinLayout.getStatusOf(ShengPinLayout.this) == Status.SCROLL) ? buildCoverFullOff() : buildCoverHalfOff());
			
			ShengPinLayout.this.setShengPinTipStatus(false);
			contractSet.playSequentially(scaleList);
			return contractSet;
		}
		
		/**
		 * Animates one child from its current left margin to its slot. The slot uses the same
		 * formula as adjustItemParams but corrects by the child's current margin, e.g. index 1
		 * from 105: 1133 - 10.5 = 1122.
		 */
		public AnimatorSet buildScrollInitAnim(final View child, final int index, final int total) {
			AnimatorSet set = new AnimatorSet();
			final int originLeft = ((FrameLayout.LayoutParams) child.getLayoutParams()).leftMargin;
			final int targetLeft = (int) ((index * ShengPinLayout.getItemWidthOf(ShengPinLayout.this) + (index + 4) * ShengPinLayout.getItemSpacingOf(ShengPinLayout.this)) * 1.1f - originLeft * 0.1f); 
			
			final ValueAnimator va = ValueAnimator.ofInt(1, 10000);
			va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				IntEvaluator evaluator = new IntEvaluator();
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					float fraction = ((Integer) animation.getAnimatedValue()) / 10000.0f;
					FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) child.getLayoutParams();
					p.leftMargin = evaluator.evaluate(fraction, originLeft, targetLeft);
					p.rightMargin = index == total - 1 ? ShengPinLayout.getItemMarginOf(ShengPinLayout.this) : 0;
					child.requestLayout();
					ShengPinLayout.this.invalidate();
				}
			});
			va.setDuration(250);
			set.playSequentially(va);
			return set;
		}
		
		/**
		 * direction >= 0 scrolls left by one slot (previous item), negative scrolls right. The
		 * step is (item + spacing) * 1.1, 992 pixels at scale 1.5. The target is computed from
		 * scrollX when first needed and kept while it is non-zero.
		 */
		public ValueAnimator buildScrollToNextAnim(final int direction) {
			final ValueAnimator va = ValueAnimator.ofInt(1, 10000);
			va.setDuration(700);
			va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				IntEvaluator evaluator = new IntEvaluator();
				int target = 0;
				private int computeTarget() {
					if (target == 0) {
						//需要进行计算target值
						int targetScrollX = (int) ((ShengPinLayout.getItemWidthOf(ShengPinLayout.this) + ShengPinLayout.getItemSpacingOf(ShengPinLayout.this)) * 1.1f);
						target = ShengPinLayout.getScrollViewOf(ShengPinLayout.this).getScrollX() + (direction >= 0 ? -targetScrollX : targetScrollX);
					}
					return target;
				}
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					float fraction = ((Integer) animation.getAnimatedValue()) / 10000f;
					int x = evaluator.evaluate(fraction, ShengPinLayout.getScrollViewOf(ShengPinLayout.this).getScrollX(), computeTarget());
					ShengPinLayout.getScrollViewOf(ShengPinLayout.this).scrollTo(x, 0);
				}
			});
			
			va.addListener(new EmptyAnimatorListener() {
				@Override
				public void onAnimationEnd(Animator animation) {
					// Position moves by one in the scroll direction and stays unchanged if that
					// would leave the child range.
					int nextPosition = ShengPinLayout.getPositionOf(ShengPinLayout.this) + (direction < 0 ? 1 : -1);
					if (nextPosition < ShengPinLayout.getContainerOf(ShengPinLayout.this).getChildCount() && nextPosition >= 0) {
						ShengPinLayout.setPositionOf(ShengPinLayout.this, nextPosition);
					}
					//当滚到最后一个位置时，先不刷新View
					int currentPos = ShengPinLayout.getPositionOf(ShengPinLayout.this);
					// Landing on the last child, the end view, skips the adapter rebind.
					if (currentPos != ShengPinLayout.getContainerOf(ShengPinLayout.this).getChildCount() - 1) {
						ShengPinLayout.getAdapterOf(ShengPinLayout.this).onUpdateView(ShengPinLayout.getPositionOf(ShengPinLayout.this), ShengPinLayout.getContainerOf(ShengPinLayout.this).getChildAt(ShengPinLayout.getPositionOf(ShengPinLayout.this)), topLabelView, mQiYuanBtn, 0, true);
					}
				}
			});
			return va;
		}
		
		/**
		 * Scrolls to lastIndex * step (3 * 992 = 2976 with three items and the end view),
		 * recomputing the target every frame; at the end the end view is centred, dots point at it
		 * and onCentreChanged gets -1.
		 */
		public AnimatorSet buildScrollToEndAnim() {
			if (ShengPinLayout.getStatusOf(ShengPinLayout.this) != Status.INIT_HALF) {
				final int lastIndex = ShengPinLayout.getContainerOf(ShengPinLayout.this).getChildCount() - 1;
				
				final ValueAnimator scroll = ValueAnimator.ofInt(1, 10000);
				scroll.setDuration(700);
				scroll.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					IntEvaluator evaluator = new IntEvaluator();
					int target = 0;
					// 滚动到最后一位时的结束坐标
					private int computeTarget() {
						target = (int) ((ShengPinLayout.getItemWidthOf(ShengPinLayout.this) + ShengPinLayout.getItemSpacingOf(ShengPinLayout.this)) * 1.1f * lastIndex); 
						return target;
					}
					@Override
					public void onAnimationUpdate(ValueAnimator animation) {
						float fraction = ((Integer) animation.getAnimatedValue()) / 10000f;
						int x = evaluator.evaluate(fraction, ShengPinLayout.getScrollViewOf(ShengPinLayout.this).getScrollX(), computeTarget());
						ShengPinLayout.getScrollViewOf(ShengPinLayout.this).scrollTo(x, 0);
					}
				});
				scroll.addListener(new EmptyAnimatorListener() {
					@Override
					public void onAnimationStart(Animator animation) {
						super.onAnimationStart(animation);
						ShengPinLayout.disableTouchOf(ShengPinLayout.this);
						ShengPinLayout.setDotsHiddenOf(ShengPinLayout.this, true);
					}
					@Override
					public void onAnimationEnd(Animator animation) {
						ShengPinLayout.setPositionOf(ShengPinLayout.this, lastIndex);
						ShengPinLayout.setDotsHiddenOf(ShengPinLayout.this, false);
						ShengPinLayout.setDotPositionOf(ShengPinLayout.this, lastIndex);
						ShengPinLayout.notifyCentreChangedOf(ShengPinLayout.this, -1);
						ShengPinLayout.enableTouchOf(ShengPinLayout.this);
						//回调给外部
						ShengPinLayout.getListenerOf(ShengPinLayout.this).onScrollToEndFinish();
					}
				});
				
				AnimatorSet set = new AnimatorSet();
				set.setInterpolator(new LinearInterpolator());
				set.playSequentially(scroll);
				// AnimatorSet.setDuration applies to its children, so the scroll runs 500 ms
				// linear instead of the 700 set on it.
				set.setDuration(500);
				return set;
			} else {
				return null;
			}
		}
		/**
		 * Scrolls to the absolute offset position * step; the target is computed once and kept
		 * while non-zero, and position 0 aims at offset 0.
		 */
		public AnimatorSet buildScrollToPositionAnim(final int position) {
			if (ShengPinLayout.getStatusOf(ShengPinLayout.this) != Status.INIT_HALF) {
				// Indexes past the last child, end view included, produce no animation. The caller
				// then re-enables touch.
				if (position >= ShengPinLayout.getContainerOf(ShengPinLayout.this).getChildCount()) {
					return null;
				}
				
				final ValueAnimator scroll = ValueAnimator.ofInt(1, 10000);
				scroll.setDuration(700);
				scroll.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					IntEvaluator evaluator = new IntEvaluator();
					int target = 0;
					// 目标位置的结束坐标，只计算一次
					private int computeTarget() {
						if (target == 0) {
							int targetScrollX = (int) ((ShengPinLayout.getItemWidthOf(ShengPinLayout.this) + ShengPinLayout.getItemSpacingOf(ShengPinLayout.this)) * 1.1f * position);
							// Absolute offset of the target position from the strip start.
							target = targetScrollX;
						}
						return target;
					}
					@Override
					public void onAnimationUpdate(ValueAnimator animation) {
						float fraction = ((Integer) animation.getAnimatedValue()) / 10000f;
						int x = evaluator.evaluate(fraction, ShengPinLayout.getScrollViewOf(ShengPinLayout.this).getScrollX(), computeTarget());
						ShengPinLayout.getScrollViewOf(ShengPinLayout.this).scrollTo(x, 0);
					}
				});
				scroll.addListener(new EmptyAnimatorListener() {
					@Override
					public void onAnimationStart(Animator animation) {
						super.onAnimationStart(animation);
						ShengPinLayout.disableTouchOf(ShengPinLayout.this);
						ShengPinLayout.setDotsHiddenOf(ShengPinLayout.this, true);
					}
					@Override
					public void onAnimationEnd(Animator animation) {
						ShengPinLayout.setPositionOf(ShengPinLayout.this, position);
						ShengPinLayout.notifyCentreChangedOf(ShengPinLayout.this, position);
						ShengPinLayout.enableTouchOf(ShengPinLayout.this);
						ShengPinLayout.getAdapterOf(ShengPinLayout.this).onUpdateView(position, ShengPinLayout.getContainerOf(ShengPinLayout.this).getChildAt(position), topLabelView, mQiYuanBtn, 0, true);
						ShengPinLayout.setDotsHiddenOf(ShengPinLayout.this, false);
						ShengPinLayout.setDotPositionOf(ShengPinLayout.this, position);
						ShengPinLayout.getListenerOf(ShengPinLayout.this).onScrollToPositionFinish();
					}
				});
				
				AnimatorSet set = new AnimatorSet();
				set.playSequentially(scroll);
				// As in buildScrollToEndAnim, the set's 500 ms replaces the animator's 700.
				set.setDuration(500);
				return set;
			} else {
				return null;
			}
		}
	
		
		
		/**
		 * Returns null only in INIT_HALF.
		 */
		public AnimatorSet buildScrollingAnim(View view, final int dxDiff) {
			if (ShengPinLayout.getStatusOf(ShengPinLayout.this) == Status.INIT_HALF) return null;
			final int lastIndex = ShengPinLayout.getContainerOf(ShengPinLayout.this).getChildCount() - 1;
			final int currentPos = ShengPinLayout.getPositionOf(ShengPinLayout.this);
			new StringBuilder().append("[scroll to next] current= ").append(currentPos).append(", last= ").append(lastIndex);
			
			// No scroll is queued at the first item moving back or at the last child moving
			// forward. The noComeback flag below is false only when moving forward from the
			// second-to-last or last child; e.g. with lastIndex 3, a forward swipe from position 2
			// gives false, so the end listener reports -1 and onScrollToEndFinish.
			AnimatorSet set = new AnimatorSet();
			List<Animator> scaleList = new ArrayList<Animator>();
			// 在首位向前或末位向后滑动时不滚动
			if (!((currentPos == 0 && dxDiff > 0) || (currentPos == lastIndex && dxDiff < 0))) {
				scaleList.add(buildScrollToNextAnim(dxDiff));
			}
			// 为false时表示停在最后一位
			final boolean noComeback = currentPos + 1 < lastIndex || ((currentPos == lastIndex && dxDiff > 0) || (currentPos+1 == lastIndex && dxDiff > 0));
			
			set.playSequentially(scaleList);
			set.addListener(new EmptyAnimatorListener() {
				@Override
				public void onAnimationStart(Animator animation) {
					super.onAnimationStart(animation);
					ShengPinLayout.disableTouchOf(ShengPinLayout.this);
					ShengPinLayout.setDotsHiddenOf(ShengPinLayout.this, false);
					ShengPinLayout.setDotPositionOf(ShengPinLayout.this, dxDiff > 0 ? ShengPinLayout.getPositionOf(ShengPinLayout.this) - 1 : ShengPinLayout.getPositionOf(ShengPinLayout.this) + 1);
				}
				@Override
				public void onAnimationEnd(Animator animation) {
					super.onAnimationEnd(animation);
					ShengPinLayout.notifyCentreChangedOf(ShengPinLayout.this, noComeback ? ShengPinLayout.getPositionOf(ShengPinLayout.this) : -1);
					ShengPinLayout.enableTouchOf(ShengPinLayout.this);
					
					// onScrollToEndFinish fires only when noComeback is false and the position has
					// reached the last child; all other ends report onScrollOnePositionFinish.
					if (noComeback || ShengPinLayout.getPositionOf(ShengPinLayout.this) != lastIndex) {
						ShengPinLayout.getListenerOf(ShengPinLayout.this).onScrollOnePositionFinish();
					} else { //滑到最后一个位置，此时是不需要回调onScrollOnePositionFinish的
						ShengPinLayout.getListenerOf(ShengPinLayout.this).onScrollToEndFinish();
					}
				}
			});
			return set;
		}
		
		/**
		 * Board drops by 40% of its height (626 pixels for a 1566 board), reaching it halfway
		 * through the 500 ms and holding.
		 */
		public ObjectAnimator buildCoverHalfOn() {
			final float offset = ShengPinLayout.getBoardImageOf(ShengPinLayout.this).getHeight() * 0.4f;
			ObjectAnimator boardOut = ObjectAnimator.ofFloat(ShengPinLayout.getBoardImageOf(ShengPinLayout.this), "translationY", new float[]{0, offset, offset}).setDuration(500);
			return boardOut;
		}
		
		public ObjectAnimator buildCoverHalfOff() {
			final float offset = ShengPinLayout.getBoardImageOf(ShengPinLayout.this).getHeight() * 0.4f;
			ObjectAnimator boardOut = ObjectAnimator.ofFloat(ShengPinLayout.getBoardImageOf(ShengPinLayout.this), "translationY", new float[]{offset, 0, 0}).setDuration(500);
			return boardOut;
		}
		
		/**
		 * Board rises from 40% back to 0 and then drops to 190% of its height, clearing the strip.
		 * The end listener switches to SCROLL, appends the end view and notifies the listener.
		 */
		public AnimatorSet buildCoverHalfContinueAnim() {
			ShengPinLayout.this.setShengPinTipStatus(false);
			
			AnimatorSet set = new AnimatorSet();
			final float out = ShengPinLayout.getBoardImageOf(ShengPinLayout.this).getHeight() * 1.9f;
			final float in = ShengPinLayout.getBoardImageOf(ShengPinLayout.this).getHeight() * 0.4f;
			ObjectAnimator boardIn = ObjectAnimator.ofFloat(ShengPinLayout.getBoardImageOf(ShengPinLayout.this), "translationY", new float[]{in, 0, 0}).setDuration(500);
			ObjectAnimator boardOut = ObjectAnimator.ofFloat(ShengPinLayout.getBoardImageOf(ShengPinLayout.this), "translationY", new float[]{0, out, out}).setDuration(500);
			set.playSequentially(boardIn, boardOut);
			set.addListener(new EmptyAnimatorListener() {
				@Override
				public void onAnimationEnd(Animator animation) {
					super.onAnimationEnd(animation);
					ShengPinLayout.setStatusOf(ShengPinLayout.this, Status.SCROLL);
					ShengPinLayout.addEndViewOf(ShengPinLayout.this);
					ShengPinLayout.notifyGongQingEndOf(ShengPinLayout.this);
					ShengPinLayout.notifyCentreChangedOf(ShengPinLayout.this,ShengPinLayout.getPositionOf(ShengPinLayout.this));
					ShengPinLayout.getListenerOf(ShengPinLayout.this).onCoverOn(true);
					// Posted to the main looper, so the type-1 rebind and onGaiZiScrollFinish run
					// after the current animation callbacks return.
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						@Override
						public void run() {
							ShengPinLayout.getAdapterOf(ShengPinLayout.this).onUpdateView(ShengPinLayout.getPositionOf(ShengPinLayout.this), ShengPinLayout.getCentreViewOf(ShengPinLayout.this), ShengPinLayout.getTopLabelOf(ShengPinLayout.this), mQiYuanBtn, 1, true);
							ShengPinLayout.getListenerOf(ShengPinLayout.this).onGaiZiScrollFinish();
						}
					});

				}
			});
			return set;
		}
		
		/**
		 * Full open drops the board by 150% of its height, 2349 pixels for a 1566 board.
		 */
		public ObjectAnimator buildCoverFullOn() {
			final float offset = ShengPinLayout.getBoardImageOf(ShengPinLayout.this).getHeight() * 1.5f;
			ObjectAnimator boardOut = ObjectAnimator.ofFloat(ShengPinLayout.getBoardImageOf(ShengPinLayout.this), "translationY", new float[]{0, offset, offset}).setDuration(500);
			return boardOut;
		}
		
		/**
		 * Closing starts from 95% of the board height, not from the 150% used by buildCoverFullOn.
		 */
		public ObjectAnimator buildCoverFullOff() {
			final float offset = ShengPinLayout.getBoardImageOf(ShengPinLayout.this).getHeight() * 0.95f;
			ObjectAnimator boardIn = ObjectAnimator.ofFloat(ShengPinLayout.getBoardImageOf(ShengPinLayout.this), "translationY", new float[]{offset, 0, 0}).setDuration(500);
			return boardIn;
		}
		
		/**
		 * Light fades from 0.2 up to 1 and out to 0, so after the first animation it is invisible
		 * again.
		 */
		public ObjectAnimator buildCoverLightAlpha() {
			ObjectAnimator alpha = ObjectAnimator.ofFloat(ShengPinLayout.getLightImageOf(ShengPinLayout.this), "alpha", new float[]{0.2f, 1, 0}).setDuration(500);
			return alpha;
		}
		
		public ObjectAnimator buildCoverLightHalfOn() {
			final float offset = ShengPinLayout.getBoardImageOf(ShengPinLayout.this).getHeight() * 0.4f;
			ObjectAnimator boardOut = ObjectAnimator.ofFloat(ShengPinLayout.getLightImageOf(ShengPinLayout.this), "translationY", new float[]{0, offset, offset}).setDuration(500);
			return boardOut;
		}
		
		public ObjectAnimator buildCoverLightFullOn() {
			final float offset = ShengPinLayout.getBoardImageOf(ShengPinLayout.this).getHeight() * 1.5f;
			ObjectAnimator boardOut = ObjectAnimator.ofFloat(ShengPinLayout.getLightImageOf(ShengPinLayout.this), "translationY", new float[]{0, offset, offset}).setDuration(500);
			return boardOut;
		}
		
		/**
		 * Tilts the light back to -50 degrees about the bottom-edge pivot set in setupView.
		 */
		public ObjectAnimator buildCoverLightrotationX() {
			return ObjectAnimator.ofFloat(ShengPinLayout.getLightImageOf(ShengPinLayout.this), "rotationX", new float[]{0, -20, -50}).setDuration(500);
		}

		/**
		 * Plays the cover drop, light tilt, light fade and light drop together, choosing full or
		 * half offsets by whether the adapter has items; touch stays disabled until the end path
		 * re-enables it.
		 */
		public AnimatorSet firstAnim(final Animator.AnimatorListener endListener) {
			ShengPinLayout.disableTouchOf(ShengPinLayout.this);
			AnimatorSet set = new AnimatorSet();
			ObjectAnimator rotationOut = ShengPinLayout.getAnimBuilderOf(ShengPinLayout.this).buildCoverLightrotationX();
			ObjectAnimator alphaOut = ShengPinLayout.getAnimBuilderOf(ShengPinLayout.this).buildCoverLightAlpha();
			final ObjectAnimator coverAnim, lightAnim;
			final int count = ShengPinLayout.getAdapterOf(ShengPinLayout.this).getCount();
			if (count != 0) {
				coverAnim = ShengPinLayout.getAnimBuilderOf(ShengPinLayout.this).buildCoverFullOn();
				lightAnim = ShengPinLayout.getAnimBuilderOf(ShengPinLayout.this).buildCoverLightFullOn();
			} else {
				coverAnim = ShengPinLayout.getAnimBuilderOf(ShengPinLayout.this).buildCoverHalfOn();
				lightAnim = ShengPinLayout.getAnimBuilderOf(ShengPinLayout.this).buildCoverLightHalfOn();
			}
			
			
			coverAnim.setDuration(500);
			set.playTogether(coverAnim, rotationOut, alphaOut, lightAnim);
			set.addListener(new EmptyAnimatorListener() {
				@Override
				public void onAnimationStart(Animator animation) {
					super.onAnimationStart(animation);
					ShengPinLayout.setDotsHiddenOf(ShengPinLayout.this, true);
				}
				
				@Override
				public void onAnimationEnd(Animator animation) {
					super.onAnimationEnd(animation);
					// With items, the status passes through INIT_FULL to SCROLL and
					// setScrollStatus spreads the items and calls endListener. Without items,
					// endListener is not passed on, the tip appears and touch returns at once.
					if (count != 0) {
						//全屏状态
						ShengPinLayout.setStatusOf(ShengPinLayout.this, Status.INIT_FULL);
						ShengPinLayout.setStatusOf(ShengPinLayout.this, Status.SCROLL);
						ShengPinLayout.setScrollStatusOf(ShengPinLayout.this, endListener); 
						ShengPinLayout.this.setShengPinTipStatus(false);
					} else {
						//半开状态
						ShengPinLayout.setStatusOf(ShengPinLayout.this, Status.INIT_HALF);
						ShengPinLayout.notifyCentreChangedOf(ShengPinLayout.this, -1);
						ShengPinLayout.getListenerOf(ShengPinLayout.this).onCoverOn(false);
						//展示文字
						ShengPinLayout.this.setShengPinTipStatus(true);
						ShengPinLayout.enableTouchOf(ShengPinLayout.this);
						
					}
					
				}
			});
			return set;
		}
	}
	
	/**
	 * Keeps exactly count + 1 dots by adding or removing trailing ones, then highlights the
	 * current position and recentres the row; when the count already matches it returns before
	 * either.
	 */
	public final void updateDots() {
		if (dotLayout == null) {
			return;
		}
		int count = adapter.getCount();
		if (count + 1 == dotLayout.getChildCount()) {
			return;
		}
		if (count+1 > dotLayout.getChildCount()) {
			//新增相应的点
			int addCount =  (count+1) - dotLayout.getChildCount();
			// Every missing dot is added.
			for (int i = 0; i < addCount; i++) {
				//dot
				ImageView imageView = new ImageView(getContext());
				imageView.setImageResource(R.drawable.sp_introductions_mei);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
				params.leftMargin = 10;
				dotLayout.addView(imageView, params);
			}
		} else {
			//减少相应的点
			while (dotLayout.getChildCount() > count + 1) {
				dotLayout.removeViewAt(dotLayout.getChildCount()-1);
			}
		}
		setCurrentDotPosition(getCurrentPostion());
		updateDotLayoutParams();
	}
	

	/**
	 * Accepts 0..count inclusive, count being the end view; out-of-range positions, such as -1 or
	 * a prediction past the end, leave the dots unchanged.
	 */
	private void setCurrentDotPosition(int position) {
		int count = adapter.getCount();
		if (position < 0 || position > count) {
			return;
		}
		for (int i = 0; i <= count; i++) {
			if (i == position) {
				if (dotLayout != null && dotLayout.getChildAt(i) != null) {
					((ImageView) dotLayout.getChildAt(i)).setImageResource(R.drawable.sp_introductions_putong);
				}
			} else {
				if (dotLayout != null && dotLayout.getChildAt(i) != null) {
					((ImageView) dotLayout.getChildAt(i)).setImageResource(R.drawable.sp_introductions_mei);
				}
			}
		}
	}
	
	/**
	 * These static accessors give AnimBuilder and the listeners access to the private state and
	 * private methods of a given instance.
	 */
	private static Adapter<?> getAdapterOf(ShengPinLayout shengPinLayout){
		return shengPinLayout.adapter;
	}

	private static NestHorizontalScrollView getScrollViewOf(ShengPinLayout shengPinLayout) {
		return shengPinLayout.scrollView;
	}

	private static FrameLayout getContainerOf(ShengPinLayout shengPinLayout) {
		return shengPinLayout.containerLayout;
	}

	private static void setPositionOf(ShengPinLayout shengPinLayout, int position) {
		shengPinLayout.setCurrentPostion(position);
	}
	
	private void setCurrentPostion(int currentPostion) {
		currentPosition = currentPostion;
	}

	private static void setDotsHiddenOf(ShengPinLayout shengPinLayout, boolean b) {
		shengPinLayout.setDotsHidden(b);
	}

	private static int getItemMarginOf(ShengPinLayout shengPinLayout) {
		return shengPinLayout.itemMargin;
	}

	private static void disableTouchOf(ShengPinLayout shengPinLayout) {
		shengPinLayout.disableTouch();
	}

	private static void notifyCentreChangedOf(ShengPinLayout shengPinLayout, int i) {
		shengPinLayout.notifyCentreChanged(i);
	}

	private static void enableTouchOf(ShengPinLayout shengPinLayout) {
		shengPinLayout.enableTouch();
	}

	private static OnShengPinListener getListenerOf(ShengPinLayout shengPinLayout) {
		return shengPinLayout.listener;
	}

	private static int getPositionOf(ShengPinLayout shengPinLayout) {
		return shengPinLayout.getCurrentPostion();
	}

	private static AnimBuilder getAnimBuilderOf(ShengPinLayout shengPinLayout) {
		return shengPinLayout.animBuilder;
	}

	private static void setDotPositionOf(ShengPinLayout shengPinLayout, int position) {
		shengPinLayout.setCurrentDotPosition(position);
	}

	private static void setScrollStatusOf(ShengPinLayout shengPinLayout, final Animator.AnimatorListener endListener) {
		shengPinLayout.setScrollStatus(endListener);
	}

	/**
	 * Spreads the centred items into their slots, the last child first and ending with index 1,
	 * each 250 ms in sequence, while child 0 stays where setupView put it. When every slide ends,
	 * the listener is notified, touch returns and the first dot is lit.
	 */
	private void setScrollStatus(final Animator.AnimatorListener endListener) {
		updateContainerMinWidth();
		final int childCount = containerLayout.getChildCount();
		AnimatorSet initSet = new AnimatorSet();
		List<Animator> scaleList = null;
		// Reaching index 0 appends the end view during the build, so it is never animated and the
		// listener on the last child's animation finds endViewAdded already true.
		for (int i = childCount; i > 0;) {
			i --;
			if (i <= 0) {
				addEndViewIfNeeded();
				break;
			}
			// childCount was read before the end view was added, so total - 1 still names the last
			// item and gives it the trailing margin.
			Animator scaleAnim = animBuilder.buildScrollInitAnim(containerLayout.getChildAt(i), i, childCount);
			if (i == childCount - 1) {
				scaleAnim.addListener(new EmptyAnimatorListener() {
					@Override
					public void onAnimationEnd(Animator animation) {
						super.onAnimationEnd(animation);
						addEndViewIfNeeded();
					}
				});
			}
			if (scaleList == null) {
				scaleList = new ArrayList<Animator>();
			}
			scaleList.add(scaleAnim);
		}
		//排除无子节点情况
		if (scaleList != null) {
			//排列动画
			initSet.addListener(new EmptyAnimatorListener() {
				@Override
				public void onAnimationEnd(Animator animation) {
					super.onAnimationEnd(animation);
					notifyCentreChanged(getPositionOf(ShengPinLayout.this));
					listener.onCoverOn(true);
					adapter.onUpdateView(getPositionOf(ShengPinLayout.this), getCentreViewOf(ShengPinLayout.this), topLabelView, mQiYuanBtn, 0, true);
					enableTouch();
					setDotsHidden(false);
					setCurrentDotPosition(0);
				}
			});
			//外部回调
			initSet.addListener(endListener);
			// The internal listener was added before endListener, so the layout state is restored
			// before the caller's callback runs.
			initSet.playSequentially(scaleList);
			initSet.start();
		} else {
			// With a single child there is nothing to animate: the same notifications run
			// synchronously and endListener receives the unstarted set.
			notifyCentreChanged(getCurrentPostion());
			listener.onCoverOn(true);
			adapter.onUpdateView(getCurrentPostion(), getCurrentCentre(), topLabelView, mQiYuanBtn, 0, true);
			enableTouch();
			endListener.onAnimationEnd(initSet);
			setDotsHidden(false);
			setCurrentDotPosition(0);
		}
	}

	private static ImageView getLightImageOf(ShengPinLayout shengPinLayout) {
		return shengPinLayout.lightImage;
	}

	private static ImageView getBoardImageOf(ShengPinLayout shengPinLayout) {
		return shengPinLayout.boardImage;
	}
	
	private static int getItemWidthOf(ShengPinLayout shengPinLayout) {
		return shengPinLayout.itemWidth;
	}

	private static int getItemSpacingOf(ShengPinLayout shengPinLayout) {
		return shengPinLayout.itemSpacing;
	}

	private static View getTopLabelOf(ShengPinLayout shengPinLayout) {
		return shengPinLayout.topLabelView;
	}

	private static void addEndViewOf(ShengPinLayout shengPinLayout) {
		shengPinLayout.addEndView();
	}

	private static Status getStatusOf(ShengPinLayout shengPinLayout) {
		return shengPinLayout.status;
	}

	private static void setStatusOf(ShengPinLayout shengPinLayout, Status status) {
		shengPinLayout.setStatus(status);
	}

	private static void notifyGongQingEndOf(ShengPinLayout shengPinLayout) {
		shengPinLayout.notifyGongQingEnd();
	}

	private static View getCentreViewOf(ShengPinLayout shengPinLayout) {
		return shengPinLayout.getCurrentCentre();
	}

}
