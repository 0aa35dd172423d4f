/*
 * Shows a result text and its type taken from the launching intent's extras, and offers three
 * actions: share them, open a web page, or delete the record on a server. Deleting runs
 * getJiexiData on a background thread, then handles the reply on the main thread through
 * jxhandler. getJiexiData joins the saved user name, fileId, content and timeInfo with '#' and
 * encodes them onto a base URL from one of two URL managers. It leaves the reply in result_comment
 * for the posted runnable to read. A reply of "1" sets a flag in the "suanming" preferences and
 * closes the screen, while an empty reply flips isBackup so the delete is tried once more against
 * the other manager's URL.
 */
package oms.mmc.fortunetelling;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import oms.mmc.service.ShareService;
import oms.mmc.ui.base.ThemeControlActivity;
import oms.mmc.util.GetMobileInfo;
import oms.mmc.util.HttpGetConnection;
import oms.mmc.util.URLManage;
import oms.mmc.util.URLManage_2;
import oms.mmc.util.UtilsTools;

public class QianwenJiexi extends ThemeControlActivity {
	/**
	 * Created with the activity on the main thread, so runnables posted from the worker thread run
	 * where views and toasts may be touched.
	 */
	protected Handler jxhandler = new Handler();

	private TextView Result_tv;
	private TextView type_tv;
	private boolean isCmwap;
	private URLManage urlManage;
	private URLManage_2 urlManage_2;
	private String HTTP_URL;
	private String versionCode;
	private String RequestEncode_str;
	private HttpGetConnection hConnection;
	private String result_comment;
	private String localPhoneType;
	private String userName;
	private String IMEI;
	private String jiexiUrl;
	private String data;
	private String fileId;
	private String type;
	private Bundle bundle;
	private String content;
	/**
	 * Chooses URLManage_2 over URLManage for the request URL; getJiexiData flips it after each
	 * empty reply, and a success leaves it as it is for later requests.
	 */
	private boolean isBackup=false;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back finishes the screen and is still passed on to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {finish();}
		return super.onKeyDown(keyCode, event);
	}
	private String timeInfo;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.qianwen_jiexi);

		// An unsaved user name reads as "", which then goes into the request as an empty first
		// field.
		SharedPreferences passwdfile = getSharedPreferences("UserInfo",
				MODE_PRIVATE);
		isCmwap = passwdfile.getBoolean("isCmwap",false);
		userName = passwdfile.getString("UserName", "");

		GetMobileInfo mobileInfo = new GetMobileInfo(this);
		localPhoneType = mobileInfo.GetMODEL();
		IMEI = mobileInfo.GetIMEI();
		urlManage= new URLManage(getContext());
		urlManage_2= new URLManage_2(getContext());


		// getExtras returns null when the intent carries no extras, so this screen must be started
		// with them.
		bundle = getIntent().getExtras();
		data = bundle.getString("resultStr");
		type = bundle.getString("resultType");
		fileId = bundle.getString("fileId");
		content = bundle.getString("content");
		timeInfo = bundle.getString("timeinfo");
		Log.v("QWJX",timeInfo);
		Result_tv = findViewById(R.id.result);
		Result_tv.setText(data);
		type_tv = findViewById(R.id.type);
		type_tv.setText(type);
		Button qw_shanchu = findViewById(R.id.qw_shanchu);
		qw_shanchu.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				StartDelete(fileId,content);

			}

		});
		Button share = findViewById(R.id.share);
		share.setOnClickListener(new OnClickListener(){
		@Override
			public void onClick(View v) {
			      // Fades the pressed button briefly as feedback before sharing.
			      Animation animation = new AlphaAnimation(1.0f, 0.5f);  
			      animation.setDuration(100);  
			      v.startAnimation(animation);  
			      
			      Animation animation2 = new AlphaAnimation(0.5f, 1.0f);  
			      animation2.setDuration(100);  
					v.startAnimation(animation2);

			      QianwenJiexi.this.showShare();
		  }
		});
		Button goweb = findViewById(R.id.goweb);
		goweb.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
			      Animation animation = new AlphaAnimation(1.0f, 0.5f);  
			      animation.setDuration(100);  
			      v.startAnimation(animation);  
			      
			      Animation animation2 = new AlphaAnimation(0.5f, 1.0f);  
			      animation2.setDuration(100);  
					v.startAnimation(animation2);
				// Opens MyWebView with fixed extras whose meaning is decided by that screen.
				Intent in = new Intent(QianwenJiexi.this, MyWebView.class);
				Bundle bundle = new Bundle();
				bundle.putString("gotoweb", "1");
				bundle.putString("sort", "cs");
				bundle.putString("goinfo", "2");
				in.putExtras(bundle);
				startActivity(in);
			}

		});

	}
		/**
		 * The share text is the type, a space, then the result text, under the yq_title string as
		 * title.
		 */
		public void showShare() {
			String  strEmailSubject=  getResources().getString(R.string.yq_title);
			Bundle bundle = new Bundle();
			bundle.putString("shareTitle",strEmailSubject);
			bundle.putString("weiboText", type + " " + data);
			ShareService.showShare(this, bundle);
		}
	/**
	 * The parameters hold the same values as the fields of the same names, captured from the
	 * extras in onCreate.
	 */
	private void StartDelete(String fileId,String content) {
		

		new Thread(new Runnable() {

			@Override
			public void run() {
				getJiexiData(fileId,content);
				jxhandler.post(new Runnable() {

					@Override
					public void run() {

                        // A non-null reply other than "1" ends the attempt with no message.
                        if (result_comment != null) {
							if (result_comment.equals("1")) {
								Toast.makeText(QianwenJiexi.this, "\u5220\u9664\u8bb0\u5f55\u6210\u529f",
										2000).show();
								// The qw_delete flag is committed before finish so it is stored by
								// the time the screen closes.
								SharedPreferences sp = getSharedPreferences(
										"suanming", Context.MODE_PRIVATE);
								SharedPreferences.Editor editor = sp.edit();
								editor.putBoolean("qw_delete", true);
								editor.commit();
								QianwenJiexi.this.finish();
							}
						} else {

							// retry once against the other server
							if (isBackup&&result_comment == null) {
								// Trace: the first call fails, isBackup goes false to true, and
								// this retries on the backup URL. If that also fails, isBackup
								// goes back to false, this branch is skipped and the error toast
								// shows, so each tap makes at most two requests.
								StartDelete(fileId, content);
							}else if (result_comment == null){
								Toast.makeText(
										QianwenJiexi.this,
										QianwenJiexi.this
												.getResources()
												.getString(
														R.string.text_data_network_error),
										Toast.LENGTH_LONG).show();
							}
						
						}
					}

				});

			}
		}).start();

	}
	
	/**
	 * Runs on the worker thread and reports only through the shared fields result_comment and
	 * isBackup.
	 */
	private void getJiexiData(String fileId,String content) {

		try {
			versionCode = String.valueOf(getPackageManager().getPackageInfo(
					getPackageName(), 0).versionCode);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// For example user "u", fileId "7", content "c" and timeInfo "t" give "u#7#c#t"; a '#'
		// inside any part is not escaped.
		RequestEncode_str = userName + "#" + fileId + "#" + content+"#"+timeInfo;
		// Both managers are asked for URL key 60, so only the base server differs.
		if(isBackup){
			HTTP_URL = urlManage_2.getURL(60);
			}else{
		HTTP_URL = urlManage.getURL(60);
			}
		// getBytes uses the platform default charset before UtilsTools.encode turns the bytes into
		// the URL suffix.
		jiexiUrl = HTTP_URL + UtilsTools.encode(RequestEncode_str.getBytes());
		Log.v("jiexiUrl", jiexiUrl);
		hConnection = new HttpGetConnection();
		// The stored isCmwap preference chooses the conByCnwap path.
		if(isCmwap){
		result_comment = hConnection.conByCnwap(jiexiUrl);
		}else{
		result_comment = hConnection.getContentFromURL(jiexiUrl);}
		// An empty reply is turned into null so the main-thread code needs only a null check for
		// failure.
		if (result_comment == null || "".equals(result_comment)){
			result_comment =null;
			                isBackup =!isBackup?true:false;
		} else {
			Log.v("result", result_comment);
		}

	}


}
