/*
 * Intro screen for the Tianhou feature: its button plays a short fade, opens TianhouMain and
 * closes the intro.
 */
package oms.mmc.fortunetelling;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.TextView;

import oms.mmc.ui.base.ThemeControlActivity;

public class TianhouIntro extends ThemeControlActivity {

	@Override
	public void setTitleViewOrText(TextView titleTextView) {
		titleTextView.setText(R.string.tianhou_app_name);
	}
	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		showAdviewJudgeScreen();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.tianhouintro);
		Button yaoqian = findViewById(R.id.yaoqian);
		yaoqian.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Two 100 ms fades are started back to back on the tapped view, first to half
				// opacity and then back to full.
				AlphaAnimation al = new AlphaAnimation(1, 0.5f);
				al.setDuration(100);
				v.startAnimation(al);
				AlphaAnimation al2 = new AlphaAnimation(0.5f, 1);
				al2.setDuration(100);
				v.startAnimation(al2);
				Intent in = new Intent(TianhouIntro.this, TianhouMain.class);
				startActivity(in);
				// The intro closes right away, so it does not stay below TianhouMain.
				finish();
			}
		});
	}

}
