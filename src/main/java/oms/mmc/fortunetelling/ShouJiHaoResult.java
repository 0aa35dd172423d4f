/*
 * Shows a phone-number reading passed in through the launching intent's extras, builds a share
 * text from it, and adds a result button group built from a bundle of share and plugin settings.
 * onCreate fills both share_str and reBundle, and showShare later reuses share_str, so it only
 * carries text once onCreate has parsed the title. Back returns to the ShouJiHao screen by class
 * name.
 */
package oms.mmc.fortunetelling;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.TextView;

import oms.mmc.service.ShareService;
import oms.mmc.ui.base.ThemeControlActivity;
import oms.mmc.view.ShowView;

public class ShouJiHaoResult extends ThemeControlActivity {
	private Bundle bundle;
	private TextView comment_tv1;
	private TextView comment_tv2;
	private TextView comment_tv3;
	private String show_comment_title = "";
	private String show_comment_proverb = "";
	private String show_comment_info = "";
	private String share_str = "";
	 private String ContactsName = "";
	 private String phoneNumber = "";  
	 /**
	  * Settings handed to ShowView.getResultButtonGroup; it gets weiboText only when the title
	  * parsing below succeeds.
	  */
	 Bundle reBundle = new Bundle();

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back starts ShouJiHao and finishes this screen, yet the key is still passed on to the
		// superclass afterwards.
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			Intent intent = new Intent();
			intent.setClassName(ShouJiHaoResult.this, "oms.mmc.fortunetelling.ShouJiHao");
			startActivity(intent);
			this.finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 不显示标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.shouji_jieguo);

		// All five strings are read from the extras, and a key that is missing yields null.
		bundle = this.getIntent().getExtras();
		show_comment_title = bundle.getString("show_comment_title");
		show_comment_proverb = bundle.getString("show_comment_proverb");
		show_comment_info = bundle.getString("show_comment_info");
		ContactsName = bundle.getString("ContactsName");
		phoneNumber = bundle.getString("phoneNumber");
		Log.v("phoneNumber",phoneNumber);
		/*
		 * 分享的字符串：标题片段 + 之后是各种解释信息等
		 */
		String tipsText = "";
		String phoneText = "";
		String proverb = "";
		try {
			// Takes title characters 0–2 and 4–8, skipping index 3; for a title "ABCDEFGHIJ" the
			// share text starts "ABC" + "EFGHI" + "******". A title shorter than 9 characters
			// throws here, which leaves share_str empty and weiboText unset.
			tipsText = show_comment_title.substring(0, 3);
			phoneText = show_comment_title.substring(4, 9);
			proverb = show_comment_proverb;
			share_str = tipsText + phoneText	+ "******" + "\n" + proverb + "\n" + show_comment_info;
			
			reBundle.putString("weiboText", share_str);
			
			

		} catch (Exception e) {
			e.printStackTrace();
		}
		comment_tv1 = findViewById(R.id.showcomment_tv1);
		comment_tv2 = findViewById(R.id.showcomment_tv2);
		comment_tv3 = findViewById(R.id.showcomment_tv3);

		comment_tv1.setText(show_comment_title);
		comment_tv2.setText(show_comment_proverb);
		comment_tv3.setText(show_comment_info);
		
		 ShowView sw = new ShowView(this);
		 String strEmailSubject = getResources().getString(R.string.my) + getResources().getString(R.string.shouji_app_name);
		 reBundle.putString("packageName",
				 "oms.mmc.fortunetelling.measuringtools.shoujihaocesuan");
		 reBundle.putString("pluginName",
				 getResources().getString(R.string.shouji_app_name));
		 reBundle.putString("shareTitle", strEmailSubject);
	 
		 reBundle.putString("gotoweb", "1");
		 reBundle.putString("sort", "cs");
		 reBundle.putString("goinfo", "5");
		 // reBundle is filled here, and the button group below is built from it.
		 reBundle.putInt("SortID", 7);
				 ShowView.BannerViewManager bvm = sw.getResultButtonGroup(reBundle);
		// 添加底部功能按钮
				 bvm.addInfoListButton();

	}

	// 分享
	public void showShare() {
		// Unlike the shareTitle built in onCreate, this title is the app name alone, without the
		// R.string.my prefix.
		String strEmailSubject = getString(R.string.shouji_app_name);
		Bundle meg = new Bundle();
		meg.putString("shareTitle", strEmailSubject);
		meg.putString("weiboText", share_str);
		ShareService.showShare(ShouJiHaoResult.this, meg);

	}

}
