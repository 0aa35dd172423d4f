/*
 * Shows a paged list of apps in a ListView whose row buttons start, cancel or open an app
 * depending on each item's state. Loading goes through two threads: startQuery or reQuery posts a
 * message to the main-thread handler, which starts the BaoKuXmlHandlerThread worker and asks it
 * for the next page. The worker gets that page from BaoKuData, wraps each AppInfo in a
 * BaoKuItemInfo and posts the list back as MESSAGE_LOADED. xmlLoaded then adds the items through
 * the controller and refreshes the adapter. Scrolling to the end while the user is scrolling
 * requests another page, guarded by isQuerying.
 */
package oms.mmc.fortunetelling.cn.treasury;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Handler.Callback;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oms.mmc.app.BaseMMCActivity;
import oms.mmc.fortunetelling.cn.treasury.baoku.AppInfo;
import oms.mmc.fortunetelling.cn.treasury.baoku.BaoKuData;
import oms.mmc.fortunetelling.cn.treasury.baoku.BaoKuInfoController;
import oms.mmc.fortunetelling.cn.treasury.baoku.BaoKuInfoController.OnControllerListener;
import oms.mmc.fortunetelling.cn.treasury.baoku.BaoKuItemInfo;
import android.os.HandlerThread;
import oms.mmc.util.PackageUtil;
import oms.mmc.fortunetelling.cn.treasury.baoku.ThumbnailLoader;
import oms.mmc.util.L;
import oms.mmc.util.Util;

/**
 * 万年历宝库实现<br>
 * 
 */
public class BaoKuActivity extends BaseMMCActivity implements Callback, OnItemClickListener, OnScrollListener, OnControllerListener {

	private static final String TAG = "BaoKuActivity";

	private ListView mListView;
	private BaoKuAdapter mAdapter;

	private View mProgressView, mFooterView, mEmptyView;
	private BaoKuXmlHandlerThread mHandlerThread;
	private ThumbnailLoader mIconLoader;
	private BaoKuInfoController mBaoKuInfoController;
	private BaoKuData mBaoKuData;

	/**
	 * True while the list is dragged or flung, set by onScrollStateChanged, so onScroll only pages
	 * while the user is scrolling.
	 */
	boolean isOnTouch = false;
	/**
	 * Set by startQuery and reQuery and cleared in xmlLoaded, so scrolling does not request
	 * another page while one is pending.
	 */
	boolean isQuerying = false;

	/**
	 * Handler(this) binds to the looper of the thread that creates the activity, the main thread,
	 * and routes its messages to handleMessage; the worker posts its results here.
	 */
	private Handler mMainThreadHandler = new Handler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestAds(false);

		setContentView(R.layout.china_baoku_activity_main);

		// initWork must run first, because initView hands mAdapter to the list.
		initWork();
		initView();

