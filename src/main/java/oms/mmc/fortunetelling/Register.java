/*
 * Registration form that checks e-mail, user name, password and confirmation, shows a warning icon
 * for each bad field and sends the account to a server on a background thread. The request is the
 * user name, an MD5 hash of the password with a fixed suffix, and the e-mail, joined by '#' and
 * encoded onto URL key 24 from one of two URL managers. The reply is handled on the main thread
 * through handler. "Success" saves the credentials, starts an e-mail subscription request and
 * opens Login, while "3" and "4" report a taken name or e-mail. An empty reply flips isBackup and
 * retries once on the other server, and isClick blocks new submits while a request is running.
 */
package oms.mmc.fortunetelling;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oms.mmc.ui.base.ThemeControlActivity;
import oms.mmc.util.GetMobileInfo;
import oms.mmc.util.HttpGetConnection;
import oms.mmc.util.MD5Encryption;
import oms.mmc.util.Print;
import oms.mmc.util.URLManage;
import oms.mmc.util.URLManage_2;
import oms.mmc.util.UtilsTools;

public class Register extends ThemeControlActivity {
	private EditText view_userEmail;
	private EditText view_userName;
	private EditText view_password;
	private EditText view_passwordConfirm;
	private ImageView warn_em;
	private ImageView warn_name;
	private   ImageView warn_pw;
	private   ImageView warn_pwch;
	private   TextView warnTip;
	private String userName;
	private String userEmail;
	private String passWord;
	private Button view_submit;
	private Button view_back;
	private boolean isCmwap;
	/**
	 * Selects URLManage_2 over URLManage; doGetData flips it after every empty reply.
	 */
	private boolean isBackup = false;
	private String RequestEncode_str = "";
	private String localPhoneType = "";
	private String UserId = "";
	private NetworkInfo networkinfo = null;
	private boolean connetionNet = false;
	private String HTTP_URL = "";
	private HttpGetConnection hConnection;
	private String postUrl = null;
	/**
	 * Cleared by beginRegister and set again when the reply is handled, so taps in between are
	 * ignored.
	 */
	private boolean isClick = true;
	private String allPostEncodeData = null;
 
	private byte[] decode_str;
	private String result_comment = null;
	private String show_comment = "";
	boolean startStatus = false;
	private MD5Encryption MD5;
	private ProgressBar progressBar;
	private TextView progress_tv;
	private boolean progressStatus = false;
	private Handler handler = new Handler();
	private URLManage urlManage;
	private URLManage_2 urlManage_2;
	private static final String fileId ="27";
	private String IMEI ="";

	/**
	 * Returns true for every key, so no key event reaches the default handling; back also closes
	 * the screen.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {finish();}
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.register);
		
		urlManage= new URLManage(getContext());
		urlManage_2= new URLManage_2(getContext());
		SharedPreferences passwdfile = getSharedPreferences("UserInfo",
				MODE_PRIVATE);
		isCmwap = passwdfile.getBoolean("isCmwap",false);
		UserId = passwdfile.getString("UserId", "");
		GetMobileInfo mobileInfo = new GetMobileInfo(this);
		localPhoneType = mobileInfo.GetMODEL();
		IMEI = mobileInfo.GetIMEI();
		MD5 = new MD5Encryption();
		findViews();
		setListener();
	
	}

	private void findViews() {
		view_userEmail = findViewById(R.id.registerUserEmail);
		view_userName = findViewById(R.id.registerUserName);
		view_password = findViewById(R.id.registerPassword);
		view_passwordConfirm = findViewById(R.id.registerPasswordConfirm);
		view_submit = findViewById(R.id.registerSubmit);
		view_back = findViewById(R.id.view_back);
		warn_em = findViewById(R.id.warn_email);
		warn_name = findViewById(R.id.warn_name);
		warn_pw = findViewById(R.id.warn_pw);
		warn_pwch = findViewById(R.id.warn_pwch);
		warnTip = findViewById(R.id.warn_tip);
	}

	private void setListener() {
		view_submit.setOnClickListener(submitListener);
		view_back.setOnClickListener(backListener);
	}

	/**
	 * The fields are read into the member variables here because doGetData and the success path
	 * use those members.
	 */
	private OnClickListener submitListener = new OnClickListener() {
		public void onClick(View v) {

			if (!isClick) {
				return;
			}
			userEmail = view_userEmail.getText().toString();
			userName = view_userName.getText().toString();
			passWord = view_password.getText().toString();
			String passwordConfirm = view_passwordConfirm.getText().toString();
			if (validateForm(userEmail, userName, passWord, passwordConfirm)) {
				beginRegister();
			}

		}
	};

