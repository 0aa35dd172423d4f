/*
 * Drives the install, open, uninstall and paid-download flow for one plugin app whose metadata
 * arrives in an AppParcelable. The constructor copies the AppInfo fields and device details
 * through init. downApp then either hands a matching APK from PinfoList to the system installer or
 * calls checkDownlaod. checkDownlaod asks the server for a download link on a background thread,
 * and on the main handler starts DownLoadService or reports the outcome to the caller's mhandler.
 * The login helpers share the show_comment and isBackup fields with the download request, and
 * isBackup chooses between the main and backup URL managers.
 */
package oms.mmc.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Button;
import android.widget.Toast;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import oms.mmc.database.FortunetellingDbAdapter;
import oms.mmc.fortunetelling.LoginDialogActivity;
import oms.mmc.fortunetelling.R;
import oms.mmc.model.AppInfo;
import oms.mmc.model.AppParcelable;
import oms.mmc.service.DownLoadService;

public class DownApp {
	
	 public Activity context;
	
	private  List<AppInfo> appInfoList = null;

	private Button download_bt;
	private Button uninstall_bt;
	private Button open_bt;
	private Button refesh_bt;
	/**
	 * Copied from AppInfo in init; they pick which branch downApp takes when a local APK is
	 * cached.
	 */
	private boolean isInstall = false;
	private boolean inUpdate = false;
	private boolean isRuning = false;
	public AppParcelable p;
	/**
	 * Sent as the last comma-separated field of the download request built in doGetData.
	 */
	private String  update = "1";
	
	Dialog InputMeagessDialog;
	private String RequestEncode_str = "";
	private String HTTP_URL = "";
	private String postUrl = null;
	private String result_comment = null;
	private String show_comment = "";
	
	private String pluginId = null;
	private String versionCode = null;
	private String UserName = null;
	private String packname = null;
	private String pay = null;
	private String localPhoneType="" ;
	private String IMEI="" ;

	
	private String url ;

	private String userName ;
	private String password ;
	

	private Handler handler = new Handler();
	private AppInfo appInfo;
	

	public Handler mhandler;
	private static final int SHOW_APP_INFO = 1;
	private String requestInfo = "";
	private boolean isCmwap;
	private GetJsonLogin mJsonLogin;
	private SharedPreferences passwdfile;
	private FortunetellingDbAdapter FDb;
	private HttpGetConnection hConnection;
	private MD5Encryption MD5;
	private URLManage urlManage;
	private URLManage_2 urlManage_2;
	
	private static String downPath = "Immortal/download/";
	private static File SDFile = Environment.getExternalStorageDirectory();
	/**
	 * A server reply exactly equal to this word is reported as a shortage, not as a network error.
	 */
	private static final String SHORTAGE = "shortage";

	/**
	 * Static, so the value last passed to downApp is shared by every instance.
	 */
	public static int mark; 
	/**
	 * Version code the server offers for this plugin; it is compared against local APK version
	 * codes in downApp.
	 */
	private int vcode;
	
	/**
	 * Absolute download folder on external storage, e.g. "<sdcard>/Immortal/download/".
	 */
	final String dp = SDFile.getAbsolutePath() + File.separator + downPath;
	
	/**
	 * init runs right away, so p must already carry its AppInfo and the activity must be able to
	 * read its shared preferences.
	 */
	public DownApp(Activity context,AppParcelable p) {
		this.context = context;
		this.p = p;
		init();
	}
	
	//获取目录下所有的APK
	public void getAllAppsApk(File root,ArrayList<PInfo> res) {
		// Walks subfolders depth-first and appends to res, so the caller owns the list and any
		// earlier entries stay in it; an unreadable folder gives null from listFiles and is
		// skipped.
		File[] files = root.listFiles();
		if(files != null){
			for (File f : files) {
				if (f.isDirectory()) {
					getAllAppsApk(f,res);
				} else {
					// indexOf > 0 skips a file named exactly ".apk". A name like "a.apk.bak"
					// passes this test but is then rejected by getApkFileInfo's endsWith check.
					if(f.getName().indexOf(".apk") > 0){
						PInfo newInfo=new PInfo();
						newInfo = newInfo.getApkFileInfo(context, f.getPath());
						if(newInfo != null){
							res.add(newInfo);
						}
					}
				}
			}
		}
	}
	
	
	/**
	 * Holds the label, package name, path and version code read from one APK file on disk.
	 */
	public class PInfo {
		public String id="";
		public String appname="";
		public String pname="";
		public String path="";
		public int versioncode;
		
