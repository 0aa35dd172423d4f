/*
 * Shows a daily forecast screen for one of twelve signs. onCreate reads the sign index and the
 * last shown values from the "suanming" preferences. getData builds a date-plus-sign key, and
 * checkData_xingzuo compares it with the stored key. When the key differs, processWork2 fetches on
 * a worker thread through doGetHttpData2, which swaps between the primary and backup URL managers
 * after an empty reply. The reply is then parsed on the main thread through handler and written
 * back to preferences. When the key matches, the cached "_m" values are drawn directly, and the
 * sign dialog and share button both work from the same fields.
 */
package oms.mmc.fortunetelling;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;

import oms.mmc.service.ShareService;
import oms.mmc.ui.base.ThemeControlActivity;
import oms.mmc.util.GetMobileInfo;
import oms.mmc.util.HttpGetConnection;
import oms.mmc.util.URLManage;
import oms.mmc.util.URLManage_2;
import oms.mmc.util.UtilsTools;

public class YunchengMingri extends ThemeControlActivity{
	/**
	 * These fields mirror the "_m" preference keys and are reloaded after each successful parse.
	 * The first six hold star counts as digit strings, supei_str holds a sign name for
	 * xingZuoStringTOInt, and tishi_str holds free text.
	 */
	private String aiqing_str ="";
	private String zonghe_str ="";
	private String gongzuo_str ="";
	private String licai_str ="";
	private String jiankang_str ="";
	private String shangtan_str ="";
	private String xingyun_str ="";
	private String supei_str ="";
	private String tishi_str ="";
	/**
	 * The four rating images and supei_TV are drawn from drawables rather than text: ratings
	 * through startLV and supei_TV through the xingzuo array.
	 */
	private ImageView aiqing_TV,zonghe_TV,gongzuo_TV,licai_TV,supei_TV;
	private TextView jiankang_TV,shangtan_TV,xingyun_TV,tishi_TV;
	private ImageView xingzuo_tv; //星座图标
	/**
	 * The array is indexed directly by the parsed rating, so a rating outside 0..5 throws; both
	 * display paths catch that exception.
	 */
	private int[] startLV = new int[]{  // 0-5颗星对应的资源
   		R.drawable.xingxing_00, R.drawable.xingxing_01, R.drawable.xingxing_02,
   		R.drawable.xingxing_03, R.drawable.xingxing_04, R.drawable.xingxing_05
   	};
	/**
	 * The index is kept as a string and parsed at each use, and it also forms the last segment of
	 * putData_xingzuo.
	 */
	private String xingzuo_num; //此变量中保存了用户所选星座，初始值是0-11
	/**
	 * The order must match both R.array.change_xingzuo, because xingZuoStringTOInt reuses the same
	 * index, and the radio buttons 1..12, which set indexes 0..11.
	 */
	private int[] xingzuo = new int[]{ // 12星座对应的资源
  		R.drawable.baiyang, R.drawable.jinniu, R.drawable.shuangzi,
  		R.drawable.juxie,R.drawable.shizi, R.drawable.chunv,
  		R.drawable.tianping,R.drawable.tianxie,R.drawable.sheshou,
  		R.drawable.moxie, R.drawable.shuiping, R.drawable.shuangyu
  		};
	/**
	 * For sign index 4 the key ends in "-4", so changing the sign alone makes checkData_xingzuo
	 * report a change.
	 */
	private String putData_xingzuo; //存入静态文件的“日期”+“星座编号”
	private SharedPreferences data;
	private TextView textProgress_mingri;
	private ProgressBar progressBar_mingri;
    /**
     * The loop runs doSomeWork2 until it returns false, and as shown that happens after a single
     * attempt.
     */
    private boolean progressStatus_yuncheng;
	/**
	 * all_result holds the reply split on the backtick character: element 0 is saved under plain
	 * keys, element 1 is shown and saved under "_m" keys.
	 */
	private String[] all_result;
	private HttpGetConnection httpConnection; 	//网络服务
	private String postUrl,UserId;				//请求地址，无线宝用户信息
	/**
	 * show_comment is written by the worker thread in doGetHttpData2 and read by the same thread
	 * after the loop. Its starting value fails the backtick check in the display step.
	 */
	private String result_comment,show_comment = "";	//取规整后或回来的网络数据
    private byte[] decode_str;     				//返回数据的字节
	private URLManage urlManage;	//URL管理
	private URLManage_2 urlManage_2;	//URL管理  	Backup
	private String IMEI,localPhoneType;
	private boolean isCmwap;
	private String share_str;
	/**
	 * The flag flips after every null or empty reply, so consecutive failures alternate between
	 * the primary and backup URL managers.
	 */
	private boolean isBackup = false;
	/**
	 * The lock serialises the fetch-and-snapshot part of overlapping fetch threads, for example
	 * one started from onCreate and one from the sign dialog, so they never overwrite show_comment
	 * mid-read.
	 */
	private final Object fetchLock = new Object();
	
