/*
 * Login screen that signs a user in against a remote service, logs in on its own when credentials
 * are remembered, and asks the service to send a password mail for a user name. onCreate reads
 * stored flags, finds the views, fills them in initView (which may start a login at once) and then
 * attaches the listeners. Each network job runs on a new thread. It calls a synchronized worker
 * that builds a GET URL and keeps the reply in fields, then posts the outcome back through handler
 * to the UI thread. Both jobs share the request fields and the isBackup switch, so an empty reply
 * in either job sends the next request of both jobs to the other URL source.
 */
package oms.mmc.fortunetelling;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;

import oms.mmc.ui.base.ThemeControlActivity;
import oms.mmc.util.GetJsonLogin;
import oms.mmc.util.HttpGetConnection;
import oms.mmc.util.MD5Encryption;
import oms.mmc.util.URLManage;
import oms.mmc.util.URLManage_2;
import oms.mmc.util.UtilsTools;

public class MarketLogin extends ThemeControlActivity
{
	private MD5Encryption MD5;
	//登陆页面
	private EditText view_userName;
	private EditText view_password;
	private CheckBox view_rememberMe;
	private Button view_loginSubmit;
	private Button view_loginRegister;
	private TextView forgotpass;
	//共享参数
	private boolean isRememberMe = false;
	//提示&进度条
	private ProgressBar progressBar;
	private TextView progress_tv;
	
	/**
	 * isCmwap is read from the UserInfo preferences and picks the connection method. isBackup
	 * chooses URLManage_2 over URLManage and is flipped by each empty or null reply.
	 */
	private boolean isCmwap,isBackup = false;
	private HttpGetConnection hConnection;
	private GetJsonLogin mJsonLogin;
	private URLManage urlManage;
	private URLManage_2 urlManage_2;
	private String RequestEncode_str = "";
	private String HTTP_URL = "";
	private	String postUrl = null;
	private String result_comment = null;
	private String userName;
	private String password;
	/**
	 * Raw login reply. It starts as "" and is set to null when a request returns nothing, and
	 * beginLogin's callback uses that null to decide on a retry.
	 */
	private String show_comment = "";
	/**
	 * Raw reply of the password mail request, or null after an empty reply.
	 */
	private String email_comment;
	boolean startStatus = false;
	