	/**
	 * Passes the incoming "skip" extra, 0 if absent, on to Login.
	 */
	private OnClickListener backListener = new OnClickListener() {
		public void onClick(View v) {
			Intent in = new Intent(Register.this, Login.class);
			in.putExtra("skip", getIntent().getIntExtra("skip", 0));
			startActivity(in);
			finish();
		}
	};
	
	/**
	 * Checks e-mail, user name and password input and marks invalid fields.
	 */
	private boolean validateForm(String userEmail, String userName,
			String password, String password2) {
		// Stays false unless no check added a suggestion.
		boolean valid = false;
		StringBuilder suggest = new StringBuilder();
		Log.d(this.toString(), "validate");
       Pattern pattern= Pattern.compile( "^\\s*\\w+(?:\\.{0,1}[\\w-]+)*@[a-zA-Z0-9]+(?:[-.][a-zA-Z0-9]+)*\\.[a-zA-Z]+\\s*$");
       Matcher isNum=pattern.matcher(userEmail);
   	   if(!isNum.matches()){
   		   warn_em.setVisibility(View.VISIBLE);
   			suggest.append(getText(R.string.suggust_userEmail)+"\n");
   			// A listener is set on each failed check, replacing the earlier one, so tapping the
   			// icon repeats the hint as a toast.
   			warn_em.setOnClickListener(new OnClickListener(){
    			@Override
    			public void onClick(View arg0) {
    				Toast.makeText(Register.this, Register.this.getText(R.string.suggust_userEmail), Toast.LENGTH_SHORT).show();
    			}
    		});
   	   }else{
   		   warn_em.setVisibility(View.GONE);
   	   }

		// validUserName already needs 3 to 20 word characters, for example "ab" fails and "abc_1"
		// passes. The length test only catches the empty case first.
		if (userName.length() < 1 || !validUserName(userName)) {
			warn_name.setVisibility(View.VISIBLE);
			suggest.append(getText(R.string.suggust_userName)+"\n"
					);
			warn_name.setOnClickListener(new OnClickListener(){
	    			@Override
	    			public void onClick(View arg0) {
	    				Toast.makeText(Register.this, Register.this.getText(R.string.erre_text_istext), Toast.LENGTH_SHORT).show();
	    			}
	    		});
		} else {
			warn_name.setVisibility(View.GONE);
		}

		// Passwords need 6 to 20 word characters, so "abc12" fails and "abc123" passes.
		if (password.length() < 1
				|| !validPassWord(password)) {
			warn_pw.setVisibility(View.VISIBLE);
			suggest.append(getText(R.string.erre_password_text_istext)+"\n");
			warn_pw.setOnClickListener(new OnClickListener(){
	    			@Override
	    			public void onClick(View arg0) {
	    				Toast.makeText(Register.this, Register.this.getText(R.string.erre_password_text_istext), Toast.LENGTH_SHORT).show();
	    			}
	    		});
		} else {
			warn_pw.setVisibility(View.GONE);
		}

		// Checked even when the password itself is invalid, so both icons can show at once.
		if (!password.equals(password2)) {
			warn_pwch.setVisibility(View.VISIBLE);
			suggest.append(getText(R.string.suggest_passwordNotSame));
			warn_pwch.setOnClickListener(new OnClickListener(){
	    			@Override
	    			public void onClick(View arg0) {
	    				Toast.makeText(Register.this, Register.this.getText(R.string.suggest_passwordNotSame), Toast.LENGTH_SHORT).show();
	    			}
	    		});

		} else {
			warn_pwch.setVisibility(View.GONE);
		}
		// The collected text only decides whether warnTip is shown; its text is not set here.
		if (suggest.length() > 0) {
			warnTip.setVisibility(View.VISIBLE);
		} else {
			warnTip.setVisibility(View.GONE);
			valid = true;
		}

		return valid;
	}

	/**
	 * matches() must cover the whole string, and \w is ASCII letters, digits and underscore.
	 */
	public boolean validUserName(String username) {
		Pattern pattern= Pattern.compile( "\\w{3,20}");
	     Matcher isIn=pattern.matcher(username);

	     return isIn.matches();

	}

	public boolean validPassWord(String passWord) {
		Pattern pattern= Pattern.compile("\\w{6,20}");
		Matcher isIn=pattern.matcher(passWord);
		return isIn.matches();

	}

