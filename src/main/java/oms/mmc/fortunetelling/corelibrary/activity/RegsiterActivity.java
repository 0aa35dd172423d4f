/*
 * Runs the sign-up form: email, user ID, a password with confirmation and an agreement checkbox.
 * onCreate binds the views, routes clicks, focus changes and checkbox changes to this activity,
 * and builds the agreement text with a tappable span. A register click validates the trimmed input
 * and posts it to the register URL with the channel and app key. The reply goes to a
 * SignUpCallback that holds the email and password. The first time the user ID field gains focus,
 * it is filled from the email. registerAccount offers a second route through
 * AccountManager.register with a RegisterCallback.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.velviria.base.http.HttpManager;
import com.velviria.base.http.HttpRequest.Builder;

import oms.mmc.app.MMCApplication;
import oms.mmc.fortunetelling.baselibrary.account.AccountManager;
import oms.mmc.fortunetelling.baselibrary.account.AccountManagerProvider;
import oms.mmc.fortunetelling.baselibrary.api.ApiUrls;
import channel.ChannelConfig;
import app.activity3.BaseActivity;
import oms.mmc.fortunetelling.baselibrary.validate.PasswordValidator;
import oms.mmc.fortunetelling.corelibrary.dialog.AgreementDialog;
import oms.mmc.fortunetelling.baselibrary.widget.WaitDialog;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.util.StringUtils;

/**
 * 注册UI
 */
