/*
 * A PopupWindow subclass that adds a preset setup and content helpers that ignore missing input.
 * Callers construct it, call initWindow for a full-width, wrap-height, focusable popup that
 * dismisses on outside touch, and then supply content by layout id or view. Because initWindow
 * resets the animation style to 0, setAnimaStyle has to come after it for a custom animation to
 * last.
 */
package com.velviria.callerel.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class BasePopWindow extends PopupWindow {
    public BasePopWindow(Context context) {
        super(context);
    }

    @Override
    public View getContentView() {
        return super.getContentView();
    }
    public void initWindow(){
        setTouchable(true);
        setOutsideTouchable(true);
        // Outside-touch dismissal depends on a background being set on older Android versions, so
        // an empty ColorDrawable is given.
        setBackgroundDrawable(new ColorDrawable());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(0);
        setFocusable(true);
    }
    public void setAnimaStyle(int animStyle){
        setAnimationStyle(animStyle);
    }
    public void setContentView(Context context,int layout){
        // A layout id of -1 skips inflation and leaves any current content in place. Inflating
        // with a null root drops the layout params of the layout's root view.
        if(layout!=-1)
            setContentView(LayoutInflater.from(context).inflate(layout,null));
    }
    public BasePopWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public void setContentView(View contentView) {
        // A null view is ignored, so the earlier content view stays.
        if(contentView!=null)
        super.setContentView(contentView);
    }

    public BasePopWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BasePopWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public BasePopWindow() {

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
}
