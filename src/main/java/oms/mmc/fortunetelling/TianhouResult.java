/*
 * Shows the reading for the number passed in as "rand". onCreate reads stored user info and the
 * device model, then process starts a worker thread that reads the matching CSV row, waits, and
 * posts back to split the text into the title views and the body. The same text goes into the
 * shared bundle as "weiboText" for the ShowView button bar, whose save button stores rand locally.
 * beginLogin runs doGetLoginData off the UI thread; on success it stores the credentials and calls
 * sendSaveData, which sends user, file id and rand to the server. Back returns to TianhouMain.
 */
package oms.mmc.fortunetelling;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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

public class TianhouResult extends ThemeControlActivity 
{ 
	RelativeLayout ll;
	private ImageButton right_bt;
	private URLManage urlManage;
	private URLManage_2 urlManage_2;
	private boolean isCmwap;
	private MD5Encryption MD5;
	private String RequestEncode_str="";
	private String localPhoneType="";
	private String UserId = "";
	private String UserName = "";

	private static final int fileId = 34;
	private String HTTP_URL = "";
	private String postUrl =null;
	private HttpGetConnection hConnection;
	private byte[] decode_str ;
	private NetworkInfo networkinfo = null;
	private String allPostEncodeData = null;
	private String result_comment = null; 
	private String show_comment = null;

	private String show_comment1= null;//卦象内容
	private TextView result_tv;
	private TextView tv_1;
	private TextView tv_2;
	private TextView tv_3;
	private TextView tv_4;

	private Handler handler = new Handler();                   
	private boolean progressStatus = false;                            

	private String[] data2 = new String[1];
	ArrayAdapter<String> adapter;                               // 数据源
	List<String> resultList = null;

	Dialog InputMeagessDialog;
	private String PostEncode_str = "";

	/**
	 * Back starts a new TianhouMain and finishes this screen. The event still goes to super, so
	 * the default Back handling also runs.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event){
		if (keyCode == KeyEvent.KEYCODE_BACK)				
		{
			Intent in = new Intent(TianhouResult.this , TianhouMain.class);
			startActivity(in);
			TianhouResult.this.finish();
		}
		return super.onKeyDown(keyCode, event);
	}


	private boolean isSaved = false;
	SharedPreferences passwdfile;
	Bundle bundle = new Bundle();
	
	
	@Override
	public void onCreate(Bundle icicle) 
	{
		super.onCreate(icicle);
		requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
		setContentView(R.layout.tianhou_jieguo);

		MD5 = new MD5Encryption();
		urlManage = new URLManage(getContext());
		urlManage_2 = new URLManage_2(getContext());
		// beginLogin writes UserName back to the same "UserInfo" file. isCmwap picks which
		// HttpGetConnection method both network calls use.
		passwdfile = getSharedPreferences("UserInfo", Context.MODE_PRIVATE);

		isCmwap = passwdfile.getBoolean("isCmwap", false);
		UserId = passwdfile.getString("UserId", "");
		UserName = passwdfile.getString("UserName", "");

		GetMobileInfo mobileInfo = new GetMobileInfo(this);
		localPhoneType = mobileInfo.GetMODEL();
		IMEI=mobileInfo.GetIMEI();
		
		Intent in = getIntent();
		Bundle dl = in.getExtras();
		// If the "rand" extra is absent, the value falls back to 1.
		rand = dl.getInt("rand",1);
		Log.v("TianhouResult", String.valueOf(rand));
		
		  try{
	        	// getBoolean returns false when "savebefore" is absent.
	        	isSaved = dl.getBoolean("savebefore");
	        }catch (Exception e) {
				e.printStackTrace();
	        	
			}
		

		result_tv = findViewById(R.id.jieGuo);
		tv_1=findViewById(R.id.jieqian_text1);
		tv_2=findViewById(R.id.jieqian_text2);
		tv_3=findViewById(R.id.jieqian_text3);
		progressBar = findViewById(R.id.progressbar1);// 进度条  
		textProgress = findViewById(R.id.textProgress1);

		// process must run after the views are found, because its UI step writes into tv_1 to
		// tv_3, result_tv and the progress views.
		process();

	
		
		

		ShowView sw = new ShowView(this);
		
    	String strEmailSubject =  this.getResources().getString(R.string.my)+ this.getResources().getString(R.string.tianhou_title);
    	
    	// These keys are read by ShowView's button group. process later adds "weiboText" to this
    	// same bundle once the reading is loaded.
    	bundle.putString("packageName", "oms.mmc.fortunetelling.hexagramssign.tianhouqian");
    	bundle.putString("pluginName", getResources().getString(R.string.tianhou_title));
    	bundle.putString("shareTitle", strEmailSubject);
    	bundle.putString("goinfo", "6");
    	bundle.putString("gotoweb","1");
    	bundle.putString("sort","zb");
    	bundle.putInt("SortID", 1);

    	ShowView.BannerViewManager bvm = sw.getResultButtonGroup(bundle);
    	
    	bvm.addInfoListButton();
    	
    	Button bt3 = bvm.addMoreButton();
    	bt3.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.qianyu_bt), null, null);
    	bt3.setText(R.string.baocun);
    	bt3.setOnClickListener(new View.OnClickListener() {
    		@Override
    		public void onClick(View v) {
    			DataDealWith ddw = new DataDealWith(TianhouResult.this);
    			// This stores rand under file id 34 through DataDealWith, without the server round
    			// trip in sendSaveData.
    			ddw.saveDagData(rand, fileId);
    		}
    	});
	}

	/**
	 * Builds "UserName#34#rand", for example "u#34#5" for user "u" and rand 5. It encodes this
	 * with UtilsTools.encode and appends it to the URL for file id 34, taken from urlManage or
	 * from urlManage_2 if that throws. A reply of "1" shows success and sets isSaved. A null reply
	 * or "2" shows a network error. Any other reply shows nothing.
	 */
	private void sendSaveData() {

		UserName = passwdfile.getString("UserName", "");
		PostEncode_str = UserName+"#"+fileId+"#"+rand;
		Log.v("TJ", PostEncode_str);
		try {
			HTTP_URL = urlManage.getURL(fileId);
		} catch (Exception e) {
			e.printStackTrace();
			HTTP_URL = urlManage_2.getURL(fileId);
		}
		postUrl = HTTP_URL + UtilsTools.encode(PostEncode_str.getBytes());

		hConnection = new HttpGetConnection();

		if (isCmwap) {
			result_comment = hConnection.conByCnwap(postUrl);
		} else {
			result_comment = hConnection.getContentFromURL(postUrl);
		}
		Log.i("result_comment", String.valueOf(result_comment));
		if ("1".equals(result_comment)) {
			Toast.makeText(TianhouResult.this,
					getResources().getString(R.string.SaveSucess), Toast.LENGTH_LONG).show();
			isSaved = true;
		} else if (result_comment == null || result_comment.equals("2")) {
			Toast.makeText(
					TianhouResult.this,
					getResources().getString(
							R.string.text_data_network_error), Toast.LENGTH_LONG).show();
		}

	}