public class RegsiterActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener,
        CompoundButton.OnCheckedChangeListener {

    private Button registerButton;
    private ImageView closeButton;
    private EditText emailEditText;
    private EditText passwordEditText;
    private EditText passwordConfirmEditText;
    private EditText userIdEditText;
    private EditText inviteCodeEditText;
    private CheckBox showPasswordCheckBox;
    private CheckBox agreeCheckBox;

    private TextView agreementView;
    private TextView loginLinkView;

    /**
     * Cleared on the first focus of the user ID field whatever the outcome, so the auto-fill is
     * tried at most once and is not retried after an invalid email.
     */
    private boolean firstFocus = true;

    /*
     * 密码错误提示框
     */
    public TextView passwordErrorView;
    WaitDialog waitDialog;
    /**
     * Taken from AccountManagerProvider in onCreate.
     */
    public AccountManager session;
    String accountName;

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked shows both password fields as plain text and unchecked masks both.
        // TYPE_CLASS_TEXT is kept in each case so the fields stay text inputs.
        if (isChecked) {
            passwordEditText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    | InputType.TYPE_CLASS_TEXT);
            passwordConfirmEditText
                    .setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                            | InputType.TYPE_CLASS_TEXT);
        } else {
            passwordEditText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD
                    | InputType.TYPE_CLASS_TEXT);
            passwordConfirmEditText
                    .setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD
                            | InputType.TYPE_CLASS_TEXT);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == closeButton) {
            finish();
        } else if (v == registerButton) {
            // With the agreement box unchecked, the click does nothing and shows no message.
            if (agreeCheckBox.isChecked()) {
                String userEmail = emailEditText.getText().toString().trim();
                String password = passwordEditText.getText().toString().trim();
                String passwordConfirm = passwordConfirmEditText.getText().toString().trim();
                String userId = userIdEditText.getText().toString().trim();

                // The checks run in order and stop at the first failure: empty email, email
                // format, empty user ID, password length, password rules, then a match with the
                // confirmation.
                if (StringUtils.isEmpty(userEmail)) {
                    showTip(R.string.dramevex_regis_email_is_null);
                } else if (!StringUtils.isEmail(userEmail)) {
                    showTip(R.string.dramevex_regis_email_not_EmailFormat);
                } else if (StringUtils.isEmpty(userId)) {
                    showTip(R.string.dramevex_regis_userid_is_null);
                } else if (password.length() <= 3 || password.length() > 20) {
                    showTip(R.string.dramevex_tip_password_length);
                } else if (!PasswordValidator.isValid(password)) {
                    // A password that fails PasswordValidator shows the inline error view instead
                    // of a tip.
                    passwordErrorView.setVisibility(View.VISIBLE);
                } else if (!password.equals(passwordConfirm)) {
                    showTip(R.string.dramevex_tip_password_different);
                } else {
                    waitDialog.dialog.show();
                    ChannelConfig config = ChannelConfig.getInstance();
                    String appId = config.channel;
                    // The custom channel replaces the config channel whenever one is set, so a
                    // config with both sends the custom value as "channel".
                    String channel = config.hasCustomChannel() ? config.customChannel : appId;
                    MMCApplication app = ContextHolder.getApplication();
                    // The callback receives the email and the trimmed password, not the user ID.
                    SignUpCallback callback = new SignUpCallback(this, userEmail, password);
                    Builder builder = new Builder(ApiUrls.registerUrl);
                    builder.method = 1;
                    builder.params(ApiUrls.commonParams);
                    builder.addParam("channel", channel);
                    builder.addParam("userId", userId);
                    builder.addParam("userPW", password);
                    builder.addParam("email", userEmail);
                    builder.addParam("appkey", AccountManager.getAppKey());
                    HttpManager.getInstance(app).request(builder.build(), callback);
                }
            }
        } else if (v == loginLinkView) {
            finish();
        } else if (v == agreementView) {
            //协议点击登录界面传递数据显示
            AgreementDialog dialog = new AgreementDialog(this, R.style.OMSMMCTransparentDialog, "register");
            dialog.show();

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        waitDialog = new WaitDialog(this);
        session = AccountManagerProvider.getAccountManager();
        setContentView(R.layout.dramevex_activity_regsiter);
        LayoutHolder.titleBar.setVisibility(View.GONE);
        registerButton = (Button) findViewById(R.id.btn_regsi_register);
        closeButton = (ImageView) findViewById(R.id.btn_regsi_colse);

        emailEditText = (EditText) findViewById(R.id.edit_regsi_email);
        inviteCodeEditText = (EditText) findViewById(R.id.edit_regsi_yaoqing);
        userIdEditText = (EditText) findViewById(R.id.edit_regis_userid);

        showPasswordCheckBox = (CheckBox) findViewById(R.id.checkb_regis_showpassword);
        agreeCheckBox = (CheckBox) findViewById(R.id.checkbox_user_agreen);

        passwordErrorView = (TextView) findViewById(R.id.dramevex_regsiter_password_tip);
        passwordEditText = (EditText) findViewById(R.id.edit_regsi_password);
        passwordConfirmEditText = (EditText) findViewById(R.id.edit_regsi_password_twice);
        agreementView = (TextView) findViewById(R.id.tv_user_agreen);
        loginLinkView = (TextView) findViewById(R.id.tv_regsi_loginDramevex);
        // Parsed as HTML so that markup inside the string resource is rendered.
        loginLinkView.setText(Html.fromHtml("" + getString(R.string.dramevex_regis_login_dramevex) + ""));
        registerButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        passwordEditText.setOnClickListener(this);
        passwordConfirmEditText.setOnClickListener(this);
        showPasswordCheckBox.setOnCheckedChangeListener(this);
        loginLinkView.setOnClickListener(this);
        userIdEditText.setOnFocusChangeListener(this);
        // LinkMovementMethod makes taps on the text reach spans inside it, such as the one set
        // below.
        agreementView.setMovementMethod(LinkMovementMethod.getInstance());
        StringBuffer sb = new StringBuffer();
        String hint1 = getString(R.string.dramevex_user_agreen);
        sb.append(hint1);
        // 产品使用协议
        String hint2 = getString(R.string.dramevex_user_xieyi);
        sb.append(hint2);
        SpannableString ss = new SpannableString(sb);
        AgreementClickSpan span = new AgreementClickSpan(this);
        // The span covers only the second string, from the end of hint1 to the end of the combined
        // text. For example, a 10-character hint1 and a 6-character hint2 make characters 10 to 15
        // tappable.
        ss.setSpan(span, hint1.length(), sb.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementView.setText(ss);
    }

    /**
     * Registers through AccountManager with the config channel as the app id and an empty fourth
     * argument, reporting to a RegisterCallback that holds this activity.
     */
    public final void registerAccount(final String userName, final String userPassword) {

        String appId = ChannelConfig.getInstance().channel;
        AccountManager.register(ContextHolder.getApplication(), appId, userName, userPassword, "", new RegisterCallback(this));
    }

    /*
     * 自动填写用户ID
     */
    @Override
    public void onFocusChange(final View v, final boolean hasFocus) {
        // Acts only when the user ID field gains focus for the first time.
        if (v == userIdEditText && hasFocus && firstFocus) {
            firstFocus = false;
            String userEmail = emailEditText.getText().toString().trim();
            // Only the empty case moves focus back to the email field; a malformed email is marked
            // with an error but focus stays.
            if (StringUtils.isEmpty(userEmail)) {
                showTip(R.string.dramevex_regis_email_is_null);
                emailEditText.setError(getString(R.string.dramevex_regis_email_is_null));
                emailEditText.requestFocus();
            } else if (!StringUtils.isEmail(userEmail)) {
                showTip(R.string.dramevex_regis_email_not_EmailFormat);
                emailEditText.setError(getString(R.string.dramevex_regis_email_not_EmailFormat));
            } else {
                // The ID is the text before the last "@", so "name@host" becomes "name".
                int end = userEmail.lastIndexOf("@");
                String userId = userEmail.substring(0, end);
                userIdEditText.setText(userId);
            }
        }
    }
}