	/**
	 * Created while the activity is built on the UI thread, so runnables posted from worker
	 * threads run where the views may be touched.
	 */
	private Handler handler = new Handler();
	
	
	
	
	/**
	 * Back opens FortuneTelling and finishes this screen, then still passes the key on to the
	 * superclass.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {  
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent in = new Intent(MarketLogin.this, FortuneTelling.class);
			MarketLogin.this.startActivity(in);
			MarketLogin.this.finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.market_login);
		urlManage = new URLManage(getContext());
		urlManage_2 = new URLManage_2(getContext());
		// UserInfo holds isCmwap and isRememberMe, and after a successful login also the user
		// name, password and email.
		SharedPreferences passwdfile = getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
		isCmwap = passwdfile.getBoolean("isCmwap", false);
		MD5 = new MD5Encryption();
		isRememberMe = passwdfile.getBoolean("isRememberMe", false);
		// Order matters here. The views must exist before initView fills them, and listeners are
		// attached after initView so its setChecked(true) does not fire rememberMeListener.
		findViewsById();//获取控件
		initView(isRememberMe);
		setListener();//设置监听器
	}

	private void findViewsById()
	{
		view_userName = findViewById(R.id.loginUserNameEdit);
		view_password = findViewById(R.id.loginPasswordEdit);
		view_rememberMe = findViewById(R.id.loginRememberMeCheckBox);
		view_loginSubmit = findViewById(R.id.loginSubmit);
		view_loginRegister = findViewById(R.id.loginRegister);
		forgotpass = findViewById(R.id.forgotpass);
		forgotpass.setText(Html.fromHtml("<u>" + getString(R.string.forgotpass) + "</u>"));  
		forgotpass.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				/**
			     * 弹出一个dialog，用户可以编辑
			     */
				LayoutInflater inflater = LayoutInflater.from(MarketLogin.this);
				View myView2 = inflater.inflate(R.layout.findpass_dialog,null);
				final Dialog InputMeagessDialog = new Dialog(MarketLogin.this, R.style.LoginStyle);
				InputMeagessDialog.setContentView(myView2);
				InputMeagessDialog.show();
				final TextView userIn = myView2.findViewById(R.id.name_edit);
				Button btnSend = myView2.findViewById(R.id.fasong);
				btnSend.setOnClickListener(new View.OnClickListener() {
					public void onClick(View arg0) {
						// With empty input the method just returns, and the dialog stays open.
						if(userIn.getText() == null || userIn.getText().toString().equals("") ){
							return;
						}
						// getData must run before checkData, because checkData compares the stored
						// time against the dataTime set here. checkData also records the send time
						// whenever it allows the request.
						getData();
						if(checkData()){
							if(userIn.getText() != null && !userIn.getText().toString().equals("")){
								getEmailByUserName(userIn.getText().toString());
							}else{
								Toast.makeText(MarketLogin.this, getString(R.string.suggust_userName), Toast.LENGTH_SHORT).show();
							}
						}else{
							Toast.makeText(MarketLogin.this, getString(R.string.suggust_tooFast), Toast.LENGTH_SHORT).show();
						}
						
					}
				});
				Button cancel = myView2.findViewById(R.id.cancel);
				cancel.setOnClickListener(new View.OnClickListener() {
					public void onClick(View arg0) {
						InputMeagessDialog.cancel();
					}
				});
			}
		});  
	}
	/**
	 *  设置界面的显示
	 */
	private void initView(boolean isRemem)
	{
		SharedPreferences share = getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
		userName = share.getString("UserName", "");
		password = share.getString("Password", "");
		if (isRemem && !"".equals(userName)) //如果记住了用户名，在用户名的文本框中显示用户名
		{
			view_userName.setText(userName);
		}
		if (isRemem && !"".equals(password)) //如果记住了密码，在密码的文本框中显示密码
		{
			view_password.setText(password);
			view_rememberMe.setChecked(true);
			
		}
		// The password field is only filled when remembering is on and a password was stored, so a
		// remembered login starts without a tap.
		if (view_password.getText().toString().length() > 0 && isRemem) 
		{
			beginLogin();
		}

	}

	private void setListener()
	{
		view_loginSubmit.setOnClickListener(submitListener);
		view_loginRegister.setOnClickListener(registerLstener);
		view_rememberMe.setOnCheckedChangeListener(rememberMeListener);
	}

	/**   登陆的监听器 */
	private View.OnClickListener submitListener = new View.OnClickListener()
	{
		public void onClick(View arg0)
		{
			userName = view_userName.getText().toString(); 
			password = view_password.getText().toString();
			
			// An empty user name is reported before an empty password, and a login only starts
			// when both are non-empty.
			if (userName.length() < 1)
			{
				Toast.makeText(MarketLogin.this,getResources().getString(R.string.suggust_userName),Toast.LENGTH_LONG).show();
			} else if (password.length() < 1)
			{
				Toast.makeText(MarketLogin.this,getResources().getString(R.string.suggust_passwordNotEmpty),Toast.LENGTH_LONG).show();
			} else
			{
				beginLogin();
			}
		}
	};

	/**   记住我的监听器*/
	private CompoundButton.OnCheckedChangeListener rememberMeListener = new CompoundButton.OnCheckedChangeListener()
	{
		public void onCheckedChanged(CompoundButton arg0, boolean arg1)
		{
			// Only the flag is saved here. Every successful login stores the name and password
			// whatever the flag says, and the flag decides whether initView shows them next time.
			if (view_rememberMe.isChecked()) 
			{
				SharedPreferences settings = getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("isRememberMe", true);
				editor.commit(); 
				Toast.makeText(MarketLogin.this, R.string.remember_me, Toast.LENGTH_SHORT).show();
			}else
			{
				SharedPreferences settings = getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("isRememberMe", false);
				editor.commit(); 
			}
			Log.v("isRememberMe", String.valueOf(view_rememberMe.isChecked()));
		}
	};

	/**   注册账号的监听器*/
	private View.OnClickListener registerLstener = new View.OnClickListener()
	{
		public void onClick(View arg0)
		{
			Intent intent = new Intent();
			intent.setClass(MarketLogin.this, Register.class);
			
			startActivity(intent);
			// This screen is finished, so it leaves the back stack once Register opens.
			finish();
		}
	};

	private void beginLogin()
	{
		// The progress views are looked up on each call and stay visible until the posted callback
		// hides them.
		progressBar = findViewById(R.id.progressbar);
		progress_tv = findViewById(R.id.progressbar_tv);
		progressBar.setVisibility(View.VISIBLE);
		progress_tv.setVisibility(View.VISIBLE);
		new Thread(new Runnable() {
			public void run() {
				doGetData();
				handler.post(new Runnable() {
					public void run() {
						progressBar.setVisibility(View.GONE);
						progress_tv.setVisibility(View.GONE);
						// A non-empty reply is parsed. Success may show the added score, stores
						// the credentials and email, and opens AppMarketMain with classId "100".
						// Fail shows the login error, and anything else, including a null parse
						// result, shows a network error.
						if(show_comment != null && !"".equals(show_comment)){
							
							mJsonLogin = GetJsonLogin.findElectSet(show_comment);
							
							if(mJsonLogin != null && mJsonLogin.getLogin().equals("Success")){
								if(mJsonLogin.getAddScore().equals("yes")){
									Toast.makeText(MarketLogin.this, getString(R.string.addJifen) + mJsonLogin.getScore(), Toast.LENGTH_LONG).show();
								}
								SharedPreferences settings = getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
								SharedPreferences.Editor editor = settings.edit();
								editor.putString("UserName", userName);
								editor.putString("Password", password);
								editor.putString("isEmailSave", mJsonLogin.getEmail());
								editor.commit();
									Intent in = new Intent(MarketLogin.this, AppMarketMain.class);
									Bundle bundle = new Bundle();
									bundle.putString("classId", "100");
									in.putExtras(bundle);
									MarketLogin.this.startActivity(in);
									MarketLogin.this.finish();
							}else if(mJsonLogin != null && mJsonLogin.getLogin().equals("Fail")){
								Toast.makeText(MarketLogin.this, getResources().getString(R.string.loginError), Toast.LENGTH_LONG).show();
							}else{
								Toast.makeText(MarketLogin.this, getResources().getString(R.string.text_data_network_error), Toast.LENGTH_LONG).show();
							}
						}else if(isBackup && show_comment == null){
							beginLogin();
						}else{
							Toast.makeText(MarketLogin.this, getResources().getString(R.string.text_data_network_error), Toast.LENGTH_LONG).show();
						}
					}
				});
			}
		}).start();
	}
	/**
	 * Synchronized on the activity, so it cannot overlap doSendEmail, which writes the same
	 * request fields.
	 */
	private synchronized void doGetData(){
		// The request text is the user name, a "#" and the MD5 of the password with a fixed
		// suffix. UtilsTools.encode of its bytes is appended to the URL from entry 25.
		RequestEncode_str = userName + "#" + MD5Encryption.MD5(password + "@#23$%asd");
		if(isBackup){
			HTTP_URL = urlManage_2.getURL(25);
		} else {
			HTTP_URL = urlManage.getURL(25);
		}
		postUrl = HTTP_URL + UtilsTools.encode(RequestEncode_str.getBytes());
		hConnection = new HttpGetConnection();
		// isCmwap selects conByCnwap instead of getContentFromURL.
		if(isCmwap){
			result_comment = hConnection.conByCnwap(postUrl);
		} else {
			result_comment = hConnection.getContentFromURL(postUrl);
		}
		
		// A null or empty reply marks failure by nulling show_comment, and switches the URL source
		// for the next request.
		if(null == result_comment || "".equals(result_comment)) {
			show_comment = null;
			isBackup = !isBackup;
		} else {
			show_comment = result_comment;
			Log.v("show_comment", show_comment);
		}
	}
	/**
	 * 设置发送邮件限制
	 */
	private SharedPreferences data;
	private Long dataTime;
	/**
	 * Stores the current time in milliseconds in dataTime for checkData to compare.
	 */
	public void getData() {
		Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH) + 1;
		int day = cal.get(Calendar.DAY_OF_MONTH);
		dataTime = cal.getTimeInMillis();
		Log.v("FL", "time now:" + dataTime);
	}
	/**
	 * 检测数据
	 */
	public boolean checkData(){
		// A password mail is allowed when no send time is stored (0) or when at least 100*60*60 =
		// 360000 ms, six minutes, have passed. Example: last send 1000000, now 1300000, the
		// difference 300000 is below 360000, so false is returned and the stored time is kept.
		// Only an allowed request overwrites SendEmailTime in the suanming preferences.
		data = getSharedPreferences("suanming", Context.MODE_PRIVATE);
		boolean isOpen = false;
		Long datatime = data.getLong("SendEmailTime", 0);
		Log.v("FL", "time before:" + datatime);
		if (datatime != 0) {		
			if(dataTime - datatime >= (100*60*60)){
				isOpen = true;
			}
		} else {
			isOpen = true;
		}
		if(isOpen){
			SharedPreferences.Editor Editor = getSharedPreferences("suanming", Context.MODE_PRIVATE).edit();
			Editor.putLong("SendEmailTime", dataTime);
			Editor.commit();
		}
		return isOpen;
	}
	/**
	 * 根据用户名发送邮件
	 */
	private void getEmailByUserName(final String username) {
		// Runs doSendEmail off the UI thread and maps its reply to a message: "success", "fail3",
		// any other text, or null. A null reply with isBackup now true retries through the other
		// URL source.
		new Thread(new Runnable() {
			public void run() {
				doSendEmail(username);
				handler.post(new Runnable() {
					public void run() {
						if(email_comment != null && email_comment.equals("success")){
							Toast.makeText(MarketLogin.this, getResources().getString(R.string.passSendSuccess), Toast.LENGTH_LONG).show();
						}else if(email_comment != null && email_comment.equals("fail3")){
							Toast.makeText(MarketLogin.this, getResources().getString(R.string.passSend3time), Toast.LENGTH_LONG).show();
						}else if(email_comment != null){
							Toast.makeText(MarketLogin.this, getResources().getString(R.string.passSendFail), Toast.LENGTH_LONG).show();
						}else if(isBackup && email_comment == null){
							getEmailByUserName(username);
						}else if(email_comment == null){
							Toast.makeText(MarketLogin.this, getResources().getString(R.string.text_data_network_error), Toast.LENGTH_LONG).show();
						}
					}
				});
			}
		}).start();
	}
	/**
	 * Same steps as doGetData, but it sends the plain user name to the URL from entry 49 and keeps
	 * the reply in email_comment.
	 */
	private synchronized void doSendEmail(String username){
		RequestEncode_str = username;
		if(isBackup){
			HTTP_URL = urlManage_2.getURL(49);
		} else {
			HTTP_URL = urlManage.getURL(49);
		}
		postUrl = HTTP_URL + UtilsTools.encode(RequestEncode_str.getBytes());
		Log.i("posturl", postUrl);
		hConnection = new HttpGetConnection();
		if(isCmwap){
			result_comment = hConnection.conByCnwap(postUrl);
		} else {
			result_comment = hConnection.getContentFromURL(postUrl);
		}
		
		if(null == result_comment || "".equals(result_comment)) {
			email_comment = null;
			isBackup = !isBackup;
		} else {
			email_comment = result_comment;
			Log.v("show_comment", email_comment);
		}
	}
}
