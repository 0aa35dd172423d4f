/*
 * Shows a weekly horoscope for one of twelve signs: star ratings and tips for several areas, plus
 * a good day and a bad day with their tips. On launch it builds a key from the date and the sign.
 * When that key differs from the one stored in the "suanming" preferences, it fetches fresh text
 * on a worker thread; otherwise it redraws the cached fields from those preferences. The worker
 * leaves the reply in show_comment and posts to the main-thread handler. The handler splits the
 * '#'-separated reply, draws it, caches it and rebuilds the share text through addBottomView. A
 * failed request flips isBackup, so the next attempt goes to the other server.
 */
package oms.mmc.fortunetelling;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;

import oms.mmc.service.ShareService;
import oms.mmc.ui.base.ThemeControlActivity;
import oms.mmc.util.DataChange;
import oms.mmc.util.GetMobileInfo;
import oms.mmc.util.HttpGetConnection;
import oms.mmc.util.SendUserInfo;
import oms.mmc.util.URLManage;
import oms.mmc.util.URLManage_2;
import oms.mmc.util.UtilsTools;
import oms.mmc.view.ShowView;

public class YunchengZhou extends ThemeControlActivity{

	private static final String fileId = "34";
	private static final String code_zhou = "1";
	/**
	 * Chooses urlManage_2 instead of urlManage for the request; it is toggled by each empty reply
	 * and keeps its value across refreshes.
	 */
	private boolean isBackup = false;
	
	private boolean isCmwap;
	private URLManage urlManage;
	private URLManage_2 urlManage_2;
	
	private SendUserInfo sendUserInfo;
	
	private String RequestEncode_str = ""; 
	private String localPhoneType = "";
	private String UserId = "";
	private Boolean isPopup = true;
	
	private ArrayAdapter<CharSequence> adapterYear;
	private ArrayAdapter<String> adapterMonth;
	private ArrayAdapter<String> adapterDay;
	private Spinner user_year;
	private Spinner user_month;
	private Spinner user_day;
	private EditText userName_In, qqNumber_In, ophone_In;
	private RadioGroup sex_change;
	private RadioButton man_Rb, woman_Rb;
	private int user_year_point, user_month_point, user_day_point;
	
	private NetworkInfo networkinfo = null;
	private boolean connetionNet = false;										//是否联网
	private String IMEI = "";
	
	private String postUrl = null;
	private String allPostData = null;
	private String allPostEncodeData = null;
	private SharedPreferences data;
	private byte[] decode_str;
	 
	private HttpGetConnection httpConnection;
	private Bitmap result_bitmap = null;
	private Bitmap show_bitmap = null;
	private Animation animation;

	/**
	 * Six star images, so a level from 0 to 5 picks its image directly; any other level throws
	 * when used as an index.
	 */
	private int[] startLV = new int[]{R.drawable.xingxing_00, R.drawable.xingxing_01,
									  R.drawable.xingxing_02, R.drawable.xingxing_03,
									  R.drawable.xingxing_04, R.drawable.xingxing_05};
	/**
	 * Twelve sign images indexed by xingzuo_num, which must stay within 0..11.
	 */
	private int[] xingzuo = new int[]{R.drawable.baiyang, R.drawable.jinniu, R.drawable.shuangzi, 
									  R.drawable.juxie, R.drawable.shizi, R.drawable.chunv, 
									  R.drawable.tianping, R.drawable.tianxie, R.drawable.sheshou, 
									  R.drawable.moxie, R.drawable.shuiping, R.drawable.shuangyu};
	private String result_comment = null;
	private String show_comment = null;
	private String[] result;
	private String putData_xingzuo; 		
	private String xingzuo_num = "";
	private int xingzuo_int = 0;
	private ProgressBar progressBar_yuncheng;
	private ProgressBar progressBar_belnetor;
	private TextView textProgress_yuncheng;
	private TextView title1;
	/**
	 * Loop flag for the worker; doSomeWork2 always returns false, so the loop body runs exactly
	 * once per fetch.
	 */
	private boolean progressStatus_yuncheng = true;
	/**
	 * Each worker started by processWork2 holds this lock for its whole request, so overlapping
	 * refreshes run one after another instead of writing show_comment at the same time.
	 */
	private final Object fetchLock = new Object();
	private ImageView renewPage, xingzuo_zhou, zonghe_zhou, aiqing1_zhou, aiqing2_zhou, jiankang_zhou, gongzuo_zhou, xingyu_zhou;
	/**
	 * Created while the activity is constructed on the main thread, so runnables posted to it may
	 * touch views.
	 */
	private Handler handler = new Handler();
	/**
	 * Invoked with a direct run() call, not posted, so processWork2 runs on the caller's thread;
	 * that call only starts the worker.
	 */
	private Runnable loading_yuncheng = new Runnable(){
     	public void run() {
     		processWork2();
		}
     };
	@Override
	public void setTitleViewOrText(TextView v) {
		v.setText(R.string.zhou_title);
	}
     
