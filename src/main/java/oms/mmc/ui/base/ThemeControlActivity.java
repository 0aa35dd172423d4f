/*
 * Wraps each screen in a shared themed frame. setContentView inflates the theme_control layout,
 * puts the caller's layout into its mainlayout, then paints the title banner, background and title
 * colour. Those come from an ini file chosen by the "Skin" preferences, with images from a skin
 * folder copied out of the assets into the app's data directory. The decoded drawables and title
 * colour sit in static fields, so instances reuse them until the stored isSkinChange flag asks for
 * a reload. Subclasses must call doNotSetTitle, doNotSetBg, doNotSetTitleColor, setHasTitleBanner
 * or hasAdView before setContentView, which reads those flags while building the screen.
 */
package oms.mmc.ui.base;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import oms.mmc.fortunetelling.MyWebView;
import oms.mmc.fortunetelling.R;
import oms.mmc.util.CopyAssets;
import oms.mmc.util.IniReader;
import oms.mmc.util.Print;
import oms.mmc.view.PopupMenu;
import oms.mmc.view.PopupMenu.Builder;
import oms.mmc.view.PopupMenu.OnMenuItemClickListener;
import oms.mmc.view.PopupMenu.PopupMenuDomain;

/**
 * 控制界面皮肤，并更具屏幕大小确定是否广告显示
 * 1.在oncreate前调用 hasAdView()
 *
 */
public class ThemeControlActivity extends BaseActivity {
	public static final int FINISH_REQUESTCODE = 20001;
	public static final int FINISH_RESULTCODE = 20002;
	
	private boolean isNotSetTitle = false;
	private boolean isNotSetBg = false;
	private boolean isNotSetTitleColor = false;
	
	/**
	 * Parsed skin ini, rebuilt by setBgandTitle and overloadSkin; setBackGround and iniImageCach
	 * read from it, so it must be assigned before they run.
	 */
	private IniReader iniReader = null; 
	
	/**
	 * Static, so the decoded banner image, background image and title colour are shared by all
	 * instances and survive between screens; iniImageCach overwrites all three together.
	 */
	private static Drawable titleDrawable;
	private static Drawable bgDrawable;
	private static int textColor = -1;
	
	/**
	 * Starts from the class-wide default and can be switched off by a subclass, by the
	 * screen-height check in onCreate, or by the ad close button.
	 */
	private boolean hasAdView = defaultHasAdView;
	private String packageName;
	private static boolean defaultHasAdView = true;
	
	private String fileName,themePatchName;
	
	/**
	 * Copied from the stored isSkinChange preference; when true, setBgandTitle reloads the static
	 * image cache even if a background is already cached.
	 */
	private boolean isSkinChange;
	
	private SharedPreferences skinSP;
	
	private View mainView;	  
	
	private PopupMenu popupMenu;

	/**
	 * Taken from the wrapper frame, so every screen gets the same banner; it is also the anchor
	 * used to place the popup menu below it.
	 */
	private ViewGroup titleBanner;

	private TextView title;
	private boolean hasTitleBanner = true;

	/**
	 * The title feature is requested before super.onCreate because window features must be
	 * requested before content is set. The height check runs here so hasAdView is already decided
	 * when a subclass calls setContentView after super.onCreate.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		//取消标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		Print.log(3, "ThemeControlActivity", "onCreate()");
		MobclickAgent.setCatchUncaughtExceptions(true);
		showAdviewJudgeScreen();
	}
	@Override
	protected void onStart() {
		
		// Makes sure the theme files exist on disk before the screen becomes visible.
		copyAssetsTosd();
		super.onStart();
	}
	
	/**
	 * Copies the FortuneTelling asset tree into the app's data directory only when that folder is
	 * missing, so an existing folder is never refreshed; packageName is set first so the copy
	 * targets this app's directory.
	 */
	public void copyAssetsTosd() {
		File mWorkingPath = new File("/data/data/" + packageName + "/FortuneTelling/");
		if (!mWorkingPath.exists()){
			packageName = getPackageName();
			CopyAssets.CopyAssetsToSd(ThemeControlActivity.this, "FortuneTelling", "/data/data/" + packageName + "/FortuneTelling/");
			Print.log(3, "ThemeControlActivity", "create FortuneTelling assetsFile");
		}
		Print.log(3, "ThemeControlActivity", "onStart()");
	}
	
