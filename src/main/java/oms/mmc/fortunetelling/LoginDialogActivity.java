/*
 * Runs a login screen where the user signs in with a typed or saved name and password, or through
 * one of two third-party helpers, and reports the outcome to the caller through setResult.
 * beginLogin and beginThirdPartLogin run the request on a new thread through doGetData or
 * doGetWeiboData. Those methods write the shared fields show_comment and isBackup, and the reply
 * is then handled on the main thread through a Runnable posted to handler. An empty reply flips
 * isBackup, so the next request goes to the urlManage_2 address instead of the urlManage one. A
 * successful password login stores the account in the UserInfo preferences and adds the name and
 * password to NameNPass, which feeds the saved-name list. A separate dialog asks the server to
 * email a forgotten password, at most once every six minutes, using a timestamp kept in the
 * suanming preferences.
 */
package oms.mmc.fortunetelling;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import oms.mmc.thirdLogin.TencentLogin2;
import oms.mmc.thirdLogin.TencentLogin2.ThirdLoginCallData;
import oms.mmc.thirdLogin.WeiboSina;
import oms.mmc.util.GetJsonLogin;
import oms.mmc.util.HttpGetConnection;
import oms.mmc.util.MD5Encryption;
import oms.mmc.util.URLManage;
import oms.mmc.util.URLManage_2;
import oms.mmc.util.UtilsTools;
import oms.mmc.view.MyView3;
import oms.mmc.view.SlideViewGroup;

public class LoginDialogActivity extends Activity {
	public final static int REQUEST_CODE_LOGIN = 2000;//登录请求码
    public final static int RESULT_CODE_SUCCESS = 1;//成功
    public final static int RESULT_CODE_FAILURE = -1;//失败
	/**
	 * LOGINSUCESS and LOGINING are used only as mHandler message codes. LOGINCANCEL is passed to
	 * setResult when the user leaves, opens registration, or a password login is refused.
	 */
	public static final int LOGINSUCESS = 0;
	public static final int LOGINFAIL = 2;
	private static final int LOGINING = 1;
	public static final int LOGINCANCEL = 3;
	
	private EditText view_userName, view_password;
	private Button view_loginSubmit, view_loginRegister;
	private ProgressBar progressBar;
	private TextView progress_tv, forgotpass;

