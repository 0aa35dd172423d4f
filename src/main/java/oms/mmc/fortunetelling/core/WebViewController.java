/*
 * Wraps a WebView: configure sets its settings, clients and download listener.
 * handleFileChooserResult takes the activity result of a file chooser, turns it into a file URI
 * and passes it to the pending upload callback of an UploadChromeClient. configure must be called
 * first with such a client, otherwise the result is ignored. The inner WebAppJsInterface exposes
 * methods to page JavaScript, each of which posts a runnable built from its arguments to a
 * main-thread handler.
 */
package oms.mmc.fortunetelling.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import java.io.File;
import java.io.Serializable;

import oms.mmc.fortunetelling.common.R;
import oms.mmc.util.LogUtils;
import oms.mmc.util.StringUtils;
import oms.mmc.util.VersionUtils;

public final class WebViewController {
	public WebView webView;
	Context context;
	private WebChromeClient chromeClient;

	public WebViewController(WebView webview) {
		webView = webview;
		context = webView.getContext();
	}

	/**
	 * Only acts for request code 132 while an upload callback is pending; the callback is always
	 * cleared afterwards, so each chooser result is delivered at most once.
	 */
	public final void handleFileChooserResult(int requestCode, int resultCode, Intent data) {
		if (chromeClient == null || !(chromeClient instanceof UploadChromeClient)) {
			return;
		}
		UploadChromeClient chrome = (UploadChromeClient) chromeClient;
		// 132 is the request code used when opening the file chooser
		if (requestCode != 132 || chrome.uploadMessage == null) {
			return;
		}
		// A cancelled chooser or empty data gives null, which is still delivered so the page's
		// pending upload is released.
		Uri result = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
		if (result != null) {
			String uriString = result.toString();
			if (!uriString.startsWith("file://")) {
				String[] projection = { MediaStore.Images.Media.DATA };
				Cursor cursor = null;
				try {
					cursor = chrome.context.getContentResolver().query(result, projection, null, null, null);
				} catch (Exception e) {
					LogUtils.error(e.getMessage(), e);
				}
				// If the query failed or returned no cursor, the user sees an error toast and the
				// callback receives null.
				if (cursor == null) {
					Toast.makeText(chrome.context, R.string.dramevex_webview_upload_choose_error, Toast.LENGTH_SHORT).show();
					chrome.uploadMessage.onReceiveValue(null);
					chrome.uploadMessage = null;
					return;
				}
				String filePath = null;
				try {
					int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
					if (cursor.moveToFirst()) {
						filePath = cursor.getString(column_index);
					}
				} finally {
					if (!cursor.isClosed()) {
						cursor.close();
					}
				}
				result = filePath != null ? Uri.fromFile(new File(filePath)) : null;
			}
		}
		// The value is passed on only when this version check holds, but the callback is cleared
		// either way.
		if (StringUtils.hasEclairMr1()) {
			chrome.uploadMessage.onReceiveValue(result);
		}
		chrome.uploadMessage = null;
	}

	public final void configure(WebViewClient client, WebChromeClient chrome) {
		Context context = this.context;
		chromeClient = chrome;

		WebSettings settings = this.webView.getSettings();
		String useragent = settings.getUserAgentString();
		// The extended user agent is built but not applied to the settings
		StringBuilder sb = new StringBuilder().append(useragent);
		sb.append(" DrameVexMiaoSuan/").append(VersionUtils.getVersionName(context));
		sb.append(" (DrameVexChannel/").append(FortuneSettingsStore.config.channel).append(")");
		settings.setJavaScriptEnabled(true);
		settings.setSupportZoom(true);
		settings.setBuiltInZoomControls(true);
		settings.setDatabaseEnabled(true);
		// The app cache limit is 5 MB, that is 5242880 bytes.
		settings.setAppCacheMaxSize(5 * 1024 * 1024);
		settings.setDomStorageEnabled(true);
		settings.setAllowFileAccess(true);
		settings.setAppCacheEnabled(true);
		// Hides the on-screen zoom buttons on versions that support it, while pinch zoom stays
		// enabled.
		if (StringUtils.hasHoneycomb()) {
			settings.setDisplayZoomControls(false);
		}
		settings.setUseWideViewPort(true);
		if (StringUtils.hasEclairMr1()) {
			settings.setLoadWithOverviewMode(true);
		}
		settings.setCacheMode(WebSettings.LOAD_DEFAULT);
		this.webView.setWebChromeClient(chrome);
		this.webView.setWebViewClient(client);
		this.webView.setDownloadListener(new WebDownloadListener(this, (byte) 0));
	}

	public class WebAppJsInterface implements Serializable {
		private static final long serialVersionUID = 1L;
		private Handler mHandler;
		DrameVexJsInterfaceCallBack mDrameVexJsInterfaceCallBack;
		public WebAppJsInterface(DrameVexJsInterfaceCallBack mDrameVexJsInterfaceCallBack) {
			this.mDrameVexJsInterfaceCallBack =mDrameVexJsInterfaceCallBack;
			// The handler is bound to the main looper because JavascriptInterface methods are
			// called on a WebView background thread, while view work must run on the UI thread.
			mHandler = new Handler(Looper.getMainLooper());
		}

		@JavascriptInterface
		public void toast(final String string, final int duration) {
			runOnUiThread(new ToastRunnable(this, string, duration));
		}

		@JavascriptInterface
		public void showShare(String description) {
			runOnUiThread(new ShowShareRunnable(this, description));
		}
		
		@JavascriptInterface
		public void showShare(String description,boolean isJiXiong) {
			runOnUiThread(new ShowShareWithResultRunnable(this, description, isJiXiong));
		}

		@JavascriptInterface
		public void showShareButton() {
			runOnUiThread(new ShowShareButtonRunnable(this));
		}

		@JavascriptInterface
		public void showResultBottom() {
			runOnUiThread(new ShowResultBottomRunnable(this));
		}

		@JavascriptInterface
		public void enableSlide(boolean enable) {
			runOnUiThread(new EnableSlideRunnable(this, enable));
		}

		@JavascriptInterface
		public void setTopTitle(String title) {
			runOnUiThread(new SetTopTitleRunnable(this, title));
		}

		@JavascriptInterface
		public void showFullScreen(boolean full) {
			runOnUiThread(new ShowFullScreenRunnable(this, full));
		}

		@JavascriptInterface
		public void openPlug(String pkg) {
			runOnUiThread(new OpenPlugRunnable(this, pkg));
		}

		@JavascriptInterface
		public void showTopBar(boolean show) {
			runOnUiThread(new ShowTopBarRunnable(this, show));
		}

		/**
		 * Posts rather than runs, so the JavaScript call returns before the work is done.
		 */
		void runOnUiThread(Runnable paramRunnable) {
			this.mHandler.post(paramRunnable);
		}
	}
}
