/*
 * Shows the reading for the number passed as "rand". process reads that record's column 1 from a
 * bundled CSV on a background thread and waits 2.5 seconds. It then splits the text at "<BR>" on
 * the main thread into a title, two verse lines and the remaining text, or returns to GuanyinMain
 * if parsing fails. onCreate builds the result button group from a bundle whose "weiboText" is
 * added once the text is shown. beginLogin and doGetLoginData log in over HTTP with one retry
 * against the second URL source; on success they store the account in UserInfo preferences and
 * call sendSaveData.
 */
package oms.mmc.fortunetelling;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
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
import oms.mmc.util.Print;
import oms.mmc.util.URLManage;
import oms.mmc.util.URLManage_2;
import oms.mmc.util.UtilsTools;
import oms.mmc.view.ShowView;

public class GuanyinResult extends ThemeControlActivity {
	
	/**
	 * Passed together with rand to DataDealWith.saveDagData and placed in sendSaveData's request
	 * text.
	 */
	private static final int fileId = 35;

	private ImageButton right_bt;

	private ProgressBar progressBar;
	private TextView textProgress;
	DoModel dm;
	Dialog InputMeagessDialog;
	private TextView result_tv, tv_1, tv_2, tv_3, tv_4;

	private URLManage urlManage;
	private URLManage_2 urlManage_2;
	private MD5Encryption MD5;
	private byte[] decode_str;

	private HttpGetConnection hConnection;
	private boolean isCmwap;

	/**
	 * Makes doGetLoginData use urlManage_2 instead of urlManage; it flips after each empty login
	 * reply.
	 */
	private boolean isBackup = false;
	private String RequestEncode_str = "";
	private String localPhoneType = "";
	private String UserId = "";

	private String HTTP_URL = "";
	private String postUrl = null;
	private NetworkInfo networkinfo = null;
	private String allPostEncodeData = null;
	private String result_comment = null;
	private String show_comment = null;
	private String show_comment1;

	ArrayAdapter<String> adapter;
	private Handler handler = new Handler();
	private boolean progressStatus = false;
	private String[] data2 = new String[1];
	List<String> resultList = null;
	private int rand = 0;
	boolean selection = true;
	boolean startStatus = false;
	private String IMEI = "";
	private String jieGuo_str = "";
	private String PostEncode_str = "";
	private String userName, UserName = "";
	private String password;

	private boolean isSaved = false;
	SharedPreferences passwdfile;
	private String versionCode = "60";

	/**
	 * Handed to getResultButtonGroup in onCreate; process adds weiboText to it later, on the main
	 * thread after parsing.
	 */
	Bundle bundle = new Bundle();

