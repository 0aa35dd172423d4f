/*
 * Android login screen that signs a user in with a typed user name and password, or with a Weibo
 * or QQ account. It sends an encoded request string to a URL from URLManage and parses the reply
 * with GetJsonLogin. Each network call runs on a new thread and posts its result back through a
 * Handler made on the main thread. An empty reply flips isBackup, so the next attempt uses
 * URLManage_2, and the callback retries once on that route. Successful logins are saved in the
 * "UserInfo" preferences, and typed logins also in "NameNPass", whose keys fill the saved-user
 * list; a rate-limited forgot-password dialog requests a password email the same way.
 */
package oms.mmc.fortunetelling;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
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
import java.util.Set;

import oms.mmc.thirdLogin.TencentLogin2;
import oms.mmc.thirdLogin.WeiboSina;
import oms.mmc.thirdLogin.WeiboTencet;
import oms.mmc.ui.base.ThemeControlActivity;
import oms.mmc.util.GetJsonLogin;
import oms.mmc.util.HttpGetConnection;
import oms.mmc.util.MD5Encryption;
import oms.mmc.util.Print;
import oms.mmc.util.URLManage;
import oms.mmc.util.URLManage_2;
import oms.mmc.util.UtilsTools;
import oms.mmc.view.MyView3;
import oms.mmc.view.SlideViewGroup;

/**
 * Activity that owns the login form, the saved-user slide list and the Weibo and QQ login helpers,
 * and keeps the request and response strings that its worker threads and UI callbacks share.
 */
public class Login extends ThemeControlActivity {
	
    /**
     * whether the stored user name and password are filled in and used for auto login
     */
	private boolean isRememberMe = false ;
	
	/**
	 * Selects the server route: false uses urlManage, true uses urlManage_2. Each empty reply
	 * toggles it, so routes alternate on failure.
	 */
	private boolean isBackup = false ;
	/**
	 * user name store
	 */
	private String userName;
	/**
	 * password store
	 */
	private String password ;
	/**
	 * EditText userName
	 */
	private EditText view_userName ;
	/**
	 * EditText password
	 */
	private EditText view_password;
	/**
	 * submit Button
	 */
	private Button view_loginSubmit ;
	/**
	 * to the registerActivity Button
	 */
	private Button view_loginRegister ;
	/**
	 * Scratch fields rewritten by each synchronized request method: the plain request text, the
	 * base URL, the full URL and the raw reply.
	 */
	private String RequestEncode_str = "" ;
	private HttpGetConnection hConnection ;
	private String HTTP_URL = "" ;
	private String postUrl = null ;
	private String result_comment = null ;
  
	
	/**
	 * Message codes handled by mHandler: LOGINSUCESS hides the progress views and LOGINING shows
	 * them with a toast.
	 */
	private static final int LOGINSUCESS = 0;  

	private static final int LOGINING = 1; 
	
	/**
	 * Raw reply of the last login request. It is null when the reply was empty, and the
	 * main-thread callbacks read it after the worker finishes.
	 */
	private String show_comment = "" ;
	/**
	 * MD5
	 */
	private MD5Encryption MD5 ;
	
	/**
	 * progressBar
	 */
	private ProgressBar progressBar ;
	
	/**
	 * progerssBar tip
	 */
	private TextView progress_tv ;
	
	private TextView forgotpass;
	
	/**
	 * screen size
	 */
	private int screen_x;
	/**
	 * Screen width and height in pixels, read from the display metrics at the end of onCreate.
	 */
	private int screen_y ;

	/**
	 * getJson object
	 */
	private GetJsonLogin mJsonLogin ;

	/**
	 * sign for third part guide
	 */
	private boolean firstlog ;
	
	private Dialog addEmaildialog;

	/**
	 * "suanming" preferences; its "SendEmailTime" entry is the time in milliseconds of the last
	 * allowed password-email request.
	 */
	private SharedPreferences data;

	/**
	 * Current time in milliseconds, set by getData and compared by checkData, so getData must run
	 * first.
	 */
	private Long dataTime;