		public Drawable icon;
		public String size;
		
		/**
		 * Returns a fresh PInfo rather than filling this one, or null when the file is missing, is
		 * not an .apk, cannot be parsed, or when any reflective step throws.
		 */
		public PInfo getApkFileInfo(Context ctx, String apkPath) {   
			File apkFile = new File(apkPath);
			PInfo Info ;
			if (!apkFile.exists() || !apkPath.toLowerCase().endsWith(".apk")) {
				return null;
			}
			String PATH_PackageParser = "android.content.pm.PackageParser";  
			try {  
				 
				String PATH_AssetManager = "android.content.res.AssetManager";
				// PackageParser is a hidden platform class, so its String constructor is looked up
				// by reflection.
				Class<?> pkgParserCls = Class.forName(PATH_PackageParser);  
				Class<?>[] typeArgs = new Class[1];  
				typeArgs[0] = String.class;  
				Constructor<?> pkgParserCt = pkgParserCls.getConstructor(typeArgs);  
				Object[] valueArgs = new Object[1];  
				valueArgs[0] = apkPath;  
				Object pkgParser = pkgParserCt.newInstance(valueArgs);  
				DisplayMetrics metrics = new DisplayMetrics();  
				metrics.setToDefaults();  
				typeArgs = new Class[4];  
				typeArgs[0] = File.class;  
				typeArgs[1] = String.class;  
				typeArgs[2] = DisplayMetrics.class;  
				typeArgs[3] = int.class;  
				// Calls parsePackage(File, String, DisplayMetrics, int) with flags 0; a null
				// package result means the archive could not be parsed.
				Method pkgParser_parsePackageMtd = pkgParserCls.getDeclaredMethod("parsePackage", typeArgs);  
				valueArgs = new Object[4];  
				valueArgs[0] = new File(apkPath);  
				valueArgs[1] = apkPath;  
				valueArgs[2] = metrics;  
				valueArgs[3] = 0;  
				Object pkgParserPkg = pkgParser_parsePackageMtd.invoke(pkgParser, valueArgs);  
				if (pkgParserPkg == null) {  
					return null;  
				}  
				// The parsed package's applicationInfo field supplies the package name and the
				// label resource id.
				Field appInfoFld = pkgParserPkg.getClass().getDeclaredField("applicationInfo");  
				if (appInfoFld.get(pkgParserPkg) == null) {  
					return null;  
				}  
				ApplicationInfo info = (ApplicationInfo) appInfoFld.get(pkgParserPkg);  
				// Builds an AssetManager pointed at the APK so that the label can be read from the
				// APK's own resources, not from this app's.
				Class<?> assetMagCls = Class.forName(PATH_AssetManager);  
				Object assetMag = assetMagCls.newInstance();  
				typeArgs = new Class[1];  
				typeArgs[0] = String.class;  
				Method assetMag_addAssetPathMtd = assetMagCls.getDeclaredMethod("addAssetPath", typeArgs);  
				valueArgs = new Object[1];  
				valueArgs[0] = apkPath;  
				assetMag_addAssetPathMtd.invoke(assetMag, valueArgs);  
				Class<Resources> resourcesClass = Resources.class;
				Resources res = ctx.getResources();  
				typeArgs = new Class[3];  
				typeArgs[0] = assetMag.getClass();  
				typeArgs[1] = res.getDisplayMetrics().getClass();  
				typeArgs[2] = res.getConfiguration().getClass();  
				// The new Resources uses the APK's assets with the host's display metrics and
				// configuration.
				Constructor<Resources> resCt = resourcesClass.getConstructor(typeArgs);  
				valueArgs = new Object[3];  
				valueArgs[0] = assetMag;  
				valueArgs[1] = res.getDisplayMetrics();  
				valueArgs[2] = res.getConfiguration();  
				Resources res1 = resCt.newInstance(valueArgs);  
				if (info != null) {  
					// A labelRes of 0 means the manifest gives no label resource, so the file name
					// is used instead.
					if (info.labelRes != 0) {  
						Info = new PInfo();
						Info.appname = res1.getText(info.labelRes).toString();  
					} else {  
						String apkName = apkFile.getName();  
						Info = new PInfo();
						// For "Foo.v2.apk", lastIndexOf(".") cuts only the final extension, giving
						// "Foo.v2".
						Info.appname = apkName.substring(0, apkName.lastIndexOf("."));  
					}  
				    Info.pname = info.packageName;
				    PackageManager pm = ctx.getPackageManager();
					// The version code comes from the public getPackageArchiveInfo; a null result
					// throws inside the try, so the method returns null.
					PackageInfo packageInfo = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
				    Info.path = apkPath;
				    Info.versioncode=packageInfo.versionCode;
				    return Info;
				}  
			} catch (Exception e) {  
				// Any reflective failure falls through to the final return null.
				e.printStackTrace();  
			}  
			return null;  
		}   
		
		
		}
	
	 
	 /**
	  * Must run before any other method, because every flow reads the preferences, device model,
	  * IMEI, host version code and AppInfo fields it caches.
	  */
	 public void init() {
		MD5 = new MD5Encryption();
		passwdfile = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
 		isCmwap = passwdfile.getBoolean("isCmwap", false);
 		UserName = passwdfile.getString("UserName", "");
		
		GetMobileInfo mobileInfo = new GetMobileInfo(context);
		localPhoneType = mobileInfo.GetMODEL();
		IMEI = mobileInfo.GetIMEI();
		versionCode = getVersionCode();

		urlManage = new URLManage(context);
		urlManage_2 = new URLManage_2(context);
		appInfo = this.p.getInfo();

		url = appInfo.getLink();
		packname = appInfo.getPackageName();
		isInstall = appInfo.getIsInstall();
		inUpdate = appInfo.getIsUpdate();
		pay = appInfo.getPay();
		pluginId = appInfo.getPluginId();
		vcode = appInfo.getVersionCode();
		
		Print.log(3, "ssurl", url);
	}
	