	/**
	 * Order matters here: xingzuo_num must be read before getData builds the key, and every view
	 * must be found before the fetch result or the cached values are drawn.
	 */
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.yuncheng_zhou);
		
		urlManage = new URLManage(this.getContext());
		urlManage_2 = new URLManage_2(this.getContext());
			
		SharedPreferences passwdfile = getSharedPreferences("UserInfo", MODE_PRIVATE);
		UserId = passwdfile.getString("UserId","");
		isCmwap = passwdfile.getBoolean("isCmwap", false);
		GetMobileInfo mobileInfo = new GetMobileInfo(YunchengZhou.this);
		localPhoneType = mobileInfo.GetMODEL();
		IMEI = mobileInfo.GetIMEI();
		
		animation = AnimationUtils.loadAnimation(YunchengZhou.this, R.anim.rotate);
		renewPage = this.findViewById(R.id.renewpage);		
		renewPage.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// The second startAnimation replaces the first on the same view, so only the fade
				// back from 0.5 to 1.0 shows.
				Animation animation = new AlphaAnimation(1.0f, 0.5f);
 				animation.setDuration(100);
 				v.startAnimation(animation);
 				animation = new AlphaAnimation(0.5f, 1.0f);
 				animation.setDuration(100);
 				v.startAnimation(animation);
 				
 				processWork2();
 				Log.v("renewPage", "isrenewPage");
			}
		});
		data = getSharedPreferences("suanming", MODE_PRIVATE);
		xingzuo_num =  data.getString("xingzuo_num_new", "0");
		// Only an upper clamp: a stored "14" becomes "11". Negative or non-numeric values are not
		// handled here.
		if(Integer.parseInt(xingzuo_num) > 11) xingzuo_num = "11";
		 ImageView xingzuo_tv = this.findViewById(R.id.xingzuo_view);
		 xingzuo_tv.setOnClickListener(new View.OnClickListener(){
 			@Override
 			public void onClick(View v){
 					Animation animation = new AlphaAnimation(1.0f, 0.5f);
 					animation.setDuration(100);
 					v.startAnimation(animation);
 					animation = new AlphaAnimation(0.5f, 1.0f);
 					animation.setDuration(100);
 					v.startAnimation(animation);
 					showDialog(2);
 			}
 		});
		xingzuo_tv.setBackgroundResource(xingzuo[Integer.valueOf(xingzuo_num)]);
		
		//load backup 
		zzh_str = data.getString("zonghe_zhou", "1");
		aq1_str = data.getString("aiqing1_zhou", "1");
		aq2_str =  data.getString("aiqing2_zhou", "1");
		zjk_str = data.getString("jiankang_zhou", "1");
		zgz_str = data.getString("gongzuo_zhou", "1");
		zxy_str = data.getString("xingyu_zhou", "1");
		zt_str = data.getString("zhou_tip", "");
		zzht_str = data.getString("zonghe_tip", "");
		zaq1t_str = data.getString("aiqing1_tip", "");
		zaq2t_str = data.getString("aiqing2_tip", "");
		zjkt_str = data.getString("jiankang_tip", "");
		zgzt_str = data.getString("gongzuo_tip", "");
		zxyt_str = data.getString("xingyu_tip", "");
		zhxd_str = data.getString("hongxin_date", "");
		zhxt_str = data.getString("hongxin_tip", "");
		zhmd_str = data.getString("heimei_date", "");
		zhmt_str = data.getString("heimei_tip", "");
		
		// Same id as xingzuo_tv above, so both references point to one view.
		xingzuo_zhou = this.findViewById(R.id.xingzuo_view);
		zonghe_zhou = this.findViewById(R.id.zonghe);
		aiqing1_zhou = this.findViewById(R.id.aiqing1);
		aiqing2_zhou = this.findViewById(R.id.aiqing2);
		jiankang_zhou = this.findViewById(R.id.jiankang);
		gongzuo_zhou = this.findViewById(R.id.gongzuo);
		xingyu_zhou = this.findViewById(R.id.xingyu);
		zhou_tip = this.findViewById(R.id.zhoutip);
		zonghe_tip = this.findViewById(R.id.zonghetip);
		aiqing1_tip = this.findViewById(R.id.aiqing1tip);
		aiqing2_tip = this.findViewById(R.id.aiqing2tip);
		jiankang_tip = this.findViewById(R.id.jiankangtip);
		gongzuo_tip = this.findViewById(R.id.gongzuotip);
		xingyu_tip = this.findViewById(R.id.xingyutip);
		hongxin_date = this.findViewById(R.id.hongxinri);
		hongxin_tip = this.findViewById(R.id.hongxintip);
		heimei_date = this.findViewById(R.id.heimeiri); 
		heimei_tip = this.findViewById(R.id.heimeitip);	
		xingzuo_zhou.setBackgroundResource(xingzuo[Integer.valueOf(xingzuo_num)]);
		
		
		
		textProgress_yuncheng = findViewById(R.id.textProgress);
		progressBar_yuncheng = findViewById(R.id.progressbar);
		getData();
			// checkData_xingzuo has already committed the new key, so a second launch on the same
			// day with the same sign takes the cache path below.
			if(checkData_xingzuo()) 		loading_yuncheng.run();
			else{
				// Cache path: each stored level indexes startLV and each tip is shown as saved.
				zonghe_zhou.setBackgroundResource(startLV[Integer.valueOf(zzh_str)]);
				aiqing1_zhou.setBackgroundResource(startLV[Integer.valueOf(aq1_str)]);
				aiqing2_zhou.setBackgroundResource(startLV[Integer.valueOf(aq2_str)]);
				jiankang_zhou.setBackgroundResource(startLV[Integer.valueOf(zjk_str)]);
				gongzuo_zhou.setBackgroundResource(startLV[Integer.valueOf(zgz_str)]);
				xingyu_zhou.setBackgroundResource(startLV[Integer.valueOf(zxy_str)]);
					zhou_tip.setText(zt_str);
					zonghe_tip.setText(zzht_str);
					aiqing1_tip.setText(zaq1t_str);
					aiqing2_tip.setText(zaq2t_str);
					jiankang_tip.setText(zjkt_str);
					gongzuo_tip.setText(zgzt_str);
					xingyu_tip.setText(zxyt_str);
					hongxin_date.setText(zhxd_str);
					hongxin_tip.setText(zhxt_str);
					heimei_date.setText(zhmd_str);
					heimei_tip.setText(zhmt_str);
					addBottomView();
			 }	 
	 }
	
	public void getData(){
		Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR);		
		int month = cal.get(Calendar.MONTH) + 1;	
		int day = cal.get(Calendar.DATE);				
		// The key is the current date followed by '-' and the sign index. For
		// example, month 5, day 7 and sign 3 give "...-5-7-3". A change in either the day or the
		// sign forces a new fetch.
		putData_xingzuo  = new StringBuilder(String.valueOf(year)).append("-").append(month).append("-").append(day).append("-").append(xingzuo_num).toString();
	}
	
	 /**
	  * Returns true at most once per key. The new key is committed before the fetch runs; a
	  * failed fetch removes it again, so a later launch with the same date and sign fetches again.
	  */
	 public boolean checkData_xingzuo(){
			// A missing stored key, as on a first launch, counts as a change.
			boolean needUpdate = false;
			String datatime_xingzuo = data.getString("dataZhou_xingzuo", null);
			if(datatime_xingzuo == null  || !putData_xingzuo.equals(datatime_xingzuo))
			{
				// Writes through a new editor on the same "suanming" file that data reads.
				SharedPreferences.Editor editor = getSharedPreferences("suanming", MODE_PRIVATE).edit();
				editor.putString("dataZhou_xingzuo", putData_xingzuo);
				editor.commit();
				needUpdate = true;
			}
			return needUpdate;
		}
	private void processWork2() {
			// The refresh icon spins until the reply is handled, on success or on
			// failure.
			renewPage.startAnimation(animation);
			new Thread()
			{
				public void run()
				{
					synchronized (fetchLock) {
					progressStatus_yuncheng = true;
					// Captured before the request, so the check after saving compares the sign
					// that was actually fetched with the stored one.
					final String sign = xingzuo_num;
					while(progressStatus_yuncheng)
					{
						progressStatus_yuncheng = doSomeWork2();
					}
					// Copied into a final local before posting, so a later fetch that changes
					// show_comment does not alter what this post draws.
					final String reply = show_comment;
					
	 	
		
			handler.post(new Runnable() 
			{
				public void run()
				{
					// Needs at least one '#' that is not the first character. A reply without '#',
					// or one starting with it, goes to the failure branch.
					if (reply != null&&reply.indexOf("#") >0 ) {
						// Expected layout has 17 fields: texts at even indexes 0..16 and levels at
						// odd indexes 1..11. For example "tip#3#..." gives result[1] = "3", which
						// selects startLV[3].
						result = reply.split("#");   
						
						try { 
							zonghe_zhou.setBackgroundResource(startLV[Integer.valueOf(result[1])]);
							aiqing1_zhou.setBackgroundResource(startLV[Integer.valueOf(result[3])]);
							aiqing2_zhou.setBackgroundResource(startLV[Integer.valueOf(result[5])]);
							jiankang_zhou.setBackgroundResource(startLV[Integer.valueOf(result[7])]);
							gongzuo_zhou.setBackgroundResource(startLV[Integer.valueOf(result[9])]);
							xingyu_zhou.setBackgroundResource(startLV[Integer.valueOf(result[11])]);
							zhou_tip.setText(result[0]);
							zonghe_tip.setText(result[2]);
							aiqing1_tip.setText(result[4]);
							aiqing2_tip.setText(result[6]);
							jiankang_tip.setText(result[8]);
							gongzuo_tip.setText(result[10]);
							xingyu_tip.setText(result[12]);
							hongxin_date.setText(result[13]);
							hongxin_tip.setText(result[14]);
							heimei_date.setText(result[15]);
							heimei_tip.setText(result[16]);
							// Saving starts only after every view is set. An exception before
							// commit leaves the earlier cache untouched.
							SharedPreferences.Editor editor = getSharedPreferences("suanming", MODE_PRIVATE).edit();
							editor.putString("zhou_tip", result[0]);
							editor.putString("zonghe_zhou", result[1]);
							editor.putString("zonghe_tip", result[2]);
							editor.putString("aiqing1_zhou", result[3]);
							editor.putString("aiqing1_tip", result[4]);
							editor.putString("aiqing2_zhou", result[5]);
							editor.putString("aiqing2_tip", result[6]);
							editor.putString("jiankang_zhou", result[7]);
							editor.putString("jiankang_tip", result[8]);
							editor.putString("gongzuo_zhou", result[9]);
							editor.putString("gongzuo_tip", result[10]);
							editor.putString("xingyu_zhou", result[11]);
							editor.putString("xingyu_tip", result[12]);
							editor.putString("hongxin_date", result[13]);
							editor.putString("hongxin_tip", result[14]);
							editor.putString("heimei_date", result[15]);
							editor.putString("heimei_tip", result[16]);
							// xingzuo_num_new is not written here. After a sign change in the
							// dialog, sign differs from the stored one, so the date key is dropped
							// and the next launch, which shows the stored sign, fetches instead of
							// showing these results.
							if (!sign.equals(data.getString("xingzuo_num_new", "0"))) editor.remove("dataZhou_xingzuo");
							editor.commit();
						
							   
						}catch(Exception e) {
							  e.printStackTrace();
							  Toast.makeText(YunchengZhou.this, R.string.array_index_error, Toast.LENGTH_LONG).show();
							  Intent in = new Intent(YunchengZhou.this, SplitCatalogue.class);
								Bundle bundle = new Bundle();
								bundle.putInt("SortID", 8);
								in.putExtras(bundle);
								startActivity(in); 
								finish();	  
							}

						// Reloaded from preferences so the share text matches what was saved;
						// after the catch these are the earlier cached values.
						zzh_str = data.getString("zonghe_zhou", "1");
						aq1_str = data.getString("aiqing1_zhou", "1");
						aq2_str = data.getString("aiqing2_zhou", "1");
						zjk_str = data.getString("jiankang_zhou", "1");
						zgz_str = data.getString("gongzuo_zhou", "1");
						zxy_str = data.getString("xingyu_zhou", "1");
						zt_str = data.getString("zhou_tip", "");
						zzht_str = data.getString("zonghe_tip", "");
						zaq1t_str = data.getString("aiqing1_tip", "");
						zaq2t_str = data.getString("aiqing2_tip", "");
						zjkt_str = data.getString("jiankang_tip", "");
						zgzt_str = data.getString("gongzuo_tip", "");
						zxyt_str = data.getString("xingyu_tip", "");
						zhxd_str = data.getString("hongxin_date", "");
						zhxt_str = data.getString("hongxin_tip", "");
						zhmd_str = data.getString("heimei_date", "");
						zhmt_str = data.getString("heimei_tip", "");
						renewPage.clearAnimation();
						addBottomView();
					} 
				
						else if(isBackup&&reply == null) processWork2();
						else {
								Toast.makeText(YunchengZhou.this,
										   getResources()
										   .getString(R.string.text_data_acquisition_failure),
										   Toast.LENGTH_LONG).show();
					        	progressBar_yuncheng.setVisibility(View.GONE);
					        	textProgress_yuncheng.setVisibility(View.GONE);
					        	renewPage.clearAnimation();
					        	// The key is removed so the next launch fetches again instead of
					        	// trusting a cache from an earlier reply.
					        	data.edit().remove("dataZhou_xingzuo").commit();
					        	addBottomView();

						}
					
					
					}
				});
					}
			}
			
			// Exceptions are swallowed, and then neither show_comment nor isBackup is updated. It
			// always returns false, so the caller's loop stops after one request.
			private boolean doSomeWork2() {
				
				try {
					doGetHttpData2();
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				return false;
			}
		}.start();
	}
	
	private void doGetHttpData2() {
			// Request payload is the sign followed by "#0#1". For sign 3 it is "3#0#1", encoded
			// and appended to URL 23 of the chosen manager.
			String putXingZuo = new StringBuilder(String.valueOf(xingzuo_num)).append("#")
	                .append("0").append("#").append("1").toString();
			if(isBackup){
				Log.v("Yuncheng_zhou", "BACKUP");
			postUrl = urlManage_2.getURL(23) + UtilsTools.encode(putXingZuo.getBytes());
			}
			else
			postUrl = urlManage.getURL(23) + UtilsTools.encode(putXingZuo.getBytes());
			httpConnection = new HttpGetConnection();
			
			// isCmwap comes from the "UserInfo" preferences and picks the connection method.
			if(isCmwap)
				result_comment = httpConnection.conByCnwap(postUrl);
			else
				result_comment = httpConnection.getContentFromURL(postUrl);
			if ((result_comment != null) && (!"".equals(result_comment))) {
				// Copies the reply through a byte round trip in the platform default charset.
				decode_str = result_comment.getBytes();
				show_comment = new String (decode_str, 0, decode_str.length);
			} else {
				show_comment = null; 
				//switch between the main and the backup server after a failed request
				isBackup = (!isBackup)?true:false;
				Log.v("Yuncheng_zhou", "BACKUP TRUE");
			}  
	}
	
	private void addBottomView(){
		 // Share text begins with the sign name from R.array.xingzuo at xingzuo_num. Each level
		 // passes through drawstar, so "4" appears as four stars.
		 share_str = new StringBuilder(String.valueOf(getResources().getStringArray(R.array.xingzuo)[Integer.valueOf(xingzuo_num)]))
						.append(getString(R.string.zhou_title)).append("\n")
						.append(zt_str).append("\n").append(getString(R.string.zhongheyunshi))
						.append(drawstar(zzh_str)).append("\n").append(zzht_str).append("\n").append(getString(R.string.aiqingyunshi)).append("\n")
						.append(getString(R.string.youduixiang)).append(drawstar(aq1_str)).append("\n").append(zaq1t_str).append("\n")
						.append(getString(R.string.meiduixiang)).append(drawstar(aq2_str)).append("\n").append(zaq2t_str).append("\n").append(getString(R.string.jiankangzhishu))
						.append(drawstar(zjk_str)).append("\n").append(zjkt_str).append("\n").append(getString(R.string.gongzuoxueyeyun))
						.append(drawstar(zgz_str)).append("\n").append(zgzt_str).append("\n").append(getString(R.string.xingyuzhishu))
						.append(drawstar(zxy_str)).append("\n").append(zxyt_str).append("\n").append(getString(R.string.hongxinri))
						.append(zhxd_str).append("\n").append(zhxt_str).append("\n").append(getString(R.string.heimeiri)).append(zhmd_str)
						.append("\n").append(zhmt_str).toString();
		 
		 // Settings for the ShowView result button group; SortID 8 matches the value used when
		 // jumping to SplitCatalogue on a parse error.
		 Bundle bundle = new Bundle();
			ShowView sw = new ShowView(this);
			String strEmailSubject = new StringBuilder(String.valueOf(getResources().getString(R.string.my))).append(getResources().getString(R.string.zhou_title)).toString();
			  bundle.putString("packageName", "oms.mmc.fortunetelling.measuringtools.benzhouyuncheng");
			  bundle.putString("pluginName", getResources().getString(R.string.zhou_title));
			  bundle.putString("shareTitle", strEmailSubject);
			  bundle.putString("weiboText", share_str);
			  bundle.putString("goinfo","12");
			  bundle.putString("gotoweb", "1");
			  bundle.putString("sort", "xz");
			  bundle.putInt("SortID", 8);
			  ShowView.BannerViewManager bvm = sw.getResultButtonGroup(bundle);
			  bvm.addInfoListButton();
	}

	/**
	 * Only id 2 builds a dialog; any other id returns null.
	 */
	public Dialog onCreateDialog(int id){
		Dialog dialog = null;
		switch(id){
		
		case 2:
			View view2 = LayoutInflater.from(this).inflate(R.layout.xingzuo_dialog,null);
			final RadioGroup rg = view2.findViewById(R.id.myRadioButton);
			dialog = new AlertDialog.Builder(YunchengZhou.this).create();
			((AlertDialog)dialog).setView(view2);
			((AlertDialog)dialog).setIcon(R.drawable.logo_8_2);
			((AlertDialog)dialog).setTitle(R.string.xz_choose);
			final AlertDialog dialog2 = (AlertDialog) dialog;
			// Fires only when the checked button changes, so picking the button that is already
			// checked does nothing.
			rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(RadioGroup arg0, int arg1) {
					switch (arg1) {
					// Each case sets the sign before starting the fetch, because the worker reads
					// xingzuo_num when it runs. Neither xingzuo_num_new nor the date key is
					// updated here.
					case R.id.myRadioButton1:
						xingzuo_num = "0";
						loading_yuncheng.run();
						xingzuo_zhou.setBackgroundResource(xingzuo[Integer.valueOf(xingzuo_num)]);
						dialog2.dismiss();
						
						break;
					case R.id.myRadioButton2:
						xingzuo_num ="1";
						loading_yuncheng.run();
						xingzuo_zhou.setBackgroundResource(xingzuo[Integer.valueOf(xingzuo_num)]);
						dialog2.dismiss();
						
						break;
					case R.id.myRadioButton3:
						xingzuo_num = "2";
						loading_yuncheng.run();
						xingzuo_zhou.setBackgroundResource(xingzuo[Integer.valueOf(xingzuo_num)]);
						dialog2.dismiss();
						
						break;
					case R.id.myRadioButton4:
						xingzuo_num = "3";
						loading_yuncheng.run();
						xingzuo_zhou.setBackgroundResource(xingzuo[Integer.valueOf(xingzuo_num)]);
						dialog2.dismiss();
						
						break;
					case R.id.myRadioButton5:
						xingzuo_num = "4";
						loading_yuncheng.run();
						xingzuo_zhou.setBackgroundResource(xingzuo[Integer.valueOf(xingzuo_num)]);
						dialog2.dismiss();
						
						break;
					case R.id.myRadioButton6:
						xingzuo_num = "5";
						loading_yuncheng.run();
						xingzuo_zhou.setBackgroundResource(xingzuo[Integer.valueOf(xingzuo_num)]);
						dialog2.dismiss();
						
						break;
					case R.id.myRadioButton7:
						xingzuo_num = "6";
						loading_yuncheng.run();
						xingzuo_zhou.setBackgroundResource(xingzuo[Integer.valueOf(xingzuo_num)]);
						dialog2.dismiss();
						
						break;
					case R.id.myRadioButton8:
						xingzuo_num = "7";
						loading_yuncheng.run();
						xingzuo_zhou.setBackgroundResource(xingzuo[Integer.valueOf(xingzuo_num)]);
						dialog2.dismiss();
						
						break;
					case R.id.myRadioButton9:
						xingzuo_num = "8";
						loading_yuncheng.run();
						xingzuo_zhou.setBackgroundResource(xingzuo[Integer.valueOf(xingzuo_num)]);
						dialog2.dismiss();
						
						break;
					case R.id.myRadioButton10:
						xingzuo_num = "9";
						loading_yuncheng.run();
						xingzuo_zhou.setBackgroundResource(xingzuo[Integer.valueOf(xingzuo_num)]);
						dialog2.dismiss();
						
						break;
					case R.id.myRadioButton11:
						xingzuo_num = "10";
						loading_yuncheng.run();
						xingzuo_zhou.setBackgroundResource(xingzuo[Integer.valueOf(xingzuo_num)]);
						dialog2.dismiss();
						
						break;
					case R.id.myRadioButton12:
						xingzuo_num = "11";
						loading_yuncheng.run();
						xingzuo_zhou.setBackgroundResource(xingzuo[Integer.valueOf(xingzuo_num)]);
						dialog2.dismiss();
						break;
						
					}		
					
				}
			});
				
		}
		return dialog;
	}
	 /**
	  * share_str stays null until addBottomView has run once.
	  */
	 public void showShare() {
		    String strEmailSubject =  getResources().getString(R.string.xingzuopeidui_app_name);
		    Bundle shareBundle = new Bundle();
		    shareBundle.putString("shareTitle", strEmailSubject);
		    shareBundle.putString("weiboText", share_str);
			ShareService.showShare(this, shareBundle);
		  }
	/**
	 * Maps "1".."5" to that many stars; any other value is returned unchanged. For example "3"
	 * gives "★★★" and "0" stays "0".
	 */
	String drawstar(String level) {
		if(level.equals("1")) level = "★";
		else if(level.equals("2")) level = "★★";
		else if(level.equals("3")) level = "★★★";
		else if(level.equals("4")) level = "★★★★";
		else if(level.equals("5")) level = "★★★★★";
		return level;
	}
	
	/**
	 * Filled in onCreate and refreshed after each fetch. The _str fields mirror the cached
	 * preferences and feed addBottomView.
	 */
	private TextView zhou_tip, zonghe_tip, aiqing2_tip, aiqing1_tip, jiankang_tip, gongzuo_tip, xingyu_tip, hongxin_date, hongxin_tip, heimei_date, heimei_tip;
	private String zt_str, zzh_str, aq1_str, aq2_str, zjk_str, zgz_str, zxy_str;
	private String zzht_str, zaq1t_str, zaq2t_str, zjkt_str, zgzt_str, zxyt_str;
	private String zhxd_str, zhxt_str, zhmd_str, zhmt_str;
	private String share_str;
	private String [] aiqing_str;
	private String [] aqt_str;
	private String [] zonghe_str;
	private String [] kaiyun_str;
	private String [] shiye_str;
	private String [] shuzi_str;
  	private String [] xys_str;
  	private String [] xyy_str;
  	private String [] syt_str;
	
	 private String userName_meg = null;																	//获取输入的用户名称
		private String qqNumber_meg = null;																	//获取输入的用户QQ
		private String ophone_meg = null;																	//获取输入的用户办公电话
		private int sex_meg = 0;
		
		private DataChange dataChange = new DataChange();
		
	/**
	 * Maps the checked button to sex_meg, 0 for man and 1 for woman; any other id leaves it
	 * unchanged.
	 */
	private RadioGroup.OnCheckedChangeListener mChangeRadio = new RadioGroup.OnCheckedChangeListener() {
		public void onCheckedChanged(RadioGroup group, int checked) {
			if(checked == man_Rb.getId()){
				sex_meg = 0;
				Log.v("sex_change", "is man");
			}else if(checked == woman_Rb.getId()){
				sex_meg = 1;
				Log.v("sex_change", "is woman");
			}
		}
	};

}
