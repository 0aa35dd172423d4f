/*
 * The viewflow package's ViewFlow (the MMC SDK's copy of the android-viewflow library), missing
 * from the tree beside its FlowIndicator and TitleProvider; written from its callers (GuideFragment). A horizontal pager over an Adapter: the page views within
 * the side buffer of the current page are kept as children side by side, a horizontal drag or
 * fling snaps to the next or previous page, and the FlowIndicator and ViewSwitchListener are told
 * of scrolls and page switches. Only the members the callers use, plus AdapterView's own.
 */
package oms.mmc.widget.viewflow;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Scroller;

public class ViewFlow extends AdapterView<Adapter> {

    /** Told when a page becomes the current one. */
    public interface ViewSwitchListener {
        void onSwitched(View view, int position);
    }

    private static final int SNAP_VELOCITY = 1000;
    private static final int INVALID_SCREEN = -1;

    private final Scroller scroller;
    private VelocityTracker velocityTracker;
    private final int touchSlop;
    private final int maximumVelocity;
    private float lastMotionX;
    private boolean dragging;

    private Adapter adapter;
    private int sideBuffer = 2;
    private int currentIndex;
    private int firstLoaded;
    private int nextScreen = INVALID_SCREEN;
    private FlowIndicator indicator;
    private ViewSwitchListener switchListener;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            setSelection(Math.min(currentIndex, Math.max(0, getViewsCount() - 1)));
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public ViewFlow(Context context) {
        this(context, null);
    }

    public ViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        maximumVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    /** How many pages on each side of the current one are kept built. */
    public void setSideBuffer(int buffer) {
        sideBuffer = Math.max(0, buffer);
        if (adapter != null) {
            loadViews();
        }
    }

    public void setFlowIndicator(FlowIndicator flowIndicator) {
        indicator = flowIndicator;
        if (indicator != null) {
            indicator.setViewFlow(this);
        }
    }

    public void setOnViewSwitchListener(ViewSwitchListener listener) {
        switchListener = listener;
    }

    /** The number of pages (the adapter's count). */
    public int getViewsCount() {
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    public Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(Adapter newAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        currentIndex = 0;
        setSelection(0);
    }

    @Override
    public View getSelectedView() {
        int child = currentIndex - firstLoaded;
        return child >= 0 && child < getChildCount() ? getChildAt(child) : null;
    }

    @Override
    public int getSelectedItemPosition() {
        return currentIndex;
    }

    /** Shows the given page at once (no scroll animation) and reports the switch. */
    @Override
    public void setSelection(int position) {
        nextScreen = INVALID_SCREEN;
        scroller.forceFinished(true);
        int count = getViewsCount();
        currentIndex = count == 0 ? 0 : Math.max(0, Math.min(position, count - 1));
        loadViews();
        scrollTo(currentIndex * getWidth(), 0);
        postSwitched();
    }

    private void loadViews() {
        removeAllViewsInLayout();
        int count = getViewsCount();
        if (count == 0) {
            firstLoaded = 0;
            requestLayout();
            return;
        }
        firstLoaded = Math.max(0, currentIndex - sideBuffer);
        int last = Math.min(count - 1, currentIndex + sideBuffer);
        for (int i = firstLoaded; i <= last; i++) {
            View child = adapter.getView(i, null, this);
            LayoutParams params = child.getLayoutParams();
            if (params == null) {
                params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            }
            addViewInLayout(child, -1, params, true);
        }
        requestLayout();
        invalidate();
    }

    private void postSwitched() {
        View view = getSelectedView();
        if (indicator != null) {
            indicator.onSwitched(view, currentIndex);
        }
        if (switchListener != null) {
            switchListener.onSwitched(view, currentIndex);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(childWidthSpec, heightMeasureSpec);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : maxHeight;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = (firstLoaded + i) * width;
            child.layout(left, 0, left + width, child.getMeasuredHeight());
        }
        if (changed && scroller.isFinished()) {
            scrollTo(currentIndex * width, 0);
        }
    }

    @Override
    protected void onScrollChanged(int h, int v, int oldh, int oldv) {
        super.onScrollChanged(h, v, oldh, oldv);
        if (indicator != null) {
            indicator.onScrolled(h, v, oldh, oldv);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_MOVE
                && Math.abs(ev.getX() - lastMotionX) > touchSlop) {
            dragging = true;
            return true;
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            lastMotionX = ev.getX();
            dragging = !scroller.isFinished();
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getViewsCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        float x = ev.getX();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                lastMotionX = x;
                break;
            case MotionEvent.ACTION_MOVE:
                int deltaX = (int) (lastMotionX - x);
                if (!dragging && Math.abs(deltaX) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    lastMotionX = x;
                    int maxScroll = (getViewsCount() - 1) * getWidth();
                    int target = Math.max(0, Math.min(maxScroll, getScrollX() + deltaX));
                    scrollTo(target, 0);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000, maximumVelocity);
                int velocityX = (int) velocityTracker.getXVelocity();
                if (velocityX > SNAP_VELOCITY && currentIndex > 0) {
                    snapToScreen(currentIndex - 1);
                } else if (velocityX < -SNAP_VELOCITY && currentIndex < getViewsCount() - 1) {
                    snapToScreen(currentIndex + 1);
                } else {
                    snapToDestination();
                }
                velocityTracker.recycle();
                velocityTracker = null;
                dragging = false;
                break;
            default:
                break;
        }
        return true;
    }

    private void snapToDestination() {
        int width = getWidth();
        snapToScreen(width == 0 ? currentIndex : (getScrollX() + width / 2) / width);
    }

    /** Scrolls to the given page; the switch is reported when the scroll ends. */
    public void snapToScreen(int whichScreen) {
        int count = getViewsCount();
        if (count == 0) {
            return;
        }
        nextScreen = Math.max(0, Math.min(whichScreen, count - 1));
        int delta = nextScreen * getWidth() - getScrollX();
        scroller.startScroll(getScrollX(), 0, delta, 0, Math.abs(delta) * 2);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        } else if (nextScreen != INVALID_SCREEN) {
            int screen = nextScreen;
            nextScreen = INVALID_SCREEN;
            if (screen != currentIndex) {
                currentIndex = screen;
                loadViews();
                scrollTo(currentIndex * getWidth(), 0);
                postSwitched();
            }
        }
    }
}