	/**
	 * Reply of the last password-email request ("success", "fail", "fail2", "fail3"), or null when
	 * the reply was empty.
	 */
	private String email_comment;

	/**
	 * "NameNPass" preferences, mapping each saved user name to its password; the keys fill the
	 * drop-down list.
	 */
	private SharedPreferences nameNPass ;
	
	/**
	 * Slide group that holds the saved-user list view and is shown or toggled through select(0).
	 */
	SlideViewGroup vg;
	
	private ListView mylist;
	
	//用来存放用户名
	private static ArrayList nameAdapter = new ArrayList();
	
	/**
	 * Sina Executor
	 */
	private WeiboSina mSina ;
	
	/**
	 * Tencent Executor
	 */
	private TencentLogin2 WeiboTencent;
	
	/**
	 * Tencet
	 */
	private WeiboTencet mTencet;
	
	/**
	 * 根据不同的链接获取数据LOGIN
	 */
	private URLManage urlManage ;
	private URLManage_2 urlManage_2;
	/**
	 * Read from "UserInfo"; when true, every request goes through conByCnwap instead of
	 * getContentFromURL.
	 */
	private boolean isCmwap;
	/**
	 * Back finishes the activity on both SDK branches and returns true, so the default back
	 * handling does not also run.
	 */
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	if(keyCode == KeyEvent.KEYCODE_BACK) {
    		if(Integer.valueOf(android.os.Build.VERSION.SDK).intValue() > 3) {
				final int skip = getIntent().getIntExtra("skip", 0);
				finish();
			} else {
				final int skip = getIntent().getIntExtra("skip", 0);
				finish();
			}
    		return true;
    	}
    	return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Window features must be requested before setContentView, so this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        showAdviewJudgeScreen() ;
        
        setContentView(R.layout.login);
        
        urlManage =new URLManage(getContext());
        urlManage_2=new URLManage_2(getContext());
		
		// The remember flag and firstlog are read before initView, because initView may start an
		// automatic login that reads both.
		SharedPreferences passwdfile = this.getSharedPreferences("UserInfo", MODE_PRIVATE) ;
		isCmwap=passwdfile.getBoolean("isCmwap", false);
       
		MD5 = new MD5Encryption();
		
		isRememberMe = passwdfile.getBoolean("isRememberMe", false) ;
		
		data = getSharedPreferences("suanming", MODE_PRIVATE);
		
        firstlog = getIntent().getBooleanExtra("firstlog", false);
        
        findViewsById() ;
        
        initView(isRememberMe);
        
        setListener() ;
        
