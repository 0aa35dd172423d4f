/*
 * Shows a past-life reading carried in a serializable DataBean under the "transfer_data" extra.
 * onCreate fills six content views from its getters and builds one share text from section titles
 * and values. It adds that text with plugin data to the extras bundle and passes the bundle to
 * ShowView for the result buttons. showShare reuses the text with a fixed title through
 * ShareService.
 */
package oms.mmc.fortunetelling;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import oms.mmc.service.ShareService;
import oms.mmc.ui.base.ThemeControlActivity;
import oms.mmc.util.DataBean;
import oms.mmc.view.ShowView;

/**
 * 前世 结果 
 */
public class QianshiResult extends ThemeControlActivity {
	private Bundle bundle;
	private TextView sex_title_tv, sex_content;
	private TextView place_title_tv, place_content;
	private TextView yearLen_title_tv, yearLen_content;
	private TextView profession_title_tv, profession_content;
	private TextView character_title_tv, character_content;
	private TextView lesson_title_tv, lesson_content;
	private Button lastPage_bt;

	private String share_str;

	private DataBean data;

	private int day_position = 0;

	/**
	 * Back returns to the Qianshi screen by class name and finishes this one, then falls through
	 * to the default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent();
			intent.setClassName(QianshiResult.this, "oms.mmc.fortunetelling.Qianshi");
			startActivity(intent);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.qianshi_jieguo);

		bundle = getIntent().getExtras();
		// The extra must hold a DataBean; without one the setText calls below throw.
		data = (DataBean) bundle.getSerializable("transfer_data");

		sex_content = findViewById(R.id.content_sex);
		place_content = findViewById(R.id.content_place);
		yearLen_content = findViewById(R.id.content_yearLen);
		profession_content = findViewById(R.id.content_profession);
		character_content = findViewById(R.id.content_character);
		lesson_content = findViewById(R.id.content_lesson);

		sex_content.setText(data.getSex());
		place_content.setText(data.getPlace());
		yearLen_content.setText(data.getYearLen());
		profession_content.setText(data.getProfession());
		character_content.setText(data.getCharacter());
		lesson_content.setText(data.getLesson());

		day_position = data.getDayposition();

		// A result heading comes first, then each section title before its value; place, character
		// and lesson start their value on a new line, while sex, years and profession follow the
		// title on the same line.
		share_str = getString(R.string.qianshi_result)+getResources().getString(R.string.qianshi_content_sex_title)
				+ data.getSex()
				+ "\n"+getResources().getString(R.string.qianshi_content_place_title) +"\n"
				+ data.getPlace()
				+ "\n"+getResources().getString(R.string.qianshi_content_yearLen_title) + data.getYearLen()
				+ "\n"+getResources().getString(R.string.qianshi_content_profession_title) + data.getProfession()
				+ "\n"+getResources().getString(R.string.qianshi_content_character_title)+"\n"
				+ data.getCharacter() + "\n" + getResources().getString(R.string.qianshi_content_lesson_title)
				+"\n"+ data.getLesson();
		
		
		String strEmailSubject = getResources().getString(R.string.my)+ getResources().getString(R.string.qianshi_app_name);
		// The extras bundle, still holding transfer_data, is extended with these keys and passed
		// to ShowView.
		bundle.putString("packageName", "oms.mmc.fortunetelling.fate.qianshimingli");
		bundle.putString("pluginName", getResources().getString(R.string.qianshi_app_name));
		bundle.putString("shareTitle", strEmailSubject);
		bundle.putString("goinfo", "2");
		bundle.putString("gotoweb", "1");
		bundle.putString("sort", "ml");
		bundle.putString("weiboText", share_str);//微博分享内容  结果
		bundle.putInt("SortID", 5); 
		
		
		ShowView sw=new ShowView(this);
		ShowView.BannerViewManager bvm = sw.getResultButtonGroup(bundle);

		bvm.addInfoListButton();
	}

	/**
	 * Shares share_str under a fixed Chinese title instead of a string resource.
	 */
	public void showShare() {
		String strEmailSubject = "前世信息";
		Bundle shareBundle = new Bundle();
		shareBundle.putString("shareTitle", strEmailSubject);
		shareBundle.putString("weiboText", share_str);
		ShareService.showShare(QianshiResult.this, shareBundle);
	}
}
