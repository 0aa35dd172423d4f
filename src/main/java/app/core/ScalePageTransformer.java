/*
 * Scales, fades and shifts each ViewPager page by how far its centre lies from the pager's visible
 * centre. That distance comes from the layout positions, not from the position argument. The shift
 * uses offset, which is 180dp converted to pixels.
 */
package app.core;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScalePageTransformer implements ViewPager.PageTransformer {

    public int offset;

    public ViewPager pager;

    public ScalePageTransformer(Context context) {
        super();
        offset = dpToPx(context, 180);
    }

    public final int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    @Override
    public void transformPage(View page, float position) {
        if (pager == null) {
            pager = (ViewPager) page.getParent();
        }
        // Example: pager width 1000, page centre 500px right of centre gives rate 0.19 and alpha
        // 0.44, so the page is scaled to 0.81, given alpha 0.56 and moved by -0.19 times offset;
        // pages whose scale would reach zero or less keep their previous values.
        float left = page.getLeft() - pager.getScrollX() + page.getMeasuredWidth() / 2 - pager.getMeasuredWidth() / 2;
        float rate = 0.38f * left / pager.getMeasuredWidth();
        float alpha = 0.88f * left / pager.getMeasuredWidth();
        if ((1 - Math.abs(rate)) > 0) {
            page.setScaleX(1 - Math.abs(rate));
            page.setScaleY(1 - Math.abs(rate));
            page.setAlpha(1 - Math.abs(alpha));
            page.setTranslationX(-offset * rate);
        }
    }

}
