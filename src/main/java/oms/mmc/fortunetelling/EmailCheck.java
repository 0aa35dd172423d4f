/*
 * Runs the email verification screen, where the user asks for a code to be mailed to an address
 * and then submits that code. getCode sends request type 1 and GoCheck sends request type 2; both
 * show a wait dialog and call doGetData on a new thread. They copy its result fields while holding
 * the activity's lock, then post back through handler to the main thread to act on the reply. An
 * empty reply flips isBackup, and the callback then repeats the request once against the other URL
 * table. A successful check stores the address and the emailchecked flag, then opens
 * MyImmortalMain.
 */
package oms.mmc.fortunetelling;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oms.mmc.ui.base.ThemeControlActivity;
import oms.mmc.util.HttpGetConnection;
import oms.mmc.util.Print;
import oms.mmc.util.URLManage;
import oms.mmc.util.URLManage_2;
import oms.mmc.util.UtilsTools;
import oms.mmc.view.PopupMenu;

public class EmailCheck extends ThemeControlActivity{
	private EditText email;
	private Button get_code;
	private EditText code;
	private Button go_check;//验证

	private HttpGetConnection hConnection;
	private boolean isCmwap;
	private String RequestEncode_str ; //字符串--需要加密
	private String HTTP_URL ; //上传地址
	private String postUrl ;
	/**
	 * Raw reply of the last request; show_comment keeps the same text, or null when the reply was
	 * null or empty.
	 */
	private String result_comment ; //得到的数据
	private String show_comment ;

	private URLManage urlManage ;
	private URLManage_2 urlManage_2 ;
	/**
	 * Chooses between URLManage_2 (true) and URLManage (false); doGetData flips it after each
	 * empty reply, so failures alternate between the two tables.
	 */
	private boolean isBackup = false;

