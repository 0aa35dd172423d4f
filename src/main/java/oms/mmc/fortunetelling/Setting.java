/*
 * Drives a preference screen that toggles stored display and reminder settings, opens the about,
 * intro and feedback pages, and checks a server for a newer build. onCreate reads the user id and
 * network mode from the "UserInfo" preferences, and the device model and IMEI from GetMobileInfo;
 * those values, joined with "#", form both the suggestion upload and the update query. An update
 * check runs process, whose worker thread calls doGetData to store the raw reply in
 * update_comment; a Handler bound to the calling thread then parses that reply and offers a
 * download, a store page or a link. All four reminder switches share the "remind" preferences, and
 * three of them also keep a running openAlarm total.
 */
package oms.mmc.fortunetelling;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.util.Timer;
import java.util.TimerTask;

import oms.mmc.service.DownLoadService;
import oms.mmc.service.RemindReceiver;
import oms.mmc.ui.base.BaseActivity;
import oms.mmc.util.GetMobileInfo;
import oms.mmc.util.HttpGetConnection;
import oms.mmc.util.URLManage;
import oms.mmc.util.URLManage_2;
import oms.mmc.util.UtilsTools;

public class Setting extends PreferenceActivity {
	/**
	 * Device model from GetMobileInfo, sent as the second "#" field of both the suggestion and the
	 * update query.
	 */
	private String localPhoneType = "";
	private String UserId = ""; 
	
	/**
	 * When true, doGetData fetches through conByCnwap instead of getContentFromURL; read from
	 * "UserInfo" with false as the default.
	 */
	private boolean isCmwap;
	/**
	 * Replaced with a new connection by each suggestion send and each update query.
	 */
	private HttpGetConnection hConnection;
	private URLManage urlManage;
	private URLManage_2 urlManage_2;
	
	/**
	 * Last field of the suggestion string and third field of the update query.
	 */
	private String IMEI = "";
	/**
	 * Rebuilt by doGetData on every update check before it is encoded into the request address.
	 */
	private String RequestEncode_str;
	private String newVerCode; //下载返回最新version
	private String update_comment; //下载返回信息（version,isUpdate,updatetype,url）
	
	private String result_comment; //下载返回信息
	private BaseActivity.BaseActivityAdapter baseAdapter;

	private boolean isBackup = false;
	private String isUpdate; // 1 更新  2不需要更新
	private Integer updateType; // 1 下载更新包  2跳转到应用市场  3打开链接
	
	private String typeURL;
	/**
	 * Starts as a fixed package name, but onCreate overwrites it with getPackageName(); the
	 * self-update path passes it to DownLoadService as the file name.
	 */
	private static String PackageName = "oms.mmc.fortunetelling";
	/**
	 * First field of the update query string.
	 */
	private String appId = "1";
	private static final String fileId = "28";
	/**
	 * Loop flag for the update worker: process sets it true, and the worker's first doSomeWork
	 * result, always false, clears it, so each check runs the query once.
	 */
	private boolean progressStatus; 
	private Handler objHandler;  
	/**
	 * Full suggestion request address, built in sendSuggest and read from this field by its worker
	 * thread.
	 */
	private String url;

	/**
	 * Runnable form of process, for handing an update check to a Handler.
	 */
	private Runnable mTasks = new Runnable() 
	{
        public void run() {
        	
        	process();
        }
	};
	/**
	 * The "suanming" preferences, read by the photo switch; the code that writes to this file
	 * reopens it through getSharedPreferences.
	 */
	private SharedPreferences preferences;
	/**
	 * Set by pcChangeListener when a Context for the named package can be created.
	 */
	private Context green_skin_Context = null;	
	private Context black_skin_Context = null;
	private Context purple_skin_Context = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must run before the findPreference calls below, which all expect their keys in this XML;
		// findPreference returns null for a missing key, and setting the listener would then
		// throw.
		addPreferencesFromResource(R.xml.preferences);
		
		// Receives every lifecycle call and finish forwarded from this activity below.
		baseAdapter = new BaseActivity.BaseActivityAdapter(this);
		
