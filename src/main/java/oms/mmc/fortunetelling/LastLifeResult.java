/*
 * Shows a past-life result screen from a DataBean that the previous activity put, serialized, in
 * the intent extras under "transfer_data". onCreate fills the six content views from that bean,
 * joins the same values into one share text, and hands a bundle of settings to ShowView for the
 * bottom button group. The back key opens LastLife by class name and closes this screen. showShare
 * sends the stored share text to ShareService, so it must run after onCreate has built that text.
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

@SuppressWarnings("deprecation")
public class LastLifeResult extends ThemeControlActivity {

	/**
	 * 前世结果页面，显示前世信息
	 */
	// 返回上一页按钮
	private Button lastPage_bt;
	private TextView sex_title_tv ;
	private TextView sex_content;
	private TextView place_title_tv;
	private TextView place_content;
	private TextView yearLen_title_tv;
	private TextView yearLen_content ;
	private TextView profession_title_tv; //前世身份
	private TextView profession_content;
	private TextView character_title_tv; //优点
	private TextView character_content;
	private TextView lesson_title_tv; //带给现世的感想吧
	private TextView lesson_content ;
	private int day_position = 0;
	/**
	 * Built in onCreate and read by showShare, so it stays null until onCreate has finished.
	 */
	private String share_str;
	
	/**
	 * 接受传递过来的数据，前世信息数据都保存在DataBean对象data中
	 */
	private Bundle bundle;
	private DataBean data;
	
	/**
	 * 按返回键时回到LastLife页面
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	        // Only the back key leaves the page, and the event still goes to the superclass
	        // afterwards; other keys just pass through.
	        if (keyCode == KeyEvent.KEYCODE_BACK) {
	                Intent intent = new Intent();
	                intent.setClassName(LastLifeResult.this, "oms.mmc.fortunetelling.LastLife");
	                LastLifeResult.this.startActivity(intent);
	                LastLifeResult.this.finish();
	        }
	        return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.qianshi_jieguo);

		// 前一个activity传递过来的数据
		bundle = this.getIntent().getExtras();
		// 获取数据
		data = (DataBean) bundle.getSerializable("transfer_data");
		// 初始化值
		sex_content = findViewById(R.id.content_sex);
		place_content = findViewById(R.id.content_place);
		yearLen_content = findViewById(R.id.content_yearLen);
		profession_content = findViewById(R.id.content_profession);
		character_content = findViewById(R.id.content_character);
		lesson_content = findViewById(R.id.content_lesson);
		//直接用前一activity（LastLife）中获取到的内容赋值
		
		sex_content.setText(data.getSex());
		place_content.setText(data.getPlace());
		yearLen_content.setText(data.getYearLen());

		profession_content.setText(data.getProfession());
		character_content.setText(data.getCharacter());
		lesson_content.setText(data.getLesson());
		// Copied from the bean, but nothing in this file reads it afterwards.
		day_position = data.getDayposition();
		// Sex, year length and profession sit on the same line as their titles, while the place,
		// character and lesson titles each get their own line with the value on the next.
		share_str = getResources().getString(R.string.qianshi_content_sex_title) + data.getSex() + "\n" +
			getResources().getString(R.string.qianshi_content_place_title) + "\n" +
			data.getPlace() + "\n" +
			getResources().getString(R.string.qianshi_content_yearLen_title) + data.getYearLen() + "\n" +
			getResources().getString(R.string.qianshi_content_profession_title) + data.getProfession() + "\n" +
			getResources().getString(R.string.qianshi_content_character_title) + "\n" +
			data.getCharacter() + "\n" +
			getResources().getString(R.string.qianshi_content_lesson_title) + "\n" +
			data.getLesson();
		
		// The keys and values in this bundle are handed to ShowView, which builds the bottom
		// buttons from them.
		Bundle bundle1 = new Bundle();
		ShowView show = new ShowView(this);
		// Two string resources joined with no separator; this is used as the share title of the
		// bottom group.
		String sortStr=getResources().getString(R.string.my) + getResources().getString(R.string.qianshi_app_name);
		//重新填充底部
		bundle1.putString("packageName", "oms.mmc.fortunetelling.fate.qianshimingli");
		bundle1.putString("pluginName",getResources().getString(R.string.qianshi_app_name));
		//信息标题
		bundle1.putString("shareTitle", sortStr);
		bundle1.putString("goinfo", "2");
		bundle1.putString("gotoweb", "1");
		bundle1.putString("sort", "ml");
		bundle1.putInt("SortID", 5);
		show.getResultButtonGroup(bundle1);
	}

	/**
	 * 分享
	 */
	public void showShare() {
		// Fixed title, while the body is the share_str composed in onCreate.
		String shareTitle="前世信息";
		Bundle bundle = new Bundle();
        bundle.putString("shareTitle", shareTitle);
        bundle.putString("weiboText", share_str);
        ShareService.showShare(this,bundle);
	}

}
