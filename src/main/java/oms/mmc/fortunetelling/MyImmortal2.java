/*
 * Shows the signed-in user's personal page: a time-based greeting with today's solar and lunar
 * date, xingzuo and lunar-animal headings built from the stored birth date, daily tips, and the
 * jifen score, plus links to edit data, rankings, a web page, logout and two detail screens.
 * Everything on screen is rendered from the "suanming" SharedPreferences cache by loadData and
 * UpdateView, and the network methods only refill that cache. Each fetch runs its synchronized do*
 * method on a new thread, which writes shared response fields and flips isBackup on an empty
 * reply, then posts a callback to handler that reads those fields on the UI thread. onCreate does
 * a full network refresh only while the UserInfo flag UsingImmortal is true, and onResume
 * refreshes again whenever dataChanged is true in the cache.
 */
package oms.mmc.fortunetelling;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oms.mmc.util.DataChange;
import oms.mmc.util.GetJsonUser;
import oms.mmc.util.GetJsonUserDayData;
import oms.mmc.util.GetMobileInfo;
import oms.mmc.util.HttpGetConnection;
import oms.mmc.util.Lunar;
import oms.mmc.util.LunarCalendarConvert;
import oms.mmc.util.MD5Encryption;
import oms.mmc.util.URLManage;
import oms.mmc.util.URLManage_2;
import oms.mmc.util.UtilsTools;

public class MyImmortal2 extends Activity {

	/**
	 * Handle to the "suanming" preferences that act as the display cache. sendUserInfo and
	 * UpdateView reassign it, but always to the same file.
	 */
	private SharedPreferences data;

	/**
	 * Raw reply of the most recent request. doGetData, doGetYunshiData, doSendEmail and the
	 * sendUserInfo worker all write it, so it is only meaningful right after the call that set it.
	 */
	private String result_comment = null;
	/**
	 * Last non-empty user-record reply, or null when the fetch came back null or empty. It starts
	 * as "" so that a callback before any fetch takes no branch.
	 */
	private String show_comment = "";
	/**
	 * Last non-empty daily-data reply, or null after a failed fetch, which getDayDate's callback
	 * uses to choose between a retry and an error toast.
	 */
	private String data_comment = "";
	/**
	 * Reply of the email request: "yes", "no" or "cannot" are handled, and null means the request
	 * failed.
	 */
	private String email_comment;

	Dialog InputMeagessDialog;
	Dialog addEmaildialog;

	/**
	 * Platform API level parsed from Build.VERSION.SDK. Only above 3 are the two underlined tip
	 * links looked up and wired, so xingzuoTips and shengxiaoTips stay null otherwise.
	 */
	int sdkVersion;
	private TextView jfdttv;
	private TextView myAnimal_tv;// 显示生肖
	private TextView myConstellation_tv; // 显示星座
	private TextView myTips_tv;// 显示我的运程提示
	private TextView myShengxiao_tv;
	private TextView alterData_tv;// 修改资料
	private TextView exitLogin_tv;// 退出
	private TextView welcome_tv, xingzuoTips, shengxiaoTips;// 问候
	private TextView progress_tv;// 进度条
	private TextView jifen_tv;// 积分
	private Button jifen_top, back_tv;// 积分排行榜
	private Lunar lunar;// 显示农历
	private Lunar mLunar;
	private ArrayAdapter<CharSequence> apdapterEmail;

	private DataChange dataChange = new DataChange();// 数据更换类

	private String IMEI = "";// 手机IMEI
	private String localPhoneType = "";// 手机型号
	private String dataDate;
	private String url; // 链接字符串
	private String isEmailSave;// 邮箱是否已保存

	private String userName; // 用户名
	private String userName_meg = "";// my信息，用户名
	private String myTips = "";// my信息，运程提醒
	private String myShengxiao = ""; // my信息，生肖
	private String qqNumber_meg = null;
	private String ophone_meg = null;
	private String password;
	private String jifen = "";
	private String myPosition;
	private String putData_jifen; // 当天日期与星座序号
	private String userEmail_meg = "";// 用户邮箱
	private boolean isCmwap;// 是否使用Cmwap连接
	private boolean usingImmortal; // Myimmortal标识
	private String xingzuo_num = "0";// my信息，星座序号
	private HttpGetConnection hConnection;// HttpGet连接
	private GetJsonUser mJsonUser; // 获取用户信息
	private GetJsonUserDayData mJsonData;
	private MD5Encryption MD5;

	/**
	 * Birth date stored as offsets. The year is counted from 1941, so 46 means 1987. The month is
	 * a zero-based Calendar month, so 5 is the sixth month. The day is the day of month minus one,
	 * so 14 is the 15th. UpdateView and doGetYunshiData rebuild the date with cal.set(year + 1941,
	 * month, day + 1).
	 */
	private int sex_meg,user_year_point, user_month_point, user_day_point;

