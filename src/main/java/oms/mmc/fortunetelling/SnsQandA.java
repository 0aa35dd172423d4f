/*
 * Shows a web Q&A site in a pull-to-refresh WebView and signs the user in through the page URL. On
 * create, a missing saved user name opens the login dialog through the parent activity; otherwise
 * handler code 0 builds a token from the stored user name and password and loads the login URL.
 * Login dialog results come back to onActivityResult: a cancel becomes code 3 (load the plain
 * page) and anything else becomes code 0. The back key steps through web history before passing to
 * the parent.
 */
package oms.mmc.fortunetelling;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.ui.base.ScrollChildActivity;
import oms.mmc.util.BASE64Encoder;
import oms.mmc.util.EnterUtil;
import oms.mmc.util.MD5Encryption;
import oms.mmc.util.Print;
import oms.mmc.view.PullToRefreshWebView;

/**
 * 提问交流类
 */
public class SnsQandA extends ScrollChildActivity {
	private static final int LOADSTART = 2;
	private static final int LOADFINISH = 1;
	private static final int LOADING = 6;
	private static final int LOADFINIH = 7;
	private PullToRefreshWebView mPullWebView;

	private WebView mWebView;
	private ProgressBar mProgressBar;
	private SharedPreferences sp;
	private MD5Encryption MD5;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qanda);
		
		getTitleBanner().setVisibility(View.GONE);
		
		MobclickAgent.setCatchUncaughtExceptions(true);
		mPullWebView = findViewById(R.id.webView1);
		mWebView = mPullWebView.getRefreshableView();
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		mProgressBar = findViewById(R.id.qanda_progressbar);

		sp = getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
		MD5 = new MD5Encryption();

		// Keeps every link inside this WebView, shows the progress bar at 50 when a page starts
		// and hides it when the page finishes.
		mWebView.setWebViewClient(new WebViewClient() {
			int length = 100;
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;

			}

			@Override
			public void onPageFinished(WebView view, String url) {
				mProgressBar.setProgress(100);
				mProgressBar.setVisibility(View.GONE);
				super.onPageFinished(view, url);
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				mProgressBar.setVisibility(View.VISIBLE);
				mProgressBar.setProgress(50);
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				// Any load error replaces the page with the bundled 404 page.
				view.loadUrl("file:///android_asset/FortuneTelling/webview/qanda_404.html");
			}

			@Override
			public void doUpdateVisitedHistory(WebView view, String url,
					boolean isReload) {
				Print.log(3, "====History URL ==", url);
				super.doUpdateVisitedHistory(view, url, isReload);
			}
		});

		String strUserName = sp.getString("UserName", "");
		// An empty stored name means not logged in. The dialog is started from the parent
		// activity, so getParent must not be null.
		if (strUserName.equals("") || strUserName == "") {
			Toast.makeText(this, "请先登录！", Toast.LENGTH_LONG).show();
			Intent intent = new Intent(SnsQandA.this,
					LoginDialogActivity.class);
			getParent().startActivityForResult(intent, 0);
		} else {
			mHandler.sendEmptyMessage(0);
		}

	}

	/**
	 * Public and returned by getmHandler so other code can post codes: 0 logs in, 3 handles a
	 * cancel, 2 handles a failure.
	 */
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			int what = msg.what;
			Print.log(3, "SnsQandA", what+"");
			if (what == 0) {
				String userName = sp.getString("UserName", "");
				String password = "";
				// QQ and weibo accounts send the stored password as is; other accounts send the
				// MD5 of the password with a suffix added.
				if(userName.contains("weibo_") || userName.contains("QQ_")){
					password = sp.getString("Password", "");
				}else{
					password = MD5Encryption.MD5(sp.getString("Password", "")+"YOUR_PASSWORD_SALT");
				}

				Print.log(3,"userName:",userName);
				// The token is the Base64 of "user#password", so the user "alice" with password
				// "p" encodes the bytes of "alice#p".
				String mToken = BASE64Encoder.encode((userName + "#" + password).getBytes());
				String URL = "https://m.qanda-site.example/ask.php?s=/Act/interfaces/channel/login/theme//data/"+ mToken;
				mWebView.loadUrl(URL);
			}
			if (what == 3) {
				Toast.makeText(SnsQandA.this, getString(R.string.logincancel),
						Toast.LENGTH_LONG).show();
				// Clears the current page, then loads the entry page with no token.
				mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8",
						null);
				String url = "http://m.qanda-site.example/ask.php";
				mWebView.loadUrl(url);
			}
			if (what == 2) {
				Toast.makeText(SnsQandA.this, getString(R.string.loginfail),
						Toast.LENGTH_LONG).show();
				Intent intent = new Intent(SnsQandA.this,
						LoginDialogActivity.class);
				// Retries the login with request code 4.
				startActivityForResult(intent, 4);
			}
		}
	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Goes back in the WebView only when there are at least two earlier pages; otherwise
			// the key goes to the parent.
			if (mWebView.canGoBack()
					&& mWebView.canGoBackOrForward(-2)) {
				mWebView.goBack();
				return true;
			}
			Activity parent = getParent();
			if (parent != null) {
				// The parent handles the key and the event is consumed here.
				parent.onKeyDown(keyCode, event);
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void setBackLeftButton(Button leftButton) {
		EnterUtil.openWeiXin(leftButton, this);
	};

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Print.log(3, "====onActivityResult===", "===onActivityResult==");
		// Any result other than LOGINCANCEL, failures included, reloads with the stored
		// credentials.
		if (resultCode == LoginDialogActivity.LOGINCANCEL) {
			mHandler.sendEmptyMessage(3);
		} else {
			mHandler.sendEmptyMessage(0);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	public Handler getmHandler() {
		return mHandler;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