	 /**
	  * A message with what == 0 restarts the server request through checkDownlaod; getmHandler
	  * exposes this handler to callers.
	  */
	 private Handler mHandlers = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if(msg.what == 0){
				checkDownlaod();
			}
		}
	};
	private static final String PLUGAPPINFO_TABLE_NAME = "PlugAppInfo";
	
	
	
	/**
	 * Stores the caller's handler, which checkDownlaod later notifies with what 1 (shortage) or 2
	 * (error), so it must be called before any path reaches checkDownlaod.
	 */
	public void downApp(Handler mhandler,int mark){
		this.mhandler = mhandler;
		
		DownApp.mark = mark;
		
		new Thread(new Runnable(){
			public void run() {

				// The thread only posts straight back to handler, so the whole decision runs on
				// the thread that created this object, normally the UI thread.
				handler.post(new Runnable() {
					public void run() {
						requestInfo = "downLoading";
						UserName = passwdfile.getString("UserName", "");
						
						// Only free plugins (pay "0") go on without a stored user name; otherwise
						// the login activity opens with request code 0 and nothing is downloaded
						// here.
						if(UserName.equals("")&&!pay.equals("0"))
						{
							Toast.makeText(context, context.getResources().getString(R.string.app_market_login_tips),
									Toast.LENGTH_LONG).show();
							Intent intent = new Intent(context, LoginDialogActivity.class);
							context.startActivityForResult(intent, 0);
						}
						else {
							System.out.println("我来到执行更新线程啦！");
							// An empty PinfoList always leads to a download. The list is only read
							// here; passing it to getAllAppsApk as res is one way to fill it.
							if(PinfoList.size()>0)//本地APK缓存
							{
								// Picks the highest-versioned cached APK whose package matches
								// packname.
								if(isInstall)
								{
									PInfo p1=null;
									System.out.println("难道我真的安装了？");
									System.out.println("packname = " + packname);
									for(int i=0;i<PinfoList.size();i++)
									{
										System.out.println("PinfoList.size() = " + PinfoList.size());
										System.out.println("(PinfoList.get(" + i + ").pname = " + PinfoList.get(i).pname + "versioncode:" + PinfoList.get(i).versioncode);
										if(PinfoList.get(i).pname.equals(packname))
										{
											if(p1==null){
												System.out.println("p1 == null");
												p1=PinfoList.get(i);
											}
											else if(p1.versioncode<=(PinfoList.get(i).versioncode)){
												p1=PinfoList.get(i);
											}
										}
									}
									if(p1==null)
									{
										System.out.println("p1 依然= null");
										downLoadRunnable.run();
									}
									else{
										System.out.println("vcode:versioncode=" + vcode + ":" + p1.versioncode);
										// If the server offers vcode 5 and local copies have 3 and
										// 5, p1 is the 5 and 5 <= 5, so the local file is
										// installed; with only 3 cached, it downloads.
										if(p1.pname.equals(packname)&&vcode<=p1.versioncode)//如果版本一样安装已存在软件包的软件
											installApp(p1.path);
										else
											downLoadRunnable.run();
									}
									
								}else
								if(inUpdate){	//跟新选项
									// Same highest-version search, but it downloads only when the
									// server version is strictly newer than the best local copy.
									PInfo p1=null;
									System.out.println("确定来到了更新");
									for(int i=0;i<PinfoList.size();i++)
									{
										if(PinfoList.get(i).pname.equals(packname))
										{
											if(p1==null){
												p1=PinfoList.get(i);
											}
											else if(p1.versioncode<=(PinfoList.get(i).versioncode)){
												p1=PinfoList.get(i);
											}
										}
									}
									
									if(p1==null)
									{
										downLoadRunnable.run();
									}else{
										// With vcode 6 and a best local 5, it downloads; with
										// vcode 5 and local 5, the local APK is installed.
										if(vcode>p1.versioncode&&packname.equals(p1.pname)){//服务器版本较新则重新下载
											downLoadRunnable.run();
										}else
											installApp(p1.path);//如果已经存在更新的软件安装已存在的软件
									}
								}
								else
									downLoadRunnable.run();
							}
							else
								downLoadRunnable.run();
						}
						
					}
				});
			}
				
		}).start();;
	}
	/**
	 * run() is called directly, not posted, so the toast shows on whatever thread calls it, here
	 * the handler's thread.
	 */
	private Runnable downLoadRunnable = new Runnable(){
			public void run() {
				Toast.makeText(context, context.getResources().getString(R.string.app_market_init_download), Toast.LENGTH_LONG).show();
				checkDownlaod();
			}
		};
		
	/**
	 * First tries an intent whose action is the package name; if startActivity throws, it falls
	 * back to the package manager's launch intent.
	 */
	public void openApp(){
		String packageName;
		packageName = appInfo.getPackageName();
			try{
				System.out.println("已经安装或者打开packageName="+packageName);
				Intent intent = new Intent(packageName);
				context.startActivity(intent);
			}
			catch(Exception e){
				if(packageName != null)
				{
					try {
						PackageManager packageManager = context.getPackageManager();
						Intent intent = packageManager.getLaunchIntentForPackage(packageName);
						
						// When no launch intent exists, three known package constants open a fixed
						// activity class by name inside this app's own context.
						if(intent==null&&packageName.equals(ElreVanUtil.DADE_FUYUN)){
							Intent intent1 = new Intent();
							intent1.setClassName(context, "oms.mmc.fu.HomeActivity");
							context.startActivity(intent1);
							L.e("====oms.mmc.fu.HomeActivity======");
						}else if(intent==null&&packageName.equals(ElreVanUtil.ELREVAN_PLUG_PACKAGE)){
							intent = new Intent();
							intent.setClassName(context, "oms.mmc.fortunetelling.independent.elrevan.MainActivity");
							context.startActivity(intent);
							L.e("====oms.mmc.fortunetelling.independent.elrevan.MainActivity======");
						}else if(intent==null&&packageName.equals(ElreVanUtil.ZHOUTYI_PLUG_PACKAGE)){
							intent = new Intent();
							intent.setClassName(context,ElreVanUtil.ZHOUYI_CLASS);
							context.startActivity(intent);
							L.e("====="+ElreVanUtil.ZHOUYI_CLASS);
						}else{
							// A null intent here makes startActivity throw, which the inner catch
							// only prints.
							context.startActivity(intent);
							L.e("==========Other============");
						}
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}
			}
	}
	
	/**
	 * Opens the system uninstall prompt for the plugin's package through a "package:" URI.
	 */
	public void delApp(){
		try {
			Uri localUri;
			localUri = Uri.parse("package:" + appInfo.getPackageName());
			Intent localIntent = new Intent("android.intent.action.DELETE", localUri);
			context.startActivity(localIntent);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Hands the APK file to the system installer using the APK MIME type; the path must point to a
	 * readable file.
	 */
	public void installApp(String path) {
		Uri uri = Uri.fromFile(new File(path));
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(uri, "application/vnd.android.package-archive");
		context.startActivity(intent);
	}
	
	/**
	 * Cached APK details that downApp searches by package name and version code.
	 */
	public ArrayList<PInfo> PinfoList = new ArrayList<PInfo>();
	
	/**
	 * The network call runs on a new thread and the result is handled back on handler, because
	 * doGetData blocks and Toast and startService need the main thread.
	 */
	private void checkDownlaod()
	{
		isRuning = true;
		new Thread(new Runnable(){
			public void run() {
				
				System.out.println("下载前的包名 比较  " + packageNameInstalledBefore + "  ，   " + packname);
				
				// packageNameInstalledBefore is static and set in doGetData before the request, so
				// a second request for the same package in this process does nothing, whatever the
				// first result was.
				if(!packageNameInstalledBefore.equals(packname))
				{
					doGetData();
					handler.post(new Runnable() {
						public void run() {
							// A reply containing ".apk" counts as the download link; the service
							// gets the title, the package name as file name, and the link.
							if(show_comment!=null && (show_comment.indexOf(".apk") > -1))//判断返回值是否为下载连接
							{
								Intent notificationIntent;
								notificationIntent = new Intent(context, DownLoadService.class);//开启服务下载
								Bundle bundle = new Bundle();
								bundle.putString("name", appInfo.getTitle());//APP名字
								bundle.putString("filename", appInfo.getPackageName());//包名
								bundle.putString("url", show_comment);//APPLink
								Print.log(3, "插件URL:", show_comment);
								notificationIntent.putExtras(bundle);
								context.startService(notificationIntent);//开启服务
								
								
							} else if ((show_comment != null) && (show_comment.equals(SHORTAGE))) {
								// The caller's mhandler receives what = SHOW_APP_INFO (1).
								Toast.makeText(context, context.getResources().getString(R.string.app_market_shortage),
										Toast.LENGTH_LONG).show();
								Message msg = new Message();
								msg.what=SHOW_APP_INFO;
								mhandler.sendMessage(msg);
							}else{
								// A null reply or any other text is reported as a network error
								// with what = 2.
								Toast.makeText(context, context.getResources().getString(R.string.text_data_network_error),
										Toast.LENGTH_LONG).show();
								Message msg = new Message();
								msg.what=2;
								mhandler.sendMessage(msg);
							}

						}
						});
				}
			}
		}).start();
	}
	/**
	 * Shared by all instances; it holds the package of the last requested download.
	 */
	static String packageNameInstalledBefore = "";
	
	/**
	 * Blocking call; it must run off the main thread and leaves the reply in show_comment for
	 * checkDownlaod.
	 */
	private void doGetData(){
		System.out.println("扣积分 ");
		packageNameInstalledBefore = packname;
		UserName = passwdfile.getString("UserName", "");
		
		// Fields are comma-joined in a fixed order: pluginId, model, IMEI, host version code, pay,
		// user name, update flag.
		RequestEncode_str = pluginId + "," + localPhoneType + "," + IMEI + "," + versionCode + "," + pay + "," + UserName + "," + update;
		// isBackup is toggled only by doGetLoginData, so a failed login also moves this request to
		// the backup URL set.
		if(isBackup){
			HTTP_URL = urlManage_2.getURL(46);
		}else{
			HTTP_URL = urlManage.getURL(46);
		}
		// The encoded request bytes are appended straight after URL entry 46.
		postUrl = HTTP_URL+UtilsTools.encode(RequestEncode_str.getBytes());
		Log.v("postUrl",postUrl);
		hConnection = new HttpGetConnection();
		
		result_comment=hConnection.getContentFromURL(postUrl);
		
		// An empty reply is turned into null, so checkDownlaod treats empty and failed replies
		// alike.
		if ((result_comment != null) && (!"".equals(result_comment)))
			show_comment = result_comment;
		else {
			show_comment = null;
		}
		
	}
	
	/**
	 * Returns the host app's own version code as text, or null if its package cannot be found.
	 */
	public String getVersionCode() {
        PackageInfo pinfo = null;
        String s=null;
		try {
			pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			s = String.valueOf(pinfo.versionCode);
		}catch (PackageManager.NameNotFoundException e) {
		}
			return s;
	}
	
	/********************登录*******************/
	private void beginLogin(){
		// Login runs on a new thread; on success it saves the credentials, closes
		// InputMeagessDialog and goes on to checkDownlaod.
		new Thread(new Runnable() {
			public void run() {
				doGetLoginData();
				handler.post(new Runnable() {
					public void run() {
						// A non-empty reply that parses to neither "Success" nor "Fail" leaves the
						// UI unchanged.
						if ((show_comment != null) && (!"".equals(show_comment))) {
							mJsonLogin = GetJsonLogin.findElectSet(show_comment);
							if (mJsonLogin != null && mJsonLogin.getLogin().equals("Success")) {
								if(mJsonLogin.getAddScore().equals("yes")){
									Toast.makeText(context, context.getString(R.string.addJifen)+mJsonLogin.getScore(), Toast.LENGTH_LONG).show();
								}
								// Saved under the same "UserInfo" file that init and downApp read,
								// so the next download sees the user name.
								SharedPreferences.Editor edt = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE)
								.edit();
								edt.putString("UserName", userName);
								edt.putString("Password", password);
								edt.putBoolean("isRememberMe", true);
								edt.putString("isEmailSave",mJsonLogin.getEmail());
								edt.commit();
								InputMeagessDialog.cancel();
								Toast.makeText(context, context.getString(R.string.logAndDown), Toast.LENGTH_LONG).show();
								checkDownlaod();
								
							} else  if(mJsonLogin != null && mJsonLogin.getLogin().equals("Fail")){
								Toast.makeText(context,
										context.getResources().getString(R.string.loginError), Toast.LENGTH_LONG).show();	
							}
						} else {
							// Trace: isBackup false, reply null, so it flips to true and this
							// retries once on the backup; if that also fails it flips back to
							// false and the error toast shows.
							if(isBackup&&show_comment == null){
								beginLogin();
							}else
							{
								Toast.makeText(context, context.getResources().getString(R.string.text_data_network_error),
										Toast.LENGTH_LONG).show();
							}
							
							
						}
					}
				});
			}
		}).start();
	}
	
	/**
	 * Blocking request whose reply goes into show_comment; an empty or null reply flips isBackup
	 * for the next try.
	 */
	private void doGetLoginData() {
		// Sends the user name, "#", then an MD5 hash of the password joined with a fixed suffix,
		// so the plain password is not in the URL.
		RequestEncode_str = this.userName + "#"
		+ MD5Encryption.MD5(this.password + "PASSWORD_SALT_PLACEHOLDER");
		if (isBackup) {
			HTTP_URL = urlManage_2.getURL(25);
		} else {
			HTTP_URL = urlManage.getURL(25);
		}

		postUrl = HTTP_URL
		+ UtilsTools.encode(RequestEncode_str.getBytes());
		hConnection = new HttpGetConnection();
		
		// The stored isCmwap preference picks the connection method, conByCnwap or
		// getContentFromURL.
		if(isCmwap){
			result_comment=hConnection.conByCnwap(postUrl);
		}else{
			result_comment=hConnection.getContentFromURL(postUrl);
		}
		
		if ((result_comment != null) && (!"".equals(result_comment))) {
			show_comment = result_comment;
		} else {
			show_comment = null;
			isBackup = !isBackup;
		}
	}
	
	private final String DOWN_LOADING = "downLoading";
	private final String UNINSTALL = "uninstall";
	/**
	 * Shared switch between urlManage and urlManage_2 for both the login and the download request.
	 */
	private boolean isBackup = false;

	/**
	 * @return the mHandlers
	 */
	public Handler getmHandler() {
		// Callers send what == 0 to this handler to rerun the download request.
		return mHandlers;
	}
}
