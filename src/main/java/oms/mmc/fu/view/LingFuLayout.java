/*
 * A FrameLayout that sizes and positions a fixed set of child views and a horizontal row of pages,
 * and animates them as the user taps and swipes. Every size is scaled from a 480-unit-wide
 * reference by getWidth()/480 in setupView. That runs from onLayout and needs the public view
 * fields, adapter, previewPage and footer assigned first. Pages come from a PageAdapter into
 * pageContainer, and a dots row with one dot more than the page count marks currentPosition. The
 * two touch methods share pointer, drag and scroll state, and touchEnabled is cleared while
 * animations run. On release a tap opens or closes the preview, and in SCROLL status a swipe
 * builds scale and move animations.
 */
package oms.mmc.fu.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.VelocityTrackerCompat;
import android.support.v4.view.ViewConfigurationCompat;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.animation.AnimatorProxy;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.dramevex.plug.R;
import oms.mmc.util.AppConfig;

/**
 * 灵符样式布局
 */
public class LingFuLayout extends FrameLayout {
	
	/**
	 * Card width, card height, and in slot 2 the bottom view's height, all in 480-wide reference
	 * units multiplied by scale.
	 */
	private static final float[] CARD_SIZE = new float[] { 423f, 588f, 35f };
	/**
	 * Card left and top margins in reference units; the top margin also gets topBarHeight added.
	 */
	private static final float[] CARD_MARGIN = new float[] { 28.5f, 28.5f };    
	private static final float[] PREVIEW_SIZE = new float[] { 250f, 525f };
	/**
	 * Slot 0 is the base left margin of a page and slot 1 its top offset below the top bar.
	 */
	private static final float[] PAGE_MARGIN = new float[] { 87f, 87f };
	/**
	 * Page width and height in reference units; a 720 px wide view gives scale 1.5 and pages of
	 * 459 x 712 px.
	 */
	private static final int[] PAGE_SIZE = new int[] { 306, 475 };
	/**
	 * Width and height shared by the banner, whose width the title image also takes.
	 */
	private static final float[] BANNER_SIZE = new float[] { 410f, 556f };
	private static final float[] BANNER_MARGIN = new float[] { 35f, 44.5f };
	/**
	 * Static, so shared by every instance; setupView sets it to the dots row width over pageCount
	 * + 1, and updateDots uses it to centre the row.
	 */
	private static float dotSpacing = 35f;
	
	private Context appContext;
	private int touchSlop;
	/**
	 * -1 means no pointer is being tracked; it is set on down and pointer changes and cleared on
	 * up or cancel.
	 */
	private int activePointerId = -1;
	/**
	 * touchX/touchY hold the last reference position, while downX/downY keep where the gesture
	 * began.
	 */
	private float touchY;
	private float touchX;
	private float downY;
	private float downX;
	/**
	 * These distances come from dp values times the display density, so they stay the same
	 * physical size on every screen.
	 */
	private int maxFlingDistance;
	private int maxFlingVelocity;
	private int minSwipeDistance;
	private VelocityTracker velocityTracker;
	/**
	 * isDragging means this view has claimed the gesture; isScrolling means the gesture was left
	 * to the children for the rest of its course.
	 */
	private boolean isDragging;
	private boolean isScrolling;
	private int topBarHeight = 0;
	private int pageHeight = 0;
	private int pageTop = 0;
	private float scale = 1;
	/**
	 * Index into pageContainer's children; getCurrentCentre reads the child at this index.
	 */
	private int currentPosition = 0;
	/**
	 * Must be set before setScrollStatus, notifyPageChanged or notifyPageFocused run, since they
	 * call it without a null check.
	 */
	OnLingFuListener listener  = null;
	/**
	 * Stays true once set, so addPageView appends at most one card view per layout instance.
	 */
	private boolean isPageAdded = false;
	/**
	 * Time of the last down outside PREVIEW status, compared against 500 ms on release.
	 */
	private long touchDownTime = 0L;
	/**
	 * Set after each tap; a runnable is posted to run 350 ms later, and clearTapPending resets it.
	 */
	boolean isTapPending = false;

	public View topBar = null;
	public ImageView cardImage = null;
	public ImageView previewImage = null;
	public ImageView sideImage = null;
	public NestHorizontalScrollView scrollView = null;
	public FrameLayout pageContainer = null;
	public ImageView bannerImage = null;
	public ImageView titleImage = null;
	public LinearLayout dotsLayout = null;
	public View maskView = null;
	public View bottomView = null;
	public ImageView actionButton = null;
	public TextView hintText = null;
	public TextView tipText = null;
	public ImageView flashImage = null;
	public ImageView spellBadge = null;
	public ImageView glowImage = null;
	public ImageView effectImage = null;
	public ShapeFlowView shapeFlowView = null;

	public PageAdapter<?> adapter = null;
	public View previewPage = null;

	public ScrollAnimator scrollAnimator = null;
	/**
	 * When false, onInterceptTouchEvent never intercepts and onTouchEvent falls back to the
	 * FrameLayout default.
	 */
	public boolean touchEnabled = true;
	
	/**
	 * These three are filled by setupView and stay 0 until the first layout with changed bounds.
	 */
	public int pageLeftMargin = 0;
	int pageSpacing = 0;
	int pageWidth = 0;
	

	public boolean isPreview = false;
	/**
	 * Starts as INIT_HALF, in which playFocusAnimation does nothing and released swipes are not
	 * animated.
	 */
	public Status status = Status.INIT_HALF;
	public View footer = null;
	/**
	 * While true, taps are ignored and setupView leaves previewPage's layout alone.
	 */
	public boolean isDetailShown = false;

	public LingFuLayout(Context context) {
		this(context, null);
	}

