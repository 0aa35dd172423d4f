/*
 * Lets a logged-in user change their password. The form is prefilled with the stored user name. On
 * submit, validateForm checks the fields and changePassword disables the buttons, shows a progress
 * bar and runs doGetData on a worker thread. doGetData sends the user name and hashed old and new
 * passwords in a GET URL and stores the reply in show_comment. Back on the UI thread, a "1" saves
 * the new credentials and opens Login, a "2" shows a login error, an empty reply from the primary
 * server retries on the backup, and anything else shows a network error.
 */
package oms.mmc.fortunetelling;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oms.mmc.ui.base.ThemeControlActivity;
import oms.mmc.util.GetMobileInfo;
import oms.mmc.util.HttpGetConnection;
import oms.mmc.util.MD5Encryption;
import oms.mmc.util.URLManage;
import oms.mmc.util.URLManage_2;
import oms.mmc.util.UtilsTools;

public class AlterPassword extends ThemeControlActivity {
	private String userName;
	private String oldPassWord;
	private String newPassWord;
	private EditText view_userName;
	private EditText old_password;
	private EditText new_passwordConfirm;
	
	private EditText view_passwordConfirm;
	private Button view_submit;
	private Button view_back;
	
	//User Info 参数
	private boolean isCmwap;//手机是不是用的cmwap网关
	/**
	 * When true, doGetData uses urlManage_2 instead of urlManage; each empty reply flips it, so
	 * failed attempts alternate between the two URL sources.
	 */
	private boolean isBackup	=	false;
	private String RequestEncode_str	=	"";
	private String localPhoneType	=	"";
	private String UserId	=	"";

	private MD5Encryption MD5;
	//连接网络参数
	private HttpGetConnection hConnection;
	private byte[] decode_str;
	private NetworkInfo networkinfo = null;
    private boolean connetionNet=false;
    private String HTTP_URL = "";
    private String postUrl = null;
    private boolean isClick=true;
    private String allPostEncodeData = null;
    private String result_comment = null;
    private String show_comment = "";
    boolean startStatus = false;
    private URLManage urlManage;
	private URLManage_2 urlManage_2;
    private boolean progressStatus = false;
    private ProgressBar progressBar;
	private TextView progress_tv;
	private  Handler handler = new Handler();
	private String IMEI	=	"";
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back goes to MyImmortalMain by class name and finishes, the same as the on-screen back
		// button.
		if(keyCode==KeyEvent.KEYCODE_BACK){
			Intent in = new Intent().setClassName(this, "oms.mmc.fortunetelling.MyImmortalMain");
			this.startActivity(in);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.alter_password);
		urlManage	=	new URLManage(getContext());
		urlManage_2	=	new URLManage_2(getContext());
		 SharedPreferences passwdfile = getSharedPreferences("UserInfo",
				Activity.MODE_PRIVATE);

		// Read once here; it picks the cmwap connection path in doGetData.
		isCmwap = passwdfile.getBoolean("isCmwap", false);
		UserId	=	passwdfile.getString("UserId", "");
		
		GetMobileInfo mobileInfo	=	new GetMobileInfo(this);
		localPhoneType	=	mobileInfo.GetMODEL();
		IMEI	=	mobileInfo.GetIMEI();
		
		MD5	=	new MD5Encryption();
		findViews();
		setListener();
	
	}
	
	private void findViews(){
		view_userName=findViewById(R.id.registerUserName);
		old_password=findViewById(R.id.registerPassword);
		new_passwordConfirm=findViewById(R.id.registerPasswordConfirm);
		view_passwordConfirm=findViewById(R.id.registerPasswordConfirm2);
		view_submit=findViewById(R.id.registerSubmit);
		view_back	=	findViewById(R.id.view_back);
		 SharedPreferences oldForm = getSharedPreferences("UserInfo", Activity.MODE_PRIVATE);
	     userName = oldForm.getString("UserName", "");
	     view_userName.setText(userName);  
	}
	
	private void setListener(){
		view_submit.setOnClickListener(submitListener);
		view_back.setOnClickListener(backListener);
	}
	

	
	private View.OnClickListener submitListener=new View.OnClickListener() {
		public void onClick(View v) {
			// Copied into fields so the worker thread and the success callback use exactly what
			// was submitted.
			userName = view_userName.getText().toString();
			oldPassWord = old_password.getText().toString();
			newPassWord = new_passwordConfirm.getText().toString();
			String passwordConfirm = view_passwordConfirm.getText().toString();
			boolean validateResult = validateForm(userName, oldPassWord, newPassWord, passwordConfirm);
			if (validateResult) {
				changePassword();
			}
		}
	};
	
	private View.OnClickListener backListener=new View.OnClickListener() {
		public void onClick(View v) {
			Intent in	=	new Intent().setClassName(AlterPassword.this, "oms.mmc.fortunetelling.MyImmortalMain");
			startActivity(in);
			AlterPassword.this.finish();
		}
	};
	
	/**
	 * password is the old password, password2 the new one and password3 its confirmation. Every
	 * check runs, so one toast lists all problems, one per line. Example: user "ab" with matching
	 * new passwords "abc123" reports only the user-name format message, because \w{3,20} needs at
	 * least 3 characters.
	 */
	private boolean validateForm(String userName, String password,
			String password2, String password3) {
		
		boolean result = false;
		StringBuilder suggest = new StringBuilder();
		Log.d(this.toString(), "validate");
		if (userName.length() < 1) {
			suggest.append(getText(R.string.suggust_userName) + "\n");
		}
		if (password.length() < 1 || password2.length() < 1) {
			suggest.append(getText(R.string.suggust_passwordNotEmpty) + "\n");
		}
		if (!password3.equals(password2)) {
			suggest.append(getText(R.string.suggest_passwordNotSame) + "\n");
		}
		if(!validUserName(userName)){
			suggest.append(getText(R.string.erre_text_istext) + "\n");
		}
		if(!validPassWord(password2)){
			suggest.append(getText(R.string.erre_password_text_istext) + "\n");
		}
		if(suggest.length() > 0){
			// 去掉末尾的换行符
			Toast.makeText(this, suggest.subSequence(0, suggest.length()-1), Toast.LENGTH_SHORT).show();
		}else{
			result = true;
		}
		return result;
	}
	/**
	 * 验证昵称是不是由字母、下划线、数字组成
	 * 
	 * @param username
	 * @return
	 */
	public boolean validUserName(String username) {
		// matches() needs the whole string to fit: 3 to 20 letters, digits or underscores.
		Pattern pattern = Pattern.compile("\\w{3,20}");
		Matcher isIn = pattern.matcher(username);
		return isIn.matches();
	}

	/**
	 * 验证password是不是由字母、下划线、数字组成
	 * 
	 * @param passWord
	 * @return
	 */
	public boolean validPassWord(String passWord) {
		// Same rule with a length of 6 to 20; it is applied to the new password only.
		Pattern pattern = Pattern.compile("\\w{6,20}");
		Matcher isIn = pattern.matcher(passWord);
		return isIn.matches();
	}
