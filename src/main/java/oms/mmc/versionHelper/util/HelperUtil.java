/*
 * Static helpers that build a view intent for a web page and launch the shop, calculation and info
 * pages with it. Another helper starts a screen by class name inside the caller's package, and one
 * parses JSON text to null instead of throwing.
 */
package oms.mmc.versionHelper.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HelperUtil {

	/**
	 * Pins the intent to the package of the first activity PackageManager lists for viewing this
	 * URL. With no match it stays implicit. NEW_TASK lets a non-activity context start it.
	 */
	public static Intent getDefaultBrowser(String url,Context activity){
		Uri uri = Uri.parse(url);   
        Intent intent=new Intent(Intent.ACTION_VIEW);    
        intent.setData(uri);    
        PackageManager pm = activity.getPackageManager();    
        List<ResolveInfo> list = pm.queryIntentActivities(intent,PackageManager.MATCH_DEFAULT_ONLY);    
        Iterator iterator = list.iterator();    
        ResolveInfo resolveInfo = null ;    
        if (iterator.hasNext()) {    
            resolveInfo=(ResolveInfo)iterator.next();    
        }     
        if (resolveInfo!=null) {    
            String pk=resolveInfo.activityInfo.packageName;    
            intent.setPackage(pk);    
        }    
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
	}
	
	/**
	 * @param activity
	 * 跳转到商店
	 */
	public static void openDrameVexShop(Context activity){
		// Each open method below only differs in the fixed page it passes.
		activity.startActivity(getDefaultBrowser("http://m.fortune-portal.example/store/Html/Shop/index.html", activity));
	}
	
	/**
	 * @param activity
	 * 跳转到在线欠算
	 */
	public static void openQinSuan(Context activity){
		activity.startActivity(getDefaultBrowser("http://m.fortune-portal.example/Bazi/zonghe", activity));
	}
	/**
	 * @param activity
	 * 更多信息
	 */
	public static void openMoreInfo(Context activity){
		activity.startActivity(getDefaultBrowser("http://m.fortune-portal.example/", activity));
	}
	
	/**
	 * @param activity
	 * 跳转到中文版的宝库
	 */
	public static void openCnBaoKu(Context activity){
		Intent intent = new Intent();
		// The class is looked up in the context's own package; if no such activity is declared,
		// startActivity throws ActivityNotFoundException.
		intent.setClassName(activity, "oms.mmc.fortunetelling.cn.treasury.BaoKuActivity");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);
	}
	
	/**
	 * Returns null when the text is not valid JSON, so callers must check the result.
	 */
	public static JSONObject obtainJsonObject(String input){
		JSONObject payData = null;
		try {
			payData = new JSONObject(input);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return payData;
	}
	
}