	private boolean progressStatus_send = true;
	private String UserId = "";

	private String RequestEncode_str = "";
	private String HTTP_URL = "";
	private String postUrl = null;
	private URLManage urlManage;
	private URLManage_2 urlManage_2;

	boolean startStatus = false;
	/**
	 * Selects urlManage_2 instead of urlManage for the next request. Each do* method flips it when
	 * a reply is null or empty, so a failed call is retried once on the other source before an
	 * error is shown.
	 */
	private boolean isBackup = false;

	/**
	 * Back closes this screen explicitly, and the key event is still passed on to the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK){
			finish();
		}

		return super.onKeyDown(keyCode, event);

	}

	private SharedPreferences weiboInfo;
	private boolean isWeiboSaved = false;
	private String AccessToken = "";
	private String TokenSecret = "";
	private String WeiBoUserName = "";
	private String WeiBoLoginName = "";
	private boolean progressStatus = false;
	/**
	 * Created together with the activity on the UI thread, so every Runnable posted to it from a
	 * worker thread runs on that thread and may touch views and show toasts.
	 */
	private Handler handler = new Handler();
	/**
	 * "yes" when the last user record granted a bonus. getInfoByUserName then stores jifen plus 5
	 * instead of the value from the server.
	 */
	private String addScore = "";

