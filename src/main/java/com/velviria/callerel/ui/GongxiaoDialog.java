/*
 * Shows a dismissible dialog that pages through remote images, one per URL, in a ViewPager with a
 * scaling page transformer and a row of dot indicators. initView builds everything once. It
 * inflates one page view per URL and loads each image with a placeholder drawable. It then wires
 * the close button, adds dots when there are at least two images, and installs the adapter. The
 * adapter serves the pre-built page views by position, and the page-change listener calls
 * updateIndicator to mark the selected dot.
 */
package com.velviria.callerel.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velviria.callerel.R;

import java.util.ArrayList;
import java.util.List;

import app.core.EventTracker;
import app.core.ScalePageTransformer;
import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2;
import oms.mmc.widget.MMCAlertDialog;

public class GongxiaoDialog extends MMCAlertDialog {
	public LayoutInflater inflater;
	public ViewPager viewPager;
	public List<View> pageViews;
	public LinearLayout indicatorLayout;
	/**
	 * Stays empty for the constructors that take no URLs, which then build a dialog with no pages
	 * and no dots.
	 */
	public String[] imageUrls = new String[0];
	public Activity activity;
	public boolean smoothScroll = true;

	public GongxiaoDialog(Activity context) {
		super(context);
		this.activity = context;
		initView();
	}

	public GongxiaoDialog(Activity context, String[] imageUrls, boolean isSmoothScroll) {
		super(context);
		this.activity = context;
		// Fields are assigned before initView because initView reads imageUrls to decide how many
		// pages and dots to build.
		this.imageUrls = imageUrls;
		this.smoothScroll = isSmoothScroll;
		initView();
	}

	public GongxiaoDialog(Activity context, int theme) {
		super(context, theme);
		this.activity = context;
		initView();
	}

	public final void initView() {
		pageViews = new ArrayList<View>();
		inflater = LayoutInflater.from(activity);
		View root = inflater.inflate(R.layout.cbg_layout_dialog_gongxiao, null, false);
		for (int i = 0; i < imageUrls.length; i++) {
			View v = inflater.inflate(R.layout.cbg_layout_item_introductions, null, false);
			ImageView img = v.findViewById(R.id.img_1);
			ImageLoader2.getInstance().loadUrlImage(activity, imageUrls[i], img, R.drawable.cbg_sp_detail_default);
			pageViews.add(v);
		}
		root.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				EventTracker.onEvent(activity, "藏宝阁_卡_关闭说明：v1024_cbg_card_detail_close");
				GongxiaoDialog.this.dismiss();
			}
		});
		indicatorLayout = root.findViewById(R.id.daohang);
		indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
		indicatorLayout.removeAllViews();
		// A single image gets no dots; with three URLs, three dots are added, each with a 20-pixel
		// right margin.
		if (imageUrls.length > 1) {
			for (int i = 0; i < imageUrls.length; i++) {
				ImageView point = new ImageView(activity);
				point.setBackgroundResource(R.drawable.cbg_intro_dialog_point_unpressed);
				LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				p.rightMargin = 20;
				indicatorLayout.addView(point, p);
			}

		}
		viewPager = root.findViewById(R.id.content);
		viewPager.setPageTransformer(false, new ScalePageTransformer(activity));
		ImagePagerAdapter pageAdapter = new ImagePagerAdapter();
		viewPager.setAdapter(pageAdapter);
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int arg0) {
				updateIndicator(arg0);
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}
		});
		setContentView(root);
	}

	/**
	 * Every position maps to the same pre-inflated View in pageViews, so instantiateItem returns
	 * that view as its key and isViewFromObject can compare by identity. getCount reads imageUrls
	 * live while pageViews is filled once, so the array must keep the length it had when initView
	 * ran.
	 */
	public class ImagePagerAdapter extends PagerAdapter {
		@Override
		public int getCount() {

			return imageUrls.length;
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {

			return arg0 == arg1;

		}

		@Override
		public Object instantiateItem(ViewGroup arg0, int arg1) {
			View view = pageViews.get(arg1);
			arg0.addView(view);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView(pageViews.get(position));
		}
	}

	/**
	 * Swaps only the foreground image of each dot, leaving the unpressed background set at
	 * creation in place. Since it runs only from onPageSelected, no dot is highlighted until the
	 * first page change.
	 */
	public final void updateIndicator(int position) {
		indicatorLayout.setVisibility(View.VISIBLE);
		for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
			ImageView iv = (ImageView) indicatorLayout.getChildAt(i);
			if (i == position) {
				iv.setImageResource(R.drawable.cbg_intro_dialog_point);
			} else {
				iv.setImageResource(R.drawable.cbg_intro_dialog_point_unpressed);
			}
		}
	}
}
