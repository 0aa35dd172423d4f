/*
 * Shows one record read from a bundled CSV asset, picked by the "rand" intent extra, and offers
 * save and share actions for it. onCreate reads stored user settings and device info, then calls
 * process(). process() loads the record on a worker thread and posts back through handler to split
 * it on "<BR>" into the text views. A separate login path runs doGetLoginData on a worker thread
 * and handles the reply on the handler. On success it stores the credentials in "UserInfo" and
 * calls sendSaveData; an empty reply flips isBackup so the next attempt asks the other URL source.
 */
package oms.mmc.fortunetelling;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.util.List;

import oms.mmc.model.DoModel;
import oms.mmc.service.ShareService;
import oms.mmc.ui.base.ThemeControlActivity;
import oms.mmc.util.DataDealWith;
import oms.mmc.util.FontConversion;
import oms.mmc.util.GetCvsData;
import oms.mmc.util.GetJsonLogin;
import oms.mmc.util.GetMobileInfo;
import oms.mmc.util.HttpGetConnection;
import oms.mmc.util.MD5Encryption;
import oms.mmc.util.URLManage;
import oms.mmc.util.URLManage_2;
import oms.mmc.util.UtilsTools;
import oms.mmc.view.ShowView;

public class CheGongResult extends ThemeControlActivity {
	//填写插件id
	private static final int fileId=36;
	
	DoModel dm;
	File file;
	Bundle bundle = new Bundle();
	private TextView result_tv,tv_1,tv_2,tv_3,tv_4;
	boolean selection = true;
	boolean startStatus = false;
	Dialog InputMeagessDialog;
	private GetJsonLogin mJsonLogin;
	SharedPreferences passwdfile;
	private String userName;
	private String password;
	private URLManage urlManage;
	private URLManage_2 urlManage_2;
	/**
	 * doGetLoginData toggles this on every empty reply, so login attempts alternate between
	 * urlManage and urlManage_2.
	 */
	private boolean isBackup = false; //是否使备用服务器
	private boolean isCmwap;
	private String RequestEncode_str ="";
	private String localPhoneType ="";
	private MD5Encryption MD5;
	private String UserId = "";
	ArrayAdapter<String> adapter;
	private String HTTP_URL ="";
	private ProgressBar progressBar;
	private TextView textProgress;
	private String postUrl = null;
	private NetworkInfo networkinfo = null;
	private String allPostEncodeData = null;
	private String result_comment = null;
	private String show_comment = null;
	private Handler handler = new Handler();
	private boolean progressStatus = false;
	private byte[] decode_str;
	private HttpGetConnection hConnection;

	private String[] data2 = new String[1];
	List<String> resultList = null;
	/**
	 * Written on the worker thread by doGetData and read on the UI thread afterwards. It stays
	 * null if the asset read fails, and the split then throws into the catch that finishes the
	 * activity.
	 */
	private String show_comment1;//签文数据
	/**
	 * Record index from the "rand" extra, defaulting to 1. It picks the CSV row and is sent in the
	 * save data.
	 */
	private int rand = 0;
	private String IMEI ="";
	private ImageButton right_bt;
	RelativeLayout ll;
	
