/*
 * Activity for a logged-in user's home screen, showing a greeting, today's solar and lunar date,
 * daily constellation and zodiac fortune text, points and a head portrait. The "suanming"
 * preferences are a local cache that every redraw reads back through UpdateView. Profile (request
 * 58), daily fortune (request 59) and email binding (request 48) each run on a worker thread and
 * hand their reply strings to the UI thread through handler, where they are parsed and written
 * into preferences. Every fetch shares the request fields and the isBackup flag: an empty reply
 * flips the flag, so the UI callback retries once against URLManage_2 before reporting a network
 * error.
 */
package oms.mmc.fortunetelling;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oms.mmc.util.DataChange;
import oms.mmc.util.EnterUtil;
import oms.mmc.util.GetJsonUser;
import oms.mmc.util.GetJsonUserDayData;
import oms.mmc.util.GetMobileInfo;
import oms.mmc.util.HttpGetConnection;
import oms.mmc.util.Lunar;
import oms.mmc.util.LunarCalendarConvert;
import oms.mmc.util.MD5Encryption;
import oms.mmc.util.Print;
import oms.mmc.util.URLManage;
import oms.mmc.util.URLManage_2;
import oms.mmc.util.UtilsTools;
import oms.mmc.view.SlideViewGroup;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Worker threads write the shared request fields and reply strings, and those replies are read
 * back only inside Runnables posted to handler or passed to runOnUiThread.
 */
public class MyImmortal extends Activity {
	private final static String TAG = "MyImmortal";
	/**
	 * Head portrait cache file on external storage. SaveImgToSd fills it and then decodes it, and
	 * logout deletes it.
	 */
	public static String srcPath = Environment.getExternalStorageDirectory().getAbsolutePath()
			+ File.separator + "Immortal/picture/userHeadPortrait.jpg";
	/**
	 * "suanming" preferences hold the cached profile, fortune text, points and date key; several
	 * methods reassign this field to the same file before reading.
	 */
	private SharedPreferences data;
	/**
	 * "UserInfo" preferences hold login state. myMessageBorad's click listener reads it at click
	 * time, so it only has to be assigned before the first click, not before myMessageBorad runs.
	 */
	SharedPreferences passwdfile;
	private SharedPreferences WeiboInfo, qWeiboInfo;
	private Button back_tv;
	private Button jifen_top;
	private TextView alterData_tv;
	private TextView exitLogin_tv;
	private TextView myConstellation_tv;
	private TextView myAnimal_tv;
	private TextView myTips_tv;
	private TextView myShengxiao_tv;
	private TextView jifen_tv;
	private TextView jfdttv;
	private TextView welcome_tv;
	private TextView welcome2_tv;
	private TextView progress_tv;
	private ImageView v_btn;
	private ImageView userHeadPortrait;

	private String userName_meg = "";
	private int qq_bm = 0;
	private int shouji_bm = 0;
	private int shengri_bm = 0;
	private boolean workState;
	private boolean loveState;
	private String country;
	private String province;
	private String city;
	private String qqNumber_meg = null;
	private String ophone_meg = null;
	private String myPosition = null;
	private String myTips = "";
	private String myShengxiao = "";
	private String jifen = "";
	private int sex_meg = 0;
	private String xingzuo_num = "0";

	/**
	 * Birth date as stored offsets: the year is the point plus 1941, the month is passed straight
	 * to Calendar (0-based), and the day is the point plus 1. The fallback defaults 46, 5 and 14
	 * give Calendar 1987, month 5 (June), day 15.
	 */
	private int user_day_point;
	private int user_month_point;
	private int user_year_point;
	private int user_hour_point;
	private int user_minute_point;

	private DataChange dataChange = new DataChange();
	private Bitmap headPortrait;
	private GetJsonUser mJsonUser;
	private GetJsonUserDayData mJsonData;

	private HttpGetConnection hConnection;
	private URLManage urlManage;
	private URLManage_2 urlManage_2;

	private String UserId = "";
	private String IMEI = "";
	private String localPhoneType = "";

	/**
	 * Selects URLManage_2 instead of URLManage for the next request. Each fetch method flips it
	 * whenever a reply is null or empty.
	 */
	private boolean isBackup = false;
	private boolean isCmwap;

	/**
	 * Scratch values for whichever request ran last; each fetch overwrites them, so read them only
	 * right after the call that set them.
	 */
	private String RequestEncode_str = "";
	private String HTTP_URL = "";
	private String postUrl = null;
	private String result_comment = null;
	private String show_comment = "";
	private String data_comment = "";
	private String id = "";
	private String imgUrl;
	boolean startStatus = false;

	/**
	 * Created during field initialisation on the main thread, so Runnables posted from worker
	 * threads run on the UI thread.
	 */
	private Handler handler = new Handler();

	private String WeiBoUserName = "";
	private String userName;
	private String userEmail_meg = "";
	/**
	 * Lets UpdateView offer the add-email dialog at most once for each instance of this activity.
	 */
	private boolean firstAdd = true;
	private String isEmailSave;
	private String mail_state;

	private String AccessToken = "";
	private String TokenSecret = "";
	private String qAccessToken = "";
	private String qTokenSecret = "";
	private String QWeiBoLoginName = "";
	private String WeiBoLoginName = "";
	private boolean isWeiboSaved = false;
	private boolean isQQWeiboSaved = false;
	private boolean usingImmortal;
	private String addScore = "";

	/**
	 * Date-plus-constellation key that checkDate compares with the stored "dataTime_jifen" to
	 * decide whether the daily fortune must be fetched again.
	 */
	private String putData_jifen;

	private Lunar mLunar;
	private String dataDate;

	private String email_comment;

	private Lunar lunar;

	Dialog InputMeagessDialog; 
	Dialog addEmaildialog;

	private ArrayAdapter<CharSequence> apdapterEmail;
	private MD5Encryption MD5;

	private String password;

	private String url;

	int sdkVersion;
	
	SlideViewGroup vg ;
	private TextView xingzuoTips;
	private TextView shengxiaoTips;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// For the back key it returns false without calling super, so the default back handling is
		// skipped; other keys go to the superclass.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {

			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Build.VERSION.SDK is the API level as a string. Levels above 3 load the full layout, and
		// findViewsById uses the same test before looking up the tip links.
		sdkVersion = Integer.valueOf(android.os.Build.VERSION.SDK);
		if (sdkVersion > 3) { 
			setContentView(R.layout.my_immortal);
		} else {
			setContentView(R.layout.my_immortal_2);
		}
		MD5 = new MD5Encryption();
		urlManage = new URLManage(this);
		urlManage_2 = new URLManage_2(this);

