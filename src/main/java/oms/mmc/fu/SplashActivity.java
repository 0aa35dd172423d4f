/*
 * Launch screen that runs the guide on first use and then shows an animated home with three
 * buttons. onCreate marks itself as the first activity and prepares back-key handling. If the
 * "isfirst" preference "yesorno" is not yet true, it opens ViewPagerActivity on top. It then
 * builds its layout, starts the animations, initialises PayController and starts asynchronous
 * certificate verification. Tapping the layout opens HomeActivity, and each button opens a dialog.
 * The glow animations are cleared in onPause and restarted in onResume, and
 * PayController.onDestory runs when the activity is destroyed.
 */
package oms.mmc.fu;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.ImageView;

import oms.mmc.app.BaseMMCActivity;
import oms.mmc.encryption.CertificateVerify;
import oms.mmc.tools.CNDrameVexReturn;
import oms.mmc.util.Util;
import oms.mmc.widget.MMCTopBarView;

/**
 * 用于开始的主页面显示
 */
@SuppressLint("NewApi")
public class SplashActivity extends BaseMMCActivity
{
	private AnimationDrawable drawable_2;
	private ImageView guangPoint1;
	private ImageView guangPoint2;
	private CNDrameVexReturn dramevexReturn;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// Set ahead of super.onCreate so the flag is already in place while the base class creates
		// the activity.
		setFirstActivity( true );
		super.onCreate(savedInstanceState);
		//初始化返回键处理
		dramevexReturn = new CNDrameVexReturn(this);
		SharedPreferences settings = this.getSharedPreferences("isfirst", 0);  //是否已显示过引导页
    	boolean isfirst= settings.getBoolean("yesorno", false);   
  
		// The guide is started on top while this activity keeps building its layout underneath.
		// ViewPagerActivity writes the flag itself, so the guide appears only until that write
		// happens.
		if(!isfirst){
			Intent intent = new Intent( this , ViewPagerActivity.class );
			startActivity(intent);
		}
		setContentView(R.layout.fuyun_main);
		init();
		PayController.getInstance( this );	//订购控制
		CertificateVerify.asyncVerify(this);//秘钥验证
	}
	
	/**
	 * 让此页面不显示TopBar
	 */ 
	@Override
	protected void setupTopBarView(MMCTopBarView topbarview)
	{
		topbarview.setVisibility( View.GONE );
	}
	
	/**
	 * 返回键处理的事件
	 */
	private void onBack()
	{
		dramevexReturn.onBackWork(R.drawable.fuyun_icon);
	}
	
	/**
	 * Back is always consumed here and handed to dramevexReturn; other keys go to the base class.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean handled = true;
		if(keyCode==KeyEvent.KEYCODE_BACK)
		{
			onBack();
		}
		else
		{
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}
	
	/**
	 * 动画初始化
	 */
	@SuppressWarnings("deprecation")
	public void init()
	{
		findViewById( R.id.main_layout ).setOnClickListener( new MyHomeOnclick() );
		guangPoint1 = (ImageView) findViewById(R.id.imgGuan);
		guangPoint2 = (ImageView) findViewById(R.id.imgGuan2);
		
		Button btnJieshao = (Button) findViewById(R.id.btnJieshao);
		btnJieshao.setOnClickListener( new MyHomeOnclick() );
		
		Button btnLing = (Button) findViewById(R.id.btnLing);
		btnLing.setOnClickListener( new MyHomeOnclick() );
		
		Button btnSet = (Button) findViewById(R.id.btnSet);
		btnSet.setOnClickListener( new MyHomeOnclick() );
		
		ImageView imgView2 = (ImageView) findViewById(R.id.imgHome2);
		// The background of imgHome2 must be an AnimationDrawable, or this cast throws.
		drawable_2 = (AnimationDrawable) imgView2.getBackground();
		drawable_2.start();
		
		startAnimation();
	}
	
	@Override
	protected void onResume() 
	{
		super.onResume();
		// Restarts the two glow animations that onPause cleared.
		startAnimation();
	}
	
	@Override
	protected void onPause() 
	{
		super.onPause();
		guangPoint1.clearAnimation();
		guangPoint2.clearAnimation();
	}

	/**
	 * 进行 光波动画
	 */
	private void startAnimation()
	{
		Animation inAnim = AnimationUtils.loadAnimation( this , R.anim.fuyun_translate1 );
		Animation outAnim = AnimationUtils.loadAnimation( this , R.anim.fuyun_translate2 ); 
		
		// The identity interpolator makes both glow movements run at constant speed.
		inAnim.setInterpolator( new Interpolator() {
			public float getInterpolation(float input) {
				return input;
			}
		});
		
		outAnim.setInterpolator( new Interpolator() {
			public float getInterpolation(float input) {
				return input;
			}
		});
		
		guangPoint1.startAnimation( inAnim );
		guangPoint2.startAnimation( outAnim );
	}
	
	/**
	 * A single listener class that dispatches on view id. Each registered view gets its own
	 * instance, but all instances behave the same.
	 */
	private final class MyHomeOnclick implements android.view.View.OnClickListener
	{
		public void onClick(View v)
		{	int id = v.getId();
			if( id == R.id.main_layout )
			{
				Intent intent = new Intent( SplashActivity.this , HomeActivity.class );
				// Marks this launch of HomeActivity with an isfromSplash extra set to true.
				intent.putExtra( "isfromSplash", true );
				SplashActivity.this.startActivity( intent );
				// The slide transition is applied only when Util.hasEclair() returns true.
				if (Util.hasEclair()) 
				{
					SplashActivity.this.overridePendingTransition( android.R.anim.slide_in_left , android.R.anim.slide_out_right );
				}
			}else if( id == R.id.btnJieshao )
			{
				Dialog dialog = new JieshaoDialog(SplashActivity.this, R.style.OMSMMCTransparentDialog);
				dialog.show();
				// Each dialog can be dismissed by touching outside it.
				dialog.setCanceledOnTouchOutside( true );
			}else if( id == R.id.btnLing )
			{
				Dialog lingdialog = new MyDialog(SplashActivity.this, R.style.OMSMMCTransparentDialog , SplashActivity.this.getString(R.string.fuyun_ling));
				lingdialog.show();
				lingdialog.setCanceledOnTouchOutside( true );
			}else if( id == R.id.btnSet )
			{
				Dialog pushdialog = new PushDialog(SplashActivity.this, R.style.fuyun_PushyDialog);
				pushdialog.show();
				pushdialog.setCanceledOnTouchOutside( true );
			}
			
		}
	}

	@Override
	protected void onDestroy()
	{
		// Tears down PayController before the base class is destroyed, pairing with the
		// getInstance call in onCreate.
		PayController.onDestory();
		super.onDestroy();
	}
	
}
