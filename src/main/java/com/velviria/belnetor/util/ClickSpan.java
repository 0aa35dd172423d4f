package com.velviria.belnetor.util;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A tappable span that tells its listener, drawn in the almanac's red without an underline.
 */
public class ClickSpan extends ClickableSpan {

    public interface OnSpanClickListener {
        void onClick(View view, ClickSpan span);
    }

    public OnSpanClickListener listener;

    public ClickSpan(OnSpanClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        if (listener != null) {
            listener.onClick(widget, this);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(0xFFB82B33);
        ds.setUnderlineText(false);
    }
}
