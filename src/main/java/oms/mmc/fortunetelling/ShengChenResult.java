/*
 * Shows a result text passed in the Intent under resultStr. The same extras Bundle is reused, with
 * module keys and the text as share content added, to build the ShowView result button group.
 * showShare sends the text through ShareService, and back opens the Qianshi screen by class name.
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

public class ShengChenResult extends ThemeControlActivity{
	private TextView Result_tv;
	private String data;
	private Bundle bundle;
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		//按下键盘上返回按钮
		 if(keyCode == KeyEvent.KEYCODE_BACK){
			 Intent intent = new Intent();
			 intent.setClassName(this, "oms.mmc.fortunetelling.Qianshi");
			 startActivity(intent);
			 finish();
		 }
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.shengchen_result);
		//得到结果
		bundle = this.getIntent().getExtras();
		data = bundle.getString("resultStr");
		Result_tv = findViewById(R.id.result);
		Result_tv.setText(data);

		ShowView sw = new ShowView(this);
		String strEmailSubject = getResources().getString(R.string.my)+ getResources().getString(R.string.qianshi_app_name);

		// These keys are added to the incoming extras Bundle itself rather than to a new one, so
		// it still holds resultStr too.
		bundle.putString("packageName", "oms.mmc.fortunetelling.fate.qianshimingli");
		bundle.putString("pluginName", getResources().getString(R.string.qianshi_app_name));
		bundle.putString("weiboText", data);
		bundle.putString("shareTitle", strEmailSubject);
		
		bundle.putString("goinfo", "2");
		bundle.putString("gotoweb", "1");//1为web界面
		bundle.putString("sort", "ml");//cs为测算,ml为命例(用于Banner缓存位置分辨)
		bundle.putInt("SortID", 5);
		
		ShowView.BannerViewManager bvm = sw.getResultButtonGroup(bundle);
		bvm.addInfoListButton();
	}
	
	public void showShare(){
		// The share title here uses the shengchen app name string, while the banner bundle above
		// uses the qianshi one.
		String strEmailSubject= getResources().getString(R.string.shengchen_app_name);
		Bundle bundle = new Bundle();
		bundle.putString("shareTitle", strEmailSubject);
		bundle.putString("weiboText", data);
		ShareService.showShare(this, bundle);
	}
	
}
