/*
 * A horizontal scroll view that puts a main view and a menu view side by side in an inflated
 * container. Scrolling to the right shows the menu. On the first pre-draw, the listener lets the
 * caller size the container, main view and menu using the scroll view's dimensions, then the view
 * resets to scroll 0. Touch handling only lets dragging move the view while the menu is at least
 * partly open. When the finger lifts halfway open, the menu snaps open or shut depending on the
 * direction of the last move. showMenu, dismissMenu and toggleMenu drive the same scroll position
 * in code.
 */
package oms.mmc.fortunetelling.independent.elrevan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;

import oms.mmc.dramevex.plug.R;

import com.velviria.core.log.Logger;

/**
 * 通过HorizontalScrollView 实现滑动显示菜单View
 *
 */
public class SlideMenuHorizontalScrollView extends HorizontalScrollView {
    public ViewGroup menuContainer;


    public View menuView;
    public View mainView;

    //触摸点的坐标
    public float prevRawX = 0;
    public float lastRawX = 0;
    public float lastRawY = 0;

    public OnSlideMenuPreDrawListener slideMenuPreDrawListener;

    public SlideMenuHorizontalScrollView(Context context) {
        super(context);
        init(context);
    }

    public SlideMenuHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void init(Context context) {
        inflate(context, R.layout.elrevan_plug_menu_container_layout, this);
        setHorizontalFadingEdgeEnabled(false);
        setVerticalFadingEdgeEnabled(false);

        menuContainer = findViewById(R.id.menu_container);

        mainView = findViewById(R.id.menu_container_main);
        menuView = findViewById(R.id.menu_container_menu);

        getViewTreeObserver()
                .addOnPreDrawListener(preDrawListener);
    }

    public ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            // The listener removes itself, so the size callback runs only once per instance.
            getViewTreeObserver().removeOnPreDrawListener(this);

            if (slideMenuPreDrawListener != null) {
                slideMenuPreDrawListener.onSlideMenuPreDraw(menuContainer, mainView, menuView, getWidth(), getHeight());
            }
            scrollTo(0, 0);
            // Returning false cancels this draw pass, so the views are not drawn before the caller
            // has resized them and the scroll has reset.
            return false;
        }
    };

    /** 取消显示菜单 **/
    public void dismissMenu() {
        smoothScrollTo(0, 0);
    }

    /** 是否正在显示菜单  **/
    public boolean isShowingMenu() {
        // Any scroll away from 0, including a partial drag, counts as showing.
        return getScrollX() != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (Exception e) {
            // Errors from the base class are logged and treated as "do not intercept".
            Logger.w(e.getMessage(), e);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // 向右滑动为正方向，向左滑动为负方向
            prevRawX = lastRawX;
            lastRawX = ev.getRawX();
            lastRawY = ev.getRawY();

            // While the menu is closed, moves are recorded but not passed to super, so a drag
            // cannot start opening it. Only code calls such as showMenu can open it.
            if (isShowingMenu()) {
                try {
                    return super.onTouchEvent(ev);
                } catch (Exception e) {
                    Logger.w(e.getMessage(), e);
                    return false;
                }
            }
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            int currentScrollX = getScrollX();
            // This is the distance from the second-to-last move to the lift point. For example,
            // prevRawX 200 and an up event at 230 give +30, which is a rightward motion, so the
            // menu closes.
            int xOffset = (int) (ev.getRawX() - prevRawX);
            // It only snaps when the menu is partly open. Fully closed or fully open positions
            // stay as they are.
            if (currentScrollX != 0 && currentScrollX < menuView.getWidth()) {
                if (xOffset > 0) {
                    smoothScrollTo(0, 0);
                } else {
                    smoothScrollTo(menuView.getWidth(), 0);
                }
            }
            prevRawX = 0;
        }
        // It always consumes the event, including ACTION_DOWN, so the view keeps getting the
        // events that follow.
        return true;
    }

    /** 设置菜单预绘制监听 **/
    public void setOnSlideMenuPreDrawListener(OnSlideMenuPreDrawListener slideMenuPreDrawListener) {
        this.slideMenuPreDrawListener = slideMenuPreDrawListener;
    }

    /** 显示菜单 **/
    public void showMenu() {
        // It scrolls by the menu's width from the current position, so from 0 it lands exactly
        // fully open.
        smoothScrollBy(menuView.getWidth(), 0);
    }

    /** 切换菜单显示 **/
    public void toggleMenu() {
        if (isShowingMenu()) {
            dismissMenu();
        } else {
            showMenu();
        }
    }

    /**
     * The callback gets the scroll view's own width and height so the receiver can size the main
     * view and menu, for example making the main view fill the screen.
     */
    public interface OnSlideMenuPreDrawListener {
        /**
         * 菜单预绘制
         *
         * @param container
         * @param mainView
         * @param menuView
         * @param width     Scroll view的宽高. 注：不是menu容器的宽高
         * @param height
         */
        void onSlideMenuPreDraw(ViewGroup container, View mainView, View menuView, int width, int height);
    }
}