		GetMobileInfo mobileInfo = new GetMobileInfo(this);
		localPhoneType = mobileInfo.GetMODEL();
		IMEI = mobileInfo.GetIMEI();

		data = this.getSharedPreferences("suanming", Context.MODE_PRIVATE);

		// init data for views
		findViewsById();

		// Order matters here: getData must fill dataDate and mLunar before loadData writes them
		// into welcome_tv.
		myMessageBorad();
		getData();
		loadData();
        passwdfile = getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        password = passwdfile.getString("Password", "");
    	userName = passwdfile.getString("UserName", "");
		id = passwdfile.getString("id", "");
		isWeiboSaved = passwdfile.getBoolean("isWeiboSaved", false);
		isQQWeiboSaved = passwdfile.getBoolean("isQQWeiboSaved", false);
		isEmailSave = passwdfile.getString("isEmailSave", "");
		isCmwap = passwdfile.getBoolean("isCmwap", false);

		// UsingImmortal defaults to true, so the first creation after it is reset fetches the
		// profile from the server. It is then stored as false, and later creations redraw from the
		// cache instead.
		usingImmortal = passwdfile.getBoolean("UsingImmortal", true);
		if (usingImmortal) {
			getInfoByUserName();
			SharedPreferences.Editor localEditor2 = getSharedPreferences("UserInfo", Context.MODE_PRIVATE).edit();
			localEditor2.putBoolean("UsingImmortal", false);
			localEditor2.commit();
			// getInfoByUserName only starts a thread, so this getData still uses the xingzuo_num
			// loaded from preferences when building the key that checkDate tests.
			getData();
			if (checkDate()) {
				//如果日期改变执行下面操作
				getDayDate();
			}
		} else {

			UpdateView();
		}