        DisplayMetrics dm = new DisplayMetrics();
		dm = getResources().getDisplayMetrics();
		screen_y = dm.heightPixels ;
		screen_x = dm.widthPixels ;
    }
	
	/**
	 * initEditTextDate
	 */
	private void findViewsById() {
		
		progressBar = findViewById(R.id.progressbar) ;
		
		view_userName = findViewById(R.id.loginUserNameEdit) ;
		view_password = findViewById(R.id.loginPasswordEdit) ;
		view_loginSubmit = findViewById(R.id.loginSubmit) ;
		view_loginRegister = findViewById(R.id.loginRegister) ;

		forgotpass=findViewById(R.id.forgotpass);


		forgotpass.setText(Html.fromHtml("<u>"+getString(R.string.forgotpass)+"</u>"));
		forgotpass.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				View myView2=LayoutInflater.from(Login.this).inflate(R.layout.findpass_dialog, null);
				final Dialog InputMeagessDialog  =new Dialog(Login.this,R.style.dialog);

				InputMeagessDialog.setContentView(myView2);
				InputMeagessDialog.show();
				final EditText userIn=myView2.findViewById(R.id.name_edit);

				Button btnSend=myView2.findViewById(R.id.fasong);

				btnSend.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						// getData stamps the current time, then checkData decides whether enough
						// time has passed since the last request; a true result has already stored
						// this time as the new last request.
						getData();
						boolean tooFast = checkData();
						if(tooFast) {
							if(userIn.getText()==null|| userIn.getText().toString()==null|| userIn.getText().toString().equals("")) {
								Toast.makeText(Login.this, getString(R.string.suggust_userName), Toast.LENGTH_SHORT).show();
							}else {
								getPassByUserName(userIn.getText().toString());
							}
						} else {
							Toast.makeText(Login.this, getString(R.string.suggust_tooFast), Toast.LENGTH_SHORT).show();
						}
					}
				});

				Button cancel=myView2.findViewById(R.id.cancel);
				cancel.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						InputMeagessDialog.cancel();
					}
				});
			}
		});

		
		Button nameSpin = findViewById(R.id.more_user);
		nameSpin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The arrow button shows or toggles the slide group that holds the saved-user
				// list.
				vg.select(0);
			}
		});
		
		nameNPass = getSharedPreferences("NameNPass",MODE_PRIVATE);
		
		// Rebuilds the static name list from the keys of "NameNPass" before the adapter reads it.
		workByEntry(nameNPass.getAll());
		
		AppAdapter adapter = new AppAdapter(Login.this,nameAdapter);
		MyView3 view3 = findViewById(R.id.myview3);
		mylist = view3.findViewById(R.id.mylistview);
		mylist.setAdapter(adapter);
		vg = new SlideViewGroup();
		vg.add(view3);
		
		findViewById(R.id.weiboLoginRegister).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Each click makes a new Sina helper; onActivityResult forwards the SSO result to
				// it, and its StarTirdLogin callback starts the server login.
				mSina = new WeiboSina(Login.this); 
				mSina.setThirdCallData(new StarTirdLogin());;
				mSina.ssoLogin() ;
			}
		});
		findViewById(R.id.qqLoginRegister).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The Tencent helper comes from a shared instance getter; its result also arrives
				// through onActivityResult and then StarTirdLogin.
				WeiboTencent = TencentLogin2.getTencentIntance(Login.this);
				WeiboTencent.setmThirdLogin(new StarTirdLogin());;
				WeiboTencent.loginTencent() ;
			}
		});
		
	}

	
	/**
	 * init DataView
	 */
	private void initView(boolean isRememberMe) {
		// Fills the form from "UserInfo" only when the remember flag is set. It then logs in at
		// once when a password was filled in, so a remembered user skips the form.
		SharedPreferences share = getSharedPreferences("UserInfo", MODE_PRIVATE) ;
		userName = share.getString("UserName", "") ;
		password = share.getString("Password", "") ;
		if(isRememberMe&&!"".equals(userName)) {
			view_userName.setText(userName);
		}
		if(isRememberMe&&!"".equals(password)) {
			view_password.setText(password);
		}
		if(view_password.getText().toString().length()>0&&isRememberMe) {
			beginLogin(firstlog);
		}
	}
	
	/**
	 * setListener_action
	 */
	private void setListener() {
		view_loginSubmit.setOnClickListener(submitListener);
		view_loginRegister.setOnClickListener(registerLstener);
	
	}

	/**
	 * Listener about submit
	 */
	private View.OnClickListener submitListener  = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Both fields must be non-empty; each empty case shows its own toast and returns
			// without any network call.
			userName = view_userName.getText().toString() ;
			password = view_password.getText().toString() ;
			if(userName.length()<1) {
				Toast.makeText(Login.this, getResources().getString(R.string.suggust_userName), Toast.LENGTH_LONG).show();
				return ;
			}
			if(password.length()<1) {
				Toast.makeText(Login.this, getResources().getString(R.string.suggust_passwordNotEmpty), Toast.LENGTH_LONG).show();
				return ;
			}
			beginLogin(firstlog);
		}
	};
	
	/**
	 * Listener about register
	 */
	private View.OnClickListener registerLstener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			
			// Passes the caller's "skip" extra on to Register and closes this screen, so back from
			// Register does not return here.
			Intent intent = new Intent();
			intent.setClass(Login.this, Register.class) ;
			final int skip = getIntent().getIntExtra("skip", 0);
			intent.putExtra("skip", skip);
			startActivity(intent);
			finish();
		}
	};
	
	/**
	 * Posts the results of worker threads back to the thread that built the activity, which is the
	 * main thread, so the posted code may touch views.
	 */
	boolean startStatus = false ;
	private Handler handler = new Handler() ;
	
	
	/**
	 * start Login
	 * @param first 
	 */
	private void beginLogin(final boolean first) {

		progress_tv = findViewById(R.id.progressbar_tv) ;
		
			progressBar.setVisibility(View.VISIBLE);
			progress_tv.setVisibility(View.VISIBLE);
			
			new Thread(new Runnable() {
				public void run() {
		        	doGetData();
		        	handler.post(new Runnable() {
						public void run() {
							progressBar.setVisibility(View.GONE);
							progress_tv.setVisibility(View.GONE);
				        	if(show_comment !=null&&!"".equals(show_comment)) {
				        		
								// Tests the second character: a reply such as "X{...}" loses its
								// first character and becomes "{...}" before parsing.
								if(show_comment.substring(1,2).equals("{")) {
									show_comment = show_comment.substring(1, show_comment.length()) ;
								} else {
									Log.v("Login", "first letter not equals {") ;
								}
								mJsonLogin = GetJsonLogin.findElectSet(show_comment) ;
				        		if(mJsonLogin!=null&&mJsonLogin.getLogin()!=null&&mJsonLogin.getLogin().equals("Success")) {
				        			//登陆成功
				        			if(mJsonLogin.getAddScore().equals("yes")) {
				        				String gocheck = "";
				        				Toast.makeText(Login.this, getString(R.string.addJifen) + mJsonLogin.getScore()+gocheck, Toast.LENGTH_LONG).show();
				        			}
				        			// Saves the credentials with accountType 1 for a typed login;
				        			// initView reads UserName and Password from here on the next
				        			// launch.
				        			SharedPreferences.Editor editor = getSharedPreferences("UserInfo", MODE_PRIVATE).edit() ;
				        			editor.putString("UserName", userName) ;
				        			editor.putString("Password", password) ;
									editor.putString("isEmailSave", mJsonLogin.getEmail()) ;
				        			editor.putString("id", mJsonLogin.getId());
				        			editor.putInt("accountType", 1) ;
				        			editor.commit() ;
				        			
				        			
				        			
				        			// Adds the user name as a key with its password, so the next
				        			// visit lists the name and can refill both fields.
				        			SharedPreferences.Editor editor2 = getSharedPreferences("NameNPass",MODE_PRIVATE).edit() ;
				        			editor2.putString(userName, password);
				        			editor2.commit();
				        			
				        			// firstlog comes from the intent extra or from the third-party
				        			// callback. When it is set, the user goes to AlterData;
				        			// otherwise a "skip" extra of 0 opens SnsManager, and any
				        			// other value just closes the screen.
				        			if(firstlog) {
				        				Intent in = new Intent() ;
				        				in.setClass(Login.this, AlterData.class) ;
				        				startActivity(in);
				        				finish();
				        			} else {
				        				final int skip = getIntent().getIntExtra("skip", 0);
				        				if(skip == 0) {
				        					Intent in = new Intent() ;
				        					in.setClass(Login.this, SnsManager.class) ;
				        					startActivity(in);
				        				}
				        				finish();
				        			}
				        		
				        		} else if(mJsonLogin!=null&&mJsonLogin.getLogin()!=null&&mJsonLogin.getLogin().equals("Fail")){
									Toast.makeText(Login.this, getResources().getString(R.string.loginError), Toast.LENGTH_LONG).show();
				        		}
				        	} else if(isBackup && show_comment ==null) {
								beginLogin(first);
							} else {
								Toast.makeText(Login.this, getResources().getString(R.string.text_data_network_error), Toast.LENGTH_LONG).show();
							}
						}
					});
				}
			}).start();
		}
	
	/**
	 * Third-party version of beginLogin. It sends the id and password from the Weibo or QQ
	 * callback, stores accountType 2 and skips "NameNPass". It shows no toast for "Fail" or for a
	 * second empty reply.
	 */
	private void beginThirdPartLogin(final boolean first) {
		progressBar = findViewById(R.id.progressbar) ;
		progress_tv = findViewById(R.id.progressbar_tv) ;
		
		new Thread(new Runnable() {
			public void run() {
				
				doGetWeiboData();
				
				handler.post(new Runnable() {
					public void run() {
						progressBar.setVisibility(View.GONE);
						progress_tv.setVisibility(View.GONE);
						if(show_comment != null && !"".equals(show_comment)) {
							if(show_comment.substring(1,2).equals("{")) {
								show_comment = show_comment.substring(1, show_comment.length()) ;
							} else {
								Log.v("Login", "first letter not equals {") ;
							}
							mJsonLogin = GetJsonLogin.findElectSet(show_comment) ;
							if(mJsonLogin!=null&&mJsonLogin.getLogin()!=null&&mJsonLogin.getLogin().equals("Success")) {
								//登陆成功
								SharedPreferences.Editor editor = getSharedPreferences("UserInfo", MODE_PRIVATE).edit() ;
								editor.putString("UserName", userName) ;
								editor.putString("Password", password) ;
								editor.putString("isEmailSave", mJsonLogin.getEmail()) ;
								editor.putString("id", mJsonLogin.getId());
								
								editor.putInt("accountType", 2) ;
								editor.commit() ;
								
								// Hides the progress views through mHandler, in addition to the
								// hide at the top of this block.
								mHandler.sendEmptyMessage(LOGINSUCESS);
								if(firstlog) {
									Intent in = new Intent() ;
									in.setClass(Login.this, AlterData.class) ;
									startActivity(in);
									finish();
								} else {
									final int skip = getIntent().getIntExtra("skip", 0);
									if(skip == 0) {
										Intent in = new Intent() ;
										in.setClass(Login.this, SnsManager.class) ;
										startActivity(in);
									}
									finish();
								}
							}
						} else if(isBackup && show_comment == null) {
							beginThirdPartLogin(first);
						}
					}
				});
			}
		}).start();
	}
	
	/**
	 * Builds "userName#" followed by the MD5 of the password with a fixed suffix, encodes it with
	 * UtilsTools.encode and appends it to URL index 25 of the current route. It is synchronized
	 * because the scratch fields are shared with the other request methods.
	 */
	private synchronized void doGetData() {
		RequestEncode_str = userName+"#"+MD5Encryption.MD5(password +"YOUR_PASSWORD_SALT");
		
		if(isBackup) {
			HTTP_URL = urlManage_2.getURL(25) ;
		} else {
			HTTP_URL = urlManage.getURL(25) ;
		}
		
		String encodeStr=UtilsTools.encode(RequestEncode_str.getBytes());
		postUrl = HTTP_URL + encodeStr ;
		hConnection = new HttpGetConnection() ;
		 if(isCmwap)
	        {
	            result_comment = hConnection.conByCnwap(postUrl) ;
	        }
	        else
	        {
	            result_comment = hConnection.getContentFromURL(postUrl) ;
	        }
		if(result_comment!=null&&!"".equals(result_comment)) {
			show_comment = result_comment ;
			Print.log(3, "show_comment", show_comment) ;
		} else {
			// A null or empty reply becomes null and switches the route; the callback in
			// beginLogin relies on both.
			show_comment = null ;
			isBackup = !isBackup;
		}
	}

	/**
	 * Same request as doGetData except that the credentials from the third-party callback are sent
	 * without MD5 hashing.
	 */
	private synchronized void doGetWeiboData() {
		
		RequestEncode_str = userName+"#"+password;
		
		if(isBackup) {
			HTTP_URL = urlManage_2.getURL(25) ;
		} else {
			HTTP_URL = urlManage.getURL(25) ;
		}
		String encodeStr = UtilsTools.encode(RequestEncode_str.getBytes());
		postUrl = HTTP_URL + encodeStr;
		Print.log(3, "LOGIN URL:", HTTP_URL);
		hConnection = new HttpGetConnection();
		 if(isCmwap)
	        {
	            result_comment = hConnection.conByCnwap(postUrl) ;
	        }
	        else
	        {
	            result_comment = hConnection.getContentFromURL(postUrl) ;
	        }
		if(result_comment!=null&&!"".equals(result_comment)) {
			show_comment = result_comment ;
		} else {
			show_comment = null ;
			isBackup = !isBackup;
		}
	}
	
	/**
	 * Only dataTime is kept; the year, month and day values are not stored.
	 */
	public void getData() {
		Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH) + 1;
		int day = cal.get(Calendar.DAY_OF_MONTH);
		dataTime = cal.getTimeInMillis();
	}
	
	/**
	 * Allows a request when no time is stored (0) or when at least 360000 ms have passed, and then
	 * records dataTime. Example: last request at 1,000,000 and now 1,200,000 gives a difference of
	 * 200,000, so the result is false and nothing is stored.
	 */
	public boolean checkData() {
		boolean z = false;
		
		Long datatime = data.getLong("SendEmailTime", 0);
		if(datatime == 0) {
			z = true;
		} else if(dataTime - datatime >= 360000L){
			z = true;
		} else {
			z = false;
		}
		
		if(z) {
			SharedPreferences	mData = getSharedPreferences("suanming", MODE_PRIVATE);
			SharedPreferences.Editor mEditor = mData.edit();
			mEditor.putLong("SendEmailTime", dataTime);
			mEditor.commit();
		}
		return z;
	}
	
	/**
	 * 根据用户名找回密码
	 * 
	 * @param username
	 *            用户
	 */
	private void getPassByUserName(final String username) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				
				doSendEmail(username);
				
				handler.post(new Runnable() {
					@Override
					public void run() {
						if(email_comment != null && email_comment.equals("success")) {
							Toast.makeText(Login.this, getResources().getString(R.string.passSendSuccess),Toast.LENGTH_LONG).show();
						} else if(email_comment != null && email_comment.equals("fail3")) {
							Toast.makeText(Login.this, getResources().getString(R.string.passSend3time), Toast.LENGTH_LONG).show();
						}else if(email_comment != null && email_comment.equals("fail")) {
							Toast.makeText(Login.this, getResources().getString(R.string.passSendFail), Toast.LENGTH_LONG).show();
						}else if(email_comment != null && email_comment.equals("fail2")) {
							Toast.makeText(Login.this, getResources().getString(R.string.passSendFail2), Toast.LENGTH_LONG).show();
						}else if(isBackup && email_comment == null) {
							getPassByUserName(username);
						} else if(email_comment == null) {
							Toast.makeText(Login.this, getResources().getString(R.string.text_data_network_error), Toast.LENGTH_LONG).show();
						}
					}
				});
			}
		}).start();
	}

	/**
	 * Sends only the encoded user name to URL index 49 of the current route. Like the login
	 * requests, an empty reply sets the result to null and toggles isBackup.
	 */
	private synchronized void doSendEmail(String  username) {
		RequestEncode_str = username;
		
		if(isBackup) {
			HTTP_URL = urlManage_2.getURL(49) ;
		} else {
			HTTP_URL = urlManage.getURL(49) ;
		}
		
		
		String encodeStr=UtilsTools.encode(RequestEncode_str.getBytes());
		postUrl = HTTP_URL + encodeStr ;
		Print.log(3, "doSendEmail posturl", postUrl) ;
		hConnection = new HttpGetConnection() ;
		 if(isCmwap)
	        {
	            result_comment = hConnection.conByCnwap(postUrl) ;
	        }
	        else
	        {
	            result_comment = hConnection.getContentFromURL(postUrl) ;
	        }
		if(result_comment!=null&&!"".equals(result_comment)) {
			email_comment = result_comment ;
			Print.log(3, "doSendEmail email_comment", postUrl) ;
		} else {
			email_comment = null ;
			isBackup = !isBackup;
		}
	}
	
    /**
     * Replaces the static list with a new list of the map's keys, so names removed from
     * preferences disappear. The order follows the map's entry set.
     */
    public static void workByEntry(Map map)  {
    	String name="" ;
    	nameAdapter = new ArrayList(); 
    	
    	Set set= map.entrySet();
    	Iterator it=set.iterator();
    	while (it.hasNext()) { 
    	Map.Entry entry=(Map.Entry)it.next(); 
    	name= (String) entry.getKey();
    	nameAdapter.add(name);
    	}
        }
	/**
	 * Lists saved user names. Its count and items come from the static nameAdapter field, so the
	 * list changes only when workByEntry replaces that field and a new adapter is set.
	 */
	class AppAdapter extends BaseAdapter {
		Context context;
		 AppAdapter(Context context, ArrayList nameAdapter) {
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
			//获取layout
			if (convertView == null) {
				// Recycled rows are reused, so every listener below is reset for the current
				// position.
				convertView = LayoutInflater.from(context).inflate(R.layout.login_item, null);
			}
			TextView t_0 = convertView.findViewById(R.id.ItemText);
			TextView t_1 = convertView.findViewById(R.id.delText);
			t_0.setText(nameAdapter.get(position).toString());
			t_0.setTextColor(Color.BLACK);
			t_0.setTextSize(20);
			t_0.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					
					// Tapping a name fills both fields from "NameNPass" and toggles the list
					// through select(0).
					view_userName.setText(nameAdapter.get(position).toString());
					String password = nameNPass.getString(nameAdapter.get(position).toString(), "");
					view_password.setText(password);
					vg.select(0);
				}
			});
			t_1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// Removing a name deletes its preference entry, rebuilds the static list and
					// sets a new adapter, so the row disappears at once.
					SharedPreferences.Editor editor =getSharedPreferences("NameNPass",MODE_PRIVATE).edit();
					editor.remove(nameAdapter.get(position).toString());
					editor.commit();
					nameNPass = getSharedPreferences("NameNPass",MODE_PRIVATE);
					workByEntry(nameNPass.getAll());
					AppAdapter adapter = new AppAdapter(Login.this,nameAdapter);
					mylist.setAdapter(adapter);
					notifyDataSetInvalidated();
				}
			});
			return convertView ;
		}
	}
    /**
     * Main-thread handler for LOGINSUCESS and LOGINING; other codes are ignored.
     */
    private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			
			int what = msg.what ;
			switch(what) {
			case LOGINSUCESS:
				progressBar.setVisibility(View.GONE);
				progress_tv.setVisibility(View.GONE);
				break;
			case LOGINING:
				progressBar.setVisibility(View.VISIBLE);
				progress_tv.setVisibility(View.VISIBLE);
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.loginBarText), Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
			}
		}
    };
    
    @Override
	protected void onDestroy() {
		super.onDestroy();
	}
    
    /**
     * Passes activity results to whichever third-party helper a button click created. A helper
     * that was never created stays null and is skipped.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
    			if(mSina!=null){
    				mSina.getmSsoHandler().authorizeCallBack(requestCode, resultCode, data);  
    			}
    			if(WeiboTencent!=null){
    				WeiboTencent.onActivityResult(requestCode, resultCode, data);
    			}
    			
    }
    
    /**
     * Receives third-party credentials, stores them in userName, password and firstlog, and starts
     * the server login with them.
     */
    class StarTirdLogin implements TencentLogin2.ThirdLoginCallData {
		@Override
		public void returnData(String userID, String password, boolean firstLogin) {
			userName = userID ;
			Login.this.password = password ;
			Login.this.firstlog = firstLogin ;
			Print.log(3, "===Login==", firstLogin+"");
			beginThirdPartLogin(firstLogin) ;
		}
	}
}
