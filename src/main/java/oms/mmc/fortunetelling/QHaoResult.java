/*
 * Shows a number-drawing result passed in three string extras and offers sharing and an info list
 * through ShowView's result buttons. onCreate fills the three text views, joins the strings into
 * one share text and passes it with plugin data in reBundle. showShare sends the same text through
 * ShareService.
 */
package oms.mmc.fortunetelling;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.TextView;

import oms.mmc.service.ShareService;
import oms.mmc.ui.base.ThemeControlActivity;
import oms.mmc.view.ShowView;

/**
 * 取号结果
 */
public class QHaoResult extends ThemeControlActivity {
	private TextView comment_tv1;
	private TextView comment_tv2;
	private TextView comment_tv3;
	
	private String show_comment_title = "";
	private String show_comment_proverb = "";
	private String show_comment_info = "";
	private String share_str = "";
	
	/**
	 * Filled in onCreate and handed to ShowView; it carries the share text and plugin data.
	 */
	Bundle reBundle = new Bundle();

	/**
	 * Back opens the QHao screen by class name and finishes this one before the default key
	 * handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK){
			Intent intent = new Intent();
            intent.setClassName(QHaoResult.this, "oms.mmc.fortunetelling.QHao");
            startActivity(intent);
            finish();
		}
		return super.onKeyDown(keyCode, event);
	}
	
	private Bundle bundle;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.qhao_jieguo);
		bundle=getIntent().getExtras();

		// All three extras are expected; show_comment_info is dereferenced below, so a missing
		// value throws.
		show_comment_title = bundle.getString("show_comment_title");
		show_comment_proverb = bundle.getString("show_comment_proverb");
		show_comment_info = bundle.getString("show_comment_info");
		
		show_comment_info = show_comment_info.substring(0, show_comment_info.length());
		// Share text is title, proverb and info, one per line.
		share_str = show_comment_title + "\n"+show_comment_proverb+"\n"+show_comment_info;
		reBundle.putString("weiboText", share_str);
		
		comment_tv1 = findViewById(R.id.showcomment_tv1);
		comment_tv2 = findViewById(R.id.showcomment_tv2);
		comment_tv3 = findViewById(R.id.showcomment_tv3);
		
		comment_tv1.setText(show_comment_title);
		comment_tv2.setText(show_comment_proverb);
		comment_tv3.setText(show_comment_info);
		
		ShowView sw=new ShowView(this);
		
		String strEmailSubject = getResources().getString(R.string.my) + getResources().getString(R.string.qhao_app_name);
		reBundle.putString("packageName", "oms.mmc.fortunetelling.measuringtools.qhaocesuan");
		reBundle.putString("pluginName", getResources().getString(R.string.qhao_app_name));
		reBundle.putString("shareTitle", strEmailSubject);
		reBundle.putString("gotoweb", "1");
		reBundle.putString("sort", "cs"); 
		reBundle.putString("goinfo", "5");
		reBundle.putInt("SortID", 7); 
		
		ShowView.BannerViewManager bvm = sw.getResultButtonGroup(reBundle);
		bvm.addInfoListButton();
		
		
	}
	
	/**
	 * Shares the same text under the bare app name, without the prefix used for shareTitle in
	 * onCreate.
	 */
	public void showShare(){
		String strEmailSubject = getString(R.string.qhao_app_name);
		
		Bundle shareBundle = new Bundle();
		shareBundle.putString("shareTitle", strEmailSubject);
		shareBundle.putString("weiboText", share_str);
		ShareService.showShare(QHaoResult.this, shareBundle);
	}
}