	@TargetApi(Build.VERSION_CODES.DONUT)
	public LingFuLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWillNotDraw(false);
		setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
		setFocusable(true);
		appContext = context;
		final ViewConfiguration configuration = ViewConfiguration
				.get(context);
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		float density = dm.density;
		touchSlop = ViewConfigurationCompat.a(configuration);
		maxFlingDistance = (int) (400 * density);
		maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
		minSwipeDistance = (int) (25 * density);
		scrollAnimator = new ScrollAnimator();
	}

	private FrameLayout.LayoutParams applyPageLayout(
			FrameLayout.LayoutParams layoutParams) {
		layoutParams.width = pageWidth;
		layoutParams.height = pageHeight;
		layoutParams.leftMargin = pageLeftMargin;
		layoutParams.topMargin = pageTop;
		return layoutParams;
	}

	public static void setDotsVisibleFor(LingFuLayout layout, boolean hideDots) {
		// Passes the flag straight on; true hides the dots row.
		layout.setDotsVisible(hideDots);
	}

	static void setChildrenClickable(ViewGroup v, boolean clickable) {
		// Only direct children change; views nested deeper keep their clickable state.
		int count = v.getChildCount();
		for (int i = 0; i < count; i++) {
			v.getChildAt(i).setClickable(clickable);
		}
	}

	static void unlockTouch(LingFuLayout layout) {
		layout.touchEnabled = true;
	}

	public static int currentPositionOf(LingFuLayout layout) {
		return layout.getCurrentPostion();
	}

	static boolean clearTapPending(LingFuLayout layout) {
		// Always returns false.
		layout.isTapPending = false;
		return false;
	}

	/**
	 * 中心符呪
	 * 
	 * @param layout
	 * @return
	 */
	public static View currentCentreOf(LingFuLayout layout) {
		return layout.getCurrentCentre();
	}

	/**
	 * 添加page
	 * 
	 * @return
	 */
	public static FrameLayout.LayoutParams createPageParams() {
		// The new params only wrap their content; gravity is top-left so the margins set later
		// decide the position.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.TOP | Gravity.LEFT;
		return params;
	}

	public static PageAdapter adapterOf(LingFuLayout layout) {
		return layout.adapter;
	}

	public static void lockTouch(LingFuLayout layout) {
		layout.touchEnabled = false;
	}

	public static ScrollAnimator scrollAnimatorOf(LingFuLayout layout) {
		return layout.scrollAnimator;
	}

	private void requestNoIntercept() {
		// Once the parent is asked not to intercept, this view keeps getting the rest of the
		// gesture.
		ViewParent vp = getParent();
		if (vp != null) {
			vp.requestDisallowInterceptTouchEvent(true);
		}
	}

	public static ImageView titleImageOf(LingFuLayout layout) {
		return layout.titleImage;
	}

	private void resetTouch() {
		// activePointerId is not cleared here, so callers that need that set it to -1 themselves.
		isDragging = false;
		isScrolling = false;
		if (velocityTracker != null) {
			velocityTracker.recycle();
			velocityTracker = null;
		}
	}

	public static ImageView bannerImageOf(LingFuLayout layout) {
		return layout.bannerImage;
	}

	/**
	 * 將符咒添加到page頁面。
	 * 
	 */
	final void addPageView() {
		// Appends one card view from the adapter as the last child. layoutPage places it at that
		// index and the container's minimum width grows to fit it. Until setupView has run, every
		// page size is 0.
		if (!isPageAdded) {
			isPageAdded = true;
			View child = adapter.createCardView();
			int index = pageContainer.getChildCount();
			getContext();
			FrameLayout.LayoutParams params = layoutPage(index, createPageParams());
			params.rightMargin = pageLeftMargin;
			pageContainer.addView(child, params);
			updateContainerWidth();
		}
	}

	public static int pageLeftMarginOf(LingFuLayout layout) {
		return layout.pageLeftMargin;
	}

	public static Status statusOf(LingFuLayout layout) {
		return layout.status;
	}

	/**
	 * [Return sub pageContainer]<BR>
	 * 
	 * @param layout
	 * @return
	 */
	public static FrameLayout pageContainerOf(LingFuLayout layout) {
		return layout.pageContainer;
	}

	/**
	 * [Move dot position to index]<BR>
	 * 
	 * @param position
	 */
	final void setCurrentDotPosition(int position) {
		// There are count + 1 dots, so positions 0 to count are valid and others change nothing.
		// dotsLayout must already hold that many ImageView children, as updateDots provides.
		final int count = adapter.getPageCount();
	    if (position >= 0 && position <= count) {
		for (int i = 0; i <= count; i++) {
			if (i == position) {
				((ImageView) dotsLayout.getChildAt(i)).setImageResource(R.drawable.fy_introductions_putong);
			} else {
				((ImageView) dotsLayout.getChildAt(i)).setImageResource(R.drawable.fy_introductions_mei);
			}
		}
	    }
	}

	final void setCurrentPostion(int position) {
		currentPosition = position;
	}

	/**
	 * 将各页移到滑动布局中的位置，没有可移动的页时直接切换。
	 */
	final void setScrollStatus(Animator.AnimatorListener animatorListener) {
		updateContainerWidth();
		// The count is read before the loop, so the view addPageView appends at index 0 is not
		// itself animated.
		final int count = pageContainer.getChildCount();
		AnimatorSet set = new AnimatorSet();
		List<Animator> animators = null;
		int index = count;
		while (index > 0) {
			index--;
			// Every child above index 0 gets a scale-up plus a margin animation; index 0 only
			// triggers addPageView.
			if (index > 0) {
				final ScrollAnimator animator = scrollAnimator;
				final View view = pageContainer.getChildAt(index);
				final AnimatorSet itemSet = new AnimatorSet();
				final AnimatorSet scaleUp = ScrollAnimator.createScaleUp(view);
				final int baseDistance = pageWidth + pageSpacing;
				FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view
						.getLayoutParams();
				final int currentMargin = params.leftMargin;
				// Uses the same formula as layoutPage. With pageWidth 459, pageSpacing 32 and
				// currentMargin 130, index 2 gives 1.1 * (491 * 2 + 128) - 13 = 1208.
				final int newMargin = (int) (1.1f * (baseDistance * index + 4
						* pageSpacing) - 0.1f * currentMargin);
				// The 1 to 10000 value range is handed to the updater together with both margins,
				// the index and the count.
				ValueAnimator marginAnimator = ValueAnimator.ofInt(new int[] { 1, 10000 });
				marginAnimator.a(new PageShiftUpdater(animator, view, currentMargin, newMargin, index, count));
				marginAnimator.c(250L);
				itemSet.b(scaleUp, marginAnimator);
				// Only the last page's item set gets the extra listener.
				if (index == count - 1) { //最后一個符咒时
					itemSet.a(new LastPageShiftListener(this));
				}
				if (animators == null) {
					animators = new ArrayList<Animator>();
				}
				animators.add(itemSet);
			} else if  (index == 0) {
				addPageView();
			}
		}
		// Non-null only when the container held two or more children; with zero or one the switch
		// happens at once in the else branch.
		if (animators != null) {
			set.a(new ScrollShiftListener(this));
			set.a(animatorListener);
			set.a(animators);
			set.a();
		} else {
			// Immediate switch: the listener is notified, the current page is bound, touch is
			// unlocked, the caller's listener receives the unused set, and the dots are shown with
			// dot 0 selected.
			notifyPageChanged(getCurrentPostion());
			listener.onDotsToggled(true);
			adapter.bindPage(getCurrentPostion(), getCurrentCentre(), bottomView, 0, true);
			touchEnabled = true;
			animatorListener.b(set);
			setDotsVisible(false);
			setCurrentDotPosition(0);
		}
	}

	/**
	 * 設置現在的狀態
	 * 
	 * @param status
	 */
	final void setStatus(Status status) {
		this.status = status;
	}

	private void setupView(Context context) {
		// Width 720 gives scale 1.5: the card becomes 634 x 882 px at left 42 and top 42 +
		// topBarHeight. Child sizes read here, such as the title's height, come from the previous
		// layout pass.
		final int width = getWidth();
		getHeight();
		scale = width / 480f;
		topBarHeight = topBar.getHeight();

		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) cardImage
				.getLayoutParams();
		int w = (int) (scale * CARD_SIZE[0]);
		int h = (int) (scale * CARD_SIZE[1]);
		final int left = (int) (CARD_MARGIN[0] * scale);
		final int top = (int) (CARD_MARGIN[1] * scale) + topBarHeight;
		layoutParams.width = w;
		layoutParams.height = h;
		layoutParams.leftMargin = left;
		layoutParams.topMargin = top;
		cardImage.setLayoutParams(layoutParams);

		layoutParams = (FrameLayout.LayoutParams) previewImage
				.getLayoutParams();
		layoutParams.topMargin = top;
		w = (int) (PREVIEW_SIZE[0] * scale);
		h = (int) (PREVIEW_SIZE[1] * scale);
		layoutParams.width = w;
		layoutParams.height = h;

		previewImage.setLayoutParams(layoutParams);
		layoutParams = (LayoutParams) bottomView
				.getLayoutParams();
		layoutParams.topMargin = top;
		layoutParams.width = (int) width;
		layoutParams.height = (int) (CARD_SIZE[2] * scale);
		bottomView.setLayoutParams(layoutParams);

		// page 的大小
		pageWidth = (int) (scale * PAGE_SIZE[0]);
		pageHeight = (int) (scale * PAGE_SIZE[1]);
		pageLeftMargin = (int) (scale * PAGE_MARGIN[0]);
		pageSpacing = (int) (pageLeftMargin * 0.25f);
		pageTop = (int) (scale * PAGE_MARGIN[1]) + topBarHeight;

		// Update width
		updateContainerWidth();

		int count = pageContainer.getChildCount();
		for (int i = 0; i < count; ++i) {
			View child = pageContainer.getChildAt(i);
			layoutParams = applyPageLayout((FrameLayout.LayoutParams) child
					.getLayoutParams());
			child.setLayoutParams(layoutParams);
		}

		layoutParams = (FrameLayout.LayoutParams) titleImage.getLayoutParams();
		layoutParams.width = (int) (scale * BANNER_SIZE[0]);
		layoutParams.leftMargin = (int) (scale * BANNER_MARGIN[0]);
		layoutParams.topMargin = (int) (scale * BANNER_MARGIN[1] - titleImage.getHeight() + 20.0F) + topBarHeight;
		titleImage.setLayoutParams(layoutParams);

		// 以右下角为缩放中心
		float pivotX = titleImage.getWidth();
		if (AnimatorProxy.NEEDS_PROXY) {
			AnimatorProxy.wrap(titleImage).b(pivotX);
		} else {
			titleImage.setPivotX(pivotX);
		}
		float pivotY = titleImage.getHeight();
		if (AnimatorProxy.NEEDS_PROXY) {
			AnimatorProxy.wrap(titleImage).c(pivotY);
		} else {
			titleImage.setPivotY(pivotY);
		}

		layoutParams = (FrameLayout.LayoutParams) bannerImage.getLayoutParams();
		w = (int) (scale * BANNER_SIZE[0]);
		h = (int) (scale * BANNER_SIZE[1]);
		layoutParams.width = w;
		layoutParams.height = h;
		layoutParams.leftMargin = (int) (scale * BANNER_MARGIN[0]);
		layoutParams.topMargin = (int) (scale * BANNER_MARGIN[1]) + topBarHeight;
		bannerImage.setLayoutParams(layoutParams);

		// The centred page ends at 1.1x scale, as createScaleUp does. A 459 x 712 page becomes 504
		// x 783, and in a 720 px view it is centred at left 108.
		int actualPageWidth = (int) (pageWidth * 1.1f); // 放大后符咒的宽度
		int actualPageHeight = (int) (pageHeight * 1.1f);

		int actualPageLeftMargin = (int) ((width - actualPageWidth) / 2f);
		// Scaling from the centre makes the page stick up by 5% of its height above pageTop.
		int actualPageTop = (int) (pageTop - pageHeight * 0.05f); // 上面多余的五个百分比
		FrameLayout.LayoutParams actionParams = (FrameLayout.LayoutParams) actionButton
				.getLayoutParams();
		// The button is centred on the enlarged page with its bottom 10 px above the page's bottom
		// edge, using the button's size from the previous layout.
		int actionLeft = actualPageWidth / 2 + actualPageLeftMargin
				- actionButton.getWidth() / 2;
		int actionTop = actualPageTop + actualPageHeight
				- actionButton.getHeight() - 10;
		actionParams.leftMargin = actionLeft;
		actionParams.topMargin = actionTop;
		actionButton.setLayoutParams(actionParams);

		FrameLayout.LayoutParams hintParams = (FrameLayout.LayoutParams) hintText
				.getLayoutParams();
		hintParams.leftMargin = actualPageWidth / 2 + actualPageLeftMargin
				- hintText.getWidth() / 2;
		hintParams.topMargin = actualPageTop + actualPageHeight
				- hintText.getHeight() - 10;
		hintText.setLayoutParams(hintParams);

		// pageCount + 1 is never 0; the check keeps the default 35 when there are no pages. The
		// division is integer: a 200 px row with 4 pages gives 40.
		if (adapter.getPageCount() > 0) {
			dotSpacing = dotsLayout.getWidth() / (adapter.getPageCount() + 1);
		}
		layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		layoutParams.leftMargin = (int) (actualPageLeftMargin + (actualPageWidth - dotsLayout
				.getWidth()) / 2);
		// The dots sit above the enlarged page's bottom by pageLeftMargin / 1.8, about 72 px when
		// pageLeftMargin is 130.
		layoutParams.topMargin = (int) (actualPageTop + actualPageHeight - pageLeftMargin / 1.8);
		dotsLayout.setLayoutParams(layoutParams);

		layoutParams = (FrameLayout.LayoutParams) sideImage.getLayoutParams();
		layoutParams.topMargin = actualPageHeight / 6 + top;
		// The side image sits just right of the enlarged page, offset by the card's left margin
		// and half a page spacing.
		layoutParams.leftMargin = actualPageWidth + left + pageSpacing / 2;
		layoutParams.width = (int) (98 * scale / 1.25);
		layoutParams.height = (int) (180 * scale / 1.25);
		sideImage.setLayoutParams(layoutParams);

		layoutParams = (FrameLayout.LayoutParams) tipText.getLayoutParams();
		layoutParams.width = actualPageWidth;
		layoutParams.leftMargin = actualPageLeftMargin;
		layoutParams.topMargin = (int) (top + pageSpacing + actualPageLeftMargin - left + actualPageHeight / 1.95);
		tipText.setLayoutParams(layoutParams);

		layoutParams = (FrameLayout.LayoutParams) spellBadge.getLayoutParams();
		layoutParams.width = actualPageWidth;
		layoutParams.height = actualPageHeight;
		layoutParams.leftMargin = actualPageLeftMargin;
		layoutParams.topMargin = actualPageTop;
		spellBadge.setLayoutParams(layoutParams);

		layoutParams = (FrameLayout.LayoutParams) glowImage.getLayoutParams();
		layoutParams.width = actualPageWidth;
		layoutParams.height = actualPageHeight;
		layoutParams.leftMargin = actualPageLeftMargin;
		layoutParams.topMargin = actualPageTop;
		glowImage.setLayoutParams(layoutParams);

		layoutParams = (FrameLayout.LayoutParams) effectImage.getLayoutParams();
		layoutParams.width = actualPageWidth;
		layoutParams.height = actualPageHeight;
		layoutParams.leftMargin = actualPageLeftMargin;
		layoutParams.topMargin = actualPageTop;
		effectImage.setLayoutParams(layoutParams);

		// Outside the detail state, previewPage is put back on the base page rectangle so later
		// preview animations start from it.
		if (!isDetailShown) {
			layoutParams = applyPageLayout((FrameLayout.LayoutParams) previewPage 
					.getLayoutParams());
			previewPage.setLayoutParams(layoutParams);
		}

		layoutParams = (FrameLayout.LayoutParams) footer.getLayoutParams();
		layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		footer.setLayoutParams(layoutParams);
		setChildrenClickable((ViewGroup) footer, false);
	}

	public final Bitmap decodeBitmap(int resId) {
		return BitmapFactory.decodeResource(getResources(), resId);
	}

	public final FrameLayout.LayoutParams layoutPage(int index,
			FrameLayout.LayoutParams layoutParams) {
		int i = pageWidth + pageSpacing;
		int margin = layoutParams.leftMargin;
		if (margin == 0)
			margin = pageLeftMargin;
		int j = (int) (1.1F * (i * index + 4 * pageSpacing) - 0.1f * margin);
		layoutParams.width = pageWidth;
		layoutParams.height = pageHeight;
		layoutParams.leftMargin = j;
		layoutParams.topMargin = pageTop;
		return layoutParams;
	}

	public final void showActionButton() {
		actionButton.setVisibility(View.VISIBLE);
		// Each call attaches a new click listener, replacing any earlier one.
		actionButton.setOnClickListener(new ActionButtonClickListener(this));
	}

	public final void setDotsVisible(boolean hideDots) {
		dotsLayout.setVisibility(hideDots ? View.GONE : View.VISIBLE);
	}

	public final void setMaskVisible(boolean maskHidden, boolean bottomHidden) {
		maskView.setVisibility(maskHidden ? View.INVISIBLE : View.VISIBLE);
		bottomView.setVisibility(bottomHidden ? View.INVISIBLE : View.VISIBLE);
		// The mask's clickable flag is set equal to maskHidden.
		maskView.setClickable(maskHidden);
	}

	public final void hideActionButton() {
		actionButton.setVisibility(View.INVISIBLE);
	}

	public final void notifyPageChanged(int position) {
		// Throws if no listener has been set.
		listener.onPageChanged(position);
	}

	public final void showHintText() {
		hintText.setVisibility(View.VISIBLE);
	}

	public final void hideHintText() {
		hintText.setVisibility(View.INVISIBLE);
	}

	public final void updateContainerWidth() {
		// Minimum width is one page plus three left margins plus one page and spacing per child;
		// three children at scale 1.5 give 459 + 390 + 3 * 491 = 2322.
		int w = pageWidth + pageLeftMargin * 3;
		for (int i = 0; i < pageContainer.getChildCount(); i++) {
			w += pageSpacing + pageWidth;
		}
		pageContainer.setMinimumWidth(w);
	}

	public final void playFocusAnimation() {
		ScrollAnimator s = scrollAnimator;
		AnimatorSet set = null;

		// 半屏状态下不播放
		if (status != Status.INIT_HALF) {
			touchEnabled = false;
			int lastIndex = pageContainer.getChildCount() - 1;
			ValueAnimator animator = ValueAnimator.ofInt(new int[] { 1, 10000 });
			animator.c(700L);
			animator.a(new FocusProgressListener(s, lastIndex));
			animator.a(new FocusStateListener(s, lastIndex));
			set = new AnimatorSet();
			set.b(ScrollAnimator.createScaleUp(getCurrentCentre()), animator);
			set.b(1000L);
		}
		if (set != null) {
			set.a();
		}
	}

	public final void notifyPageFocused() {
		OnLingFuListener listener = this.listener;
		// The position is read but not passed on; only onAnimationStart is called.
		this.getCurrentPostion();
		listener.onAnimationStart();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top,
			int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// setupView only reruns when the bounds change, so later size changes of children with the
		// same bounds are not picked up.
		if (changed)
			setupView(getContext());
	}
	
	/**
	 * 获取金符适配器。  
	 * @return 返回 PageAdapter
	 */
	public PageAdapter<?> getAdapter()
	{
		return this.adapter;
	}
	
	/**
	 * 设置金符适配器.
	 * @param adapter 金符的适配器。 
	 */
	public void setAdapter(PageAdapter<?> adapter)
	{
		this.adapter = adapter;
	}
	
	/**
	 * 获取当前操作view（显示在中间）
	 * @return 返回 View。
	 */
	public View getCurrentCentre()
	{
		// Returns null when currentPosition is outside the container's children.
		return this.pageContainer.getChildAt(getCurrentPostion());
	}
	
	/**
	 * 获取当前位置。
	 * @return 返回 int。 
	 */
	public int getCurrentPostion(){
		return currentPosition;
	}
	
	public void setOnLingFuListener(OnLingFuListener listener)
	{
		this.listener = listener;
	}
	
	/**
	 * 更新点
	 */
	public final void updateDots() {
		if (dotsLayout != null) {
			// There is one dot more than the page count. When dots are missing, the whole gap is
			// filled. Surplus dots are removed one per call.
			final int length1 = adapter.getPageCount() + 1;
			final int length2 = dotsLayout.getChildCount();
			if (length1 != length2) {
				if (length1 > length2) {
					final int len = length1 - length2;
					for (int i = 0; i < len; i++) {
						final ImageView imageView = new ImageView(getContext());
						imageView
								.setImageResource(R.drawable.fy_introductions_mei);
						LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
								LayoutParams.WRAP_CONTENT,
								LayoutParams.WRAP_CONTENT);
						params.leftMargin = 10;
						dotsLayout.addView(imageView, params);
					}
				} else {
					dotsLayout.removeViewAt(dotsLayout.getChildCount() - 1);
				}
				setCurrentDotPosition(getCurrentPostion());

				// Same geometry as setupView, but here the row width is taken as dotSpacing *
				// (pageCount + 1) rather than the row's measured width.
				float actualPageWidth = (int) (pageWidth * 1.1f); // 放大后符咒的宽度
				float actualPageHeight = (int) (pageHeight * 1.1f);

				float parentWidth = getWidth();
				float actualPageLeftMargin = (int) ((parentWidth - actualPageWidth) / 2);
				float actualPageTop = (int) (pageTop - pageHeight * 0.05f); // 上面多余的五个百分比

				FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

				layoutParams.leftMargin = (int) (actualPageLeftMargin + (actualPageWidth - (dotSpacing * (adapter
						.getPageCount() + 1))) / 2);
				layoutParams.topMargin = (int) (actualPageTop + actualPageHeight - pageLeftMargin / 1.8);
				dotsLayout.setLayoutParams(layoutParams);
			}
		}
	}
	
	/**
	 * 获取特殊符的提示语。
	 * @return 返回 String 类型。
	 */
	public String getTeShuFuTipText()
	{
		return this.tipText.getText().toString();
	}
	public void setTeShuFuTipText(String tipText) {
		this.tipText.setText(tipText);
	}
	
	/**
	 * 设置 特殊符的提示语状态。
	 * @param status true:显示,false:隐藏。
	 */
	public void setTeShuFuTipStatus(boolean status)
	{
		if (status)
		{
			this.tipText.setVisibility(VISIBLE);
		}else
		{
			this.tipText.setVisibility(GONE);
		}
	}

	
	/**
	 * SCROLL allows swipe animations and a tap into preview, PREVIEW makes a tap call
	 * playEnterPreview, and INIT_HALF blocks playFocusAnimation.
	 */
	public enum Status {
		INIT_HALF, INIT_FULL, SCROLL, PREVIEW
	}


	/**
	 * 加载具体显示的View
	 * 
	 */
	public static abstract class PageAdapter<T> {

		/**
		 * 绑定頁面
		 * 
		 * @param position
		 * @param pageView
		 */
		public abstract void bindPage(int position, View pageView,
				View bottomView, int status, boolean isScrolling);

		/**
		 * 創建新加入的頁面
		 */
		public abstract View createCardView();

		public abstract View getPageView(int position);

		public abstract View createBannerView();

		public abstract View createTitleView();

		public abstract View createFooterView();

		/**
		 * 頁面個數 默认为0个
		 * 
		 * @return 返回 int. 
		 */
		public int getPageCount() {
			// With the default of 0, updateDots keeps a single dot and setupView leaves dotSpacing
			// unchanged.
			return 0;
		}

		/**
		 * 默认返回 null
		 */
		public View getEmptyView() {
			return null;
		}
	}

	/**
	 * 符页的缩放与预览动画
	 */
	public final class ScrollAnimator {

		public ScrollAnimator() {
		}

		/**
		 * Animates the string properties "scaleX" and "scaleY" through 1.0, 1.1, 1.1 with a value
		 * of 250. The view ends at the 1.1x size that setupView's enlarged-page geometry assumes.
		 */
		public static AnimatorSet createScaleUp(View view) {
			AnimatorSet animatorSet = new AnimatorSet();
			ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", new float[] { 1.0F, 1.1F, 1.1F }).b(250L);
			ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", new float[] { 1.0F, 1.1F, 1.1F }).b(250L);
			animatorSet.b(250L);
			animatorSet.a(new Animator[] { scaleX, scaleY });
			return animatorSet;
		}

		/**
		 * Mirror of createScaleUp, going from 1.1 back to 1.0.
		 */
		public static AnimatorSet createScaleDown(View view) {
			AnimatorSet animatorSet = new AnimatorSet();
			ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", new float[] { 1.1F, 1.0F, 1.0F }).b(250L);
			ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", new float[] { 1.1F, 1.0F, 1.0F }).b(250L);
			animatorSet.b(250L);
			animatorSet.a(new Animator[] { scaleX, scaleY });
			return animatorSet;
		}

		/**
		 * Shrinks previewPage from near full screen back onto its page rectangle and sets status
		 * to SCROLL; it reverses the animation started by a tap in onTouchEvent. With height 1280,
		 * pageHeight 712 and pageTop 130, offsetY is -154, so translationY runs from 154 to 0.
		 * Dividing by 0.95 makes the start scale a little larger than the view: 720 / 436.05 ≈
		 * 1.65.
		 */
		public final void playEnterPreview() {
			setStatus(Status.SCROLL);
			ViewHelper.a(footer, 0.0F);
			ViewHelper.a(flashImage, 0.0F);
			float offsetY = pageTop - (getHeight() - pageHeight) / 2f;
			float scaleX = getWidth() / (pageWidth * 0.95F);
			float scaleY = getHeight() / (pageHeight * 0.95F);
			ObjectAnimator translateAnimator = ObjectAnimator.ofFloat(previewPage, 
					"translationY", new float[] {-offsetY, 0.0F, 0.0F}).b(250L);
			ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(previewPage,"scaleX", new float[] { scaleX,1.0F,1.0F }).b(250L);
			ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(previewPage,"scaleY", new float[] { scaleY, 1.0F, 1.0F }).b(250L);
			AnimatorSet animatorSet = new AnimatorSet();
			animatorSet.a(new Animator[] { translateAnimator, scaleXAnimator,scaleYAnimator });
			animatorSet.a(new PreviewCloseListener(this));
			animatorSet.a();
		}

		/**
		 * @param animatorListener listener passed on to the flash hide animation
		 * @param index 0 uses the kai background, 1 the jia background
		 * @return
		 */
		public final AnimatorSet playSpellAnimation(Animator.AnimatorListener animatorListener, final int index) {
			lockTouch(LingFuLayout.this);
			if (0 == index)
				spellBadge.setBackgroundResource(R.drawable.fy_lingfu_spell_kai);
			else if (1 == index)
				spellBadge.setBackgroundResource(R.drawable.fy_lingfu_spell_jia);

			OnLingFuListener lingFuListener = LingFuLayout.this.listener;
			ObjectAnimator effectAlpha = ObjectAnimator.ofFloat(effectImage, "alpha", new float[] { 0.0F, 1.0F,1.0F }).b(200L);
			ObjectAnimator effectScaleX = ObjectAnimator.ofFloat(effectImage, "scaleX", new float[] { 1.0F, 4.0F, 3.0F }).b(3000L);
			ObjectAnimator effectScaleY = ObjectAnimator.ofFloat(effectImage, "scaleY", new float[] { 1.0F, 4.0F, 3.0F }).b(3000L);
			ValueAnimator effectHide = ObjectAnimator.ofFloat(effectImage,"alpha", new float[] { 1.0F, 0.0F, 0.0F }).b(3000L);
			effectHide.f = 3000L;
			ObjectAnimator spellGoingHide = ObjectAnimator.ofFloat(spellBadge,"alpha", new float[] { 1.0F, 0.0F, 0.0F }).b(1500L);
			ObjectAnimator spellComingShow  = ObjectAnimator.ofFloat(spellBadge,"alpha", new float[] { 0.0F,1.0F,1.0F }).b(4000L);
			spellComingShow.a(new SpellShowListener(this));
			spellComingShow.f = 1500L;
			ObjectAnimator glowImageShow  = ObjectAnimator.ofFloat(glowImage, "alpha", new float[] { 0.0F, 1.0F,1.0F }).b(3000L);
			ObjectAnimator flashImageShow = ObjectAnimator.ofFloat(flashImage, "alpha", new float[] { 0.0F, 1.0F, 1.0F }).b(1500L);
			ObjectAnimator flashImageHide = ObjectAnimator.ofFloat(flashImage, "alpha", new float[] { 1.0F, 0.0F, 0.0F }).b(1500L);
			flashImageHide.a(new FlashHideListener(this, animatorListener));

			AnimatorSet effectSet = new AnimatorSet();
			effectSet.a(new EffectSetListener(this, index, flashImageHide));
			effectSet.a(new Animator[] { spellGoingHide,effectAlpha, effectScaleX,effectScaleY, effectHide });

			glowImageShow.a(new GlowShowListener(this));
			glowImageShow.f = 3500L;
			flashImageShow.a(new FlashShowListener(this, index, spellComingShow, glowImageShow, effectSet));

			AnimatorSet transformSet = createScaleUp(LingFuLayout.currentCentreOf(LingFuLayout.this));
			transformSet.a(new SpellScaleListener(this, flashImageShow));
			return transformSet;
		}
	}
	
	/**
	 * 金符 監聽器。
	 * 通过 setOnLingFuListener(OnLingFuListener) 设置。
	 */
	public static interface OnLingFuListener {
		
		/**
		 * @param position 当前的位置。
		 */
		public void onPageChanged(int position);
		
		public void onAnimationStart();

		public void onAnimationEnd();

		public void onScrollStart();

		public void onScrollEnd();

		public void onTipShow();

		public void onTipHide();

		public void onBannerClick();

		public void onPreviewClick();
		
		public void onDotsToggled(boolean showing);
	
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean flag = true;
		if (!touchEnabled) {
			flag = false;
		} else {
			int action = ev.getAction() & 0xFF;
			if (action != 3 && action != 1) {
				if (action != 0) {
					// While already dragging, the debug flag makes this return true at once;
					// without it, the checks go on.
					if (isDragging && AppConfig.debug) {
						return flag;
					}
					// Once isScrolling is set, every later event of the gesture goes to the
					// children.
					if (isScrolling) {
						return false;
					}
				}
				switch (action) {
				case 2: {
					if (activePointerId == -1) {
						break;
					}
					int pointerIndex = MotionEventCompat.a(ev, activePointerId);
					float pointerX = MotionEventCompat.c(ev, pointerIndex);
					// Horizontal travel is measured from touchX, the last reference point, but
					// vertical travel is measured from downY.
					float xMovement = pointerX - touchX;
					float xOffset = Math.abs(xMovement);
					float pointerY = MotionEventCompat.d(ev, pointerIndex);
					float yMovement = pointerY - touchY;
					float yOffset = Math.abs(pointerY - downY);
					if (AppConfig.debug) {
						StringBuilder stringbuilder = new StringBuilder();
						stringbuilder.append("Moved x to ");
						stringbuilder.append(pointerX);
						stringbuilder.append(",");
						stringbuilder.append(pointerY);
						stringbuilder.append(" diff=");
						stringbuilder.append(xOffset);
						stringbuilder.append(",");
						stringbuilder.append(yOffset);
					}
					// 小幅度的横向移动不拦截
					if (xMovement != 0.0F && !(xMovement > 6.0F) && !(xMovement < -6.0F)) {
						touchX = pointerX;
						touchY = pointerY;
						isScrolling = true;
						return false;
					}
					// A vertical claim needs yOffset past touchSlop and more than twice xOffset.
					// With slop 16, yOffset 40 and xOffset 15 give 20 > 15, so it is a drag. The
					// snapped touchY is at once replaced by pointerY below.
					if (yOffset > touchSlop && 0.5F * yOffset > xOffset) {
						isDragging = true;
						requestNoIntercept();
						touchX = pointerX;
						touchY = yMovement > 0.0F ? downY + touchSlop : downY - touchSlop;
					} else if (xOffset > touchSlop) {
						isScrolling = true;
					}
					if (isDragging) {
						touchY = pointerY;
					}
				}
				break;
				// 按下事件：记录位置
				case 0:
					touchX = downX = ev.getX();
					touchY = downY = ev.getY();
					activePointerId = MotionEventCompat.b(ev, 0);
					isScrolling = false;
					break;
				default:
					break;
				}

				// Every event that reaches here, including the down, is fed to the tracker. The
				// result is true only once a drag has been claimed.
				if (velocityTracker == null) {
					velocityTracker = VelocityTracker.obtain();
				}
				velocityTracker.addMovement(ev);
				flag = isDragging;
			} else {
				isDragging = false;
				isScrolling = false;
				activePointerId = -1;
				if (velocityTracker != null) {
					velocityTracker.recycle();
					velocityTracker = null;
				}
				flag = false;
			}
		}
		return flag;
	}

	@Override
	@TargetApi(Build.VERSION_CODES.DONUT)
	public boolean onTouchEvent(MotionEvent event) {
		boolean flag = true;
		if (!touchEnabled) {
			// While touch is locked, events get the plain FrameLayout handling.
			flag = super.onTouchEvent(event);
		}
		// 屏幕边缘的按下事件不处理
		else if (event.getAction() == 0
				&& event.getEdgeFlags() != 0) {
			// Returning false for a down on a screen edge means this view gets no further events
			// of that gesture.
			flag = false;
		} else {
			if (velocityTracker == null) {
				velocityTracker = VelocityTracker.obtain();
			}
			velocityTracker.addMovement(event);

			switch (event.getAction() & 0xFF) {
			case 0:
				touchX = downX = event.getX();
				touchY = downY = event.getY();
				activePointerId = MotionEventCompat.b(event, 0);
				if (status != Status.PREVIEW) {
					touchDownTime = System.currentTimeMillis();
				}
				break;
			// The pointer that just went down becomes the active one, and its position becomes the
			// new reference.
			case 5: { // 另一根手指按下
				int j = MotionEventCompat.b(event);
				float f2 = MotionEventCompat.c(event, j);
				float f3 = MotionEventCompat.d(event, j);
				touchX = f2;
				touchY = f3;
				activePointerId = MotionEventCompat.b(event, j);
				break;
			}

			case 1:
				// A release without a drag is handled as a tap and always breaks here, so the
				// swipe code below only runs after a drag.
				if (!isDragging) {
					// 未拖动时按单击处理
					if (!isDetailShown
							&& (System.currentTimeMillis() - touchDownTime > 500 || status != Status.PREVIEW && !isTapPending)) {
						final int pageStartX = pageLeftMargin;
						final int pageEndX = pageLeftMargin + pageWidth;
						final int pageStartY = pageTop;
						final int pageEndY = pageTop + pageHeight;
						final int pointX = (int) event.getX();
						final int pointY = (int) event.getY();
						StringBuilder stringbuilder = new StringBuilder();
						stringbuilder.append("singletap x=");
						stringbuilder.append(pointX);
						stringbuilder.append(", y=");
						stringbuilder.append(pointY);
						// The hit test is strictly inside the base page rectangle, and a tap on
						// the last position does nothing.
						if (pointX < pageEndX && pointX > pageStartX
								&& pointY > pageStartY && pointY < pageEndY
								&& getCurrentPostion() != pageContainer.getChildCount() - 1) {
							if (status == Status.SCROLL) { // 滑动状态下进入预览
								final ScrollAnimator animator = scrollAnimator;
								isPreview = true;
								// The current page is bound to previewPage both before and after
								// the switch to PREVIEW. The preview then grows from the page
								// rectangle to fill the view, using the offset and scales worked
								// out in playEnterPreview.
								adapter.bindPage(getCurrentPostion(),
								previewPage, bottomView, 0, true);
								setStatus(Status.PREVIEW);
								ViewHelper.a(previewPage, 1.0F);
								ViewHelper.a(getCurrentCentre(), 0.0F);
								adapter.bindPage(getCurrentPostion(),
								previewPage, bottomView,0, true);

								float offsetY = pageTop - (getHeight() - pageHeight) / 2f;
								float scaleX = getWidth()
								/ (pageWidth * 0.95F);
								float scaleY = getHeight()
								/ (pageHeight * 0.95F);
								ObjectAnimator translateAnimator = ObjectAnimator.ofFloat(previewPage,"translationY", new float[] { 0.0F, -offsetY, -offsetY }).b(250L);
								ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(previewPage,"scaleX", new float[] { 1.0F, scaleX, scaleX }).b(250L);
								ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(previewPage,"scaleY", new float[] { 1.0F, scaleY, scaleY }).b(250L);
									AnimatorSet animatorSet = new AnimatorSet();
									animatorSet.a(new Animator[] { translateAnimator, scaleXAnimator, scaleYAnimator });
									animatorSet.a(new PreviewOpenListener(animator));
									animatorSet.a();
							} else if (status == Status.PREVIEW) {
								scrollAnimator.playEnterPreview();
							}
						}
						// Set whether or not the tap hit a page; the Handler posts to the current
						// thread's looper.
						isTapPending = true;
						new Handler().postDelayed(new TapResetRunnable(this), 350L);
					}
					break;
				}
				VelocityTracker tracker = velocityTracker;
				// Velocity is in pixels per second, capped at maxFlingVelocity.
				tracker.computeCurrentVelocity(1000,
						maxFlingVelocity);
				VelocityTrackerCompat.b(tracker, activePointerId);

				activePointerId = -1;
				resetTouch();
				getContext();
				// touchX is not updated on moves while dragging, so xMovement is the whole
				// horizontal travel since the down or the last pointer change. Positive means the
				// finger moved right.
				float xMovement = event.getX() - touchX;
				event.getY();

				// Only SCROLL status animates a swipe. Touch stays locked until the set's
				// listeners finish.
				if (status == Status.SCROLL) {
					touchEnabled = false;
					final ScrollAnimator animator = scrollAnimator;
					final View currentCentre = getCurrentCentre();
					final int deltaX = (int) xMovement;
					AnimatorSet set;
					if (status == Status.INIT_HALF) {
						set = null;
					} else {
						int max = pageContainer.getChildCount() - 1;
						int pos = getCurrentPostion();
						new StringBuilder("[scroll to next] current= ").append(pos)
								.append(", last= ").append(max);
						set = new AnimatorSet();
						final List<Animator> list = new ArrayList<Animator>();
						// add scale up for current
						if (pos != max) {
							final AnimatorSet upSet = ScrollAnimator.createScaleUp(currentCentre);
							list.add(upSet);
						}

						// add move animation
						boolean invalid = (pos == 0 && deltaX > 0)
								|| (pos == max && deltaX < 0);
						if (!invalid) {
							ValueAnimator anim = ValueAnimator.ofInt(new int[] { 1, 10000 });
							anim.c(700L);
							anim.a(new SwipeProgressListener(animator, deltaX));
							anim.a(new SwipeStateListener(animator, deltaX));
							list.add(anim);
						}

						// Any position more than one before the end changes the selection. At max
						// - 1 and at max it changes only when deltaX > 0. With four children (max
						// 3), pos 2 and deltaX -50 keeps the selection.
						final boolean selectChanged = !(pos + 1 >= max
								&& (pos != max || deltaX <= 0)
								&& (pos + 1 != max || deltaX <= 0));

						final boolean reachBound = pos == 0 && deltaX > 0
								|| pos == max && deltaX < 0;

						// add scale down for next
						if (selectChanged) {
							// The neighbour in the swipe's direction is scaled down, pos - 1 for a
							// rightward swipe and pos + 1 otherwise; at a bound the current page
							// itself is used. For example, pos 1 with deltaX -80 gives 2.
							int nextIndex = reachBound ? pos : pos + (deltaX > 0 ? -1 : 1);
							View nextView = pageContainer.getChildAt(nextIndex);
							final AnimatorSet downSet = ScrollAnimator.createScaleDown(nextView);
							list.add(downSet);
						}
						set.a(list);
						set.a(new SwipeSetListener(animator, deltaX, selectChanged, max));
					}
					// The set is always built by this point, so the break is taken.
					if (set != null) {
						set.a();
						break;
					}
					touchEnabled = true;
				}
				break;
			case 2: {
				// Before a drag, a horizontal claim needs travel past touchSlop that is larger
				// than the vertical travel, both measured from the reference point.
				if (!isDragging) {
					final int index = MotionEventCompat.a(event, activePointerId);
					final float x = MotionEventCompat.c(event, index);
					final float difX = Math.abs(x - touchX);
					final float y = MotionEventCompat.d(event, index);
					final float difY = Math.abs(y - touchY);
					if (AppConfig.debug) {
						StringBuilder moveLog = new StringBuilder();
						moveLog.append("Moved x to ");
						moveLog.append(x);
						moveLog.append(",");
						moveLog.append(y);
						moveLog.append(" diff=");
						moveLog.append(difX);
						moveLog.append(",");
						moveLog.append(difY);
						moveLog.append(",");
						moveLog.append("touchSlop:");
						moveLog.append(touchSlop);
					}
					if ((difX > touchSlop) && (difX > difY)) {
						isDragging = true;
						requestNoIntercept();
						touchY = y - downY > 0.0F ? downY + touchSlop : downY - touchSlop;
						ViewParent parent = getParent();
						if (parent != null) {
							parent.requestDisallowInterceptTouchEvent(true);
						}
					}
				}
				// While dragging only touchY follows the finger, which keeps touchX at the
				// reference point for the release.
				if (isDragging) {
					touchY = MotionEventCompat.d(event, MotionEventCompat.a(event, activePointerId));
				}
				break;
			}

			case 6: { // 其中一根手指抬起
				final int index = MotionEventCompat.b(event);
				final int id = MotionEventCompat.b(event, index);
				// When the active pointer lifts, the other pointer takes over: index 1 if index 0
				// lifted, else index 0. The tracker is cleared so velocity does not mix the two
				// pointers.
				if (id == activePointerId) {
					final boolean reassignPointer = index == 0;
					final int newIndex = reassignPointer ? 1 : 0;
					touchY = MotionEventCompat.d(event, newIndex);
					activePointerId = MotionEventCompat.b(event, newIndex);
					if (velocityTracker != null) {
						velocityTracker.clear();
					}
				}
				// The reference point jumps to the active pointer's position, so the next move is
				// measured from there.
				int newIndex1 = MotionEventCompat.a(event, activePointerId);
				touchX = MotionEventCompat.c(event, newIndex1);
				touchY = MotionEventCompat.d(event, newIndex1);
				break;
			}

			case 3: // 事件被取消
				// A cancelled gesture is only reset if a drag was claimed.
				if (isDragging) {
					activePointerId = -1;
					resetTouch();
				}
				break;
			default:
				break;
			}
		}
		// True for every event handled here, so the rest of the gesture keeps coming to this view.
		return flag;
	}
}