	private String userName;
	private String password;
	private boolean isBackup = false;
	/**
	 * There is at most one automatic retry. On the first call isBackup is false; an empty reply
	 * makes doGetLoginData set show_comment to null and flip isBackup to true, so this branch
	 * calls beginLogin again against urlManage_2. If that reply is also empty, isBackup flips back
	 * to false and the error toast is shown.
	 */
	private void beginLogin() {
		new Thread(new Runnable() {
			public void run() {
				doGetLoginData();
				handler.post(new Runnable() {
					private GetJsonLogin mJsonLogin;

					public void run() {

						if (show_comment != null && !"".equals(show_comment)) {
							mJsonLogin = GetJsonLogin.findElectSet(show_comment);

							if (mJsonLogin != null
									&& (mJsonLogin.getLogin().equals("Success"))) {
								if (mJsonLogin.getAddScore().equals("yes")) {
									Toast.makeText(
											TianhouResult.this,
											getString(R.string.addJifen)
											+ mJsonLogin.getScore(), Toast.LENGTH_LONG).show();
								}

								SharedPreferences.Editor editor = getSharedPreferences("UserInfo", Context.MODE_PRIVATE).edit();
								editor.putString("UserName", userName);
								editor.putString("Password", password);
								editor.putBoolean("isRememberMe", true);
								editor.putString("isEmailSave",
										mJsonLogin.getEmail());
								editor.commit();

								// The save request runs only after the credentials are committed,
								// because sendSaveData re-reads UserName from preferences.
								sendSaveData();

								InputMeagessDialog.cancel();

							} else if (mJsonLogin != null
									&& (mJsonLogin.getLogin().equals("Fail"))) {

								Toast.makeText(
										TianhouResult.this,
										getResources().getString(
												R.string.loginError), Toast.LENGTH_LONG).show();
							}

						} else if (isBackup && show_comment == null) {
							beginLogin();
						} else {

							Toast.makeText(
									TianhouResult.this,
									getResources().getString(
											R.string.text_data_network_error),
											Toast.LENGTH_LONG).show();

						}

					}
				});

			}
		}).start();
	}
	private void doGetLoginData() {

		// The request is the user name, "#", and the MD5 of the password with a fixed suffix
		// appended, encoded and added to the URL for id 25.
		RequestEncode_str = userName
		+ "#"
		+ MD5Encryption.MD5(password
				+ "@#23$%asd");
		if (isBackup) {
			HTTP_URL = urlManage_2.getURL(25);
		} else {
			HTTP_URL = urlManage.getURL(25);
		}
		postUrl = HTTP_URL
		+ UtilsTools.encode(RequestEncode_str.getBytes());

		hConnection = new HttpGetConnection();

		if (isCmwap) {
			result_comment = hConnection.conByCnwap(postUrl);

		} else {
			result_comment = hConnection.getContentFromURL(postUrl);
		}

		// An empty or null reply is stored as null, and isBackup is toggled so that the next
		// attempt uses the other URL manager.
		if (result_comment != null && !"".equals(result_comment)) {
			show_comment = result_comment;
		} else {
			show_comment = null;
			isBackup = !isBackup;
		}

	}

