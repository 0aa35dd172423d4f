/*
 * Builds the grid of plug-in apps for one category, sortId, from PlugDataProvider, followed by
 * three fixed entries: a web page, more apps and a random pick. A ContentObserver on the plug URI
 * reruns startQuery whenever that data changes, and onDestroy must be called to unregister it.
 * Icons live in a synchronized map keyed by package and launch activity. getView either shows a
 * cached icon or starts a LoadIcon thread, which resolves the icon, stores it and sends message 0
 * to the caller's handler. Each cell is also skinned from the ini file named in the "Skin"
 * preferences.
 */
package oms.mmc.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oms.mmc.database.PlugDataProvider;
import oms.mmc.fortunetelling.R;
import oms.mmc.model.PlugAppInfo;
import oms.mmc.util.IniReader;
import oms.mmc.util.ElreVanUtil;

public class SplitPlugAdapter extends BaseAdapter {
	private List<PlugAppInfo> mListPlugApp;
	private Context mContext;
	private Handler mHandler;
	private LayoutInflater layoutInflater;
	public final static String TITLE = "title";
	public final static String PLUG_ICON = "plugIcon";
	public final static String ICON = "icon";
	private final static String PACKAGE_NAME = "PackageName";
	private final static String APP_NAME = "AppName";
	public final static  String WebPkgName = "oms.mmc.fortunetelling.MyWebView";
	public final static  String AppPkgName = "oms.mmc.fortunetelling.AppMarketMain";
	public final static  String RandomAPP = "oms.mmc.util.RandomApp";
	/**
	 * Synchronized because LoadIcon threads write icons while getView reads them on the UI thread.
	 */
	private Map<String, Drawable> iconMap = Collections.synchronizedMap(new HashMap<String, Drawable>());
	public Cursor mCursor;
	private  final static String PACKAGE_NAME_ELREVAN = "oms.mmc.fortunetelling.independent.elrevan.MainActivity";
	public  final static String PACKAGE_NAME_FUYUN = "oms.mmc.fu.HomeActivity";
	public  final static String PACKAGE_NAME_ZHOUYI = ElreVanUtil.ZHOUYI_CLASS;
	private int sortId;
	PlugAppInfo moreAppInfo;
	PlugAppInfo randomAPP;
	PlugAppInfo webVAppInfo;
	/**
	 * The no-argument Handler binds to the looper of the thread that builds the adapter.
	 * Construction must therefore happen on a looper thread, and onChange runs on that thread.
	 */
	ContentObserver mDBContentObserver = new ContentObserver(new Handler()) {
		@Override
		public void onChange(boolean selfChange) {
			startQuery();
			
		}
	};
	private Drawable iconBgDrawable;
	private int textColor;
	private SharedPreferences skinSP;
	private boolean isSkinChange;