	/**
	 * onCreate reads settings and preferences, wires the buttons, then either starts a fetch or
	 * draws cached values, depending on the date-plus-sign key.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState){ 
		super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		//先获到用户注册的相关信息，业务号，手机信息。
		SharedPreferences passwdfile = getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
		UserId = passwdfile.getString("UserId", "");
		isCmwap=passwdfile.getBoolean("isCmwap", false);
		GetMobileInfo mobileInfo = new GetMobileInfo(this); //获得手机信息 
		localPhoneType = mobileInfo.GetMODEL();
		IMEI = mobileInfo.GetIMEI();
		
		urlManage = new URLManage(getContext());
		urlManage_2 = new URLManage_2(getContext());
		
		// The layout must be set before any findViewById call below, or those calls return null.
		setContentView(R.layout.yuncheng_jinri);
		
		data = getSharedPreferences("suanming", Context.MODE_PRIVATE);
		// The stored index defaults to "0"; values above 11 are clamped so the index stays inside
		// the twelve-entry xingzuo array.
		xingzuo_num = data.getString("xingzuo_num_new", "0");    //静态数据库获取星座编号
		if(Integer.parseInt(xingzuo_num)>11) {
			xingzuo_num ="11";
		}
		xingzuo_tv = findViewById(R.id.xingzuo_view);
		// Tapping the icon plays a short fade, then calls showDialog(2), which reaches the sign
		// picker built in onCreateDialog.
		xingzuo_tv.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Animation localAlphaAnimation = new AlphaAnimation(1.0F, 0.5F);
				localAlphaAnimation.setDuration(100L);
				v.startAnimation(localAlphaAnimation);
				Animation Aout = new AlphaAnimation(0.5F, 1.0F);
				Aout.setDuration(100L);
				v.startAnimation(Aout);
				showDialog(2);
			}
		});
		xingzuo_tv.setBackgroundResource(xingzuo[Integer.valueOf(xingzuo_num)]);
		
		// The "1" defaults make a first run with no cache show one star for each rating.
		aiqing_str = data.getString("aiqing_m", "1");   //最近一次运程输出的结果
		zonghe_str = data.getString("zonghe_m", "1");
		gongzuo_str = data.getString("gongzuo_m", "1");
		licai_str = data.getString("licai_m", "1");
		jiankang_str = data.getString("jiankang_m", "1");
		shangtan_str = data.getString("shangtan_m", "1");
		xingyun_str = data.getString("xingyun_m", "1");
		// If the supei name matches nothing in R.array.change_xingzuo, xingZuoStringTOInt falls
		// back to xingzuo[0].
		supei_str = data.getString("supei_m", "");
		tishi_str = data.getString("tishi_m", "");
		aiqing_TV = findViewById(R.id.aiqing);
		zonghe_TV = findViewById(R.id.zonghe);
		gongzuo_TV = findViewById(R.id.gongzuo);
		licai_TV = findViewById(R.id.licai);
		jiankang_TV = findViewById(R.id.jiankang);
		shangtan_TV = findViewById(R.id.shangtan);
		xingyun_TV = findViewById(R.id.xingyun);
		supei_TV = findViewById(R.id.supei_view);
		textProgress_mingri = this.findViewById(R.id.textProgress);
		progressBar_mingri = this.findViewById(R.id.progressbar);
        
		tishi_TV = findViewById(R.id.tishi);
		Button jinri_share = findViewById(R.id.share);
		// The share text is built at click time from the fields, so it reflects the most recent
		// successful parse. drawstar turns the digit ratings into star glyphs.
		jinri_share.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Animation localAlphaAnimation = new AlphaAnimation(1.0F, 0.5F);
				localAlphaAnimation.setDuration(100L);v.startAnimation(localAlphaAnimation);
				Animation Aout = new AlphaAnimation(0.5F, 1.0F);
				Aout.setDuration(100L);v.startAnimation(Aout);
				share_str = getResources().getStringArray(R.array.xingzuo)[Integer.valueOf(xingzuo_num)]+getString(R.string.mingri_title)+"\n"
    							+ getString(R.string.aiqingyunshi)+drawstar(aiqing_str) + "\n"
    							+ getString(R.string.gongzuozhuangkuang)+drawstar(gongzuo_str) + "\n"
    							+ getString(R.string.licaitouzi)+drawstar(licai_str) + "\n"
    							+ getString(R.string.jiankangzhishu)+drawstar(jiankang_str) + "\n"
    							+ getString(R.string.shangtanzhishu)+drawstar(shangtan_str) + "\n"
    							+ getString(R.string.xingyunshuzi)+xingyun_str + "\n"
    							+ getString(R.string.supeixingzuo)+supei_str + "\n"
    							+ tishi_str;
				showShare();
			}
		});
		
		// This opens MyWebView with three fixed extras; none of them depends on the chosen sign.
		Button goweb = findViewById(R.id.goweb);
		goweb.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Animation localAlphaAnimation = new AlphaAnimation(1.0F, 0.5F);
				localAlphaAnimation.setDuration(100L);v.startAnimation(localAlphaAnimation);
				Animation Aout = new AlphaAnimation(0.5F, 1.0F);
				Aout.setDuration(100L);v.startAnimation(Aout);
				Intent in = new Intent(YunchengMingri.this,MyWebView.class);
				Bundle bundle=new Bundle();
				bundle.putString("gotoweb", "1");
				bundle.putString("goinfo", "12");
				bundle.putString("sort", "xz");
				in.putExtras(bundle);
				startActivity(in);
			}
		});
		// getData must run first because it sets putData_xingzuo. checkData_xingzuo also stores
		// the new key, so a second open on the same day with the same sign takes the cached
		// branch.
		getData();	        
		if(checkData_xingzuo()){  //日期或星座与上次不同，重新获取数据。
			// run() is called directly on the main thread; processWork2 starts its own worker
			// thread.
			loading_yuncheng.run(); 
		}else{
		    // A non-numeric or out-of-range cached rating throws here and lands in the catch
		    // block.
		    try {
				aiqing_TV.setBackgroundResource(startLV[Integer.valueOf(aiqing_str)]);
				zonghe_TV.setBackgroundResource(startLV[Integer.valueOf(zonghe_str)]);
				gongzuo_TV.setBackgroundResource(startLV[Integer.valueOf(gongzuo_str)]);
				licai_TV.setBackgroundResource(startLV[Integer.valueOf(licai_str)]);			
				jiankang_TV.setText(jiankang_str);
				shangtan_TV.setText(shangtan_str);
				xingyun_TV.setText(xingyun_str);
				supei_TV.setBackgroundResource(xingZuoStringTOInt(supei_str));
				tishi_TV.setText(tishi_str);
			} catch (Exception e) {
				Toast.makeText(YunchengMingri.this,
						getResources().getString(R.string.array_index_error), Toast.LENGTH_LONG).show();
				// putString with a null value removes the key, so the next load falls back to the
				// defaults. The stored date key is left alone, so reopening on the same day with
				// the same sign shows those defaults rather than refetching.
				SharedPreferences.Editor paramEditor = getSharedPreferences(
						"suanming", Context.MODE_PRIVATE).edit();
					paramEditor.putString("aiqing_m", null);
					paramEditor.putString("zonghe_m", null);
					paramEditor.putString("gongzuo_m", null);
					paramEditor.putString("licai_m", null);
					paramEditor.putString("jiankang_m", null);
					paramEditor.putString("shangtan_m", null);
					paramEditor.putString("xingyun_m", null);
					paramEditor.putString("supei_m", null);
					paramEditor.putString("tishi_m", null);
					paramEditor.commit();
				paramEditor.commit();
				e.printStackTrace();
			}			
		}
	}
	//获得运程和本日关于星座信息的时间，作为是否更新的标志。
	public void getData() {
		// Calendar.getInstance uses the device's default time zone, so the key rolls over at local
		// midnight.
		Calendar localCalendar = Calendar.getInstance();
		int y = localCalendar.get(Calendar.YEAR);
		int m = localCalendar.get(Calendar.MONTH) + 1;
		int d = localCalendar.get(Calendar.DATE);
		// The key is year-month-day with the month converted to 1-based, followed by "-" and the
		// sign index. It changes when either the day or the chosen sign changes.
		putData_xingzuo = y+"-"+m+"-"+d+"-"+xingzuo_num ;
	}
	//检查日期星座，与上次保存的不同时保存新值并返回TRUE，相同时返回FALSE
	public boolean checkData_xingzuo() {
		// The value is null on a first run. A new key is stored before any fetch result is known;
		// processWork2's failure branch removes it so the next open retries.
		String datatime_xingzuo = data.getString("dataTime_xingzuo", null);
		if (datatime_xingzuo == null||!putData_xingzuo.equals(datatime_xingzuo)) {
			SharedPreferences.Editor paramEditor = getSharedPreferences("suanming", Context.MODE_PRIVATE).edit();
			paramEditor.putString("dataTime_xingzuo", putData_xingzuo);
			paramEditor.commit();
			return true;}
		return false;
	}
	/**
	 * The Handler is created during field initialisation, so runnables posted from the worker
	 * thread run on the thread that built the activity, where the views can be touched.
	 */
	private Handler handler = new Handler();
	/**
	 * loading_yuncheng is only ever invoked through run() in the shown code, never posted, so
	 * processWork2 runs on the caller's thread.
	 */
	private Runnable loading_yuncheng = new Runnable() {
		@Override
		public void run() {
			processWork2();
		}
	};
	/**
	 * processWork2 clears the tip text and shows the progress views on the calling thread before
	 * the worker starts. Every outcome of the posted runnable either hides them again or retries.
	 */
	private void processWork2() {
		tishi_TV.setText("");
		progressBar_mingri.setVisibility(View.VISIBLE);
		textProgress_mingri.setVisibility(View.VISIBLE);
		new Thread(new Runnable() {
			public void run() {
				synchronized (fetchLock) {
				progressStatus_yuncheng = true;
				while (progressStatus_yuncheng) {
					progressStatus_yuncheng = doSomeWork2();
				}
				// The reply is copied into a local so the posted runnable sees this fetch's result
				// even if a later fetch overwrites show_comment.
				final String reply = show_comment;
				handler.post(new Runnable() {
					@Override
					public void run() {
						// indexOf must be greater than 0, so a reply without a backtick, or one
						// whose first character is the backtick, takes the failure branch.
						if(reply != null && reply.indexOf("`")>0) {
							all_result = reply.split("`");
							try {
								// Each section must have at least nine '#'-separated fields. For
								// example, result[0] = "3" draws startLV[3], and fewer fields
								// throw an index exception.
								String[] resultAll = all_result[0].split("#");
								String[] result = all_result[1].split("#");
								aiqing_TV.setBackgroundResource(startLV[Integer.valueOf(result[0])]);
								zonghe_TV.setBackgroundResource(startLV[Integer.valueOf(result[1])]);
								gongzuo_TV.setBackgroundResource(startLV[Integer.valueOf(result[2])]);
								licai_TV.setBackgroundResource(startLV[Integer.valueOf(result[3])]);
								jiankang_TV.setText(result[4]);
								shangtan_TV.setText(result[5]);
								xingyun_TV.setText(result[6]);
								// result[7] is a sign name, mapped to an image by a search of
								// R.array.change_xingzuo.
								supei_TV.setBackgroundResource(xingZuoStringTOInt(result[7]));
								tishi_TV.setText(result[8]);						
								// The editor is reached only after all nine views were set without
								// an exception, so a bad reply never reaches preferences.
								SharedPreferences.Editor paramEditor = getSharedPreferences("suanming", Context.MODE_PRIVATE).edit();
								paramEditor.putString("aiqing", resultAll[0]);
								paramEditor.putString("zonghe", resultAll[1]);
								paramEditor.putString("gongzuo", resultAll[2]);
								paramEditor.putString("licai", resultAll[3]);
								paramEditor.putString("jiankang", resultAll[4]);
								paramEditor.putString("shangtan", resultAll[5]);
								paramEditor.putString("xingyun", resultAll[6]);
								paramEditor.putString("supei", resultAll[7]);
								paramEditor.putString("tishi", resultAll[8]);	
								paramEditor.putString("result1", all_result[1]);
								paramEditor.putString("aiqing_m", result[0]);
								paramEditor.putString("zonghe_m", result[1]);
								paramEditor.putString("gongzuo_m", result[2]);
								paramEditor.putString("licai_m", result[3]);
								paramEditor.putString("jiankang_m", result[4]);
								paramEditor.putString("shangtan_m", result[5]);
								paramEditor.putString("xingyun_m", result[6]);
								paramEditor.putString("supei_m", result[7]);
								paramEditor.putString("tishi_m", result[8]);
								paramEditor.commit();
							
							} catch (Exception e) {
								e.printStackTrace();
								// On a parse failure the app shows a toast, opens SplitCatalogue
								// with SortID 8 and finishes; the reload and progress hiding below
								// still run.
								Toast.makeText(YunchengMingri.this, R.string.array_index_error, Toast.LENGTH_LONG).show();
								Intent in = new Intent(YunchengMingri.this,SplitCatalogue.class);
								Bundle bundle = new Bundle();
								bundle.putInt("SortID", 8);
								in.putExtras(bundle);
								startActivity(in);
								YunchengMingri.this.finish();							
							}
							// The fields are read back from the "suanming" file just committed, so
							// the share text and any later redraw use the new "_m" values.
							aiqing_str = data.getString("aiqing_m", "1");
							zonghe_str = data.getString("zonghe_m", "1");
							gongzuo_str = data.getString("gongzuo_m", "1");
							licai_str = data.getString("licai_m", "1");
							jiankang_str = data.getString("jiankang_m", "1");
							shangtan_str = data.getString("shangtan_m", "1");
							xingyun_str = data.getString("xingyun_m", "1");
							supei_str = data.getString("supei_m", "");
							tishi_str = data.getString("tishi_m", "");
				        	progressBar_mingri.setVisibility(View.GONE);
							textProgress_mingri.setVisibility(View.GONE);	
						}else{
							// This retries only when the reply was null and isBackup is now true.
							// Trace: start false, primary empty, flag becomes true, retry on
							// backup; backup empty, flag becomes false, then the toast shows. A
							// non-null reply without a backtick never retries.
							if(isBackup && reply == null) {
								processWork2();
							}else {
								Toast.makeText(YunchengMingri.this,
										getResources().getString(R.string.text_data_acquisition_failure),
										Toast.LENGTH_LONG).show();
					        	progressBar_mingri.setVisibility(View.GONE);
								textProgress_mingri.setVisibility(View.GONE);								
								// Removing the stored key forces the next checkData_xingzuo call
								// to return true, so the next open fetches again.
								data.edit().remove("dataTime_xingzuo").commit();
							}
						}
					}
				});
				}
			}
			// Any exception from the fetch is printed and swallowed, and the method always returns
			// false, so the caller's loop stops.
			private boolean doSomeWork2() {
				try {doGetHttpData2();} catch (Exception e) {e.printStackTrace();}
				return false;
			}
		}).start();
	}
	//连接网络取数据,不规整格式
	private void doGetHttpData2() {
		// xingzuo_num is read on the worker thread at fetch time, so a sign chosen in the dialog
		// before this point is the one requested.
		String putXingZuo = xingzuo_num;
		Integer putXingZuo_int = Integer.parseInt(putXingZuo);
		if(isBackup) {
			Log.v("Yuncheng_ri", "BACKUP");
			// The request URL is URL entry 4 from the active manager, followed by the UtilsTools
			// encoding of the sign index digits.
			postUrl = urlManage_2.getURL(4)+UtilsTools.encode(putXingZuo_int.toString().getBytes());
		}else {
			postUrl = urlManage.getURL(4)+UtilsTools.encode(putXingZuo_int.toString().getBytes());
		}
		httpConnection = new HttpGetConnection();
			if (isCmwap) {
				result_comment = httpConnection.conByCnwap(postUrl);
			} else {
				result_comment = httpConnection.getContentFromURL(postUrl);
			}
			// A non-empty reply is copied by a byte round trip in the platform default charset. A
			// null or empty reply becomes null and flips isBackup for the next attempt.
			if (result_comment != null && !"".equals(result_comment)) {
				decode_str = result_comment.getBytes();show_comment = new String(decode_str,0,decode_str.length);
			}else {
				show_comment = null;
				isBackup = isBackup?false:true;
				Log.v("Yuncheng_ri", "BACKUP TRUE");
			}
	}
	
