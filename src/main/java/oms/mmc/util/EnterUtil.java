/*
 * Collects helpers around one shared instance: each network method builds a request URL from a
 * numbered URL table plus an encoded "#"-joined payload, fetches it over a plain or WAP
 * connection, and reads the reply as a JSON list, a quoted "y" flag or the word "success". The
 * constructor stores the context, both URL tables, the "UserInfo" preferences, the saved user name
 * and the isCmwap flag in static fields, so getIntance or a constructor must run before any
 * instance method. Other helpers draw views or the screen into share.png on external storage, keep
 * a per-user daily score counter serialized to a .dat file, format timestamps as text, and set up
 * a button that opens an external app.
 */
package oms.mmc.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oms.mmc.fortunetelling.R;
import oms.mmc.model.UserSourceCount;
import oms.mmc.service.ShareService;
import oms.mmc.ui.base.ThemeControlActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public class EnterUtil {

	final static String TAG = "EnterUtil";
	private static Context context;
	private static URLManage urlManage;
	private static URLManage_2 urlManage_2;
	/**
	 * Singleton holder filled by the first getIntance call and then returned unchanged.
	 */
	private static EnterUtil eu;
	private static String RequestEncode_str="";
	private static String HTTP_URL="";

	private static String postUrl = null;
	public static HttpGetConnection GetConnect;
	public static SharedPreferences passwdfile;
	private static String userid;
	private static boolean isCmwap;
	/**
	 * When true, request URLs come from URLManage_2 instead of URLManage; it starts as false.
	 */
	private static boolean isBackup = false;
	public SharedPreferences SuanMing;
	/**
	 * Every field set here is static, so each new EnterUtil replaces the context, URL tables,
	 * preferences and connection seen by all other instances.
	 */
	public EnterUtil(Context context) {
		this.context = context;
		urlManage = new URLManage(context);
		urlManage_2 = new URLManage_2(context);
		SharedPreferences prefs = context.getSharedPreferences("UserInfo",Context.MODE_PRIVATE);
		passwdfile = prefs;
		userid = prefs.getString("UserName", "");
		GetConnect = new HttpGetConnection();
		isCmwap = prefs.getBoolean("isCmwap", false);
	}

	/**
	 * Only the first caller's context is kept; contexts passed on later calls are ignored because
	 * the existing instance is returned.
	 */
	public static EnterUtil getIntance(Context context) {
		if (eu == null) {
			eu = new EnterUtil(context);
		}
		return eu;
	}

	/**
	 * Leaves the static fields as they are, so instance methods on this object depend on an
	 * earlier call to the other constructor.
	 */
	public EnterUtil() {
	}

	/**
	 * Reads a manifest meta-data entry for this package; the empty string comes back only when the
	 * package lookup fails, and a missing key gives null from Bundle.getString.
	 */
	public static String getMetaData(Context con,String metaData){
		String str = "";
		try {
			ApplicationInfo ap = con.getPackageManager().getApplicationInfo(con.getPackageName(), PackageManager.GET_META_DATA);
			str = ap.metaData.getString(metaData);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return str;
	}
	/**
	 * 下载图片
	 *
	 * @param imageURL
	 * @return
	 */
	public  synchronized static Drawable downDrawble(String imageURL) {
		// Synchronized on the class, so only one download runs at a time; the stream is closed in
		// the finally block even when decoding throws, and null is returned on a bad URL or an I/O
		// error.
		try {
			Log.i(TAG, "downDrawble:" + imageURL); // 下载图片
			InputStream is = new URL(imageURL).openStream();
			try {
				return Drawable.createFromStream(is, "src"); // 获取网络上的Drawable对象
			} finally {
				is.close();
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null; // return null if failed to download image
	}

	/**
	 *
	 * @param whichData附加的请求参数
	 * @param jsonName是JSON数据的名称
	 * @return list列表数据
	 */
	public List<Map<String, String>> getListData(String[] jsonName,
			int URLnum, String RequestEncode,String whichData) {

		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		String reBackString = "";
		String[] putName = jsonName;
		if(isBackup){
		   HTTP_URL= urlManage_2.getURL(URLnum);
		}else{
		   HTTP_URL = urlManage.getURL(URLnum);
		}
		if(whichData!=null&&whichData.equals("")){
			RequestEncode_str = RequestEncode+"#"+whichData;
		}else{
			RequestEncode_str = RequestEncode;
		}
		// The request is the base URL for URLnum followed by UtilsTools.encode of the payload's
		// bytes in the platform charset; for example, a payload of "list#3" is sent as the base
		// URL plus encode("list#3").
		postUrl = HTTP_URL
				+ UtilsTools.encode(RequestEncode_str.getBytes());
		if (isCmwap) {
			reBackString = GetConnect.conByCnwap(postUrl);
		} else {
			reBackString = GetConnect.getContentFromURL(postUrl);
		}
		// A null reply or the literal text "null" makes the method return null instead of an empty
		// list, so callers must check for null.
		if (reBackString != null && !reBackString.equals("null")) {
			try {
				JSONArray array = new JSONArray(reBackString);
				for (int i = 0; i < array.length(); i++) {
					JSONObject jsonObj = array.getJSONObject(i);
					Map<String, String> map1 = new HashMap<String, String>();
					// Keys are taken by position from jsonName, one per field of the object; an
					// object with three fields reads jsonName[0] to jsonName[2], and a shorter
					// jsonName throws, which the catch below absorbs.
					for (int j = 0; j < jsonObj.length(); j++) {
						String json_data = jsonObj.getString(putName[j]);
						map1.put(putName[j], json_data);
					}
					// Index i always equals the list's current size here, so this appends.
					list.add(i, map1);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			list=null;
		}

		return list;
	}

	/**
	 *
	 * @param time将文章发布时间转化为相应格式
	 * @return 时间格式
	 */
	public static String TimeFormat(Context con,String time) {
		String showTime;

		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(Long.parseLong(time) * 1000);
		int y = 0;
		int m = 0;
		int d = 0;
		int h = 0;
		int min = 0;
		// y is not shown; it is used only by the today check below.
		y = calendar.get(Calendar.YEAR) - 2010;
		m = calendar.get(Calendar.MONTH) + 1;
		d = calendar.get(Calendar.DATE);
		h = calendar.get(Calendar.HOUR_OF_DAY);
		min = calendar.get(Calendar.MINUTE);
		// Pads minutes below 10, so 9 hours and 5 minutes reads "9:05" rather than "9:5".
		if (min < 10) {
			showTime = m + con.getResources().getString(R.string.labSelectViewMonth) + d
					+ con.getResources().getString(R.string.labSelectViewDay) + h + ":"
					+ "0" + min;
		} else {
			showTime = m + con.getResources().getString(R.string.labSelectViewMonth) + d
					+ con.getResources().getString(R.string.labSelectViewDay) + h + ":"
					+ min;
		}

		long cur = System.currentTimeMillis();
		// The same Calendar is reused for the current time, which works because all article fields
		// were read above.
		calendar.setTimeInMillis(cur);

		int yCurr = calendar.get(Calendar.YEAR) - 2010;
		int mCurr = calendar.get(Calendar.MONTH) + 1;
		int dCurr = calendar.get(Calendar.DATE);
		// Year, month and day are compared, so the same date in an earlier year keeps its date.
		if (yCurr == y && mCurr == m && dCurr == d) {
			showTime = con.getResources().getString(R.string.labViewToday)
					+ h + ":" + min;
			if (min < 10) {
				showTime = con.getResources().getString(R.string.labViewToday)
						+ h + ":" + "0" + min;
			}
		}

		return showTime;
	}
	/**
	 * 提交评论
	 * @param commentText评论内容
	 * @param messageID被评论的文章ID
	 * @param urlCode接口编号
	 * @return "y"成功，"n"失败，"noLogin"未登录
	 */
	public String upMessageComment(String commentText,String messageID,int urlCode) {
		String reBackString = "";
		userid = passwdfile.getString("UserName", "");
		if (userid == null || userid.equals("")) {
			reBackString = "noLogin";
		} else {
			String urlBaseCode = userid + "#" + messageID + "#" + commentText;
			String mainUrl = urlManage.getURL(urlCode)
					+ UtilsTools.encode(urlBaseCode.getBytes());
			String URL2 = "";
			if(isBackup){
				URL2 = urlManage_2.getURL(urlCode)
						+ UtilsTools.encode(urlBaseCode.getBytes());
			}else{
				URL2 = urlManage.getURL(urlCode)
						+ UtilsTools.encode(urlBaseCode.getBytes());
			}
			if (isCmwap) {
				reBackString = GetConnect.conByCnwap(URL2);
			} else {
				reBackString = GetConnect.getContentFromURL(URL2);
			}
			StringBuffer sb = new StringBuffer();
			sb.append("\"").append("y").append("\"");
			// The built string is the receiver of equals, so a null reply gives false here instead
			// of throwing.
			if (sb.toString().equals(reBackString) || sb.toString() == reBackString) {
				Log.i("commentOK", reBackString + "");
				reBackString = "y";
			} else {
				Log.i("commentNo", reBackString + "");
				reBackString = "n";
			}

		}
		return reBackString;
	}
	/**
	 * 单纯返回一个URL上的文件数据
	 * @param ID
	 * @param urlcode
	 * @return
	 */
	public String jsonDataString(String ID,int urlcode){
		String reBackString = "";
		String urlBaseCode = ID;
		String mainUrl = urlManage.getURL(urlcode)
				+ UtilsTools.encode(urlBaseCode.getBytes());
		String URL2 = "";
		if(isBackup){
		   URL2 = urlManage_2.getURL(urlcode)
				+ UtilsTools.encode(urlBaseCode.getBytes());
		}else{
		   URL2 = urlManage.getURL(urlcode)
				+ UtilsTools.encode(urlBaseCode.getBytes());
		}

		if (isCmwap) {
			reBackString = GetConnect.conByCnwap(URL2);
		} else {
			reBackString = GetConnect.getContentFromURL(URL2);
		}
		return reBackString;
	}

	/**
	 * 统计用户
	 * @return
	 */
	public boolean addSourceTouser(){
		boolean success = false;
		String version = "";
		try {
			PackageInfo info =context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			version = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		Print.log(3,"addSourceTouser:","here~~");
		if(addSource()){
			String reBackString="";
			String userSource="add#"+"1"+"#"+userid+"#"+version;
			String mainUrl = urlManage.getURL(42)
					+ UtilsTools.encode(userSource.getBytes());
			String URL2 = "";
			if(isBackup){
				URL2 = urlManage_2.getURL(42)
						+ UtilsTools.encode(userSource.getBytes());
			}else{
				URL2 = urlManage.getURL(42)
						+ UtilsTools.encode(userSource.getBytes());
			}
			if (isCmwap) {
				reBackString = GetConnect.conByCnwap(URL2);
			} else {
				reBackString = GetConnect.getContentFromURL(URL2);
			}
			Print.log(3, TAG, "URL2:"+URL2);
			Log.i(TAG, reBackString);
			if(reBackString.equals("success")){
				success = true;
			}
		}
		return success;
	}
	/**
	 * 用户对比
	 * @param otherUserName
	 * @param userids
	 */
	public boolean isMyself(String otherUserName,String userids){
		String userID =passwdfile.getString("UserName", "");
		Print.log(3,"userid:otherUserName",userID+":"+otherUserName+"userids:"+userids);
		if(userID.equals(otherUserName)||userID.equals(userids)){
		     return true;
		}else{
			return false;
		}
	}
	private boolean istrue;

	public boolean isIstrue() {
		return istrue;
	}

	public void setIstrue(boolean istrue) {
		this.istrue = istrue;
	}

	/**
	 * Both buttons share one listener, which can tell them apart by the which argument
	 * (BUTTON_POSITIVE or BUTTON_NEGATIVE). The dialog is built on the static context, so that
	 * context must be an Activity for show to work.
	 */
	public void getTipsDialog(String tipscontext,DialogInterface.OnClickListener listener){
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		 builder.setMessage(tipscontext);
		 builder.setTitle("提示");
		 builder.setPositiveButton("确认",listener);
		 builder.setNegativeButton("取消", listener);
		 builder.create().show();
	}
	class dialogInterfaceListener implements DialogInterface.OnClickListener{

		@Override
		public void onClick(DialogInterface dialog, int which) {
		}
	}
    /**
    * @Title: MyonClickListener
    * @Description: 删除评论提示
    */
	class MyonClickListener implements DialogInterface.OnClickListener{

		@Override
		public void onClick(DialogInterface dialog, int which) {

		}
	}
	/**
	 * addSource declares its own local result, so it does not change this field.
	 */
	boolean  result = false;
	/**
	 * 删除评论
	 */
		public boolean deleteMessage(int urlNum, String submitString) {
			boolean deleted = false;
			String reBackString;
			try {
				String mainUrl = urlManage.getURL(urlNum)
						+ UtilsTools.encode(submitString.getBytes());
				String URL2 = "";
				if(isBackup){
					URL2 = urlManage_2.getURL(urlNum)
							+ UtilsTools.encode(submitString.getBytes());
				}else{
					URL2 = urlManage.getURL(urlNum)
							+ UtilsTools.encode(submitString.getBytes());
				}
				Print.log(3,"deleteMessage URL:", URL2);
				if (isCmwap) {
					reBackString = GetConnect.conByCnwap(URL2);
				} else {
					reBackString = GetConnect.getContentFromURL(URL2);
				}
				Print.log(3,"reBackString:", reBackString);
				StringBuffer sb = new StringBuffer();
				sb.append("\"").append("y").append("\"");
				Print.log(3,"StringBuffer", sb.toString());
				if(sb.toString().equals(reBackString)){
					Print.log(3,"reBackString", "here.===true=");
					deleted=true;
				}else{
					Print.log(3,"reBackString", "here.===false=");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return deleted;
		}
	/**
	 * Uses the static context set by the constructor, not a caller's context.
	 */
	public void showToast(String contexts){
		Toast.makeText(context, contexts, Toast.LENGTH_SHORT).show();
	}
	public static final String SHAREPATHSsss = "file:///sdcard/share.png";
	/**
	 * Folder under external storage that holds one counter file per user name.
	 */
	private static final String SDPATHS = "/Immortal/usersource/";

	/**
	 * Computed once when the class loads, so a storage root that changes later is not picked up.
	 */
	public static String SHAREPATHS = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;

	public static String fileName = "share.png";
	public static String ShareFileName= "/sdcard/share.png";
	/**
	* @Title: SaveBitmap
	* @Description: 截图
	* @param mContext
	* @return void
	*/
	public static void SaveBitmap(Activity mContext) {
		ThemeControlActivity.adViewHide();
		//获取当前Activity的屏幕截图：
		//获得当前Activity的屏幕截图,视图最底层设置为id属性的根视图。父视图，所有显示在屏幕上的视图，都是某个控制器的子控制器或子子控制器等。
		View view = mContext.getWindow().getDecorView();
		view.setDrawingCacheEnabled(true); // 启用绘图缓存，在视图上调用建立绘图缓存方法
		view.buildDrawingCache();
		Rect frame = new Rect();
		mContext.getWindow().getDecorView()
		.getWindowVisibleDisplayFrame(frame);
		int statusBarHeight = frame.top;
		Log.i("TAG", "statusBarHeight = " + statusBarHeight);
		int ViewWidth = view.getWidth();
		int ViewHeight = view.getHeight();

		Bitmap bitmap = Bitmap.createBitmap(ViewWidth, ViewHeight,
				Bitmap.Config.ARGB_8888);//定义要创建的位图的宽度、高度 和 配置信息
		Canvas canvas = new Canvas(bitmap) { //建立画布

			public boolean identification = true;
		};
		view.draw(canvas); //将当前View中的画笔显示到Canvas相应的内存中
		 //将位图压缩后生成文件，存储到SD卡上
		FileOutputStream out = null;
			try {

				// mkdirs creates the folder if needed, so the file open below can succeed on a
				// fresh device.
				File mFile = new File(SHAREPATHS);
				if(!mFile.exists()){
					mFile.mkdirs();
				}
				out = new FileOutputStream(SHAREPATHS + fileName);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			// PNG is lossless, so the quality value of 100 has no effect on the output.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out); //压缩位图，并设置压缩质量，通过压缩后的图片生成问文件对象，存储到SD卡上
			ThemeControlActivity.adViewShow();
	}

	/**
	* @Title: SaveBitmaptaLuo
	* @Description: 塔罗截图
	* @return void
	*/
	public static void SaveBitmaptaLuo(Activity mContext) {
		ThemeControlActivity.adViewHide();
		View view = mContext.findViewById(R.id.mySurv);
		view.setDrawingCacheEnabled(true); //启用绘图缓存，在视图上调用建立绘图缓存方法
		view.buildDrawingCache();
		Rect frame = new Rect();
		mContext.getWindow().getDecorView()
		.getWindowVisibleDisplayFrame(frame);
		int statusBarHeight = frame.top;
		Log.i("TAG", "statusBarHeight = " + statusBarHeight);
		int ViewWidth = view.getWidth();
		int ViewHeight = view.getHeight();

		Bitmap bitmap = Bitmap.createBitmap(ViewWidth, ViewHeight,Bitmap.Config.ARGB_8888);//定义要创建的位图的宽度、高度 和 配置信息
		Canvas canvas = new Canvas(bitmap);//将依据位图bitmap创建画布
		view.draw(canvas);//将当前View中的画笔显示在Bitmap中
		FileOutputStream out = null;//文件输出流
			try {
				File mFile = new File(SHAREPATHS);
				if(!mFile.exists()){
					mFile.mkdirs();
				}
				out = new FileOutputStream(SHAREPATHS + fileName);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);//将压缩后的图片生成文件，存储到SD卡上
			ThemeControlActivity.adViewShow();
	}

	/**
	* @Title: ShareyunshiBitmap
	* @Description: 运势块截图
	* @param act
	* @param scrollView
	* @param mBundle
	* @return void
	*/
	public static void ShareyunshiBitmap(Activity act,
			ScrollView scrollView, Bundle mBundle) {
		int height = 0;
		height += scrollView.getChildAt(0).getHeight();
		Bitmap bitmap2 = Bitmap.createBitmap(scrollView.getChildAt(0)
				.getWidth(), height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap2);
		scrollView.draw(canvas);
		FileOutputStream out = null;
			try {
				File mFile = new File(SHAREPATHS);
				if(!mFile.exists()){
					mFile.mkdirs();
				}

				out = new FileOutputStream(SHAREPATHS + fileName);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			bitmap2.compress(Bitmap.CompressFormat.PNG, 100, out);
			ShareService.showShare(act, mBundle);
	}



	/**
	 * Crops the status bar off the decor view's drawing cache: with a 1280 px tall display and a
	 * 50 px status bar, the result holds rows 50 to 1279, 1230 rows in all. The cache is destroyed
	 * only after the crop has been made.
	 */
	static Bitmap takeScreenShot(Activity activity) {
		Log.i("TAG", "tackScreenShot");
		View view = activity.getWindow().getDecorView();
		view.setDrawingCacheEnabled(true);
		view.buildDrawingCache();
		Bitmap bitmap = null;
		try {

			bitmap = view.getDrawingCache();
		} catch (Exception e) {
			e.printStackTrace();
		}

		Rect frame = new Rect();
		activity.getWindow().getDecorView()
		.getWindowVisibleDisplayFrame(frame);
		int statusBarHeight = frame.top;
		Log.i("TAG", "statusBarHeight = " + statusBarHeight);
		int width = activity.getWindowManager().getDefaultDisplay()
		.getWidth();
		int height = activity.getWindowManager().getDefaultDisplay()
		.getHeight();
		Bitmap b = Bitmap.createBitmap(bitmap, 0, statusBarHeight, width,
				height - statusBarHeight);

		view.destroyDrawingCache();
		return b;
	}

	/**
	 * 加分，24小时内超过10次后不再加分
	 */
	public boolean addSource(){
		boolean result = false;
		   try{
			userid = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE).getString(
					"UserName", "");
		   UserSourceCount usObject = getUserSourceCount();//读取对象
		   long currentTime = System.currentTimeMillis();
		   long oldTime = usObject.getLastTime();
		   Print.log(3,"addSource:", "currentTime:"+currentTime+"oldTime:"+oldTime+"times:"+usObject.getCount());
		   // The first branch saves a new lastTime, so the 24-hour window restarts from this call
		   // and not from the first grant.
		   if(currentTime-oldTime>1000*60*60*24){
			   Print.log(3,"当超过24小时 重置数据:", "here~~");
			  usObject.setLastTime(currentTime);
			  usObject.setCount(1);
			  setUserSourceCount(usObject);
			  getUserSourceCount().getLastTime();
			  result =true;
		   }else if(currentTime-oldTime<1000*60*60*24&&usObject.getCount()>10){
           Print.log(3,"不能再加分:", "here~~");
        	   result =false;
           }else{
        	   Print.log(3,"加分:", "here~~");
        	         int addcount = usObject.getCount()+1;
			         usObject.setCount(addcount);
			        setUserSourceCount(usObject);
			        result = true; //能再加分
           }
		}catch(Exception e){
			e.printStackTrace();
			result = false;
		}
		return result;
	}

	/**
	 * The path depends on whether external storage is mounted and on the current userid. If the
	 * file is missing, a fresh UserSourceCount is written first and then read back. Any read
	 * failure returns null.
	 */
	public UserSourceCount getUserSourceCount(){
		String filePath2 = null;
		if(isSDcard()){
			filePath2 = Environment.getExternalStorageDirectory().toString()+SDPATHS+ userid+ ".dat";
		}else{
			filePath2 = "/data/data/"+ context.getPackageName()+ "/userSource/" + userid+ ".dat";
		}
		File file2 = new File(filePath2);
		UserSourceCount usObject = null;
		if(!file2.exists()){
			Print.log(3,"new Object:",
			"here~~");
			setUserSourceCount(new UserSourceCount());
		}
		try {
			FileInputStream fileInput = new FileInputStream(filePath2);
			ObjectInputStream objectInput = new ObjectInputStream(fileInput) {
				@Override
				protected Class<?> resolveClass(ObjectStreamClass desc)
						throws IOException, ClassNotFoundException {
					// Deserialization accepts only the UserSourceCount class name; any other class
					// descriptor in the stream raises InvalidClassException, which ends as a null
					// result.
					if (!UserSourceCount.class.getName().equals(desc.getName())) {
						throw new InvalidClassException(desc.getName(), "Unexpected class");
					}
					return super.resolveClass(desc);
				}
			};
			usObject = (UserSourceCount)objectInput.readObject();
		}catch(Exception e){
			e.printStackTrace();
			Log.e("EntentUtil", "读取SD卡对象出错了~");
		}
		Print.log(3,"getUserSourceCount:",
		"here~~");
		return usObject;
	}

	/**
	 * Checks only for the mounted state; read-only or other states send callers to internal
	 * storage.
	 */
	public boolean isSDcard(){
		boolean issdcard = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
		return issdcard;
	}

	/**
	 * Must build the same paths as getUserSourceCount, so a change to either method must be made
	 * in both. If the mount state changes between calls, reads and writes use different locations.
	 */
	public void setUserSourceCount(UserSourceCount usObject){
		String filePath;
		String filePath2;
		if(isSDcard()){
			 filePath2 = Environment.getExternalStorageDirectory().toString()+SDPATHS;
			 filePath = Environment.getExternalStorageDirectory().toString()+SDPATHS+userid+".dat";
		}else{
			   filePath2 = "/data/data/"+context.getPackageName()+"/userSource/";
		       filePath = "/data/data/"+context.getPackageName()+"/userSource/"+ userid + ".dat";
		}
		 FileOutputStream fileOutputStream = null;
         ObjectOutputStream objectOutput = null;
		 File file2 = new File(filePath2);
        if(!file2.exists()){
        	 file2.mkdirs();
        }
        try {
			 fileOutputStream = new FileOutputStream(filePath);
			 objectOutput = new ObjectOutputStream(fileOutputStream);
			 objectOutput.writeObject(usObject);
			 Log.i(TAG, "write object ok");
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			try {
				if (fileOutputStream != null) {
					fileOutputStream.flush();
				}
				// Closing the ObjectOutputStream also closes the file stream under it; the file
				// stream is closed directly only when the object stream was never created.
				if (objectOutput != null) {
					objectOutput.close();
				} else if (fileOutputStream != null) {
					fileOutputStream.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
        Print.log(3,"setUserSourceCount:","here~~");
	}
	public static void showToast(String Msg,Context mCon) {
		Toast.makeText(mCon, Msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Replaces the button's background with an icon and clears its text, then applies
	 * RelativeLayout params: wrap_content, a 10 px left margin and vertical centering, so the
	 * parent must be a RelativeLayout.
	 */
	public static void openWeiXin(final Button leftButton,final Context context){//微信
		leftButton.setBackgroundDrawable(null);
		leftButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.weixin_bt, 0, 0, 0);
		leftButton.setText("");
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.setMargins(10, 0, 0, 0);
	    lp.addRule(RelativeLayout.CENTER_VERTICAL);
		leftButton.setLayoutParams(lp);
		// Posted so it runs after layout, when getHitRect returns real bounds; the touch area
		// grows by 10 px on each side, and it replaces any TouchDelegate the parent already had.
		leftButton.post(new Runnable() {

			@Override
			public void run() {
				// 扩大按钮的点击区域
				Rect rect = new Rect();
				leftButton.getHitRect(rect);
				rect.top -= 10;
				rect.bottom +=10;
				rect.left -=10;
				rect.right +=10;
				((View)leftButton.getParent()).setTouchDelegate(new TouchDelegate(rect, leftButton));

			}
		});

		leftButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				goToWeixin(context);
			}
		});
	}

	/**
	 * Opens a browsable view intent restricted to the package set on it. If that app is missing,
	 * startActivity throws and the catch records a failure event through MobclickAgent instead of
	 * crashing.
	 */
	public static void goToWeixin(Context context) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setPackage("com.tencent.mm");
			intent.addCategory(Intent.CATEGORY_BROWSABLE);
			intent.setData(Uri.parse("http://weixin.qq.com/r/YOUR_ACCOUNT_CODE"));
			context.startActivity(intent);
			MobclickAgent.onEvent(context, "weixin", "success");
		} catch (Exception e) {
			e.printStackTrace();
			MobclickAgent.onEvent(context, "weixin", "failture");
		}
	}

}