	/**
	 * Also called again from the reply handler for the retry, which shows the progress views and
	 * blocks taps once more.
	 */
	private void beginRegister() {

		progressStatus = true;
		isClick = false;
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
						isClick = true;
						// Clears all of "suanming" before storing userEmail_meg, then saves the
						// user name, typed password and isRememberMe in "UserInfo".
						if (show_comment != null
								&& show_comment.equals("Success")) {
							SharedPreferences sp = getSharedPreferences(
									"suanming", Context.MODE_PRIVATE);
							SharedPreferences.Editor editor2 = sp.edit();
							editor2.clear();
							editor2.putString("userEmail_meg", userEmail);
							editor2.commit();
							SharedPreferences sp2 = getSharedPreferences("UserInfo",
									MODE_PRIVATE);
							SharedPreferences.Editor editor3 = sp2.edit();
							editor3.putString("UserName", userName);
							editor3.putString("Password", passWord);
							editor3.putBoolean("isRememberMe", true);
							editor3.commit();
							Toast.makeText(
									Register.this,
									Register.this.getResources().getString(
											R.string.registerSuccess), Toast.LENGTH_LONG).show();
							
							Intent in = new Intent(Register.this, Login.class);
							in.putExtra("firstlog", true);
							// The e-mail is appended unencoded. The subscription runs on its own
							// thread and is not awaited, so Login opens whatever its outcome.
							String emailUrl="http://list.qq.com/cgi-bin/qf_compose_send?t=qf_booked_feedback&id=YOUR_LIST_ID&to="+userEmail;
							   new Thread(new Runnable()
								{
									@Override
									public void run() {
										Looper.prepare();
										dingyueEvent(emailUrl);
									}
								}).start();
							in.putExtra("skip", getIntent().getIntExtra("skip", 0));
							startActivity(in);
							Register.this.finish();
						}  else if(isBackup&&show_comment == null){
							beginRegister();
						}else if (show_comment != null
								&& show_comment.equals("3")) {
							Toast.makeText(
									Register.this,
									Register.this.getResources().getString(
											R.string.userNameIsExist), Toast.LENGTH_LONG).show();
						} else if (show_comment != null
								&& show_comment.equals("4")) {
							Toast.makeText(
									Register.this,
									Register.this.getResources().getString(
											R.string.userEmailIsExist), Toast.LENGTH_LONG)
									.show();
						} else {
							// Reached for any other reply, including an empty one after the retry.
							Toast.makeText(
									Register.this,
									Register.this
											.getResources()
											.getString(
													R.string.text_data_network_error),
									Toast.LENGTH_LONG).show();
						}
					}
				});
			}
		}).start();
	}
    	// Subscribes the registered e-mail address to the mailing list
    	void dingyueEvent(String EmailUri)
    	{
    		 // The body is gathered only into this local buffer, and errors are printed and
    		 // swallowed, so the caller learns nothing of the result.
    		 StringBuffer stringOfDingyue = new StringBuffer(); 
    		HttpURLConnection con = null;
    		try {
    			URL u = new URL(EmailUri);
    			try {
    				con = (HttpURLConnection) u.openConnection();
    				InputStream in = new BufferedInputStream(con.getInputStream());
    				
    				byte[] data = new byte[8 * 1024]; 
    				int c = -1; 
    				while (c != in.read(data))
    				{ 
    				String s = new String(data); 
    				stringOfDingyue.append(s); 
    				} 
    				
    			} catch (IOException e) {
    				e.printStackTrace();
    				
    			}
    		} catch (MalformedURLException e) {
    			e.printStackTrace();
    			
    		} finally { 
    		// The connection is released in finally whether or not reading succeeded.
    		if (con != null) { 
    		con.disconnect(); 
    		} 
    		}
    		 return ;
    	}
	/**
	 * Runs on the worker thread and reports through show_comment and isBackup.
	 */
	private void doGetData() {
		
		RequestEncode_str = userName
				+ "#"
				+ MD5Encryption.MD5(passWord+"PASSWORD_SALT_PLACEHOLDER")
				+ "#" + userEmail;
		// Both managers are asked for URL key 24, so only the base server differs.
		if(isBackup){
			HTTP_URL = urlManage_2.getURL(24);
			}else{
		HTTP_URL = urlManage.getURL(24);}
		postUrl = HTTP_URL
				+ UtilsTools.encode(RequestEncode_str.getBytes());
		// the full request carries the password hash, so only the base URL is logged
		Print.log(Log.DEBUG, "posturl", HTTP_URL);
		hConnection = new HttpGetConnection();
		if(isCmwap){
		result_comment = hConnection.conByCnwap(postUrl);
		}else{
		result_comment = hConnection.getContentFromURL(postUrl);
		}
		// A null or empty reply becomes null for the handler and switches servers for the next
		// try.
		if (result_comment == null || "".equals(result_comment)) {
			show_comment = null;
			 isBackup =!isBackup;
		} else {
			// Any non-empty reply is passed through unchanged for the handler to match.
			show_comment = result_comment;
			Print.log(Log.DEBUG, "show_comment", show_comment);
		}
	}
	
	
}
