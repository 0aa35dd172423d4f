/*
 * Shows the current month's fortune for one of twelve constellations. onCreate loads the saved
 * constellation index and cached results from the "suanming" preferences, then builds a key from
 * today's date and that index. If the key matches the saved one it shows the cache, otherwise it
 * starts a fetch. processWork2 runs doGetHttpData2 on a worker thread and posts back to the main
 * thread, which splits the '#'-separated reply into star levels and texts, shows and saves them,
 * and rebuilds the share text in addBottomView. On an empty reply doGetHttpData2 flips isBackup,
 * so the posted step retries once against the backup URL before reporting failure, and a chooser
 * dialog lets the user switch constellation and refetch at once.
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

public class YunchengYue extends ThemeControlActivity {

	private ImageView renewPage; //Nav上面的小图标，点击后重新获取数据

	private Animation animation; //动画对象

	private HttpGetConnection httpConnection; //网络连接

	private URLManage urlManage; //主URL
	private URLManage_2 urlManage_2; //备份URL

	private SharedPreferences data; //保存数据
	private String putData_xingzuo; //当前日期与星座的标识
	/**
	 * Flipped by doGetHttpData2 after each empty reply, false to true and true to false. While
	 * true, requests go to URLManage_2, and it stays true after a backup success, so later fetches
	 * start on the backup URL.
	 */
	private boolean isBackup = false; //是否使用备份地址 
	private String RequestEncode_str = "";
	private String localPhoneType="";//手机型号
	private String UserId = "";//用户Id
	/**
	 * Read from the UserInfo preferences in onCreate; when true, doGetHttpData2 uses conByCnwap
	 * instead of getContentFromURL.
	 */
	private boolean isCmwap; //是否是cmwap模式
	private static final String fileId = "34";

	private Boolean isPopup = true; //是否需要提示
	private NetworkInfo networkinfo = null;//网络类型
	private boolean connetionNet = false;//网络状态开关
	private String IMEI = ""; //手机IMEI标示码

	private String postUrl = null;//请求路径
	private String allPostData = null;
	private String allPostEncodeData = null;
	private byte[] decode_str;//返回数据的字节
	private String result_comment = null;//返回的数据
	/**
	 * Written by the worker thread in doGetHttpData2 and read by the posted main-thread step; null
	 * means no reply, and a usable reply must contain '#' after its first character.
	 */
	private String show_comment = null;//解析后的星座数据
	private String[] result;//拆分后的结果
	private String share_str;//分享的主要内容
	private String yzt_str,yaq_str,ylc_str;//整体、爱情、理财的星级

	/**
	 * Constellation index as a string, 0 to 11, used to index xingzuo and arr and sent as the
	 * first field of the request; the dialog overwrites it and onCreate pulls values above 11 down
	 * to 11.
	 */
	private String xingzuo_num = "";//星座标识
	private int xingzuo_int = 0;
	private Bitmap result_bitmap = null;
	private Bitmap show_bitmap = null;
	private Handler handler = new Handler();

	/**
	 * Loop flag for the worker thread; doSomeWork2 returns false, so each thread runs one request.
	 */
	private boolean progressStatus_yuncheng = true;
	/**
	 * Incremented on the main thread by each processWork2 call; the posted result step compares
	 * its captured number with this, so only the newest request updates the screen.
	 */
	private int fetchSeq = 0; //最近一次请求的序号
	/**
	 * Held by a worker thread for its whole request, so two fetches never run doGetHttpData2 at
	 * the same time and their writes to show_comment and isBackup do not interleave.
	 */
	private final Object fetchLock = new Object();

	/**
	 * Third field of the request string, e.g. index 7 gives "7#0#2" before encoding.
	 */
	private String code_yue = "2";//本月运程的请求编码

	/**
	 * Star images indexed by a level from 0 to 5; stored and received levels are used directly as
	 * indexes, so a level outside 0 to 5 throws.
	 */
	private int[] startLV = { R.drawable.xingxing_00, R.drawable.xingxing_01, R.drawable.xingxing_02,
			R.drawable.xingxing_03, R.drawable.xingxing_04, R.drawable.xingxing_05
	};

	/**
	 * Twelve constellation images in the same order as the dialog's radio buttons 1 to 12, that is
	 * index 0 to 11.
	 */
	private int[] xingzuo = { R.drawable.baiyang,R.drawable.jinniu,R.drawable.shuangzi,R.drawable.juxie,R.drawable.shizi,R.drawable.chunv,R.drawable.tianping,
			R.drawable.tianxie,R.drawable.sheshou, R.drawable.moxie, R.drawable.shuiping, R.drawable.shuangyu }; //星座图片

	private String [] zonghe_str,aiqing_str,shiye_str;

	private String [] xys_str,kaiyun_str,xyy_str;
	private String [] aqt_str,syt_str,shuzi_str;
	private String[] arr; //星座名称
	private String yjyt_str,yxyt_str,ylct_str,yztt_str,yaqt_str;
	private ImageView zhengti_yue,aiqing_yue,licai_yue;
	private TextView title_tv,zhengti_tip,aiqing_tip,licai_tip,jieya_tip,xingyun_tip;
	private TextView title1;
	private ImageView xingzuo_tv;
	private EditText userName_In,qqNumber_In,ophone_In;//依次是姓名，QQ,手机号码
	private RadioButton man_Rb,woman_Rb;//依次是男性，女性
	private RadioGroup sex_change;// 包含上面两个性别单选按钮的组
	private String userName_meg = null,qqNumber_meg = null,ophone_meg = null;
	private int sex_meg = 0;//依次是姓名，QQ,手机号码,性别 ,默认男性
	private DataChange dataChange = new DataChange();
	private SendUserInfo sendUserInfo;
	private TextView textProgress_yuncheng;
	private ProgressBar progressBar_yuncheng,progressBar_belnetor; //菊花	
	
	private ArrayAdapter<CharSequence> adapterYear;
	private ArrayAdapter<String> adapterMonth;
	private ArrayAdapter<String> adapterDay;
	private Spinner user_year,user_month,user_day;
	private int user_year_point,user_month_point,user_day_point;
	private int month_xz;

	/**
	 * Calls processWork2 on the calling thread; the request itself runs on the thread that
	 * processWork2 starts.
	 */
	private Runnable loading_yuncheng = new Runnable() {
		@Override
		public void run() {
			processWork2();
		}
	};

	/**
	 * Maps the checked button to sex_meg: 0 for man, 1 for woman; any other id leaves it
	 * unchanged.
	 */
	private RadioGroup.OnCheckedChangeListener mChangeRadio = new RadioGroup.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			if (checkedId == man_Rb.getId()) {
				sex_meg = 0;
				Log.v("sex_change", "is man");
			} else if (checkedId == woman_Rb.getId()) {
				sex_meg = 1;
				Log.v("sex_change", "is woman");
			}
		}
	};

	/**
	 * 设置主题名称
	 */
	@ Override
	public void setTitleViewOrText(TextView titleTextView)
	{
		titleTextView.setText(R.string.yue_title);
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, since Android rejects window features requested after
		// content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 无标题
		setContentView(R.layout.yuncheng_yue);
		urlManage = new URLManage(getContext());//初始化主地址
		urlManage_2 = new URLManage_2(getContext());//初始化备份地址
		SharedPreferences passwdfile = getSharedPreferences("UserInfo", MODE_PRIVATE);//获取配置
		UserId = passwdfile.getString("UserId", "");//获取用户Id
		// isCmwap read here decides the connection method used in doGetHttpData2.
		isCmwap = passwdfile.getBoolean("isCmwap", false);
		GetMobileInfo mobileInfo= new GetMobileInfo(this);
		localPhoneType = mobileInfo.GetMODEL();
		IMEI = mobileInfo.GetIMEI();//通过无线模块获取本机的IMEI

		animation = AnimationUtils.loadAnimation(this,R.anim.rotate);// 初始化动画
		renewPage = findViewById(R.id.renewpage); 
		// Tapping the refresh icon fetches again without consulting the date key, so it works even
		// when today's data is cached.
		renewPage.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.5f);
				alphaAnimation.setDuration(100);
				arg0.startAnimation(alphaAnimation);
				AlphaAnimation alpha = new AlphaAnimation(0.5f, 1.0f);
				alpha.setDuration(100);
				arg0.startAnimation(alpha);
				processWork2();//运行按钮动画，并进入重新连网获取新的数据
			}
		});

		data = getSharedPreferences("suanming", MODE_PRIVATE);//获取配置
		xingzuo_num = data.getString("xingzuo_num_new", "0");   //读取保存的星座标识
		// Only an upper bound is applied: 12 or more becomes 11, so the index fits the
		// twelve-entry xingzuo array.
		if (Integer.parseInt(xingzuo_num)>11){
			xingzuo_num = "11";
		}
		xingzuo_tv = findViewById(R.id.xingzuo_view);
		// Tapping the constellation image opens dialog 2, the chooser built in onCreateDialog.
		xingzuo_tv.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0) 
			{
				AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.5f);
				alphaAnimation.setDuration(100);
				arg0.startAnimation(alphaAnimation);
				AlphaAnimation alpha = new AlphaAnimation(0.5f, 1.0f);
				alpha.setDuration(100);
				arg0.startAnimation(alpha);
				showDialog(2);
			}
		});
		xingzuo_tv.setBackgroundResource(xingzuo[Integer.valueOf(xingzuo_num)]);
		title_tv = findViewById(R.id.Title);
		arr = getResources().getStringArray(R.array.xingzuo);
		// This first title has no month; the cached branch below replaces it, while a fetch leaves
		// it until the dialog changes the constellation.
		title_tv.setText(arr[Integer.parseInt(xingzuo_num)]+getString(R.string.yue_title));
		/*读取保存的数据*/
		yzt_str = data.getString("zhengti_yue", "1");
		yaq_str= data.getString("aiqing_yue", "1");
		ylc_str = data.getString("licai_yue", "1");

		yztt_str = data.getString("zhengti_tip", "1");
		yaqt_str= data.getString("aiqing_tip", "1");
		ylct_str = data.getString("licai_tip", "");
		yjyt_str= data.getString("jieya_tip", "");
		yxyt_str = data.getString("xingyun_tip", "");
		zhengti_yue = findViewById(R.id.zonghe);
		aiqing_yue = findViewById(R.id.aiqing);
		licai_yue = findViewById(R.id.licai);
		zhengti_tip = findViewById(R.id.zonghetip);
		aiqing_tip= findViewById(R.id.aiqingtip);
		licai_tip = findViewById(R.id.licaitip);
		jieya_tip= findViewById(R.id.jieya);
		xingyun_tip = findViewById(R.id.xingyun);
		textProgress_yuncheng=findViewById(R.id.textProgress);
		progressBar_yuncheng=findViewById(R.id.progressbar);

		//////////////////////   底部导航    ////////////////////
		Bundle bundle=new Bundle();
		// Builds the bottom bar; addBottomView rebuilds it with the same keys plus share text
		// after a fetch, and only this one adds the info list button.
		ShowView sw = new ShowView(this);
		String strEmailSubject = getResources().getString(R.string.my)+getResources().getString(R.string.yue_title);
		bundle.putString("packageName","oms.mmc.fortunetelling.measuringtools.benyueyuncheng");
		bundle.putString("pluginName",getResources().getString(R.string.yue_title));
		bundle.putString("shareTitle", strEmailSubject);
		bundle.putString("goinfo","12");
		bundle.putString("gotoweb","1");
		bundle.putString("sort","xz");
		bundle.putInt("SortID",8);
		ShowView.BannerViewManager bvm = sw.getResultButtonGroup(bundle);
		bvm.addInfoListButton();
		// Must run before checkData_xingzuo: it sets putData_xingzuo, which that method compares,
		// and month_xz, which the titles use.
		getData();//从实际获得日期点
		if (checkData_xingzuo()){//日期或星座有变化，就进行网络链接获取服务器中的运程信息
			loading_yuncheng.run();
		}else{
	    	// Cached path, no network: the stored star strings index startLV directly.
	    	zhengti_yue.setBackgroundResource(startLV[Integer.valueOf(yzt_str)]);
	    	aiqing_yue.setBackgroundResource(startLV[Integer.valueOf(yaq_str)]);
	    	licai_yue.setBackgroundResource(startLV[Integer.valueOf(ylc_str)]);

	    	zhengti_tip.setText(yztt_str);
	    	aiqing_tip.setText(yaqt_str);
	    	licai_tip.setText(ylct_str);
	    	jieya_tip.setText(yjyt_str);
	    	xingyun_tip.setText(yxyt_str);
	    	// Here the title carries the month number between the constellation name and the
	    	// month-fortune string, e.g. name + 3 + text.
	    	title_tv.setText(arr[Integer.parseInt(xingzuo_num)]+month_xz+getString(R.string.yueyuncheng));
		}
	}

	/**
	 * 获取日历，以便获得当前的年月日用来进行本日实际时间的数据效验
	 */
	public void getData() {
		Calendar cal = Calendar.getInstance();//返回一个根据当前默认时区和区域设置实例化的日历
		int year = cal.get(Calendar.YEAR);//获得年
		int month = cal.get(Calendar.MONTH) + 1;//获得月份 
		int day = cal.get(Calendar.DAY_OF_MONTH);//获得日期
		month_xz = month;
		// The key is the date, '-' and the constellation, for example "2024-3-5" + "-7" gives
		// "2024-3-5-7". It changes daily, so the data is fetched
		// again each new day even inside the same month.
		putData_xingzuo = String.valueOf(year) + "-" + String.valueOf(month)+ "-"
		+ String.valueOf(day) + "-" + xingzuo_num;
	}

	/**
	 * 比较本日日期比较，以此来判断是不是需要进行新的网络访问
	 * @return 是true，否false
	 */
	public boolean checkData_xingzuo() {
		boolean changed = false;
		String datatime_xingzuo = data.getString("dataYue_xingzuo", null); //读取保存的日期标识
		// The new key is stored before the fetch runs; a failed fetch removes it again, so the next
		// launch on the same day fetches once more.
		if (datatime_xingzuo == null||!putData_xingzuo.equals(datatime_xingzuo)) { //如果不等，就保存现在的标识
			SharedPreferences.Editor editor = getSharedPreferences("suanming", MODE_PRIVATE).edit(); //保存此时日期点为新的日期点
			editor.putString("dataYue_xingzuo", putData_xingzuo);
			// commit writes synchronously, so the new key is saved before any fetch thread starts.
			editor.commit();
			changed = true;   //有变化，返回true
		}

		return changed;
	}
	///线程体
	private void processWork2() {
		// Captured before the thread starts; processWork2 is only called on the main thread
		// (onCreate, click handlers, the dialog and the posted retry), so the counter needs no
		// lock.
		final int seq = ++fetchSeq;
		// The rotation is stopped by clearAnimation in either outcome below, unless a newer
		// request has taken over and stops it instead.
		renewPage.startAnimation(animation);
		/*以下启动线程*/
		new Thread(new Runnable() {
			public void run() {
				// Only one worker at a time runs the request; a second thread waits here until the
				// first is done.
				synchronized (fetchLock) {
				progressStatus_yuncheng = true;
				while (progressStatus_yuncheng) {
					progressStatus_yuncheng = doSomeWork2();
				}
				}
				// Views and preferences are touched only on the main thread, through the handler
				// created with the activity.
				handler.post(new Runnable() {
					public void run() {
						// A stale result is dropped without touching views, the animation or the
						// retry logic.
						if (seq != fetchSeq) return; //已有更新的请求
						// indexOf greater than 0 rejects both a reply without '#' and one that
						// starts with '#'.
						if (show_comment != null && show_comment.indexOf("#") > 0) {
							// Expected layout has eight fields: indexes 0, 2 and 4 are star levels
							// for overall, love and finance, 1, 3 and 5 their texts, 6 goes to
							// jieya_tip and 7 to xingyun_tip.
							result = show_comment.split("#");	
								// Fewer than eight fields or a non-numeric level throws and leads
								// to the catch below.
								try{
									zhengti_yue.setBackgroundResource(startLV[Integer.valueOf(result[0])]);
									aiqing_yue.setBackgroundResource(startLV[Integer.valueOf(result[2])]);
									licai_yue.setBackgroundResource(startLV[Integer.valueOf(result[4])]);

									zhengti_tip.setText(result[1]);
									aiqing_tip.setText(result[3]);
									licai_tip.setText(result[5]);
									jieya_tip.setText(result[6]);
									xingyun_tip.setText(result[7]);
									SharedPreferences.Editor editor = getSharedPreferences("suanming", MODE_PRIVATE).edit();
									editor.putString("zhengti_yue", result[0]);
									editor.putString("zhengti_tip", result[1]);
									editor.putString("aiqing_yue", result[2]);
									editor.putString("aiqing_tip", result[3]);
									editor.putString("licai_yue", result[4]);
									editor.putString("licai_tip", result[5]);
									editor.putString("jieya_tip", result[6]);
									editor.putString("xingyun_tip", result[7]);
									// getData runs again so the saved key uses the current
									// constellation, which may differ from the one
									// checkData_xingzuo stored at launch.
									getData();
									editor.putString("dataYue_xingzuo", putData_xingzuo);
									editor.commit();
								}catch(Exception e){
									e.printStackTrace();
									Toast.makeText(YunchengYue.this, R.string.array_index_error, Toast.LENGTH_LONG).show();
									Intent in = new Intent(YunchengYue.this, SplitCatalogue.class);
									Bundle bundle = new Bundle();
									bundle.putInt("SortID",8);
									in.putExtras(bundle);
									startActivity(in);
									finish();
								}
								// Reloads the fields from preferences rather than from result, so
								// after a failed parse they keep the previous cache; addBottomView
								// builds the share text from them.
								yzt_str = data.getString("zhengti_yue", "1");
								yaq_str= data.getString("aiqing_yue", "1");
								ylc_str = data.getString("licai_yue", "1");
								yztt_str = data.getString("zhengti_tip","");
								yaqt_str= data.getString("aiqing_tip", "");
								ylct_str = data.getString("licai_tip", "");
								yjyt_str= data.getString("jieya_tip", "");
								yxyt_str = data.getString("xingyun_tip", "");
								progressBar_yuncheng.setVisibility(View.GONE);
								textProgress_yuncheng.setVisibility(View.GONE);
								renewPage.clearAnimation();
								addBottomView();
						} else {
							// An empty reply on the main URL has just set isBackup to true, so one
							// retry goes to the backup URL. If the backup is also empty, isBackup
							// flips back to false and the else branch reports failure. A non-null
							// reply lacking '#' is never retried.
							if (isBackup && show_comment==null) {//无效执行，就是换备用链接再来一次
								processWork2();
							} else {//否则链接不上的，给的用户提示
								Toast.makeText(YunchengYue.this,getResources().getString(R.string.text_data_acquisition_failure), Toast.LENGTH_LONG).show();
								// Removing the key makes the next launch on the same day fetch
								// again.
								data.edit().remove("dataYue_xingzuo").commit();
								progressBar_yuncheng.setVisibility(View.GONE);
								textProgress_yuncheng.setVisibility(View.GONE);
								renewPage.clearAnimation();
								addBottomView();
							}
						}
					}
				});
			}
			// Exceptions from the request are printed and swallowed, and returning false ends the
			// caller's loop after one request.
			private boolean doSomeWork2() {
				try {
					doGetHttpData2();
				} catch (Exception e) {
					e.printStackTrace();
				}
				return false;
			}
		})
		.start();
	}

	//本月运程网络请求，没有取得数据则切换主/备用地址
	private void doGetHttpData2() {
		// backupFlag stays false, so the toggle below sets isBackup to false whenever it was true.
		boolean backupFlag = false;
		// Request string: index, "0" and code_yue joined by '#', e.g. "7#0#2", then passed to
		// UtilsTools.encode and appended to endpoint 23 of the chosen URL manager.
		String putXingZuo = xingzuo_num+"#"+"0"+"#"+code_yue;
		if (isBackup) {
			Log.v("Yuncheng_ri", "BACKUP");
			postUrl = urlManage_2.getURL(23)	//运程的网络请求
			+ UtilsTools.encode(putXingZuo.getBytes());
		} else {
			postUrl = urlManage.getURL(23)
			+ UtilsTools.encode(putXingZuo.getBytes()); //运程的网络请求
		}
		httpConnection = new HttpGetConnection();
		if (isCmwap)
			result_comment = httpConnection.conByCnwap(postUrl);
		else
			result_comment = httpConnection.getContentFromURL(postUrl);
		// A null reply and an empty reply are both treated as a failure.
		if (result_comment != null && !"".equals(result_comment)) {
			decode_str = result_comment.getBytes();
			show_comment = new String(decode_str, 0, decode_str.length);
		} else {
			show_comment = null;
			// Toggle: false becomes true, so the next try uses the backup; true becomes false, so
			// it returns to the main URL.
			isBackup = !isBackup ? true : backupFlag;
			Log.v("Yuncheng_yue", "BACKUP TRUE");
		}
	}

	/**
	 * Builds share_str from the reloaded fields: constellation name and title, then for overall,
	 * love and finance a label, stars from drawstar and the text, then the jieya and xingyun
	 * lines; e.g. a level "3" appears as three stars.
	 */
	private void addBottomView(){
		share_str = getResources().getStringArray(R.array.xingzuo)[Integer
		                                         				.valueOf(xingzuo_num)] + getString(R.string.yue_title)+ "\n"
		                                         				+ getString(R.string.zhongheyunshi) + drawstar(yzt_str) + "\n" + yztt_str + "\n" + getString(R.string.aiqingyunshi) + drawstar(yaq_str) + "\n" + yaqt_str + "\n" + getString(R.string.licaitouzi) + drawstar(ylc_str) + "\n" + ylct_str + "\n" +getString(R.string.jieyafangshi) +yjyt_str  + "\n" + getString(R.string.xingyunwu) + yxyt_str;
		
	    //////////////////////   底部导航    ////////////////////
		Bundle bundle=new Bundle();
		ShowView sw = new ShowView(this);
		// This bottom bar is filled with the same keys and title as the one built in onCreate,
		// plus the share text.
		String strEmailSubject = getResources().getString(R.string.my)+getResources().getString(R.string.yue_title);
		bundle.putString("packageName","oms.mmc.fortunetelling.measuringtools.benyueyuncheng");
		bundle.putString("pluginName",getResources().getString(R.string.yue_title));
		bundle.putString("shareTitle", strEmailSubject);
		bundle.putString("weiboText",share_str);
		bundle.putString("goinfo","12");
		bundle.putString("gotoweb","1");
		bundle.putString("sort","xz");
		bundle.putInt("SortID",8);
		sw.getResultButtonGroup(bundle);
	}
	
	////dialog
	@Override
	public Dialog onCreateDialog(int id) {
		// Ids 1 and 2 build the same constellation chooser, and any other id returns null.
		// Activity keeps the dialog it creates for an id and reuses it on later showDialog calls,
		// with the last radio still checked, so choosing that same constellation again fires no
		// change.
		RadioGroup rg = null;
		LayoutInflater inflater;
		AlertDialog alertDialog = null;
		View view;
		switch (id) {
			case 1:
			case 2: // 星座选择
	        	// Create a new AlertDialog Builder
	        	inflater = LayoutInflater.from(this);
	        	view = inflater.inflate(R.layout.xingzuo_dialog, null);
	        	rg = view.findViewById(R.id.myRadioButton);    		
	        	alertDialog = new AlertDialog.Builder(this).create();
	        	alertDialog.setView(view);
	        	alertDialog.setIcon(R.drawable.logo_8_3);
	        	alertDialog.setTitle(R.string.xz_choose);
	        	final Dialog dialog2 = alertDialog;
	        	rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() { 			
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) 
					{
						// Each button sets the index 0 to 11 and refetches at once, skipping the
						// date check; the image and title change before the reply arrives.
						switch (checkedId) {
							case R.id.myRadioButton1:
								  xingzuo_num = "0";
								  loading_yuncheng.run();						
								  xingzuo_tv.setBackgroundResource(xingzuo[Integer.valueOf(xingzuo_num)]);
								  title_tv.setText(arr[Integer.parseInt(xingzuo_num)]+month_xz+getString(R.string.yueyuncheng)); 							
								  dialog2.dismiss(); 																					
								break;
							case R.id.myRadioButton2:
								  xingzuo_num = "1";
								  loading_yuncheng.run();							
								  xingzuo_tv.setBackgroundResource(xingzuo[Integer.valueOf(xingzuo_num)]); 
								  title_tv.setText(arr[Integer.parseInt(xingzuo_num)]+month_xz+getString(R.string.yueyuncheng));									
							      dialog2.dismiss(); 															
								break;
							case R.id.myRadioButton3:
							      xingzuo_num = "2";
								  loading_yuncheng.run();							 
								  xingzuo_tv.setBackgroundResource(xingzuo[Integer.valueOf(xingzuo_num)]);
								  title_tv.setText(arr[Integer.parseInt(xingzuo_num)]+month_xz+getString(R.string.yueyuncheng));		 						
								  dialog2.dismiss(); 
								break;
							case R.id.myRadioButton4:
								  xingzuo_num = "3";
								  loading_yuncheng.run();								   
								  xingzuo_tv.setBackgroundResource(xingzuo[Integer.valueOf(xingzuo_num)]);
								  title_tv.setText(arr[Integer.parseInt(xingzuo_num)]+month_xz+getString(R.string.yueyuncheng));							  							
								  dialog2.dismiss(); 
								break;
							case R.id.myRadioButton5:
								  xingzuo_num = "4";
								  loading_yuncheng.run();								  							    
								  xingzuo_tv.setBackgroundResource(xingzuo[Integer.valueOf(xingzuo_num)]);
								  title_tv.setText(arr[Integer.parseInt(xingzuo_num)]+month_xz+getString(R.string.yueyuncheng));
								  dialog2.dismiss(); 
								break;
							case R.id.myRadioButton6:
								  xingzuo_num = "5";
								  loading_yuncheng.run();							
								  xingzuo_tv.setBackgroundResource(xingzuo[Integer.valueOf(xingzuo_num)]);
								  title_tv.setText(arr[Integer.parseInt(xingzuo_num)]+month_xz+getString(R.string.yueyuncheng));							  
								  dialog2.dismiss();
								break;
							case R.id.myRadioButton7:
								  xingzuo_num = "6";
								  loading_yuncheng.run();							  
								  xingzuo_tv.setBackgroundResource(xingzuo[Integer.valueOf(xingzuo_num)]);
								  title_tv.setText(arr[Integer.parseInt(xingzuo_num)]+month_xz+getString(R.string.yueyuncheng));
								  dialog2.dismiss(); 
								break;
							case R.id.myRadioButton8:
								  xingzuo_num = "7";
								  loading_yuncheng.run();								  
								  xingzuo_tv.setBackgroundResource(xingzuo[Integer.valueOf(xingzuo_num)]);
								  title_tv.setText(arr[Integer.parseInt(xingzuo_num)]+month_xz+getString(R.string.yueyuncheng));
								  dialog2.dismiss(); 
								break;
							case R.id.myRadioButton9:
								  xingzuo_num = "8";
								  loading_yuncheng.run();							 
								  xingzuo_tv.setBackgroundResource(xingzuo[Integer.valueOf(xingzuo_num)]);
								  title_tv.setText(arr[Integer.parseInt(xingzuo_num)]+month_xz+getString(R.string.yueyuncheng));
								  dialog2.dismiss(); 
								break;
							case R.id.myRadioButton10:
								  xingzuo_num = "9";
								  loading_yuncheng.run();
								  title_tv.setText(arr[Integer.parseInt(xingzuo_num)]+month_xz+getString(R.string.yueyuncheng));								  
								  xingzuo_tv.setBackgroundResource(xingzuo[Integer.valueOf(xingzuo_num)]);
								  dialog2.dismiss(); 
								break;
							case R.id.myRadioButton11:
								  xingzuo_num = "10";
								  loading_yuncheng.run();							 
								  xingzuo_tv.setBackgroundResource(xingzuo[Integer.valueOf(xingzuo_num)]); 
								  title_tv.setText(arr[Integer.parseInt(xingzuo_num)]+month_xz+getString(R.string.yueyuncheng));								  						
								  dialog2.dismiss(); 
								break;
							case R.id.myRadioButton12:
								  xingzuo_num = "11";
								  loading_yuncheng.run();							  
								  xingzuo_tv.setBackgroundResource(xingzuo[Integer.valueOf(xingzuo_num)]);
								  title_tv.setText(arr[Integer.parseInt(xingzuo_num)]+month_xz+getString(R.string.yueyuncheng));								  
								  dialog2.dismiss(); 
								break;
							default:
								break;
						  }
					}
				} );
        	  	break;	
		}
		return alertDialog;
	}

	public void showShare() {
		// Shares share_str, which addBottomView sets; until that has run after a fetch it is still
		// null.
		String strEmailSubject = getResources().getString(R.string.xingzuopeidui_app_name);
		Bundle bundle=new Bundle();
		bundle.putString("shareTitle", strEmailSubject);
		bundle.putString("weiboText",share_str);
		ShareService.showShare(this,bundle); 
	}

	//将星级数字转为对应个数的星号，其它值原样返回
	String drawstar(String ma){
		// "1" to "5" become that many stars, e.g. "4" gives four; "0" or any other value is
		// returned unchanged, and a null argument throws at equals.
		if( ma.equals("1")){
			ma= "★";
		}else if(ma.equals("2")){
			ma= "★★"; 
		}else  if(ma.equals("3")){
			ma= "★★★";
		}else  if(ma.equals("4")){
			ma="★★★★";
		}else  if(ma.equals("5")){
			ma="★★★★★";
		}			
		return ma;
	}		
}
