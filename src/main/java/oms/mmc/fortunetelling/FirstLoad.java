/*
 * Splash screen that does startup housekeeping on worker threads and then hands over to the main
 * screen. onCreate prunes cached files, picks the day's proverb, and on the first launch of each
 * version name runs a setup thread that copies assets, reloads plugins and opens ActionGallery.
 * finishthread records the launch, checks for updates and then waits. The handover is gated by
 * three volatile flags, isEnding1 to isEnding3: when all are true it calls finishThis and then any
 * finishRunnable that the update dialog left behind. Persistent state lives in the "suanming",
 * "UserInfo" and "firstload_proverb" preferences.
 */
package oms.mmc.fortunetelling;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Parcelable;
import android.text.format.Time;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import jason.animat.util.MyRandom;
import jason.animat.util.Operatable;

import java.io.File;
import java.util.Calendar;

import oms.mmc.database.FortunetellingDbAdapter;
import oms.mmc.database.LaunchDBAdapter;
import oms.mmc.fortunetelling.controller.AppPluginController;
import oms.mmc.model.InitPlugin;
import oms.mmc.service.RemindReceiver;
import oms.mmc.service.DownLoadService;
import oms.mmc.ui.base.BaseActivity;
import oms.mmc.util.CopyAssets;
import oms.mmc.util.GetData;
import oms.mmc.util.GetMobileInfo;
import oms.mmc.util.Print;
import oms.mmc.util.UtilsTools;

public class FirstLoad extends BaseActivity{

	
	private SharedPreferences suanmingData;
	private Handler mainHandler;

	private Thread finishthread;
	private static final String TAG = "FirstLoad";

	protected CharSequence titleTitle;
	private static final String MAINPACKAGENAME = "oms.mmc.fortunetelling";
	private static final String PLUGAPPINFO_TABLE_NAME = "PlugAppInfo";
	

	/**
	 * Default reported version; getVersionName overwrites it with the package's integer version
	 * code and leaves "4.1" only if the package lookup fails.
	 */
	private String versionCode = "4.1";
	private Intent finishIntent;
	private Runnable finishRunnable;
	private long dataTime;
	/**
	 * isEnding1 covers the update check (or a user skip), isEnding2 the first-run setup thread,
	 * and isEnding3 the ActionGallery result; finishthread spins until all three are true.
	 */
	private volatile boolean isEnding1 = false;
	private volatile boolean isEnding2 = false;
	private volatile boolean isEnding3 = false;
	private String localPhoneType = "";
	private String IMEI = "";
	private String userId = "";
    private SharedPreferences userData;
    

    private String creatAssets = "creatAssets";
    private static final String NEWS_PATH = Environment.getExternalStorageDirectory()+"/Immortal"+"/newsImages/";
    private static final String XML_PATH = Environment.getExternalStorageDirectory()+"/Immortal"+"/XmlFile/";

	private static final String[] CATEGORYID = {
		"1","2","3","5","6","7","8",
	};
	private static final String[] PACKAGENAME = {
		"oms.mmc.fortunetelling.hexagramssign",
		"oms.mmc.fortunetelling.loverspair",
		"oms.mmc.fortunetelling.mentaltest",
		"oms.mmc.fortunetelling.fate",
		"oms.mmc.fortunetelling.tarot",
		"oms.mmc.fortunetelling.measuringtools",
		"oms.mmc.fortunetelling.constellation",
	};
	
	private FortunetellingDbAdapter FDb;
	/**
	 * Request code for ActionGallery; onActivityResult matches it to release isEnding3.
	 */
	private static final int GLY = 0x22c;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		// Captures the activity title before the fctime block below reassigns titleTitle.
		titleTitle = getTitle();
	
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	
		setContentView(R.layout.firstxml);
	
		mainHandler = new Handler();
		finishIntent = new Intent();




		suanmingData = getSharedPreferences("suanming", MODE_PRIVATE);
		String VersionName = getVersionName(this);

