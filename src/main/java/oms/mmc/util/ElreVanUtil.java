/*
 * Looks up installed Android packages by fixed package names and builds launch intents for them
 * through the context's PackageManager. getCurrentElreVanPackageInfo matches the package list from
 * PackageUtil.getAllPackageInfo against ELREVAN_PACKAGES. The intent helpers ask PackageManager
 * for a package's launch intent, which is null when that package has no launcher entry or is not
 * installed.
 */
package oms.mmc.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

public class ElreVanUtil {
	public static String ELREVAN_PLUG_PACKAGE = "oms.mmc.fortunetelling.fate.elrevan";	
	public static String ELREVAN_MM_PACKAGE = "oms.mmc.fortunetelling.mmpay.lingdongziwei";
	public static String DADE_FUYUN = "oms.mmc.fu";

	/**
	 * The array copies both field values when the class loads, so reassigning either public field
	 * later does not change what the lookup matches.
	 */
	public static String[] ELREVAN_PACKAGES = { ELREVAN_PLUG_PACKAGE, ELREVAN_MM_PACKAGE };	
	public static String ZHOUYI_CLASS = "oms.mmc.fortunetelling.hexagramssign.zhouyiliuyao.Main0";
	public static String ZHOUTYI_PLUG_PACKAGE = "oms.mmc.fortunetelling.hexagramssign.zhouyiliuyao";
	
	public static String FUYUN_ANZHI = "oms.mmc.fortunetelling.fate.fu";
	
	
	/**
	 * 使用当前紫微斗数的包的信息
	 * @param context 上下文
	 * @return 紫微斗数依赖包的包信息
	 */
	public static PackageInfo getCurrentElreVanPackageInfo(Context context){
        // The outer loop runs over installed packages, so the first match in that list wins,
        // regardless of the order of ELREVAN_PACKAGES. Returns null if neither package is installed.
        List<PackageInfo> mList = PackageUtil.getAllPackageInfo(context);
        for(PackageInfo pi : mList){
        	for(int i= 0;i<ELREVAN_PACKAGES.length;i++){
        		if(pi.packageName.equals(ELREVAN_PACKAGES[i])){
        			return pi;
        		}
        	}
        }
        return null;
	}
	
	public static Intent getCurrentFuYunIntent(Context context){
		return getIntent(context,FUYUN_ANZHI);
	}
	
    /**
     * Any exception from the lookup is printed and swallowed, leaving null, so callers must
     * null-check the result; getCurrentZhouYiIntent repeats these same steps inline for its own
     * package.
     */
    public static Intent getIntent(Context context,String target) {
    	Intent intent = null;
    	try {
    		PackageManager mPackageManager = context.getPackageManager();
        	intent = mPackageManager.getLaunchIntentForPackage(target);
		} catch (Exception e) {
			e.printStackTrace();
		}
        return intent;
    }
    
    public static Intent getCurrentZhouYiIntent(Context context){
    	Intent intent = null;
    	try {
    		PackageManager mPackageManager = context.getPackageManager();
        	intent = mPackageManager.getLaunchIntentForPackage(ZHOUTYI_PLUG_PACKAGE);
		} catch (Exception e) {
			e.printStackTrace();
		}
    	return intent;
    }
}