	@Override
	protected void onResume() {
		
		MobclickAgent.onResume(this);
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	protected void hasAdView(boolean hasAdView) {
		this.hasAdView = hasAdView;
	}
	
	/**
	 * Turns the ad strip off when the default display is shorter than 450 pixels; a 240x400 screen
	 * disables it, while a 480x800 screen leaves the current setting alone.
	 */
	protected void showAdviewJudgeScreen() {
		DisplayMetrics dm = new DisplayMetrics();  
        //取得窗口属性  
        getWindowManager().getDefaultDisplay().getMetrics(dm);  

		if(dm.heightPixels < 450) {
			hasAdView(false);
		}
	}
	
	/**
	 * theme the title_bar and background,
	 * 如果需要设置另外的layout.xml请先调用GONE这个逻辑不实例化方法
	 * @param layoutResID 需要替换的layout
	 */
	@Override
	public void setContentView(int layoutResID) {
		// The window content is always the fixed theme_control frame; the caller's layout is
		// inflated without a parent and added to its mainlayout, so getContentView returns the
		// caller's root while findViewById reaches both.
		super.setContentView(R.layout.theme_control);

		FrameLayout mainLayout=findViewById(R.id.mainlayout);
		
		//背景
		skinSP = getSharedPreferences("Skin", Context.MODE_PRIVATE); // MODE_WORLD_READABLE throws since Android 7
		packageName = this.getPackageName();

		// Stored skin selection: the ini file name and the folder under theme holding its images,
		// both falling back to the common skin when nothing was saved.
		fileName = skinSP.getString("skinIni", "common.ini");
		themePatchName = skinSP.getString("skinName", "common");
		
		isSkinChange = skinSP.getBoolean("isSkinChange", false);
		packageName = this.getPackageName();
		
		//获取view
		mainView = getLayoutInflater().inflate(layoutResID, null);							//加入 contentView 层 
		mainLayout.addView(mainView);
		
		titleBanner = findViewById(R.id.title_banner);
		
        // If the first skin load throws, the assets are copied again, the load is retried with the
        // common skin, and the stored skin is reset to common. An exception from the retry escapes setContentView.
        try {
        	setBgandTitle();
		} catch (Exception e) {
			fileName = "common.ini";
			themePatchName = "common";
			isSkinChange = true;
			copyAssetsTosd();
			setBgandTitle();
			setDefaultSkin();
			e.printStackTrace();
		}
        // Runs after skinning so the title colour it applies comes from the freshly loaded ini.
        initTitleBanner();
        
        // The strip only appears when the bundle's margin exceeds dipTopx(this, 40), so this call
        // is judged against a margin of 0.
        Bundle bundle = new Bundle();
        bundle.putInt("bottomMargin", 0);
        showAdview(bundle);
	}
	
	/**
	 * Builds the ini reader for the current skin, refreshes the static cache when needed, then
	 * paints banner and background unless a subclass opted out; setHasTitleBanner(false) skips the
	 * banner background entirely.
	 */
	public void setBgandTitle() {
		try {
        	iniReader = new IniReader("/data/data/" + packageName + "/FortuneTelling/theme/" + fileName);
		} catch (IOException e) {
			e.printStackTrace();
		}
		//读取ini配置文件
        if(bgDrawable == null || isSkinChange){
			iniImageCach();
			Log.v("iniImageCach","Activity ImageCach is ini");
        }

        if(hasTitleBanner){
        	if (!isNotSetTitle) {
        		setTitleBannerBg();
        	}
        }
		
		if (!isNotSetBg) {
			setBackGround();			
		}
	}
	
	public void showAdview(Bundle bundle) {

		int bottomMargin = bundle.getInt("bottomMargin");
		
		int sdkVersion = Integer.valueOf(android.os.Build.VERSION.SDK);
		
		//老版不现实广告条
		if (!(hasAdView && sdkVersion != 3 && (bottomMargin > BaseActivity.dipTopx(this, 40)))) {
			return;
		}
		
		//右下角 广告条按钮
        ImageButton closeBt = findViewById(R.id.ib_ad_close);
        
        final ViewGroup viewGroup = (ViewGroup) closeBt.getParent(); 
        final ScrollView sv_ad_show= findViewById(R.id.sv_ad_show);
        
        // The close listener is attached only while the ad scroll view is empty; closing hides the
        // container, disables ads so later showAdview calls return early, and removes the scroll
        // view's children.
        if(sv_ad_show.getChildCount() == 0) {
        	OnClickListener closebtOnClick = new OnClickListener() {
            	public void onClick(View arg0) {
            		viewGroup.setVisibility(View.GONE);	
            		hasAdView = false;
            		sv_ad_show.removeAllViews();//根除
            	}
            };
            closeBt.setOnClickListener(closebtOnClick);
        }

        
        // The cast expects the ad container to sit in a RelativeLayout; updateViewLayout on that
        // parent applies the new bottom margin.
        RelativeLayout.LayoutParams lp = ((RelativeLayout.LayoutParams) viewGroup.getLayoutParams());
        lp.bottomMargin = bottomMargin;
        ((ViewGroup)viewGroup.getParent()).updateViewLayout(viewGroup, lp );	//刷新自己的布局，触发invaid
        
        
        viewGroup.setVisibility(View.VISIBLE);
        
	}
	
	/**
	 * Fills the banner: title text and colour, the back button, and the popup menu whose items
	 * come from addPopupMenuItem; with no items the menu button's parent is hidden instead.
	 */
	protected void initTitleBanner() {
		//标题
		title = findViewById(R.id.Title);
		if (!isNotSetTitleColor) {
			setTitlColor();
		}	
        setTitleViewOrText(title);
        
        //左边的 back 按钮
        Button leftButton = findViewById(R.id.back_left_bt);
        setBackLeftButton(leftButton);
        
        final ArrayList<PopupMenuDomain> popupMenuList = new ArrayList<PopupMenuDomain>();

        addPopupMenuItem(popupMenuList);
        
        ImageButton menu_bt = findViewById(R.id.menu_bt);
        
        if(popupMenuList.size() > 0) {
        	//popup菜单按钮
            menu_bt.setOnClickListener(new OnClickListener() {
    			@Override
    			public void onClick(View v) {
    				
    				// The menu is built on the first tap and then kept, with later taps toggling
    				// it. Width is 45% of the display width, height is item count times 10% of the
    				// display height. A 480x800 display with two items gives 216x160.
    				if(popupMenu == null) {
    					// The menu's y offset is the banner's top in the window plus its height,
    					// placing it just below the banner at the right edge.
    					int[] location = new int[2];
    					titleBanner.getLocationInWindow(location);//获得绽放前的view的坐标 ： 标题栏的mainView
    					
    					//生成菜单对象
    					Builder builder = new PopupMenu.Builder(ThemeControlActivity.this);
    					
    					Display display = getWindowManager().getDefaultDisplay(); 
    					
    					int menuWidth = (int)(display.getWidth() * 0.45);//设置menu宽度
    					int itemHeight = (int)(display.getHeight() * 0.1);	//设置menu 的itemHeight
    					
    					//设置menu宽度和item高度
    					builder.setWidth(menuWidth);
    					builder.setHeight(popupMenuList.size() * itemHeight); //菜单的高度 = Item数量 * Item高度  
    					
    					builder.setLocationInWindow(location); //设置菜单的位置

    					//添加选项
    					PopupMenuDomain[] popupMenuDomain = popupMenuList.toArray(new PopupMenuDomain[popupMenuList.size()]);
    					builder.setPopupMenuDomains(popupMenuDomain);
    					
    					//生成菜单
    					popupMenu = builder.create();
    					
    					//替换背景：背景图，三角形图
    					popupMenu.setDrawableBgJ(R.drawable.menu_common_bg, R.drawable.jiao_comon);
    					
    					//显示
    					popupMenu.showAtLocation(
    							(View) v.getParent(),
    							Gravity.TOP | Gravity.RIGHT, 
    							0, 
    							location[1] + titleBanner.getHeight());
    				} else {
    					
    					if(popupMenu.isShowing()) {
    						popupMenu.close();
    					} else {
    	    				int[] location = new int[2];
    	    				titleBanner.getLocationInWindow(location);//获得绽放前的view的坐标 ： 标题栏的mainView
    	    				popupMenu.showAtLocation(
    	    						(View) v.getParent(),
    	    						Gravity.TOP | Gravity.RIGHT, 
    	    						0, 
    	    						location[1] + titleBanner.getHeight());
    					}
    					
    				}
    				
    				// Taking focus here lets the focus listener below close the menu once the
    				// button loses focus.
    				v.requestFocusFromTouch();
    			}
    		});
        } else {
        	((View) menu_bt.getParent()).setVisibility(View.GONE);
        }
        
        menu_bt.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(popupMenu != null && !hasFocus) {
					popupMenu.close();
				}
			}
		});

	}
	
	
	
	/**
	 * Default shows the activity title; subclasses can override it to fill the banner title
	 * differently.
	 */
	public void setTitleViewOrText(TextView titleTextView) {
		titleTextView.setText(getTitle());
		
	}
	
	
	/**
	 * Sends a synthetic back key-down to onKeyDown, which finishes the activity.
	 */
	public void setBackLeftButton(Button leftButton) {
		leftButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Print.log(3, "==ThemeControl leftButton==", "leftButton");
	     	 	onKeyDown(KeyEvent.KEYCODE_BACK,new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

			}
		});
	}
	
	
	
	//读取配置文件，缓存图片路径
	private void iniImageCach(){
		// Reads the background and title_banner file names and title_color from the Index section
		// and decodes the images from the skin folder. Drawable.createFromPath yields null for an
		// unreadable file, which the two painters replace with bundled common images. title_color
		// must parse as an int, or Integer.valueOf throws.
		String picName = "";
		picName = iniReader.getValue("Index", "background");
		bgDrawable = Drawable.createFromPath("/data/data/" + packageName + "/FortuneTelling/theme/" + themePatchName + "/" + picName);
		picName = iniReader.getValue("Index", "title_banner");
		titleDrawable = Drawable.createFromPath("/data/data/" + packageName + "/FortuneTelling/theme/" + themePatchName + "/" + picName);
		textColor = Integer.valueOf(iniReader.getValue("Index", "title_color"));
	}
	
	/**
	 * if ini do not set the title than call this
	 */
	protected void doNotSetTitle() {
		// Must be called before setContentView to affect the first paint; overloadSkin also
		// honours it.
		isNotSetTitle = true;
	}
	
	/**
	 * if ini do not set the background than call this
	 */
	protected void doNotSetBg() {
		isNotSetBg = true;
	}
	
	
	/**
	 * if ini do not set the titleColor than call this
	 */
	protected void doNotSetTitleColor() {
		isNotSetTitleColor = true;
	}
	
	/**
	 * Get global runtime Layout at contentView
	 */
	protected View getContentView() {
		return mainView;
	}
	/**
	 * 判断是否显示titleBanner
	 */
	public boolean isHasTitleBanner() {
		return hasTitleBanner;
	}
	/**
	 * 是否显示titleBanner
	 * @param hasTitleBanner 
	 */
	public void setHasTitleBanner(boolean hasTitleBanner) {
		// Read by setBgandTitle, so it must be set before setContentView; it only skips the banner
		// background, and the banner is still wired by initTitleBanner.
		this.hasTitleBanner = hasTitleBanner;
	}
	
	public ViewGroup getTitleBanner() {
		return titleBanner;
	}
	
 	/**
  	 * 设置背景图片
  	 */
	private void setBackGround() {
		// picName is read up front for the reload in the catch block.
		String picName = iniReader.getValue("Index", "background");
		try {
			// A null cache means no skin image was decoded, so the bundled common background is
			// loaded from the assets and kept in the static cache.
			if(bgDrawable == null){
	 			InputStream bgInputStream = this.getAssets().open("FortuneTelling/theme/common/bg.jpg");
	 			bgDrawable = Drawable.createFromStream(bgInputStream, "src");//读取背景并创建drawable
			}
			mainView.setBackgroundDrawable(bgDrawable);
		} catch (Exception e) {
			// On an exception the cache is dropped, a collection is requested, and the background
			// is decoded again from the skin folder, which can leave it null.
			bgDrawable = null;
			System.gc();
			bgDrawable = Drawable.createFromPath("/data/data/" + packageName + "/FortuneTelling/theme/" + themePatchName + "/" + picName);
			mainView.setBackgroundDrawable(bgDrawable);
			e.printStackTrace();
		}
	}
	
	private void setTitleBannerBg() {
		// Same fallback as the background: the bundled common banner is used only when the skin
		// gave none; if that asset cannot be opened, the banner gets a null background.
		if(titleDrawable == null){
			try {
	  			InputStream titleInputStream = this.getAssets().open("FortuneTelling/theme/common/title_banner.png");
				titleDrawable = Drawable.createFromStream(titleInputStream, "src");//读取背景并创建drawable
	  		} catch (IOException e) {
	  			e.printStackTrace();
	  		}
		}
		titleBanner.setBackgroundDrawable(titleDrawable);
	}
	
 	/**
	 * 设置头部Title的颜色
	 */
	private void setTitlColor() {
		title.setTextColor(textColor);
	}
	
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		
		// A back press while the menu is open only closes the menu. The event is rewritten to
		// KEYCODE_UNKNOWN so onKeyDown does not finish the activity.
		if(popupMenu != null && popupMenu.isShowing() && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			
			popupMenu.close();
			
			event = new KeyEvent(event.getAction(), KeyEvent.KEYCODE_UNKNOWN);
		}
		
		
		return super.dispatchKeyEvent(event);
	}
	
	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);
	}
	
	/**
	 * 希望被重写的类
	 * 
	 * @param popupMenuList
	 */
	protected void addPopupMenuItem(ArrayList<PopupMenuDomain> popupMenuList) {
		
		// The default menu holds one feedback item whose id is the list size at insertion, opening
		// MyWebView with a page address in "zuixin_info". An override that skips super drops it;
		// an empty list hides the menu button.
		popupMenuList.add(new PopupMenuDomain(popupMenuList.size(), R.drawable.feedback, getString(R.string.feedback), new OnMenuItemClickListener() {
			public void onClick(View item,PopupMenu popupMenu) {
				popupMenu.close();
				Intent intent = new Intent(ThemeControlActivity.this,MyWebView.class);
				intent.putExtra("zuixin_info", "http://m.fortune.example/Index/message");
				startActivity(intent);
			}
		}));
		
	}

	public Context getContext() {
		return this;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

	}
	
	public void finish() {
		// Closes the popup first so it is not left open over a finishing activity.
		if(popupMenu != null) {
			popupMenu.close();
		}
		super.finish();
	}
	
    /**
     * 设置默认皮肤
     */
    public void setDefaultSkin() {
    	// Stores the common skin and sets isSkinChange so the next setContentView reloads the
    	// static cache; commit writes synchronously before returning.
    	SharedPreferences memSkinSP = getSharedPreferences("Skin", Context.MODE_PRIVATE);
        Editor skinEditor = memSkinSP.edit();
    	skinEditor.putString("skinName", "common");
    	skinEditor.putString("skinIni", "common.ini");
    	skinEditor.putBoolean("isSkinChange", true);
    	skinEditor.commit();
    }
	
	
	/**
	 * 用于换肤时候重写
	 */
	public void overloadSkin() {
		// Unlike setContentView, always rebuilds the cache and ignores isSkinChange and
		// hasTitleBanner; a missing ini file resets the stored choice without repainting, and
		// other exceptions are only logged.
		Log.v("overloadSkin","load overloadSkin");
		// Reloads the ini for the current skin and re-reads the cached drawables from the skin
		// folder.
		skinSP = getSharedPreferences("Skin", Context.MODE_PRIVATE); // MODE_WORLD_READABLE throws since Android 7
		packageName = this.getPackageName();
		fileName = skinSP.getString("skinIni", "common.ini");
		themePatchName = skinSP.getString("skinName", "common");
		try {
			iniReader = new IniReader("/data/data/" + packageName + "/FortuneTelling/theme/" + fileName);
			iniImageCach();
			if (!isNotSetTitle) {
	    		setTitleBannerBg();		
	    	}
			if (!isNotSetBg) {
	    		setBackGround();		
	    	}
			if (!isNotSetTitleColor) {
	    		setTitlColor();		
	    	}	
		} catch (FileNotFoundException e) {
			setDefaultSkin();
			e.printStackTrace();
		} catch (Exception e){
			e.printStackTrace();
		}
	}
	
	
    /**
     * Decodes with inSampleSize dividing each side by size, then stretches to exactly the screen
     * size without keeping the aspect ratio; size 2 turns a 1000x1600 file into 500x800, then
     * 480x800 on such a screen.
     */
    public Bitmap getBitmap(String filepath,int size){
    	DisplayMetrics dm = new DisplayMetrics();
         dm = getResources().getDisplayMetrics();
         int screen_x = dm.widthPixels;
         int screen_y = dm.heightPixels;
         Options options=new Options();
         options.inSampleSize = size;
         Bitmap  bit  = BitmapFactory.decodeFile(filepath, options);
         // Returns no bitmap if the file cannot be decoded, because createScaledBitmap would
         // throw.
         if (bit == null) {
        	 return null;
         }
         bit = Bitmap.createScaledBitmap(bit, screen_x, screen_y, true);
    	 return bit;
    } 
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	public static void adViewHide(){
	}
	
	public static void adViewShow(){
	}
	
    @Override
    public  boolean  onKeyDown (int  keyCode,  KeyEvent  event) {
    	// Back always finishes the activity, and the event still goes to super afterwards.
    	if (keyCode == KeyEvent.KEYCODE_BACK) {
    		finish();	
    	}
    	return super.onKeyDown(keyCode, event);
    }
}