		TextView v = findViewById(R.id.firstLoad_text);
		v.setText("V"+VersionName);
		//将要创建版本的内容写入首选项 用于兼容 更新 assets资源改变。
		
		creatAssets = creatAssets + VersionName;
		
		// The controller is built off the main thread and the reference is dropped, so its
		// constructor alone does the work.
		Thread mThread = new Thread(){
			public void run(){
				new AppPluginController(FirstLoad.this);
			}
		};
		mThread.start();
		
		File newsDir = new File(NEWS_PATH);
		File xmlDir = new File(XML_PATH);
		//按一定频率删除缓存数据
		
		long deleteCacheTime = suanmingData.getLong("deleteCacheTime", 0);
		// Caches are pruned at most once per 86,400,000 ms (24 hours); clearCacheFolder stores the
		// new deleteCacheTime even when nothing is deleted.
		if(System.currentTimeMillis() - deleteCacheTime > 24*3600*1000) {
			clearCacheFolder(getCacheDir(), System.currentTimeMillis()); 
		}
		// News images are checked on every launch; clearNewsPhoto records no timestamp.
		clearNewsPhoto(newsDir, System.currentTimeMillis());
		
		userData = getSharedPreferences("UserInfo", MODE_PRIVATE);
		userId = userData.getString("UserName", "");
	  
		getTime();

		
		// Runs only while fctime is unset (0). tt assembles a string into titleTitle, random
		// decodes it and tests the package name against it plus each decoded suffix, and the
		// outcome picks the random range for the stored fctime.
		if(suanmingData.getInt("fctime", 0) == 0){
			Operatable.AstrictOperate<Boolean,String> random = new Operatable.AstrictOperate<Boolean,String>(){

					// Returns true at the first suffix for which prefix plus suffix equals the
					// package name, otherwise false.
					public Boolean asOperate(String ob) {
						
						byte[] bts = UtilsTools.decode(ob);
						String picName = new String(bts, 0, bts.length);
						Boolean value = false;
						
						String pn [] = {"X2dtMQ==", "X21tc2hvdWZlaQ==", "X3Rk", "", "X21t"};

						
						for (int i = 0; i < pn.length; i++) {
							bts = UtilsTools.decode(pn[i]);
							pn[i] = new String(bts, 0, bts.length);
							if(getPackageName().equals(picName+pn[i])){
								value = true;
								break;
							}
						}
						return value;
					}
					
				};
				
			Runnable tt = new Runnable() {
			
			protected String titleTitle = "b21t";



			@Override
			public void run() {
				// The outer titleTitle must already be "c4b21z" here; its first two characters are
				// dropped and fixed pieces are appended, then floats splits its argument on 'e'
				// and concatenates the parts.
				titleTitle = (FirstLoad.this.titleTitle.subSequence(2, FirstLoad.this.titleTitle.length())+titleTitle.replace("b2", "Lm"));
				Operatable.FreeOperate<CharSequence> floats = new Operatable.FreeOperate<CharSequence>(){
					protected String titletitle = "y5mb3J0dW5l";
					public String frOperate(CharSequence ob){
						
						String[] sss = ob.toString().split("e");
						return titleTitle + "y".toUpperCase() + titletitle + sss[0] + sss[1];
					}
				};
				FirstLoad.this.titleTitle = floats.frOperate(new String("deGVsbGluZw=="));
			}
		};
		// Must come before tt.run(), which reads this value instead of the real title captured
		// earlier.
		titleTitle = "c4b21z";
		tt.run();
			if(random.asOperate(titleTitle.toString())){
				SharedPreferences mSharepre = getSharedPreferences("suanming", MODE_PRIVATE);
				// A matching package name draws fctime from a range offset by 11111; a non-match
				// uses a smaller range offset by 1.
				int x = MyRandom.nextInt(111111) + 11111;
				Editor editorr = mSharepre.edit();
				editorr.putInt("fctime", x);
				editorr.commit();
			}else{
				SharedPreferences mSharepre = getSharedPreferences("suanming", MODE_PRIVATE);
				int x = MyRandom.nextInt(9998) + 1;
				Editor editorr = mSharepre.edit();
				editorr.putInt("fctime", x);
				editorr.commit();
			}
		}
		
