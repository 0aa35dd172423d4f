/*
 * Turns T-scheme shop ids into clickable links, using a URL table kept as JSON in the app's
 * private datas directory. On first run the table is copied from assets, and the constructor then
 * loads it. If a day has passed since the last check, the constructor asks a remote version file
 * whether a newer table exists; if so, it downloads the table and replaces both the in-memory and
 * file copies. getUrlSpan looks up the 1-based id in the table's datas array.
 */
package oms.mmc.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.lang.ref.WeakReference;

import oms.mmc.R;
import oms.mmc.app.WebBrowserActivity;
import oms.mmc.http.AjaxCallBack;
import oms.mmc.http.FinalHttp;
import oms.mmc.util.L;
import oms.mmc.util.MMCUtil;
import oms.mmc.util.Util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商城URL转换
 */
public class MarketUrlManager extends BaseUrlManager {
	final static String MARKET_SCHEME = "T";

	final static String MARKET_URL_DIR = "datas";
	final static String MARKET_URL_FILE = "market_url.json";

	final static String SHARED_PREF_FILE = "url_manager_file";
	final static String SYNC_URL_VERSION = "http://urlsync.example/svn/version.json";

	private SharedPreferences mSp;
	private JSONObject mUrlJson;
	private int mUrlVersion = 0;
	/**
	 * Weak reference read by the asynchronous download callback, which stops when the context is
	 * gone; the strong context field below is the one given to spans.
	 */
	private WeakReference<Context> mContext;
	
	private Context context;

	public MarketUrlManager(Context context) {
		mContext = new WeakReference<Context>(context);
		this.context = context;
		mSp = context.getSharedPreferences(SHARED_PREF_FILE, Context.MODE_PRIVATE);
		boolean setup = mSp.getBoolean("setup", false);
		File dir = context.getDir(MARKET_URL_DIR, Context.MODE_PRIVATE);
		File file = new File(dir, MARKET_URL_FILE);
		// The setup flag is written only after the asset copy succeeds, so a failed copy is
		// retried on the next construction; any old file is deleted first.
		if (!setup) {// 如果没有初始化，需要init一次
			if (file.exists()) {
				file.delete();
			}
			// 不存在，需要初始化一次
			AssetManager asset = context.getAssets();
			try {
				FileOutputStream fos = new FileOutputStream(file);
				Util.copyStream(
						asset.open(MARKET_URL_DIR + File.separator
								+ MARKET_URL_FILE), fos, 1024);
				mSp.edit().putBoolean("setup", true).commit();
			} catch (Exception e) {
				L.w(e.getMessage(), e);
			}
		}
		// 触发加载文件
		BufferedReader reader;
		// Lines are joined without separators, which is fine for JSON. If the file is missing or
		// invalid, mUrlJson stays null and mUrlVersion stays 0.
		try {
			reader = new BufferedReader(new FileReader(file));
			String jsonStr = "";
			String line;
			while ((line = reader.readLine()) != null) {
				jsonStr += line;
			}
			reader.close();

			mUrlJson = new JSONObject(jsonStr);
		} catch (Exception e) {
			L.w(e.getMessage(), e);
		}

		if (mUrlJson != null) {
			try {
				mUrlVersion = mUrlJson.getInt("version");
			} catch (JSONException e) {
				L.w(e.getMessage(), e);
			}
		}
		syncUrlData();
	}

	/** 同步数据 */
	private void syncUrlData() {
		long time = mSp.getLong("last_sync", 0);
		long now = System.currentTimeMillis();
		final long DAY_TIME = 24 * 60 * 60 * 1000;// 一天
		// DAY_TIME is 86,400,000 ms. last_sync defaults to 0, so the first run always checks, and
		// abs also triggers a check when the clock has moved back by a day or more.
		if (Math.abs((now - time)) >= DAY_TIME) {
			// 触发更新功能
			loadVersion();
		}
	}

	/** 触发加载版本 */
	private void loadVersion() {
		L.d("loadVersion...");
		FinalHttp http = new FinalHttp();
		http.get(SYNC_URL_VERSION, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				if (t != null) {
					L.d("loadVersion--->" + t);
					// last_sync is stored before parsing, so even an unparseable response delays
					// the next check by a day.
					mSp.edit().putLong("last_sync", System.currentTimeMillis())
							.commit();

					try {
						JSONObject json = new JSONObject(t);
						int version = json.getInt("T_version");
						String url = json.getString("T_url");
						// Only a strictly newer T_version downloads T_url; with no local table,
						// mUrlVersion is 0, so any positive version triggers a download.
						if (version > mUrlVersion) {
							loadUrl(url);
						}
					} catch (JSONException e) {
						L.w(e.getMessage(), e);
					}
				}
			}
		});
	}

	/** 触发加载url */
	private void loadUrl(String url) {
		L.d("loadUrl....");
		FinalHttp http = new FinalHttp();
		http.get(url, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				if (!Util.isEmpty(t)) {
					L.d("loadUrl---->" + t);

					Context context = mContext.get();
					// If the context is gone, nothing is updated, neither the in-memory copy nor
					// the file.
					if (context == null) {
						L.d("资源已经被释放!");
						return;
					}

					JSONObject json;
					try {
						// Parsing comes before the file is touched, so invalid JSON leaves the
						// stored table and version as they were.
						json = new JSONObject(t);
						mUrlVersion = json.getInt("version");
						mUrlJson = json;
					} catch (JSONException e) {
						L.w(e.getMessage(), e);
						return;
					}

					File dir = context.getDir(MARKET_URL_DIR,
							Context.MODE_PRIVATE);
					File file = new File(dir, MARKET_URL_FILE);
					if (file.exists()) {
						file.delete();
					}

					try {
						FileWriter writer = new FileWriter(file);
						try {
							writer.write(t);
						} finally {
							writer.close();
						}
					} catch (Exception e) {
						L.w(e.getMessage(), e);
					}
				}
			}
		});
	}

	@Override
	public String getShemeFlag() {
		return MARKET_SCHEME;
	}

	@Override
	public Object getUrlSpan(String shopid, String name) {
		UrlTextClickSpan span = null;
		try {
			// Ids are 1-based, so "3" reads datas[2]. A non-numeric id, an out-of-range index, a
			// missing table or a missing url makes this method return null.
			final int id = Integer.parseInt(shopid);
			JSONArray array = mUrlJson.getJSONArray("datas");
			JSONObject json = array.getJSONObject(id - 1);
			final String url = json.getString("url");

			span = new UrlTextClickSpan(url, name, context);
		} catch (Exception e) {
			L.e(e.getMessage(), e);
		}
		return span;
	}

	private static class UrlTextClickSpan extends ClickableSpan {
		private static final int FF0000 = 0;
		String url;
		Context context;
		String name;

		public UrlTextClickSpan(String url, String name, Context context) {
			this.url = url;
			this.name = name;
			this.context = context;
		}

		@Override
		public void onClick(View widget) {
			Context context = widget.getContext();
			if (context != null) {
				// The system browser is tried first; only if it reports failure does the in-app
				// WebBrowserActivity open the url.
				boolean result = MMCUtil.goSystemBrowser(context, url);
				if (!result) {
					WebBrowserActivity.goBrowser(context, url);
				}
				if(Util.isEmpty(name)){
					name = "SDK";
				}
				// The analytics event carries the link name, or SDK when the name is empty.
				MobclickAgent.onEvent(context, "kaiyun_shop",name);
			}
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			ds.setColor(context.getResources().getColor(
					R.color.oms_mmc_link_color));
			ds.setUnderlineText(true);
		}
	}
}
