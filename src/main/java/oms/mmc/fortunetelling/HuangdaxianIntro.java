/*
 * Shows the intro screen for the draw. The title view gets its text from setTitleViewOrText. The
 * single button fades to half opacity and back, opens HuangdaxianMain and finishes this activity.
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
 * app介绍界面
 */
public class HuangdaxianIntro extends ThemeControlActivity {
	@Override
	public void setTitleViewOrText(TextView titleTextView) {
		titleTextView.setText(R.string.huangdaxian_title);
	}
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		this.showAdviewJudgeScreen();
		//先把Activity设置成无标题
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		//后设置想要显示的view;
		this.setContentView(R.layout.huangdaxianintro);
		//摇钱，进入抽签界面的按钮
		Button yaoqian=findViewById(R.id.yaoqian);
		//yaoqian点击事件
		yaoqian.setOnClickListener(new View.OnClickListener(){
			//继承OnclickListener这个接口，重写接口里的唯一方法onClick
	   	  	public void onClick(final View v){
	   	  		AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.5f);
	   	  		alphaAnimation.setDuration(100);
	   	  		final AlphaAnimation alphaAnimation1 = new AlphaAnimation(0.5f, 1.0f);
	   	  		alphaAnimation1.setDuration(100);
	   	  		// The second fade starts from the first one's end listener, so the two 100 ms
	   	  		// fades run one after the other: alpha goes from 1.0 down to 0.5, then from 0.5
	   	  		// back up to 1.0.
	   	  		alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
	   	  			public void onAnimationStart(Animation animation) {}
	   	  			public void onAnimationEnd(Animation animation) {
	   	  				v.startAnimation(alphaAnimation1);
	   	  			}
	   	  			public void onAnimationRepeat(Animation animation) {}
	   	  		});
	   			v.startAnimation(alphaAnimation);
	   	  		//Intent的作用：做为调用另一个活动的意图
	   	  		Intent in= new Intent(HuangdaxianIntro.this,HuangdaxianMain.class);//从本活动调到抽签界面HuangdaxianMain；
	   			//startActivity是系统提供的方法，在要跳转的地方写上该方法，意思为开始一个活动
	   			startActivity(in);//这个方法是调用了一个按钮后，开始一个新的activity
	   			// Finishing takes the intro off the back stack, so pressing back on the draw
	   			// screen does not return here.
	   			HuangdaxianIntro.this.finish();//结束该Activity
			}
		});
	   
	}	 
}
