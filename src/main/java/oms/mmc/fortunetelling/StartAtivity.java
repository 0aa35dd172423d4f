/*
 * Start screen for the tarot feature: its one button opens the screen returned by getActivity and
 * closes this one. Subclasses can override getActivity to reuse the same start flow.
 */
package oms.mmc.fortunetelling;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import oms.mmc.ui.base.ThemeControlActivity;

public class StartAtivity extends ThemeControlActivity {
	@Override
	public void setTitleViewOrText(TextView titleTextView) {
		titleTextView.setText(R.string.tarot_app_name);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This screen shows no ad view.
		hasAdView(false);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.tarot_start);

		Button startButton = findViewById(R.id.startBt);
		startButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startTarot();
			}
		});
	}

	protected void startTarot() {
		Intent intent = new Intent();
		intent.setClass(StartAtivity.this, getActivity());
		// Request code 20001; finish follows at once, so this screen does not stay below the next
		// one.
		startActivityForResult(intent, 20001);
		finish();
	}

	protected Class getActivity() {
		return Tarot.class;
	}

	@Override
	protected void onPause() {
	    System.gc();
	    super.onPause();
	}
	@Override
	protected void onDestroy() {
	    super.onDestroy();
	}
}
