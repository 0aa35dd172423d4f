/*
 * Shows the reading for a drawn number. onCreate reads "rand" from the intent and starts an
 * AsyncTask. The task waits two seconds, then reads 15 columns of one record from the
 * huangdaxianqian CSV asset. In onPostExecute it fills the number, title and four poem lines, and
 * builds a styled explanation text. It then binds the save button and hides the loading layout.
 * While the task runs, onCreate fills a Bundle with share and plugin values for ShowView's bottom
 * button group. Pressing back reopens HuangdaxianMain.
 */
package oms.mmc.fortunetelling;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;

import oms.mmc.fortunetelling.pray.qifutai.modul.BigGiftUrlManager;
import oms.mmc.ui.base.BaseActivity;
import oms.mmc.ui.base.ThemeControlActivity;
import oms.mmc.util.DataDealWith;
import oms.mmc.util.FontConversion;
import oms.mmc.util.GetCvsData;
import oms.mmc.util.URLManage;
import oms.mmc.view.ShowView;

/**
 * 解签页面
 */
public class HuangdaxianResult extends ThemeControlActivity {

	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		// 先把Activity设置成无标题
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 后设置想要显示的view;
		this.setContentView(R.layout.huangdaxian_result);
		// 设置页面传递数据
		bundle = new Bundle();
		
		// 获取随机数
		Intent intent = getIntent();
		// Falls back to 1 when the extras lack "rand". getExtras itself must not be null;
		// HuangdaxianMain always sets the extra.
		randomTag = intent.getExtras().getInt("rand", 1);
		new AsyncTask<String, String, String[]>() {
			protected void onPreExecute() {
				super.onPreExecute();
			}

			protected String[] doInBackground(String... params) {
				try {
					// Delays the work by two seconds. The loading layout is hidden only in
					// onPostExecute, so it stays visible for at least that long.
					Thread.sleep(2000);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
				// 结果集
				String[] result = new String[15];
				//获取csv文件
				GetCvsData getCvsData = null;
					try {
						getCvsData = new GetCvsData(getAssets().open("FortuneTelling/csv/hexagramssign/huangdaxianqian.csv") );
						// The record is chosen by randomTag + 1; for rand 7 this calls
						// skipRecord(8) before any column is read.
						getCvsData.skipRecord(randomTag+1);
						
						URLManage urlManage = new URLManage(HuangdaxianResult.this);
						boolean isTD = urlManage.isTD();
						// Column i+1 goes into result[i], so columns 1 to 15 fill all 15 slots.
						// When isTD is true, each cell is passed through
						// FontConversion.simpleToCompl.
						for(int i=0;i<result.length;i++){
							result[i] = getCvsData.getColumnValue(i + 1);
							if (isTD) {
								result[i] = FontConversion.simpleToCompl( result[i] );
							}
						}
					} catch (IOException e) {
						e.printStackTrace();
					} finally {
						if (getCvsData != null)
							getCvsData.close();
					}
				return result;
			}

			@Override
			protected void onPostExecute(String[] result) {
				super.onPostExecute(result);
				ViewGroup poemLayout = ((ViewGroup) findViewById(R.id.lny_poem));
				//赋值
				// 序
				TextView textTag = (TextView) poemLayout.getChildAt(0);
				// Joins result[0] and result[1] after "第" with an ideographic space (U+3000)
				// between them.
				textTag.setText( "第" + result[0] +"\u3000" + result[1]);
				// 题
				TextView textTitle = (TextView) poemLayout.getChildAt(1);
				textTitle.setText(result[2]);
				// 诗
				result[3]=result[3].replace("。","");
				String[] resultPoem = result[3].split("、");
				for(int i=0;i<4;i++) {
					TextView textPoem = (TextView) poemLayout.getChildAt(2+i);
					textPoem.setText(resultPoem[i]);
				}
				
	
				BigGiftUrlManager urlFactory = new BigGiftUrlManager(HuangdaxianResult.this);
				SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
				//签词
				stringBuilder.append(getTitleSpannable(getString(R.string.huangdaxian_qian_bei_jing)+"\n"));
				// Each body text goes through BigGiftUrlManager.getTextSpannableString. Only the
				// headings use getTitleSpannable's bold, black, 18 dp style.
				stringBuilder.append(urlFactory.getTextSpannableString( result[4]+"\n\n"));
				//指点
				stringBuilder.append(getTitleSpannable(getString(R.string.huangdaxian_tag_zhi_dian)+"\n"));
				// Pairs ten heading strings with result[5] through result[14]. These are the last
				// ten of the 15 columns, so i = 9 reads result[14].
				for(int i=0;i<10;i++){
					// 十个连续的指点标题字符串资源
					stringBuilder.append(urlFactory.getTextSpannableString(getString(2131494448+i)+ result[i+5]+"\n"));
				}
				
				TextView  explainText = findViewById(R.id.txv_explain);
				explainText.setText( stringBuilder );
				// LinkMovementMethod lets clickable spans in the built text respond to taps.
				explainText.setMovementMethod(LinkMovementMethod.getInstance());
			
				TextView bt3=findViewById(R.id.txv_save);
				bt3.setOnClickListener(new View.OnClickListener() {
					//继承OnclickListener这个接口，重写接口里的唯一方法onClick
					public void onClick(View v) {
						DataDealWith ddw = new DataDealWith(HuangdaxianResult.this);
						// Saves the drawn number under the fixed fileId 38.
						ddw.saveDagData( randomTag , fileId);
					}
				});
				((LinearLayout) findViewById(R.id.lnl_loading)).setVisibility(View.GONE);
			
			};
			// All three spans cover the whole string, from 0 to its length, with exclusive bounds.
			private SpannableString getTitleSpannable(String str){
				SpannableString sp = new SpannableString(str);
				sp.setSpan(new AbsoluteSizeSpan(BaseActivity.dipTopx(HuangdaxianResult.this, 18)), 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				sp.setSpan(new ForegroundColorSpan(Color.BLACK), 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				sp.setSpan(new StyleSpan(Typeface.BOLD), 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				return sp;
			}
		}.execute();
		// 设置分享信息
		ShowView sw = new ShowView(this);
		String strEmailSubject = getResources().getString(R.string.my)
				+ getResources().getString(R.string.huangdaxian_title);
		// 设置底部按钮信息
		bundle.putString("packageName", "oms.mmc.fortunetelling.hexagramssign.huangdaxianqian");
		bundle.putString("pluginName", getResources().getString(R.string.huangdaxian_title));
		bundle.putString("shareTitle",strEmailSubject);
		bundle.putString("goinfo", "6");
		bundle.putString("gotoweb", "1");
		bundle
				.putString("sort", "zb");
		bundle.putInt("SortID", 1);
		ShowView.BannerViewManager bvm = sw.getResultButtonGroup(bundle);
		bvm.addInfoListButton();

	}

	/**
	 * 返回键处理，回到抽签界面.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 取得返回键的监听事件
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back opens a new draw screen and finishes this one, since HuangdaxianMain finished
			// itself before starting this activity.
			Intent in = new Intent(HuangdaxianResult.this,
					HuangdaxianMain.class);
			startActivity(in);
			this.finish();
		}

		// The event still goes to the base class after the back handling above.
		return super.onKeyDown(keyCode, event);
	}

	private final static int fileId = 38;
	private int randomTag = 0;
	private Bundle bundle;
}
