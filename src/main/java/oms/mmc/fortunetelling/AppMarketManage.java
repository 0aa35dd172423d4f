/*
 * Shows the plugin apps recorded in the local database, together with version information from the
 * server. onCreate opens the database and calls firstLoadItem, which reads the rows on a worker
 * thread through init and sends their package names and version codes to the server in doGetData.
 * analyticJsonData then reorders the list, and the result is posted to the UI thread. init, the
 * loader and finish share the activity's lock, so the database is not closed during a read. Later
 * showings go through onDisplayed, which rebuilds the list from the database and the cached server
 * reply without a new request.
 */
package oms.mmc.fortunetelling;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.adapter.AppManageAdapter;
import oms.mmc.database.FortunetellingDbAdapter;
import oms.mmc.model.AppInfo;
import oms.mmc.ui.base.ScrollChildActivity;
import oms.mmc.util.HttpGetConnection;
import oms.mmc.util.URLManage;
import oms.mmc.util.URLManage_2;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * APP已安装
 */
public class AppMarketManage extends ScrollChildActivity {

	/**
	 * Created with the activity on the UI thread, so runnables posted from the loader thread
	 * update views on that thread.
	 */
	private Handler handler = new Handler();// 得到当前线程
	private ListView appList_view;
	/**
	 * Cleared under the activity's lock in finish; the loader checks it under the same lock before
	 * it reads the database.
	 */
	private boolean isRuning = false;// 判断threads是否执行
	/**
	 * Makes doGetData use URLManage_2 instead of URLManage; nothing in this class sets it to true.
	 */
	private boolean isBackup = false;
	private String HTTP_URL = "";
	private HttpGetConnection hConnection;
	private AppManageAdapter m_adapter = null;
	
	private static final int appId = 1;
	private final static int SHOW_APP_INFO = 1;
	private ProgressBar progressBar;
	private TextView progress_tv;
	/**
	 * Set when the server answers "noupdate"; the loader then hides the progress views without
	 * attaching the list.
	 */
	private boolean isNothing = false;// 服务器判断是否有更新
	private LinearLayout layout;
	private SharedPreferences theme;
	private Context skin_Context;

	private URLManage urlManage;
	private URLManage_2 urlManage_2;
	private FortunetellingDbAdapter FDb;
	private Cursor ScCursor;
	private List<AppInfo> allList;

	private static final String PLUGAPPINFO_TABLE_NAME = "PlugAppInfo";
	private static final String APP_NAME = "AppName";
	private static final String PACKAGE_NAME = "PackageName";
	private static final String VERSION_CODE = "VersionCode";
	private static final String VERSION_NAME = "VersionName";

	private JSONArray appArray;
	/**
	 * The last server reply other than "noupdate", reused by changeList so later refreshes need no
	 * network call.
	 */
	private String JasonData = null;
	/**
	 * Stays -1 until onCreate has started the first load, so onDisplayed does not rebuild the list
	 * before then.
	 */
	private int choosePoint = -1;

	public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		hasAdView(false);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 使窗口没有标题
		doNotSetBg();
		setContentView(R.layout.app_market_manage);

		urlManage = new URLManage(getContext());
		urlManage_2 = new URLManage_2(getContext());

		initDB();
		allList = new ArrayList<AppInfo>();

