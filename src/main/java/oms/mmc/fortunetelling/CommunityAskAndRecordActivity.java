/*
 * Web view screen that shows either the user's own questions or a question page, chosen by the
 * "type" intent extra. A login check gates loading. A logged-out user gets a toast and is sent to
 * LoginActivity with request code 123; that result either finishes this screen or triggers
 * loadPage. Other activity results go to the WebViewController for file choosing, and the back key
 * walks the web history before leaving.
 */
package oms.mmc.fortunetelling;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import oms.mmc.app.BaseActivity;
import oms.mmc.codec.StringEncoder;
import oms.mmc.fortunetelling.core.FortuneSettings;
import oms.mmc.fortunetelling.core.WebViewController;
import oms.mmc.fortunetelling.res.IdRes;
import oms.mmc.fortunetelling.res.LayoutRes;
import oms.mmc.fortunetelling.res.StringRes;

public class CommunityAskAndRecordActivity extends BaseActivity {

    private WebViewController webViewController;
    private String type;

    WebView webView;
    ProgressBar progressBar;
    Button reloadButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set the Web View Content
        setContentView(LayoutRes.dramevex_community_qanda);
        // Must not be null, because loadPage calls equals on it; any value other than "record"
        // selects the question page.
        type = getIntent().getStringExtra("type");

        webView = (WebView) findViewById(IdRes.talvavan_webview);
        reloadButton = (Button) findViewById(IdRes.talvavan_reload_button);
        progressBar = (ProgressBar) findViewById(IdRes.talvavan_progressbar);

        reloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reload button prefers the current URL and then the originally requested one.
                // When both are empty it falls back to reload().
                String url = webView.getUrl();
                String tempUrl = webView.getOriginalUrl();
                if (TextUtils.isEmpty(url)) {
                    if (!TextUtils.isEmpty(tempUrl)) {
                        url = tempUrl;
                    }
                }

                if (!TextUtils.isEmpty(url)) {
                    webView.loadUrl(url);
                } else {
                    webView.reload();
                }
            }
        });

        // Set the WebViewController
        webViewController = new WebViewController(webView);
        // The controller is configured before any page loads, so its chrome and view clients are
        // in place for the first request.
        webViewController.configure(new AskWebChromeClient(this), new AskWebViewClient(this, this));

        // LOAD_DEFAULT lets the WebView use its cache according to the HTTP caching headers.
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        // Login
        if (!FortuneSettings.getInstance().isLogin()) {
            // 没有登录
            Toast.makeText(CommunityAskAndRecordActivity.this, StringRes.dramevex_community_topic_user_login, Toast.LENGTH_LONG).show();
            // Code 123 is the one onActivityResult treats as the login result; any other code
            // there counts as a file-chooser result.
            startActivityForResult(new Intent(this, LoginActivity.class), 123);
        } else {
            // 登录
            loadPage();
        }
    }

    private void loadPage() {
        String userId = FortuneSettings.getInstance().getString("userid");
        String ts = FortuneSettings.getInstance().getString("password");

        StringBuffer sb = new StringBuffer();

        if (type.equals("record")) {
            sb.append("https://m.qanda-portal.example/ask.php?s=/Member/myQuestion/theme/yellow/data/");
        } else {
            sb.append("https://m.qanda-portal.example/ask.php?s=/Member/question/theme/yellow/data/");
        }

        // The user id and the stored password value are joined with no separator and encoded by
        // StringEncoder. The encoded text is appended to the chosen path as its data segment.
        String auth = userId + "" + ts;
        String data = StringEncoder.encode(auth);
        sb.append(data);

        webView.loadUrl(sb.toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 123 comes back from the login started in onCreate. RESULT_OK loads the page; any
        // other result ends this screen.
        if (requestCode == 123) {
            // Login
            if (resultCode != RESULT_OK) {
                // Login failed, Finish this Activity
                finish();
                return;
            }

            loadPage();
        } else {
            webViewController.handleFileChooserResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through web history while canGoBack is true; after that, the activity handles
        // back normally.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


}
