/*
 * Builds spans for F-scheme links that open an activity registered under the QINGFU category. The
 * constructor queries the activities carrying that category and stores one launch intent per key
 * in a static map. A click picks an intent in the order self, MM, GM, plug, fills extras from the
 * link's id and name, and starts it. Because the map and package manager are static, the newest
 * instance's query serves every span already created.
 */
package oms.mmc.tools;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oms.mmc.R;
import oms.mmc.util.L;
import oms.mmc.util.MMCUtil;
import oms.mmc.util.Util;

public class FuZhouUrlManager extends BaseUrlManager {
	private Context mContext;
	private static PackageManager mPackageManager;
	private static Map<String, Intent> mapIntent;
	public FuZhouUrlManager(Context context) {
		mPackageManager = context.getPackageManager();
		mContext = context;
		Intent intentFuYun = new Intent(Intent.ACTION_MAIN);
		intentFuYun.addCategory(QINGFU_CATEGORY);
		// Flags are 0, so every matching activity is returned and several packages can compete for
		// the same key below.
		List<ResolveInfo> listInfo = mPackageManager.queryIntentActivities(intentFuYun, 0);
		mapIntent = new HashMap<String, Intent>();
		for (ResolveInfo resolveInfo : listInfo) {
			String packageName = resolveInfo.activityInfo.packageName;
			resolveInfo.loadLabel(mPackageManager).toString();
			String lunchActivity = resolveInfo.activityInfo.name;
			String selfPackagName = context.getPackageName();
			// The app's own QingActivity is stored under INTENT_SELF and, independently, also
			// under one of the three keys below.
			if(packageName.equals(selfPackagName) && lunchActivity.equals(FUZHOU_QINGACTIVITY)){
				L.i(INTENT_SELF);
				Intent self = new Intent();
				self.setClassName(packageName, lunchActivity);
				mapIntent.put(INTENT_SELF, self);
			}
			// A GM or MM key is used only when both the resolved package and this app contain that
			// marker; everything else goes to INTENT_PLUG. Repeated keys are overwritten, so the
			// last resolved activity wins.
			if (packageName.contains("gmpay") && selfPackagName.contains("gmpay")) {
				L.i(INTENT_GM);
				Intent gmIntent = new Intent();
				gmIntent.setClassName(packageName, lunchActivity);
				mapIntent.put(INTENT_GM, gmIntent);
			}else if(packageName.contains("mmpay") && selfPackagName.contains("mmpay")){
				L.i(INTENT_MM);
				Intent mmIntent = new Intent();
				mmIntent.setClassName(packageName, lunchActivity);
				mapIntent.put(INTENT_MM, mmIntent);
			}else{
				L.i(INTENT_PLUG);
				Intent plugIntent = new Intent();
				plugIntent.setClassName(packageName, lunchActivity);
				mapIntent.put(INTENT_PLUG, plugIntent);
			}
		}
	}

	@Override
	public String getShemeFlag() {
		return FUZHOU_SCHEME;
	}
	
	@Override
	public Object getUrlSpan(String id, String name) {
		FuTextClickSpan span = new FuTextClickSpan(id, name, mContext);
		return span;
	}
	
	private static class FuTextClickSpan extends ClickableSpan {
		String fuzhouId;
		String fuzhouName;
		Context context;

		public FuTextClickSpan(String id, String name,Context context) {
			this.fuzhouId = id;
			this.fuzhouName = name;
			this.context = context;
		}

		@Override
		public void onClick(View widget) {
			Context context = widget.getContext();
			L.i("F====" + fuzhouId+" fuzhouName: "+ fuzhouName);
			if (context != null) {
				try {
					// The fallback order is self, then MM, then GM, then plug.
					Intent intent = mapIntent.get(INTENT_SELF);
					if(intent == null){
						intent = mapIntent.get(INTENT_MM);
						L.i(INTENT_MM);
					}
					if(intent==null){
						intent = mapIntent.get(INTENT_GM);
						L.i(INTENT_GM);
					}
					if(intent ==null){
						intent = mapIntent.get(INTENT_PLUG);
						L.i(INTENT_PLUG);
					}
					ApplicationInfo applicationInfo = mPackageManager.getApplicationInfo(context.getPackageName(),0);
					String appNam = mPackageManager.getApplicationLabel(applicationInfo).toString();
					Bundle bundle = new Bundle();
					bundle.putString("appname",appNam);
					bundle.putString("title", fuzhouName);
					// Ids above 30 select the second group. For example, "33" becomes 3 with
					// istianshi false, giving position 2, while "5" keeps istianshi true with
					// position 4.
					int FuID = Integer.parseInt(fuzhouId);
					boolean isTianshi = true;
					if(FuID > 30){
						FuID -= 30;
						isTianshi = false;
					}
					bundle.putInt("position", FuID -1);
					bundle.putInt("hushenposition", FuID -1);
					bundle.putString("subject", fuzhouName);
					bundle.putBoolean("istianshi", isTianshi);
					intent.putExtras(bundle);
					
					if(Util.isEmpty(fuzhouName)){
						fuzhouName = "SDK";
					}
					// The analytics event is sent with the name, or with SDK when the name is
					// empty, before the activity starts.
					MobclickAgent.onEvent(context, "kaiyun_qingfu", fuzhouName);
					context.startActivity(intent);
				} catch (Exception e) {
					MMCUtil.goMark(context, "oms.mmc.fortunetelling.gmpay.fu");
					L.i(e.getMessage(), e);
				}
			}
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			// Colours the link with the constructor's context, while onClick uses the clicked
			// view's context.
			ds.setColor(context.getResources().getColor(
					R.color.oms_mmc_link_color));
			ds.setUnderlineText(true);
		}
	}
	
	final static String FUZHOU_SCHEME = "F";
	final static String FUZHOU_QINGACTIVITY = "oms.mmc.fu.QingActivity";
	final static String FUZHOU_PACKAGENAME_PLUGIN = "oms.mmc.fortunetelling.fate.fu";
	final static String QINGFU_CATEGORY = "oms.mmc.intent.category.QINGFU";
	final static String INTENT_SELF = "selfIntent";
	final static String INTENT_MM = "mmIntent";
	final static String INTENT_GM = "gmIntent";
	final static String INTENT_PLUG = "plugIntent";
}
