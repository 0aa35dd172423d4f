/*
 * Shows one catalogue app in a web page, with an install and progress panel for that app. onCreate
 * reads the AppInfo extra and wraps it in the single BaoKuItemInfo that every method shares. It
 * hands that item to a BaoKuInfoController created with this activity as its listener, and the
 * activity then forwards onResume, onPause and onDestroy to the controller. initView binds the
 * views, calls update to draw the panel from the item's state, starts the icon download and loads
 * the intent's data URI. A tap on the install button calls requestAction, which maps the same
 * state values that update draws to a controller call or an app launch.
 */
package oms.mmc.fortunetelling.cn.treasury;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import oms.mmc.app.BaseMMCActivity;
import oms.mmc.fortunetelling.cn.treasury.baoku.AppInfo;
import oms.mmc.fortunetelling.cn.treasury.baoku.BaoKuInfoController;
import oms.mmc.fortunetelling.cn.treasury.baoku.BaoKuInfoController.OnControllerListener;
import oms.mmc.fortunetelling.cn.treasury.baoku.BaoKuItemInfo;
import oms.mmc.util.PackageUtil;
import oms.mmc.util.L;
import oms.mmc.util.Util;

@TargetApi(7)
@SuppressWarnings("unused")
public class BaoKuBrowserActivity extends BaseMMCActivity implements OnClickListener, OnControllerListener {
	private static final String TAG = "WebBrowserActivity";
	private BaoKuInfoController mBaoKuInfoController;

	private WebView mWebView;

	private ProgressBar mProgressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without this extra the activity finishes before any view or controller exists, which is
		// why onDestroy checks the controller for null.
		AppInfo appinfo = getIntent().getParcelableExtra("appinfo");
		if (appinfo == null) {
			L.w(TAG, "app info is null!");
			finish();
			return;
		}

		mBaoKuItemInfo = new BaoKuItemInfo(appinfo);
		mBaoKuInfoController = new BaoKuInfoController(this, this);

		// The same one-item list goes to the controller twice, first to setupDownloadBaokuItem and
		// then to addBaoKuItemInfoList.
		List<BaoKuItemInfo> tasks = new ArrayList<BaoKuItemInfo>();
		tasks.add(mBaoKuItemInfo);
		mBaoKuInfoController.setupDownloadBaokuItem(tasks);
		mBaoKuInfoController.addBaoKuItemInfoList(tasks);

		requestAds(false);

