/*
 * Shows web pages in a WebView, starting from a portal address built from stored user details,
 * channel and skin theme, or from an address passed in the launch intent. Each openByUrl call
 * loads the page and also checks the main server with a HEAD request on a background thread. It
 * posts the outcome to webHandler, which retries on the backup host or switches to a bundled 404
 * page. A timer and the WebChromeClient both feed nowProgress, which drives the progress bar. A
 * slide-in grid menu handles navigation, fullscreen, bookmarks stored through BookmarkAdapter, and
 * sharing, and page scripts can start DownLoadService through the "downloadJavascript" bridge.
 */
package oms.mmc.fortunetelling;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.webkit.HttpAuthHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FilterQueryProvider;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import oms.mmc.database.BookmarkAdapter;
import oms.mmc.model.IToolbarsContainer;
import oms.mmc.service.DownLoadService;
import oms.mmc.service.HideToolbarsRunnable;
import oms.mmc.service.ShareService;
import oms.mmc.ui.base.ThemeControlActivity;
import oms.mmc.util.GetMobileInfo;
import oms.mmc.util.Print;
import oms.mmc.util.URLManage;
import oms.mmc.util.URLManage_2;
import oms.mmc.util.UtilsTools;

/**
 * Implements IToolbarsContainer so HideToolbarsRunnable can call hideToolbars on this activity.
 */
public class MyWebView extends ThemeControlActivity implements IToolbarsContainer {

