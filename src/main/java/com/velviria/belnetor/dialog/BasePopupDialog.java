/*
 * Base for full-screen popups built on PopupWindow whose content sits at the bottom. The
 * constructor inflates a root view, asks the subclass for the content view, places it at the
 * bottom centre of the root and wraps the root in a focusable PopupWindow. Each show calls
 * initContentView before displaying, so subclasses refresh content there, and then plays the in
 * animation. A tap that reaches the root dismisses the popup and then calls onDismissed.
 */
package com.velviria.belnetor.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.velviria.belnetor.R;

import oms.mmc.util.LogUtil;

public abstract class BasePopupDialog {
	public Context context;
	public ViewGroup rootView;
	public PopupWindow popupWindow;
	public LayoutInflater inflater;
	public View contentView;

	public Animation showAnimation;
	public Animation dismissAnimation;

	public BasePopupDialog(Context context) {
		this.context = context;

		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// createRootView and createContentView are called from this constructor, so subclass
		// overrides run before the subclass's own field initializers and constructor body.
		rootView = (ViewGroup) createRootView(context, inflater);

		if (rootView == null) {
			throw new RuntimeException("You must define a RootView.");
		}

		contentView = createContentView(context, rootView, inflater);

		// The root fills the screen, so this catches taps that land on it around the content.
		// onDismissed fires only on this path, not on direct dismiss calls.
		rootView.setOnClickListener(new View.OnClickListener() {
			@Override
            public void onClick(View v) {
				dismiss();
				onDismissed();
			}
		});
		if (contentView != null) {
			addContentView(rootView, contentView);
		} else {
			LogUtil.w("no conentview found");
		}

		showAnimation = AnimationUtils.loadAnimation(context,
				R.anim.oms_mmc_popup_in);
		dismissAnimation = AnimationUtils.loadAnimation(context,
				R.anim.oms_mmc_popup_out);
		// Passing true makes the popup focusable, so it takes key events and soft input, which the
		// adjust-resize mode below relies on.
		popupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT, true);
		// Zero is a fully transparent color, so the popup draws nothing behind the root view.
		ColorDrawable dw = new ColorDrawable(0x0000000);
		popupWindow.setBackgroundDrawable(dw);

		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
	}

	public View createRootView(Context context, LayoutInflater inflater) {
		return inflater.inflate(R.layout.alc_base_popwindow, null);
	}

	public Context getContext() {
		return context;
	}

	public void onDismissed() {

	}

	public void show(View parent) {
		show(parent,true);
	}
	
	public void dismiss() {
		dismiss(true);
	}
	
	public void dismiss(boolean isAnim) {
		popupWindow.dismiss();
		if(isAnim){
			contentView.startAnimation(dismissAnimation);
		}
		
	}
	
	public void show(View parent, boolean isAnim) {
		show(parent,0,isAnim);
	}

	public void show(View parent, int vertical) {
		show(parent,vertical,true);
	}
	
	public void show(View parent, int vertical, boolean isAnim) {
		initContentView(context, contentView);
		popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
		if(isAnim){
			contentView.startAnimation(showAnimation);
		}
	}

	public void addContentView(ViewGroup rootView, View contentView) {
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		rootView.addView(contentView, lp);
	}

	public abstract View createContentView(Context context,
			View contentViewContainer, LayoutInflater inflater);

	public abstract void initContentView(Context context, View contentView);

}
