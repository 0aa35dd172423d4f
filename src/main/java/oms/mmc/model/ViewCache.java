/*
 * Caches the child views of one list-item view. Each getter looks up its view by id in baseView on
 * the first call and returns the stored reference after that.
 */
package oms.mmc.model;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import oms.mmc.fortunetelling.R;

/**
 * 显示条目缓存
 */
public class ViewCache {
	/**
	 * The fields are public, so a value assigned directly is returned without any lookup.
	 */
	public ImageView ScoreView;
	public TextView donwloadView;
	public Button operationBtn;
	public TextView titleView;
	public TextView payView;
	public ImageView imageView;
	public Button tipsBt;
	public TextView versionView;
	public View baseView;

	public ViewCache(View baseView) {
		this.baseView = baseView;
	}

	public Button getTipsButton(){
		if(tipsBt==null){
			// Looked up only while null. If the id is absent, each call repeats the search.
			tipsBt = baseView.findViewById(R.id.state_bt);
		}
		return tipsBt;
	}
	
	public TextView getTitleView() {
		if (titleView == null) {
			titleView = baseView.findViewById(R.id.itemAppName);
		}
		return titleView;
	}

	public ImageView getScoreView() {
		if (ScoreView == null) {
			ScoreView = baseView.findViewById(R.id.score);
		}
		return ScoreView;
	}

	public TextView getDonwloadView() {
		if (donwloadView == null) {
			donwloadView = baseView.findViewById(R.id.download);
		}
		return donwloadView;
	}
	
	public TextView getVersionView() {
		if (versionView == null) {
			versionView = baseView.findViewById(R.id.version);
		}
		return versionView;
	}

	public TextView getPayView() {
		if (payView == null) {
			payView = baseView.findViewById(R.id.payValue);
		}
		return payView;
	}

	/**
	 * Returns the operation button, found by its operationBtn id.
	 */
	public Button getDownView() {
		if (operationBtn == null) {
			operationBtn = baseView.findViewById(R.id.operationBtn);
		}
		return operationBtn;
	}

	public ImageView getImageView() {
		if (imageView == null) {
			imageView = baseView.findViewById(R.id.icon);
		}
		return imageView;
	}
}