	/**
	 * The method searches R.array.change_xingzuo linearly and returns the xingzuo image at the
	 * same index, or xingzuo[0] on no match. A null argument throws, which both callers catch.
	 */
	public int xingZuoStringTOInt(String Xingzuo) {  //星座名转为背景图片ID
    	String[] xingzuo_list = getResources().getStringArray(R.array.change_xingzuo);    	
       	for(int i=0;i<xingzuo_list.length;i++) {
       		if(Xingzuo.equals(xingzuo_list[i])){
       			return xingzuo[i];
       		}
       	}
       	return xingzuo[0];
    }
	
	/**
	 * share_str must already be set, which the share button does just before calling this method;
	 * ShareService receives the app-name title and that text.
	 */
	public void showShare() {
		Bundle shareBundle = new Bundle();
		String subject = getResources().getString(R.string.xingzuopeidui_app_name);
		shareBundle.putString("shareTitle", subject);
		shareBundle.putString("weiboText", share_str);
		ShareService.showShare(this, shareBundle);
	}
	
	/**
	 * The method maps "1" to "5" to that many star glyphs, for example "3" becomes "★★★"; any
	 * other value, such as "0", is returned unchanged.
	 */
	String drawstar(String starCount_yunce) {
		if(starCount_yunce.equals("1")) {
			starCount_yunce = "★";
		}else if(starCount_yunce.equals("2")) {
			starCount_yunce = "★★";
		}else if(starCount_yunce.equals("3")) {
			starCount_yunce = "★★★";
		}else if(starCount_yunce.equals("4")) {
			starCount_yunce = "★★★★";
		}else if(starCount_yunce.equals("5")) {
			starCount_yunce = "★★★★★";
		}
		return starCount_yunce;
	}
	