	private String userName ;
	private String Email_meg ;
	private SharedPreferences data ;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.email_check);

		urlManage = new URLManage(getContext());
		urlManage_2 = new URLManage_2(getContext());

		// The address saved by a successful GoCheck is read back here to prefill the field;
		// userName from UserInfo is sent as the second field of every request.
		data = getSharedPreferences("suanming", Context.MODE_PRIVATE);
		Email_meg = data.getString("userEmail_meg", "");

		SharedPreferences userName_userPassword = this.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
		userName = userName_userPassword.getString("UserName", "");

		email = this.findViewById(R.id.email);
		email.setText(Email_meg);
		code = this.findViewById(R.id.code);

		get_code = this.findViewById(R.id.get_code);
		get_code.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Pattern p = Pattern.compile("^\\s*\\w+(?:\\.{0,1}[\\w-]+)*@[a-zA-Z0-9]+(?:[-.][a-zA-Z0-9]+)*\\.[a-zA-Z]+\\s*$");
				
				Matcher IsNum=p.matcher(email.getText()); 
				if (!IsNum.matches()) {
					Toast.makeText(EmailCheck.this, getText(R.string.input_code), Toast.LENGTH_SHORT).show();
				} else {
					getCode(email.getText().toString());
				}
			}
		});
		go_check = this.findViewById(R.id.go_check);
		go_check.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// Only emptiness is checked here; the address in the field is sent as is, without
				// the pattern test used for get_code.
				if(code.getText().toString().equals("")){
					Toast.makeText(EmailCheck.this, getResources().getString(R.string.input_code), Toast.LENGTH_LONG).show();
				}else{
					GoCheck(email.getText().toString(), code.getText().toString());
				}
			}
		});
	}
	@Override
	protected void addPopupMenuItem(ArrayList<PopupMenu.PopupMenuDomain> popupMenuList) {
		super.addPopupMenuItem(popupMenuList);
		
		popupMenuList.add(new PopupMenu.PopupMenuDomain(2, R.drawable.bt_help, getString(R.string.text_help), new PopupMenu.OnMenuItemClickListener() {
			
			@Override
			public void onClick(View v, PopupMenu menu) {
				
				menu.close();
				
				Animation an = new AlphaAnimation(1.0f,0.5f);
				an.setDuration(100);
				v.startAnimation(an);
				Animation an1 = new AlphaAnimation(0.5f,1.0f);
				an1.setDuration(100);
				v.startAnimation(an1);
				
				//添加内容区
				LayoutInflater fac = LayoutInflater.from(EmailCheck.this);
				final View myView1 = fac.inflate(R.layout.wenwang_alert_dialog, null);
				
				TextView tx = myView1.findViewById(R.id.alert_dialog_tv);
				tx.setText(getString(R.string.mail_help));
				
				final AlertDialog searchDialog1 = new AlertDialog.Builder(EmailCheck.this).create();
				searchDialog1.setView(myView1);
				searchDialog1.setTitle(R.string.mailcheck_title);
				searchDialog1.setButton(EmailCheck.this.getResources().getString(R.string.text_ok),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								searchDialog1.cancel();
							}
						});
				searchDialog1.show();
			}
		}));
	}

	public boolean onKeyDown(int Keycode, KeyEvent event) {
		if (Keycode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(Keycode, event);
	}


	/**
	 * Created during construction, so it is bound to the main thread's looper and the posted reply
	 * handlers can touch views and dialogs.
	 */
	private Handler handler = new Handler(); 	

	/**
	 * The wait dialog stays up until the posted runnable cancels it, which happens on every reply
	 * path, including the retry, which opens its own dialog.
	 */
	private void getCode(final String email_meg){
		LayoutInflater inflaterDl = LayoutInflater.from(this);
		View myView2 = inflaterDl.inflate(R.layout.wait_dialog, null);
		final Dialog InputMeagessDialog = new Dialog(this);
		InputMeagessDialog.setContentView(myView2);
		InputMeagessDialog.setTitle(getString(R.string.dealing));
		InputMeagessDialog.show();

		new Thread(new Runnable(){
			public void run() {
				final String show_comment;
				final boolean isBackup;
				// doGetData writes several shared fields; holding the activity's monitor across
				// the call and the copy stops a second request thread from overwriting them in
				// between, so requests run one at a time.
				synchronized (EmailCheck.this) {
					doGetData(1, userName, email_meg, ""); 
					show_comment = EmailCheck.this.show_comment;
					isBackup = EmailCheck.this.isBackup;
				}
				handler.post(new Runnable(){
					@Override
					public void run() {
						InputMeagessDialog.cancel();

						// show_comment is a copy taken under the lock right after doGetData
						// returned on the same worker, so it holds this request's result.
						if((show_comment!=null)&&!"".equals(show_comment)){
							// "success" opens a dialog that can take the user to the mail site,
							// while "fail2", any other text and "mailChecked" each get a toast.
							if(show_comment.equals("success")){
								LayoutInflater inflater = LayoutInflater.from(EmailCheck.this);
								final View myView2 = inflater.inflate(R.layout.findpass_dialog, null);
								final Dialog InputMeagessDialog1 = new Dialog(EmailCheck.this,R.style.LoginStyle);
								InputMeagessDialog1.setContentView(myView2);
								InputMeagessDialog1.show();

								TextView tx = myView2.findViewById(R.id.findpass);
								tx.setVisibility(View.GONE);
								LinearLayout dllayout = myView2.findViewById(R.id.dllayout);
								dllayout.removeAllViews();
								TextView text = new TextView(EmailCheck.this);
								text.setText(getResources().getString(R.string.getcode_success));
								text.setTextColor(Color.BLACK);
								text.setTextSize(20);
								dllayout.addView(text);

								Button btnSend = myView2.findViewById(R.id.fasong);
								btnSend.setText("去看看");
								btnSend.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										String url = "http://mail."+email_meg.split("@")[1];
										Uri content_uri_browsers = Uri.parse(url);
										Intent intent = new Intent();
										intent.setAction(Intent.ACTION_VIEW);
										intent.setData(content_uri_browsers);
										startActivity(intent);
									}
								});
								Button cancel = myView2.findViewById(R.id.cancel);
								cancel.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										InputMeagessDialog1.cancel();
									}
								});
							}else if(show_comment.equals("fail2")){
								Toast.makeText(EmailCheck.this, getResources().getString(R.string.getcode_fail), Toast.LENGTH_LONG).show();
							}else if(show_comment.equals("mailChecked")){
								Toast.makeText(EmailCheck.this, getResources().getString(R.string.mail_checked), Toast.LENGTH_LONG).show();
							}else {
								Toast.makeText(EmailCheck.this, getResources().getString(R.string.getcode_fail), Toast.LENGTH_LONG).show();
							}
						}else{
							// A failure on the primary table flips isBackup to true, so the
							// request is repeated once against URLManage_2; if that also fails,
							// isBackup returns to false and the network error toast is shown.
							if(isBackup && show_comment == null){
								getCode(email_meg);
							}else{
								Toast.makeText(EmailCheck.this, getResources().getString(R.string.text_data_network_error), Toast.LENGTH_LONG).show();
							}
						}
					}
				});	
			}
		}).start();
	}

	//请求数据
	private void doGetData(int Id,String UserId,String mail,String keyNumber) { 
		RequestEncode_str = Id+"#"+UserId+"#"+mail+"#"+keyNumber;

		// Both tables are asked for entry 56, so only the table chosen by isBackup changes the
		// address.
		if(isBackup){
			HTTP_URL = urlManage_2.getURL(56);
		}else{
			HTTP_URL = urlManage.getURL(56);
		}

		// The joined string is turned into bytes with the platform default charset, encoded by
		// UtilsTools.encode and appended straight to the base URL.
		postUrl = HTTP_URL+UtilsTools.encode(RequestEncode_str.getBytes());
		hConnection = new HttpGetConnection();
		if(isCmwap){
			result_comment = hConnection.conByCnwap(postUrl);
		}else{
			result_comment = hConnection.getContentFromURL(postUrl);
		}

		// Null and empty replies are treated alike: the caller sees null and the next request goes
		// to the other table.
		if((result_comment==null)||"".equals(result_comment)){
			show_comment = null;
			isBackup = !isBackup;
		}else{
			show_comment = result_comment;
		}
		Print.log(3, "EmailCheck", "result_comment=" + result_comment);
	}

	/**
	 * Follows the same wait-dialog, lock and retry pattern as getCode, with request type 2 and the
	 * user's code as the fourth field.
	 */
	private void GoCheck(final String email_meg,final String keyNumber){
		LayoutInflater inflaterDl = LayoutInflater.from(this);
		View myView2 = inflaterDl.inflate(R.layout.wait_dialog, null);
		final Dialog InputMeagessDialog = new Dialog(this);
		InputMeagessDialog.setContentView(myView2);
		InputMeagessDialog.setTitle(getString(R.string.dealing));
		InputMeagessDialog.show();

		new Thread(new Runnable(){
			public void run() {
				final String show_comment;
				final boolean isBackup;
				synchronized (EmailCheck.this) {
					doGetData(2, userName, email_meg, keyNumber); 
					show_comment = EmailCheck.this.show_comment;
					isBackup = EmailCheck.this.isBackup;
				}
				handler.post(new Runnable(){
					@Override
					public void run() {
						InputMeagessDialog.cancel();

						// "false2" and any unknown text show gocheck_fail2, and "false1" shows
						// mail_checked.
						if((show_comment!=null)&&!"".equals(show_comment)){
							if(show_comment.equals("success")){
								Toast.makeText(EmailCheck.this, getResources().getString(R.string.gocheck_success), Toast.LENGTH_LONG).show();
								SharedPreferences data_all = EmailCheck.this.getSharedPreferences("suanming",MODE_PRIVATE); 
								SharedPreferences.Editor editE = data_all.edit();
								// Saves the address that was sent with this check request.
								editE.putString("userEmail_meg", email_meg);
								editE.putBoolean("emailchecked", true);
								editE.commit();
								// finish() follows the start so that Back from the main screen
								// does not return to this form.
								Intent in = new Intent().setClassName(EmailCheck.this, "oms.mmc.fortunetelling.MyImmortalMain");
								startActivity(in);
								finish();
							}else if(show_comment.equals("false2")){
								Toast.makeText(EmailCheck.this, getResources().getString(R.string.gocheck_fail2), Toast.LENGTH_LONG).show();
							}else if(show_comment.equals("false1")){
								Toast.makeText(EmailCheck.this, getResources().getString(R.string.mail_checked), Toast.LENGTH_LONG).show();
							}else {
								Toast.makeText(EmailCheck.this, getResources().getString(R.string.gocheck_fail2), Toast.LENGTH_LONG).show();
							}
						}else{
							// As in getCode, an empty reply from the primary table leads to one
							// repeat on the backup table before the error toast.
							if(isBackup && show_comment == null){
								GoCheck(email_meg, keyNumber);
							}else{
								Toast.makeText(EmailCheck.this, getResources().getString(R.string.text_data_network_error), Toast.LENGTH_LONG).show();
							}
						}
					}
				});
			}
		}).start();
	}


}
