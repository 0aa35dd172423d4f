/*
 * Supplies the treasury list one page at a time and matches list entries against the apps
 * installed on the device. Each instance pages through one list type: nextData and reloadData
 * build a request whose data parameter is the Base64 form of "type#page" and hand it to
 * ParserXmlUtil, while mCurrentPage, hasNext and isLoading record where paging stands. The static
 * helpers build per-app download URLs and mark BaoKuItemInfo entries as installed, and as
 * updatable when the list's versionCode is higher than the installed one.
 */
package oms.mmc.fortunetelling.cn.treasury.baoku;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oms.mmc.encryption.Base64;
import oms.mmc.util.L;
import oms.mmc.util.PackageUtil;
import oms.mmc.util.Util;

import org.xmlpull.v1.XmlPullParserException;

/**
 * 宝库的工具类
 * 
 * 宝库列表数据提供者
 */
public class BaoKuData {
	private static final String TAG = "BaoKuData";

	public static final String TYPE_NEWEST = "1";
	public static final String TYPE_HOT = "2";

	/**
	 * -1 means no page has been requested yet; nextData raises it to 0 before incrementing, so the
	 * first page fetched is 1.
	 */
	private int mCurrentPage = -1;
	private boolean hasNext = true;
	private boolean isLoading = false;
	private final String mType;

	public BaoKuData(String type) {
		mType = type;
	}

	/**
	 * 设置开始加载的页数
	 * @param page
	 */
	public void setListPage(int page){
		mCurrentPage = page;
	}
	
	/**
	 * 重新加载
	 */
	public void reload(){
		isLoading = false;
		hasNext = true;
		mCurrentPage = -1;
	}
	
	/**
	 * 获取下一页数据，加载下一页
	 */
	public List<AppInfo> nextData() {
		// Worked trace: from -1 (new or after reload) this becomes 0 and the request uses page 1;
		// after setListPage(3) the next request uses page 4.
		if(mCurrentPage < 0){
			mCurrentPage = 0;
		}
		List<AppInfo> list = null;
		// When paging has ended this returns null without touching the page counter.
		if (hasNext) {
			mCurrentPage++;
			list = doGetData(mType, mCurrentPage);
		} 
		
		return list;
	}
	
	/**
	 * 重新加载当前页
	 */
	public List<AppInfo> reloadData(){
		List<AppInfo> appinfolist = doGetData(mType, mCurrentPage);
		return appinfolist;
	}

	private List<AppInfo> doGetData(String type, int num) {
		isLoading = true;
		L.d(TAG, "正在加载:"+num);
		List<AppInfo> appinfolist = null;
		// For example, type TYPE_NEWEST on page 1 gives "1#1", which is Base64-encoded and
		// appended to the query.
		String requestEncodeStr = type + "#" + num;
		
		String http_url = "http://wap.data.example/wallpaper/newwap/data.php?softid=zhPluginList&channel=lingjimiaosuan_gm&data=";
		String postUrl = http_url + Base64.encode(requestEncodeStr.getBytes());
		
		
		try {
			appinfolist = getXml(postUrl);
		} catch (IOException e1) {
			L.w(TAG, "IOException--->", e1);
			// Rolls the page back so the next nextData call retries the same page instead of
			// skipping it.
			mCurrentPage--;
		} catch (XmlPullParserException e1) {
			L.w(TAG, "XmlPullParserException-->", e1);
			// Only a parse failure ends paging; an IO failure leaves hasNext true.
			hasNext = false;
		}
		
		isLoading = false;
		return appinfolist;
	}

	public boolean hasNext() {
		return hasNext;
	}

	public boolean isLoading(){
		return isLoading;
	}
	
	private List<AppInfo> getXml(String url) throws IOException, XmlPullParserException {
		return ParserXmlUtil.parseXmlFromNet(url);
	}

	/**
	 * 获取每一项app的请求地址ULR
	 * @param id
	 * @return
	 */
	public static String getRequestAppDownloadUrl(String id) {
		String http_url = "http://wap.data.example/wallpaper/newwap/data.php?softid=zhPluginDownload&channel=lingjimiaosuan_gm&data=";
		// An empty or null id yields the base URL with an empty data parameter.
		if (!Util.isEmpty(id)) {
			String base64id = Base64.encode(id.getBytes());
			String request_url = "" + http_url + base64id;
			return request_url;
		}
		return http_url;
	}

	/**
	 * 设置宝库的列表信息
	 * @param context
	 * @param map
	 */
	public static void setupBaokuListPackageData(Context context,
			Map<String, BaoKuItemInfo> map) {
		List<PackageInfo> allapp = PackageUtil.getAllPackageInfo(context);
		
		// 获取所有的宝库里面应用
		Iterator<PackageInfo> alliterator = allapp.iterator();
		while (alliterator.hasNext()) {
			PackageInfo info = alliterator.next();
			String pak = info.packageName; // 包名
			// Installed apps that are not in the map are ignored, and entries with no installed
			// match keep whatever state they had.
			if (map.containsKey(pak)) {
				// 当前列表中存在该已安装的的应用
				L.d(TAG, "找到已安装的应用:" + info.packageName);
				BaoKuItemInfo baokuinfo = map.get(pak);
				baokuinfo.setState(BaoKuItemInfo.STATE_DOWNLOADED);

				// canUpdate is only ever set to true here; when the installed version is equal or
				// newer it is left unchanged.
				if (baokuinfo.getAppInfo().getVersionCode() > info.versionCode) {
					baokuinfo.setCanUpdate(true);
				}
			}
		}
	}

	/**
	 * 设置宝库列表数据
	 * @param context
	 * @param list
	 */
	public static void setupBaokuListPackageData(Context context,
			List<BaoKuItemInfo> list) {
		if (list == null || list.size() <= 0) {
			return;
		}

		// 判断安装信息
		Map<String, BaoKuItemInfo> map;
		Iterator<BaoKuItemInfo> iterator = list.iterator();
		map = new HashMap<String, BaoKuItemInfo>();
		while (iterator.hasNext()) {
			BaoKuItemInfo info = iterator.next();
			AppInfo appinfo = info.getAppInfo();
			// Entries without an AppInfo cannot be matched and are skipped; if two entries share a
			// package name, the later one replaces the earlier one in the map and only it gets
			// updated.
			if (appinfo != null) {
				map.put(appinfo.getPackageName(), info);
			}
		}

		setupBaokuListPackageData(context, map);
	}

	/**
	 * 设置宝库Item列表数据
	 * @param context
	 * @param baoku
	 */
	public static void setupBaokuPackageData(Context context,
			BaoKuItemInfo baoku) {
		List<PackageInfo> allapp = PackageUtil.getAllPackageInfo(context);
		
		if (allapp == null || allapp.size() <= 0) {
			return;
		}
		if (baoku.getAppInfo() == null) {
			return;
		}

		Iterator<PackageInfo> alliterator = allapp.iterator();
		while (alliterator.hasNext()) {
			PackageInfo info = alliterator.next();
			String pak = info.packageName;

			if (pak.equals(baoku.getAppInfo().getPackageName())) {
				baoku.setState(BaoKuItemInfo.STATE_DOWNLOADED);
				if (baoku.getAppInfo().getVersionCode() > info.versionCode) {
					baoku.setCanUpdate(true);
				}
				// Package names are unique on the device, so the first match is the only one.
				break;
			}
		}
	}
}