	/**
	 * Startup order matters. Views must exist before loadData writes to them, and getData must run
	 * before loadData because loadData prints dataDate and mLunar.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);   
		sdkVersion = Integer.valueOf(Build.VERSION.SDK);
		setContentView(R.layout.my_immortal_2);

		MD5 = new MD5Encryption();
		urlManage = new URLManage(this);
		urlManage_2 = new URLManage_2(this);
		GetMobileInfo mobileInfo = new GetMobileInfo(this);
		localPhoneType = mobileInfo.GetMODEL();
		IMEI = mobileInfo.GetIMEI();
		data = getSharedPreferences("suanming", MODE_PRIVATE);
		findViewsById();
		getData();
		loadData();

		SharedPreferences passwdfile = getSharedPreferences("UserInfo",
				Context.MODE_PRIVATE);
		password = passwdfile.getString("Password", "");
		userName = passwdfile.getString("UserName", "");
		isWeiboSaved = passwdfile.getBoolean("isWeiboSaved", false);
		isEmailSave = passwdfile.getString("isEmailSave", "");
		isCmwap = passwdfile.getBoolean("isCmwap", false);
		// UsingImmortal defaults to true, so the first open does a full refresh and turns the flag
		// off. Later opens only render the cache through UpdateView until the flag is set again.
		usingImmortal = passwdfile.getBoolean("UsingImmortal", true);
		if (usingImmortal == true) {
			getInfoByUserName();
			SharedPreferences passwdfile_1 = getSharedPreferences("UserInfo",
					Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = passwdfile_1.edit();
			editor.putBoolean("UsingImmortal", false);
			editor.commit();
			// Recomputes putData_jifen now that loadData has replaced the initial "0" with the
			// cached xingzuo_num, so checkDate compares the correct key.
			getData();
			// checkDate is true only when today's date-plus-xingzuo key differs from the one it
			// last stored, which limits the daily-data fetch on this path to once per key.
			Boolean dateChecked = checkDate();
			if (dateChecked == true) {
				getDayDate();
			}
		} else {
			UpdateView();
		}

	}

	public void onResume() {
		super.onResume();

		// dataChanged in the cache forces both the user record and the daily data to be fetched
		// again, without the checkDate test. The flag is then cleared so the refresh happens only
		// once.
		Boolean dataChanged = data.getBoolean("dataChanged", false);
		if (dataChanged == true) {
			Log.v("onresume", "dataChanged");
			getInfoByUserName();
			getDayDate();
			SharedPreferences passwdfile_1 = getSharedPreferences("suanming",
					Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = passwdfile_1.edit();
			editor.putBoolean("dataChanged", false);
			editor.commit();

		}

	}

	// 查找控件
	private void findViewsById() {
		welcome_tv = findViewById(R.id.welcome);
		alterData_tv = findViewById(R.id.alterData);
		alterData_tv.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// Brief fade out and back in as press feedback before leaving for AlterData. This
				// screen finishes, so it is not left on the back stack.
				Animation alpha_1 = new AlphaAnimation(1.0f, 0.5f);
				alpha_1.setDuration(100);
				v.startAnimation(alpha_1);

				Animation alpha_2 = new AlphaAnimation(0.5f, 1.0f);
				alpha_2.setDuration(100);
				v.startAnimation(alpha_2);

				Intent in = new Intent(MyImmortal2.this, AlterData.class);
				startActivity(in);
				MyImmortal2.this.finish();
			}
		});
		jifen_top = findViewById(R.id.jf_top);
		// Opens the ranking screen without finishing this one, so Back returns here.
		jifen_top.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				Intent in = new Intent(MyImmortal2.this,
						TopActivity.class);
				startActivity(in);

			}
		});
		Button WeiBo_used_tv = findViewById(R.id.WeiBo_used);
		WeiBo_used_tv.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Animation alpha_1 = new AlphaAnimation(1.0f, 0.5f);
				alpha_1.setDuration(100);
				v.startAnimation(alpha_1);

				Animation alpha_2 = new AlphaAnimation(0.5f, 1.0f);
				alpha_2.setDuration(100);
				v.startAnimation(alpha_2);
				// Shows a hint toast and then opens MyWebView with a fixed page address passed in
				// the "snsline" extra.
				Toast.makeText(MyImmortal2.this.getBaseContext(),
						R.string.sns_aliwanwan_tips, Toast.LENGTH_LONG).show();
				Intent intent = new Intent(MyImmortal2.this.getBaseContext(),
						MyWebView.class);
				intent.putExtra("snsline", "http://m.site.example/Bazi/zonghe");
				startActivity(intent);
			}
		});

		exitLogin_tv = findViewById(R.id.exitLogin);
		exitLogin_tv.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Animation alpha_1 = new AlphaAnimation(1.0f, 0.5f);
				alpha_1.setDuration(100);
				v.startAnimation(alpha_1);

				Animation alpha_2 = new AlphaAnimation(0.5f, 1.0f);
				alpha_2.setDuration(100);
				v.startAnimation(alpha_2);
				// Logout clears the stored credentials, the remember-me and weibo flags in
				// UserInfo, and the email and day stamps in the cache. Removing dataTime_jifen
				// makes checkDate report a change after the next login.
				SharedPreferences userinfofile = getSharedPreferences(
						"UserInfo", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor1 = userinfofile.edit();
				editor1.putString("UserName", null);
				editor1.putString("Password", null);
				editor1.putBoolean("isRememberMe", false);
				editor1.putBoolean("isWeiboSaved", false);
				editor1.commit();

				SharedPreferences sPreferences = getSharedPreferences(
						"suanming", MODE_PRIVATE);
				SharedPreferences .Editor editor21 = sPreferences.edit();
				editor21.putString("userEmail_meg", "");
				editor21.putString("dataTime_ys", "");
				editor21.remove("dataTime_jifen");
				editor21.commit();

				SharedPreferences sPreferences2 = getSharedPreferences(
						"WeiboInfo", MODE_PRIVATE);
				// Blanks the weibo token and names so getInfoByUserName no longer finds a weibo
				// user name to push with sendUserInfo.
				SharedPreferences .Editor editor31 = sPreferences2.edit();
				editor31.putString("AccessToken", "");
				editor31.putString("TokenSecret", "");
				editor31.putString("WeiBoUserName", "");
				editor31.putString("WeiBoLoginName", "");
				editor31.commit();

				Intent in = new Intent(MyImmortal2.this, Login.class);
				startActivity(in);
				MyImmortal2.this.finish();
			}
		});
		myConstellation_tv = findViewById(R.id.myConstellation);
		myAnimal_tv = findViewById(R.id.myAnimal);
		myTips_tv = findViewById(R.id.myTips);
		myShengxiao_tv = findViewById(R.id.myShengxiao);
		jifen_tv = findViewById(R.id.my_jifen);
		
		// The two "more" links exist only on API levels above 3. Each opens a detail screen and
		// finishes this one.
		if (sdkVersion > 3){
			xingzuoTips = findViewById(R.id.xingzuo_tips);
			xingzuoTips.setText(Html.fromHtml("<u>"+getString(R.string.MoreImmortalTips)+"</u>"));
			xingzuoTips.setOnClickListener(new OnClickListener(){

				public void onClick(View v) {
					Intent in = new Intent(MyImmortal2.this , SplitCatalogue.class);
					Bundle bundle = new Bundle();
					// SplitCatalogue is opened with SortID 8 in its extras.
					bundle.putInt("SortID", 8);
					in.putExtras(bundle);
					startActivity(in);
					MyImmortal2.this.finish();
					
				}
				
			});
			
			shengxiaoTips = findViewById(R.id.shengxiao_tips);
			shengxiaoTips.setText(Html.fromHtml("<u>"+getString(R.string.MoreShengxiaoTips)+"</u>"));
			shengxiaoTips.setOnClickListener(new OnClickListener(){

				public void onClick(View v) {
					getResources().getStringArray(R.array.year);
					// The lunar animal number comes from the birth year rebuilt from its offset,
					// e.g. 46 + 1941 = 1987, and is passed as a string under "select".
					int shengxiaoInt = dataChange.getShengXiaoInt(user_year_point + 1941);
					// The target activity is named by its class-name string, not a class literal.
					Intent in = new Intent().setClassName(MyImmortal2.this, "oms.mmc.fortunetelling.ShengxiaoResult");
					Bundle bundle = new Bundle();
					bundle.putString("select", String.valueOf(shengxiaoInt));
					in.putExtras(bundle);
					startActivity(in);
					MyImmortal2.this.finish();
				}
				
			});
		}
	}

	// 从SharedPreferences获取数据
	private void loadData() {

		// Missing cache entries fall back to day 14, year offset 46 and month 5, the same defaults
		// doGetYunshiData uses.
		xingzuo_num = data.getString("xingzuo_num_new", "0");
		user_day_point = data.getInt("user_day_point", 14);
		user_year_point = data.getInt("user_year_point", 46);
		user_month_point = data.getInt("user_month_point", 5);
		userName_meg = data.getString("userName_meg", null);
		sex_meg = data.getInt("sex_meg", 0);
		qqNumber_meg = data.getString("qqNumber_meg", "");
		ophone_meg = data.getString("ophone_meg", "");
		userEmail_meg = data.getString("userEmail_meg", "");
		myTips = data.getString("myTips", "");
		myShengxiao = data.getString("myShengxiao", "");

		SharedPreferences passwdfile = getSharedPreferences("UserInfo",
				Context.MODE_PRIVATE);

		userName = passwdfile.getString("UserName", "");

		// Greeting, user name, today's solar date and the lunar date in one block. It depends on
		// dataDate and mLunar set by getData.
		welcome_tv.setText(getGreeting() + userName + "\n\n" + dataDate + "\n"
				+ getString(R.string.hlwei) + mLunar. toString());
		welcome_tv.setTypeface(Typeface.create(Typeface.SERIF, Typeface.BOLD_ITALIC));
		myTips_tv.setText(myTips);
		myShengxiao_tv.setText(myShengxiao);
	}

	// 没有查询到Email,显示的对话框
	private void showAddEmaiDialog() {
		// Asks for an email address. A valid one is sent through getEmailByUserName and the dialog
		// closes, while an invalid one only shows a toast and leaves the dialog open for another
		// try.
		addEmaildialog = new Dialog(this, R.style.TANCStyle);

		addEmaildialog.setContentView(R.layout.email_dialog);
		addEmaildialog.setCancelable(true);

		final EditText email_edit = (EditText) addEmaildialog
				.findViewById(R.id.email_In);

		Button btnCancel = addEmaildialog.findViewById(R.id.btnOk);
		btnCancel.setOnClickListener(new OnClickListener() {

			public void onClick(View view) {

				// Accepts optional surrounding whitespace, a word-character local part that may
				// continue with dot or hyphen segments, then domain labels of letters and digits
				// joined by - or . and ending in a dot plus letters. "a.b@x-y.com" matches, while
				// "a@b" fails for lack of a final dot and letters.
				Pattern pattern = Pattern
						.compile("^\\s*\\w+(?:\\.{0,1}[\\w-]+)*@[a-zA-Z0-9]+(?:[-.][a-zA-Z0-9]+)*\\.[a-zA-Z]+\\s*$");
				Matcher isNum = pattern.matcher(email_edit.getText());
				if (!isNum.matches()) {
					Toast.makeText(MyImmortal2.this,
							getText(R.string.suggust_userEmail),
							Toast.LENGTH_SHORT).show();

				} else {
					getEmailByUserName(email_edit.getText().toString());
					addEmaildialog.cancel();
				}

			}
		});

		addEmaildialog.show();

	}

	// 将我的信息提交
	private void sendUserInfo() {
		progressStatus_send = true;
		data = getSharedPreferences("suanming", Context.MODE_PRIVATE);
		xingzuo_num = data.getString("xingzuo_num_new", "0");
		userName_meg = data.getString("userName_meg", "");
		// These default to null, and string concatenation then writes the text "null" into the
		// payload for a missing QQ number or phone.
		qqNumber_meg = data.getString("qqNumber_meg", null);
		ophone_meg = data.getString("ophone_meg", null);
		userEmail_meg = data.getString("userEmail_meg", "");
		SharedPreferences passwdfile = getSharedPreferences("WeiboInfo", MODE_PRIVATE);
		AccessToken = passwdfile.getString("AccessToken", "");
		TokenSecret = passwdfile.getString("TokenSecret", "");
		WeiBoUserName = passwdfile.getString("WeiBoUserName", "");
		WeiBoLoginName = passwdfile.getString("WeiBoLoginName", "");
		// 18 fields joined by '#', in a fixed order that the receiving side must match. The 12th
		// field is always "0".
		String postInfo = UserId + "#" + localPhoneType
				+ "#" + userName_meg + "#" + qqNumber_meg + "#"
				+ ophone_meg + "#" + xingzuo_num + "#" + IMEI + "#" + sex_meg
				+ "#" + user_year_point + "#" + user_month_point + "#" + user_day_point
				+ "#" + "0" + "#" + userName + "#" +userEmail_meg +"#"+AccessToken+"#"+TokenSecret+"#"+WeiBoUserName+"#"+WeiBoLoginName;
		// The payload is appended to the slot-32 address after UtilsTools.encode. If building it
		// with urlManage throws, the same slot from urlManage_2 is used instead.
		try {
			url = urlManage.getURL(32)
					+ UtilsTools.encode(postInfo.getBytes());
		} catch (Exception e1) {
			e1.printStackTrace();
			url = urlManage_2.getURL(32)
					+ UtilsTools.encode(postInfo.getBytes());
		}
		final String sendUrl = url;
		// Runs the request off the UI thread. It uses its own connection and does not touch
		// isBackup, so a failed send is reported rather than retried.
		new Thread(new Runnable() {
			public void run() {
				HttpGetConnection connection = new HttpGetConnection();
				final String result;
				if (isCmwap)
					result = connection.conByCnwap(sendUrl);
				else
					result = connection.getContentFromURL(sendUrl);
				handler.post(new Runnable() {
					public void run() {
						result_comment = result;
						// "1" means saved, so the user record is fetched again. "2" or null show a
						// network error, and any other reply is ignored without a message.
						if (result_comment != null && result_comment.equals("1")) {
							Toast.makeText(MyImmortal2.this, getResources().getString(R.string.DataSaveSucess), Toast.LENGTH_LONG).show();
							getInfoByUserName();
						} else if ((result_comment != null && result_comment.equals("2"))
								|| result_comment == null) {
							Toast.makeText(MyImmortal2.this,
									getResources().getString(R.string.text_data_network_error),
									Toast.LENGTH_LONG).show();
						}
					}
				});
			}
		}).start();
	}

	// 获取问候语
	private String getGreeting() {

		// Chooses among the first three entries of the greeting array by hour of day: 0–11 gives
		// index 0, 12–17 gives index 1, and 18–23 gives index 2. For example, hour 13 gives index
		// 1.
		Calendar cal = Calendar.getInstance();
		Date date = new Date();
		cal.setTime(date);
		String[] timeGreeting = getResources().getStringArray(R.array.greeting);
		int hour = cal.get(Calendar.HOUR_OF_DAY);
		if (hour >= 0 && hour < 12) {
			return timeGreeting[0];
		} else if (hour >= 12 && hour < 18) {
			return timeGreeting[1];
		} else {
			return timeGreeting[2];
		}

	}

	// 通过用户名查询信息
	private void getInfoByUserName() {
		progressStatus = true;
		progress_tv = findViewById(R.id.progressbar_tv);
		progress_tv.setVisibility(View.VISIBLE);
		new Thread(new Runnable() {

			public void run() {
				doGetData();
				handler.post(new Runnable() {

					public void run() {
						// Replies longer than five characters are treated as a JSON record. A
						// non-null reply of five characters or fewer matches no branch, so nothing
						// is cached and no message appears.
						if (show_comment != null && show_comment.length() > 5) {
							sortUserData(show_comment);
							SharedPreferences passwdfile = MyImmortal2.this
									.getSharedPreferences("suanming",
											Context.MODE_PRIVATE);
							SharedPreferences.Editor editor = passwdfile.edit();

							editor.putInt("user_year_point", user_year_point);
							editor.putInt("user_month_point", user_month_point);
							editor.putInt("user_day_point", user_day_point);
							editor.putString("xingzuo_num_new", xingzuo_num);
							editor.putString("userName_meg", userName_meg);
							editor.putInt("sex_meg", sex_meg);
							editor.putString("qqNumber_meg", qqNumber_meg);
							editor.putString("ophone_meg", ophone_meg);
							editor.putString("userEmail_meg", userEmail_meg);
							Log.v("useEmail_meg", userEmail_meg);
							editor.putString("myTips", myTips);
							editor.putString("myShengxiao", myShengxiao);
							// With the bonus flag set, the stored score is the server value plus
							// 5, so "20" becomes "25". The jifen field itself keeps the server
							// value, and UpdateView rereads the stored one.
							if(addScore.equals("yes")){
							editor.putString("jifen", String.valueOf(Integer
									.valueOf(jifen) + 5));
							}else{editor.putString("jifen", jifen);}
							editor.putString("AccessToken", AccessToken);
							editor.putString("TokenSecret", TokenSecret);
							editor.putString("myPosition", myPosition);
							editor.commit();
							// A weibo binding found in the record is mirrored into "WeiboInfo",
							// the same keys that logout blanks.
							if(WeiBoUserName!=null &&!WeiBoUserName.equals("") ){
								Log.v("WeiBoUserName", WeiBoUserName);
							SharedPreferences sPreferences = getSharedPreferences("WeiboInfo", MODE_PRIVATE); 
				            SharedPreferences .Editor editor21 = sPreferences.edit();
							editor21.putString("AccessToken", AccessToken);
							editor21.putString("TokenSecret", TokenSecret);
							editor21.putString("WeiBoUserName", WeiBoUserName);
							editor21.putString("WeiBoLoginName", WeiBoLoginName);
							editor21.commit();}
							// When the server record carries no weibo user but "WeiboInfo" still
							// holds one, the profile is pushed back with sendUserInfo so the
							// server learns the binding.
							if (isWeiboSaved == false) {
								SharedPreferences share = getSharedPreferences(
										"WeiboInfo", Context.MODE_PRIVATE);
								WeiBoUserName = share.getString("WeiBoUserName",
										"");
								if (!(WeiBoUserName.equals(""))) {
									Log.v("isWeboSaved", ""+WeiBoUserName );
									sendUserInfo();
								}

							}

						} else if (isBackup && (show_comment == null)) {
							getInfoByUserName();
						} else if (show_comment == null) {
							Toast.makeText(
									MyImmortal2.this,
									getResources().getString(
											R.string.text_data_network_error),
									Toast.LENGTH_LONG).show();
						}
						// Runs for every outcome, including when a retry has just been started, so
						// the screen always shows the current cache.
						UpdateView();
						progress_tv.setVisibility(View.GONE);
					}

				});

			}
		}).start();
	}

	// 从网络获取数据
	private synchronized void doGetData() {
		// The request for slot 58 carries only the user name, encoded and appended to the base
		// address.
		RequestEncode_str = userName;
		if (isBackup)
			HTTP_URL = urlManage_2.getURL(58);
		else
			HTTP_URL = urlManage.getURL(58);
		postUrl = HTTP_URL
				+ UtilsTools.encode(RequestEncode_str.getBytes());
		Log.i("posturl", postUrl);
		hConnection = new HttpGetConnection();
		// isCmwap selects the connection method from HttpGetConnection: conByCnwap when true,
		// getContentFromURL otherwise.
		if (isCmwap)
			result_comment = hConnection.conByCnwap(postUrl);
		else
			result_comment = hConnection.getContentFromURL(postUrl);
		if (result_comment != null && !"".equals(result_comment))
			show_comment = result_comment;
		else {
			show_comment = null;
			isBackup = !isBackup;
		}
	}

	// JSON数据解析
	private void sortUserData(String netWorkData) {

		try {

			mJsonUser = GetJsonUser.findElectSet(show_comment);
            addScore = mJsonUser.getAddscore();
            // A bonus shows a toast with 5 points added. If "emailchecked" is false in the cache,
            // a hint to check the email is appended.
            if(addScore.equals("yes")){
            	boolean emailchecked = data.getBoolean("emailchecked", false);
            	String gocheck="";
            	if(emailchecked == false){gocheck = getString(R.string.go_check_email);}
            	Toast.makeText(this, getString(R.string.addJifen)+"5"+gocheck, Toast.LENGTH_LONG).show();
            }
			userName_meg = mJsonUser.getUserName();
			qqNumber_meg = mJsonUser.getQqqNumber();
			ophone_meg = mJsonUser.getOphone();
			jifen = mJsonUser.getJifen();
			xingzuo_num = mJsonUser.getXingzuo_num();
			// An empty index becomes "0" because UpdateView parses xingzuo_num as an integer and
			// uses it to index the xingzuo array.
			if (xingzuo_num.equals(""))
				xingzuo_num = "0";

			// Each numeric field falls back on its own when parsing fails: sex to 1, year offset
			// to 46, month to 0 and day to 14. One bad value does not discard the rest.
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
				user_day_point = Integer.parseInt(mJsonUser.getUser_day_point());
			} catch (Exception e) {
				e.printStackTrace();
				user_day_point = 14;
			}
			AccessToken = mJsonUser.getAccessToken();
			TokenSecret = mJsonUser.getTokenSecret();
			WeiBoUserName = mJsonUser.getWeiBoUserName();
			WeiBoLoginName = mJsonUser.getWeiBoLoginName();
			// A non-empty weibo user name marks the binding as saved in UserInfo, which stops
			// getInfoByUserName from calling sendUserInfo.
			if(!WeiBoUserName.equals("")){isWeiboSaved=true;
			SharedPreferences passwdfile2 = getSharedPreferences("UserInfo",
					Context.MODE_PRIVATE);
			SharedPreferences.Editor editor2 = passwdfile2.edit();
			editor2.putBoolean("isWeiboSaved", isWeiboSaved);
			editor2.commit();
			}
			myPosition = mJsonUser.getMyPosition();
			String status = mJsonUser.getStatus();
			// The record's status is kept in the cache under "email_status".
			SharedPreferences sPreferences = getSharedPreferences("suanming",
					MODE_PRIVATE);
			SharedPreferences.Editor editor = sPreferences.edit();
			editor.putString("email_status", status);
			editor.commit();
		}

		catch (Exception e) {
			e.printStackTrace();
		}

	}

	// 更新界面
	private void UpdateView() {

		loadData();

		getResources().getStringArray(R.array.sex);
		// The xingzuo and yunchengwei texts form the heading, so xingzuo_num must parse to an
		// index inside the xingzuo array.
		String[] xingzuo = getResources().getStringArray(R.array.xingzuo);
		getResources().getStringArray(R.array.year);

		data = getSharedPreferences("suanming", MODE_PRIVATE);

		userName_meg = data.getString("userName_meg", "");

		// 星座
		myConstellation_tv.setText(xingzuo[Integer.parseInt(xingzuo_num)]
				+ getString(R.string.yunchengwei));

		// 运程Tips
		myTips = data.getString("myTips", "");
		myShengxiao = data.getString("myShengxiao", "");
		jifen = data.getString("jifen", "");

		Calendar cal = Calendar.getInstance();
		// Rebuilds the birth date from the offsets so the lunar conversion can supply the animal
		// shown in the heading.
		cal.set(user_year_point + 1941, user_month_point, user_day_point + 1);
		lunar = LunarCalendarConvert.solarToLundar(cal);

		myAnimal_tv
				.setText(getString(R.string.sxwei) + lunar.getAnimal() + getString(R.string.yunchengwei));

		myTips_tv.setText(myTips);
		myShengxiao_tv.setText(myShengxiao);
		jifen_tv.setText(jifen);
		jifen_tv.setTypeface(Typeface.create(Typeface.SERIF, Typeface.BOLD_ITALIC));

		Log.v("mimi", isEmailSave);

		getData();
		// The email dialog can appear only once per instance, and only when UserInfo's
		// isEmailSave, read in onCreate, is "empty".
		if (firstAdd == true) {
			if (isEmailSave != null && "empty".equals(isEmailSave)) {
				showAddEmaiDialog();
			}
			firstAdd = false;
		}

	}

	// 得到当前日期
	public void getData() {
		// 获取当前日期并显示
		Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH) + 1;
		int day = cal.get(Calendar.DAY_OF_MONTH);
		String[] realweek = getResources().getStringArray(R.array.realweek);
		String today = "今天是";
		int week = cal.get(Calendar.DAY_OF_WEEK);
		dataDate = today + month + "月" + day + "日" + " " + realweek[week - 1];
		mLunar = LunarCalendarConvert.solarToLundar(cal);
		// 当天日期与星座序号，用于判断是否需要刷新
		putData_jifen = String.valueOf(year) + "-" + String.valueOf(month)
				+ "-" + String.valueOf(day) + xingzuo_num;
	}

	private boolean firstAdd = true;

	// 刷新前判断日期是否变化
	public boolean checkDate() {

		// 得到上次记录的时间
		boolean ischeckednull = false;
		String datatime_xingzuo = data.getString("dataTime_jifen", "");

		// 判断是否匹配
		if ((datatime_xingzuo.equals("") || !putData_jifen
				.equals(datatime_xingzuo))) {
			SharedPreferences passwdfile2 = getSharedPreferences("suanming",
					Context.MODE_PRIVATE);
			SharedPreferences.Editor editor2 = passwdfile2.edit();
			editor2.putString("dataTime_jifen", putData_jifen);
			editor2.commit();
			ischeckednull = true;
		} else {

			Log.v("IMMM", datatime_xingzuo);
		}
		return ischeckednull;
	}

	/**
	 * Fetches the daily tips and lunar-animal text on a worker thread, caches them on the UI
	 * thread and re-renders. It uses the same retry-once-on-backup pattern as getInfoByUserName.
	 */
	private void getDayDate() {

		progressStatus = true;
		new Thread(new Runnable() {

			public void run() {
				doGetYunshiData();
				handler.post(new Runnable() {

					public void run() {
						// Only replies longer than five characters are parsed. A shorter non-null
						// reply leaves the cached tips as they were and shows no message.
						if (data_comment != null
								&& data_comment.length() > 5) {
							mJsonData = GetJsonUserDayData.findElectSet(data_comment);
							myTips = mJsonData.getMyTips();
							myShengxiao = mJsonData.getMyShengxiao();
							SharedPreferences passwdfile = MyImmortal2.this
									.getSharedPreferences("suanming",
											Context.MODE_PRIVATE);
							SharedPreferences.Editor editor = passwdfile.edit();
							editor.putString("myTips", myTips);
							editor.putString("myShengxiao", myShengxiao);
							editor.commit();
						} else if (isBackup && (data_comment == null)) {
							getDayDate();
						} else if (data_comment == null) {
							Toast.makeText(
									MyImmortal2.this,
									getResources().getString(
											R.string.text_data_network_error),
									Toast.LENGTH_LONG).show();
						}
						UpdateView();
					}

				});

			}
		}).start();

	}