	private String userName, password,email_comment;
	private boolean isRememberMe = false;
	/**
	 * Picks urlManage when false and urlManage_2 when true for every request. Each do* method
	 * flips it after an empty reply, and the new value carries over to later requests of any kind
	 * in this activity.
	 */
	private boolean isBackup = false;
	/**
	 * Read from UserInfo in onCreate; when true, every request goes through conByCnwap instead of
	 * getContentFromURL.
	 */
	private boolean isCmwap;
	private HttpGetConnection hConnection;
	private URLManage urlManage;
	private URLManage_2 urlManage_2;
	private String RequestEncode_str = "";
	private String HTTP_URL = "";
	private String postUrl = null;
	private String result_comment = null;
	private MD5Encryption MD5;
	private GetJsonLogin mJsonLogin = null;
	/**
	 * Reply to the latest login request, written on the worker thread and read in the posted
	 * Runnable; null marks an empty or missing reply.
	 */
	private String show_comment = "";
	private SharedPreferences data;
	/**
	 * Set by getData just before checkData compares it with the saved SendEmailTime.
	 */
	private Long dataTime;
	private int screen_y;
	private int screen_x;
	/**
	 * Comes from the launching intent and is overwritten by StarTirdLogin; after a successful
	 * third-party login, true opens AlterData before finishing.
	 */
	private boolean firstlog;
	private ListView mylist;
	/**
	 * Each key is a saved user name and its value is that account's password.
	 */
	private SharedPreferences nameNPass;
	private Dialog addEmaildialog;
	private WeiboSina mWS;
	private TencentLogin2 WeiboTencent;
	SlideViewGroup slideViewGroup;
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {      
        // Sets LOGINCANCEL before finishing, so the caller can tell that the user backed out.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(LOGINCANCEL);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
	
	boolean startStatus = false;
	private Handler handler = new Handler();
	/**
	 * Static, so it is shared by every instance of this activity. workByEntry replaces it with a
	 * new list rather than clearing the old one.
	 */
	private static ArrayList nameAdapter = new ArrayList();
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	/**
	 * Both third-party sign-in flows return through this activity, so the result is forwarded to
	 * whichever helper its button created; a helper whose button was never tapped is still null
	 * and is skipped.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		//sina weibo login
		if (mWS != null) {
			mWS.getmSsoHandler().authorizeCallBack(requestCode, resultCode, data);
		}
		//end sina weibo login
		
		//tencent qq login
		if (WeiboTencent != null) {
			WeiboTencent
					.getmTencent()
					.onActivityResult(requestCode, resultCode, data);
		}
		//end tencent qq login
		super.onActivityResult(requestCode, resultCode, data);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Window features must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_login2);

		urlManage = new URLManage(this);
		urlManage_2 = new URLManage_2(this);
		// UserInfo holds the remembered credentials together with the isCmwap and isRememberMe
		// flags read here.
		SharedPreferences passwdfile = getSharedPreferences("UserInfo", MODE_PRIVATE);
		isCmwap = passwdfile.getBoolean("isCmwap", false);
		MD5 = new MD5Encryption();
		isRememberMe = passwdfile.getBoolean("isRememberMe", false);
		data = getSharedPreferences("suanming", MODE_PRIVATE);
		firstlog = getIntent().getBooleanExtra("firstlog", false);
		// The views must be found before initView fills them and possibly starts an automatic
		// login, which already touches the submit button and the progress views.
		findViewsById();
		initView(isRememberMe);
		setListener();
		
		DisplayMetrics dm = new DisplayMetrics();
		dm = getResources().getDisplayMetrics();
		screen_y = dm.heightPixels;
		screen_x = dm.widthPixels;
	}

	/**
	 * Besides looking up the form views, this wires the forgot-password dialog, the back button,
	 * the saved-name list and the two third-party login buttons.
	 */
	private void findViewsById() {
		view_userName = findViewById(R.id.loginUserNameEdit);
		view_password = findViewById(R.id.loginPasswordEdit);
		view_loginSubmit = findViewById(R.id.loginSubmit);
		view_loginRegister = findViewById(R.id.loginRegister);
		progressBar = findViewById(R.id.progressbar);
		progress_tv = findViewById(R.id.progressbar_tv);
		forgotpass = findViewById(R.id.forgotpass);
		forgotpass.setText(Html.fromHtml("<u>" + getString(R.string.forgotpass)
				+ "</u>"));
		forgotpass.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				View myView2 = LayoutInflater.from(LoginDialogActivity.this)
						.inflate(R.layout.findpass_dialog, null);
				final Dialog InputMeagessDialog = new Dialog(
						LoginDialogActivity.this, R.style.LoginStyle);
				InputMeagessDialog.setContentView(myView2);
				InputMeagessDialog.show();
				final EditText userIn = (EditText) myView2
						.findViewById(R.id.name_edit);
				Button btnSend = myView2.findViewById(R.id.fasong);
				btnSend.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						// getData stamps the current time and checkData compares it with the last
						// send. checkData records the new time as soon as it allows a send, so the
						// six-minute wait starts even if the name field turns out to be empty.
						getData();
						if (checkData()) {
							if (userIn.getText() == null
									|| "".equals(userIn.getText().toString())) {
								Toast.makeText(
										LoginDialogActivity.this,
										getString(R.string.suggust_userName),
										Toast.LENGTH_SHORT).show();
							} else {
								getPassByUserName(userIn.getText().toString());
							}
						} else {
							Toast.makeText(LoginDialogActivity.this,
									getString(R.string.suggust_tooFast),
									Toast.LENGTH_SHORT).show();
						}
					}
				});
				Button cancel = myView2.findViewById(R.id.cancel);
				cancel.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						InputMeagessDialog.cancel();

					}
				});
			}
		});
		
		findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				setResult(LOGINCANCEL);
				finish();
				
			}
		});
		TextView nameSpin = findViewById(R.id.more_user);
		nameNPass = getSharedPreferences("NameNPass", Context.MODE_PRIVATE);
		// Fills the static nameAdapter with the saved names before the adapter that displays them
		// is built.
		workByEntry(nameNPass.getAll());
		AppAdapter adapter = new AppAdapter(this,nameAdapter);
		MyView3 view3 = findViewById(R.id.myview3);
        mylist = view3.findViewById(R.id.mylistview);
        mylist.setAdapter(adapter);     
        slideViewGroup = new SlideViewGroup();
        slideViewGroup.add(view3);
        nameSpin.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				slideViewGroup.select(0);
			}
		});
        findViewById(R.id.weiboLoginRegister).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0){
				// A new helper is made on each tap and kept in mWS so that onActivityResult can
				// hand it the sign-in result.
				mWS = new WeiboSina(LoginDialogActivity.this);
				mWS.setThirdCallData(new StarTirdLogin());
				mWS.ssoLogin();				
			}
		});
        findViewById(R.id.qqLoginRegister).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				 WeiboTencent = TencentLogin2.getTencentIntance(LoginDialogActivity.this);
				 // StarTirdLogin receives the id and password from the helper and starts the
				 // server login with them.
				 WeiboTencent.setmThirdLogin(new StarTirdLogin());
				 WeiboTencent.loginTencent();				
			}
		});
	}

	/**
	 * Prefills the form from UserInfo only when remember-me is set, and logs in at once, without a
	 * tap, if a password ends up in the field. Example: with isRememberMe true, UserName "amy" and
	 * an empty Password, only the name is shown and no login starts.
	 */
	private void initView(boolean isRememberMe) {
		SharedPreferences share = getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
		userName = share.getString("UserName", "");
		password = share.getString("Password", "");
		if (isRememberMe && !"".equals(userName)) {
			view_userName.setText(userName);
		}
		if (isRememberMe && !"".equals(password)) {
			view_password.setText(password);
		}
		if (view_password.getText().toString().length() > 0 && isRememberMe) {
			beginLogin(firstlog);
		}
	}

	private void setListener() {
		view_loginSubmit.setOnClickListener(submitListener);
		view_loginRegister.setOnClickListener(registerLstener);
	}

	/**
	 * Shows the progress views through mHandler and disables the submit button while doGetData
	 * runs off the main thread; the posted Runnable enables it again whatever the outcome.
	 */
	private void beginLogin(final boolean first) {
		mHandler.sendEmptyMessage(LOGINING);
		view_loginSubmit.setEnabled(false);
		new Thread(new Runnable() {
			public void run() {
				doGetData();
				handler.post(new Runnable() {
					@Override
					public void run() {
						view_loginSubmit.setEnabled(true);
						progressBar.setVisibility(View.GONE);
						progress_tv.setVisibility(View.GONE);
						if (show_comment == null
								|| "".equals(show_comment)) {
							// Retries only when the reply was empty and isBackup is now true,
							// meaning the urlManage request failed and doGetData switched to
							// urlManage_2. If urlManage_2 also returns nothing, isBackup flips
							// back to false and the network error toast is shown.
							if (isBackup && show_comment == null) {
								beginLogin(first);
							} else {
								Toast.makeText(
										LoginDialogActivity.this,
										getResources().getString(
												R.string.text_data_network_error),
										Toast.LENGTH_LONG).show();
								return;
							}
						} else {
							// When the second character is an opening brace, the first character
							// is dropped, so a reply with one leading character before its JSON
							// still parses.
							if (show_comment.substring(1, 2)
									.equals("{")) {
								show_comment = show_comment.substring(1,
										show_comment.length());
							} else {
								Log.v("Login", "first letter not equals {");
							}
							mJsonLogin = GetJsonLogin
									.findElectSet(show_comment);
							// Only "Success" and "Fail" are acted on; any other login value, or a
							// reply that does not parse, leaves the screen open with no message.
							if (mJsonLogin != null && mJsonLogin.getLogin() != null && mJsonLogin.getLogin().equals("Success")) {
								setResult(RESULT_CODE_SUCCESS);
								if (mJsonLogin.getAddScore().equals("yes")) {
									String gocheck = "";
									Toast.makeText(
											LoginDialogActivity.this,
											getString(R.string.addJifen)
													+ mJsonLogin.getScore()
													+ gocheck,
											Toast.LENGTH_LONG).show();
								}
								// 保存密码

								SharedPreferences.Editor editor = getSharedPreferences(
										"UserInfo", Context.MODE_PRIVATE).edit();
								// The password stored here is the text from the field, not the
								// hash sent to the server; initView puts it back into the password
								// field on a later start.
								editor.putString("UserName", userName);
								editor.putString("Password", password);
								editor.putString("isEmailSave",
										mJsonLogin.getEmail());
								editor.putString("id", mJsonLogin.getId());
								// accountType 1 marks a password login; beginThirdPartLogin stores
								// 2.
								editor.putInt("accountType",1);
								editor.commit();

								SharedPreferences.Editor editor2 = getSharedPreferences("NameNPass",Context.MODE_PRIVATE).edit();
								// Keyed by user name, so logging in again with the same name
								// overwrites that entry rather than adding a duplicate to the
								// saved-name list.
								editor2.putString(userName, password);
								editor2.commit();
								
								
								mHandler.sendEmptyMessage(LOGINSUCESS);
								setResult(RESULT_CODE_SUCCESS);
								finish();
								
								
							} else if (mJsonLogin != null && mJsonLogin.getLogin() != null && mJsonLogin.getLogin().equals("Fail")){
								setResult(LOGINCANCEL);
								Toast.makeText(
										LoginDialogActivity.this,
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

	/**
	 * Created during instantiation on the main thread, so its messages are handled there.
	 * LOGINSUCESS hides the progress views, LOGINING shows them, and other codes do nothing.
	 */
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case LOGINSUCESS:
				progressBar.setVisibility(View.GONE);
				progress_tv.setVisibility(View.GONE);
				break;

			case LOGINING:
				progressBar.setVisibility(View.VISIBLE);
				progress_tv.setVisibility(View.VISIBLE);
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Follows the same retry and parsing flow as beginLogin, but goes through doGetWeiboData and
	 * leaves the submit button alone. On success it stores accountType 2, does not add the account
	 * to NameNPass, and opens AlterData first when firstlog is true.
	 */
	private void beginThirdPartLogin(final boolean first) {
		mHandler.sendEmptyMessage(LOGINING);
		new Thread(new Runnable() {
			public void run() {
				doGetWeiboData();
				handler.post(new Runnable() {
					@Override
					public void run() {
						progressBar.setVisibility(View.GONE);
						progress_tv.setVisibility(View.GONE);
						if (show_comment == null
								|| "".equals(show_comment)) {
							if (isBackup && show_comment == null) {
								beginThirdPartLogin(first);
							} else {
								Toast.makeText(
										LoginDialogActivity.this,
										getResources().getString(
												R.string.text_data_network_error),
										Toast.LENGTH_LONG).show();
								return;
							}
						} else {
							if (show_comment.substring(1, 2)
									.equals("{")) {
								show_comment = show_comment.substring(1,
										show_comment.length());
							} else {
								Log.v("Login", "first letter not equals {");
							}
							mJsonLogin = GetJsonLogin
									.findElectSet(show_comment);
							if (mJsonLogin != null && mJsonLogin.getLogin() != null && mJsonLogin.getLogin().equals("Success")) {
								if (mJsonLogin.getAddScore().equals("yes")) {
									String gocheck = "";
									Toast.makeText(
											LoginDialogActivity.this,
											getString(R.string.addJifen)
													+ mJsonLogin.getScore()
													+ gocheck,
											Toast.LENGTH_LONG).show();
								}
								// 保存密码

								SharedPreferences.Editor editor = getSharedPreferences(
										"UserInfo", Context.MODE_PRIVATE).edit();
								editor.putString("UserName", userName);
								editor.putString("Password", password);
								editor.putString("isEmailSave",
										mJsonLogin.getEmail());
								editor.putString("id", mJsonLogin.getId());
								editor.putInt("accountType",2);
								editor.commit();
								
								if(firstlog){
								    Intent in = new Intent(LoginDialogActivity.this,AlterData.class);
								    startActivity(in);
								    finish();
								}else{
									finish();
								}
								
							} else if (mJsonLogin != null && mJsonLogin.getLogin() != null && mJsonLogin.getLogin().equals("Fail")){
								Toast.makeText(
										LoginDialogActivity.this,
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
	
	private OnClickListener submitListener = new OnClickListener() {
		@Override
		public void onClick(View v) {

			// These fields are the ones doGetData reads on the worker thread. The name is checked
			// first, so when both fields are empty only the name prompt appears.
			userName = view_userName.getText().toString();
			password = view_password.getText().toString();
			if (userName.length() < 1) {
				Toast.makeText(LoginDialogActivity.this,
						getResources().getString(R.string.suggust_userName),Toast.LENGTH_LONG).show();
			}else if(password.length() < 1)
				Toast.makeText(LoginDialogActivity.this,
						getResources().getString(R.string.suggust_passwordNotEmpty),Toast.LENGTH_LONG).show();
			else
			beginLogin(firstlog);
		}

	};

	/**
	 * Opens Register and finishes with LOGINCANCEL, so the caller sees a cancelled login rather
	 * than a success.
	 */
	private OnClickListener registerLstener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent intent = new Intent();
			intent.setClass(LoginDialogActivity.this, Register.class);
			LoginDialogActivity.this.startActivity(intent);
			setResult(LOGINCANCEL);
			LoginDialogActivity.this.finish();
		}

	};

	/**
	 * Runs on the worker thread. It joins the user name, "#", and the MD5 of the password with a
	 * fixed suffix appended, encodes the result with UtilsTools.encode, and appends it to URL 25
	 * of the active URL manager. Example: the name "amy" gives "amy#" followed by the hash.
	 */
	private void doGetData() {
		RequestEncode_str = userName + "#"
				+ MD5Encryption.MD5(password + "@#23$%asd");
		if (isBackup) {
			HTTP_URL = urlManage_2.getURL(25);
		} else {
			HTTP_URL = urlManage.getURL(25);
		}
		postUrl = HTTP_URL + UtilsTools.encode(RequestEncode_str.getBytes());
		hConnection = new HttpGetConnection();
		if (isCmwap) {
			result_comment = hConnection.conByCnwap(postUrl);
		} else {
			result_comment = hConnection.getContentFromURL(postUrl);
		}

		// A null or empty reply flips isBackup, so the next request from any of the three do*
		// methods goes to the other address.
		if (result_comment == null || "".equals(result_comment)) {
			show_comment = null;
			isBackup = !isBackup;
		} else {
			show_comment = result_comment;
		}
	}
	/**
	 * Builds the same request as doGetData, but the password received from the third-party helper
	 * is sent as is, without hashing.
	 */
	private void doGetWeiboData() {
		RequestEncode_str = userName + "#"
				+ password;
		if (isBackup) {
			HTTP_URL = urlManage_2.getURL(25);
		} else {
			HTTP_URL = urlManage.getURL(25);
		}
		postUrl = HTTP_URL + UtilsTools.encode(RequestEncode_str.getBytes());
		hConnection = new HttpGetConnection();
		if (isCmwap) {
			result_comment = hConnection.conByCnwap(postUrl);
		} else {
			result_comment = hConnection.getContentFromURL(postUrl);
		}

		if (result_comment == null || "".equals(result_comment)) {
			show_comment = null;
			isBackup = !isBackup;
		} else {
			show_comment = result_comment;
		}
	}
	
	/**
	 * Only dataTime keeps a value after this method returns; it holds the current time in
	 * milliseconds.
	 */
	public void getData() {
		Calendar cal = Calendar.getInstance();
		int y, m, d;
		y = cal.get(Calendar.YEAR);
		m = cal.get(Calendar.MONTH) + 1;
		d = cal.get(Calendar.DAY_OF_MONTH);
		dataTime = cal.getTimeInMillis();
	}

	/**
	 * Allows one send per 1000*60*6 = 360000 ms; a stored time of 0 means no email has been sent
	 * yet. Example: a last send at 1000000 and now 1300000 gives 300000, which is below 360000, so
	 * this returns false and the too-fast toast appears.
	 */
	public boolean checkData() {
		boolean hasuse = false;
		Long datatime = data.getLong("SendEmailTime", 0);
		if (datatime == 0 || (dataTime - datatime) >= (1000 * 60 * 6)) {
			SharedPreferences.Editor editor = getSharedPreferences("suanming",
					Context.MODE_PRIVATE).edit();
			editor.putLong("SendEmailTime", dataTime);
			editor.commit();
			hasuse = true;
		}
		return hasuse;
	}

	/**
	 * The reply "success" and the reply "fail3" each get their own message, and any other non-null
	 * reply counts as a failure. A null reply retries once through doSendEmail when isBackup has
	 * just switched to urlManage_2.
	 */
	private void getPassByUserName(final String username) {
		new Thread(new Runnable() {
			public void run() {
				doSendEmail(username);
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (email_comment != null
								&& email_comment.equals("success")) {
							Toast.makeText(
									LoginDialogActivity.this,
									getResources().getString(
											R.string.passSendSuccess),
									Toast.LENGTH_LONG).show();
						} else if (email_comment != null
								&& email_comment.equals("fail3")) {
							Toast.makeText(
									LoginDialogActivity.this,
									getResources().getString(
											R.string.passSend3time),
									Toast.LENGTH_LONG).show();
						} else if (email_comment != null) {
							Toast.makeText(
									LoginDialogActivity.this,
									getResources().getString(
											R.string.passSendFail),
									Toast.LENGTH_LONG).show();
						} else if (isBackup && email_comment == null) {
							getPassByUserName(username);
						} else if (email_comment == null) {
							Toast.makeText(
									LoginDialogActivity.this,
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
	 * Sends the encoded user name to URL 49 of the active URL manager and leaves the reply in
	 * email_comment.
	 */
	private void doSendEmail(String username) {
		RequestEncode_str = username;

		if (isBackup) {
			HTTP_URL = urlManage_2.getURL(49);
		} else {
			HTTP_URL = urlManage.getURL(49);
		}
		postUrl = HTTP_URL + UtilsTools.encode(RequestEncode_str.getBytes());
		hConnection = new HttpGetConnection();
		if (isCmwap) {
			result_comment = hConnection.conByCnwap(postUrl);
		} else {
			result_comment = hConnection.getContentFromURL(postUrl);
		}
		if (result_comment == null || "".equals(result_comment)) {
			email_comment = null;
			isBackup = !isBackup;
		} else {
			email_comment = result_comment;
		}
	}
	
	/**
	 * Rebuilds nameAdapter from the keys of a preferences map, in that map's iteration order.
	 * Values are ignored, and each key is cast to String.
	 */
	public static void workByEntry(Map map){
		nameAdapter = new ArrayList();
		Set<Entry> set = map.entrySet();
		Iterator<Entry> it = set.iterator();
		while(it.hasNext()){
			Entry entry = it.next();
			nameAdapter.add((String)entry.getKey());
						
		}
		
		
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	
	/**
	 * Reads the static nameAdapter field directly, so the list given to the constructor is not
	 * kept, and the rows always follow whatever workByEntry built last.
	 */
	class AppAdapter extends BaseAdapter {
		Context context;
		AppAdapter(Context context,ArrayList nameAdapter){
			this.context = context;	
		}
		@Override
		public int getCount() {
			return nameAdapter.size();
		}

		@Override
		public Object getItem(int position) {
			return nameAdapter.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
	            convertView = LayoutInflater.from(context).inflate(
	                    R.layout.login_item, null);
	        }
			
			TextView t_0 = convertView.findViewById(R.id.ItemText);
			TextView t_1 = convertView.findViewById(R.id.delText);
			t_0.setText(nameAdapter.get(position).toString());
			t_0.setTextColor(0xff000000);
			t_0.setTextSize(20);
						
			t_0.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					
					// Fills both fields from NameNPass, using an empty password if the entry has
					// none, then calls slideViewGroup.select(0) as the more_user button does.
					view_userName.setText(nameAdapter.get(position).toString());
					String password = nameNPass.getString(nameAdapter.get(position).toString(), "");
					view_password.setText(password);
					
					slideViewGroup.select(0);
				}
			});
			t_1.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					// Removes the saved entry, rebuilds nameAdapter from what is left, and sets a
					// fresh adapter on mylist so the deleted row disappears.
					SharedPreferences.Editor editor = getSharedPreferences("NameNPass",Context.MODE_PRIVATE).edit();
					editor.remove(nameAdapter.get(position).toString());
					editor.commit();
					nameNPass = getSharedPreferences("NameNPass", Context.MODE_PRIVATE);
					workByEntry(nameNPass.getAll());
					
					
					AppAdapter adapter = new AppAdapter(LoginDialogActivity.this,nameAdapter);
			        mylist.setAdapter(adapter);     
					AppAdapter.this.notifyDataSetInvalidated();
				}
			});
			return convertView;
		}
		
	}
	
	/**
	 * Callback handed to both third-party helpers. It copies the returned id and password into the
	 * fields that doGetWeiboData reads, then starts the server login. RESULT_CODE_SUCCESS is set
	 * right away, before the server reply arrives.
	 */
	class StarTirdLogin implements ThirdLoginCallData{

		@Override
		public void returnData(String userID,String password,boolean firstLogin) {
			userName = userID;
			LoginDialogActivity.this.password = password;
			firstlog = firstLogin;
			System.out.println("Login onActivityResult.调用beginThirdPartLogin");
			beginThirdPartLogin(firstlog);
			setResult(RESULT_CODE_SUCCESS);
			System.out.println("Login onActivityResulteeeeeeeeeeee.调用beginThirdPartLogin");
		}
		
	}
}