private void changePassword(){	
		
		progressStatus=true;
//		 正在连接网络		
		progressBar=findViewById(R.id.progressbar);
		progress_tv=findViewById(R.id.progressbar_tv);
		progressBar.setVisibility(View.VISIBLE);
		progress_tv.setVisibility(View.VISIBLE);
		
		// Disabled so no second submit or leave can start while the request runs; they are
		// re-enabled after the reply is handled.
		view_submit.setClickable(false);
		view_back.setClickable(false);
		new Thread(new Runnable() {
			public void run() {
				doGetData();
				// handler belongs to the main thread, so this Runnable can touch the views.
				handler.post(new Runnable() {
					public void run() {
						progressBar.setVisibility(View.GONE);
						progress_tv.setVisibility(View.GONE);
						// A reply of "1" means the change succeeded.
						if(show_comment!=null&&show_comment.equals("1"))
						{
							SharedPreferences.Editor editor = getSharedPreferences(
									"UserInfo", Activity.MODE_PRIVATE).edit();
							editor.putString("UserName", userName);
							
							editor.putString("Password", newPassWord);
							editor.commit();
							// The new password is also stored in NameNPass under the user name as
							// key.
							getSharedPreferences("NameNPass", Activity.MODE_PRIVATE).edit().putString(userName, newPassWord).commit();
							Toast.makeText(AlterPassword.this, getResources().getString(R.string.changePasswordSuccess), Toast.LENGTH_LONG).show();
							
							Intent in	=	new Intent(AlterPassword.this,Login.class);
							startActivity(in);
							AlterPassword.this.finish();
						}
						
							else if(isBackup&&show_comment==null){
							// Runs when the reply was empty and doGetData has just switched
							// isBackup to true, so the retry hits the backup URL. If that also
							// returns nothing, isBackup flips back to false and the network-error
							// toast shows. This gives at most one automatic retry per submit.
							changePassword();
						}else if(show_comment!=null&&show_comment.equals("2"))
						{
							Toast.makeText(AlterPassword.this, getResources().getString(R.string.loginError), Toast.LENGTH_LONG).show();
						}
						
					
						else
						{
							Toast.makeText(AlterPassword.this, getResources().getString(R.string.text_data_network_error), Toast.LENGTH_LONG).show();
						}
						view_submit.setClickable(true);
						view_back.setClickable(true);
					}
				});
			}
		}).start();	
	    }
   
	private void doGetData(){

		// The request is the user name, the MD5 of the old password with a fixed suffix, and the
		// MD5 of the new password with the same suffix, joined by "#".
		RequestEncode_str	=	userName + "#" + MD5Encryption.MD5(oldPassWord+"@#23$%asd")+"#"+MD5Encryption.MD5(newPassWord+"@#23$%asd");
		if(isBackup){
			HTTP_URL	=	urlManage_2.getURL(30);
		}else{
			HTTP_URL	=	urlManage.getURL(30);
		}
		// Endpoint 30 of the chosen URL source is used; the encoded request is appended directly
		// after it.
		postUrl	=	HTTP_URL + UtilsTools.encode(RequestEncode_str.getBytes()) ;
		hConnection = new HttpGetConnection();
		if(isCmwap){
			result_comment	=	hConnection.conByCnwap(postUrl);
		}else{
			result_comment	=	hConnection.getContentFromURL(postUrl);
		}
    	// Any non-empty reply is kept as-is for the callback to interpret; a null or empty one
    	// sets show_comment to null and toggles isBackup.
    	if (result_comment!=null&&!"".equals(result_comment)) {
    		show_comment	=	result_comment;
    		Log.v("show_comment",show_comment);
		} else {
			show_comment	=	null;
			isBackup=(isBackup?false:true);
		}
    	
    	
   }
}