	/**
	 * synchronized like doGetData because it overwrites the same shared request and reply fields.
	 * It reloads the birth offsets from the cache first, so it uses what getInfoByUserName last
	 * stored.
	 */
	private synchronized void doGetYunshiData() {		
		Calendar cal = Calendar.getInstance();
		String[] year = getResources().getStringArray(R.array.year);
		user_day_point = data.getInt("user_day_point", 14);
		user_year_point = data.getInt("user_year_point", 46);
		user_month_point = data.getInt("user_month_point", 5);
		try {
        	cal.set(user_year_point+1941, user_month_point, user_day_point + 1);
		} catch (Exception e) {
			e.printStackTrace();
			// If setting the date throws, the year comes from entry 14 of the year array with its
			// 年 suffix removed.
			cal.set(Integer.parseInt(year[14].replace("年", "")), user_month_point, user_day_point + 1);   
		}
		
		lunar = LunarCalendarConvert.solarToLundar(cal);

		// The lunar animal index plus one is sent, so the request uses 1-based numbers.
		int animalInNum = lunar.getAnimalIndex() + 1;

		// Slot 59 takes "xingzuo_num#animal", for example "3#5".
		RequestEncode_str = xingzuo_num + "#" + animalInNum ;
		if (isBackup)
			HTTP_URL = urlManage_2.getURL(59);
		else
			HTTP_URL = urlManage.getURL(59);
		postUrl = HTTP_URL
				+ UtilsTools.encode(RequestEncode_str.getBytes());

		hConnection = new HttpGetConnection();
		if (isCmwap)
			result_comment = hConnection.conByCnwap(postUrl);
		else
			result_comment = hConnection.getContentFromURL(postUrl);
		if (result_comment != null && !"".equals(result_comment))
			data_comment = result_comment;
		else {
			data_comment = null;
			isBackup = !isBackup;
		}
	}