	/**
	 * Full record with "<BR>" turned into newlines, used as share text. It stays empty until the
	 * load has finished.
	 */
	private String jieGuo_str ="";
	private String UserName ="";
	private File SDFile = Environment.getExternalStorageDirectory();
	private String PostEncode_str = "";
	private boolean isSaved = false;
	/**
	 * 按退出
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key opens CheGongMain before finishing, and the event is still passed to super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent in = new Intent().setClassName(this, "oms.mmc.fortunetelling.CheGongMain");
			startActivity(in);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.chegong_jieguo);
		
		MD5 = new MD5Encryption();
		urlManage =  new URLManage(getContext());
		urlManage_2 = new URLManage_2(getContext());
		// This is the same "UserInfo" file that beginLogin writes the login details to.
		passwdfile = getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
		isCmwap = passwdfile.getBoolean("isCmwap", false);
		UserId = passwdfile.getString("UserId", "");
		UserName = passwdfile.getString("UserName", "");
		GetMobileInfo mobileInfo = new GetMobileInfo(this);
		
		localPhoneType = mobileInfo.GetMODEL();
		IMEI = mobileInfo.GetIMEI();
		Intent in = getIntent();
		Bundle dl = in.getExtras();
		rand = dl.getInt("rand",1);
		try{
			isSaved = dl.getBoolean("savebefore");
		}catch(Exception e){
			e.printStackTrace();
		}
		
		result_tv = findViewById(R.id.jieGuo);
		tv_1 = findViewById(R.id.jieqian_text1);
		tv_2 = findViewById(R.id.jieqian_text2);
		tv_3 = findViewById(R.id.jieqian_text3);
		progressBar = findViewById(R.id.progressbar1);
		textProgress = findViewById(R.id.textProgress1);
		
		// The load runs asynchronously. The handler later adds "weiboText" to the same bundle that
		// is given to the button group below.
		process();
		
		ShowView sw = new ShowView(this);
		String strEmailSubject =getResources().getString(R.string.my) + getResources().getString(R.string.chegong_title);
		bundle.putString("packageName", "oms.mmc.fortunetelling.hexagramssign.chegongqian");
		bundle.putString("pluginName", getResources().getString(R.string.chegong_title));
		bundle.putString("shareTitle", strEmailSubject);
		bundle.putString("goinfo", "6");
		bundle.putString("gotoweb", "1");
		bundle.putString("sort","zb");
		bundle.putInt("SortID",1);
		ShowView.BannerViewManager bvm = sw.getResultButtonGroup(bundle);
		bvm.addInfoListButton();
		Button bt3 = bvm.addMoreButton();
		bt3.setCompoundDrawablesWithIntrinsicBounds(null, this.getResources().getDrawable(R.drawable.qianyu_bt), null, null);
		bt3.setText(R.string.baocun);
		// The save button hands rand and fileId to DataDealWith.saveDagData rather than using
		// sendSaveData.
		bt3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				DataDealWith ddw = new DataDealWith(CheGongResult.this);
				ddw.saveDagData(rand, fileId);
			}
		});
	
	}
	private void sendSaveData() {
		UserName = passwdfile.getString("UserName", "");

		// Example: user "abc" with rand 5 gives "abc#36#5", which is encoded and appended to URL
		// 34.
		PostEncode_str = UserName + "#" + fileId +"#" + rand;
		// If the primary URL source throws, the URL comes from urlManage_2 instead.
		try {
			HTTP_URL = urlManage.getURL(34);	
		} catch (Exception e) {
			e.printStackTrace();
			HTTP_URL = urlManage_2.getURL(34);	
		}
		postUrl = HTTP_URL + UtilsTools.encode(PostEncode_str.getBytes());
		hConnection = new HttpGetConnection();
		// The request runs on the calling thread; when called from beginLogin, that is the
		// handler's thread.
		if (isCmwap) {
			result_comment = hConnection.conByCnwap(postUrl);
		} else {
			result_comment = hConnection.getContentFromURL(postUrl);
		}
		// "1" marks the item saved, and null or "2" shows a network error. Any other reply shows
		// nothing and leaves isSaved unchanged.
		if ("1".equals(result_comment)) {
			Toast.makeText(CheGongResult.this,getResources().getString(R.string.SaveSucess),Toast.LENGTH_LONG).show();
			isSaved = true;
		} else if(result_comment == null || result_comment.equals("2")) {
			Toast.makeText(CheGongResult.this,getResources().getString(R.string.text_data_network_error),Toast.LENGTH_LONG).show();
		}
	}
	private void process(){
		progressBar.setVisibility(View.VISIBLE);
		textProgress.setVisibility(View.VISIBLE);
		progressStatus = true;
		new Thread(new Runnable(){
			public void run(){
				// doSomeWork always returns false, so progressStatus is cleared once loading ends.
				progressStatus = doSomeWork();
				handler.post(new Runnable() {
					public void run() {
						try {
							// At least four parts are needed. Part 0 goes to tv_1 with full-width
							// spaces removed, part 1 is skipped, and parts 2 and 3 go to tv_2 and
							// tv_3. Example: "a<BR>b<BR>c<BR>d<BR>e<BR><BR>f" gives tv_1 "a", tv_2
							// "c", tv_3 "d" and result "\ne\nf". Fewer parts or a null record
							// throws, shows a toast and finishes.
							String[] result = show_comment1.split("<BR>");
							tv_1.setText(result[0].trim().replace("　",""));
							tv_2.setText(result[2].trim());
							tv_3.setText(result[3].trim());
							String text = "";
							for (int i = 4; i < result.length; i++) {
								if(!result[i].equals("")){
									text += "\n" + result[i];
								}
							}
							result_tv.setText(text);
							jieGuo_str = show_comment1.replace("<BR>", "\n");
							bundle.putString("weiboText", jieGuo_str);
						}catch(Exception e){
							e.printStackTrace();
							Toast.makeText(CheGongResult.this, R.string.array_index_error,Toast.LENGTH_LONG).show();
							finish();
						}
						// The progress views are hidden whether parsing succeeded or not.
						progressBar.setVisibility(View.GONE);
						textProgress.setVisibility(View.GONE);
					}
				});
			}
			private boolean doSomeWork() {
				try {
						doGetData();
						// 确保进度条显示时间
						Thread.sleep(2500);
				} catch (Exception e) {
						e.printStackTrace();
				}
				return false;
			}
		}).start();
	}
	private void doGetData() {
		GetCvsData ur = null;
		try{
			ur = new GetCvsData(getAssets().open("FortuneTelling/csv/hexagramssign/chegongqian.csv"));
			// Skips rand records and then takes column 1 of the current one.
			ur.skipRecord(rand);
			show_comment1 = ur.getColumnValue(1);
			// When isTD() is true, the text is converted with FontConversion.simpleToCompl before
			// display.
			if(new URLManage(this).isTD()){
				show_comment1 = FontConversion.simpleToCompl(show_comment1);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}finally{
			// The reader is closed in every case, including after an IOException.
			if(ur!=null){
				ur.close();
			}
		}
	}
	public void showShare(){
		String strEmailSubject =getResources().getString(R.string.my) + getResources().getString(R.string.chegong_title);
		Bundle shareBundle = new Bundle();
		shareBundle.putString("shareTitle", strEmailSubject);
		// Before the background load finishes this sends an empty string.
		shareBundle.putString("weiboText", jieGuo_str);
		ShareService.showShare(this, shareBundle);
	}
	/* 登录 */
	private void beginLogin() {
		// Reads the userName and password fields and cancels InputMeagessDialog on success, so all
		// three must be set before this is called.
		new Thread(new Runnable() {
			public void run() {
				doGetLoginData();
				handler.post(new Runnable() {
					public void run() {
						if(show_comment != null && !"".equals(show_comment)){ 
							mJsonLogin = GetJsonLogin.findElectSet(show_comment);
							// Only a "Success" reply stores the credentials and triggers
							// sendSaveData. "Fail" shows a login error, and any other login value
							// shows nothing.
							if (mJsonLogin != null && mJsonLogin.getLogin().equals("Success")) {
								if(mJsonLogin.getAddScore().equals("yes")){
									Toast.makeText(CheGongResult.this, (getString(R.string.addJifen)+mJsonLogin.getScore()),Toast.LENGTH_LONG).show();
								}
								SharedPreferences.Editor editor = getSharedPreferences("UserInfo",Context.MODE_PRIVATE).edit();
								editor.putString("UserName", userName);
								editor.putString("Password", password);
								editor.putBoolean("isRememberMe", true);
								editor.putString("isEmailSave", mJsonLogin.getEmail());
								editor.commit();
								sendSaveData();
								InputMeagessDialog.cancel();
							} else if (mJsonLogin != null && mJsonLogin.getLogin().equals("Fail")) {
								Toast.makeText(CheGongResult.this, getResources().getString(R.string.loginError),Toast.LENGTH_LONG).show();
							}
						}else if(isBackup&&show_comment==null){
							beginLogin();
						}else{
							Toast.makeText(CheGongResult.this, getResources().getString(R.string.text_data_network_error),Toast.LENGTH_LONG).show();
						}
					}
				});
			}
		}).start();
	}
	
	private void doGetLoginData() {
		// The request is "userName#" plus the MD5 of the password with a fixed suffix appended,
		// encoded onto URL 25.
		RequestEncode_str = userName + "#"+ MD5Encryption.MD5(password + "SALT_PLACEHOLDER");
		if (isBackup) {
			HTTP_URL = urlManage_2.getURL(25);		
		}else{
			HTTP_URL = urlManage.getURL(25);
		} 
		
		postUrl = HTTP_URL + UtilsTools.encode(RequestEncode_str.getBytes());
		hConnection = new HttpGetConnection();
		if(isCmwap){
			result_comment = hConnection.conByCnwap(postUrl);
    	}else{
    		result_comment = hConnection.getContentFromURL(postUrl);

    	}
		// An empty string is treated like no reply: show_comment becomes null so that beginLogin
		// can retry or report.
		if (result_comment != null && !"".equals(result_comment)) {
			show_comment = result_comment;
		}else{
			show_comment = null;
			isBackup =! isBackup;
		}
	}

}