		// Only posts a message, so the first load starts after onCreate returns.
		startQuery();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mIconLoader.resume();
		mBaoKuInfoController.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mIconLoader.pause();
		mBaoKuInfoController.onPause();
	}

	@Override
	protected void onDestroy() {
		L.d(TAG, "on destroy...");
		super.onDestroy();
		mIconLoader.stop();
		// The worker exists only after a load message has been handled, so it may still be null;
		// quit stops its looper.
		if (mHandlerThread != null) {
			mHandlerThread.quit();
		}
		mHandlerThread = null;
		mBaoKuInfoController.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// These extras are set by goBaoKu(Activity, boolean); -1 means the activity was started
		// without them.
		int in = getIntent().getIntExtra(AINMAL_IN_KEY, -1);
		int out = getIntent().getIntExtra(AINMAL_OUT_KEY, -1);
		finish();
		if (in != -1 && out != -1) {
			overridePendingTransition(this, in, out);
		}
	}

	@SuppressLint("NewApi")
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean dr;
		// Below SDK level 5 the framework does not call onBackPressed, so the first back press
		// calls it here; repeats and other keys go to the superclass.
		if (Build.VERSION.SDK_INT < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			onBackPressed();
			dr = true;
		} else {
			dr = super.onKeyDown(keyCode, event);
		}
		return dr;
	}

	/**
	 * 设置顶部的标题显示内容<br>
	 */
	@Override
	protected void setupTopTitle(TextView topTitle) {
		topTitle.setText(R.string.china_baoku_app_name);
	}

	/**
	 * 标题栏左下角按钮：点击返回
	 */
	@Override
	protected void setupTopLeftBottom(Button topBtn) {
		topBtn.setOnClickListener(new OnClickListener() {
			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	/**
	 * 点击列表的项
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The footer row also triggers clicks but is not an adapter item; with 10 items the footer
		// sits at position 10, which equals getCount and returns here.
		if (position >= mAdapter.getCount()) {
			return;
		}
		BaoKuItemInfo baoku = mAdapter.getItem(position);
		AppInfo info = baoku.getAppInfo();
		// Items without an introduce link are only logged; otherwise the link becomes the intent
		// data and the AppInfo goes along as the "appinfo" extra.
		if (Util.isEmpty(info.getIntroduceLink())) {
			L.w(TAG, "没有找到该简介:" + info.getPluginName());
		} else {
			Intent i = new Intent(this, BaoKuBrowserActivity.class);
			i.setData(Uri.parse(info.getIntroduceLink()));
			i.putExtra("appinfo", info);
			startActivity(i);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState != OnScrollListener.SCROLL_STATE_IDLE) {
			isOnTouch = true;
		} else {
			isOnTouch = false;
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Footer included, e.g. 10 items plus the footer give totalItemCount 11, so this holds
		// once position 10 is visible.
		if (view.getLastVisiblePosition() >= totalItemCount - 1) {
			if (isOnTouch && mBaoKuData.hasNext() && !mBaoKuData.isLoading() && !isQuerying) {
				// The footer serves as the loading row while the next page is fetched.
				mFooterView.setVisibility(View.VISIBLE);
				startQuery();
			}
		}
	}

	/**
	 * 主线程消息处理：加载完成、请求加载/重新加载、按钮操作
	 */
	@Override
	public boolean handleMessage(Message msg) {
		// Only MESSAGE_LOADED returns its handler's result; every other case returns true.
		switch (msg.what) {
		case MESSAGE_LOADED:
			return xmlLoaded(msg);
		case MESSAGE_REQUEST_LOADING:
		case MESSAGE_RELOADED:
			xmlLoading(msg);
			break;
		case MESSAGE_REQUEST_ACTION:
			requestAction(msg);
		default:
			break;
		}
		return true;
	}

	private void initWork() {
		mBaoKuInfoController = new BaoKuInfoController(this, this);
		// The adapter is built over the list returned by the controller, and xmlLoaded adds new
		// items through that controller.
		mAdapter = new BaoKuAdapter(this, mBaoKuInfoController.getBaoKuItemInfoList());
		mIconLoader = new ThumbnailLoader(R.drawable.china_baoku_default_icon);
		mBaoKuData = new BaoKuData("1");
	}

	private void initView() {
		mListView = findViewById(R.id.baoku_listview);
		mProgressView = findViewById(R.id.progress_layout);
		// Footer is inflated without a parent and added below before setAdapter, which older
		// Android versions require for footer views.
		mFooterView = LayoutInflater.from(this).inflate(R.layout.china_baoku_list_footer_layout, null);
		mEmptyView = findViewById(R.id.baoku_empty_layout);
		findViewById(R.id.baoku_reload_btn).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mProgressView.setVisibility(View.VISIBLE);
				mEmptyView.setVisibility(View.GONE);
				reQuery();
			}
		});

		mListView.addFooterView(mFooterView);

		mProgressView.setVisibility(View.VISIBLE);
		// Hidden until scroll paging shows it.
		mFooterView.setVisibility(View.GONE);

		mListView.setOnItemClickListener(this);
		mListView.setOnScrollListener(this);
		mListView.setAdapter(mAdapter);
	}

	private void startQuery() {
		isQuerying = true;
		// Posting rather than calling means xmlLoading always runs on the main thread from
		// handleMessage.
		mMainThreadHandler.sendEmptyMessage(MESSAGE_REQUEST_LOADING);
	}

	private void reQuery() {
		isQuerying = true;
		mMainThreadHandler.sendEmptyMessage(MESSAGE_RELOADED);
	}

	private void xmlLoading(Message msg) {
		// The worker is created on the first request and reused; it is started before
		// requestLoader, which needs its looper.
		if (mHandlerThread == null) {
			mHandlerThread = new BaoKuXmlHandlerThread();
			mHandlerThread.start();
		}
		if (msg.what == MESSAGE_RELOADED) {
			// For the reload button, reload is called on the data source first; then the same
			// next-page request follows.
			mBaoKuData.reload();
		}
		mHandlerThread.requestLoader();
	}

	private boolean xmlLoaded(Message msg) {
		// obj is null when the worker got no list from nextData; the UI state below is still
		// updated.
		if (msg.obj != null) {
			@SuppressWarnings("unchecked")
			List<BaoKuItemInfo> list = (List<BaoKuItemInfo>) msg.obj;
			if (list != null) {
				mBaoKuInfoController.addBaoKuItemInfoList(list);
			}
		}

		mProgressView.setVisibility(View.GONE);
		mFooterView.setVisibility(View.GONE);

		// Once there is no next page the footer is removed, so the loading row no longer appears
		// at the end.
		if (!mBaoKuData.hasNext()) {
			mListView.removeFooterView(mFooterView);
		}

		// Checks the whole accumulated list, not just this page, so a later empty page does not
		// show the empty view.
		if (mBaoKuInfoController.getBaoKuItemInfoList().size() <= 0) {
			mEmptyView.setVisibility(View.VISIBLE);
		} else {
			mEmptyView.setVisibility(View.GONE);
		}

		// Clearing the flag lets onScroll request the next page again.
		isQuerying = false;
		mAdapter.notifyDataSetChanged();
		return true;
	}

	private void requestAction(Message msg) {
		BaoKuItemInfo info = (BaoKuItemInfo) msg.obj;
		if (info != null) {
			// The same state codes drive getView: 0 starts a download, 1 (showing progress) and 2
			// (waiting) cancel it, 3 opens the installed app by package name, and 4 does nothing.
			switch (info.getState()) {
			case 0:
				mBaoKuInfoController.addDownloadTask(info);
				break;
			case 1:
			case 2:
				mBaoKuInfoController.removeDownloadTask(info);
				break;
			case 3:
				PackageUtil.openApplication(this, info.getAppInfo().getPackageName());
				break;
			case 4:// 该状态下，按钮不能点击
				break;
			default:
				break;
			}
		}
	}

	private void onClickButton(BaoKuItemInfo info) {
		// Goes through the main handler, so actions run after the click returns and in the order
		// they were posted.
		mMainThreadHandler.obtainMessage(MESSAGE_REQUEST_ACTION, info).sendToTarget();
	}

	/**
	 * ListView适配器
	 * 
	 */
	private class BaoKuAdapter extends BaseAdapter implements OnClickListener {

		LayoutInflater inflater;
		List<BaoKuItemInfo> mList;

		public BaoKuAdapter(Context context, List<BaoKuItemInfo> list) {
			inflater = LayoutInflater.from(context);
			mList = list;
		}

		public int getCount() {
			return mList.size();
		}

		public BaoKuItemInfo getItem(int position) {
			return mList.get(position);
		}

		/**
		 * Positions serve as ids.
		 */
		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			BaoKuItemInfo baoku = getItem(position);
			AppInfo info = baoku.getAppInfo();
			ViewHolder holder;
			// A new row is inflated only when there is no view to recycle; its child views are
			// looked up once and cached in the tag.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.china_baoku_item_layout, null);
				holder.icon = (ImageView) convertView.findViewById(R.id.baoku_item_icon_img);
				holder.title = (TextView) convertView.findViewById(R.id.baoku_item_title_text);
				holder.message = (TextView) convertView.findViewById(R.id.baoku_item_message_text);
				holder.install = (Button) convertView.findViewById(R.id.baoku_item_install_btn);
				holder.progressWait = (TextView) convertView.findViewById(R.id.baoku_item_download_wait_text);
				holder.progressLayout = convertView.findViewById(R.id.baoku_item_progress_layout);
				holder.progressBar = (ProgressBar) convertView.findViewById(R.id.baoku_item_download_progressbar);
				holder.progressText = (TextView) convertView.findViewById(R.id.baoku_item_download_progress_text);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.title.setText(info.getPluginName());

			String message = info.getIntroduction1();

			holder.message.setText(message);

			// Every row is first reset, because a recycled view keeps the visibility, enabled flag
			// and text of the row it showed before.
			holder.message.setVisibility(View.INVISIBLE);
			holder.progressWait.setVisibility(View.INVISIBLE);
			holder.progressLayout.setVisibility(View.GONE);
			holder.install.setEnabled(true);
			// The position goes into the button's tag; onClick reads it back to find the item.
			holder.install.setTag(position);
			holder.install.setOnClickListener(this);

			// This label stays only when the state matches none of the cases below, since each
			// case sets its own text.
			if (baoku.isCanUpdate()) {
				holder.install.setText(R.string.china_baoku_state_update);
			}

			Resources res = getResources();
			switch (baoku.getState()) {
			case 3:
				holder.install.setCompoundDrawablesWithIntrinsicBounds(null, res.getDrawable(R.drawable.china_baoku_button_open), null, null);
				holder.install.setText(R.string.china_baoku_state_installed);
				holder.message.setVisibility(View.VISIBLE);
				break;
			case 0:
				holder.install.setCompoundDrawablesWithIntrinsicBounds(null, res.getDrawable(R.drawable.china_baoku_button_install), null, null);
				holder.install.setText(R.string.china_baoku_state_uninstall);
				holder.message.setVisibility(View.VISIBLE);
				break;
			case 1:
				holder.install.setCompoundDrawablesWithIntrinsicBounds(null, res.getDrawable(R.drawable.china_baoku_button_cancel), null, null);
				holder.install.setText(R.string.china_baoku_state_installing);
				holder.progressLayout.setVisibility(View.VISIBLE);
				holder.progressBar.setProgress(baoku.getProgress());
				// %3d%% pads the value to three places, e.g. 7 becomes "  7%".
				holder.progressText.setText(String.format("%3d%%", baoku.getProgress()));
				break;
			case 2:
				holder.install.setCompoundDrawablesWithIntrinsicBounds(null, res.getDrawable(R.drawable.china_baoku_button_cancel), null, null);
				holder.install.setText(R.string.china_baoku_state_installing);
				holder.progressWait.setVisibility(View.VISIBLE);
				break;
			case 4:// 该状态下，按钮不能点击
				holder.install.setCompoundDrawablesWithIntrinsicBounds(null, res.getDrawable(R.drawable.china_baoku_button_install), null, null);
				holder.install.setText(R.string.china_baoku_state_uninstall);
				holder.install.setEnabled(false);
				holder.message.setVisibility(View.VISIBLE);
				holder.message.setText(R.string.china_baoku_message_info_stopping);
				break;
			default:
				break;
			}

			// Loads the icon by URL into this row's ImageView; the loader was given a default
			// drawable in initWork.
			mIconLoader.loadAppIcon(holder.icon, info.getIconUrl());

			return convertView;
		}

		/**
		 * 
		 * View持有者
		 */
		class ViewHolder {
			ImageView icon;
			TextView title;
			TextView message;
			Button install;
			TextView progressWait;
			View progressLayout;
			ProgressBar progressBar;
			TextView progressText;
		}

		/**
		 * OnClickListener：Button点击事件
		 */
		@Override
		public void onClick(View v) {
			Object obj = v.getTag();
			if (obj != null) {
				// The tag is the Integer position set in getView.
				int position = (Integer) obj;
				BaoKuItemInfo info = getItem(position);
				onClickButton(info);
			}
		}
	}

	// ------------------------------加载读取xml线程--------------------------------------------------//
	private class BaoKuXmlHandlerThread extends HandlerThread implements Callback {

		private Handler mLoaderThreadHandler;

		public BaoKuXmlHandlerThread() {
			super("BaoKuXmlHandlerThread");
		}

		public void requestLoader() {
			if (mLoaderThreadHandler == null) {
				// Created on first use from the worker's looper, so handleMessage below runs on
				// the worker thread; getLooper waits until the started thread has its looper.
				mLoaderThreadHandler = new Handler(getLooper(), this);
			}
			// The message code is ignored; each message fetches one page.
			mLoaderThreadHandler.sendEmptyMessage(0);
		}

		@Override
		public boolean handleMessage(Message msg) {
			// Runs off the main thread: it fetches the next page, and the controller sets up
			// download state on the wrapped items before the list is handed over.
			List<AppInfo> list = mBaoKuData.nextData();
			List<BaoKuItemInfo> infolist = null;
			if (list != null) {
				Iterator<AppInfo> iterator = list.iterator();
				infolist = new ArrayList<BaoKuItemInfo>();
				while (iterator.hasNext()) {
					infolist.add(new BaoKuItemInfo(iterator.next()));
				}
				mBaoKuInfoController.setupDownloadBaokuItem(infolist);
			}
			// Posts even when the list is null, so the main thread still hides the progress and
			// footer views.
			mMainThreadHandler.obtainMessage(MESSAGE_LOADED, infolist).sendToTarget();
			return true;
		}

	}

	// -------------------------------外部处理UI及数据的接口------------------------------------------------------------//

	/**
	 * 从主Activity跳转到该Activity中
	 * 
	 * @param context
	 */
	public static void goBaoKu(Context context) {
		// A failing startActivity, e.g. an activity missing from the manifest, is caught and
		// printed.
		try {
			Intent i = new Intent(context, BaoKuActivity.class);
			context.startActivity(i);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void update() {
		try {
			if (mAdapter != null) {
				mAdapter.notifyDataSetChanged();
			}
		} catch (Exception e) {
			L.e(TAG, "", e);
		}
	}

	@SuppressLint("NewApi")
	public static void overridePendingTransition(Activity activity, int enterAnim, int exitAnim) {
		// overridePendingTransition exists from SDK level 5, so older devices get no custom
		// animation.
		if (Build.VERSION.SDK_INT >= 5) {
			activity.overridePendingTransition(enterAnim, exitAnim);
		}
	}

	public static void goBaoKu(Activity context, boolean animal) {
		try {
			Intent i = new Intent(context, BaoKuActivity.class);
			if (animal) {
				// The enter extra is 0, not -1, so onBackPressed still applies the pair: 0 means
				// no enter animation, plus the popup-out exit.
				i.putExtra(AINMAL_IN_KEY, 0);
				i.putExtra(AINMAL_OUT_KEY, R.anim.oms_mmc_popup_out);
			}
			context.startActivity(i);
			if (animal) {
				overridePendingTransition(context, R.anim.oms_mmc_popup_in, 0);
			}
		} catch (Exception e) {
			// Any failure is logged with a message about a missing manifest declaration.
			L.w("AndroidManifest没有声明BaoKuActivity!");
		}
	}

	private static final String AINMAL_IN_KEY = "animal_in";

	private static final String AINMAL_OUT_KEY = "animal_out";

	/**
	 * Message codes for mMainThreadHandler; MESSAGE_REQUEST_LOADING and MESSAGE_RELOADED both go
	 * to xmlLoading.
	 */
	private static final int MESSAGE_LOADED = 1;

	private static final int MESSAGE_REQUEST_LOADING = 2;

	private static final int MESSAGE_REQUEST_ACTION = 3;

	private static final int MESSAGE_RELOADED = 4;

}
