/*
 * Lets a user bind a phone number to an account that the caller supplies through the intent.
 * onCreate reads the user id and bind type from the intent. onClick then checks the phone number
 * and either requests an SMS auth code through AccountManager or posts a bind request whose result
 * goes to BindPhoneCallback. The submitEnabled flag is shared by both buttons, so a tap on one is
 * ignored until something sets the flag back to true. The back key only shows a hint, so the
 * logout button is the screen's exit.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.velviria.base.http.HttpRequest;

import java.util.regex.Pattern;

import oms.mmc.fortunetelling.baselibrary.account.AccountManager;
import oms.mmc.fortunetelling.baselibrary.account.AccountManagerProvider;
import app.endpoints2.ApiConfig;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.pray.qifutai.modul.UserManager;
import oms.mmc.util.m;

public class BindPhoneActivity extends oms.mmc.fortunetelling.baselibrary.ui.base.BaseActivity    implements View.OnClickListener {

    private Button submitButton;
    Button authCodeButton;
    private Button logoutButton;
    private EditText authCodeEditText;
    private EditText phoneEditText;

    private UserInfo userInfo;

    /**
     * Assigned in onCreate from AccountManagerProvider; other classes can read it because it is
     * public.
     */
    public AccountManager accountManager;

    /**
     * Read from the "userId" intent extra. When UserManager has a logged-in user, it is replaced
     * by that user's id. It is sent as "user_id" in the bind request.
     */
    private long userId;
    /**
     * Read from the bindPhoneExtraKey extra. A nonzero value keeps the screen open even when no
     * userId extra was passed.
     */
    private int bindType = 0;

    @Override
    protected final void setupTopButton(Button button) {
        // The top-bar button is hidden, not removed, so the title layout keeps its spacing.
        button.setVisibility(View.INVISIBLE);
    }

    @Override
    protected final void setupTitle(TextView textView) {
        super.setupTitle(textView);
        textView.setText(R.string.dramevex_bind_phone_title);
    }

    /**
     * Super is not called, so back never closes this screen. It only shows a long toast, since
     * duration 1 is Toast.LENGTH_LONG.
     */
    public void onBackPressed() {
        Toast.makeText(this,  R.string.dramevex_bind_phone_tips, 1).show();
    }

    /**
     * Messages posted to this handler are processed by BindPhoneHandlerCallback, which gets a
     * reference to this activity.
     */
    Handler handler = new Handler(new BindPhoneHandlerCallback(this));

    /**
     * One gate for both the submit and the auth-code buttons. Whichever request starts first
     * clears it, which also blocks the other button until the flag is set to true again.
     */
    boolean submitEnabled = true;

    /**
     * Accepts only 11-character strings of the form 13/14/15/17/18 followed by nine digits.
     * "13812345678" passes, "16012345678" fails on its prefix, and "1381234567" fails the length
     * check before the regex runs.
     */
    private static boolean isValidPhone(String phone) {
        if (phone == null || phone.length() != 11) {
            return false;
        }
        return Pattern.compile("(13|15|18|17|14)[0-9]{9}").matcher(phone).matches();
    }

    public void onClick(View paramView) {
        if (paramView == submitButton) {
            if (submitEnabled) {
                String phone = phoneEditText.getText().toString().trim();
                String code = authCodeEditText.getText().toString();
                // The trimmed phone is checked in the order empty, then format. An empty auth code
                // fails the last test without any toast, and nothing is sent.
                if (m.a((CharSequence) phone)) {
                    showToast( R.string.dramevex_regis_phone_tip1);
                } else if (!isValidPhone(phone)) {
                    showToast(R.string.dramevex_regis_phone_error_tip);
                } else if (!code.isEmpty()) {
                    // The flag is cleared before the request is built, so a second tap cannot send
                    // a duplicate bind.
                    submitEnabled = false;
                    long id = userId;
                    BindPhoneCallback callback = new BindPhoneCallback(this);
                    new StringBuilder("\u7ed1\u5b9a\u624b\u673a\u53f7phone:").append(phone).append("\ncode:").append(code)
                            .append("\nuserId:").append(id).append("\nAppKey:")
                            .append(AccountManager.getAppKey());
                    // The request carries the phone, the code, the user id (boxed as a Long) and
                    // the app key. BindPhoneCallback receives the response.
                    HttpRequest.Builder builder = new HttpRequest.Builder(ApiConfig.BIND_PHONE_URL);
                    builder.f = 1;
                    builder.e = ApiConfig.REQUEST_MODE;
                    builder.a("phone", phone);
                    builder.a("code", code);
                    builder.a("user_id", Long.valueOf(id));
                    builder.a("appkey", AccountManager.getAppKey());
                    com.velviria.base.http.c.a(this).a(builder.a(), callback);
                }
            }
        } else if (paramView == authCodeButton) {
            String phone = phoneEditText.getText().toString().trim();
            if (m.a((CharSequence) phone)) {
                showToast(R.string.dramevex_regis_phone_tip1);
            } else if (!isValidPhone(phone)) {
                showToast(R.string.dramevex_regis_phone_error_tip);
            } else if (submitEnabled) {
                submitEnabled = false;
                AccountManager.sendAuthCode(this, phone, new BindPhoneAuthCodeCallback(this));
            }
            // After a tap on the code button, focus moves from the phone field to the code field
            // so the user can type the SMS code next.
            if (phoneEditText.isFocused()) {
                phoneEditText.clearFocus();
                authCodeEditText.requestFocus();
            }
        } else if (paramView == logoutButton) {
            // Hands result code 1338 back to the caller before closing. This is the only way the
            // screen finishes apart from onCreate's early exit.
            setResult(1338);
            finish();
        }
    }


    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.dramevex_phone_binding);
        this.accountManager = AccountManagerProvider.getInstance();
        authCodeButton = (Button) findViewById(R.id.edit_change_authcode_button);
        submitButton = (Button) findViewById(R.id.btn_change_submit);
        logoutButton = (Button) findViewById(R.id.dramevex_userinfo_logout);
        phoneEditText = (EditText) findViewById(R.id.edit_changpw_phone);
        authCodeEditText = (EditText) findViewById(R.id.edit_change_authcode_edittext);
        submitButton.setOnClickListener(this);
        authCodeButton.setOnClickListener(this);
        logoutButton.setOnClickListener(this);
        this.userId = getIntent().getLongExtra("userId", 0L);
        this.bindType = getIntent().getIntExtra(bindPhoneExtraKey, 0);
        // Without a user id or a bind type there is nothing to bind, so the screen closes at once.
        if (this.userId == 0 && this.bindType == 0) {
            finish();
        } else {
            this.userInfo = UserManager.getInstance().getUserInfo();
            if (this.userInfo != null) {
                userId = this.userInfo.getId();
            }
        }
    }

    /**
     * The intent key and a type value that callers can use to open this screen without a userId
     * extra.
     */
    public static String bindPhoneExtraKey = "bindphone";
    public static int bindPhoneType = 1;
}