	public SplitPlugAdapter(int sortId, Context context, Handler handler) {

		this.sortId = sortId;
		mHandler = handler;
		mContext = context;
		mListPlugApp = new ArrayList<PlugAppInfo>();
		context.getContentResolver().registerContentObserver(
				PlugDataProvider.PLUG_URI, true, mDBContentObserver);
		// intData must run before startQuery, because startQuery appends the three fixed entries
		// that intData creates; otherwise null entries would be added.
		intData();
		startQuery();
		layoutInflater=(LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		skinSP = context.getSharedPreferences("Skin",
				Context.MODE_PRIVATE);
		isSkinChange = skinSP.getBoolean("isSkinChange",
				false);
	}

	private void startQuery() {
		List<PlugAppInfo> listPlugAppInfo;
		listPlugAppInfo = PlugDataProvider
				.getPlugAppByCategory(mContext, sortId);
		// The list is cleared first, so when the query returns nothing the adapter stays empty.
		mListPlugApp.clear();
		int count = listPlugAppInfo.size();
		if (count > 0) {
			PackageManager pm = mContext.getPackageManager();
			Intent intentElreVan = pm.getLaunchIntentForPackage(ElreVanUtil.ELREVAN_PLUG_PACKAGE);
			for (int i = 0; i < count; i++) {
				PlugAppInfo appInfo = listPlugAppInfo.get(i);
				// In category 5, the built-in ElreVan entry is hidden when the separate ElreVan
				// package is installed.
				if(sortId == 5 && intentElreVan != null 
						&& PACKAGE_NAME_ELREVAN.equals(appInfo.getLaunchActivity())){
					continue;
				}
				// In category 1, the FuYun entry is skipped when getCurrentFuYunIntent returns an
				// intent, and the ZhouYi entry is skipped when getCurrentZhouYiIntent does. Both
				// helpers are called again for every row.
				if(sortId == 1){
					Intent intent = ElreVanUtil.getCurrentFuYunIntent(mContext);
					if( (intent != null && PACKAGE_NAME_FUYUN.equals(appInfo.getLaunchActivity())) || 
							(ElreVanUtil.getCurrentZhouYiIntent(mContext) != null && PACKAGE_NAME_ZHOUYI.equals(appInfo.getLaunchActivity())) ){
						continue;
					}
				}
				mListPlugApp.add(appInfo);
			}
			// The fixed entries always come last, after the filtered rows, in the order web, more
			// apps, random.
			mListPlugApp.add(webVAppInfo);
			mListPlugApp.add(moreAppInfo);
			mListPlugApp.add(randomAPP);
			notifyDataSetChanged();
		} else {
			notifyDataSetChanged();
		}
	}

	public void onDestroy() {
		mContext.getContentResolver().unregisterContentObserver(
				mDBContentObserver);
	}

	public void intData() {
		Resources resources = mContext.getResources();
		Drawable webView = resources.getDrawable(R.drawable.logo_more_info);
		Drawable moreApp = resources.getDrawable(R.drawable.more_logo);
		Drawable random = resources.getDrawable(R.drawable.suibiankan);
		// Icons for the fixed entries are cached up front under the same keys getView builds, so
		// these entries never need a LoadIcon thread.
		iconMap.put(getIconKey(mContext.getPackageName(), WebPkgName), webView);
		iconMap.put(getIconKey(mContext.getPackageName(), AppPkgName), moreApp);
		iconMap.put(getIconKey(mContext.getPackageName(), RandomAPP), random);
		webVAppInfo = new PlugAppInfo();
		webVAppInfo.setLaunchActivity(WebPkgName);
		webVAppInfo.setName(mContext.getString(R.string.goweb));
		webVAppInfo.setPackeageName(mContext.getPackageName());

		moreAppInfo = new PlugAppInfo();
		moreAppInfo.setLaunchActivity(AppPkgName);
		moreAppInfo.setName(mContext.getString(R.string.plug_add_more));
		moreAppInfo.setPackeageName(mContext.getPackageName());
		
		randomAPP = new PlugAppInfo();
		randomAPP.setLaunchActivity(RandomAPP);
		randomAPP.setName(mContext.getString(R.string.casual_haveALook));
		randomAPP.setPackeageName(mContext.getPackageName());
	}

	@Override
	public int getCount() {
		return mListPlugApp.size();
	}

	@Override
	public Object getItem(int position) {
		return mListPlugApp.get(position);
	}

	@Override
	public long getItemId(int position) {
		return mListPlugApp.get(position).getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;

		if (view == null)
			view = layoutInflater.inflate(R.layout.show_app_list_item, null);

		TextView title = view.findViewById(R.id.appName);
		ImageView appIcon = view.findViewById(R.id.iconplupin);
		ImageView newIcon = view.findViewById(R.id.icon_new);
		PlugAppInfo appInfo = mListPlugApp.get(position);
		title.setText(appInfo.getName());
		String iconPath = getIconKey(appInfo.getPackeageName(),
				appInfo.getLaunchActivity());
		Drawable icon = iconMap.get(iconPath);
		// Only the ZhouYi entry shows the "new" badge. Other cells hide it, which also resets
		// recycled views.
		if(ElreVanUtil.ZHOUYI_CLASS.equals(appInfo.getLaunchActivity())){
			newIcon.setVisibility(View.VISIBLE);
		}else{
			newIcon.setVisibility(View.GONE);
		}

		// The image is cleared first so a recycled cell does not show another app's icon while
		// loading. Every call made before the icon is cached starts another thread.
		if (icon == null) {
			appIcon.setImageDrawable(null);
			new LoadIcon(position).start();
		} else
			appIcon.setImageDrawable(icon);
		SharedPreferences skinSP = mContext.getSharedPreferences("Skin",
				Context.MODE_PRIVATE);
		String packageName = mContext.getPackageName();
		String fileName = skinSP.getString("skinIni",
				"common.ini");
		String themePatchName = skinSP.getString(
				"skinName", "common");
		try {
				// isSkinChange comes from the constructor. When it is true, the ini file is reread
				// for every cell; otherwise only the first cell loads the background and color.
				if (iconBgDrawable == null || isSkinChange) {
					IniReader iniReader = new IniReader(
							"/data/data/" + packageName + "/FortuneTelling/theme/" + fileName);
					String picName = iniReader.getValue("Index", "icon_bg");
					iconBgDrawable = Drawable
							.createFromPath("/data/data/" + packageName + "/FortuneTelling/theme/"
									+ themePatchName + "/" + picName);
					textColor = Integer.valueOf(iniReader.getValue("Index",
							"itemTextColor"));
				}
				appIcon.setBackgroundDrawable(iconBgDrawable);
				title.setTextColor(textColor);
			
		} catch (IOException e) {
			e.printStackTrace();
		}

		return view;
	}

	/**
	 * 加载图标的类
	 */
	class LoadIcon extends Thread {
		int postion;
		PlugAppInfo plugInfo;

		public LoadIcon(int postion) {
			this.postion = postion;
			// The entry is captured in the constructor on the calling thread, so the position must
			// be valid at that moment.
			this.plugInfo = mListPlugApp.get(postion);
		}

		@Override
		public void run() {
			PackageManager pm = mContext.getPackageManager();
			// Uses the entry captured when the thread was created, so a later requery does not
			// affect it.
			PlugAppInfo plug = plugInfo;
			String packageName = plug.getPackeageName();
			String lauchActivity = plug.getLaunchActivity();
			Drawable drawable = null;
			Intent intent = new Intent();
			// With a launch activity, the icon comes from resolving that activity; without one, it
			// comes from the whole application. If both yield nothing, a built-in icon is used, so
			// the key is always filled.
			if (lauchActivity != null) {
				intent.setClassName(packageName, plug.getLaunchActivity());
				ResolveInfo info = pm.resolveActivity(intent, 0);
				if (info != null) {
					drawable = info.loadIcon(pm);
				}
			} else {
				try {
					drawable = pm.getApplicationIcon(packageName);
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
			}
			if (drawable == null) {
				drawable = mContext.getResources().getDrawable(
						R.drawable.icon);
			}
			// The icon is stored under the same key getView computes, so the next getView call
			// finds it. Message 0 is sent to the handler passed to the constructor after each
			// store.
			iconMap.put(getIconKey(packageName, lauchActivity), drawable);
			mHandler.sendEmptyMessage(0);
		}
	}

	/**
	 * Joins package and activity with "+", so "a.b" and "a.b.Main" give "a.b+a.b.Main". A null
	 * activity leaves just the package, which matches LoadIcon's application-icon case.
	 */
	private String getIconKey(String pkg, String ac) {

		String key = pkg;
		if (ac != null)
			key += "+" + ac;
		return key;
	}
}