	/**
	 * Id 1 builds an information dialog whose button dismisses it, id 2 builds the sign picker,
	 * and any other id returns null.
	 */
	@Override
	public Dialog onCreateDialog(int id) {
		AlertDialog mAlertDialog = null;

		switch (id) {
		case 1:
			LayoutInflater mLayoutInflaterOther = LayoutInflater
			.from(YunchengMingri.this);
			View myView = mLayoutInflaterOther.inflate(R.layout.yunchengri_dialog, null);
			mAlertDialog = new AlertDialog.Builder(YunchengMingri.this)
					.create();
			mAlertDialog.setView(myView);
			mAlertDialog.setIcon(R.drawable.logo_8_1);
			mAlertDialog.setTitle(R.string.jinqiyuncheng_alert_title_str);
			mAlertDialog.setButton(this.getResources().getText(R.string.text_ok),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton)
						{
							dismissDialog(1);
						}
					});
			break;
		case 2:	
			final LayoutInflater mLayoutInflaterOther3 = LayoutInflater.from(YunchengMingri.this);
			final View myView3 = mLayoutInflaterOther3.inflate(R.layout.xingzuo_dialog, null);
			// Radio buttons 1..12 set indexes "0" to "11", the same order used by the xingzuo
			// image array.
			final RadioGroup rg=myView3.findViewById(R.id.myRadioButton);
			final AlertDialog radioDialog =new AlertDialog.Builder(YunchengMingri.this).create();
			radioDialog.setView(myView3);
			radioDialog.setIcon(R.drawable.logo_8_1);
			radioDialog.setTitle(R.string.xz_choose);
			rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
				public void onCheckedChanged(RadioGroup group, int checkedId) {
					switch(checkedId)
		            {
		                // Each case sets the index, starts a fetch, redraws the icon from the new
		                // index and closes the dialog.
		                case R.id.myRadioButton1:{
		                	xingzuo_num="0";
		                	loading_yuncheng.run();
		                	xingzuo_tv.setBackgroundResource(xingzuo[Integer.valueOf(xingzuo_num)]);
		                	radioDialog.dismiss();
		                	break;}
		                case R.id.myRadioButton2:{
		                	xingzuo_num="1";
		                	loading_yuncheng.run(); 
		                	xingzuo_tv.setBackgroundResource(xingzuo[Integer.valueOf(xingzuo_num)]);
		                	radioDialog.dismiss();
		                	break;}
		                case R.id.myRadioButton3:{
		                	xingzuo_num="2";
		                	loading_yuncheng.run();
		                	xingzuo_tv.setBackgroundResource(xingzuo[Integer.valueOf(xingzuo_num)]);
		                	radioDialog.dismiss();
		                	break;}
		                case R.id.myRadioButton4:{
		                	xingzuo_num="3";
		                	loading_yuncheng.run();
		                	xingzuo_tv.setBackgroundResource(xingzuo[Integer.valueOf(xingzuo_num)]);
		                	radioDialog.dismiss();
		                	break;} 
		                case R.id.myRadioButton5:{
		                	xingzuo_num="4";
		                	loading_yuncheng.run();
		                	xingzuo_tv.setBackgroundResource(xingzuo[Integer.valueOf(xingzuo_num)]);
		                	radioDialog.dismiss();
		                	break;}
		                case R.id.myRadioButton6:{
		                	xingzuo_num="5";
		                	loading_yuncheng.run();
		                	xingzuo_tv.setBackgroundResource(xingzuo[Integer.valueOf(xingzuo_num)]);
		                	radioDialog.dismiss();
		                	break;}
		                case R.id.myRadioButton7:{
		                	xingzuo_num="6";
		                	loading_yuncheng.run();
		                	xingzuo_tv.setBackgroundResource(xingzuo[Integer.valueOf(xingzuo_num)]);
		                	radioDialog.dismiss();
		                	break;}
		                case R.id.myRadioButton8:{
		                	xingzuo_num="7";
		                	loading_yuncheng.run();
		                	xingzuo_tv.setBackgroundResource(xingzuo[Integer.valueOf(xingzuo_num)]);
		                	radioDialog.dismiss();
		                	break;}
		                case R.id.myRadioButton9:{
		                	xingzuo_num="8";
		                	loading_yuncheng.run();
		                	xingzuo_tv.setBackgroundResource(xingzuo[Integer.valueOf(xingzuo_num)]);
		                	radioDialog.dismiss();
		                	break;}
		                case R.id.myRadioButton10:{
		                	xingzuo_num="9";
		                	loading_yuncheng.run();
		                	xingzuo_tv.setBackgroundResource(xingzuo[Integer.valueOf(xingzuo_num)]);
		                	radioDialog.dismiss();
		                	break;}
		                case R.id.myRadioButton11:{
		                	xingzuo_num="10";
		                	loading_yuncheng.run();
		                	xingzuo_tv.setBackgroundResource(xingzuo[Integer.valueOf(xingzuo_num)]);
		                	radioDialog.dismiss();
		                	break;}
		                case R.id.myRadioButton12:{
		                	xingzuo_num="11";
		                	loading_yuncheng.run();
		                	xingzuo_tv.setBackgroundResource(xingzuo[Integer.valueOf(xingzuo_num)]);
		                	radioDialog.dismiss();
		                	break;}
		            }
		            // After the switch, the key is rebuilt and stored for the new sign. The chosen
		            // index isn't written to "xingzuo_num_new" here, so the next onCreate starts
		            // from the stored sign.
		            getData();
		            checkData_xingzuo();
				}
			});		
			mAlertDialog = radioDialog;
            break;
		default:
			break;
		}
		return mAlertDialog;
	}

}
