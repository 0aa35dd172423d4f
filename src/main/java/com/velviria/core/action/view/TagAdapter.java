package com.velviria.core.action.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Items of a TagFlowLayout. By default each item is shown as a text tag drawn with the given
 * background (a drawable, or else a rounded shape in the given colour), text colour and text size
 * in sp; subclasses override getView to build their own tag view.
 */
public class TagAdapter<T> {

    interface OnDataChangedListener {
        void onChanged();
    }

    private final List<T> datas;
    private final Integer backgroundRes;
    private final Integer backgroundColor;
    private final Integer textColor;
    private final Integer textSizeSp;
    private OnDataChangedListener onDataChangedListener;

    public TagAdapter(List<T> datas) {
        this(datas, null, null, null, null);
    }

    public TagAdapter(List<T> datas, Integer backgroundRes, Integer backgroundColor, Integer textColor, Integer textSizeSp) {
        this.datas = datas == null ? new ArrayList<T>() : datas;
        this.backgroundRes = backgroundRes;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.textSizeSp = textSizeSp;
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        this.onDataChangedListener = listener;
    }

    public int getCount() {
        return datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public void notifyDataChanged() {
        if (onDataChangedListener != null) {
            onDataChangedListener.onChanged();
        }
    }

    public View getView(FlowLayout parent, int position, T t) {
        Context context = parent.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setText(t == null ? "" : String.valueOf(t));
        int padH = (int) (8 * density);
        int padV = (int) (3 * density);
        textView.setPadding(padH, padV, padH, padV);
        if (textColor != null) {
            textView.setTextColor(textColor);
        }
        if (textSizeSp != null) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        }
        if (backgroundRes != null) {
            textView.setBackgroundResource(backgroundRes);
            if (backgroundColor != null && textView.getBackground() != null) {
                textView.getBackground().mutate().setTint(backgroundColor);
            }
        } else if (backgroundColor != null) {
            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(4 * density);
            shape.setColor(backgroundColor);
            textView.setBackground(shape);
        }
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = (int) (4 * density);
        lp.setMargins(0, 0, margin, margin);
        textView.setLayoutParams(lp);
        return textView;
    }
}