		findViewsById();
		firstLoadItem();
		choosePoint = 0;
	}

	private void findViewsById() {
		appList_view = findViewById(R.id.taskList);
		appList_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				try {
					String packageName = allList.get(arg2).getPackageName();
					// The stored package name is used as the intent action; if starting it throws,
					// for example because no activity matches, the error is only logged.
					Intent intent = new Intent(packageName); 
					startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		});
		progressBar = findViewById(R.id.progressbar);
		progress_tv = findViewById(R.id.TextProgress);
	}

	private void setListView() {
		m_adapter = new AppManageAdapter(this, allList);
		appList_view.setAdapter(m_adapter);
	}

	private synchronized List<AppInfo> init() {
		// Synchronized on the activity, like finish, so the database cannot be closed while these
		// rows are read.
		ScCursor = FDb.getAllActivateList();
		List<AppInfo> appList = new ArrayList<AppInfo>();
		appArray = new JSONArray();
		for (int i = 0; i < ScCursor.getCount(); i++) {
			AppInfo appInfo = new AppInfo();
			// The param object is added to appArray after the try block, so a row whose columns
			// fail to read still adds an empty object but no AppInfo.
			JSONObject param = new JSONObject();
			try {
				if (ScCursor.moveToPosition(i) == false)
					break;

				String _packageName = ScCursor.getString(ScCursor
						.getColumnIndexOrThrow(PACKAGE_NAME));
				int _versionCode = ScCursor.getInt(ScCursor
						.getColumnIndexOrThrow(VERSION_CODE));

				appInfo.setTitle(ScCursor.getString(ScCursor
						.getColumnIndexOrThrow(APP_NAME)));
				appInfo.setPackageName(_packageName);
				appInfo.setVersionCode(_versionCode);
				appInfo.setVersionName(ScCursor.getString(ScCursor
						.getColumnIndexOrThrow(VERSION_NAME)));

				appList.add(appInfo);

				// These two keys form the request body that doGetData sends, for example
				// {"versionCode":3,"packageName":"a.b"}.
				param.put("versionCode", _versionCode);
				param.put("packageName", _packageName);
			} catch (Exception e) {
				e.printStackTrace();
			}
			appArray.put(param);
		}
		ScCursor.close();

		PackageManager pm = this.getPackageManager();

		
		PackageManager manager = getPackageManager();
		
		// 为非系统的已安装应用设置图标
		for (int i = 0; i < appList.size(); i++) {
			String packageName = appList.get(i).getPackageName();
			
    		// All installed packages are scanned for each database entry. An entry gets an icon
    		// only when its package name matches and the source directory does not start with
    		// /system/app; other entries get no icon here.
    		List<PackageInfo> packs = manager.getInstalledPackages(0);
    		for(int j = 0; j < packs.size(); j++) {
    			PackageInfo p = packs.get(j);
    			if ((!p.applicationInfo.sourceDir.startsWith("/system/app")) && p.packageName.equals(packageName)) {
					Drawable plugIcon = pm.getApplicationIcon(p.applicationInfo);
					appList.get(i).setIcon(plugIcon);
    			}
    		}
		}

		return appList;
	}

	private void firstLoadItem() {
		isRuning = true;
		progressBar.setVisibility(View.VISIBLE);
		progress_tv.setVisibility(View.VISIBLE);
		new Thread(new Runnable() {

			public void run() {
				final List<AppInfo> loaded;
				// The isRuning check and the database read hold the same lock as finish, so a load
				// started just before finish either completes its read first or stops here.
				synchronized (AppMarketManage.this) {
					if (!isRuning)
						return;
					loaded = init();
				}
				// The network request runs here on the worker; an empty list needs no request.
				final List<AppInfo> result = loaded.isEmpty() ? loaded : doGetData(loaded);

				handler.post(new Runnable() {
					@Override
					public void run() {
						allList = result;
						// An empty list shows the not-installed message and skips the adapter
						// branches.
						if(allList.isEmpty()){
							progressBar.setVisibility(View.GONE);
							progress_tv.setVisibility(View.VISIBLE);
							progress_tv.setText(R.string.app_market_not_install);
						}else{
							// With a non-empty list, a running screen and no "noupdate" reply, the
							// adapter is attached; otherwise the last branch only hides the
							// progress views.
							if (isRuning && allList != null && !isNothing) {
								setListView();
	
								progressBar.setVisibility(View.GONE);
								progress_tv.setVisibility(View.GONE);
								if (allList.isEmpty() && isNothing) {
									progress_tv.setVisibility(View.VISIBLE);
									progress_tv.setText(R.string.app_market_not_install);
								}
							} else if (isBackup && allList == null && !isNothing) {
								firstLoadItem();
							} else {
								progressBar.setVisibility(View.GONE);
								progress_tv.setVisibility(View.GONE);
							}
						}
					}
				});

			}
		}).start();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean b = false;
		// Back goes to FortuneTelling and closes this screen only when the parent activity is the
		// task root; every other case uses the default key handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && getParent() != null
				&& getParent().isTaskRoot()) {
			Log.v("KEYCODE_BACK", "AppMarketGroup is KEYCODE_BACK");
			Intent in = new Intent(this, FortuneTelling.class);
			startActivity(in);
			finish();
			b = true;
		} else {
			b = super.onKeyDown(keyCode, event);
		}
		return b;
	}

	/*
	 * 获取服务器数据
	 */
	private List<AppInfo> doGetData(List<AppInfo> list) {
		List<AppInfo> appList = list;

		// Both URL managers are asked for entry 55; isBackup decides which one is used.
		if (isBackup)
			HTTP_URL = urlManage_2.getURL(55);
		else
			HTTP_URL = urlManage.getURL(55);
		hConnection = new HttpGetConnection();
		// Sends the JSON array that init built from package names and version codes, and gets the
		// reply back as a string.
		String result_comment = hConnection.getDataFromJson(HTTP_URL,
				appArray.toString());

		try {
			if (result_comment.equals("noupdate")) {
				isNothing = true;
			} else {
				if (result_comment != null) {
					JasonData = result_comment;
					appList = analyticJsonData(result_comment, appList);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return appList;

	}

	/*
	 * 解析json数据
	 */
	private List<AppInfo> analyticJsonData(String result, List<AppInfo> list) {
		// Removes every empty-string element followed by a comma, so a reply like ["",{...}]
		// parses as [{...}].
		String result_json = result.replace("\"\",", "");
		// Apps named in the reply move into tempList in reply order, with their url and
		// versionName set, and the unmatched rest is appended after them; for example, list
		// [A,B,C] with reply [C] gives [C,A,B].
		List<AppInfo> tempList = new ArrayList<AppInfo>();
		try {
			JSONArray jArray = new JSONArray(result_json);
			for (int i = 0; i < jArray.length(); i++) {
				JSONObject jo = jArray.getJSONObject(i);
				String _packageName = (String) jo.get("packageName");
				String _packageUrl = (String) jo.get("url");
				String _versionName = (String) jo.get("versionName");
				for (int j = 0; j < list.size(); j++) {
					if (list.get(j).getPackageName().equals(_packageName)) {
						list.get(j).setPackageUrl(_packageUrl);
						list.get(j).setVersionName(_versionName);
						tempList.add(list.get(j));
						list.remove(j);
					}
				}
			}
			tempList.addAll(list);
			return tempList;
		} catch (Exception e) {
			e.printStackTrace();
			// On a parse error, the apps already moved are put back at the front of the list, so
			// none are lost from the result.
			list.addAll(0, tempList);
		}
		return list;
	}

	private void changeList() {
		// Runs on the UI thread: init rereads the database and the cached reply is applied again,
		// with no network request.
		allList.clear();
		allList = init();
		if (JasonData != null) {
			allList = analyticJsonData(JasonData, allList);
		}
	}

	private void initDB() {
		FDb = new FortunetellingDbAdapter(this);
		FDb.open();
	}

	@Override
	public void finish() {
		synchronized (this) {
			isRuning = false;
			// Done under the lock shared with init and the loader, so the database closes only
			// between reads and later loads see isRuning as false.
			FDb.close();
		}
		super.finish();
	}

	@Override
	public View getGestureExecutor() {
		return null;
	}

	@Override
	public void onDisplayed() {
		if (choosePoint != -1) {
			// Runs each time this tab is shown after creation; a fresh adapter is set on the
			// rebuilt list, and the not-installed message appears when the list is empty.
			changeList();
			m_adapter = new AppManageAdapter(this, allList);
			appList_view.setAdapter(m_adapter);
			m_adapter.notifyDataSetChanged();
			if (!allList.isEmpty()) {
				progressBar.setVisibility(View.GONE);
				progress_tv.setVisibility(View.GONE);
			} else {
				progressBar.setVisibility(View.GONE);
				progress_tv.setVisibility(View.VISIBLE);
				progress_tv.setText(R.string.app_market_not_install);
			}
		}

	}

	@Override
	public Gallery GetGalleryView() {
		return null;
	}

}