	private ProgressBar progressBar;                            // 进度条 
	private TextView textProgress;                              // 值显示
	/**
	 * progressStatus is set true here, but the worker then overwrites it with doSomeWork's result,
	 * which is false on every path.
	 */
	private void process(){
		progressBar.setVisibility(View.VISIBLE);                    // 显示进度条 
		textProgress.setVisibility(View.VISIBLE);
		progressStatus = true;
		new Thread(new Runnable() {                                 // 开启新线程 
			public void run() { 
				progressStatus = doSomeWork(); 	
				handler.post(new Runnable() {                       // 更新界面 
					public void run() { 	

						try {
							if(show_comment1!=null && !show_comment1.equals("")){
								// Piece 0 becomes the title with ideographic spaces (U+3000)
								// removed. Piece 1 is skipped, and pieces 2 and 3 fill two lines.
								// Non-empty pieces from 4 on are joined, each after a newline. For
								// "A<BR>B<BR>C<BR>D<BR><BR>E", tv_1 gets A, tv_2 gets C, tv_3 gets
								// D and the body is "\nE". Fewer than four pieces throws, which is
								// caught below.
								String[] result=show_comment1.split("<BR>");
								tv_1.setText(result[0].trim().replace("\u3000", ""));

								tv_2.setText(result[2].trim());
								tv_3.setText(result[3].trim());
								String text="";
								for(int j=4;j<result.length;j++){
									if(!result[j].equals(""))
										text+="\n"+result[j];
								}
								result_tv.setText(text);
								jieGuo_str=show_comment1.replace("<BR>", "\n");
								bundle.putString("weiboText", jieGuo_str);
							}
						} catch (Exception e) {
							e.printStackTrace();
							Toast.makeText(TianhouResult.this,R.string.array_index_error , Toast.LENGTH_LONG).show();
							// On any error the user is sent back to the draw screen, and this
							// activity closes.
							Intent in = new Intent(TianhouResult.this,TianhouMain.class);
							startActivity(in); 
							TianhouResult.this.finish();
						}

						// The progress views are hidden on both the success path and the error
						// path.
						progressBar.setVisibility(View.GONE);               // 隐藏进度条 
						textProgress.setVisibility(View.GONE); 
					} 
				}); 
			} 
			/* 耗时操作 */
			private boolean doSomeWork() { 
				try { 
					// Exceptions from reading are only logged. The 2500 ms sleep keeps the
					// progress bar visible even when the read is quick.
					doGetData();
					Thread.sleep(2500); 

				} catch (Exception e) { 
					e.printStackTrace(); 
				}  
				return false; 
			} 
		}).start(); 
	}

	DoModel dm;
	private int rand=0;
	boolean selection=true;
	boolean startStatus=false;
	private String IMEI="";

	/**
	 * 读tianhouqian.csv内容
	 * 获得结果
	 */
	private void doGetData() throws IOException {
		// The CSV is opened from the app's assets, and the reader is closed in finally even if
		// reading fails.
		GetCvsData cvsReader = null;
		try
		{ 
			cvsReader = new GetCvsData(getAssets().open("FortuneTelling/csv/hexagramssign/tianhouqian.csv"));

			// rand records are skipped, so rand picks the row, and column 1 of that row is the
			// reading. When isTD is true, the text is passed through FontConversion.simpleToCompl.
			cvsReader.skipRecord(rand);
			show_comment1 = cvsReader.getColumnValue(1);
			URLManage url = new URLManage(this);
			if(url.isTD()){
				show_comment1 = FontConversion.simpleToCompl(show_comment1);
			}  
		} catch (IOException e)
		{ 
			e.printStackTrace();
		} finally{
			if (cvsReader != null)
			{
				cvsReader.close();
			}
		}

	}

	private String jieGuo_str = "";
	/**
	 * The share bundle is built fresh each time. jieGuo_str stays empty until process has loaded a
	 * reading.
	 */
	public void showShare() {

		String strEmailSubject = this.getResources().getString(R.string.my)
		+ this.getResources().getString(R.string.tianhou_title);

		Bundle shareBundle = new Bundle();
		shareBundle.putString("shareTitle", strEmailSubject);
		shareBundle.putString("weiboText", jieGuo_str);
		ShareService.showShare(TianhouResult.this, shareBundle);
	}

}
