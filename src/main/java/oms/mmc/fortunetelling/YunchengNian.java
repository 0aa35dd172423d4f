/*
 * Shows a yearly horoscope reading for one of twelve signs, using string-array resources indexed
 * by a sign number kept in the "suanming" preferences. onCreate reads the stored number, caps it
 * at 11, binds the views and calls showView. showView fills the text views, the sign picture and
 * the share text from the arrays at that index. A twelve-button dialog changes the sign in memory
 * and calls showView again. The refresh button runs a worker thread that fetches an image from a
 * URL built from user, device and sign data, then posts the result to the UI thread.
 */
package oms.mmc.fortunetelling;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.Calendar;

import oms.mmc.service.ShareService;
import oms.mmc.ui.base.ThemeControlActivity;
import oms.mmc.util.GetMobileInfo;
import oms.mmc.util.HttpGetConnection;
import oms.mmc.util.URLManage;
import oms.mmc.util.URLManage_2;
import oms.mmc.util.UtilsTools;
import oms.mmc.view.ShowView;

/**
 * The sign is held twice, as xingzuo_num (string) and xingzuo_int (int), and every code path that
 * changes one changes the other, because showView and buildShareStr read both.
 */
public class YunchengNian extends ThemeControlActivity {
	/**
	 * Sent as the third '#'-separated field of the request string built in doGetHttpData2.
	 */
	private static final String fileId = "34";

	private HttpGetConnection httpConnection;
	private SharedPreferences data;
	private byte[] decode_str;

	private TextView zonghe_tv,aiqing_tv,shiye_tv,xingyunyue_tv,xingyunse_tv,shuzi_tv;
	private TextView title1;
	private ProgressBar progressBar_yuncheng;
	private ProgressBar progressBar_belnetor;
	private TextView textProgress_yuncheng;
	private ImageView xingzuo_iv;
	private ImageView renewPage;
	
	private URLManage urlManage;
	private URLManage_2 urlManage_2;
	private boolean isBackup=false;
	/**
	 * Rebuilt on every refresh from the current user, device and sign values.
	 */
	private String RequestEncode_str="";
	private String localPhoneType="";
	private String UserId="";
	private Boolean isPopup=true;

	private ImageView xingzuo_tv;

	private NetworkInfo networkinfo = null;
	private boolean connetionNet =false;
	private String IMEI="";
	private String postUrl = null;
												
	private String	allPostData = null;
	private String	allPostEncodeData = null;

	private Bitmap result_bitmap=null;
	private Bitmap show_bitmap=null;
	
	/**
	 * Loop flag for the worker thread in processWork2; doSomeWork2 returns false in every path, so
	 * the loop body runs once per refresh.
	 */
	private boolean progressStatus_yuncheng = true;
	
	private String putData_xingzuo;
	
	private int[] startLV = { 
			R.drawable.xingxing_00,
			R.drawable.xingxing_01,
			R.drawable.xingxing_02,
			R.drawable.xingxing_03,
			R.drawable.xingxing_04,
			R.drawable.xingxing_05 };
	
	/**
	 * Twelve sign drawables indexed 0 to 11; the order has to match R.array.xingzuo, the other
	 * sign arrays and the radio buttons 1 to 12 in onCreateDialog.
	 */
	private int[] xingzuo = {
			R.drawable.baiyang,
			R.drawable.jinniu,
			R.drawable.shuangzi,
			R.drawable.juxie,
			R.drawable.shizi,
			R.drawable.chunv,
			R.drawable.tianping,
			R.drawable.tianxie,
			R.drawable.sheshou,
			R.drawable.moxie,
			R.drawable.shuiping,
			R.drawable.shuangyu
		};
	
	private String xingzuo_num="";
	private int xingzuo_int=0;
	private Animation animation;
	private String[] xys_str;
	private String[] zonghe_str;
	private String[] xyy_str;
	private String[] aiqing_str;
	private String[] shiye_str;
	private String[] syt_str;
	private String[] health_str;
	private String[] hlt_str;
	private String[] kaiyun_str;
	private String[] shuzi_str;
	private String[] aqt_str;
	/**
	 * Created while the activity is constructed on the main thread, so runnables posted to it from
	 * the worker thread run on the UI thread.
	 */
	private Handler handler = new Handler();
	protected String share_str;	
	/**
	 * showView stores weiboText here before the bundle is passed to getResultButtonGroup, and
	 * stores it again after every sign change.
	 */
	private Bundle localBundle = new Bundle();
	String[] arr;
	
	
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to be called before setContentView, or Android throws an
		// AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.yuncheng_nian);
		
		
		
