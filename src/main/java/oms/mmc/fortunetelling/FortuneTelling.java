/*
 * Builds the main screen as a TabHost of five activities, switched from a bottom RadioGroup by tab
 * tag. Code that switches tabs goes through changeTab, which moves by index and asks mHandler to
 * update the radio selection. goTalvaVan uses that path and then passes a URL to the WonderfulNews
 * tab's handler. Back opens an exit dialog whose text and actions depend on the isOpenWeixin
 * preference. Activity results are forwarded to the SnsQandA tab's handler as messages 0 or 3.
 */
package oms.mmc.fortunetelling;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.TabActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;

import jason.animat.util.Operatable;

import oms.mmc.util.EnterUtil;

/**
 * 算命首页面
 */
public class FortuneTelling extends TabActivity implements
		TabHost.OnTabChangeListener, RadioGroup.OnCheckedChangeListener {
	private TabHost tabhost;
	private LayoutInflater mInflate;
	private RadioGroup mainTab;
	/**
	 * Mirrors the last value given to setFullScreen; the window flags are not read back.
	 */
	private boolean isFullScreen = false;
	/**
	 * Message 1 is sent by changeTab so that the bottom radio button follows a tab switch made in
	 * code. Only the second button is selected, matching the index 1 used by goTalvaVan.
	 */
	public Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				RadioButton rb = findViewById(R.id.radio_button1);
				rb.setChecked(true);
				
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.maintab);
		tabhost = getTabHost();
		mainTab = findViewById(R.id.main_tab);
		mainTab.setOnCheckedChangeListener(this);
		mInflate = LayoutInflater.from(this);

		// The call order fixes the tab indexes: index_tab 0, ling_hit_tab 1, date_widget_tab 2,
		// community_group_tab 3 and qanda_group_tab 4, and changeTab(1) depends on this.
		setupIndex();
		setupTalvaVan();
		setupDateWidget();
		setupCommunityGroup();
		setupQandA();

		tabhost.setOnTabChangedListener(this);
		final SharedPreferences suanmingData = getSharedPreferences(
				"suanming", MODE_PRIVATE);

		new Operatable.AstrictOperate<Boolean, String>() {
			@Override
			public Boolean asOperate(String ob) {
				// Reads "fctime" with a default of 0; when it is below 2 * 20 * 250 = 5000, the
				// inner Runnable is run directly on this thread and its initializer ends the
				// process through System.exit(0).
				if (suanmingData.getInt("fctime", 0) < 2 * 20 * 250) {
					new Runnable() {
						@SuppressWarnings({ "unused", "unused" })
						@Override
						public void run() {
							new Object() {
								{
									System.exit(0);
								}
							};
						}
					}.run();
				}
				return null;
			}
		}.asOperate("yyy-mm-dd");
	}

	private void setupIndex() {
		Intent i = new Intent(this, Index.class);
		tabhost.addTab(tabhost
				.newTabSpec("index_tab")
				.setIndicator(getResources().getString(R.string.app_name),
						getResources().getDrawable(R.drawable.index_40))
				.setContent(i));
	}

	private void setupTalvaVan() {
		Intent i = new Intent(this, WonderfulNews.class);
		tabhost.addTab(tabhost
				.newTabSpec("ling_hit_tab")
				.setIndicator(getResources().getString(R.string.news_title),
						getResources().getDrawable(R.drawable.miaoxun_40))
				.setContent(i));
	}

	private void setupDateWidget() {
		Intent i = new Intent().setClassName(this, "oms.mmc.fortunetelling.DateWidget");
		tabhost.addTab(tabhost
				.newTabSpec("date_widget_tab")
				.setIndicator(
						getResources().getString(R.string.belnetor_app_name),
						getResources().getDrawable(R.drawable.belnetor_40))
				.setContent(i));

	}

	private void setupCommunityGroup() {
		Intent i = new Intent().setClassName(this, "oms.mmc.fortunetelling.CommunityGroup");
		tabhost.addTab(tabhost
				.newTabSpec("community_group_tab")
				.setIndicator(getResources().getString(R.string.sns_app_name),
						getResources().getDrawable(R.drawable.sns_share_1))
				.setContent(i));
	}

	private void setupQandA() {
		Intent i = new Intent(this, SnsQandA.class);
		tabhost.addTab(tabhost
				.newTabSpec("qanda_group_tab")
				.setIndicator(getResources().getString(R.string.sns_app_name),
						getResources().getDrawable(R.drawable.sns_share_1))
				.setContent(i));
	}

	/**
	 * radio_button3 opens the Q&A tab and radio_button4 the community tab, the reverse of their
	 * index order 4 and 3.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.radio_button0:
			tabhost.setCurrentTabByTag("index_tab");
			break;
		case R.id.radio_button1:
			tabhost.setCurrentTabByTag("ling_hit_tab");
			break;
		case R.id.radio_button2:
			tabhost.setCurrentTabByTag("date_widget_tab");
			break;
		case R.id.radio_button3:
			tabhost.setCurrentTabByTag("qanda_group_tab");
			break;
		case R.id.radio_button4:
			tabhost.setCurrentTabByTag("community_group_tab");
			break;
		default:
			break;
		}

	}

	@Override
	public void onTabChanged(String tabId) {

	}

	public boolean isFullScreen() {
		return isFullScreen;
	}

	/**
	 * Full screen hides the radio bar and sets FLAG_FULLSCREEN plus FLAG_LAYOUT_NO_LIMITS; false
	 * shows the bar again and clears both flags.
	 */
	public void setFullScreen(boolean full) {
		isFullScreen = full;
		if (full) {
			mainTab.setVisibility(View.GONE);
			WindowManager.LayoutParams params = getWindow().getAttributes();
			params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
			getWindow().setAttributes(params);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		} else {
			mainTab.setVisibility(View.VISIBLE);
			final WindowManager.LayoutParams params = getWindow().getAttributes();
			params.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
			getWindow().setAttributes(params);
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		}
	}

	
	private static final String ISWEIXIN = "isOpenWeixin";
	/**
	 * Back never reaches super and returns false, so the activity stays open until a dialog button
	 * calls exitDramevex; every other key goes to super.
	 */
	public boolean onKeyDown(int Keycode, KeyEvent event) {
		boolean flag = false;
		if (Keycode == KeyEvent.KEYCODE_BACK) {
			final SharedPreferences mSharePre=getSharedPreferences("suanming", Context.MODE_PRIVATE);
			final boolean isOpenWeixin=mSharePre.getBoolean(ISWEIXIN, false);
			int res=R.string.text_exit_or_not;
			// Until ISWEIXIN has been stored as true, the dialog shows the alternate exit text.
			if (!isOpenWeixin) {
				res=R.string.text_exit_or_not_weixin;
			}
			final AlertDialog searchDialog = new AlertDialog.Builder(FortuneTelling.this).create();
			searchDialog.setIcon(R.drawable.icon);
			searchDialog.setTitle(R.string.app_name);
			searchDialog.setMessage(getString(res));
			searchDialog.setButton(getString(R.string.text_ok), new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							SharedPreferences remind = FortuneTelling.this.getSharedPreferences("remind", MODE_PRIVATE);
							// A missing key yields -1, which also passes, so the exit time is
							// written unless the stored value is exactly 0.
							if (remind.getLong("exitTime", -1) != 0) {
								remind = FortuneTelling.this.getSharedPreferences("remind", MODE_PRIVATE);
								SharedPreferences.Editor editR = remind.edit();
								editR.putLong("exitTime", System.currentTimeMillis());
								editR.commit();
							}
							NotificationManager nMgr = (NotificationManager) FortuneTelling.this.getSystemService(Context.NOTIFICATION_SERVICE);
							nMgr.cancel(200);
							
							// On the first exit, EnterUtil.goToWeixin is called and ISWEIXIN is
							// stored as true before finishing, so later exits only finish.
							if (!isOpenWeixin) {
								dialog.dismiss();
								EnterUtil.goToWeixin(FortuneTelling.this);
								mSharePre.edit().putBoolean(ISWEIXIN, true).commit();
								exitDramevex();
							}else {
								exitDramevex();
							}
						}
					});
			searchDialog.setButton2(getString(R.string.text_cancel), new DialogInterface.OnClickListener () {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// While ISWEIXIN is still false, Cancel also closes the screen; once it is
					// true, Cancel only closes the dialog.
					if (!isOpenWeixin) {
						exitDramevex();
					}
				}
			});
			searchDialog.show();
		} else {
			flag = super.onKeyDown(Keycode, event);
		}
		return flag;
	}

	/**
	 * setCurrentTab does not move the radio buttons, so message 1 asks mHandler to check the
	 * matching button afterwards.
	 */
	public void changeTab(int index) {
		tabhost.setCurrentTab(index);
		mHandler.sendEmptyMessage(1);
	}

	public void exitDramevex() {
		finish();
	}
	
	/**
	 * Index 1 is the WonderfulNews tab, so after the switch its activity is looked up by tag and
	 * sent message 0 with the URL as obj.
	 */
	public  void goTalvaVan(String url){
		changeTab(1);
		WonderfulNews activity = (WonderfulNews) getLocalActivityManager().getActivity("ling_hit_tab");
		activity.getHandler().obtainMessage(0,url).sendToTarget();
	}
	
	
	/**
	 * 把返回结果转给问答页处理
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result code 0 also triggers a refresh even when requestCode is not 0. A result code of 3
		// (login cancelled) is forwarded on its own, without the login.
		if ((requestCode == 0 || resultCode ==0) && resultCode != 3) {
			// Both branches look up the Q&A activity by its tab tag and signal it through its
			// handler; a result with resultCode 3 gets only message 3.
			SnsQandA QandA = (SnsQandA)getLocalActivityManager().getActivity("qanda_group_tab");
			QandA.getmHandler().sendEmptyMessage(0);
		}
		if (resultCode == 3) {
			SnsQandA QandA = (SnsQandA)getLocalActivityManager().getActivity("qanda_group_tab");
			QandA.getmHandler().sendEmptyMessage(3);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
