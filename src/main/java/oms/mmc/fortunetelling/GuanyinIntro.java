/*
 * Shows the cover screen with its title text and a start button; pressing the button briefly fades
 * it and replaces this screen with GuanyinMain.
 */
package oms.mmc.fortunetelling;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;

import oms.mmc.ui.base.ThemeControlActivity;

/**
 * 测试封面类
 */
public class GuanyinIntro extends ThemeControlActivity {

	@Override
	public void setTitleViewOrText(TextView titleTextView) {
		titleTextView.setText(R.string.guanyin_app_name);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//含有广告显示
		showAdviewJudgeScreen();
		// requestWindowFeature must run before setContentView, so the title bar is dropped here
		// and the layout is set only afterwards.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.guanyinintro);
		
		Button yaoqian = findViewById(R.id.yaoqian);

		yaoqian.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 按钮点击闪烁后进入摇签界面
				Animation localFrom = new AlphaAnimation(1, .5f);
				localFrom.setDuration(100L);
				v.startAnimation(localFrom);

				Animation localTo = new AlphaAnimation(.5f, 1);
				localTo.setDuration(100L);
				v.startAnimation(localTo);
				// finish() after startActivity takes the cover off the back stack, so backing out
				// of GuanyinMain does not return here.
				Intent in = new Intent(GuanyinIntro.this, GuanyinMain.class);
				startActivity(in);
				finish();
			}
		});
	}

}
