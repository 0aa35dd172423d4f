/*
 * Hosts a payment fragment, built from the launching intent, inside a bar-style screen and
 * forwards activity result, back, restart and restore events to it. The fragment gets the first
 * say on a back press, and the activity falls back to default handling only when the fragment
 * declines.
 */
package oms.mmc.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.activity.ActivityCallbacks;
import oms.mmc.R;
import ui.base.BaseBarActivity;

public class MMCPayActivity extends BaseBarActivity {

	/**
	 * 记录 控制台名字
	 */
	public static final String TAG = "MMCPayActivity";

	/**
	 * Null until onCreate assigns it, which is why every forwarding method checks it through
	 * hasPayFragment first.
	 */
	public MMCPayFragment payFragment;

	@Override
	public void setupLeftButton(Button btnLeft) {
		btnLeft.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	@Override
	public void setupRightButton(Button btnRight) {
		btnRight.setVisibility(View.GONE);
	}

	@Override
	public void configureTitle(TextView tvTitle) {
		tvTitle.setText(R.string.com_velviria_pay_act_name);
	}

	/**
	 * 判断当前activity是否混有fragment
	 */
	public boolean hasPayFragment() {
		// The instanceof test also turns off all forwarding for a fragment that does not implement
		// ActivityCallbacks.
		return payFragment != null && payFragment instanceof ActivityCallbacks;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (hasPayFragment()) {
			payFragment.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onBackPressed() {
		if (hasPayFragment()) {
			// A true return means the fragment consumed the press, so the activity stays open.
			if (payFragment.onBackPressed()) {
				return;
			}
		}
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.com_velviria_frame_layout);
		requestAds(false);
		requestBottomView(false);
		payFragment = MMCPayFragment.newInstance(getIntent());
		// The container id belongs to the layout set above, so setContentView must run before this
		// replacement.
		replaceFragmentNo(R.id.com_velviria_frame_container, payFragment);
	}

	@Override
	public void onRestart() {
		super.onRestart();
		if (hasPayFragment()) {
			payFragment.onRestart();
		}
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		// Unlike the other forwards, the fragment restores before the superclass call here.
		if (hasPayFragment()) {
			payFragment.onRestoreInstanceState(savedInstanceState);
		}
		super.onRestoreInstanceState(savedInstanceState);
	}

}