	/**
	 * Message codes for webHandler, sent by openByUrl's checker thread and by onReceivedError.
	 */
	public static final int 	OPEN_BACKUP = 1;
	public static final int 	OPEN_SUCCESS = 0;
	public static final int 	OPEN_FAILURE = 2; 
	WebView 					webview;
	private ProgressBar 		webpb;
	/**
	 * Address of the current load; openByUrl reads it and webHandler rewrites it before a retry.
	 */
	private String 				loadUrl;
	private URLManage 			urlManage;
	private URLManage_2 		urlManage_2;
	private String 				CHANNEL;
	private String 				userInfo;
	private String 				UserId;
	private RelativeLayout 		title_banner,main_layout;
	private String 				downLoadAppName;
	private String 				downLoadFileName;
	private String				downLoadURL;
	final Handler 				cwjHandler = new Handler();
	/**
	 * Running this closes the activity through updateUI.
	 */
	final Runnable 				mUpdateResults = new Runnable() {			
		public void run() {
			updateUI();
		}
	};
	/**
	 * Created on the main thread, so DownLoadResults runs StartDownLoad there even when posted
	 * from the JavaScript bridge thread.
	 */
	final Handler 				dlHandler = new Handler();
	final Runnable 				DownLoadResults = new Runnable() {
		public void run() {
			StartDownLoad();
		}
	};
	/**
	 * Flipped by toggleBackUp; true means the next retry goes to the backup host.
	 */
	private boolean 			isBackUp = false;
	/**
	 * Built during construction on the main thread, so the loads and view changes in handleMessage
	 * run on the UI thread even when a worker thread sends the message.
	 */
	private Handler 			webHandler = new Handler() {
		@Override
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);
			switch( msg.what )
			{
				case OPEN_SUCCESS:{
					Log.v("webViewMeassge", loadUrl + "OPEN_SUCCESS");
					break;	
				}
				case OPEN_BACKUP:{
					// Only an address containing the main host prefix can be moved to the backup
					// prefix, index 22 of URLManage_2; any other address goes straight to the
					// bundled 404 page, the "_td" variant when isTD is true.
					if (loadUrl.indexOf(urlManage.getURL(22)) != -1) {
						loadUrl = loadUrl.replace(urlManage.getURL(22), urlManage_2.getURL(22));
					}else {
						if(new URLManage(getBaseContext()).isTD()){
							loadUrl = "file:///android_asset/FortuneTelling/webview/404_td.html";
						}else{
							loadUrl = "file:///android_asset/FortuneTelling/webview/404.html";
						}
						isLoad404 = false;
					}
					// Reopening starts another HEAD check, so a retry can produce a further
					// message.
					openByUrl();
					break;
				}
				case  OPEN_FAILURE:{
					// A second failure in a row lands here: isBackUp went false to true on the
					// first failure and true to false now.
					if(new URLManage(getBaseContext()).isTD()){
						loadUrl = "file:///android_asset/FortuneTelling/webview/404_td.html";
					}else{
						loadUrl = "file:///android_asset/FortuneTelling/webview/404.html";
					}
					isLoad404 = false;
					openByUrl();
					break;
				}
				default:
					break;
			}
		}
		
	};
	private String 				localPhoneType;
	private String 				IMEI;
	private String 				versionCode;
	private String 				sdkVersion;
	private String 				emailAdress, name;
	private boolean 			isLoad404=true, isWebViewFirst = true, isFulllScreen=false;
	private TimerTask 			task;
	/**
	 * Latest load percent: the WebChromeClient overwrites it and each timer tick adds 2.
	 */
	private int 				nowProgress;
	private final Timer 		timer = new Timer();
	/**
	 * Case 1 only moves the bar below 95. Example: nowProgress 92 becomes 94 on a tick and is
	 * shown; 96 and 98 are not shown; once it reaches 100, the next tick sends what 2 and the bar
	 * is hidden.
	 */
	Handler 					handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
			case 0:
				webpb.setVisibility(View.VISIBLE);
				break;
			case 1:
				webpb.setVisibility(View.VISIBLE);
				int newProgress = msg.getData().getInt("newProgress");
				if(newProgress<95)
					changProgress(newProgress);
				break;
			case 2:
				webpb.setVisibility(View.GONE);
				break;
			}
			super.handleMessage(msg);
		}
	};
	
	/**
	 * Back walks the WebView history and closes the activity only when there is nothing to go back
	 * to. Returning true consumes the back key; other keys go to super.
	 */
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			if (webview!= null && webview.canGoBack()) {
				webview.goBack();
			}else {
				finish();
			}
		}
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}
	
	public void setBackLeftButton(final ImageButton leftButton) {
		leftButton.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(final View v) {
				finish();	
			}
		});
	}
	
	private boolean 			isCmwap;
	
	/**
	 * Reads the cmwap flag here only to log it.
	 */
	@Override
	protected void onPause() {
		isCmwap = getSharedPreferences("UserInfo", MODE_PRIVATE).getBoolean("isCmwap", false);
		if(isCmwap){
			Log.v("WebView", "onPause is cmwap");
		}
		super.onPause();
	}

	
	/**
	 * Order matters: findViewById must run before setWebViewSetting and before any use of webview,
	 * and buildComponents must run before setToolbarsVisibility, which needs mBottomBar. The
	 * WebView callbacks that touch mBubbleRightView arrive after onCreate returns.
	 */
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		hasAdView(false);
		setContentView(R.layout.webview);
		SharedPreferences passwdfile = getSharedPreferences("UserInfo", MODE_PRIVATE);
		UserId = passwdfile.getString("UserName", "");
		SharedPreferences pf = getSharedPreferences("suanming",MODE_PRIVATE);
		name = pf.getString("userName_meg", "");
		System.out.println("myWebView UserId  is  "+UserId);
		isCmwap = passwdfile.getBoolean("isCmwap", false);
		GetMobileInfo getMobileInfo = new GetMobileInfo(this);
		localPhoneType = getMobileInfo.GetMODEL();
		IMEI = getMobileInfo.GetIMEI();
		urlManage = new URLManage(getContext());
		urlManage_2 = new URLManage_2(getContext());
		CHANNEL = urlManage.getChannel();
		
		try {
			// The version name is stored in versionCode; if the lookup fails it stays null and
			// shows up as the text "null" in userInfo.
			versionCode = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_CONFIGURATIONS).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		sdkVersion = Build.VERSION.RELEASE;
		
		emailAdress =getSharedPreferences("suanming",MODE_PRIVATE).getString("userEmail_meg", "");
		
		// Runs on the Timer thread every 500 ms after a 500 ms delay and hands each update to
		// handler on the UI thread.
		task = new TimerTask()
		  {
			 @Override
			 public void run()
			 {
		    	Message message = new Message();
			    if (nowProgress >= 100)
			    {
			    	message.what = 2;
			    }
			    else
			    {
			    	message.what = 1;			    	
			    }
			    	Bundle bundle = new Bundle();    
	                // The compound assignment both advances nowProgress and sends the new value,
	                // so 60 becomes 62 and 62 is sent.
	                bundle.putInt("newProgress", nowProgress += 2);   
	                message.setData(bundle);
	                handler.sendMessage(message);    	
		      }
		  };
		  timer.schedule(task,500, 500);
		  
		findViewById();
		setWebViewSetting();
		//找到合适的userInfo	
		if((UserId.contains("weibo_"))||(UserId.contains("QQ_")&&!name.equals(""))){
			userInfo = name+"#"+localPhoneType+"#"+versionCode+"#"+sdkVersion+"#"+emailAdress+"#"+IMEI;
		}else{			
			userInfo = UserId+"#"+localPhoneType+"#"+versionCode+"#"+sdkVersion+"#"+emailAdress+"#"+IMEI;
		}
		
		// Precedence: snsline is used as given, then goinfo builds a news list address, then
		// zuixin_info gets channel, mid and theme appended. With extras but none of these keys, no
		// page is loaded.
		Bundle extras = getIntent().getExtras();
			if (extras != null) {
				String go_info = extras.getString("goinfo");
				String sort = extras.getString("sort");
				String sns_line = extras.getString("snsline");
				if (sns_line != null) {
					loadUrl = sns_line;
					openByUrl();
				} else { 
				if (go_info != null) {
					loadUrl = urlManage.getURL(22)
					+ "News/newsList/mot/"+ sort +"/lid/" +go_info+"/mid/"+UtilsTools.encode(userInfo.getBytes())+"/channel/"+CHANNEL+getThemeStr();
				    openByUrl();
			    }else{
					String zuixin_info = extras.getString("zuixin_info");
					if(zuixin_info != null){
						if(UserId.equals("")){
							// With no stored user name, caching is turned off for this page.
							webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
						}
						loadUrl = zuixin_info+"/channel/"+ CHANNEL+"/mid/"+UtilsTools.encode(userInfo.getBytes())+getThemeStr();
						// Logs the address with userInfo before encoding.
						Print.log(3, "fankui:", zuixin_info+"/channel/"+ CHANNEL+"/mid/"+userInfo+getThemeStr());
						openByUrl();
						getTitleBanner().findViewById(R.id.ll_title_menu).setVisibility(View.GONE);
					}
				}			
			}
	}else{
		// Default portal page when the intent has no extras.
		loadUrl = urlManage.getURL(22)+"Index/index//mid/"
		+UtilsTools.encode(userInfo.getBytes())+"/channel/"+ CHANNEL+getThemeStr();
		openByUrl();
	}	
		buildComponents();
		setToolbarsVisibility(false);
	}
	
	private void setWebViewSetting(){	
		webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		DisplayMetrics dm = new DisplayMetrics(); 
		this.getWindowManager().getDefaultDisplay().getMetrics(dm); 
		// Displays shorter than 450 pixels start at 100 percent scale.
		if(dm.heightPixels<450){
			webview.setInitialScale(100);
		}
		webview.getSettings().setJavaScriptEnabled(true);
		webview.setWebViewClient(new WNWebView());
		// Page scripts call downloadJavascript.downLoadListener(appName, url, fileName). The three
		// fields are set before the post, so StartDownLoad reads this call's values.
		webview.addJavascriptInterface(new Object() {
			public void downLoadListener(String appName,String downLoadUrl,String fileName)
			{
				downLoadAppName = appName;
				downLoadFileName = fileName;
				downLoadURL = downLoadUrl;
				Thread t = new Thread()
				{
					public void run()
					{
						dlHandler.post(DownLoadResults);
					}
				};
				t.start();
			}
		}, "downloadJavascript");
		webview.requestFocus();
		// Returns false so the WebView still gets the touch after the menu is hidden.
		webview.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(final View v, final MotionEvent event) {
				setToolbarsVisibility(false);
				mBubbleRightView.setVisibility(View.VISIBLE);
				return false;
			}
		});
		webview.setWebChromeClient(new WebChromeClient() {
			public void onProgressChanged(final WebView view, final int newProgress) {
				// The window progress feature takes 0 to 10000, so 0–100 is scaled by 100; 45
				// becomes 4500.
				MyWebView.this.getWindow().setFeatureInt(Window.FEATURE_PROGRESS, newProgress * 100);
				mBubbleRightView.setVisibility(View.VISIBLE);
				// Overwriting nowProgress makes the timer's increments continue from the real load
				// progress.
				nowProgress = newProgress;
				super.onProgressChanged(view, newProgress);
			}
		});
	}
	private class WNWebView extends WebViewClient{
		
		@Override
		public void onReceivedHttpAuthRequest(WebView view,HttpAuthHandler handler,String host,String realm){
			Log.v("host", "host is"+host);
			Log.v("realm", "realm is"+realm);
			super.onReceivedHttpAuthRequest(view, handler, host, realm);
		}	
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
		    if(url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:")|| url.startsWith("wtai:")){  
		    	url =url.replace("wtai://wp/mc;", "tel:");
				Intent intent = new Intent(Intent.ACTION_VIEW, 
	                    Uri.parse(url));
				startActivity(intent);
		    }
		    else{
				if(url.contains(".apk")){
					Intent intent = new Intent(Intent.ACTION_VIEW, 
		                    Uri.parse(url));
					startActivity(intent);
				}
				else{
					view.loadUrl(url);
				}
		    }
			return true;
		}
		
		/**
		 * Uses the same toggle as openByUrl, so load errors and failed HEAD checks share one
		 * backup or failure alternation.
		 */
		@Override
		public void onReceivedError(final WebView view, int errorCode, String description, String failingUrl)
		{
			Log.e("error: ", description);
			Message message = webHandler.obtainMessage();
			if( toggleBackUp() )
			{
				message.what = OPEN_BACKUP;
			}
			else
			{
				message.what = OPEN_FAILURE;
			}
			message.sendToTarget();
			super.onReceivedError(view, errorCode, description, failingUrl);
		}
	}
	
	private void changProgress(int newProgress) {
		webpb.setProgress(newProgress); 
	}

	// 用HEAD请求检查主服务器地址
	private int getRange(){

		try {  
			// This static setting applies to every HttpURLConnection in the process, so a redirect
			// response counts as a failure here.
			HttpURLConnection.setFollowRedirects(false);  
				urlManage = new URLManage(getContext());
				String aURL = urlManage.getURL(22);
				URL url = new URL(aURL);  
				HttpURLConnection con = (HttpURLConnection) url.openConnection();  
				con.setRequestMethod("HEAD");  
				Log.v("FT",con.getResponseMessage());
				Log.v("FT",con.getContentType());
				// Status 200 through 210 gives 1 and any other gives -1; any exception also gives
				// 1, which treats the server as reachable. Must run off the main thread because it
				// does network I/O.
				if (con.getResponseCode() < 200 || con.getResponseCode() > 210) {
					Log.v("FT", "404 ERROR");
					return -1;
				} else {
					Log.e("RESPONCE", Integer.toString(con.getResponseCode()));
					return 1;
				}
		} catch (Exception e) {
			return 1;
		}
	}

	/**
	 * Takes no arguments, unlike Activity.findViewById, and must run before setWebViewSetting.
	 */
	private void findViewById(){
		webview = findViewById(R.id.webview);
		webpb = findViewById(R.id.pb);
		title_banner = findViewById(R.id.title_banner);
		main_layout = findViewById(R.id.main_layout);
	}
	
	/**
	 * Synchronized because the checker thread and the UI thread both call it; it returns the new
	 * value.
	 */
	private synchronized boolean toggleBackUp() {
		isBackUp = !isBackUp;
		return isBackUp;
	}

	/**
	 * The page starts loading at once while the server check runs in parallel, so the page can
	 * appear before the check finishes.
	 */
	private void openByUrl(){
		webview.loadUrl(loadUrl);
		Thread openUrlThread = new Thread(){
			@Override
			public void run()
			{
				Message message = webHandler.obtainMessage();

				if( getRange() == 1 ) {
					message.what = OPEN_SUCCESS;
				} else {
					if( toggleBackUp() )
					{
						message.what = OPEN_BACKUP;
					}
					else
					{
						message.what = OPEN_FAILURE;
					}
				}
				message.sendToTarget();
			}
		};
		openUrlThread.start();
	}
	
	private void updateUI() {
		finish();
	}

	/**
	 * Calls super, then reports no title banner whatever super returned.
	 */
	@Override
	public boolean isHasTitleBanner() {
		super.isHasTitleBanner();
		return (false);
	}

	/**
	 * DownLoadService receives the "name", "filename" and "url" extras from the last
	 * downLoadListener call.
	 */
	private void StartDownLoad() {
		Intent notificationIntent = new Intent(MyWebView.this, DownLoadService.class);
		Bundle bundle = new Bundle();
		bundle.putString("name",downLoadAppName);
		bundle.putString("filename",downLoadFileName);
		bundle.putString("url",downLoadURL);
		notificationIntent.putExtras(bundle);
		startService(notificationIntent);
	}
	
	// /////////////////// 右下角蹦出的菜单栏///////////////////////

	ImageButton				mBubbleRightView;
	LinearLayout 			mBottomBar; 
	GridView 				menuGrid;
	BookmarkAdapter			mDbAdapter;
	private EditText 		mTitleEditText;
	private long 			mRowId = -1;

	/**
	 * Builds the bubble button, the bottom bar, the menu grid and the bookmark suggestion adapter.
	 * mDbAdapter stays open until onDestroy.
	 */
	private void buildComponents() {
		mBubbleRightView = findViewById(R.id.BubbleRightView);
		mBubbleRightView.setOnClickListener(new ImageButton.OnClickListener() {
			public void onClick(View v) {
				if (!mBottomBar.isShown()){
					setToolbarsVisibility(true);
				}else{
					setToolbarsVisibility(false);
				}	
			}
		});
		mBottomBar = findViewById(R.id.BottombarView);
		// The empty listener makes the bar clickable, so taps on it are not handled by the views
		// beneath.
		mBottomBar.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
			}
		});
		menuGrid = findViewById(R.id.gridview);
		menuGrid.setAdapter(getMenuAdapter(getResources().getStringArray(R.array.menu),menu_image_array));
		menuGrid.setOnItemClickListener(new ItemClickListener());
		// create a database adapter for bookmarks
		mDbAdapter = new BookmarkAdapter(this);
		mDbAdapter.open();
		
		String[] from = new String[] { "url" };
		int[] to = new int[] { android.R.id.text1};
		
		SimpleCursorAdapter mSuggestionsCursorAdapter = new SimpleCursorAdapter(this,
				android.R.layout.simple_dropdown_item_1line, null, from, to);
		mSuggestionsCursorAdapter
				.setCursorToStringConverter(new SimpleCursorAdapter.CursorToStringConverter() {

					public CharSequence convertToString(final Cursor aCursor) {
						// Column 1 of the suggestion cursor supplies the text shown for each
						// suggestion.
						final String aColumnString = aCursor.getString(1);
						return aColumnString;
					}
				});
		mSuggestionsCursorAdapter.setFilterQueryProvider(new FilterQueryProvider() {

			public Cursor runQuery(final CharSequence constraint) {
				// An empty or null constraint asks for suggestions with null.
				if (constraint != null && constraint.length() > 0) {
					return mDbAdapter.getSuggestionsFromHistory(constraint
							.toString());
				} else {
					return mDbAdapter.getSuggestionsFromHistory(null);
				}
			}
		});
	}
	
	private SimpleAdapter getMenuAdapter(String[] menuNameArray,
			int[] imageResourceArray) {
		ArrayList<HashMap<String, Object>> data = new ArrayList<HashMap<String, Object>>();

		// imageResourceArray needs at least as many entries as menuNameArray, or the index goes
		// out of bounds.
		for (int i = 0; i < menuNameArray.length; i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("itemImage", imageResourceArray[i]);
			map.put("itemText", menuNameArray[i]);
			data.add(map);
		}
		SimpleAdapter simperAdapter = new SimpleAdapter(this, data,
				R.layout.item_menu, new String[] { "itemImage", "itemText" },
				new int[] { R.id.item_image, R.id.item_text });
		return simperAdapter;
	}
	
	/**
	 * Icon order matches the grid positions that ItemClickListener handles, from 0 to 7.
	 */
	int[] menu_image_array = { R.drawable.previous32, R.drawable.refesh,
			R.drawable.fullsc, R.drawable.next32,
			R.drawable.home32, R.drawable.bookmarks32, 
			R.drawable.addbookmark32, R.drawable.fengxiang };

	boolean ismenuShow = false;

	class ItemClickListener implements AdapterView.OnItemClickListener {

		public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
			HashMap<String, Object> item = (HashMap<String, Object>) parent.getItemAtPosition(position);
			switch (position) {
			case 0:
				navigatePrevious();
				break;
			case 1:
				// Reload goes through openByUrl, so it also runs a new server check.
				loadUrl = webview.getOriginalUrl();
				openByUrl();
				break;
			case 2:
				TextView tx=view.findViewById(R.id.item_text);
				ImageView img=view.findViewById(R.id.item_image);
				setToolbarsVisibility(false);
				mBubbleRightView.setVisibility(View.VISIBLE);
				// Toggles fullscreen and swaps the tapped cell's label and icon. Leaving
				// fullscreen restores the 45-pixel top padding for the title banner.
				isFulllScreen = !isFulllScreen;
				if(isFulllScreen){
						tx.setText(getString(R.string.fullex));
						img.setImageResource(R.drawable.fullex);
						title_banner.setVisibility(View.GONE);
						main_layout.setPadding(0,0,0,0);
					    android.view.WindowManager.LayoutParams params = getWindow().getAttributes();   
					    params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;   
					    getWindow().setAttributes(params);   
					    getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS); 
				}else{
						tx.setText(getString(R.string.fullsc));
						img.setImageResource(R.drawable.fullsc);
						title_banner.setVisibility(View.VISIBLE);
						main_layout.setPadding(0,45,0,0);
					    android.view.WindowManager.LayoutParams params = getWindow().getAttributes();   
					    params.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);   
					    getWindow().setAttributes(params);   
					    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);  
				}
				break;
			case 3:
				navigateNext();
				break;
			case 4:
				loadUrl = urlManage.getURL(22);
				openByUrl();
				break;
			case 5:
				openBookmarksList();
                break;
			case 6:
				openAddBookmarkDialog();
				break;
			case 7:
                try {
					final String share_tit = getString(R.string.webshare);
			    	// Share text is the page title up to its first "mid", followed by the original
			    	// address.
			    	final String share_str = webview.getTitle().split("mid")[0] + webview.getOriginalUrl();
					final Bundle shareBundle = new Bundle();
					shareBundle.putString("shareTitle", share_tit);
					shareBundle.putString("weiboText", share_str);
					ShareService.showShare(MyWebView.this,shareBundle);
				} catch (Exception e) {
					e.printStackTrace();
				} 
			default:
				break;
			}
		}
	}

	private void openAddBookmarkDialog() {
		// create the view for the alert dialog
		final View myView1 = LayoutInflater.from(this).inflate(
				R.layout.editbookmarkactivity, null);
		mTitleEditText = myView1.findViewById(R.id.EditBookmarkActivity_TitleValue);
		mTitleEditText.setText(webview.getTitle());
		// Resetting mRowId to -1 means the dialog always adds a new bookmark.
		mRowId = -1;

		if (mRowId == -1) {
			setTitle(R.string.EditBookmarkActivity_TitleAdd);
		}

		final AlertDialog searchDialog = new AlertDialog.Builder(this).create();
		searchDialog.setIcon(R.drawable.logo_addbm);
		searchDialog.setTitle(R.string.BookmarksListActivity_MenuAddBookmark);
		searchDialog.setView(myView1);
		searchDialog.setButton(getResources().getString(R.string.text_ok),
				new DialogInterface.OnClickListener() {
					// OK saves the entry and reports RESULT_OK; Cancel only closes the dialog.
					public void onClick(final DialogInterface dialog, final int which) {
						saveBookmark();
						setResult(RESULT_OK);
						searchDialog.dismiss();
					}
				});
		searchDialog.setButton2(getResources().getString(R.string.text_cancel),
				new DialogInterface.OnClickListener() {
					public void onClick(final DialogInterface dialog, final int which) {
					}
				});
		searchDialog.show();
	}
	private static final int OPEN_BOOKMARKS_ACTIVITY = 1;

	/**
	 * ismenuShow mirrors the bar state; mBottomBar must already be set by buildComponents.
	 */
	private void setToolbarsVisibility(final boolean toolbarsShown) {
		if (toolbarsShown) {
			mBottomBar.setVisibility(View.VISIBLE);
			mBottomBar.startAnimation(AnimationUtils.loadAnimation(this,R.anim.slide_in_bottom));
			ismenuShow = true;
		} else {
			ismenuShow = false; 
			mBottomBar.setVisibility(View.GONE);
			mBottomBar.startAnimation(AnimationUtils.loadAnimation(this,R.anim.push_right_out));
		}
	}
	
	private HideToolbarsRunnable mHideToolbarsRunnable;

	private void navigatePrevious() {
		if (webview != null) {
			webview.goBack();
		}
	}

	private void navigateNext() {
		if (webview != null) {
			webview.goForward();
		}
	}
	/**
	 * Disables any pending runnable before making a new one; delay starts at 0, so it is always
	 * set to 3000 ms.
	 */
	private void startToolbarsHideRunnable() {
		if (mHideToolbarsRunnable != null) {
			mHideToolbarsRunnable.setDisabled();
		}
		int delay = 0;
		if (delay <= 0) {
			delay = 3000;
		} 
		mHideToolbarsRunnable = new HideToolbarsRunnable(this,
				delay);
	}

	private void openBookmarksList() {
		final Intent i = new Intent().setClassName(this, "oms.mmc.fortunetelling.BookmarksListActivity");
		startActivity(i);
	}

	@Override
	public void hideToolbars() { 
		// Only drops the reference to the finished runnable.
		mHideToolbarsRunnable = null;
	}
	
	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
		Log.v("FTFTFT",requestCode+"：：："+":"+resultCode);
		if (resultCode == RESULT_OK) {
			Log.v("FT","RESULT_OK");
		}
		super.onActivityResult(requestCode, resultCode, intent);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		isCmwap = getSharedPreferences("UserInfo", MODE_PRIVATE).getBoolean("isCmwap", false);
		if(isCmwap){
			// On cmwap, stores empty HTTP auth credentials for the host of ApiConfig.SERVER.
			webview.setHttpAuthUsernamePassword(android.net.Uri.parse(app.endpoints2.ApiConfig.SERVER).getHost(), "", "", "");
			Log.v("WebView", "is cmwap");
		}
		SharedPreferences data = getSharedPreferences("bookmark",MODE_PRIVATE);
		Boolean gobm = data.getBoolean("gobm", false);
		String gourl = data.getString("bmurl", "");		
		// A pending bookmark jump loads "bmurl" once, then clears "gobm" so the next resume does
		// not load it again.
		if (gobm)
		{
			webview.loadUrl(gourl);
			SharedPreferences.Editor editor = getSharedPreferences("bookmark",MODE_PRIVATE).edit();
			editor.putBoolean("gobm", false);
			editor.commit();	
		}
	}

	private void saveBookmark() { 
		// Uses its own short-lived adapter, separate from mDbAdapter. The timestamp is the text
		// from Calendar.toString.
		BookmarkAdapter dbAdapter = new BookmarkAdapter(this);
		dbAdapter.open();
		dbAdapter.addBookmark(mTitleEditText.getText().toString(),
				webview.getUrl(), Calendar.getInstance().toString());
		dbAdapter.close();
	}
	private SharedPreferences 	skinSP;
	/** 得到应用当前皮肤对应的URL片段 **/
	private String getThemeStr(){
		skinSP = getSharedPreferences("Skin", MODE_PRIVATE);
		// With no stored skin, this gives "/theme/common/".
		String themeStr = "/theme/"+skinSP.getString("skinName", "common")+"/";
		return themeStr;
	}
	@Override
	protected void onDestroy() {
		// Cancelling the timer stops its thread; finish only cancels the task.
		timer.cancel();
		mDbAdapter.close();
		super.onDestroy();
	}
	@Override
	public void finish() {
		// Stops further progress ticks before the activity closes.
		task.cancel();
		super.finish();
	}
}
