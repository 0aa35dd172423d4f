/*
 * Sizes an ImageView so that its width follows the measure spec and its height keeps the
 * drawable's aspect ratio. With no drawable it falls back to ImageView's usual measuring.
 */
package com.velviria.belnetor.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 按宽度等比缩放高度的 ImageView
 */

@SuppressLint("AppCompatCustomView")
public class ResizableImageView extends ImageView{
    public ResizableImageView(Context context) {
        super(context);
    }

    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        Drawable d = getDrawable();

        if (d != null) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Height is the width scaled by the drawable's height to width ratio and rounded up.
            // For example, width 300 with a 400x200 drawable gives 150.
            int height = (int) Math.ceil((float) width * (float) d.getIntrinsicHeight() / d.getIntrinsicWidth());
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }
}
