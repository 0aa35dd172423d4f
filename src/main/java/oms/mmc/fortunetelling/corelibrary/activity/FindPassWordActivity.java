/*
 * Collects the text from one input field and asks the server to start password recovery for it.
 * onCreate binds the layout's field, loading frame and two buttons, makes this activity their
 * click listener and records an analytics event. onClick either closes the screen or, when the
 * trimmed input is not empty, posts a request to the recovery URL. The request carries the shared
 * common parameters, the input as "userId" and the account app key. The reply goes to a
 * FindPassWordCallback that holds this activity.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.velviria.base.http.HttpManager;
import com.velviria.base.http.HttpRequest.Builder;
import com.umeng.analytics.MobclickAgent;

import oms.mmc.app.MMCApplication;
import oms.mmc.fortunetelling.baselibrary.account.AccountManager;
import oms.mmc.fortunetelling.baselibrary.account.AccountManagerProvider;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.constant.ApiUrls;
import app.activity3.BaseActivity;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.util.StringUtils;

/**
 * 找回密码Activity
 */
public class FindPassWordActivity extends BaseActivity implements View.OnClickListener {

    private Button okButton;
    private ImageView backButton;
    private EditText mailEditText;
    FrameLayout loadingFrame;
    Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dramevex_find_password);
        // The layout supplies its own back button, so the base class top bar is hidden.
        getTopBarView().setVisibility(View.GONE);
        mailEditText = findViewById(R.id.dramevex_findPW_mail_eit);
        loadingFrame = findViewById(R.id.dramevex_findPW_framelayout);
        okButton = findViewById(R.id.dramevex_findPW_ok_btn);
        backButton = findViewById(R.id.dramevex_btn_back);
        okButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        /*
         * UMENG统计事件
         */
        MobclickAgent.onEvent(this, "login_forgetpasswords");
    }

    @Override
    public void onClick(View v) {
        if (v == okButton) {
            // Trimmed so that input made only of spaces counts as empty: it gets the toast, the
            // inline error and focus, and no request is sent.
            final String mail = mailEditText.getText().toString().trim();
            if (StringUtils.isEmpty(mail)) {
                toast(R.string.dramevex_login_hit_name);
                mailEditText.setError(getString(R.string.dramevex_login_hit_name));
                mailEditText.requestFocus();
            } else {
                // 找回密码
                AccountManagerProvider.getInstance();
                MMCApplication app = BaseLingJiApplication.getInstance();
                FindPassWordCallback httpCallback = new FindPassWordCallback(this);
                Builder builder = new Builder(ApiUrls.findPasswordUrl);
                builder.method = 1;
                builder.params(ApiUrls.commonParams);
                // The typed mail text is sent under the "userId" key, not under a separate mail
                // key.
                builder.addParam("userId", mail);
                builder.addParam("appkey", AccountManager.getAppKey());
                HttpManager.getInstance(app).request(builder.build(), httpCallback);
            }
        } else if (v == backButton) {
            finish();
        }

    }
}
