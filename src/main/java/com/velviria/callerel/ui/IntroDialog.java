/*
 * Shows a seven-page guide of bundled drawables in a ViewPager, with close and done buttons that
 * both clear the first-install flag in AppPreferences before dismissing. initView inflates one
 * page per drawable, wires the buttons, installs the adapter and a page-change listener, and then
 * jumps to startPage if it is non-zero. On every page but the last, the listener keeps the done
 * button inert and labelled with one string. On the last page it makes the button clickable with a
 * highlighted background and another string, and it also moves the highlighted indicator dot.
 */
package com.velviria.callerel.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velviria.callerel.R;

import java.util.ArrayList;
import java.util.List;

import app.core.AppPreferences;
import app.core.EventTracker;
import app.core.ScalePageTransformer;
import oms.mmc.widget.MMCAlertDialog;

/**
 * 应用简介
 */
public class IntroDialog extends MMCAlertDialog {
	public LayoutInflater inflater;
	public ViewPager viewPager;
	public Button doneButton;
	public List<View> pageViews;
	public LinearLayout indicatorLayout;
	public int[] guideImages = {R.drawable.cbg_intro_dialog_1, R.drawable.cbg_intro_dialog_2,
			R.drawable.cbg_intro_dialog_3, R.drawable.cbg_intro_dialog_4, R.drawable.cbg_intro_dialog_5,
			R.drawable.cbg_intro_dialog_6, R.drawable.cbg_intro_dialog_7};
	public Context context;
	/**
	 * Index of the page shown first; 0 needs no jump since the pager starts there.
	 */
	public int startPage = 0;
	public boolean smoothScroll = true;

	public IntroDialog(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public IntroDialog(Context context, int startPage, boolean smoothScroll) {
		super(context);
		this.context = context;
		this.startPage = startPage;
		// Set before initView, which reads both values at its end.
		this.smoothScroll = smoothScroll;
		initView();
	}

	public IntroDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
		initView();
	}

	private void initView() {
		pageViews = new ArrayList<View>();
		inflater = LayoutInflater.from(context);
		View root = inflater.inflate(R.layout.cbg_layout_dialog_introductions, null, false);
		for (int i = 0; i < guideImages.length; i++) {
			View v = inflater.inflate(R.layout.cbg_layout_item_introductions, null, false);
			ImageView img = v.findViewById(R.id.img_1);
			img.setImageResource(guideImages[i]);
			// On the last iteration the done button, looked up on the dialog root rather than on
			// the page, is made visible once for the dialog's whole life.
			if (i == guideImages.length - 1) {
				Button done = root.findViewById(R.id.done);
				done.setVisibility(View.VISIBLE);
				done.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						AppPreferences.setFirstInstall(context, false);
						dismiss();
					}
				});
			}
			pageViews.add(v);
		}
		root.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				EventTracker.onEvent(context, "藏宝阁引导图关闭：v1024_cbg_ydt_close");
				AppPreferences.setFirstInstall(context, false);
				dismiss();
			}
		});
		indicatorLayout = root.findViewById(R.id.daohang);
		viewPager = root.findViewById(R.id.content);
		viewPager.setPageTransformer(false, new ScalePageTransformer(context));
		doneButton = root.findViewById(R.id.done);
		// Replaces the listener set in the loop above; from here on done clears the first-install
		// flag and dismisses.
		doneButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AppPreferences.setFirstInstall(context, false);

				dismiss();
			}
		});
		// setOnClickListener makes a view clickable, so this call must follow it to keep the
		// button inert until onPageSelected reaches the last page.
		doneButton.setClickable(false);
		GuidePagerAdapter pageAdapter = new GuidePagerAdapter();
		viewPager.setAdapter(pageAdapter);
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int arg0) {

				// With seven images only index 6 enables the button; moving back to any earlier
				// page disables it again.
				if (arg0 == guideImages.length - 1) {
					EventTracker.onEvent(context, "藏宝阁引导图最后一个滑动：v1024_cbg_ydt");
					doneButton.setClickable(true);
					doneButton.setBackgroundResource(R.drawable.cbg_main_item_click_btn);
					doneButton.setText(R.string.cbg_gongqing_shengping);
				} else {
					doneButton.setClickable(false);
					doneButton.setText(R.string.cbg_scrollto_know);
					doneButton.setBackgroundResource(oms.mmc.R.drawable.oms_mmc_transparent);
				}
				for (int i = 0; i < guideImages.length; i++) {
					if (i == arg0) {
						((ImageView) indicatorLayout.getChildAt(i)).setImageResource(R.drawable.cbg_intro_dialog_point);
					} else {
						((ImageView) indicatorLayout.getChildAt(i))
								.setImageResource(R.drawable.cbg_intro_dialog_point_unpressed);
					}
				}
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}
		});
		setContentView(root);
		// setCurrentItem changes the item away from 0, which fires onPageSelected, so startPage 6
		// opens with the done button already enabled.
		if (startPage != 0) {
			viewPager.setCurrentItem(startPage, smoothScroll);
		}
	}

	/**
	 * Serves the views pre-built in pageViews by position, returning each view as its own key so
	 * isViewFromObject can compare by identity.
	 */
	public class GuidePagerAdapter extends PagerAdapter {
		@Override
		public int getCount() {

			return guideImages.length;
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
}
