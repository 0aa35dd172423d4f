/*
 * Scales and shifts each ViewPager page by how far its center sits from the pager's center,
 * measured from layout rather than the scrollProgress argument.
 */
package cytera;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 利用ViewPager的setPageTransformer方法实现滑动页面缩放效果，需要Android API11以上
 * 
 */
public class ScalePageTransformer implements ViewPager.PageTransformer {

	/**
	 * 定义页面位移值
	 */
	public int translationScale;

	/**
	 * 定义缩放的扩散度
	 */
	public float scaleSpread;

	public ViewPager pager;

	/**
	 * @param translationScale
	 *            定义页面位移值
	 * @param scaleSpread
	 *            定义缩放的扩散度
	 */
	public ScalePageTransformer(int translationScale, float scaleSpread) {
		this.translationScale = translationScale;
		this.scaleSpread = scaleSpread;
	}

	@Override
	public void transformPage(View page, float scrollProgress) {
		if (pager == null) {
			pager = (ViewPager) page.getParent();
		}
		// With pager width 1000, a page centered 500px right and scaleSpread 0.5, this is 0.25,
		// giving scale 0.75 and translationX of -0.25 times translationScale.
		float scalePostion = ((page.getLeft() - pager.getScrollX() + page.getMeasuredWidth() / 2) - pager.getMeasuredWidth() / 2) * scaleSpread / pager.getMeasuredWidth();
		float scale = 1 - Math.abs(scalePostion);
		// Once scale would reach zero or below, the page keeps its last transform.
		if (scale > 0) {
			page.setScaleX(scale);
			page.setScaleY(scale);
			page.setTranslationX(-translationScale * scalePostion);
		}
	}

}
