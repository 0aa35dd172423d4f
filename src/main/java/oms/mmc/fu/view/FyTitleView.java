/*
 * Inflates a title bar with a back image, a title text and a menu image, and sizes the images from
 * a screen-derived scale factor. The factor is computed in the constructor and kept in the public
 * scale field. Each setup method sets a drawable as a view's background, then resizes that view to
 * the drawable's decoded size times a factor. setupTopRightViewWithSmall recomputes the factor
 * before doing so.
 */
package oms.mmc.fu.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import oms.mmc.dramevex.plug.R;

public class FyTitleView extends FrameLayout {
	private int size = 0;
	public float scale = 1.0f;
	private float density=0.0f;

	public FyTitleView(Context context) {
		this(context, null);
	}

	public FyTitleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context, R.layout.fy_layout_top, this);
		// scale must be set before setTopMenuImage below, which reads the field.
		scale = getScaleSize();
		ImageView top_back_image = findViewById(R.id.fy_top_back_image);
		LayoutParams lp = (LayoutParams) top_back_image.getLayoutParams();
		if(lp == null){
			lp = new LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
		}
		// The back image gets a fixed 40-pixel height whatever the scale.
		lp.height = 40;
		top_back_image.setLayoutParams(lp);
		setTopMenuImage(R.drawable.fy_top_shuoming_normal);
	}

	private void setTopMenuImage(int resId) {
		ImageView iv = findViewById(R.id.fy_top_menu_image);
		iv.setBackgroundResource(resId);
		applyImageScale(iv, resId, scale, false);
	}

	/**
	 * Screen width and density are read once and cached in fields. The scale rises above 1 only on
	 * screens wider than 800 pixels with density of at least 2.55: density 3.0 gives 1.45, while
	 * density 2.0 stays at 1.0.
	 */
	private float getScaleSize() {
		float scale = 1.0f;
		if (size == 0) {
			size = getResources().getDisplayMetrics().widthPixels;
		}
		System.out.println("size === "+size);
		if(density == 0){
			density = getResources().getDisplayMetrics().density;
		}
		System.out.println("density === "+density);
		if(size > 800 && !((density-1.55f)<1.0f) ){
			scale = density - 1.55f;
		}
		return scale;
	}

	/**
	 * Reads only the drawable's bounds, then sets the view to that size times scale, so a 60x40
	 * image at 1.45 becomes 87x58. The view's layout params must be FrameLayout params or absent.
	 * padding adds a 2-pixel bottom margin.
	 */
	public final void applyImageScale(View v, int resId, float scale,
			boolean padding) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(getResources(), resId, options);
		final int width = options.outWidth;
		final int height = options.outHeight;
		LayoutParams lp = (LayoutParams) v.getLayoutParams();
		if (lp == null) {
			lp = new LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
		}
		lp.width = (int) (width * scale);
		lp.height = (int) (height * scale);
		if (padding) {
			lp.bottomMargin = 2;
		}
		v.setLayoutParams(lp);
	}

	public ImageView getTopLeftView() {
		return (ImageView) findViewById(R.id.fy_top_back_image);
	}

	public ImageView getTopRightView() {
		return (ImageView) findViewById(R.id.fy_top_menu_image);
	}

	public TextView getTopTitleView() {
		return (TextView) findViewById(R.id.fy_top_title_text);
	}

	public void setupTopRightView(int resId) {
		setTopMenuImage(resId);
	}

	public void setupTopRightViewWithSmall(int resId) {
		ImageView iv = findViewById(R.id.fy_top_menu_image);
		iv.setBackgroundResource(resId);
		scale = getScaleSize();
		// Lowers the factor by a quarter unit, so 1.0 becomes 0.75 and 1.45 becomes 1.2.
		applyImageScale(iv, resId, scale - 0.25f, false);
	}

	public void setupTopTitleImage(int resId) {
		TextView iv = findViewById(R.id.fy_top_title_text);
		iv.setBackgroundResource(resId);
		applyImageScale(iv, resId, scale, true);
	}

	public void setupTopTitleImageSmallScale(int resId) {
		TextView iv = findViewById(R.id.fy_top_title_text);
		iv.setBackgroundResource(resId);
		applyImageScale(iv, resId, scale * 0.85f, true);
	}

	public void setupTopTitleText(int resId) {
		TextView tv = findViewById(R.id.fy_top_title_text);
		tv.setText(resId);
	}

	public void setupTopTitleText(String title) {
		TextView tv = findViewById(R.id.fy_top_title_text);
		tv.setText(title);
	}

}