	// 监听back按钮，返回摇签
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key starts a new GuanyinMain and finishes this screen, and the event is still
		// passed on to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 显示摇签界面
			Intent in = new Intent(GuanyinResult.this, GuanyinMain.class);
			startActivity(in);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.guanyin_jieguo);

		MD5 = new MD5Encryption();
		urlManage = new URLManage(getContext());
		urlManage_2 = new URLManage_2(getContext());

		// isCmwap, UserId and UserName come from the UserInfo preferences that beginLogin writes
		// after a successful login; isCmwap picks the connection method for each request.
		passwdfile = getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
		isCmwap = passwdfile.getBoolean("isCmwap", false);
		UserId = passwdfile.getString("UserId", "");
		UserName = passwdfile.getString("UserName", "");

		GetMobileInfo mobileInfo = new GetMobileInfo(this);
		localPhoneType = mobileInfo.GetMODEL();
		IMEI = mobileInfo.GetIMEI();

		Intent in = getIntent();
		Bundle dl = in.getExtras(); // 获得数据
		// rand falls back to 1 when the extras do not hold it.
		rand = dl.getInt("rand", 1); 
		try {
			// GuanyinMain does not put savebefore, so getBoolean gives false in that case.
			isSaved = dl.getBoolean("savebefore");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		result_tv = findViewById(R.id.jieGuo);
		tv_1 = findViewById(R.id.jieqian_text1);
		tv_2 = findViewById(R.id.jieqian_text2);
		tv_3 = findViewById(R.id.jieqian_text3);

		// 进度条
		progressBar = findViewById(R.id.progressbar1);

		textProgress = findViewById(R.id.textProgress1);

		// 设置界面显示内容
		process();
		ShowView sw = new ShowView(GuanyinResult.this);
		
		String strEmailSubject = getResources().getString(R.string.my) + getResources().getString(R.string.guanyin_title);

		bundle.putString("packageName",
				"oms.mmc.fortunetelling.hexagramssign.guanyinqian");
		bundle.putString("pluginName", getResources().getString(R.string.guanyin_title));
		bundle.putString("shareTitle", strEmailSubject);
		bundle.putString("goinfo", "6");
		bundle.putString("gotoweb", "1");
		bundle.putString("sort", "zb");
		bundle.putInt("SortID", 1);
		// The group gets an info-list button and a more button, which is restyled below as the
		// save button.
		ShowView.BannerViewManager bvm = sw.getResultButtonGroup(bundle);
		bvm.addInfoListButton();
		Button bt3 = bvm.addMoreButton();
		bt3.setCompoundDrawablesWithIntrinsicBounds(null,
				getResources()
						.getDrawable(R.drawable.qianyu_bt),
				null, null);
		bt3.setText(R.string.baocun);
		bt3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Saves rand under fileId locally through DataDealWith; sendSaveData is the
				// separate server path.
				DataDealWith ddw = new DataDealWith(GuanyinResult.this);
				ddw.saveDagData(rand, fileId);
			}

		});

	}

	// 发送服务器
	private void sendSaveData() {
		UserName = passwdfile.getString("UserName", "");

		// The request text is UserName#fileId#rand, for example "user#35#12" when rand is 12; it
		// is encoded with UtilsTools.encode and appended to the URL.
		PostEncode_str = UserName + "#" + fileId + "#" + rand;
		try {
			// Falls back to urlManage_2 only when urlManage.getURL throws.
			HTTP_URL = urlManage.getURL(34);
		} catch (Exception e) {
			e.printStackTrace();
			HTTP_URL = urlManage_2.getURL(34);
		}

		postUrl = HTTP_URL + UtilsTools.encode(PostEncode_str.getBytes());

		hConnection = new HttpGetConnection();

		if (isCmwap) { // 如果是cmwap
			result_comment = hConnection.conByCnwap(postUrl);
		} else { // 如果不是
			result_comment = hConnection.getContentFromURL(postUrl);
		}

		Print.log(3, "result_comment", result_comment);

		// A reply of "1" marks the record saved, and null or "2" shows a network error. Any other
		// reply shows nothing and leaves isSaved unchanged.
		if ("1".equals(result_comment)) {
			Toast.makeText(GuanyinResult.this,
					getResources().getString(R.string.SaveSucess),
					Toast.LENGTH_LONG).show();
			isSaved = true;
		} else if (result_comment == null || result_comment.equals("2")) {
			Toast.makeText(GuanyinResult.this,
					getResources().getString(R.string.text_data_network_error),
					Toast.LENGTH_LONG).show();
		}
	}

	// 显示进度条，并显示界面
	private void process() {
		// The progress views stay visible until the posted runnable hides them, which happens
		// after both the success path and the failure path.
		progressBar.setVisibility(View.VISIBLE);
		textProgress.setVisibility(View.VISIBLE);
		progressStatus = true;

		new Thread(new Runnable() {

			@Override
			public void run() {
				// doSomeWork always returns false, so progressStatus is false once the background
				// work ends.
				progressStatus = doSomeWork();

				// handler belongs to the main thread, so the text views are set there after
				// show_comment1 was filled on the worker thread.
				handler.post(new Runnable() {

					@Override
					public void run() {
						try {
							// Parsing needs at least four "<BR>" parts, at least four words in
							// part 3 and seven characters in its first word. For
							// "T<BR>a<BR>b<BR>abcdefgh x y z<BR>p<BR><BR>q", tv_1 gets "T", tv_2
							// "abcdefg x", tv_3 "y z" and result_tv "\np\nq", with the empty part
							// skipped; parts 1 and 2 are not shown.
							String[] result = show_comment1.split("<BR>");
							tv_1.setText(result[0].trim());
							String qianshu = result[3].trim();
							// 拆分签诗
							String qianshu3 = qianshu.replace(" ", "#");
							// 按非空格划分
							String[] qs = qianshu3.split("#");
							tv_2.setText(qs[0].substring(0, 7) + " " + qs[1]);
							tv_3.setText(qs[2] + " " + qs[3]);

							String text = "";
							for (int i = 4; i < result.length; i++) {
								if (!result[i].equals("")) {
									text = text + "\n" + result[i];
								}
							}
							result_tv.setText(text);
							jieGuo_str = show_comment1.replace("<BR>", "\n");
							bundle.putString("weiboText", jieGuo_str);
						} catch (Exception e) {
							e.printStackTrace();
							// 一旦数组溢出，提示错误并返回摇签界面
							Toast.makeText(GuanyinResult.this,
									R.string.array_index_error,
									Toast.LENGTH_LONG).show();
							Intent in = new Intent(GuanyinResult.this,
									GuanyinMain.class);
							startActivity(in);
							finish();
						}

						progressBar.setVisibility(View.GONE);
						textProgress.setVisibility(View.GONE);

					}

				});
			}

			// Exceptions from reading or sleeping are printed and swallowed; the 2500 ms sleep
			// runs only if doGetData returns normally.
			private boolean doSomeWork() {
				try {

					doGetData();
					Thread.sleep(2500);
				} catch (Exception e) {
					e.printStackTrace();
				}
				return false;
			}
		}).start();

	}

	// 从csv文件获取数据
	private void doGetData() {
		GetCvsData GetCvsData = null;

		try {
			GetCvsData = new GetCvsData(getAssets().open(
					"FortuneTelling/csv/hexagramssign/guanyinqian.csv"));

			// rand decides which record is read, since skipRecord(rand) runs before column 1 is
			// taken.
			GetCvsData.skipRecord(rand);
			show_comment1 = GetCvsData.getColumnValue(1);

			// When URLManage.isTD() is true, the text is converted with
			// FontConversion.simpleToCompl before it is parsed.
			if (new URLManage(this).isTD()) {
				show_comment1 = oms.mmc.util.FontConversion
						.simpleToCompl(show_comment1);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// The reader is closed whether or not reading failed. On IOException, show_comment1
			// keeps its earlier value, which is null on first use.
			if (GetCvsData != null) {
				GetCvsData.close();
			}
		}
	}

	/**
	 * Shares the title and jieGuo_str, which stays empty until process has parsed the text.
	 */
	public void showShare() {
		String strEmailSubject = getResources().getString(R.string.my) + getResources().getString(R.string.guanyin_title);

		Bundle shareBundle = new Bundle();
		shareBundle.putString("shareTitle", strEmailSubject);
		shareBundle.putString("weiboText", jieGuo_str);

		ShareService.showShare(this, shareBundle);
	}

	// 发送服务器验证
	private void beginLogin() {
		// Runs doGetLoginData off the main thread and handles the reply on the main thread. With
		// isBackup false, a failed request flips it to true and leaves show_comment null, so
		// beginLogin runs again against urlManage_2. If that also fails, isBackup flips back and
		// the network error shows, so each call tries at most twice.
		new Thread(new Runnable() {

			@Override
			public void run() {
				doGetLoginData();
				handler.post(new Runnable() {

					private GetJsonLogin mJsonLogin;

					@Override
					public void run() {
						// 如果返回结果为空
						if (show_comment == null || "".equals(show_comment)) {
							if (isBackup && show_comment == null) {
								beginLogin();
							} else {
								Toast.makeText(
										GuanyinResult.this,
										getResources()
												.getString(
														R.string.text_data_network_error),
										Toast.LENGTH_LONG).show();
							}
						} else {
							// A Success login shows an optional score toast, saves userName,
							// password and email in UserInfo with isRememberMe true, sends the
							// save request and closes the input dialog. Fail shows loginError; any
							// other value or a null parse result shows nothing.
							mJsonLogin = GetJsonLogin
									.findElectSet(show_comment);

							// 验证成功
							if (mJsonLogin != null
									&& mJsonLogin.getLogin()
											.equals("Success")) {
								// 加积分
								if (mJsonLogin.getAddScore().equals("yes")) {
									Toast.makeText(
											GuanyinResult.this,
											getString(R.string.addJifen)
													+ mJsonLogin.getScore(),
											Toast.LENGTH_LONG).show();
								}

								// 把用户名和密码保存
								SharedPreferences preferences = getSharedPreferences(
										"UserInfo", Context.MODE_PRIVATE);
								SharedPreferences.Editor editor = preferences.edit();
								editor.putString("UserName", userName);
								editor.putString("Password", password);
								editor.putBoolean("isRememberMe", true);
								editor.putString("isEmailSave",
										mJsonLogin.getEmail());
								editor.commit();

								// 发送保存
								sendSaveData();
								InputMeagessDialog.cancel();
								// 验证失败
							} else if (mJsonLogin != null
									&& mJsonLogin.getLogin().equals("Fail")) {
								Toast.makeText(
										GuanyinResult.this,
										getResources().getString(
												R.string.loginError),
										Toast.LENGTH_LONG).show();
							}
						}
					}

				});
			}
		}).start();
	}

	// 登录数据
	private void doGetLoginData() {
		// The request text is userName, '#', and the MD5 of the password with a fixed suffix; it
		// is encoded and appended to the URL from getURL(25) of the chosen source.
		RequestEncode_str = userName + "#"
				+ MD5.MD5(password + "@#23$%asd");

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

		// A null or empty reply clears show_comment and flips isBackup, so the next attempt uses
		// the other URL source; a non-empty reply is kept and isBackup stays as it is.
		if (result_comment == null || "".equals(result_comment)) {
			show_comment = null;
			isBackup = !isBackup;
		} else {
			show_comment = result_comment;

		}
	}
}
