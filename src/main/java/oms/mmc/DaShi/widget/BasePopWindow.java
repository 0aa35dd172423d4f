/*
 * Extends PopupWindow with a shortcut for the usual window setup and a way to set content from a
 * layout id. Every constructor passes straight through to PopupWindow. initWindow applies the
 * standard flags, and setAnimaStyle forwards to setAnimationStyle. The setContentView overloads
 * skip the change when given -1 or null, leaving the current content in place.
 */
package oms.mmc.DaShi.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * <p>PopWindow基类</p>
 *
 */
public class BasePopWindow extends PopupWindow {

    public BasePopWindow() {
        super();
    }

    public BasePopWindow(Context context) {
        super(context);
    }

    public BasePopWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override public View getContentView() {
        return super.getContentView();
    }

    public BasePopWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BasePopWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public BasePopWindow(View contentView) {
        super(contentView);
    }

    public BasePopWindow(int width, int height) {
        super(width, height);
    }

    public BasePopWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public BasePopWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    /***
     *
     * @descb 初始化 PopWindow
     *          ①可触摸
     *          ②点击PopWindow外部可取消
     *          ③背景为透明色
     *          ④宽度填满,高度自适应
     */
    public void initWindow() {
        setTouchable(true);
        setOutsideTouchable(true);
        // An empty ColorDrawable is transparent. Giving the window any background is what lets
        // outside touches dismiss it on older platform versions.
        setBackgroundDrawable(new ColorDrawable());
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Being focusable lets the window take key input, such as back to dismiss it, and text
        // input for fields in its content.
        setFocusable(true);
    }

    /**
     * 设置动画样式
     * @param styleId
     */
    public void setAnimaStyle(int styleId){
        // Takes a style resource id and forwards it to setAnimationStyle; the animations apply on
        // the next show.
        setAnimationStyle(styleId);
    }

    /***
     *
     * @descb 设置PopWindow的Layout
     *
     * @param  context
     * @param layoutId Layout的Id
     *
     */

    public void setContentView(Context context, int layoutId) {
        // -1 means "no layout": nothing is inflated and the old content view stays.
        if (layoutId != -1) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflated with a null root, so the layout's root element gets no layout parameters
            // from its XML; the window's own width and height set its size.
            View view = inflater.inflate(layoutId, null);
            setContentView(view);
        }
    }

    @Override
    public void setContentView(View contentView) {
        // A null view is ignored instead of clearing the existing content.
        if (contentView != null) {
            super.setContentView(contentView);
        }
    }

}
