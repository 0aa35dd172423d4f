/*
 * Shows the ID-number check result. The title and the '#'-separated reply that ShenFenZheng passes
 * in the Intent are laid out in six text views. The fifth field is rendered as HTML and kept as
 * share text. These values, plus fixed module keys, go into reBundle for the ShowView result
 * button group, and showShare sends the share text through ShareService. Back reopens the input
 * screen.
 */
package oms.mmc.fortunetelling;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import oms.mmc.service.ShareService;
import oms.mmc.ui.base.ThemeControlActivity;
import oms.mmc.view.ShowView;

public class ShenFenZhengResult extends ThemeControlActivity{
	
	private TextView comment_tv1;
	private TextView comment_tv2;
	private TextView comment_tv3;
	private TextView comment_tv4;
	private TextView comment_tv5;
	private TextView comment_tv6;
	private String show_comment_title = "";     //算命结果的标题
	private String show_comment_proverb = "";   //算命结果的谚语
	private String show_comment_info = "";      //算命结果的说明
	private String share_str = "";
	
	private Bundle bundle;
	/**
	 * Collects the share text and banner settings handed to ShowView.getResultButtonGroup.
	 */
	Bundle reBundle = new Bundle();
	
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		//按下键盘上返回按钮
		 if(keyCode == KeyEvent.KEYCODE_BACK){
			 Intent intent = new Intent();
			 intent.setClass( this,ShenFenZheng.class );
			 startActivity(intent);
			 finish();
		 }
		return super.onKeyDown(keyCode, event);
	}
	
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.shenfenzheng_jieguo);
		comment_tv1 = findViewById(R.id.NO);
		comment_tv2 = findViewById(R.id.ChuShengDi);
		comment_tv3 = findViewById(R.id.Date);
		comment_tv4 = findViewById(R.id.Sex);
		comment_tv5 = findViewById(R.id.Result);
		comment_tv6 = findViewById(R.id.TestResult);
		
		//得到查询结果
		bundle = this.getIntent().getExtras();
		show_comment_title = bundle.getString("show_comment_title");
		comment_tv1.setText(show_comment_title);

		show_comment_info = bundle.getString("show_comment");
		// Fields are used by position: index 0 to 3 follow their label strings and index 4 is
		// HTML, so a reply such as a#b#c#d#<b>e</b> fills all five views.
		String[] result = show_comment_info.split("#");
		try{
			comment_tv2.setText(getResources().getString(R.string.shenfenzheng_text_huji) + result[0]);
			comment_tv3.setText(getResources().getString(R.string.shenfenzheng_text_chusheng) + result[1]);
			comment_tv4.setText(getResources().getString(R.string.shenfenzheng_text_sex) + result[2]);
			comment_tv5.setText(getResources().getString(R.string.shenfenzheng_text_result) + result[3]);
			
			Spanned str = Html.fromHtml(result[4]);
			comment_tv6.setText(str);
			share_str = getResources().getString(R.string.shenfenzheng_text_calravio_result2) + "\n" + str;
			reBundle.putString("weiboText", share_str);
		}catch(Exception e){
			e.printStackTrace();
			Toast.makeText(this, R.string.array_index_error, Toast.LENGTH_LONG).show();
			Intent intent = new Intent(this,ShenFenZheng.class);
			startActivity(intent);
			finish();
		}

		ShowView sw = new ShowView(this);
		String strEmailSubject = getResources().getString(R.string.my)+ getResources().getString(R.string.shenfenzheng_app_name);
		reBundle.putString("packageName", "oms.mmc.fortunetelling.measuringtools.shenfenzhengcesuan");
		reBundle.putString("pluginName", getResources().getString(R.string.shenfenzheng_app_name));
		reBundle.putString("shareTitle", strEmailSubject);
		
		// 仅供banner点击打开时使用，其他模块无需使用该值
		reBundle.putString("gotoweb", "1");//1为web界面
		reBundle.putString("sort", "cs");//cs为测算,ml为命例(当前模块为测算,用于Banner缓存位置分辨)
		reBundle.putString("goinfo", "5");
		reBundle.putInt("SortID", 7);
		
		ShowView.BannerViewManager bvm = sw.getResultButtonGroup(reBundle);
		bvm.addInfoListButton();
	}
	
	/**
	 * Shares share_str, which stays empty if the reply could not be parsed.
	 */
	public void showShare(){
		String strEmailSubject=getResources().getString(R.string.shenfenzheng_app_name);
		Bundle bundle = new Bundle();
		bundle.putString("shareTitle", strEmailSubject);
		bundle.putString("weiboText", share_str);
		ShareService.showShare(this, bundle);
	}

	
}
