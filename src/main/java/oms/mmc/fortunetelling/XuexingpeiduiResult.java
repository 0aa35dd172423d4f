/*
 * Shows the blood-type pairing result. onCreate turns two index extras into type names, finds the
 * matching row in two parallel resource arrays, and displays that row's title and content. The
 * same text is kept in share_str for the result button group and for showShare, so showShare
 * relies on onCreate having run first.
 */
package oms.mmc.fortunetelling;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.TextView;

import oms.mmc.service.ShareService;
import oms.mmc.ui.base.ThemeControlActivity;
import oms.mmc.view.ShowView;

public class XuexingpeiduiResult extends ThemeControlActivity {

	private TextView tishi_tv;
	private TextView tip_tv;
	String[] xuexingS;
	String[] xuexingS1;
	String[] xuexingS2;
	String[] titleS;
	String[] contentS;
	Intent in;
	Bundle dl;
	private String[] items2 = new String[9];
	String myxx;
	String hisxx;
	private String share_str;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showAdviewJudgeScreen();
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.xuexing_result);
		tishi_tv = this.findViewById(R.id.tishi);
		tip_tv = this.findViewById(R.id.tips);
		Resources mResources = getResources();
		xuexingS = mResources.getStringArray(R.array.xuexing);
		xuexingS1 = mResources.getStringArray(R.array.my_xuexing);
		xuexingS2 = mResources.getStringArray(R.array.his_xuexing);
		titleS = mResources.getStringArray(R.array.xuexing_title);
		contentS = mResources.getStringArray(R.array.xuexing_content);

		in = getIntent();
		dl = in.getExtras();
		// The myxx and hisxx extras must be numeric strings that index the xuexing array; parseInt
		// throws NumberFormatException on a missing or non-numeric extra.
		myxx = xuexingS[Integer.parseInt(in.getStringExtra("myxx"))];
		// Drops the last character of the chosen entry, and getItem compares this trimmed text
		// against my_xuexing and his_xuexing.
		myxx = myxx.substring(0, myxx.length() - 1);
		hisxx = xuexingS[Integer.parseInt(in.getStringExtra("hisxx"))];
		hisxx = hisxx.substring(0, hisxx.length() - 1);
		
		
		// The returned row also indexes titleS and contentS, so the title and content arrays must
		// line up row for row with the two pairing arrays.
		int index = getItem(myxx, hisxx);
		System.out.println("index is   "+index);

		String result = myxx + "型血的人和 " + hisxx + "型血的人：\n";
		tip_tv.setText(result);

		tishi_tv.setText(titleS[index] + "\n\n" + contentS[index]);
		share_str = titleS[index] + "\n" + contentS[index];
		Bundle bundle = new Bundle();
		ShowView sw = new ShowView(XuexingpeiduiResult.this);
		String shareTitle = getResources().getString(R.string.my)
				+ getResources().getString(R.string.xuexingpeidui_app_name);
		bundle.putString("packageName",
				"oms.mmc.fortunetelling.loverspair.xuexingpeidui");
		bundle.putString("pluginName", getResources().getString(R.string.xuexingpeidui_app_name));
		bundle.putString("weiboText", share_str);
		bundle.putString("shareTitle", shareTitle);
		bundle.putString("goinfo", "13");
		bundle.putString("gotoweb", "1");
		bundle.putString("sort", "xz");
		bundle.putInt("SortID", 2);
		sw.getResultButtonGroup(bundle).addInfoListButton();

	}

	/**
	 * Linear search for the first row i where xuexingS1[i] equals xue1 and xuexingS2[i] equals
	 * xue2. Order matters, so swapping the two names can give another row or none. Returns -1 when
	 * no row matches both.
	 */
	int getItem(String xue1, String xue2) {
		System.out.println(xue1 + "    " + xue2);
		int result = -1;
		for (int i = 0; i < xuexingS1.length; i++) {
			if (xue1.equals(xuexingS1[i]) && xue2.equals(xuexingS2[i])) {
				result = i;
				break;
			}
		}
		return result;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back opens the pairing input screen and closes this one, and the key event still goes on
		// to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			in = new Intent(XuexingpeiduiResult.this, XuexingPeidui.class);
			startActivity(in);
			finish();

		}
		return super.onKeyDown(keyCode, event);
	}

	public void showShare() {
		String pluginName = this.getResources().getString(R.string.xuexingpeidui_app_name);
		Bundle mBundle = new Bundle();
		mBundle.putString("shareTitle", pluginName);
		mBundle.putString("weiboText", share_str);
		ShareService.showShare(this, mBundle);
	}
}
