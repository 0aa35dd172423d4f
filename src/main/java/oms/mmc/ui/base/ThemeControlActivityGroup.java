/*
 * An ActivityGroup version of the themed activity. setContentView inflates the caller's layout
 * itself, finds title_banner and Title in it, applies the skin named in the "Skin" preferences,
 * and only then hands the view to the window. It keeps its own static image and colour cache,
 * reloaded when empty or when isSkinChange is stored, and onStart copies the asset tree into the
 * data directory when missing. There is no fallback to bundled images, and a missing ini file only
 * resets the stored skin.
 */
package oms.mmc.ui.base;

import android.app.ActivityGroup;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileNotFoundException;

import oms.mmc.fortunetelling.R;
import oms.mmc.util.CopyAssets;
import oms.mmc.util.IniReader;

/**
 * 控制界面皮肤，并更具屏幕大小确定是否广告显示
 * 1.在oncreate前调用 hasAdView()
 *
 */
public class ThemeControlActivityGroup extends ActivityGroup {

	private boolean isNotSetTitle = false;
	private boolean isNotSetBg = false;
	private boolean isNotSetTitleColor = false;
	
	private IniReader iniReader = null; 
	
	private static Drawable titleDrawable;
	private static Drawable bgDrawable;
	/**
	 * Without an initialiser it holds 0 until iniImageCach reads title_color.
	 */
	private static int textColor ;
	
	private boolean hasAdView = defaultHasAdView;
	private String packageName;
	private static boolean defaultHasAdView = true;
	
	private String fileName,themePatchName;
	
	private boolean isSkinChange;
	
	private SharedPreferences skinSP;
	
	private View mainView;
	private TextView title;
	private RelativeLayout titleBanner;
	
	/**
	 * Copies the FortuneTelling asset tree only when its folder is missing; packageName comes from
	 * an earlier setContentView and is set here when the check fails.
	 */
	@Override
	protected void onStart() {
		File mWorkingPath = new File("/data/data/" + packageName + "/FortuneTelling/");
		if (!mWorkingPath.exists()){
			packageName = getPackageName();
			CopyAssets.CopyAssetsToSd(ThemeControlActivityGroup.this, "FortuneTelling", "/data/data/" + packageName + "/FortuneTelling/");
		}
		super.onStart();
	}
	@Override
	protected void onResume() {
		super.onResume();

	}
	
	protected void hasAdView(boolean hasAdView) {
		this.hasAdView = hasAdView;
	}
	
	/**
	 * Same 450-pixel height rule as the activity; it only clears hasAdView.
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

		// The caller's layout must contain title_banner as a RelativeLayout and a Title text view,
		// since skinning writes to both directly.
		mainView = getLayoutInflater().inflate(layoutResID, null);
		titleBanner = mainView.findViewById(R.id.title_banner);
		title = mainView.findViewById(R.id.Title);
		
		//背景
		skinSP = getSharedPreferences("Skin", Context.MODE_PRIVATE);
		packageName = this.getPackageName();

		fileName = skinSP.getString("skinIni", "common.ini");
		themePatchName = skinSP.getString("skinName", "common");
		
		isSkinChange = skinSP.getBoolean("isSkinChange", false);
		packageName = this.getPackageName();
        // Painting happens before super.setContentView, so the view is skinned when attached;
        // every exception is caught, and the view is set even when skinning failed.
        try {
        	//读取ini配置文件
        	iniReader = new IniReader("/data/data/" + packageName + "/FortuneTelling/theme/" + fileName);
        	// Same reload rule as the activity: only with an empty cache or a stored skin change.
        	if(bgDrawable == null || isSkinChange){
				iniImageCach();
				Log.v("iniImageCach","ActivityGroup ImageCach is ini");
	        }
        	if (!isNotSetTitle) {
        		setTitleBanner();		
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
     
		super.setContentView(mainView);												
	}
	
	
	
	//读取配置文件，缓存图片路径
	private void iniImageCach(){
		// Same ini keys and paths as the activity's loader; unreadable images become null, and
		// title_color must parse as an int.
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
 	 * 设置背景图片
 	 */
	private void setBackGround() {
		String picName = iniReader.getValue("Index", "background");
		try {

			// Applies whatever is cached, including null; the catch path drops the cache and
			// decodes the image again from the skin folder.
			mainView.setBackgroundDrawable(bgDrawable);

		} catch (Exception e) {
			bgDrawable = null;
			System.gc();
			bgDrawable = Drawable.createFromPath("/data/data/" + packageName + "/FortuneTelling/theme/" + themePatchName + "/" + picName);
			mainView.setBackgroundDrawable(bgDrawable);
			e.printStackTrace();
		}
	}
	
	private void setTitleBanner() {
		// Uses the cached drawable as it is, so a missing banner image leaves the banner without a
		// background.
		titleBanner.setBackgroundDrawable(titleDrawable);
	}
	
 	/**
	 * 设置头部Title的颜色
	 */
	private void setTitlColor() {
		title.setTextColor(textColor);
	}
    /**
     * 设置默认皮肤
     */
    public void setDefaultSkin() {
    	// Same reset as in the activity: common skin plus isSkinChange true, committed
    	// synchronously.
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
		// Always rebuilds the cache from the current preferences and repaints each part not opted
		// out; only a missing ini file resets the stored skin.
		Log.v("overloadSkin","load overloadSkin");
		// Rereads themePatchName and recaches the images, so the new skin is applied.
		skinSP = getSharedPreferences("Skin", Context.MODE_PRIVATE);
		packageName = this.getPackageName();
		fileName = skinSP.getString("skinIni", "common.ini");
		themePatchName = skinSP.getString("skinName", "common");
		try {
			iniReader = new IniReader("/data/data/" + packageName + "/FortuneTelling/theme/" + fileName);
			iniImageCach();
			if (!isNotSetTitle) {
	    		setTitleBanner();		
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
     * Decodes with inSampleSize set to size, so 4 makes each side a quarter, then stretches to
     * exactly the screen's width and height, ignoring aspect ratio.
     */
    public Bitmap getBitmap(String filepath,int size){
    	DisplayMetrics dm = new DisplayMetrics();
         dm = getResources().getDisplayMetrics();
         int screen_x = dm.widthPixels;
         int screen_y = dm.heightPixels;
         Options options=new Options();
         options.inSampleSize = size;
         // Returns no bitmap if the file cannot be decoded, because createScaledBitmap would
         // throw.
         Bitmap  bit  = BitmapFactory.decodeFile(filepath, options);
         if (bit == null) {
        	 return null;
         }
         bit = Bitmap.createScaledBitmap(bit, screen_x, screen_y, true);
    	 return bit;
    } 
}