		SharedPreferences userInfo = getSharedPreferences("UserInfo", MODE_PRIVATE);
		UserId = userInfo.getString("UserId", "");
		isCmwap = userInfo.getBoolean("isCmwap", false);
		
		GetMobileInfo mobileInfo = new GetMobileInfo(this);
		localPhoneType = mobileInfo.GetMODEL();
		IMEI = mobileInfo.GetIMEI();	
		
		urlManage = new URLManage(this);
		urlManage_2 = new URLManage_2(this);
		
		PackageName = getPackageName();
		Log.v("Setting",PackageName);
		
		preferences = getSharedPreferences("suanming", MODE_PRIVATE);
		//显示图片效果
		Preference pi = findPreference("showPhoto");
		pi.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener(){

			@Override
			public boolean onPreferenceClick(Preference preference) {
				// Flips the stored flag against its current value, with true as the default, so on
				// a fresh install one click stores false; returning false leaves the preference's
				// own click handling in place.
				boolean isShowPhoto = preferences.getBoolean("showPhoto", true);
				SharedPreferences.Editor editor=getSharedPreferences("suanming",MODE_PRIVATE).edit();
				editor.putBoolean("showPhoto", !isShowPhoto);
				editor.commit();
				return false;
			}
		});
		
		//设置推荐项用户未阅信息项
		CheckBoxPreference remindUnReadInfo = ((CheckBoxPreference) findPreference("remind_unReadInfo"));
		remindUnReadInfo.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			// Read once when the listener is built; after that checkUpdate is this listener's own
			// copy of the flag, updated on each click, where -1 (also the default) means on and 0
			// means off.
			SharedPreferences remindInfo = getSharedPreferences("remind", MODE_PRIVATE);
			long checkUpdate = remindInfo.getLong("unReadInfo", -1);

			{
				// Instance initializer, run when the listener is constructed, so the checkbox
				// matches the stored value as the screen opens; any nonzero value counts as on.
				remindUnReadInfo.setChecked(checkUpdate !=0);
			}

			@Override
			public boolean onPreferenceClick(Preference preference) {
				SharedPreferences.Editor editor = getSharedPreferences("remind", MODE_PRIVATE).edit();

				// Toggles from the cached value: on becomes 0 and clears notification 106, off
				// becomes -1 again.
				if (checkUpdate != 0) {
					editor.putLong("unReadInfo", 0);
					NotificationManager m = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
					m.cancel(106);
					checkUpdate = 0;
				} else {
					editor.putLong("unReadInfo", -1);
					checkUpdate = -1;
				}
				editor.commit();

				return false;
			}

		});
		//设置流己新闻推送
		findPreference("remind_LJupdate").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
		// Amount this switch adds to or takes from openAlarm.
		int id = 2;
		SharedPreferences remindInfo = getSharedPreferences("remind", MODE_PRIVATE);
		long checkUpdate = remindInfo.getLong("checkUpdate", -1);

		{
			((CheckBoxPreference) findPreference("remind_LJupdate")).setChecked(checkUpdate != 0);
		}

		@Override
		public boolean onPreferenceClick(Preference preference) {
			// openAlarm is re-read on every click, so changes made by the other two switches are
			// kept; 6 is the default.
			int openAlarm = remindInfo.getInt("openAlarm", 6);
			SharedPreferences.Editor editor = getSharedPreferences("remind", MODE_PRIVATE).edit();

			if (checkUpdate != 0) {
				editor.putLong("checkUpdate", 0);//检查更新
				NotificationManager m = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
				m.cancel(99);
				// Example: with openAlarm at 6, turning this off stores 4 and turning it on again
				// stores 6, since each switch moves the total by its own id.
				openAlarm -= id;
				checkUpdate = 0;
			} else {
				editor.putLong("checkUpdate", -1);//检查更新
				openAlarm += id;
				checkUpdate = -1;
			}
			editor.putInt("openAlarm", openAlarm);
			editor.commit();

			return false;
		}

		});
		//设置流己插件更新
		findPreference("remind_newPlugin").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
		// With id 3, turning this off from the default total of 6 stores 3.
		int id = 3;
		SharedPreferences remindInfo = getSharedPreferences("remind", MODE_PRIVATE);
		long checkUpdate = remindInfo.getLong("newPlugin", -1);

		{
			((CheckBoxPreference) findPreference("remind_newPlugin")).setChecked(checkUpdate != 0);
		}

		@Override
		public boolean onPreferenceClick(Preference preference) {
			int openAlarm = remindInfo.getInt("openAlarm", 6);
			SharedPreferences.Editor editor = getSharedPreferences("remind", MODE_PRIVATE).edit();

			// Turning off clears notification 101 besides storing 0.
			if (checkUpdate != 0) {
				editor.putLong("newPlugin", 0);//插件更新
				NotificationManager m = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
				m.cancel(101);
				openAlarm -= id;
				checkUpdate = 0;
			} else {
				editor.putLong("newPlugin", -1);//插件更新
				openAlarm += id;
				checkUpdate = -1;
			}
			editor.putInt("openAlarm", openAlarm);
			editor.commit();

			return false;
		}

		});
		//设置流己推荐插件信息
		findPreference("remind_specialDate").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
		// With id 4, turning this off from the default total of 6 stores 2.
		int id = 4;
		SharedPreferences remindInfo = getSharedPreferences("remind", MODE_PRIVATE);
		long lastRemind = remindInfo.getLong("lastRemind_102", -1);

		{
			((CheckBoxPreference) findPreference("remind_specialDate")).setChecked(lastRemind != 0);
		}

		@Override
		public boolean onPreferenceClick(Preference preference) {
			int openAlarm = remindInfo.getInt("openAlarm", 6);
			SharedPreferences.Editor editor = getSharedPreferences("remind", MODE_PRIVATE).edit();

			// Turning off clears all four notifications 102 to 105, not just one.
			if (lastRemind != 0) {
				editor.putLong("lastRemind_102", 0);
				NotificationManager m = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
				m.cancel(102);
				m.cancel(103);
				m.cancel(104);
				m.cancel(105);
				openAlarm -= id;
				lastRemind = 0;
			} else {
				editor.putLong("lastRemind_102", -1);
				openAlarm += id;
				lastRemind = -1;
			}
			editor.putInt("openAlarm", openAlarm);
			editor.commit();

			return false;
		}

		});
		//意见反馈信心
		Preference p1 = findPreference("write");
		p1.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			
			@Override
			public boolean onPreferenceClick(Preference preference) {
				// Opens the in-app web view on the fixed feedback page, passed through the
				// "zuixin_info" extra.
				Intent intent = new Intent(Setting.this,MyWebView.class);
				intent.putExtra("zuixin_info", "http://m.portal.example/Index/message");
				startActivity(intent);
				
				return false;
			}
		});
		
		Preference about = findPreference("about");
		about.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			
			@Override
			public boolean onPreferenceClick(Preference preference) {
				// onCreateDialog builds and shows the about box itself, so its null return is
				// ignored here.
				onCreateDialog(1);
				return false;
			}
		});
		Preference Introduce = findPreference("intro");
		Introduce.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			
			@Override
			public boolean onPreferenceClick(Preference preference) {
				Intent in = new Intent(Setting.this,ActionGallery.class);
				startActivity(in);
				return false;
			}
		});
		
		Preference askupdate = findPreference("checkUpdata");
		askupdate.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			
			@Override
			public boolean onPreferenceClick(Preference preference) {
				// Starts the background update check; its results appear later as a toast or
				// dialog.
				process();
				return false;
			}
		});
		

		Preference Back = findPreference("back");
		Back.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			
			@Override
			public boolean onPreferenceClick(Preference preference) {
				// Goes through the finish override below, which notifies baseAdapter first.
				finish();
				return false;
			}
		});
	
	}
	@Override
	protected void onDestroy() {
		// baseAdapter is told before super.onDestroy; RemindReceiver.remind runs last, with this
		// context and 0.
		baseAdapter.onDestroy();
		super.onDestroy();
		RemindReceiver.remind(this, 0);
		
	}
	@Override
	public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen,
                                         Preference preference) {
		return super.onPreferenceTreeClick(preferenceScreen, preference);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the screen and still passes the key on to super.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public Dialog onCreateDialog(int id) {
		// Only ids 1 and 3 build anything; each shows its dialog here, and every path returns
		// null.
		switch (id) {
		case 1:
			LayoutInflater inflater = LayoutInflater.from(this);
			final View myView = inflater.inflate(R.layout.main_about, null);
			AlertDialog searchDialog = new AlertDialog.Builder(this).create();
			searchDialog.setView(myView);
			searchDialog.setIcon(R.drawable.icon);
			searchDialog.setTitle(R.string.app_name);
			
			final AlertDialog sd = searchDialog;
			
			searchDialog.setButton(getResources().getString(R.string.text_ok), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					sd.cancel();
				}
			});
			searchDialog.show();	
			break;
		case 3 : 
			LayoutInflater inflater_sg = getLayoutInflater();
			final View myView_sg = inflater_sg.inflate(R.layout.alert_dialog_text_entry, null);
			AlertDialog searchDialog_sg = new AlertDialog.Builder(this).create();
			searchDialog_sg.setView(myView_sg);
			final EditText username_edit = myView_sg.findViewById(R.id.username_edit); //意见内容
			final EditText addr_edit = myView_sg.findViewById(R.id.addr_edit); //联系方式
			searchDialog_sg.setIcon(R.drawable.icon);
			searchDialog_sg.setTitle(R.string.text_send_message);
			searchDialog_sg.setButton(getResources().getString(R.string.text_ok), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// Trims, then strips quote, double quote, percent, at, asterisk and backslash
					// characters, so " a'b " becomes "ab"; the contact field below is cleaned the
					// same way.
					String suggest = username_edit.getText().toString().trim().replace("'", "").replace("\"", "").replace("%", "").replace("@", "").replace("*", "").replace("\\", "");
					String contact = addr_edit.getText().toString().trim().replace("\'", "").replace("\"", "").replace("%", "").replace("@", "").replace("*", "").replace("\\", "");
					Log.v("suggest", suggest);
					Log.v("contact", contact);
					// Only an empty suggestion after cleaning is refused; an empty contact is
					// still sent.
					if("".equals(suggest) && suggest != null){
						Toast.makeText(Setting.this, R.string.text_send_message_no_null, Toast.LENGTH_LONG).show(); //提示用户建议不能为空 
					}else{
						try{
							sendSuggest(suggest,contact);
						}catch (Exception e) {
							e.printStackTrace();
							Log.i("sandsuggest error",e.toString());
						}
						Log.i("sandsuggest","OK");
					}
				}
			});
			searchDialog_sg.setButton2(getResources().getString(R.string.text_cancel), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
				}
			});
			searchDialog_sg.show();
			break;
		}
		return null;
	}
	public void sendSuggest(String suggest,String contact) throws Exception
    {
		// Fields in order are user id, model, contact, suggestion and IMEI, e.g. "u1#M#c#hi#123";
		// the UTF-8 bytes are encoded with UtilsTools.encode and appended to URLManage address 13.
		String postSuggest = UserId + "#" + localPhoneType + "#" + contact + "#" + suggest + "#" + IMEI;
		url = urlManage.getURL(13) + UtilsTools.encode(postSuggest.getBytes("utf-8"));
		// The request runs off the UI thread, and its reply is not read.
		Thread suggest_thread = new Thread(new Runnable() {
			@Override
			public void run() {
				doSomeWork();
			}
			
			private  boolean doSomeWork(){
				 try {
					hConnection = new HttpGetConnection();
					 hConnection.getConnectUrl(url);
					 Thread.sleep(500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				return false;
			}
		});
		suggest_thread.start();
		// The thanks toast appears as soon as the thread starts, before the request ends and
		// whatever its outcome.
		Toast.makeText(Setting.this, R.string.text_send_message_thanks, Toast.LENGTH_LONG).show();
    }
	private void process() {
		progressStatus = true;
		//线程请求连接网络获得返回状态，并在回调函数显示结果
		Thread thread = new Thread(new Runnable(){  
	        // Created while this Runnable is constructed, so it binds to the Looper of the thread
	        // calling process (the UI thread for a preference click), and the result Runnable
	        // posted to it can show toasts and dialogs.
	        private Handler  update_handler =new Handler();  
	              
				@Override
				public void run() {
					// doSomeWork always returns false, so the loop body runs exactly once.
					while(progressStatus){
					   progressStatus = doSomeWork();
					}
					   update_handler.post(new Runnable(){  
			                  @Override  
			                  public void run() {
			                	  Log.v("getVersionName",getVersionCode(Setting.this));
			                	  // doGetData leaves this null when the reply was null or empty.
			                	  if (update_comment == null) {
									Toast.makeText(Setting.this, R.string.text_data_network_error, Toast.LENGTH_LONG).show(); //提示用户无法显示最新版本
									Log.v("check result", "error");
					    	  }else {
					    		 //解析获得的版本信息
					    		 try {
									// The reply is expected as four comma-separated fields:
									// version, update flag, update type and target address;
									// "9,1,3,X" gives isUpdate "1", updateType 3 and typeURL "X".
									String[] result = update_comment.split(",");
									newVerCode = result[0]; //服务器中最新版本号
				    				isUpdate = result[1]; // 1 更新  2不需要
				    				updateType = Integer.valueOf(result[2]); //1 自带升级   2 跳到应用市场  3 其它 
				    				typeURL = result[3]; //跳转url
								} catch (Exception e) {
									e.printStackTrace();
									// An update offer without its type can't be followed; a short "no update" reply still counts.
									if ("1".equals(isUpdate)) isUpdate = null;
								}
								// A flag other than "1" or "2" shows nothing at all.
								if("2".equals(isUpdate)){
								    Log.v("check result", "no update");
				    				Toast.makeText(Setting.this,R.string.update_no_need, Toast.LENGTH_LONG).show(); //提示用户无需升级
								}else if("1".equals(isUpdate)){
									AlertDialog.Builder bd = new AlertDialog.Builder(Setting.this);
									//提示框
									if (bd != null) {
										AlertDialog searchDialog = bd.create();
										searchDialog.setIcon(R.drawable.icon);
										searchDialog.setTitle(R.string.app_name);
										searchDialog.setMessage(getResources().getString(R.string.update_or_not));
										final AlertDialog sd = searchDialog;
										//用户选择确定更新
										searchDialog.setButton(Setting.this.getResources().getString(R.string.text_ok), new DialogInterface.OnClickListener(){
											@Override
											public void onClick(DialogInterface dialog,int which) {
												Log.v("check result", "update");
												// updateType is unboxed here; the parse step above
												// lets a "1" flag through only when all four fields
												// parsed in this check.
												switch (updateType) {
												case 1://选用本地升级方式
													// Self-update: the address is saved under
													// "updateURL", DownLoadService gets the app name,
													// package name and address, and the screen closes.
													SharedPreferences.Editor editor=getSharedPreferences("suanming",MODE_PRIVATE).edit();
		    										editor.putString("updateURL", typeURL);
		    										editor.commit();
													Intent notificationIntent = new Intent(Setting.this,DownLoadService.class);
													Bundle bundle = new Bundle();
													bundle.putString("name", getString(R.string.app_name));
													bundle.putString("filename",PackageName);
													bundle.putString("url",typeURL);
													notificationIntent.putExtras(bundle); //设置软件名称，文件名称，下载地址
													startService(notificationIntent);
													finish();
													break;
												case 2://跳转到应用市场升级
													Intent installIntent = new Intent(android.content.Intent.ACTION_VIEW);
													// Opens the store page for a fixed package id, not
													// for PackageName.
													installIntent.setData(Uri.parse("market://details?id=oms.mmc.fortunetelling"));
													startActivity(installIntent);
													break;
												case 3://其它升级方式
													Uri uri = Uri.parse(typeURL);
													final Intent it = new Intent(android.content.Intent.ACTION_VIEW, uri);
													// One-shot Timer: after 1 ms its task cancels the
													// timer and then launches the view intent for
													// typeURL.
													final Timer timer = new Timer();
													TimerTask  task = new TimerTask() {

														@Override
														public void run() {
															timer.cancel();
															startActivity(it);
														}
													};
													timer.schedule(task, 1);
													break;
												}
											}
										});
										//用户选择取消更新
										searchDialog.setButton2(Setting.this.getResources().getString(R.string.text_cancel),new DialogInterface.OnClickListener(){
											public void onClick(DialogInterface dialog,int which) {
												sd.cancel();
											}
										});
										searchDialog.show();
									}
								}
						   }
				     }});
			   }
			
			private  boolean doSomeWork(){
				 try {
					 // Any failure is logged and swallowed; returning false ends the worker loop
					 // either way.
					 doGetData(); //调用http连接获得返回信息
				 } catch (Exception e) {
					 e.printStackTrace();
				 }
				 return false;
			}
	    });
		thread.start();
	 }
	
	private void doGetData() {
		// Query fields are appId, model, IMEI and version code, e.g. "1#M#123#7"; getBytes() here
		// uses the platform default charset, while sendSuggest uses UTF-8, and a null version code
		// is joined as "null".
		RequestEncode_str = appId + "#" + localPhoneType + "#" + IMEI + "#" + getVersionCode(this);
		String strPath = urlManage.getURL(1) + UtilsTools.encode(RequestEncode_str.getBytes());
		hConnection = new HttpGetConnection();
		if (isCmwap == true ) {
			result_comment = hConnection.conByCnwap(strPath);  //彩箱网络
		}else{
			result_comment = hConnection.getContentFromURL(strPath);  //无线网络
		}
		// A null or empty reply sets update_comment to null, which the UI step reports as a
		// network error.
		if (result_comment == null || "".equals(result_comment)) {
			update_comment = null;
			Log.v("error_show_comment","update_comment is null");
		}else{
			update_comment = result_comment;
		}
    }
	


	@Override
	protected void onPause() {
		// Each lifecycle callback notifies baseAdapter before calling super.
		baseAdapter.onPause();
		super.onPause();
	}
	@Override
	protected void onResume() {
		baseAdapter.onResume();
		super.onResume();
	}
	@Override
	protected void onStop() {
		baseAdapter.onStop();
		super.onStop();
	}
	@Override
	protected void onStart() {
		baseAdapter.onStart();
		super.onStart();
	}
	ListPreference listPreference;
	Preference.OnPreferenceChangeListener pcChangeListener = new Preference.OnPreferenceChangeListener(){
		@Override
		public boolean onPreferenceChange(Preference preference, Object newValue) {
			Log.v("Setting", newValue.toString());
			
			try {
				// Builds a Context for the package named by the new value; only when that package
				// exists is "theme" set to "greenskin" in "IMTheme".
				green_skin_Context = createPackageContext(newValue.toString(),
						CONTEXT_IGNORE_SECURITY);
				SharedPreferences.Editor editor=getSharedPreferences("IMTheme",MODE_PRIVATE).edit();
    			editor.putString("theme", "greenskin");
    			editor.commit();
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			
			// Returning false means the preference does not save the new value itself.
			return false;
		}
		
	};
	@Override
	public void finish() {
		// baseAdapter is told before the activity finishes, on every path that calls finish.
		baseAdapter.finish();
		super.finish();
	}
	
	public String getVersionCode(Activity activity) {
		// Returns the installed versionCode as a decimal string, e.g. "7", or null if the package
		// lookup fails.
		String versionName = null;
	    try
	    {
	      PackageInfo pinfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);

	      int versionCode = pinfo.versionCode;
	      versionName = String.valueOf(versionCode);
	    } catch (PackageManager.NameNotFoundException e) {
	    	versionName = null;
	    }
	    return versionName;
	}
}