		urlManage = new URLManage(getContext());
		urlManage_2 = new URLManage_2(getContext());
		// Empty string when no user id has been saved; it becomes the first field of the request
		// string.
		UserId = this.getSharedPreferences("UserInfo",
				Context.MODE_PRIVATE).getString("UserId", "");
		GetMobileInfo mobileInfo = new GetMobileInfo(this);
		localPhoneType = mobileInfo.GetMODEL();
		IMEI = mobileInfo.GetIMEI();

		data = getSharedPreferences("suanming", MODE_PRIVATE);
		//星座编号
		xingzuo_num = data.getString("xingzuo_num_new", "0");
		// The default "0" is used when nothing is stored; a stored value above 11 is cut to 11 so
		// it indexes the twelve-entry arrays, for example "14" becomes "11". A non-numeric value
		// makes parseInt throw.
		if(Integer.parseInt(xingzuo_num)>11){
			xingzuo_num = "11";	
		}
		xingzuo_tv = findViewById(R.id.xingzuo_view);
		// The second startAnimation replaces the first, so the view briefly fades and returns.
		// showDialog(1) is handled by onCreateDialog case 1; Android builds that managed dialog
		// once and shows the same instance on later calls.
		xingzuo_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AlphaAnimation animationOn = new AlphaAnimation(1f, 0.5f);
				animationOn.setDuration(100);
				v.startAnimation(animationOn);
				AlphaAnimation animationOff = new AlphaAnimation(0.5f, 1f);
				animationOff.setDuration(100);
				v.startAnimation(animationOff);
								
