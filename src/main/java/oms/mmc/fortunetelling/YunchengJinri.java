/*
 * Shows daily horoscope ratings for one of twelve signs on two swipeable pages, fetched from a
 * server and cached in the "suanming" preferences. On creation it restores the chosen sign index
 * and the last saved ratings, wires two tabs to a ViewFlipper, and starts a fetch with
 * processWork2. The fetch runs doGetHttpData2 on a worker thread under fetchLock. It then posts to
 * the main thread a parse of the backtick-separated reply into star images and texts for both
 * pages, saving every field back to preferences. A null or empty response flips isBackup so the
 * next attempt uses the second URL manager, and updataShareData rebuilds the share text for
 * whichever page preClickID marks. Tab clicks, flings and the sign-picker dialog change the shared
 * page index or sign, then refresh the views, the data or both.
 */
package oms.mmc.fortunetelling;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import java.util.Calendar;

import oms.mmc.service.ShareService;
import oms.mmc.ui.base.ThemeControlActivity;
import oms.mmc.util.GetMobileInfo;
import oms.mmc.util.HttpGetConnection;
import oms.mmc.util.URLManage;
import oms.mmc.util.URLManage_2;
import oms.mmc.util.UtilsTools;
import oms.mmc.view.FriendlyScrollView;
import oms.mmc.view.ShowView;
import oms.mmc.view.ShowView.BannerViewManager;

/**
 * Acts as its own gesture and touch listener, so touches on the flipper and on both scroll views
 * feed one GestureDetector, and only onFling acts on them.
 */
public class YunchengJinri extends ThemeControlActivity implements  OnGestureListener, OnTouchListener {
	/**
	 * Tab backgrounds, one per page; after a switch only the one at the current index is visible.
	 */
	ImageView[] BGs;
	/**
	 * Tab labels, one per page; the current one is disabled so it cannot be clicked again, and
	 * after a switch its text is black while the other is white.
	 */
	TextView[] TVs;
	
	ImageView b1;  ImageView b2;  ImageView b3;
	
	/**
	 * A fling counts only if the horizontal travel exceeds 100 pixels and the horizontal speed
	 * exceeds 200 pixels per second.
	 */
	private static final int FLING_MIN_DISTANCE = 100; 
	private static final int FLING_MIN_VELOCITY = 200; 
	private ViewFlipper mFlipper;
	private GestureDetector mGestureDetector; 
	private int mCurrentLayoutState; 

	private Animation animation; //刷新动画效果
	/**
	 * Star images for each rating on page one, with the same set suffixed 2 on page two; renewPage
	 * and renewPage2 spin while a fetch runs.
	 */
	private ImageView renewPage,renewPage2,xingzuo_tv,xingzuo_tv2,
			aiqing_tv,zonghe_tv,gongzuo_tv,licai_tv,jiankang_tv,
			shangtan_tv,aiqing_tv2,zonghe_tv2,gongzuo_tv2,licai_tv2,
			jiankang_tv2,shangtan_tv2;
	private TextView tishi_tv,xingyun_tv,supei_tv,textProgress_yuncheng,
					tishi_tv2,xingyun_tv2,supei_tv2;
	/**
	 * putData_xingzuo holds the key built by getData from the current date and the sign index.
	 */
	private String UserId, IMEI, localPhoneType,putData_xingzuo;
	private boolean isCmwap;//联网方式
	/**
	 * Page-one values, as last saved under the unsuffixed preference keys; updataShareData reads
	 * them when preClickID is 0.
	 */
	private String xingzuo_num,zonghe_srt,aiqing_srt,gongzuo_srt,
			licai_srt,jiankang_srt,shangtan_srt,xingyun_srt,supei_srt,
			share_str,tishi_srt,result_comment;
	/**
	 * Page-two values, read from the keys ending in _m; updataShareData uses them when preClickID
	 * is not 0.
	 */
	private String aiqing_str="",zonghe_str="",gongzuo_str="",licai_str="",jiankang_str="",
			shangtan_str="",xingyun_str="",supei_str="",tishi_str="";
	private String[] all_result;
	private	HttpGetConnection httpConnection;
	private SharedPreferences data;
	private String postUrl; //联网地址
	/**
	 * Star images indexed 0 to 5. The first four ratings in a reply index this array directly, and
	 * the next two go through percentToInt, which yields 1 to 5.
	 */
	private int[] startLV = { R.drawable.xingxing_00, R.drawable.xingxing_01,
			R.drawable.xingxing_02, R.drawable.xingxing_03,
			R.drawable.xingxing_04, R.drawable.xingxing_05};
	/**
	 * Twelve sign images indexed by xingzuo_num, so that index has to stay within 0 to 11.
	 */
	private int[] xingzuo = {R.drawable.baiyang,R.drawable.jinniu,R.drawable.shuangzi,R.drawable.juxie,R.drawable.shizi,
			R.drawable.chunv,R.drawable.tianping,R.drawable.tianxie,R.drawable.sheshou,R.drawable.moxie,R.drawable.shuiping,R.drawable.shuangyu
			};
	