		// The layout must be set before initView, since initView looks up every view by id in it.
		setContentView(R.layout.china_baoku_activity_webbrowser);
		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mBaoKuInfoController.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mBaoKuInfoController.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mBaoKuInfoController != null) {
			mBaoKuInfoController.onDestroy();
		}
	}

	@Override
	public void onBackPressed() {
		// Back steps through the WebView's history first and closes the activity only when there
		// is no earlier page.
		if (mWebView.canGoBack()) {
			mWebView.goBack();
		} else {
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.baoku_item_install_btn) {
			requestAction(mBaoKuItemInfo);
		}
	}

	@Override
	protected void setupTopTitle(TextView viewById) {
		// The plugin name replaces the title only when the view already holds text; an empty title
		// stays empty.
		String title = viewById.getText().toString();
		if (!Util.isEmpty(title)) {
			// 设置新的
			viewById.setText(mBaoKuItemInfo.getAppInfo().getPluginName());
		}
	}

	private void requestAction(BaoKuItemInfo info) {
		if (info != null) {
			// States match those drawn by update: 0 queues a download, 1 and 2 remove the task, 3
			// opens the installed package, and 4 or any other value does nothing.
			switch (info.getState()) {
			case 0:
				// 创建任务，并且加入到队列中
				mBaoKuInfoController.addDownloadTask(info);
				break;
			case 1:
			case 2:
				// 停止任务
				mBaoKuInfoController.removeDownloadTask(info);
				break;
			case 3:
				// 打开应用
				PackageUtil.openApplication(this, info.getAppInfo().getPackageName());
				break;
			}
		}
	}

	private ImageView icon;

	private TextView title;

	private TextView message;

	private Button install;

	private TextView progressWait;

	private View progressLayout;

	private ProgressBar progressBar;

	private TextView progressText;

	private BaoKuItemInfo mBaoKuItemInfo;

	private void initView() {
		mProgressBar = findViewById(R.id.web_progressbar);
		mWebView = findViewById(R.id.layout_webview);

		icon = findViewById(R.id.baoku_item_icon_img);
		title = (TextView) findViewById(R.id.baoku_item_title_text);
		message = (TextView) findViewById(R.id.baoku_item_message_text);
		install = findViewById(R.id.baoku_item_install_btn);
		progressWait = findViewById(R.id.baoku_item_download_wait_text);
		progressLayout = findViewById(R.id.baoku_item_progress_layout);
		progressBar = findViewById(R.id.baoku_item_download_progressbar);
		progressText = findViewById(R.id.baoku_item_download_progress_text);

		mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		// 停用Android自己的长按弹出的保存框
		mWebView.setOnLongClickListener(new OnLongClickListener() {

			// Returning true consumes the long press, so the WebView's default long-press handling
			// never runs.
			@Override
			public boolean onLongClick(View v) {
				return true;
			}
		});

		install.setOnClickListener(this);
		AppInfo info = mBaoKuItemInfo.getAppInfo();
		// update runs only after every view field is assigned, because it writes to all of them.
		update();
		setupIcon(info.getIconUrl());
		setupWebView();
	}

	/**
	 * Shows the bundled default icon at once, then fetches the icon URL on a background thread and
	 * posts the bitmap to the UI thread; any IOException, including a malformed URL, is swallowed,
	 * so the default icon stays.
	 */
	private void setupIcon(final String url) {
		icon.setImageResource(R.drawable.china_baoku_default_icon);

		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					URL aURL = new URL(url);
					InputStream is = null;
					try {
						URLConnection conn = aURL.openConnection();
						is = conn.getInputStream();
						BufferedInputStream bis = new BufferedInputStream(is);
						// decodeStream returns null for data it cannot decode, and then nothing is
						// posted.
						final Bitmap bitmap = BitmapFactory.decodeStream(bis);

						if (bitmap != null) {
							// The UI update is skipped when the activity is already finishing.
							if (!isFinishing()) {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										icon.setImageBitmap(bitmap);
									}
								});
							}
						}
					} finally {
						// is stays null if getInputStream throws, so close is only called on a
						// stream that was opened.
						if (is != null) {
							is.close();
						}
					}
				} catch (IOException e) {
				}
			}
		}).start();
	}

	private void setupWebView() {
		final WebSettings settings = mWebView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setSupportZoom(true);// 设置可以缩放
		settings.setJavaScriptCanOpenWindowsAutomatically(true);// 设置js允许开启window.open方法

		// setLoadWithOverviewMode is called only on API level 7 or higher, through an anonymous
		// class that wraps the call.
		if (Build.VERSION.SDK_INT >= 7) {
			new Object() {
				public void setLoadWithOverviewMode(boolean enable) {
					settings.setLoadWithOverviewMode(enable);
				}
			}.setLoadWithOverviewMode(true);
		}

		// setupWebView runs after initView's setCacheMode call, so this is the cache mode pages
		// load with.
		settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

		mWebView.setWebChromeClient(new WebChromeClient() {
			// Each JavaScript alert, confirm and prompt is answered with confirm() and reported as
			// handled by returning true, so no dialog appears and the script continues as if OK
			// was pressed.
			@Override
			public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
				result.confirm();
				return true;
			}

			@Override
			public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
				result.confirm();
				return true;
			}

			@Override
			public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
				result.confirm();
				return true;
			}

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// WebView progress runs from 0 to 100 and window progress from 0 to 10000, hence
				// the factor; for example 45 becomes 4500. At 100 the page bar is hidden,
				// otherwise it shows the raw value.
				setProgress(newProgress * 100);
				if (newProgress == 100) {
					mProgressBar.setVisibility(View.GONE);
				} else {
					mProgressBar.setVisibility(View.VISIBLE);
					mProgressBar.setProgress(newProgress);
				}
			}
		});

		mWebView.setWebViewClient(new WebViewClient() {
			// Returning true marks the navigation as handled once loadUrl has started it in this
			// view.
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// 使用自己的WebView组件来响应Url加载事件，而不是使用默认浏览器器加载页面
				view.loadUrl(url);
				return true;
			}
		});

		Intent intent = getIntent();
		Uri dataUri = intent.getData();
		// The page URL comes from the intent's data URI, and nothing is loaded when its string is
		// empty.
		String url = dataUri.toString();
		L.d(TAG, "url = " + url);
		if (!Util.isEmpty(url)) {
			mWebView.loadUrl(url);
		}
	}

	/**
	 * Redraws the panel from mBaoKuItemInfo and changes nothing when the item or its AppInfo is
	 * null.
	 */
	@Override
	public void update() {
		BaoKuItemInfo itemInfo = mBaoKuItemInfo;
		if (itemInfo != null) {
			final AppInfo appInfo = itemInfo.getAppInfo();
			if (appInfo != null) {
				title.setText(appInfo.getPluginName());

				String descr;
				// The first introduction is used when no version name is set; otherwise the
				// version name is inserted into the format string.
				if (Util.isEmpty(appInfo.getVersionName())) {
					descr = appInfo.getIntroduction1();
				} else {
					descr = getString(R.string.china_baoku_message_format, appInfo.getVersionName());
				}

				// Each state-dependent view is first hidden and the button enabled, so each case
				// below only turns on what it needs.
				message.setVisibility(View.GONE);
				progressWait.setVisibility(View.GONE);
				progressLayout.setVisibility(View.GONE);
				install.setEnabled(true);
				message.setText(descr);

				if (itemInfo.isCanUpdate()) {
					install.setText(R.string.china_baoku_state_update);
				}

				switch (itemInfo.getState()) {
				case 0:
					install.setText(R.string.china_baoku_state_uninstall);
					message.setVisibility(View.VISIBLE);
					break;
				case 1:
					install.setText(R.string.china_baoku_state_installing);
					progressLayout.setVisibility(View.VISIBLE);
					progressBar.setProgress(itemInfo.getProgress());
					// %3d%% right-aligns the number in three columns: 7 gives "  7%" and 100 gives
					// "100%".
					progressText.setText(String.format("%3d%%", itemInfo.getProgress()));
					break;
				case 2:
					install.setText(R.string.china_baoku_state_installing);
					progressWait.setVisibility(View.VISIBLE);
					break;
				case 3:
					install.setText(R.string.china_baoku_state_installed);
					message.setVisibility(View.VISIBLE);
					break;
				case 4:
					install.setText(R.string.china_baoku_state_uninstall);
					// State 4 is the only case that disables the button, and it shows the message
					// resource instead of the description.
					install.setEnabled(false);
					message.setVisibility(View.VISIBLE);
					message.setText(R.string.china_baoku_message_info_stopping);
					break;
				}
			}
		}
	}

}
