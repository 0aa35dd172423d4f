/*
 * ViewPager transformer that shrinks each page, fades it and pulls it toward the middle, in
 * proportion to how far its center is from the pager's center.
 */
package app.lamp3;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class DepthPageTransformer implements ViewPager.PageTransformer {


	public int offsetPx;
	public ViewPager pager;

	public DepthPageTransformer(Context context){
		this.offsetPx = dpToPx(context, 180);
	}

	private int dpToPx(final Context context, final float dp) {
	    final float scale = context.getResources().getDisplayMetrics().density;
	    return (int) (dp * scale + 0.5f);
	}

	@Override
	public void transformPage(View view, float position) {
		// The pager is taken from the first transformed page's parent and cached for later calls.
		if (pager == null) {
			pager = (ViewPager) view.getParent();
		}
		// x is the page center's offset from the visible center of the pager, so x is 0 for the
		// centered page.
		float x =view.getLeft() - pager.getScrollX() + view.getMeasuredWidth()/2 - pager.getMeasuredWidth()/2;
		float ratio = 0.38f*x/pager.getMeasuredWidth();
		float alphaRatio = 0.88f*x/pager.getMeasuredWidth();

		// For a page one full pager width away, ratio is 0.38, which gives scale 0.62, alpha 0.12
		// and a shift of -0.38 × offsetPx toward the center.
		float sscale = 1 - Math.abs(ratio);
		float aalpha = 1-Math.abs(alphaRatio);

		// Pages more than about 2.6 pager widths away would get a non-positive scale, so they are
		// left untouched.
		if (sscale > 0) {
			view.setScaleX(sscale);
			view.setScaleY(sscale);
			view.setAlpha(aalpha);
			view.setTranslationX(-offsetPx * ratio);
		}
	}
}