	private ProgressBar progressBar_yuncheng;
	/**
	 * Latest reply text written by the worker thread, or null after an empty response; the worker
	 * copies it into reply while still holding fetchLock.
	 */
	private String show_comment = "";
	private byte[] decode_str;
	private boolean progressStatus_yuncheng;
	private URLManage urlManage;// 链接服务器管理类
	private  URLManage_2 urlManage_2;// 链接服务器管理类
	/**
	 * Chooses which URL manager builds the request; it is toggled each time a response comes back
	 * null or empty.
	 */
	private boolean isBackup = false;
	/**
	 * Serialises worker threads so one fetch finishes and copies show_comment before another
	 * starts writing to it.
	 */
	private final Object fetchLock = new Object();
	/**
	 * Created on the main thread together with the activity, so runnables posted to it update
	 * views on the UI thread.
	 */
	private Handler handler = new Handler();
	/**
	 * Every shown caller invokes run() directly rather than posting it, so processWork2 starts on
	 * the main thread.
	 */
	private Runnable loading_yuncheng = new Runnable() {
		public void run() {
			processWork2();
		}
	};
	
	/**
	 * Number of tabs and pages; it bounds every loop over TVs and BGs and the wrap of curClickID.
	 */
	final int SUM = 2;
	int preClickID = 0;
	int curClickID = 0;
	
	/**
	 * Settings handed to ShowView for the result buttons; updataShareData keeps its weiboText
	 * entry in step with share_str.
	 */
	private Bundle reBundle = new Bundle();//分享设置
	/**
	 * Slides the current tab's background toward the clicked tab and switches pages only when that
	 * slide ends.
	 */
	private OnClickListener clickListener = new OnClickListener() {
		public void onClick(View v) {
			//顶部水平滚动条平移动画
			Animation slide = new TranslateAnimation(0,v.getLeft()-TVs[preClickID].getLeft(),0,0);
			slide.setDuration(400);
			// With neither fill flag set, the background snaps back after the slide; updataCurView
			// then hides it and shows the target tab's background instead.
			slide.setFillAfter(false);
			slide.setFillBefore(false);
			for (int i = 0; i < SUM; i++) {
				// Only one of the tab labels starts the slide, and curClickID records its index
				// for the end callback.
				if(TVs[i] == v) {
					curClickID = i;
					//水平滚动条背景平移动画
					BGs[preClickID].startAnimation(slide);
					break;
				}
			}
			// The listener is attached after startAnimation but before the 400 ms run ends, so
			// onAnimationEnd still fires. If no tab matched, nothing started and nothing changes.
			slide.setAnimationListener(new Animation.AnimationListener() {
				public void onAnimationStart(Animation animation) { }
				public void onAnimationRepeat(Animation animation) { }
				public void onAnimationEnd(Animation animation) {
					//动画结束 更新当前视图
					updataCurView(curClickID);
					updataShareData();
				}
			});
		}
	};
	
	@Override
	public void setTitleViewOrText(TextView titleTextView) {
		titleTextView.setText(R.string.yunchengwei);
	}
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
        //获取用户ID
        SharedPreferences passwdfile = getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        UserId = passwdfile.getString("UserId", "");
        //获取联网方式
        isCmwap = passwdfile.getBoolean("isCmwap", false);
        GetMobileInfo mobileInfo = new GetMobileInfo(this);
        localPhoneType = mobileInfo.GetMODEL();
        IMEI = mobileInfo.GetIMEI();
        urlManage = new URLManage(getContext());
        urlManage_2 = new URLManage_2(getContext());
		// The layout has to be set before the findViewById calls below and in initView.
		setContentView(R.layout.yuncheng_main);
		//滑动
        mFlipper = findViewById(R.id.flipper);
        // One detector serves the flipper and both scroll views; the cast selects the constructor
        // that takes an OnGestureListener.
        mGestureDetector = new GestureDetector((OnGestureListener) this);
        mFlipper.setOnTouchListener(this);
        mCurrentLayoutState = 0; 
        // Because onDown returns false, onTouch reports the down event as unhandled. Being
        // long-clickable makes the flipper consume it anyway, so the later move and up events
        // still arrive and a fling can be detected.
        mFlipper.setLongClickable(true);  

		data = getSharedPreferences("suanming", Context.MODE_PRIVATE);
		try {
			// Stored values above 11 become "11", and text that does not parse as an integer also
			// becomes "11".
			xingzuo_num = data.getString("xingzuo_num_new", "0");
			if(Integer.parseInt(xingzuo_num)>11){
				xingzuo_num="11";
			}
		} catch (Exception e) {
			e.printStackTrace();
			xingzuo_num = "11";
		}
		
		// Cached values from the last saved fetch. The default "1" gives one star in the share
		// text before anything has been saved, while the match and tip fields default to empty.
		aiqing_srt = data.getString("aiqing", "1");
		zonghe_srt = data.getString("zonghe", "1");
		gongzuo_srt = data.getString("gongzuo", "1");
		licai_srt = data.getString("licai", "1");
		jiankang_srt = data.getString("jiankang", "1");
		shangtan_srt = data.getString("shangtan", "1");
		xingyun_srt = data.getString("xingyun", "1");
		supei_srt = data.getString("supei", "");
		tishi_srt = data.getString("tishi", "");
		aiqing_str = data.getString("aiqing_m", "1");
		zonghe_str = data.getString("zonghe_m", "1");
		gongzuo_str = data.getString("gongzuo_m", "1");
		licai_str = data.getString("licai_m", "1");
		jiankang_str = data.getString("jiankang_m", "1");
		shangtan_str = data.getString("shangtan_m", "1");
		xingyun_str = data.getString("xingyun_m", "1");
		supei_str = data.getString("supei_m", "");
		tishi_str = data.getString("tishi_m", "");
		