				showDialog(1);	
			}
		});

		xingzuo_tv.setBackgroundResource(xingzuo[Integer.valueOf(xingzuo_num)]);
		xingzuo_int=Integer.parseInt(xingzuo_num);
		
		
		// Uses the same id as xingzuo_tv, so the bitmap downloaded in processWork2 is set as the
		// image of the view whose background shows the sign.
		xingzuo_iv=findViewById(R.id.xingzuo_view);
		
		zonghe_tv=findViewById(R.id.zonghetip);
		aiqing_tv=findViewById(R.id.aiqingtip);
		shiye_tv=findViewById(R.id.shiyetip);
		xingyunyue_tv=findViewById(R.id.xingyunyue);
		xingyunse_tv=findViewById(R.id.xingyunse);
		shuzi_tv=findViewById(R.id.shuzi);
		title1=findViewById(R.id.title1);
		
		// showView() fills zonghe_str, aiqing_str and the other arrays, and builds share_str and
		// the bundle's weiboText from them.
		showView();
		
		textProgress_yuncheng = findViewById(R.id.textProgress);
		progressBar_yuncheng = findViewById(R.id.progressbar);
		
         // The bundle keys describe this screen to the result button group; the sign-dependent
         // weiboText has already been stored by showView.
         ShowView sw = new ShowView(this);
         String strEmailSubject = (getResources().getString(R.string.my)+getResources().getString(R.string.nian_title));
         localBundle.putString("packageName", "oms.mmc.fortunetelling.measuringtools.xinnianyuncheng");
         localBundle.putString("pluginName", getResources().getString(R.string.nian_title));
         localBundle.putString("shareTitle", strEmailSubject);
         localBundle.putString("goinfo", "12");
         localBundle.putString("gotoweb", "1");
         localBundle.putString("sort", "xz");
         localBundle.putInt("SortID", 8);
         ShowView.BannerViewManager bvm = sw.getResultButtonGroup(localBundle);
         bvm.addInfoListButton();			
		
			
		// The rotate animation spins the refresh icon while a download runs; the posted runnable
		// clears it whether or not an image arrived.
		animation = AnimationUtils.loadAnimation(this, R.anim.rotate);
		renewPage = findViewById(R.id.renewpage);
		renewPage.setOnClickListener(new View.OnClickListener() {		
			public void onClick(View v) {
				
				AlphaAnimation animationOn = new AlphaAnimation(1f, 0.5f);
				animationOn.setDuration(100);
				v.startAnimation(animationOn);
				AlphaAnimation animationOff = new AlphaAnimation(0.5f, 1f);
				animationOff.setDuration(100);
				v.startAnimation(animationOff);
				
				processWork2();		
			}
		});
	
	}
	/**
	 * Reloads every array from resources on each call. This needs xingzuo_int to index an entry in
	 * each array and all text views already bound, so onCreate calls it only after the
	 * findViewById lines.
	 */
	void showView(){
	    Resources res = getResources();
	    arr = res.getStringArray(R.array.xingzuo);
	    // Title is the sign name from R.array.xingzuo followed by the yunshiduanping string.
	    title1.setText(arr[xingzuo_int]+getString(R.string.yunshiduanping));
	    zonghe_str=res.getStringArray(R.array.yunshiduanping);
	    //爱情运的五角星
	    aiqing_str=res.getStringArray(R.array.aiqingstar);
	    //爱情运的提示
	    aqt_str=res.getStringArray(R.array.aiqingtip);
	    //事业运
	    shiye_str=res.getStringArray(R.array.shiyestar);
	    // Health star counts, read by buildShareStr and passed through drawstar there.
	    health_str=res.getStringArray(R.array.healthstar);
	    //事业运提示
	    syt_str=res.getStringArray(R.array.shiyetip);
	    //健康运提示
	    hlt_str=res.getStringArray(R.array.healthtip);
	    //幸运物
	    kaiyun_str=res.getStringArray(R.array.kaiyunwu);
	    //幸运月
	    xyy_str=res.getStringArray(R.array.xingyunyue);
	    //幸运色
	    xys_str=res.getStringArray(R.array.xingyunse);
	    //幸运数字
	    shuzi_str=res.getStringArray(R.array.xingyunshuzi);
	    // One listener object is shared by the three HTML text views; its callback opens each
	    // clicked link.
	    TextClickListener textClickListener = new TextClickListener();
		textClickListener.setOnUrlClickListener(new TextClickListener.OnUrlClickListener() {

			@Override
			public void onUrlClick(View textView, String url) {
				// Builds an ACTION_VIEW intent for the link. If the com.android.browser package
				// has an activity named BrowserActivity, the intent is aimed at it; if not, or if
				// the package is not installed (NameNotFoundException), the intent stays implicit.
				// startActivity runs in every case.
				Uri uri = Uri.parse(url);
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(uri);
				try {
					PackageManager packageManager = getPackageManager();
					PackageInfo packageInfo = packageManager
							.getPackageInfo("com.android.browser",
									PackageManager.GET_ACTIVITIES);
					for (int i = 0; i < packageInfo.activities.length; i++) {
						String name = packageInfo.activities[i].name;
						if ("com.android.browser.BrowserActivity".equals(name)) {
							// packageInfo doubles as a found flag: null after the loop means the
							// browser activity exists.
							packageInfo = null;
							break;
						}
					}
					// 存在系统浏览器时指定用它打开
					if (packageInfo == null) {
						intent.setClassName("com.android.browser",
								"com.android.browser.BrowserActivity");
					}

				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
				startActivity(intent);
			}
		});
	    // Html.fromHtml turns the entry into spanned text. setTextView must come after setText
	    // because it reads the current text and replaces its URLSpans.
	    zonghe_tv.setText(Html.fromHtml(zonghe_str[xingzuo_int]));
		// With a movement method set, the TextView keeps its text as a Spannable, which the
		// instanceof check in setTextView relies on.
		zonghe_tv.setMovementMethod(LinkMovementMethod.getInstance());
		textClickListener.setTextView(zonghe_tv);
		
		aiqing_tv.setText(Html.fromHtml(aqt_str[xingzuo_int]));
		aiqing_tv.setMovementMethod(LinkMovementMethod.getInstance());
		textClickListener.setTextView(aiqing_tv);
		
		shiye_tv.setText(Html.fromHtml(syt_str[xingzuo_int]));
		shiye_tv.setMovementMethod(LinkMovementMethod.getInstance());
		textClickListener.setTextView(shiye_tv);
		
		// Plain text with no link handling.
		xingyunyue_tv.setText(xyy_str[xingzuo_int]);
		xingyunse_tv.setText(xys_str[xingzuo_int]);
		shuzi_tv.setText(shuzi_str[xingzuo_int]);
		xingzuo_tv.setBackgroundResource(xingzuo[Integer.valueOf(xingzuo_num)]);
		// Runs last because it reads the arrays loaded above.
		share_str = buildShareStr();
		localBundle.putString("weiboText", share_str);
		
	}

	/**
	 * Builds the per-day key as year-month-day with the sign number appended directly.
	 * Calendar.MONTH is zero-based, hence the +1. For example, day 5 with sign "7" ends the key in
	 * "-57".
	 */
	public void getData() {
		Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH) + 1;
		int day = cal.get(Calendar.DATE);
		putData_xingzuo = year+ "-"+ month + "-"+ day + xingzuo_num;
	}

	/**
	 * getData must run first so putData_xingzuo is set. Returns true and saves the key when no key
	 * is stored or the stored key differs; returns false when it matches. So it returns true once
	 * per new key. commit writes synchronously.
	 */
	public boolean checkData_xingzuo() {

		String datatime_xingzuo = data.getString("dataTime_xingzuo", null);
		if (datatime_xingzuo == null
				|| !putData_xingzuo.equals(datatime_xingzuo)) {

			SharedPreferences.Editor editor = getSharedPreferences(
					"suanming", MODE_PRIVATE).edit();
			editor.putString("dataTime_xingzuo", putData_xingzuo);
			editor.commit();
			return true;
		}
		return false;
	}
	
	private void processWork2() {

		// Reset to true so the worker loop runs again on each tap.
		progressStatus_yuncheng = true;	
		renewPage.startAnimation(animation);
	
		new Thread(new Runnable() {
			public void run() {
				while (progressStatus_yuncheng) {

					progressStatus_yuncheng = doSomeWork2();

				}
				// The result goes back through the handler because views may only be touched on
				// the UI thread.
				handler.post(new Runnable() {
					public void run() {
		
						// When no image arrived, the view keeps whatever image it showed before.
						if(show_bitmap!=null){
							
							xingzuo_iv.setImageBitmap(show_bitmap);	

							renewPage.clearAnimation();

						}else{
							
							renewPage.clearAnimation();

						}
					}
				})
				;
			}

			// Any exception from the download is printed and swallowed, and the method still
			// returns false, which ends the loop.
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
	/**
	 * Runs on the worker thread. The request joins user id, literal 1, fileId, phone model, sign
	 * number and IMEI with '#'. For example, empty user, model "X", sign "3", IMEI "Y" give
	 * "#1#34#X#3#Y". The bytes in the platform default charset are encoded and appended to the
	 * base URL from getURL(21).
	 */
	private void doGetHttpData2(){
		
		int code_yuncheng =Integer.valueOf(xingzuo_num);
		RequestEncode_str =UserId+"#"+1+"#"+fileId+"#"+localPhoneType+"#"+xingzuo_num+"#"+IMEI;
		postUrl =urlManage.getURL(21)+UtilsTools.encode(RequestEncode_str.getBytes())	;
		
		httpConnection = new HttpGetConnection();
		
		try {	
			// A null result clears show_bitmap. An exception here leaves show_bitmap holding the
			// previous download.
			result_bitmap = httpConnection.queryImageByURI(postUrl);
			
			if(result_bitmap != null){
			    show_bitmap = result_bitmap;

			}else{
				 show_bitmap = null;
	
			}
			
		} catch (Exception e) {
		
			
		}
		
		
	}
	/**
	 * 分享
	 */
	public void showShare() {
		// The subject comes from a different string resource than the one used in onCreate; the
		// body is the share_str built by showView().
		String strEmailSubject = getResources().getString(R.string.xingzuopeidui_app_name);
		Bundle shareBundle = new Bundle();
		shareBundle.putString("shareTitle", strEmailSubject);
		shareBundle.putString("weiboText", share_str);
		ShareService.showShare(YunchengNian.this, shareBundle);
	}
	/**
	 * Joins the lines with "\n": sign name and title, summary, then love, career and health, each
	 * as stars plus tip, then lucky item, month, colour and number. The name is indexed by
	 * xingzuo_num and the rest by xingzuo_int.
	 */
	private String buildShareStr() {
		return getResources().getStringArray(R.array.xingzuo)[Integer.valueOf(xingzuo_num)]+
				getString(R.string.nian_title)+"\n"+
				getString(R.string.yunshiduanping)+zonghe_str[xingzuo_int]+"\n"+
				getString(R.string.aiqingyun)+
				drawstar(aiqing_str[xingzuo_int])+"\n"+aqt_str[xingzuo_int]+"\n"+
				getString(R.string.shiyeyun)+
				drawstar(shiye_str[xingzuo_int])+"\n"+syt_str[xingzuo_int]+"\n"+
				getString(R.string.healthyun)+
				drawstar(health_str[xingzuo_int])+"\n"+hlt_str[xingzuo_int]+"\n"+
				getString(R.string.kaiyunwu)+kaiyun_str[xingzuo_int]+"\n"+
				getString(R.string.xingyunyue)+xyy_str[xingzuo_int]+"\n"+
				getString(R.string.xingyunse)+xys_str[xingzuo_int]+"\n"+
				getString(R.string.xingyunshuzi)+shuzi_str[xingzuo_int];
	}
	/**
	 * 画星星
	 */
	String drawstar(String str){
		// "1" to "5" become that many stars; any other string comes back unchanged, so "0" stays
		// "0". A null argument throws NullPointerException on equals.
		String result=str;
		if(str.equals("1")){
			result="★";
		}else if(str.equals("2")){
			result="★★";
		}else if(str.equals("3")){
			result="★★★";
		}else if(str.equals("4")){
			result="★★★★";
		}else if(str.equals("5")){
			result="★★★★★";
		}
		return result;
	}
	
	//dialog
		@Override
		public Dialog onCreateDialog(int id) {
		
			// Only id 1 builds a dialog; any other id returns null.
			Dialog dialog = null;
			View view = null;
		
			switch (id) {
				case 1:
					view = LayoutInflater.from(this).inflate(R.layout.xingzuo_dialog, null);
					RadioGroup rg = view.findViewById(R.id.myRadioButton);
									
					AlertDialog mAlertDialog = new AlertDialog.Builder(this).create();
					mAlertDialog.setView(view);
					mAlertDialog.setIcon(R.drawable.logo_8_4);
					mAlertDialog.setTitle(R.string.xz_choose);
					dialog = mAlertDialog;
					
					// Final copy so the anonymous listener can dismiss the dialog.
					final AlertDialog tempDialog = mAlertDialog;
					rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			    		
        	            public void onCheckedChanged(RadioGroup group, int checkedId) {
        				
        	     	            // Button N sets sign N-1, updates both sign fields, redraws with
        	     	            // showView and closes the dialog. The choice lives only in the
        	     	            // fields; nothing here writes it to preferences, so onCreate reads
        	     	            // the stored value again next time. RadioGroup fires only on a
        	     	            // change, so picking the button that is still checked in the
        	     	            // reused dialog does nothing.
        	     	            switch (checkedId) {
        	            		case R.id.myRadioButton1:
        	            			xingzuo_num="0";
        	    	            	xingzuo_int=Integer.parseInt(xingzuo_num);
        	    	            	showView();
        	    	            	tempDialog.dismiss();
        	                       	break;
        	            			
        	            		case R.id.myRadioButton2:	
        	            			xingzuo_num="1";
        	    	            	xingzuo_int=Integer.parseInt(xingzuo_num);
        	    	            	showView();
        	    	            	tempDialog.dismiss();
        	                       	break;
        	     	            	
        	            		case R.id.myRadioButton3:	
        	            			xingzuo_num="2";
        	    	            	xingzuo_int=Integer.parseInt(xingzuo_num);
        	    	            	showView();
        	    	            	tempDialog.dismiss();
        	                       	break;
        	                       	
        	            		case R.id.myRadioButton4:
        	            			xingzuo_num="3";
        	    	            	xingzuo_int=Integer.parseInt(xingzuo_num);
        	    	            	showView();
        	    	            	tempDialog.dismiss();
        	                       	break;        							
        		
        	            		case R.id.myRadioButton5:
        	            			xingzuo_num="4";
        	    	            	xingzuo_int=Integer.parseInt(xingzuo_num);
        	    	            	showView();
        	    	            	tempDialog.dismiss();
        	                       	break;
        	     	            	
        	            		case R.id.myRadioButton6:
        	            			xingzuo_num="5";
        	    	            	xingzuo_int=Integer.parseInt(xingzuo_num);
        	    	            	showView();
        	    	            	tempDialog.dismiss();
        	                       	break;
        	     	            	
        	            		case R.id.myRadioButton7:	
        	            			xingzuo_num="6";
        	    	            	xingzuo_int=Integer.parseInt(xingzuo_num);
        	    	            	showView();
        	    	            	tempDialog.dismiss();
        	                       	break;
        	     	            	
        	            		case R.id.myRadioButton8:	
        	            			xingzuo_num="7";
        	    	            	xingzuo_int=Integer.parseInt(xingzuo_num);
        	    	            	showView();
        	    	            	tempDialog.dismiss();
        	                       	break;
        	                       	
        	            		case R.id.myRadioButton9:
        	            			xingzuo_num="8";
        	    	            	xingzuo_int=Integer.parseInt(xingzuo_num);
        	    	            	showView();
        	    	            	tempDialog.dismiss();
        	                       	break;
        							
        	            		case R.id.myRadioButton10:
        	            			xingzuo_num="9";
        	    	            	xingzuo_int=Integer.parseInt(xingzuo_num);
        	    	            	showView();
        	    	            	tempDialog.dismiss();
        	                       	break;
        	     	            	
        	            		case R.id.myRadioButton11:
        	            			xingzuo_num="10";
        	    	            	xingzuo_int=Integer.parseInt(xingzuo_num);
        	    	            	showView();
        	    	            	tempDialog.dismiss();
        	                       	break;
        	                       	
        	            		case R.id.myRadioButton12:
        	            			xingzuo_num="11";
        	    	            	xingzuo_int=Integer.parseInt(xingzuo_num);
        	    	            	showView();
        	    	            	tempDialog.dismiss();
        	                       	break;
        	                       					                       	
        	     	            	
        	            		default:
        	    	 	            	break;
        	            		
        	            	}
        	            
        	     	}
					});
											
					break;
					
				default:
					break;
					
			}
				
			return dialog;
			
		}
		
		/**
		 * Replaces the URLSpans in a TextView's text with clickable spans that pass the URL to the
		 * registered OnUrlClickListener. The span reads the listener field at click time, so the
		 * listener only has to be set before a link is tapped.
		 */
		public static class TextClickListener
		{
			public TextClickListener()
			{
			}

			public void setTextView(TextView TextView)
			{
				CharSequence charSequence = TextView.getText();
				// Text that is not a Spannable is left untouched.
				if (charSequence instanceof Spannable)
				{
					int end = charSequence.length();
					Spannable sp = (Spannable)charSequence;
					URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
					SpannableStringBuilder style = new SpannableStringBuilder(charSequence);
					// clearSpans drops every span on the copy, including styling, so only the link
					// ranges get spans back in the loop.
					style.clearSpans();
					for (URLSpan url : urls)
					{
						// The anonymous subclass supplies the click behaviour that the base
						// MyURLSpan leaves empty.
						MyURLSpan myURLSpan = new MyURLSpan(url.getURL()) {
							@Override
							public void onClick(View widget)
							{
								onUrlClickListener.onUrlClick(widget, getUrl());
							}
						};
						// Same start and end as the original link. SPAN_EXCLUSIVE_EXCLUSIVE keeps
						// text inserted at either edge outside the span.
						style.setSpan(myURLSpan, sp.getSpanStart(url), sp.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					}
					TextView.setText(style);
				}
			}

			/**
			 * A ClickableSpan that holds a URL; its own onClick does nothing, and setTextView
			 * overrides it.
			 */
			class MyURLSpan extends ClickableSpan {

				private String mUrl;

				MyURLSpan(String url) {
					mUrl = url;
				}

				@Override
				public void onClick(View widget) {
				}

				public String getUrl() {
					return mUrl;
				}
			}

			public void setOnUrlClickListener(
					OnUrlClickListener onUrlClickListener) {
				this.onUrlClickListener = onUrlClickListener;
			}

			OnUrlClickListener onUrlClickListener;
	
			/**
			 * Callback receiving the clicked widget and the link's URL.
			 */
			public static interface OnUrlClickListener {
				public void onUrlClick(View textView, String url);
			}
		}
}
