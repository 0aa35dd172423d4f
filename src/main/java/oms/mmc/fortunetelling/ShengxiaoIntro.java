/*
 * Intro screen for the zodiac feature: it shows HTML text from a string resource in a transparent
 * WebView, and its button opens the Shengxiao grid, finishing this screen.
 */
package oms.mmc.fortunetelling;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import oms.mmc.ui.base.ThemeControlActivity;
import oms.mmc.util.DBOperator;
import oms.mmc.util.GetShengxiao;

public class ShengxiaoIntro extends ThemeControlActivity {
	private WebView webview;
	private DBOperator mdb;
	private GetShengxiao mgsx;
	@Override
    public void setTitleViewOrText(TextView titleTextView) {
    	titleTextView.setText(R.string.shengxiao_app_name);
    }
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    	// Called before the window feature request and the content view are set up.
    	showAdviewJudgeScreen();
        
		requestWindowFeature(Window.FEATURE_NO_TITLE);  
	
		setContentView(R.layout.shengxiaoyuncheng_intro);
		
        webview = findViewById(R.id.webview);
    	
    	// With no arguments, String.format only resolves format escapes such as %% in the resource
    	// text.
    	String fdata = String.format(getString(R.string.dashi_html));
    	webview.loadDataWithBaseURL(null,fdata, "text/html", "UTF-8",null);
        // Colour 0 is fully transparent, so the layout behind shows through the page.
        webview.setBackgroundColor(0);
    	
    	Button yaoqian =findViewById(R.id.yaoqian);
    	yaoqian.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				AlphaAnimation localAlphaAnimation = new AlphaAnimation(1.0F, 0.5F);
				localAlphaAnimation.setDuration(100L);
				v.startAnimation(localAlphaAnimation);
				AlphaAnimation localAlphaAnimation2 = new AlphaAnimation(0.5F, 1.0F);
				localAlphaAnimation2.setDuration(100L);
				v.startAnimation(localAlphaAnimation2);
				// Finishing removes the intro from the back stack, so Back from the grid does not
				// return here.
				Intent in = new Intent(ShengxiaoIntro.this,Shengxiao.class);
				ShengxiaoIntro.this.startActivity(in);
	            ShengxiaoIntro.this.finish();
			}
		});
	}
}