		// First-run setup for this version name. isEnding3 stays false until ActionGallery returns
		// result 655.
		if(suanmingData.getBoolean(creatAssets, true)){

			
			new Thread(){
				public void run(){
					// Deletes the old database before doOnFirstTime copies the asset tree into
					// this same directory.
					File f = new File("/data/data/" + getPackageName() + "/FortuneTelling/db/fate/bazi.db");
					f.delete();
					Intent in = new Intent(FirstLoad.this, ActionGallery.class);
					startActivityForResult(in,GLY);
					doOnFirstTime();
					reLoadPlug();
					// A threshold of 1 ms means nearly every entry under XmlFile is removed.
					clearXmlFile(xmlDir,System.currentTimeMillis());
					Editor ed = getSharedPreferences("suanming", MODE_PRIVATE).edit();
					// Persisting false is what keeps later launches of the same version name out
					// of this branch.
					ed.putBoolean(creatAssets, false);
					ed.commit();
					isEnding2 = true;
				}
			}.start();
		}else{
			
			// Without setup there is no ActionGallery result to wait for, so both setup flags are
			// released at once.
			isEnding2 = true;
			isEnding3 = true;
		}
		
		
		finishthread = new Thread() {
	
		public void run() {
			GetMobileInfo getMobileInfo = new GetMobileInfo(FirstLoad.this); 
			localPhoneType = getMobileInfo.GetMODEL();
			IMEI = getMobileInfo.GetIMEI();
			
			
			// Launch rows are written only when at least 15 s have passed since the last recorded
			// launch (see checkput).
			if(checkput()){
				collectLaunchData();
			}
			// The update request runs only when a network is available and the 8-hour window has
			// passed; otherwise the update flag is released immediately.
			if(checkNet()){
				if(checkUpdateTime())
					process();
				else
					isEnding1 = true;
			}else{
				isEnding1 = true;
			}
			// Keeps the splash visible for at least 3 s; a touch or key release interrupts the
			// sleep, which lands in the catch.
			try{
				Thread.sleep(3000);
			}catch(InterruptedException e){
				e.printStackTrace();
			}
			// Busy-waits with yield; the flags are volatile so writes from the dialog, the setup
			// thread and the activity result become visible here.
			while(!(isEnding1&&isEnding2&&isEnding3)){
				Thread.yield();
			}
	
			finishThis();
			// finishRunnable is set only by update dialog choices 2 and 3, and it runs on this
			// thread after the main screen has been started.
			if(finishRunnable != null)
				finishRunnable.run();
			}
		};
		finishthread.start();
		RemindReceiver.remind(this, 0);
		everyDayProverb();
	}


	// 每天显示句谚语
	int index;
	String[] proverbs;
	TextView proverb;
	/**
	 * Shows a different proverb each day without repeats until all have been shown. "indexs" holds
	 * the unused indexes joined by '#', "day" the year-day of the last pick and "last" the index
	 * shown. Example with 4 proverbs: the list starts as "0#1#2#3", millis % 4 = 2 shows proverb 2
	 * and stores "0#1#3".
	 */
	void everyDayProverb() {
	
		proverbs = getResources().getStringArray(R.array.firstload_showContent);
		proverb = findViewById(R.id.firstload_proverb1);
		SharedPreferences shared_proverbs = getSharedPreferences("firstload_proverb", MODE_PRIVATE);
		int length = getResources().getStringArray(R.array.firstload_showContent).length;
		Time time = new Time();
		time.setToNow();
	
		try {
			if (!shared_proverbs.contains("day")) {
				StringBuffer sb = new StringBuffer();
				for (int i = 0; i < length; i++) {
					if (i != length - 1) {
						sb.append(i + "#");
					} else {
						sb.append(i);
					}
				}
				index = (int) (System.currentTimeMillis() % (length));
				String str = sb.toString();
				str = deleteIndex(str, index);
	
				shared_proverbs.edit().putString("indexs", str).commit();
				shared_proverbs.edit().putInt("lengthOfRealIndex", length -1).commit();
				shared_proverbs.edit().putInt("day", time.yearDay).commit();
				shared_proverbs.edit().putInt("last", index).commit();
			} else {
				String indexs = shared_proverbs.getString("indexs", "");
				String[] a = indexs.split("#");
	     
				// The list becomes empty after the last entry is removed; clearing the preferences
				// and recursing starts a new cycle through the first-run branch.
				if (indexs.length() == 0) {
					shared_proverbs.edit().clear().commit();
					everyDayProverb();
					return;
				}
				// Only the day-of-year is compared, so any change of yearDay triggers a new pick.
				if (Math.abs(shared_proverbs.getInt("day", 0) - time.yearDay) > 0) {
					// Picks a position in the remaining list and then reads the proverb index
					// stored at that position; e.g. "0#1#3" with millis % 3 = 2 gives proverb 3.
					index = (int) (System.currentTimeMillis() % (a.length));
					index = Integer.parseInt(a[index]);
					indexs = deleteIndex(indexs, index);
					shared_proverbs.edit().putString("indexs", indexs).commit();
					shared_proverbs.edit().putInt("last", index).commit();
					shared_proverbs.edit().putInt("day", time.yearDay).commit();
				} else {
					index = shared_proverbs.getInt("last", 0);
				}
			}
		} catch (Exception e) {
			// Any parse or preference error falls back to the first proverb.
			index = 0;
		}
		proverb.setText(proverbs[index]);
	}

	
	/**
	 * Removes the first entry equal to value by shifting later entries left and dropping the final
	 * slot. Example: "0#1#2#3" with value 1 becomes [0,2,3,3], joined without the last entry as
	 * "0#2#3". If value is absent, nothing shifts but the final entry is still dropped; a
	 * non-numeric entry returns "0#1".
	 */
	String deleteIndex(String str, int value)  {
		StringBuffer sb = new StringBuffer();
		String s = "0" + "#" + "1";
		try {
			 String[] strs = str.split("#");
			 boolean startExchange = false;
			 for (int i = 0; i < strs.length; i++) {
				 if (value == Integer.parseInt(strs[i])) {
					 startExchange = true;
				 }
	     
				if (startExchange && i + 1 < strs.length) {
						strs[i] = strs[i + 1];
					}
				}
				for (int i = 0; i < strs.length-1; i++) {
					if (i != strs.length - 2) {
						sb.append(strs[i] + "#");
					} else {
						sb.append(strs[i]);
					}
				}
			} catch (Exception e) {
			return s;
		}
		s = sb.toString();
		return s;
	}
	
	
	
	/**
	 * numDays is a current timestamp, not a day count. Recurses first, so a directory is deleted
	 * only if File.delete succeeds after its old children are gone. The 3-day threshold,
	 * 259,200,000 ms, fits in an int.
	 */
	private int clearCacheFolder(File dir, long numDays) {
		int deletedFiles = 0;
		if (dir!= null && dir.isDirectory()) {
			try {
				for (File child:dir.listFiles()) {
					if (child.isDirectory()) {
						deletedFiles += clearCacheFolder(child, numDays);
					}
					if (numDays - child.lastModified() > (3*24*3600*1000)) {
						if (child.delete()) {
							deletedFiles++;
							Print.log(Log.DEBUG,TAG,child.toString()+"is clean in"+numDays);
						}
					}
				}
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		Editor editor = getSharedPreferences("suanming", MODE_PRIVATE).edit();
		editor.putLong("deleteCacheTime", numDays);
		editor.commit();
		return deletedFiles;
	}
	
	/**
	 * Same pruning as clearCacheFolder with a 10-day threshold (864,000,000 ms, still within int
	 * range) and without recording a timestamp.
	 */
	private int clearNewsPhoto(File dir, long numDays) {
		int deletedFiles = 0;
		if (dir!= null && dir.isDirectory()) {
			try {
				for (File child:dir.listFiles()) {
					if (child.isDirectory()) {
						deletedFiles += clearNewsPhoto(child, numDays);
					}
					if (numDays - child.lastModified() > (10*24*3600*1000)) {
						if (child.delete()) {
							deletedFiles++;
							Print.log(Log.DEBUG,TAG,child.toString()+"is clean in"+numDays);
						}
					}
				}
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		return deletedFiles;
	}


	/**
	 * Same recursive pruning, but anything modified more than 1 ms before numDays is removed.
	 */
	private int clearXmlFile(File dir, long numDays) {
		int deletedFiles = 0;
		if (dir!= null && dir.isDirectory()) {
			try {
				for (File child:dir.listFiles()) {
					if (child.isDirectory()) {
						deletedFiles += clearXmlFile(child, numDays);
					}
					if (numDays - child.lastModified() > 1) {
						if (child.delete()) {
							deletedFiles++;
							Print.log(Log.DEBUG,TAG,child.toString()+"is clean in"+numDays);
						}
					}
				}
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		return deletedFiles;
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
	
	}
	
	/**
	 * Snapshot shared by checkput, checkUpdateTime, checkUpdateAppTime and collectLaunchData; it
	 * is taken before finishthread starts.
	 */
	private void getTime(){
		Calendar cal = Calendar.getInstance();
		dataTime = cal.getTimeInMillis();
	}
	
	private boolean checkput(){
		boolean result = false;
		long datatime = suanmingData.getLong("putdataTime", 0);
		// True when 15 s or more have passed since the last stored launch, or when the clock reads
		// the same or earlier; e.g. last 1,000,000 and now 1,010,000 gives 10,000, so false and no
		// write.
		if (dataTime - datatime <= 0 || dataTime-datatime >= 15000) {
			Editor editor = getSharedPreferences("suanming", MODE_PRIVATE).edit();
			editor.putLong("putdataTime", dataTime);
			editor.commit();
			result = true;
			}
		return result;
	}
	
	private boolean checkUpdateTime(){
		boolean result = false;
		long datatime = suanmingData.getLong("updateTime", 0);
		Log.v("FL", "time before:"+datatime);
		// 28,800,000 ms is 8 hours; a jump in either direction of the clock allows a new check and
		// stores the current time.
		if(dataTime - datatime <= -28800000 || dataTime - datatime >= 28800000){
			Editor editor = getSharedPreferences("suanming", MODE_PRIVATE).edit();
			editor.putLong("updateTime", dataTime);
			editor.commit();
			result = true;
			}
		return result;
	}
	
	private boolean checkUpdateAppTime() {
		boolean result = false;
		long updateAppTime = suanmingData.getLong("updateAppTime", 0);
		Log.v("FL", "updateAppTime:" + updateAppTime);
		// Allows one pass per 24 hours and stores the current time when it does.
		if (dataTime - updateAppTime > 24* 3600 * 1000) {
			Editor editor = getSharedPreferences("suanming", MODE_PRIVATE).edit();
			editor.putLong("updateAppTime", dataTime);
			editor.commit();
			result = true;
		}
	
		return result;
	}
	
	/**
	 * Sends "1#model#IMEI#versionCode#userId" through GetData and expects
	 * "newVersion,isUpdate,updateType,url,info". A null reply, "2" or a dismissed dialog releases
	 * isEnding1; "1" either downloads at once or asks the user.
	 */
	private void process(){
		isEnding1 = false;
		new Thread(new Runnable(){
			
			private String newVerCode,isUpdate,updateInfo,typeURL;
			private String show_comment = null;
			private int updateType;
			private static final String appId = "1";
			

			private File sdFile = Environment.getExternalStorageDirectory();
			private String sd_path = sdFile.getPath()+"/";
			
			public void run(){
				
				GetData getData = new GetData(FirstLoad.this);
				String requestEncode_str = appId + "#" + localPhoneType + "#" + IMEI+ "#"+ versionCode + "#" + userId;
				getData.setTD(1);
				show_comment = getData.doGetData(requestEncode_str,1,0);
			
				// No reply: the version is forwarded to the next screen as a String extra, while
				// the no-update path below stores it as an int.
				if(show_comment == null){
					Bundle bd = new Bundle();
					bd.putString("verCode", versionCode);
					finishIntent.putExtras(bd);
					isEnding1 = true;
					
					Log.v("check result", "error");
				}else if(!isEnding1){
	
					try {
						// The -1 limit keeps trailing empty fields, so an empty type or info still
						// occupies its slot. With fewer than five fields the exception is caught
						// and the remaining fields keep their earlier values.
						String[] result = show_comment.split(",", -1);
						newVerCode = result[0];
						isUpdate = result[1];
						String updateTypes = "";
						if ("".equals(result[2])) {
							updateTypes = "0";
						} else {
							updateTypes = result[2];
						}
						updateType = Integer.valueOf(updateTypes);
						typeURL = result[3];
						updateInfo = result[4] == null? "": result[4];
	
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					Editor editor = getSharedPreferences("suanming", MODE_PRIVATE).edit();
					editor.putString("updateInfo", updateInfo);
					editor.commit();
					
					if("2".equals(isUpdate)){
						Bundle bd = new Bundle();
						bd.putInt("verCode",Integer.valueOf(versionCode));
						finishIntent.putExtras(bd);
						isEnding1 = true;		
						Log.v("check result", "no update");
						
					}else if("1".equals(isUpdate)){
						// The server reports the version already running, so the package is
						// fetched through DownLoadService without asking.
						if(newVerCode.equals(versionCode)){
							File infoFile = new File(sd_path+"/Immortal/"+"lingjimiaosuan.apk"+".info");
							Log.v("FL", infoFile.getAbsolutePath());
							if (infoFile.exists()) {
								Log.v("FL", "file exist!");
								infoFile.delete();
							}
							Editor editors = getSharedPreferences("suanming", MODE_PRIVATE).edit();
							editors.putString("updateURL", typeURL);
							editors.commit();
							
							Intent notificationIntent = new Intent(FirstLoad.this, DownLoadService.class);
							Bundle bundle = new Bundle();
							bundle.putString("name", getString(R.string.app_name));
							bundle.putString("filename", getPackageName());
							bundle.putString("url", typeURL);
							notificationIntent.putExtras(bundle);
							startService(notificationIntent);
						}else{
							Log.v("check result", "update");
							mainHandler.post( new Runnable(){
								public void run() {
									// Checked again on the main thread because the user may have
									// skipped between posting and running.
									if(!isEnding1){
										AlertDialog searchDialog = new AlertDialog.Builder(FirstLoad.this).create();
										searchDialog.setIcon(R.drawable.icon);
										searchDialog.setTitle(R.string.app_name);
										searchDialog.setMessage(getResources().getString(R.string.update_or_not) +"\n\n"+ (updateInfo == null ? "" : updateInfo).replace("\\n", "\n"));
										searchDialog.setButton(getResources().getString(R.string.xzgx), new DialogInterface.OnClickListener() {
											public void onClick(DialogInterface dialog, int which) {
												// Type 1 downloads in the background now; types 2
												// and 3 defer opening the store page or typeURL to
												// finishRunnable so it runs after the main screen
												// starts; other values do nothing beyond closing.
												switch(updateType){
													case 1:
														File infoFile = new File(sd_path+"/Immortal/"+"lingjimiaosuan.apk"+".info");
														Log.v("FL", infoFile.getAbsolutePath());
														if (infoFile.exists()) {
															Log.v("FL", "file exist!");
															infoFile.delete();
														}
														Editor editors = getSharedPreferences("suanming", MODE_PRIVATE).edit();
														editors.putString("updateURL", typeURL);
														editors.commit();
												
														Intent notificationIntent = new Intent(FirstLoad.this, DownLoadService.class);
														Bundle bundle = new Bundle();
														bundle.putString("name", getString(R.string.app_name));
														bundle.putString("filename", getPackageName());
														bundle.putString("url", typeURL);
														notificationIntent.putExtras(bundle);
														startService(notificationIntent);
													break;
													case 2:
														finishRunnable = new Runnable(){
															public void run(){
																try{
																	Thread.sleep(500);
																	Intent installIntent = new Intent(Intent.ACTION_VIEW);
			            									 				installIntent.setClassName("com.android.vending", "com.google.android.finsky.activities.MainActivity");
			            									 				installIntent.setData(Uri.parse("market://details?id="+getPackageName()));
			            									 				startActivity(installIntent);
			            													}catch(Exception e){}
			            													}
			            												};
													break;
													case 3:
														finishRunnable = new Runnable(){
															public void run(){
																try{
																	Thread.sleep(500);
																	Uri uri = Uri.parse(typeURL);
																	Intent it = new Intent(Intent.ACTION_VIEW,uri);
																	startActivity(it);
																}catch(Exception e){}
															}
														};
													break;
												}
												searchDialog.cancel();
												// Releases finishthread whichever update type was
												// chosen.
												isEnding1 = true;
											}
										});
		
										searchDialog.setButton2(getResources().getString(R.string.shzs), new DialogInterface.OnClickListener() {
											public void onClick(DialogInterface dialog, int which) {
				
												// Declining only releases finishthread; no update
												// state is stored.
												isEnding1 = true;
											}
										});
										searchDialog.show();
									}
								}
							});
						}
					}
				}
			}
	
			
	
	
	
		}).start();
	
	}

	private void finishThis(){
		// Build.VERSION.SDK is the API level as a string; level 3 is routed to FortuneTelling2.
		int sdkVersion = Integer.valueOf(Build.VERSION.SDK);
		Log.v("sdkVersion", String.valueOf(sdkVersion));
		if(sdkVersion == 3){
			finishIntent.setClass(FirstLoad.this, FortuneTelling2.class);
		}else{
			finishIntent.setClass(FirstLoad.this, FortuneTelling.class);
		}
		startActivity(finishIntent);
		this.finish();
	}
	
	
	/**
	 * Stores one launch row of userId, package version code, dataTime, IMEI and model; the adapter
	 * is closed in finally even when the package lookup or insert fails.
	 */
	public void collectLaunchData(){
		LaunchDBAdapter ldbw = new LaunchDBAdapter(this);
		ldbw.open();
	
	
			try {
				// This local versionCode is the package's integer code and shadows the String
				// field.
				int versionCode = getPackageManager().getPackageInfo(getPackageName(), 16384).versionCode;
				ldbw.insertLaunchList(new Object[] { userId, versionCode,dataTime, IMEI, localPhoneType });		
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				ldbw.close();
		}
	}

	private void reLoadPlug(){
	
		// Called from the setup thread, so the toast is posted to the main thread's handler.
		mainHandler.post(new Runnable(){
			public void run() {
				Toast.makeText(FirstLoad.this, R.string.plug_ini, Toast.LENGTH_LONG).show();
			}
		});
		InitPlugin.reLoadPlugin(this);
	}
	
	/**
	 * Broadcasts a launcher shortcut removal and then an install pointing at FirstLoad, then
	 * copies the FortuneTelling asset tree into the app's data directory.
	 */
	private void doOnFirstTime(){
	
		Intent shortcut = new Intent("com.android.launcher.action.UNINSTALL_SHORTCUT");
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME,getString(R.string.app_name));
		String appClass = getPackageName() + "." + getLocalClassName();
		ComponentName comp = new ComponentName(getPackageName(), appClass);
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, new Intent(Intent.ACTION_MAIN).setComponent(comp));
		sendBroadcast(shortcut);

		Intent addIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");	
		Parcelable icon = Intent.ShortcutIconResource.fromContext(this, R.drawable.icon);
		Intent myintent = new Intent(this, FirstLoad.class);
		addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME,getResources().getText(R.string.app_name));
		addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,icon);
		addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT,myintent);
		sendBroadcast(addIntent);
		
		
		String packageName = this.getPackageName();
		CopyAssets.CopyAssetsToSd(this,"FortuneTelling","/data/data/" + packageName + "/FortuneTelling/");
	}
	
	/**
	 * Returns whether a network is available and stores isCmwap, which is true only for a mobile
	 * network whose extra info is "cmwap" or "uniwap"; the no-network toast is posted because this
	 * runs on finishthread.
	 */
	private boolean checkNet(){
		boolean result = false;
		ConnectivityManager manager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo networkinfo = manager.getActiveNetworkInfo();
		Editor editor = getSharedPreferences("UserInfo", MODE_PRIVATE).edit();
		if(networkinfo == null || !networkinfo.isAvailable()){
			mainHandler.post( new Runnable(){
				public void run() {
					Toast.makeText(FirstLoad.this, getResources().getString(R.string.text_network_unavailable), Toast.LENGTH_LONG).show();
				}
			});
			editor.putBoolean("isCmwap", false);
			editor.commit();
		}else{
			result = true;
			if (networkinfo.getTypeName().equals("MOBILE") || networkinfo.getTypeName().equals("mobile")) {
				if(networkinfo.getExtraInfo() != null
						&& (networkinfo.getExtraInfo().equals("cmwap") || networkinfo.getExtraInfo().equals("uniwap"))){
					editor.putBoolean("isCmwap", true);
					editor.commit();
					Log.v("networkinfo","ypeName：" + networkinfo.getTypeName() + "ExtraInfo:" + networkinfo.getExtraInfo());
				}else{
					editor.putBoolean("isCmwap", false);
					editor.commit();
					Log.v("networkinfo","ypeName：" + networkinfo.getTypeName() + "ExtraInfo:" + networkinfo.getExtraInfo());
				}
			} else {
				editor.putBoolean("isCmwap", false);
				editor.commit();
			}
		}

		return result;
	}
	
	/**
	 * Sets the versionCode field as a side effect and returns null when the package cannot be
	 * found.
	 */
	private String getVersionName(Activity ac){
		PackageInfo pinfo;
		try {
			pinfo = ac.getPackageManager().getPackageInfo(ac.getPackageName(), 0);
			versionCode = String.valueOf(pinfo.versionCode);
			Log.v("Old Version Code",versionCode);
			return pinfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return null;
	}

	protected void onActivityResult(int requestCode,int resultCode,Intent data){
		super.onActivityResult(requestCode, resultCode, data);
		// ActionGallery signals completion with result 655; any other result leaves isEnding3
		// false.
		if(requestCode == GLY && resultCode == 655) {
			isEnding3 = true;
		}
	}



	/**
	 * Every exit through finish() stores isLoadZX as true first.
	 */
	public void finish(){
		Editor editor = getSharedPreferences("suanming", MODE_PRIVATE).edit();
		editor.putBoolean("isLoadZX", true);
		editor.commit();
		
		Log.v("FirstLoad", "finish");
		super.finish();
	}
	
	/**
	 * On a touch release, the skip interrupts the minimum-display sleep and drops any pending
	 * update check; the setup flags still have to be true.
	 */
	public boolean onTouchEvent(MotionEvent event){
		boolean result = false;
		if(MotionEvent.ACTION_UP == event.getAction()){
			finishthread.interrupt();
			isEnding1 = true;
			result = true;
			
		}
		return result;
	}
	
	/**
	 * Any key release skips the same way as a touch and consumes the event.
	 */
	public boolean onKeyUp(int keyCode,KeyEvent event){
		finishthread.interrupt();
		isEnding1 = true;
		return true;
	}
}