	/**
	 * Sends the entered email on a worker thread and reacts to the reply on the UI thread. Any
	 * reply other than yes, no, cannot or null is ignored without a message.
	 */
	private void getEmailByUserName(final String email) {
		new Thread(new Runnable() {

			public void run() {

				doSendEmail(email);
				handler.post(new Runnable() {

					public void run() {
						if (email_comment != null
								&& email_comment.equals("yes")) {
							Toast.makeText(
									MyImmortal2.this,
									getResources().getString(R.string.emailSend)
											, Toast.LENGTH_LONG).show();
							SharedPreferences share = getSharedPreferences(
									"UserInfo", Context.MODE_PRIVATE);
							SharedPreferences.Editor editor = share.edit();
							// Marks the email as stored so the dialog is not requested on later
							// opens. The in-memory isEmailSave is not updated, but firstAdd
							// already blocks a second dialog here.
							editor.putString("isEmailSave", "notempty");
							editor.commit();
							getInfoByUserName();
							if (InputMeagessDialog != null
									&& InputMeagessDialog.isShowing())
								InputMeagessDialog.cancel();
						} else if (email_comment != null
								&& email_comment.equals("no")) {
							Toast.makeText(
									MyImmortal2.this,
									getResources().getString(
											R.string.emailNotSend),
									Toast.LENGTH_LONG).show();
						}
						else if (email_comment != null
								&& email_comment.equals("cannot")) {
							Toast.makeText(
									MyImmortal2.this,
									getResources().getString(
											R.string.emailExist),
									Toast.LENGTH_LONG).show();
						}
						else if (isBackup && (email_comment == null)) {
							// Same single retry as the other fetchers: after a primary failure
							// isBackup is true, so the request is repeated once on the backup
							// source.
							getEmailByUserName(email);
						} else if (email_comment == null) {
							Toast.makeText(
									MyImmortal2.this,
									getResources().getString(
											R.string.text_data_network_error),
									Toast.LENGTH_LONG).show();
						}
					}

				});

			}
		}).start();

	}

	/**
	 * Builds the slot-48 request from the user name, the MD5Encryption.MD5 of the password with a
	 * fixed suffix appended, the email and this package's versionCode, joined by '#'.
	 */
	private synchronized void doSendEmail(String email) {

		PackageInfo pinfo = null;
		try {
			pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		String versionCode = String.valueOf(pinfo.versionCode);
		RequestEncode_str = userName + "#"
				+ MD5Encryption.MD5(password + "SALT_PLACEHOLDER") + "#" + email + "#" + versionCode;
		if (isBackup)
			HTTP_URL = urlManage_2.getURL(48);
		else
			HTTP_URL = urlManage.getURL(48);
		postUrl = HTTP_URL
				+ UtilsTools.encode(RequestEncode_str.getBytes());

		hConnection = new HttpGetConnection();
		if (isCmwap)
			result_comment = hConnection.conByCnwap(postUrl);
		else
			result_comment = hConnection.getContentFromURL(postUrl);
		if (result_comment != null && !"".equals(result_comment))
			email_comment = result_comment;
		else {
			email_comment = null;
			isBackup = !isBackup;
		}
	}
}