		// initView reads xingzuo_num to show the sign image and starts the first fetch, so the
		// values above must be loaded before it runs.
		initView();
		sw=new ShowView(this);//分享设置
		String strEmailSubject = getResources().getString(R.string.my)+getResources().getString(R.string.jinming_title);
		reBundle.putString("packageName", "oms.mmc.fortunetelling.measuringtools.jinmingyuncheng");
		reBundle.putString("pluginName", getResources().getString(R.string.jinming_title));
		reBundle.putString("shareTitle", strEmailSubject);
		reBundle.putString("goinfo", "12");
		reBundle.putString("gotoweb", "1");
		reBundle.putString("sort", "xz");
		reBundle.putInt("SortID", 8);//工具中心排序编号
		// The button group is built from reBundle as it stands here, before any weiboText entry
		// exists; updataShareData adds that key after each fetch or page change.
		BannerViewManager bvm=sw.getResultButtonGroup(reBundle);
		bvm.addInfoListButton();
	}
	
	private ShowView sw;
	/**
	 * Binds the tabs, the views of both pages and their click handlers, and shows the current
	 * sign's image. It then builds the date key and starts the first fetch.
	 */
	private void initView() {
		TVs = new TextView[SUM];
		TVs[0] = (TextView) findViewById(R.id.t1);
		TVs[1] = (TextView) findViewById(R.id.t2);
		//顶部横向导行背景
		BGs = new ImageView[SUM];
		BGs[0] = (ImageView) findViewById(R.id.b1);
		BGs[1] = (ImageView) findViewById(R.id.b2);
		//添加监听
		for (int i = 0; i < SUM; i++) {
			TVs[i].setOnClickListener(clickListener);
		}
		//设置顶部状态
		TVs[0].setEnabled(false);
		preClickID = 0;
		
		//第一页
		xingzuo_tv = findViewById(R.id.xingzuo_view);		
		aiqing_tv = findViewById(R.id.aiqing);
		zonghe_tv = findViewById(R.id.zonghe);
		gongzuo_tv = findViewById(R.id.gongzuo);
		licai_tv = findViewById(R.id.licai);
		jiankang_tv = findViewById(R.id.jiankang);
		shangtan_tv = findViewById(R.id.shangtan);
		xingyun_tv = findViewById(R.id.xingyun);
		supei_tv = findViewById(R.id.supei_view);
		textProgress_yuncheng = findViewById(R.id.textProgress);
		tishi_tv=findViewById(R.id.tishi);
		//第二页
		xingzuo_tv2 = findViewById(R.id.xingzuo_view2);
		aiqing_tv2 = findViewById(R.id.aiqing2);
		zonghe_tv2 = findViewById(R.id.zonghe2);
		gongzuo_tv2 = findViewById(R.id.gongzuo2);
		licai_tv2 = findViewById(R.id.licai2);
		jiankang_tv2 = findViewById(R.id.jiankang2);
		shangtan_tv2 = findViewById(R.id.shangtan2);
		xingyun_tv2 = findViewById(R.id.xingyun2);
		supei_tv2 = findViewById(R.id.supei_view2);
		tishi_tv2=findViewById(R.id.tishi2);
		// Integer.valueOf here relies on onCreate having clamped xingzuo_num to at most 11.
		xingzuo_tv.setBackgroundResource(xingzuo[Integer.valueOf(xingzuo_num)]);
		xingzuo_tv2.setBackgroundResource(xingzuo[Integer.valueOf(xingzuo_num)]);
		progressBar_yuncheng = findViewById(R.id.progressbar);
		renewPage = findViewById(R.id.renewpage);
		renewPage2 = findViewById(R.id.renewpage2);
		// Gives press feedback with two 100 ms alpha animations, then starts a new fetch for the
		// current sign.
		renewPage.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Animation hyperspaceJumpAnimation = new AlphaAnimation(1, 0.5f);
				hyperspaceJumpAnimation.setDuration(100);
				v.startAnimation(hyperspaceJumpAnimation);
				hyperspaceJumpAnimation = new AlphaAnimation(0.5f, 1);
				hyperspaceJumpAnimation.setDuration(100);
				v.startAnimation(hyperspaceJumpAnimation);
				processWork2();
			}
		});
		// processWork2 starts this rotation on both refresh images, so it must be loaded before
		// the fetch below.
		animation = AnimationUtils.loadAnimation(this, R.anim.rotate);
		// Tapping either sign image opens dialog 2, the sign picker.
		xingzuo_tv.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Animation hyperspaceJumpAnimation = new AlphaAnimation(1, 0.5f);
				hyperspaceJumpAnimation.setDuration(100);
				v.startAnimation(hyperspaceJumpAnimation);
				hyperspaceJumpAnimation = new AlphaAnimation(0.5f, 1);
				hyperspaceJumpAnimation.setDuration(100);
				v.startAnimation(hyperspaceJumpAnimation);
				showDialog(2);
			}
		});
		xingzuo_tv2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Animation hyperspaceJumpAnimation = new AlphaAnimation(1, 0.5f);
				hyperspaceJumpAnimation.setDuration(100);
				v.startAnimation(hyperspaceJumpAnimation);
				hyperspaceJumpAnimation = new AlphaAnimation(0.5f, 1);
				hyperspaceJumpAnimation.setDuration(100);
				v.startAnimation(hyperspaceJumpAnimation);
				showDialog(2);
			}
		});
		
		// Builds the date-and-sign key, then starts the first fetch right away on this thread.
		getData();
		loading_yuncheng.run();
		//滚动视图也响应左右滑动手势
		FriendlyScrollView scroll=findViewById(R.id.scrollbg);
		scroll.setOnTouchListener(this);
		scroll.setGestureDetector(mGestureDetector);
		FriendlyScrollView scroll2=findViewById(R.id.scrollbg2);
		scroll2.setOnTouchListener(this);
		scroll2.setGestureDetector(mGestureDetector);
	}
	//生成当日日期加星座编号的标识，用于判断数据是否隔日
	public void getData() {
		Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH) + 1;
		int day = cal.get(Calendar.DAY_OF_MONTH);
		putData_xingzuo = String.valueOf(year) + "-" + String.valueOf(month)
				+ "-" + String.valueOf(day)+xingzuo_num;
	}

	/**
	 * Returns true when the stored key is absent or differs from putData_xingzuo, and stores the
	 * new key at that moment, so a second call with the same day and sign returns false. If a key
	 * is stored, getData must have run first or equals is called on null.
	 */
	public boolean checkData_xingzuo() {
		boolean load = false;
		String datatime_mingzi = data.getString(("dataTime_xingzuo"), null);
		if ((datatime_mingzi == null)
				|| !putData_xingzuo.equals(datatime_mingzi)) {
			// Writes through a fresh editor on the same "suanming" file that data reads.
			Editor editor = getSharedPreferences("suanming", Context.MODE_PRIVATE).edit();
			editor.putString("dataTime_xingzuo", putData_xingzuo);
			editor.commit();
			load = true;
		}
		return load;
	}
	//处理服务器指数数据
	private void processWork2() {
		tishi_tv.setText("");
		renewPage.startAnimation(animation);
		renewPage2.startAnimation(animation);
		new Thread(new Runnable() {
			public void run() {
				synchronized (fetchLock) {
				progressStatus_yuncheng = true;
				// 调用服务器
				while (progressStatus_yuncheng) {
					// 处理相关数据与服务器交互
					progressStatus_yuncheng = doSomeWork2();
				}
				// reply is captured inside the lock, so a later thread that overwrites
				// show_comment cannot change what this post parses.
				final String reply = show_comment;
				// 更新界面
				handler.post(new Runnable() {
					public void run() {
						// indexOf greater than 0 demands a backtick that is not the first
						// character. A null reply, a reply without a backtick, or one that starts
						// with a backtick skips parsing.
						if(reply!=null && reply.indexOf("`")>0){
						// 解析数据并显示
						all_result = reply.split("`");
						// A missing segment or field, a non-numeric rating or an index above 5
						// throws and shows the array_index_error toast. Views set before the
						// failure keep their new images, and nothing is saved because commit comes
						// last.
						try {
							String result[] = all_result[0].split("#");
							String result2[] = all_result[1].split("#");
							aiqing_tv.setBackgroundResource(startLV[Integer.valueOf(result[0])]);
							zonghe_tv.setBackgroundResource(startLV[Integer.valueOf(result[1])]);
							gongzuo_tv.setBackgroundResource(startLV[Integer.valueOf(result[2])]);
							licai_tv.setBackgroundResource(startLV[Integer.valueOf(result[3])]);
							jiankang_tv.setBackgroundResource(startLV[percentToInt(result[4])]);
							shangtan_tv.setBackgroundResource(startLV[percentToInt(result[5])]);
							xingyun_tv.setText(result[6]);
							supei_tv.setText(xingZuoStringTOInt(result[7]));
							tishi_tv.setText(result[8]);
							
							aiqing_tv2.setBackgroundResource(startLV[Integer.valueOf(result2[0])]);
							zonghe_tv2.setBackgroundResource(startLV[Integer.valueOf(result2[1])]);
							gongzuo_tv2.setBackgroundResource(startLV[Integer.valueOf(result2[2])]);
							licai_tv2.setBackgroundResource(startLV[Integer.valueOf(result2[3])]);
							jiankang_tv2.setBackgroundResource(startLV[percentToInt(result2[4])]);
							shangtan_tv2.setBackgroundResource(startLV[percentToInt(result2[5])]);
							xingyun_tv2.setText(result2[6]);
							supei_tv2.setText(xingZuoStringTOInt(result2[7]));
							tishi_tv2.setText(result2[8]);
							
							// The fields are saved as received, with percentages still in percent
							// form and the match field as its code; result1 also keeps the whole
							// second segment.
							Editor editor = getSharedPreferences("suanming", Context.MODE_PRIVATE).edit();
							editor.putString("aiqing", result[0]);
							editor.putString("zonghe", result[1]);
							editor.putString("gongzuo", result[2]);
							editor.putString("licai", result[3]);
							editor.putString("jiankang", result[4]);
							editor.putString("shangtan", result[5]);
							editor.putString("xingyun", result[6]);
							editor.putString("supei", result[7]);
							editor.putString("tishi", result[8]);
							editor.putString("result1", all_result[1]);
							editor.putString("aiqing_m", result2[0]);
							editor.putString("zonghe_m", result2[1]);
							editor.putString("gongzuo_m", result2[2]);
							editor.putString("licai_m", result2[3]);
							editor.putString("jiankang_m", result2[4]);
							editor.putString("shangtan_m", result2[5]);
							editor.putString("xingyun_m", result2[6]);
							editor.putString("supei_m", result2[7]);
							editor.putString("tishi_m", result2[8]);
							editor.commit();
						} catch (Exception e) {
							e.printStackTrace();
							Toast.makeText(YunchengJinri.this, R.string.array_index_error,Toast.LENGTH_LONG).show();
						}
						
						// This reload runs even after a parse failure, so the share fields then
						// keep the previously saved values.
						aiqing_srt = data.getString("aiqing", "1");
						zonghe_srt = data.getString("zonghe", "1");
						gongzuo_srt = data.getString("gongzuo", "1");
						licai_srt = data.getString("licai", "1");
						jiankang_srt = data.getString("jiankang", "1");
						shangtan_srt = data.getString("shangtan", "1");
						xingyun_srt = data.getString("xingyun", "1");
						supei_srt = data.getString("supei", "");
						tishi_srt = data.getString("tishi", "");
						aiqing_str = data.getString("aiqing_m", "1");
						zonghe_str = data.getString("zonghe_m", "1");
						gongzuo_str = data.getString("gongzuo_m", "1");
						licai_str = data.getString("licai_m", "1");
						jiankang_str = data.getString("jiankang_m", "1");
						shangtan_str = data.getString("shangtan_m", "1");
						xingyun_str = data.getString("xingyun_m", "1");
						supei_str = data.getString("supei_m", "");
						tishi_str = data.getString("tishi_m", "");
						renewPage.clearAnimation();
						renewPage2.clearAnimation();
						updataShareData();
						}else if(isBackup && reply==null)
							processWork2();
						else{
							Toast.makeText(YunchengJinri.this, getResources().getString(R.string.text_data_acquisition_failure), Toast.LENGTH_LONG).show();
							renewPage.clearAnimation();
							renewPage2.clearAnimation();
							updataShareData();
						}
						
					}
				});
				}
			}

			// Catches any exception from the request so the worker thread still posts a result.
			private boolean doSomeWork2() {
				try {
					doGetHttpData2();
				} catch (Exception e) {
					e.printStackTrace();
				}
				return false;
			}
		}).start();
	}

	// 联网取得服务器数值，失败时切换备用服务器
	private void doGetHttpData2() {
		// The sign index, as decimal text, is encoded by UtilsTools and appended to URL number 4
		// of whichever manager isBackup selects.
		Integer putXingZuo = Integer.parseInt(xingzuo_num);
		if(isBackup){
			postUrl = urlManage_2.getURL(4)+ UtilsTools.encode(putXingZuo.toString().getBytes());
		}else{
			postUrl = urlManage.getURL(4)+ UtilsTools.encode(putXingZuo.toString().getBytes());
		}
		// A new connection object is made for every request.
		httpConnection = new HttpGetConnection();
		if (isCmwap)
			result_comment = httpConnection.conByCnwap(postUrl);
		else
			result_comment = httpConnection.getContentFromURL(postUrl);
		
		// A non-empty body is kept as the reply text; the byte round trip uses the platform
		// default charset both ways.
		if (null != result_comment && !"".equals(result_comment)) {
			decode_str = result_comment.getBytes();
			show_comment = new String(decode_str, 0, decode_str.length);
		} else {
			// Clearing show_comment makes the main-thread code take the retry or failure branch,
			// and the flip points the next request at the other server.
			show_comment = null;
			isBackup = isBackup ? false : true;
		}
		
	}
	//星座代码转星座名称，无匹配时返回第一个
	public String xingZuoStringTOInt(String Xingzuo){
		String[] change_xingzuo = getResources()
			.getStringArray(R.array.change_xingzuo);
		for (int i = 0; i < change_xingzuo.length; i++) {
			if(Xingzuo.equals(change_xingzuo[i])){
				return getResources().getStringArray(R.array.xingzuo)[i];
			}
		}
		return getResources().getStringArray(R.array.xingzuo)[0];
	}
	//百分比TOint
	public int percentToInt(String percent){
		int point=Integer.valueOf(percent.replace("%", ""));
		if(point>90)point=5;
		else if(point>80)point=4;
		else if(point>60)point=3;
		else if(point>40)point=2;
		else point=1;
		return point;
	}
	//分享
	public void showShare() {
		String strEmailSubject = getResources().getString(R.string.xingzuopeidui_app_name);
		Bundle shareBundle = new Bundle();
		shareBundle.putString("shareTitle", strEmailSubject);
		shareBundle.putString("weiboText", share_str);
		ShareService.showShare(this, shareBundle);
	}

	//判断几颗星，并添加五角星符号
	String drawstar(String str) {

		if (str.equals("1")) {
			str = "★";
		} else if (str.equals("2")) {
			str = "★★";
		} else if (str.equals("3")) {
			str = "★★★";
		} else if (str.equals("4")) {
			str = "★★★★";
		} else if (str.equals("5")) {
			str = "★★★★★";
		} 

		return str;
	}
	@Override
	public Dialog onCreateDialog(int id) {
		AlertDialog dialog = null;
		switch (id) {
		// Dialog 1 shows the yunchengri_dialog layout with an OK button that dismisses it by its
		// managed id.
		case 1:
			View myView = LayoutInflater.from(YunchengJinri.this).inflate(R.layout.yunchengri_dialog, null);
			dialog = new AlertDialog.Builder(this).create();
			dialog.setView(myView);
			dialog.setIcon(R.drawable.logo_8_1);
			dialog.setTitle(R.string.jinqiyuncheng_alert_title_str);
			dialog.setButton(getResources().getText(R.string.text_ok), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialogInterface, int which) {
					dismissDialog(1);
				}
			});
			break;
		// 星座
		case 2:
			View view2 = LayoutInflater.from(YunchengJinri.this).inflate(R.layout.xingzuo_dialog, null);
			RadioGroup rg = view2.findViewById(R.id.myRadioButton);
			final AlertDialog xingzuoDialog = new AlertDialog.Builder(YunchengJinri.this).create();
			xingzuoDialog.setView(view2);
			xingzuoDialog.setIcon(R.drawable.logo_8_1);
			xingzuoDialog.setTitle(R.string.xz_choose);
			
			// Each case sets the sign index, restarts the fetch and updates both sign images.
			// Because the dialog is reused, the last choice stays checked, and picking the same
			// sign again raises no change event.
			rg.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(RadioGroup group, int checkedId) {
					switch (checkedId) {
					//白羊
					case R.id.myRadioButton1:
						xingzuo_num = "0";
						// The worker thread reads xingzuo_num when it builds the request, so the
						// index must be assigned before this call.
						loading_yuncheng.run();
						// Uses setImageResource, whereas initView set the background resource of
						// these views.
						xingzuo_tv.setImageResource(xingzuo[Integer.valueOf(xingzuo_num)]);
						xingzuo_tv2.setImageResource(xingzuo[Integer.valueOf(xingzuo_num)]);
						xingzuoDialog.dismiss();
						break;
					//金牛
					case R.id.myRadioButton2:
						xingzuo_num = "1";
						loading_yuncheng.run();
						xingzuo_tv.setImageResource(xingzuo[Integer.valueOf(xingzuo_num)]);
						xingzuo_tv2.setImageResource(xingzuo[Integer.valueOf(xingzuo_num)]);
						xingzuoDialog.dismiss();
						break;
					//双子
					case R.id.myRadioButton3:
						xingzuo_num = "2";
						loading_yuncheng.run();
						xingzuo_tv.setImageResource(xingzuo[Integer.valueOf(xingzuo_num)]);
						xingzuo_tv2.setImageResource(xingzuo[Integer.valueOf(xingzuo_num)]);
						xingzuoDialog.dismiss();
						break;
					//巨蟹
					case R.id.myRadioButton4:
						xingzuo_num = "3";
						loading_yuncheng.run();
						xingzuo_tv.setImageResource(xingzuo[Integer.valueOf(xingzuo_num)]);
						xingzuo_tv2.setImageResource(xingzuo[Integer.valueOf(xingzuo_num)]);
						xingzuoDialog.dismiss();
						break;
					//狮子
					case R.id.myRadioButton5:
						xingzuo_num = "4";
						loading_yuncheng.run();
						xingzuo_tv.setImageResource(xingzuo[Integer.valueOf(xingzuo_num)]);
						xingzuo_tv2.setImageResource(xingzuo[Integer.valueOf(xingzuo_num)]);
						xingzuoDialog.dismiss();
						break;
					//处女
					case R.id.myRadioButton6:
						xingzuo_num = "5";
						loading_yuncheng.run();
						xingzuo_tv.setImageResource(xingzuo[Integer.valueOf(xingzuo_num)]);
						xingzuo_tv2.setImageResource(xingzuo[Integer.valueOf(xingzuo_num)]);
						xingzuoDialog.dismiss();
						break;	
					//天秤
					case R.id.myRadioButton7:
						xingzuo_num = "6";
						loading_yuncheng.run();
						xingzuo_tv.setImageResource(xingzuo[Integer.valueOf(xingzuo_num)]);
						xingzuo_tv2.setImageResource(xingzuo[Integer.valueOf(xingzuo_num)]);
						xingzuoDialog.dismiss();
						break;	
					//天蝎
					case R.id.myRadioButton8:
						xingzuo_num = "7";
						loading_yuncheng.run();
						xingzuo_tv.setImageResource(xingzuo[Integer.valueOf(xingzuo_num)]);
						xingzuo_tv2.setImageResource(xingzuo[Integer.valueOf(xingzuo_num)]);
						xingzuoDialog.dismiss();
						break;	
					//射手
					case R.id.myRadioButton9:
						xingzuo_num = "8";
						loading_yuncheng.run();
						xingzuo_tv.setImageResource(xingzuo[Integer.valueOf(xingzuo_num)]);
						xingzuo_tv2.setImageResource(xingzuo[Integer.valueOf(xingzuo_num)]);
						xingzuoDialog.dismiss();
						break;	
					//摩羯
					case R.id.myRadioButton10:
						xingzuo_num = "9";
						loading_yuncheng.run();
						xingzuo_tv.setImageResource(xingzuo[Integer.valueOf(xingzuo_num)]);
						xingzuo_tv2.setImageResource(xingzuo[Integer.valueOf(xingzuo_num)]);
						xingzuoDialog.dismiss();
						break;	
					//水瓶
					case R.id.myRadioButton11:
						xingzuo_num = "10";
						loading_yuncheng.run();
						xingzuo_tv.setImageResource(xingzuo[Integer.valueOf(xingzuo_num)]);
						xingzuo_tv2.setImageResource(xingzuo[Integer.valueOf(xingzuo_num)]);
						xingzuoDialog.dismiss();
						break;	
					//双鱼
					case R.id.myRadioButton12:
						xingzuo_num = "11";
						loading_yuncheng.run();
						xingzuo_tv.setImageResource(xingzuo[Integer.valueOf(xingzuo_num)]);
						xingzuo_tv2.setImageResource(xingzuo[Integer.valueOf(xingzuo_num)]);
						xingzuoDialog.dismiss();
						break;	
					default:
						break;
					}
				}
			});
			dialog = xingzuoDialog;
			break;
		}
		return dialog;
	}
	//右入动画
	protected Animation inFromRightAnimation() {

        // Starts one parent width to the right and ends in place over 500 ms with an accelerating
        // curve; the other three builders differ only in their start and end offsets.
        Animation inFromRight = new TranslateAnimation(
		Animation.RELATIVE_TO_PARENT, +1.0f, Animation.RELATIVE_TO_PARENT,
		0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
		Animation.RELATIVE_TO_PARENT, 0.0f
		);
        inFromRight.setDuration(500);
        inFromRight.setInterpolator(new AccelerateInterpolator());
        return inFromRight;
	}
	//左出动画
	protected Animation outToLeftAnimation() {
        // Paired with inFromRightAnimation when moving forward: the old page leaves to the left
        // while the new one enters from the right.
        Animation outtoLeft = new TranslateAnimation(
		Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT,
		-1.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
		Animation.RELATIVE_TO_PARENT, 0.0f
		);
        outtoLeft.setDuration(500);
        outtoLeft.setInterpolator(new AccelerateInterpolator());
        return outtoLeft;
	}
	//左入动画
	protected Animation inFromLeftAnimation() {
	Animation inFromLeft = new TranslateAnimation(
	Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_PARENT,
	0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
	Animation.RELATIVE_TO_PARENT, 0.0f
	);
	inFromLeft.setDuration(500);
	inFromLeft.setInterpolator(new AccelerateInterpolator());
	return inFromLeft;
	}
	//右出动画
	protected Animation outToRightAnimation() {
	Animation outtoRight = new TranslateAnimation(
	Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT,
	+1.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
	Animation.RELATIVE_TO_PARENT, 0.0f
	);
	outtoRight.setDuration(500);
	outtoRight.setInterpolator(new AccelerateInterpolator());
	return outtoRight;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		// Returning false leaves the down event unhandled by the detector; the long-clickable
		// flipper keeps the gesture going.
		return false;
	}
	
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// A leftward drag longer than 100 px runs the forward animations and showNext, and a
		// rightward one runs the backward animations and showPrevious; vertical travel is ignored.
		if (e1.getX() - e2.getX() > FLING_MIN_DISTANCE
				&& Math.abs(velocityX) > FLING_MIN_VELOCITY) {
			mFlipper.setInAnimation(inFromRightAnimation());
            mFlipper.setOutAnimation(outToLeftAnimation());
            mFlipper.showNext();
			
			// With SUM of 2, adding one and wrapping at SUM turns 0 into 1 and 1 back into 0, so
			// both directions land on the other tab.
			curClickID++;
			if(curClickID < 0 || SUM <= curClickID) {
	            curClickID = 0;
			}
			//更改顶部标题栏背景
			TVs[preClickID].setEnabled(true);
			TVs[curClickID].setEnabled(false);
			//更改TVs字体颜色
			TVs[preClickID].setTextColor(Color.WHITE);
			TVs[curClickID].setTextColor(Color.BLACK);
			
			//设置横向导行背景可视
			BGs[preClickID].setVisibility(View.INVISIBLE);
			BGs[curClickID].setVisibility(View.VISIBLE);

			preClickID = curClickID;
			updataShareData();
		}else if (e2.getX() - e1.getX() > FLING_MIN_DISTANCE
				&& Math.abs(velocityX) > FLING_MIN_VELOCITY) {
			mFlipper.setInAnimation(inFromLeftAnimation());
            mFlipper.setOutAnimation(outToRightAnimation());
            mFlipper.showPrevious();
			
			curClickID++;
			if(curClickID < 0 || SUM <= curClickID) {
	            curClickID = 0;
			}
			//更改顶部标题栏背景
			TVs[preClickID].setEnabled(true);
			TVs[curClickID].setEnabled(false);
			//更改TVs字体颜色
			TVs[preClickID].setTextColor(Color.WHITE);
			TVs[curClickID].setTextColor(Color.BLACK);
			
			//设置横向导行背景可视
			BGs[preClickID].setVisibility(View.INVISIBLE);
			BGs[curClickID].setVisibility(View.VISIBLE);

			preClickID = curClickID;
			updataShareData();
		}
		
		// Returning false leaves the event unconsumed by this listener in both cases.
		return false;
	}
	
	@Override
	public void onLongPress(MotionEvent e) {
	}
	
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}
	
	@Override
	public void onShowPress(MotionEvent e) {
	}
	
	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		 // Hands every event to the shared detector, which calls onFling when a swipe meets the
		 // thresholds.
		 return mGestureDetector.onTouchEvent(event);   
	}
	
	
	/**
	 * When preClickID is 0 it uses the page-one fields, including the zonghe rating; otherwise it
	 * uses the page-two fields, which have no zonghe line. Ratings pass through drawstar, so "3"
	 * becomes three stars, while the lucky number, match and tip are appended as stored.
	 */
	private void updataShareData(){
		if(preClickID!=0){
			// The sign name comes from R.array.xingzuo at xingzuo_num, so that array needs an
			// entry for every index up to 11.
			share_str = getResources().getStringArray(R.array.xingzuo)[Integer
					.valueOf(xingzuo_num)]
					+ getString(R.string.mingri_title)
					+ "\n"
					+ getString(R.string.aiqingyunshi)
					+ drawstar(aiqing_str)
					+ "\n"
					+ getString(R.string.gongzuozhuangkuang)
					+ drawstar(gongzuo_str)
					+ "\n"
					+ getString(R.string.licaitouzi)
					+ drawstar(licai_str)
					+ "\n"
					+ getString(R.string.jiankangzhishu)
					+ drawstar(jiankang_str)
					+ "\n"
					+ getString(R.string.shangtanzhishu)
					+ drawstar(shangtan_str)
					+ "\n"
					+ getString(R.string.xingyunshuzi)
					+ xingyun_str
					+ "\n"
					+ getString(R.string.supeixingzuo)
					+ supei_str
					+ "\n"
					+ tishi_str;
			reBundle.putString("weiboText", share_str);//数据变动后再次传入
		}else{
			share_str = getResources().getStringArray(R.array.xingzuo)[Integer
					.valueOf(xingzuo_num)]
					+ getString(R.string.ri_title)
					+ "\n"
					+ getString(R.string.zhongheyunshi)
					+ drawstar(zonghe_srt)
					+ "\n"
					+ getString(R.string.aiqingyunshi)
					+ drawstar(aiqing_srt)
					+ "\n"
					+ getString(R.string.gongzuozhuangkuang)
					+ drawstar(gongzuo_srt)
					+ "\n"
					+ getString(R.string.licaitouzi)
					+ drawstar(licai_srt)
					+ "\n"
					+ getString(R.string.jiankangzhishu)
					+ drawstar(jiankang_srt)
					+ "\n"
					+ getString(R.string.shangtanzhishu)
					+ drawstar(shangtan_srt)
					+ "\n"
					+ getString(R.string.xingyunshuzi)
					+ xingyun_srt
					+ "\n"
					+ getString(R.string.supeixingzuo)
					+ supei_srt
					+ "\n"
					+ tishi_srt;
			reBundle.putString("weiboText", share_str);//数据变动后再次传入
			
		}
		
	}
	/**
	 * Returns unchanged for an index outside 0 to SUM-1. ViewFlipper wraps at both ends, so with
	 * two pages showPrevious from page 0 and showNext from page 1 both reach the other page; the
	 * branch only picks the slide direction.
	 */
	private void updataCurView(int curClickID){
		if(curClickID < 0 || SUM <= curClickID) 
            return;
		//更改顶部标题栏背景
		TVs[preClickID].setEnabled(true);
		TVs[curClickID].setEnabled(false);
		//更改TVs字体颜色
		TVs[preClickID].setTextColor(Color.WHITE);
		TVs[curClickID].setTextColor(Color.BLACK);
		
		//设置横向导行背景可视
		BGs[preClickID].setVisibility(View.INVISIBLE);
		BGs[curClickID].setVisibility(View.VISIBLE);
		
		if(preClickID == 0){
			mFlipper.setInAnimation(inFromLeftAnimation());
			mFlipper.setOutAnimation(outToRightAnimation());
			mFlipper.showPrevious();
		} else {
			mFlipper.setInAnimation(inFromRightAnimation());
			mFlipper.setOutAnimation(outToLeftAnimation());
			mFlipper.showNext();
		}
		
		// preClickID is updated last because the lines above still need the old index to reset the
		// old tab.
		preClickID = curClickID;
	}
	
}