		// imgUrl is set only by sortUserData. If the portrait file already exists, getRemoteFile
		// reports success without a download and the cached image is shown.
		SaveImgToSd();
	}

	void SaveImgToSd() {
		new Thread() {
			InputStream input;

			// Creates the parent directories, then downloads only when createNewFile makes a new
			// empty file. An existing file counts as success, so a stale portrait is never
			// replaced unless logout deletes it first.
			private boolean getRemoteFile(String url, String destPath) {
				DataInputStream in = null;
				DataOutputStream out = null;
				File file = null;
				try // 保存文件至指定路径
				{
					int index = destPath.lastIndexOf("/");
					file = new File(destPath.substring(0, index + 1));
					file.mkdirs(); // 创建目录
					file = new File(destPath);
					if (!file.createNewFile())
						return true; // 文件已存在，不需要下载
					URL ul = new URL(url);
					HttpURLConnection con = (HttpURLConnection) ul
							.openConnection();
					in = new DataInputStream(con.getInputStream()); // 取数据
					out = new DataOutputStream(new FileOutputStream(file)); // 写数据
					// Copies the response in 3 KB chunks until read returns zero or less.
					byte[] buffer = new byte[3 * 1024];
					while (true) {
						int count = in.read(buffer);
						if (count <= 0)
							break;
						out.write(buffer, 0, count);
					}
					return true;
				} catch (IOException e) {
					e.printStackTrace();
					// Deletes the partly written file so that the next call, which skips files
					// that exist, tries the download again.
					if (file != null)
						file.delete();
					return false;
				}
				finally{
					try {
						if (in != null) {
							in.close();
						}
						if (out != null) {
							out.close();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			private boolean getRemoteFile2(String url) {
				boolean result = false;
				 try {
				  URL aURL = new URL(url);      
				  HttpURLConnection conn = (HttpURLConnection)aURL.openConnection(); 
				  if(conn.getResponseCode() != -1){                                                      
					  input = conn.getInputStream();
					  result = true;
				  }
			   } catch (IOException e) {
				e.printStackTrace();
				try {
					if (input != null) {
						input.close();
					}
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
			 return result;
			}
			@Override
			public void run() {
				// The download runs on this worker thread; the ImageView may only be touched on
				// the UI thread, hence runOnUiThread.
				final boolean isok = getRemoteFile(imgUrl, srcPath);

				runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						if (isok) {
							headPortrait = BitmapFactory.decodeFile(srcPath,
									null);
							userHeadPortrait.setImageBitmap(headPortrait);
							findViewById(R.id.upload_message).setVisibility(
									View.GONE);
						} else {
							// If the download fails, the default avatar is chosen by sex_meg: any
							// non-zero value gives the girl image, and 0 gives the boy image.
							if (sex_meg != 0) {
								userHeadPortrait
										.setImageResource(R.drawable.sns_girl);
							} else {
								userHeadPortrait
										.setImageResource(R.drawable.sns_boy);
							}
						}
					}
				});
			}
		}.start();
	}

	public void onResume() {
		super.onResume();

		// When the "dataChanged" flag in suanming is set, the profile and daily fortune are
		// fetched again and the flag is cleared, so each change causes one refresh.
		boolean dataChanged = data.getBoolean("dataChanged", false);
		if (dataChanged) {
			Log.v("onresume", "dataChanged");
			getInfoByUserName();
			getDayDate();
			SharedPreferences.Editor localEditor1 = this.getSharedPreferences("suanming", Context.MODE_PRIVATE).edit();
			localEditor1.putBoolean("dataChanged", false);
			localEditor1.commit();
		}

	}

	/**
	 * 通过id找到各个控件对应id并对各控件赋值
	 */
	private void findViewsById() {
		userHeadPortrait = findViewById(R.id.iv_userHeadPortrait);
		welcome_tv = findViewById(R.id.welcome);
		welcome2_tv = findViewById(R.id.welcome2);
		alterData_tv = findViewById(R.id.alterData);
		final ScrollView mScrollView = findViewById(R.id.scrollbg);
		// Tapping the upload prompt or the head image opens AlterData and finishes this screen, so
		// onCreate runs again on return. The two fades are started back to back, and the second
		// replaces the first.
		findViewById(R.id.upload_message).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						// 增加动画效果，下同
						Animation alpha1 = new AlphaAnimation(1.0f, 0.5f);
						alpha1.setDuration(100);
						v.startAnimation(alpha1);
						Animation alpha2 = new AlphaAnimation(0.5f, 1.0f);
						alpha2.setDuration(100);
						v.startAnimation(alpha2);

						Intent in = new Intent(MyImmortal.this, AlterData.class);
						startActivity(in);
						finish();

					}
				});
		userHeadPortrait.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Animation alpha1 = new AlphaAnimation(1.0f, 0.5f);
				alpha1.setDuration(100);
				v.startAnimation(alpha1);
				Animation alpha2 = new AlphaAnimation(0.5f, 1.0f);
				alpha2.setDuration(100);
				v.startAnimation(alpha2);

				Intent in = new Intent(MyImmortal.this, AlterData.class);
				startActivity(in);
				finish();

			}
		});
		// Shares a capture of the scroll view, with the constellation tip text as the suggested
		// weibo text.
		findViewById(R.id.bt_share).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {

						// 截屏
						Bundle mBundle = new Bundle();
						mBundle.putString("weiboText",
								xingzuoTips.getText().toString());
						EnterUtil.ShareyunshiBitmap(MyImmortal.this,
								mScrollView, mBundle);

					}
				});

		jifen_top = findViewById(R.id.jf_top);
		jifen_top.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				Intent in = new Intent(MyImmortal.this,SnsWritingMyFeelings.class);
				startActivity(in);
			}
		});
		final Button WeiBo_used_tv = findViewById(R.id.WeiBo_used);
		WeiBo_used_tv.setOnClickListener(new View.OnClickListener() {
			private AlertDialog dialog;

			public void onClick(View v) {
				// 增加动画效果，下同
				Animation alpha1 = new AlphaAnimation(1.0f, 0.5f);
				alpha1.setDuration(100);
				v.startAnimation(alpha1);
				Animation alpha2 = new AlphaAnimation(0.5f, 1.0f);
				alpha2.setDuration(100);
				v.startAnimation(alpha2);

				Toast.makeText(getBaseContext(),
						R.string.sns_aliwanwan_tips, Toast.LENGTH_LONG).show();
				Intent intent = new Intent(getBaseContext(),
						MyWebView.class);
				intent.putExtra("snsline","http://m.fortune.example/Bazi/zonghe");
				startActivity(intent);
			}
		});
		// Logout clears four preference files before it opens Login.
		exitLogin_tv = findViewById(R.id.exitLogin);
		exitLogin_tv.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// 增加动画效果
				Animation alpha1 = new AlphaAnimation(1.0f, 0.5f);
				alpha1.setDuration(100);
				v.startAnimation(alpha1);
				Animation alpha2 = new AlphaAnimation(0.5f, 1.0f);
				alpha2.setDuration(100);
				v.startAnimation(alpha2);

				// 退出即清除登录状态
				SharedPreferences.Editor localEditor2 = getSharedPreferences("UserInfo", Context.MODE_PRIVATE).edit();
				// Clears id, name and password and both weibo-saved flags, so the next login
				// starts with no stored account.
				localEditor2.putString("id", null);
				localEditor2.putString("UserName", null);
				localEditor2.putString("Password", null);
				localEditor2.putBoolean("isRememberMe", false);
				localEditor2.putBoolean("isWeiboSaved", false);
				localEditor2.putBoolean("isQQWeiboSaved", false);
				localEditor2.commit();

				SharedPreferences.Editor localEditor = getSharedPreferences("suanming", Context.MODE_PRIVATE).edit();
				localEditor.putString("userName_meg", "");
				localEditor.putString("userEmail_meg", "");
				localEditor.putString("dataTime_ys", "");
				// Removing "dataTime_jifen" makes checkDate return true on the next start, so the
				// next account gets a fresh daily fortune.
				localEditor.remove("dataTime_jifen");
				localEditor.commit();

				SharedPreferences.Editor localEditor1 = getSharedPreferences("WeiboInfo", MODE_PRIVATE).edit();
				localEditor1.putString("AccessToken", "");
				localEditor1.putString("TokenSecret", "");
				localEditor1.putString("WeiBoUserName", "");
				localEditor1.putString("WeiBoLoginName", "");
				localEditor1.commit();

				SharedPreferences.Editor localEditor5 = getSharedPreferences("q_weibo", MODE_PRIVATE).edit();
				localEditor5.putString("oauth_token_2", "");
				localEditor5.putString("oauth_token_secret_2", "");
				localEditor5.putString("userName", "");
				localEditor5.commit();
				// Deletes the cached portrait; otherwise getRemoteFile would keep showing this
				// user's image to the next account.
				File file = new File(srcPath);
				if (file.exists()) {
					file.delete();
				}

				Intent in = new Intent(MyImmortal.this, Login.class);
				startActivity(in);
				finish();
			}
		});

		myConstellation_tv = findViewById(R.id.myConstellation);
		myAnimal_tv = findViewById(R.id.myAnimal);
		myTips_tv = findViewById(R.id.myTips);
		myShengxiao_tv = findViewById(R.id.myShengxiao);
		jifen_tv = findViewById(R.id.my_jifen);
		// These views exist only in the layout chosen for SDK levels above 3; on older levels both
		// tip fields stay null.
		if (sdkVersion > 3) {
			xingzuoTips = findViewById(R.id.xingzuo_tips);
			CharSequence string = Html.fromHtml("<u>"+getString(R.string.MoreImmortalTips)+"</u>");
			xingzuoTips.setText(string);
			xingzuoTips.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent in = new Intent(MyImmortal.this,SplitCatalogue.class);
					Bundle bundle = new Bundle();
					bundle.putInt("SortID", 8);
					in.putExtras(bundle);
					startActivity(in);
					finish();
				}
			});
			shengxiaoTips = findViewById(R.id.shengxiao_tips);
			string = Html.fromHtml("<u>"+getString(R.string.MoreShengxiaoTips)+"</u>");
			shengxiaoTips.setText(string);
			shengxiaoTips.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Resources res = getResources(); 
					String[] array = res.getStringArray(R.array.year);
					// The zodiac number comes from the real birth year, for example a point of 46
					// gives 1987. It is passed as the string extra "select", and the target
					// activity is started by class name.
					int shengxiaoInt = dataChange.getShengXiaoInt(user_year_point+1941);
					Intent in = new Intent().setClassName(MyImmortal.this, "oms.mmc.fortunetelling.ShengxiaoResult");
					Bundle bundle = new Bundle();
					bundle.putString("select", String.valueOf(shengxiaoInt));
					in.putExtras(bundle);
					startActivity(in);
					finish();
				}
			});
		}
	}

	/**
	 * 从手机数据库读取数据
	 */
	private void loadData() {
		// Defaults apply when nothing is cached yet. The constellation defaults to "0", the first
		// entry of the xingzuo array in UpdateView.
		xingzuo_num = data.getString("xingzuo_num_new", "0");
		Print.log(3, "xingzuo_num", xingzuo_num);
		user_day_point = data.getInt("user_day_point", 14);
		user_year_point = data.getInt("user_year_point", 46);
		user_month_point = data.getInt("user_month_point", 5);
		user_hour_point = data.getInt("user_hour_point", 0);
		user_minute_point = data.getInt("user_minute_point", 0);
		userName_meg = data.getString("userName_meg", null);
		sex_meg = data.getInt("sex_meg", 0);
		mail_state = data.getString("email_status", "");
		qqNumber_meg = data.getString("qqNumber_meg", "");
		ophone_meg = data.getString("ophone_meg", "");
		qq_bm = data.getInt("qq_isPublic", 0);
		shouji_bm = data.getInt("phone_isPublic", 0);
		shengri_bm = data.getInt("borndate_isPublic", 0);

		country = data.getString("country", null);
		province = data.getString("province", null);
		city = data.getString("city", null);

		workState = data.getBoolean("workState", false);
		loveState = data.getBoolean("loveState", false);

		userEmail_meg = data.getString("userEmail_meg", "");// 读取email

		myTips = data.getString("myTips", "");// 读取运势数据
		myShengxiao = data.getString("myShengxiao", "");

		SharedPreferences localEditor = getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
		userName = localEditor.getString("UserName", "");
		int accountType = localEditor.getInt("accountType", 1);
		String userTitle = null;
		// Account types 1 and 2 both build the name followed by a time-of-day greeting; any other
		// value leaves userTitle null.
		switch (accountType) {
		case 1:
			userTitle = userName_meg + getGreeting();
			break;
		case 2:
			userTitle = userName_meg + getGreeting();
			break;
		}
		welcome2_tv.setText(userTitle);
		welcome2_tv.setTypeface(Typeface.create(Typeface.SERIF, Typeface.BOLD_ITALIC));
		// dataDate and mLunar must already be set by getData, or this line shows "null" text.
		welcome_tv.setText(dataDate + "\n" + getString(R.string.hlwei)
				+ Lunar.getLunarDateString(mLunar));
		welcome_tv
				.setTypeface(Typeface.create(Typeface.SERIF, Typeface.BOLD_ITALIC));
		myTips_tv.setText(myTips);
		myShengxiao_tv.setText(myShengxiao);
	}

	/**
	 * Re-reads the profile and both weibo token stores from preferences, then uploads them as one
	 * '#'-joined record.
	 */
	private void sendUserInfo() {
		// 提交用户信息
		data = this.getSharedPreferences("suanming", Context.MODE_PRIVATE);
		xingzuo_num = data.getString("xingzuo_num_new", "0");
		userName_meg = data.getString("userName_meg", "");
		qqNumber_meg = data.getString("qqNumber_meg", null);
		ophone_meg = data.getString("ophone_meg", null);
		userEmail_meg = data.getString("userEmail_meg", "");
		country = data.getString("country", null);
		province = data.getString("province", null);
		city = data.getString("city", null);
		WeiboInfo = getSharedPreferences("WeiboInfo", MODE_PRIVATE);
		AccessToken = WeiboInfo.getString("AccessToken", "");
		TokenSecret = WeiboInfo.getString("TokenSecret", "");
		WeiBoUserName = WeiboInfo.getString("WeiBoUserName", "");
		WeiBoLoginName = WeiboInfo.getString("WeiBoLoginName", "");

		qWeiboInfo = getSharedPreferences("q_weibo", MODE_PRIVATE);
		qAccessToken = qWeiboInfo.getString("oauth_token_2", "");
		qTokenSecret = qWeiboInfo.getString("oauth_token_secret_2", "");
		QWeiBoLoginName = qWeiboInfo.getString("userName", "");

		// Twenty-one positional fields in a fixed order: the receiver can only tell them apart by
		// position, so reordering changes their meaning. A null value becomes the text "null", and
		// a value containing '#' adds a field.
		String postInfo = UserId + "#" + localPhoneType + "#" + userName_meg
				+ "#" + qqNumber_meg + "#" + ophone_meg + "#" + xingzuo_num
				+ "#" + IMEI + "#" + sex_meg + "#" + user_year_point + "#"
				+ user_month_point + "#" + user_day_point + "#" + "0" + "#"
				+ userName + "#" + userEmail_meg + "#" + AccessToken
				+ "#" + TokenSecret + "#" + WeiBoUserName + "#"
				+ WeiBoLoginName + "#" + qAccessToken + "#"
				+ qTokenSecret + "#" + QWeiBoLoginName;

		// Request 32 is built from URLManage; if that throws, the same encoded record is sent
		// through URLManage_2 instead.
		try {
			url = urlManage.getURL(32)
					+ UtilsTools.encode(postInfo.getBytes());
		} catch (Exception e1) {
			e1.printStackTrace();
			url = urlManage_2.getURL(32)
					+ UtilsTools.encode(postInfo.getBytes());
		}
		final String sendUrl = url;
		new Thread(new Runnable() {
			@Override
			public void run() {
				HttpGetConnection connection = new HttpGetConnection();
				final String result;
				if (isCmwap) {
					result = connection.conByCnwap(sendUrl);
				} else {
					result = connection.getContentFromURL(sendUrl);
				}
				handler.post(new Runnable() {
					@Override
					public void run() {
						// Reply "1" reloads the profile from the server, and a null reply or "2"
						// shows a network error. Any other reply is ignored.
						if (result != null && result.equals("1")) {
							getInfoByUserName();
						} else if (result == null || result.equals("2")) {
							Toast.makeText(MyImmortal.this,
									getResources().getString(R.string.text_data_network_error),
									Toast.LENGTH_LONG).show();
						}
					}
				});
			}
		}).start();
	}

	// 根据时间返回问候语
	private String getGreeting() {
		Calendar cal = Calendar.getInstance();
		Date d = new Date();
		cal.setTime(d);
		Resources res = getResources();
		String[] array = res.getStringArray(R.array.greeting);
		int hour = cal.get(Calendar.HOUR_OF_DAY);
		// Hours 0–11 pick greeting[0], 12–17 pick greeting[1], and 18–23 pick greeting[2]; for
		// example, at 14:30 the index is 1.
		if (hour >= 0 && hour < 12) {
			return array[0];
		} else if (hour >= 12 && hour < 18) {
			return array[1];
		} else {
			return array[2];
		}

	}

	private void getInfoByUserName() {
		// Shows the progress text on the UI thread, runs the request on a worker thread, then
		// parses and saves on the UI thread.
		progress_tv = findViewById(R.id.progressbar_tv);
		progress_tv.setVisibility(View.VISIBLE);
		new Thread(new Runnable() {
			@Override
			public void run() {
				doGetData();

				handler.post(new Runnable() {
					@Override
					public void run() {
						// A reply longer than five characters is treated as a profile; anything
						// shorter but non-null is neither parsed nor reported.
						if (show_comment != null && show_comment.length() > 5) {

							sortUserData(show_comment);

							// 写MYTIPS、Shengxiao、jifen到手机
							SharedPreferences.Editor localEditor3 = getSharedPreferences("suanming", Context.MODE_PRIVATE).edit();

							localEditor3.putInt("user_year_point",
									user_year_point);
							localEditor3.putInt("user_month_point",
									user_month_point);
							localEditor3.putInt("user_day_point", user_day_point);
							localEditor3.putInt("user_hour_point",
									user_hour_point);
							localEditor3.putInt("user_minute_point",
									user_minute_point);
							localEditor3.putString("xingzuo_num_new",
									xingzuo_num);
							localEditor3.putString("userName_meg", userName_meg);
							localEditor3.putInt("sex_meg", sex_meg);
							localEditor3.putString("qqNumber_meg", qqNumber_meg);
							localEditor3.putString("ophone_meg", ophone_meg);

							localEditor3.putString("country", country);
							localEditor3.putString("province", province);
							localEditor3.putString("city", city);

							localEditor3.putInt("qq_isPublic", qq_bm);
							localEditor3.putInt("phone_isPublic", shouji_bm);
							localEditor3.putInt("borndate_isPublic", shengri_bm);

							localEditor3.putBoolean("workState", workState);
							localEditor3.putBoolean("loveState", loveState);
							localEditor3.putString("userEmail_meg", userEmail_meg);

							localEditor3.putString("myTips", myTips);// 写入运势数据
							localEditor3.putString("myShengxiao", myShengxiao);
						
							// When the server flags a bonus, the cached points already include it.
							// For example, jifen "120" with addScore "yes" is stored as "125".
							if (addScore != null && jifen != null) {
								if (addScore.equals("yes")) {// 读取是否加分的标志
									localEditor3.putString("jifen", String
											.valueOf((Integer.valueOf(jifen) + 5)));// 写入分数
								} else {
									localEditor3.putString("jifen", jifen);
								}
							}

							// 微博写入
							localEditor3.putString("AccessToken", AccessToken);
							localEditor3.putString("TokenSecret", TokenSecret);

							localEditor3.putString("myPosition", myPosition);

							localEditor3.commit();

							// Only a non-empty weibo name from the server overwrites the local
							// WeiboInfo tokens.
							if (WeiBoUserName != null && !WeiBoUserName.equals("")) {

								SharedPreferences.Editor localEditor4 = getSharedPreferences("WeiboInfo", MODE_PRIVATE)
										.edit();
								localEditor4.putString("AccessToken",
										AccessToken);
								localEditor4.putString("TokenSecret",
										TokenSecret);
								localEditor4.putString("WeiBoUserName",
										WeiBoUserName);
								localEditor4.putString("WeiBoLoginName",
										WeiBoLoginName);
								localEditor4.commit();

							}

							if ((qAccessToken != null)
									&& (!qAccessToken.equals(""))) {

							}

							// sortUserData sets isWeiboSaved when the server already has a weibo
							// name, so the upload runs only when the server lacked it but the
							// device has one. sendUserInfo then triggers this method again when
							// its reply is "1".
							if (!isWeiboSaved) {
								SharedPreferences share = getSharedPreferences("WeiboInfo", MODE_PRIVATE);
								WeiBoUserName = share.getString("WeiBoUserName", "");
								if (!WeiBoUserName.equals("")) {
									sendUserInfo();
								}
							}
							if (!isQQWeiboSaved) {
								SharedPreferences share = getSharedPreferences("q_weibo", MODE_PRIVATE);
								qAccessToken = share.getString("oauth_token_2", "");
								if (!qAccessToken.equals("")) {
									sendUserInfo();
								}
							}

						} else if (isBackup && show_comment == null) {
							// Retry rule: the first failure flips isBackup to true and lands here,
							// so the request repeats against URLManage_2. If that also fails, the
							// flag flips back to false and the next branch shows the error.
							getInfoByUserName();
						} else if (show_comment == null) {
							Toast.makeText(
									MyImmortal.this,
									getResources().getString(
											R.string.text_data_network_error),
									Toast.LENGTH_LONG).show();
						}

						// The redraw runs on every path, including failures, and it reads from the
						// preference cache rather than from the reply.
						UpdateView();
						progress_tv.setVisibility(View.GONE);
					}
				});

			}
		}).start();

	}

	/**
	 * Synchronized on the activity so that this and doGetYunshiData do not interleave their writes
	 * to the shared request fields.
	 */
	private synchronized void doGetData() {

		RequestEncode_str = userName;

		// The request is URL 58 plus the encoded login name, from whichever URL source isBackup
		// selects.
		if (isBackup) {
			HTTP_URL = urlManage_2.getURL(58);
		} else {
			HTTP_URL = urlManage.getURL(58);
		}
		postUrl = HTTP_URL
				+ UtilsTools.encode(RequestEncode_str.getBytes());

		hConnection = new HttpGetConnection();
		if (isCmwap) {
			result_comment = hConnection.conByCnwap(postUrl);
		} else {
			result_comment = hConnection.getContentFromURL(postUrl);
		}

		// A null or empty reply clears show_comment and flips isBackup, which drives the single
		// retry in getInfoByUserName.
		if (result_comment == null || "".equals(result_comment)) {
			show_comment = null;
			isBackup = isBackup ? false : true;

		} else {
			show_comment = result_comment;

			Print.log(3, "MyImmortal", "doGetData().case58 接口地址是     "
					+ postUrl);
			try {
				JSONObject print = new JSONObject(show_comment);

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	private boolean isNull(String str) {
		return (str == null || "".equals(str) || "null".equals(str));
	}

	/**
	 * 解析从服务器上获得的json数据
	 */
	private void sortUserData(String jsonData) {
		try {
			// If the reply does not start with '{', exactly one leading character is dropped; for
			// example "x{...}" becomes "{...}".
			String jsonTitle = jsonData.substring(0, 1);
			if (!jsonTitle.equals("{")) {
				jsonData = jsonData.substring(1, jsonData.length());
				Log.v("Login", "first letter not equals {");
			}
			mJsonUser = GetJsonUser.findElectSet(jsonData);
			addScore = mJsonUser.getAddscore();
			userName_meg = mJsonUser.getUserName();
			qqNumber_meg = mJsonUser.getQqqNumber();
			ophone_meg = mJsonUser.getOphone();
			country = mJsonUser.getCountry();
			province = mJsonUser.getProvince();
			city = mJsonUser.getCity();
			imgUrl = mJsonUser.getImgUrl();
			Print.log(3, "USER HEAD imgURL", imgUrl);
			try {
				// If any of the three visibility values does not parse, all three are reset to 0
				// together.
				qq_bm = Integer.parseInt(mJsonUser.getIsshowQQ());
				shouji_bm = Integer.parseInt(mJsonUser.getIsshowPhone());
				shengri_bm = Integer.parseInt(mJsonUser.getIsshowBirthday());
			} catch (Exception e) {
				qq_bm = 0;
				shouji_bm = 0;
				shengri_bm = 0;
				e.printStackTrace();
			}
			// Both states are true only when the server sends "0".
			workState = "0".equals(mJsonUser.getWorkState()) ? true : false;
			loveState = "0".equals(mJsonUser.getLoveState()) ? true : false;
			jifen = mJsonUser.getJifen();
			xingzuo_num = mJsonUser.getXingzuo_num();
			if (xingzuo_num.equals("")) {
				xingzuo_num = "0";
			}

			// Each birth field falls back on its own when it fails to parse: sex 1, year 46, month
			// 0, day 14, hour and minute 0. The month fallback here is 0, while loadData's default
			// is 5.
			try {
				sex_meg = Integer.parseInt(mJsonUser.getSex());
			} catch (Exception e) {
				e.printStackTrace();
				sex_meg = 1;
			}
			try {
				userEmail_meg = mJsonUser.getEmail();
			} catch (Exception e) {
				e.printStackTrace();
				userEmail_meg = "";
			}
			try {
				user_year_point = Integer.parseInt(mJsonUser
						.getUser_year_point());
			} catch (Exception e) {
				e.printStackTrace();
				user_year_point = 46;
			}
			try {
				user_month_point = Integer.parseInt(mJsonUser
						.getUser_month_point());
			} catch (Exception e) {
				e.printStackTrace();
				user_month_point = 0;
			}
			try {
				user_day_point = Integer.parseInt(mJsonUser
						.getUser_day_point());
			} catch (Exception e) {
				e.printStackTrace();
				user_day_point = 14;
			}
			try {
				user_hour_point = Integer.parseInt(mJsonUser
						.getUser_hour_point());
			} catch (Exception e) {
				e.printStackTrace();
				user_hour_point = 0;
			}
			try {
				user_minute_point = Integer.parseInt(mJsonUser
						.getUser_minute_point());
			} catch (Exception e) {
				e.printStackTrace();
				user_minute_point = 0;
			}

			// 微博字段(获取到的)
			AccessToken = mJsonUser.getAccessToken();
			// These getters must not return null: a null name or token makes equals throw, which
			// jumps to the outer catch and skips every field after it.
			TokenSecret = mJsonUser.getTokenSecret();
			WeiBoUserName = mJsonUser.getWeiBoUserName();
			WeiBoLoginName = mJsonUser.getWeiBoLoginName();

			// Records in UserInfo that the server holds weibo details, which stops
			// getInfoByUserName from uploading the local ones again.
			if (!(WeiBoUserName.equals(""))) {
				isWeiboSaved = true;
				SharedPreferences.Editor localEditor2 = getSharedPreferences("UserInfo", Context.MODE_PRIVATE).edit();
				localEditor2.putBoolean("isWeiboSaved", isWeiboSaved);
				localEditor2.commit();
			}

			qAccessToken = mJsonUser.getQQAccessToken();
			qTokenSecret = mJsonUser.getQQTokenSecret();
			QWeiBoLoginName = mJsonUser.getQUserName();

			if (!(qAccessToken.equals(""))) {
				isQQWeiboSaved = true;
				SharedPreferences.Editor localEditor2 = getSharedPreferences("UserInfo", Context.MODE_PRIVATE).edit();
				localEditor2.putBoolean("isQQWeiboSaved", isQQWeiboSaved);
				localEditor2.commit();
			}

			myPosition = mJsonUser.getMyPosition();

			String status = mJsonUser.getStatus();//getEmailStatus
			String imgUrl = mJsonUser.getImgUrl();

			// Saves the email status and portrait address that are not kept in fields.
			SharedPreferences.Editor localEditor = this.getSharedPreferences("suanming", Context.MODE_PRIVATE).edit();
			localEditor.putString("email_status", status);//写状态
			localEditor.putString("imgUrl", imgUrl);//写头像地址
			localEditor.commit();

			// Runs on the UI thread because getInfoByUserName calls this from a posted Runnable,
			// which is why the Toast can be shown here.
			if (addScore.equals("yes")) {
				String gocheck = "";
				Toast.makeText(this,
						getString(R.string.addJifen) + "5" + gocheck,
						Toast.LENGTH_LONG).show();
			}
		} catch (Exception e) {
			// Any parsing failure is only logged; fields set before the failure keep their new
			// values.
			e.printStackTrace();
		}
		// Runs even when parsing failed, using whatever imgUrl was last set.
		SaveImgToSd();
	}

	/*
	 * 更新View
	 */
	private void UpdateView() {
		// loadData first refreshes the fields and the texts from preferences, so the values below
		// are what was saved and not the raw reply.
		loadData();
		Resources res = getResources();

		String[] sex_array = res.getStringArray(R.array.sex);
		String[] xingzuo_array = res.getStringArray(R.array.xingzuo);
		String[] shengxiao_array = res.getStringArray(R.array.year);

		data = this.getSharedPreferences("suanming", Context.MODE_PRIVATE);
		userName_meg = data.getString("userName_meg", "");

		// xingzuo_num is parsed to index the constellation names; the "0" default selects the
		// first entry.
		myConstellation_tv.setText(xingzuo_array[Integer
				.parseInt(xingzuo_num)] + getString(R.string.yunchengwei));

		myTips = data.getString("myTips", "");
		myShengxiao = data.getString("myShengxiao", "");

		jifen = data.getString("jifen", "");

		Calendar cal = Calendar.getInstance();
		// The birth date is rebuilt from the offset fields, for example 46/5/14 gives Calendar
		// 1987, month 5, day 15, and converted to lunar to get the zodiac animal.
		cal.set(user_year_point + 1941, user_month_point, user_day_point + 1);
		lunar = LunarCalendarConvert.solarToLundar(cal);



		myAnimal_tv.setText(getString(R.string.sxwei)
				+ lunar.getAnimal()+getString(R.string.yunchengwei)+getString(R.string.jsfs));

		myTips_tv.setText(myTips);

		myShengxiao_tv.setText(myShengxiao);

		jifen_tv.setText(jifen);

		jifen_tv.setTypeface(Typeface.create(Typeface.SERIF, Typeface.BOLD_ITALIC));

		// Recomputes dataDate and the date key with the xingzuo_num that loadData just loaded.
		getData();

		// The dialog is shown only if UserInfo marks the email as "empty", and the check happens
		// once per activity instance.
		if (firstAdd) {
			if (isEmailSave != null && "empty".equals(isEmailSave)) {
				showAddEmaiDialog();
			}
			firstAdd = false;
		}

	}

	private void showAddEmaiDialog() {
		try {
			// Any exception while building or showing the dialog is swallowed, and then no dialog
			// appears.
			addEmaildialog = new Dialog(this, R.style.TANCStyle);
			addEmaildialog.setContentView(R.layout.email_dialog);
			addEmaildialog.setCancelable(true);

			final EditText email_edit = (EditText) addEmaildialog
					.findViewById(R.id.email_In);

			Button btnCancel = addEmaildialog.findViewById(R.id.btnOk);
			btnCancel.setOnClickListener(new Button.OnClickListener() {
				public void onClick(View view) {
					
					// Allows surrounding whitespace, dot or hyphen separated parts before '@', and
					// a domain that ends in a letters-only label. A mismatch leaves the dialog
					// open with a hint.
					Pattern p = Pattern
							.compile("^\\s*\\w+(?:\\.{0,1}[\\w-]+)*@[a-zA-Z0-9]+(?:[-.][a-zA-Z0-9]+)*\\.[a-zA-Z]+\\s*$");
					Matcher m = p.matcher(email_edit.getText());
					if (!m.matches()) {
						Toast.makeText(MyImmortal.this,
								MyImmortal.this.getText(R.string.suggust_userEmail), Toast.LENGTH_SHORT).show();
					} else {
						// The raw text, including any surrounding spaces the pattern allowed, is
						// sent as the email.
						getEmailByUserName(email_edit.getText().toString());
						addEmaildialog.cancel();
					}
				}
			});
			addEmaildialog.show();
		} catch (Exception e) {
		}
	}

	public void getData() {
		Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR);
		// Calendar.MONTH is 0-based, so 1 is added for display. DAY_OF_WEEK runs from 1 (Sunday)
		// to 7, so subtracting 1 indexes realweek from 0 to 6.
		int month = cal.get(Calendar.MONTH) + 1;
		int day = cal.get(Calendar.DAY_OF_MONTH);
		Resources res = getResources();
		String[] array = res.getStringArray(R.array.realweek);
		dataDate = "今天是" + month + "月" + day + "日，" + array[cal.get(Calendar.DAY_OF_WEEK) - 1];
		mLunar = LunarCalendarConvert.solarToLundar(year, month, day);
		// The key is year-month-day with no zero padding, followed directly by xingzuo_num with no
		// separator, so a change of day or of constellation gives a new key.
		putData_jifen = year + "-" + month + "-" + day + xingzuo_num;
	}

	/**
	 * Returns true and stores the new key when no key is stored or the stored key differs. The key
	 * is saved before any fetch, so a failed fetch is not repeated by this check on the same day.
	 */
	public boolean checkDate() {
		boolean result = false;
		String datatime_xingzuo = data.getString("dataTime_jifen", "");
		if (datatime_xingzuo.equals("")
				|| !putData_jifen.equals(datatime_xingzuo)) {
			SharedPreferences.Editor localEditor1 = this.getSharedPreferences("suanming", Context.MODE_PRIVATE).edit();
			localEditor1.putString("dataTime_jifen", putData_jifen);
			localEditor1.commit();
			result = true;
		}
		return result;
	}

	private void getDayDate() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				doGetYunshiData();
				handler.post(new Runnable() {
					@Override
					public void run() {
						// A reply longer than five characters is parsed as the day's fortune and
						// cached. Null replies follow the same single retry through isBackup as
						// getInfoByUserName.
						if (data_comment != null && data_comment.length() > 5) {
							mJsonData = GetJsonUserDayData
									.findElectSet(data_comment);
							myTips = mJsonData.getMyTips();
							myShengxiao = mJsonData.getMyShengxiao();
							SharedPreferences.Editor localEditor = getSharedPreferences("suanming", Context.MODE_PRIVATE).edit();
							localEditor.putString("myTips", myTips);

							localEditor.putString("myShengxiao", myShengxiao);
							localEditor.commit();
						} else if (isBackup && data_comment == null) {
							getDayDate();
						} else if (data_comment == null) {
							Toast.makeText(
									MyImmortal.this,
									getResources().getString(
											R.string.text_data_network_error),
									Toast.LENGTH_LONG).show();
						}
						// Redraws from the cache on every outcome, so after a failure the previous
						// day's text remains.
						UpdateView();
					}
				});
			}
		}).start();
	}

	/**
	 * Synchronized with doGetData on the activity because both write the same request fields.
	 */
	private synchronized void doGetYunshiData() {
		Calendar cal = Calendar.getInstance();
		String[] shengxiao_array = getResources().getStringArray(R.array.year);
		// Reads the birth fields from preferences rather than from fields, so it uses what
		// getInfoByUserName last saved.
		user_day_point = data.getInt("user_day_point", 14);
		user_year_point = data.getInt("user_year_point", 46);
		user_hour_point = data.getInt("user_hour_point", 0);
		user_minute_point = data.getInt("user_minute_point", 0);
		System.out.println("doGetYunshiData:" + user_year_point);
		user_month_point = data.getInt("user_month_point", 5);
		try {
			// Builds the birth date like UpdateView. The fallback uses the year from the 15th
			// entry of the zodiac year array, with its "年" suffix removed.
			cal.set(user_year_point + 1941, user_month_point,
					user_day_point + 1);
		} catch (Exception e) {
			e.printStackTrace();
			cal.set(Integer.parseInt(shengxiao_array[14].replace("年", "")),
					user_month_point, user_day_point + 1);
		}
		lunar = LunarCalendarConvert.solarToLundar(cal);
		// The animal index is shifted to a 1-based number, and the request body is
		// "constellation#animal"; for example, xingzuo_num "3" with index 0 gives "3#1".
		int animalInNum = lunar.getAnimalIndex() + 1;
		RequestEncode_str = xingzuo_num + "#" + animalInNum;

		if (isBackup) {
			HTTP_URL = urlManage_2.getURL(59);
		} else {
			HTTP_URL = urlManage.getURL(59);
		}
		postUrl = HTTP_URL
				+ UtilsTools.encode(RequestEncode_str.getBytes());
		hConnection = new HttpGetConnection();
		if (isCmwap) {
			result_comment = hConnection.conByCnwap(postUrl);
		} else {
			result_comment = hConnection.getContentFromURL(postUrl);
		}

		// On failure, data_comment is set to null and isBackup is flipped, which drives the retry
		// in getDayDate.
		if (result_comment == null || "".equals(result_comment)) {
			data_comment = null;
			isBackup = isBackup ? false : true;

		} else {
			data_comment = result_comment;
		}
	}

	/**
	 * Sends the email binding on a worker thread and handles the reply on the UI thread.
	 */
	private void getEmailByUserName(final String email) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				doSendEmail(email);

				handler.post(new Runnable() {
					@Override
					public void run() {
						// Reply "yes" marks the email as saved in UserInfo, so the prompt is not
						// offered again, then reloads the profile. "no" and "cannot" show their
						// own messages, and any other non-null reply does nothing.
						if (email_comment != null && email_comment.equals("yes")) {
							Toast.makeText(MyImmortal.this,
									getResources().getString(R.string.emailSend),
									Toast.LENGTH_LONG).show();

							SharedPreferences.Editor localEditor = getSharedPreferences("UserInfo", Context.MODE_PRIVATE).edit();
							localEditor.putString("isEmailSave", "notempty");
							localEditor.commit();
							getInfoByUserName();
							if (InputMeagessDialog != null
									&& InputMeagessDialog.isShowing()) {
								InputMeagessDialog.cancel();
							}
						} else if (email_comment != null
								&& email_comment.equals("no")) {
							Toast.makeText(MyImmortal.this,
									getResources().getString(R.string.emailNotSend),
									Toast.LENGTH_LONG).show();
						} else if (email_comment != null
								&& email_comment.equals("cannot")) {
							Toast.makeText(MyImmortal.this,
									getResources().getString(R.string.emailExist),
									Toast.LENGTH_LONG).show();
						} else if (isBackup && email_comment == null) {
							// A null reply retries once against the backup source; a second
							// failure flips isBackup back and falls through to the error toast.
							getEmailByUserName(email);
						} else if (email_comment == null) {
							Toast.makeText(
									MyImmortal.this,
									getResources().getString(
											R.string.text_data_network_error),
									Toast.LENGTH_LONG).show();
						}
					}
				});
			}
		}).start();
	}

	private void doSendEmail(String email) {
		PackageInfo pinfo = null;
		try {
			pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// pinfo stays null only if the package lookup fails.
		String versionCode = String.valueOf(pinfo.versionCode);

		// Body is the login name, the MD5 hash of the stored password with a fixed suffix
		// appended, the email, and the app version code, joined by '#'.
		RequestEncode_str = userName + "#"
		+ MD5Encryption.MD5(password + "@#23$%asd")
		+ "#" + email + "#" + versionCode;

		if (isBackup) {
			HTTP_URL = urlManage_2.getURL(48);
		} else {
			HTTP_URL = urlManage.getURL(48);
		}

		postUrl = HTTP_URL
				+ UtilsTools.encode(RequestEncode_str.getBytes());
		hConnection = new HttpGetConnection();
		if (isCmwap) {
			result_comment = hConnection.conByCnwap(postUrl);
		} else {
			result_comment = hConnection.getContentFromURL(postUrl);
		}

		// A null or empty reply becomes a null email_comment and flips isBackup, matching the
		// other fetch methods.
		if (result_comment == null || "".equals(result_comment)) {
			email_comment = null;
			isBackup = isBackup ? false : true;

		} else {
			email_comment = result_comment;
		}

	}
	//我的留言板
	public void myMessageBorad(){
		// The label is underlined through HTML so that it looks like a link.
		TextView btMessageBorad = findViewById(R.id.bt_MymessageBorad);//查看我的留言板
		CharSequence string = Html.fromHtml("<u>"+getString(R.string.lookmessageBorad)+"</u>");
		btMessageBorad.setText(string);
		findViewById(R.id.bt_MymessageBorad).setOnClickListener(
				new View.OnClickListener() {
					
					public void onClick(View arg0) {
						// The login name is read from preferences at click time, so a login that
						// changes after onCreate is still used; it is passed as "userID".
						userName = passwdfile.getString("UserName", "");
						Intent intent = new Intent(MyImmortal.this, SnsMessageBorad.class);
						Bundle bundle = new Bundle();
						bundle.putString("userID", userName);
						intent.putExtras(bundle);
						startActivity(intent);
						
					}
				});
	}
}
