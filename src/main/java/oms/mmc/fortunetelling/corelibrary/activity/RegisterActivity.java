/*
 * Registers an account by email or by phone. The number is checked with an SMS auth code before
 * the request is sent. onClick drives most of it: it checks the agreement box, the fields for the
 * active registerType and the password length, then calls AccountManager.register with a
 * RegisterCallback. The auth-code button calls AccountManager.sendAuthCode, and
 * sendRegisterRequest logs in with a phone and code through RegisterLoginCallback. onCreate hides
 * the shared top bar, wires the listeners and builds the agreement text with a clickable privacy
 * span.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import java.util.regex.Pattern;

import oms.mmc.fortunetelling.baselibrary.account.AccountManager;
import oms.mmc.fortunetelling.baselibrary.account.AccountManagerProvider;
import oms.mmc.fortunetelling.baselibrary.common.AppConfig;
import oms.mmc.fortunetelling.corelibrary.dialog.AgreementDialog;
import oms.mmc.fortunetelling.baselibrary.widget.LoadingDialog;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.util.m;

public class RegisterActivity extends oms.mmc.fortunetelling.baselibrary.ui.base.BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private ImageView closeButton;
    private Button registerButton;
    EditText emailEditText;
    private EditText authCodeEditText;

    private EditText phoneEditText;
    private EditText passwordEditText;
    private CheckBox agreementCheckBox;

    private TextView agreementTextView;
    private TextView loginTextView;
    private CheckBox showPasswordCheckBox;

    public TextView passwordTip;

    Button authCodeButton;

    /**
     * Created in onCreate and shown just before the register request is sent.
     */
    oms.mmc.fortunetelling.baselibrary.widget.LoadingDialog progressDialog;
    public AccountManager accountManager;
    private boolean enabled = true;

    /**
     * Messages posted here are processed by RegisterHandlerCallback, which receives this activity.
     */
    Handler handler = new Handler(new RegisterHandlerCallback(this));
    String lastInput;

    /**
     * Starts in phone mode. A value other than 1 or 2 sends an empty account string.
     */
    int registerType = 2;//1：邮箱 2：手机号
    private RadioGroup typeRadioGroup;
    RadioButton phoneRadioButton;
    RadioButton emailRadioButton;
    LinearLayout authCodeLayout;

    /**
     * Accepts only 11-character strings made of 13, 14, 15, 17 or 18 followed by nine digits.
     * "17712345678" passes and "1771234567a" fails.
     */
    private static boolean isValidPhone(String phone) {
        if (phone == null || phone.length() != 11) {
            return false;
        }
        return Pattern.compile("(13|15|18|17|14)[0-9]{9}").matcher(phone).matches();
    }

    /**
     * Logs in with the phone and code as credentials and "1" as a mode argument. It always uses
     * the primary app key, unlike onClick, which can switch to the alternate key.
     */
    public final void sendRegisterRequest(String phone, String code) {
        AppConfig config = AppConfig.getInstance();
        String appkey = config.appKey;

        AccountManager.login(activityHelper.getActivity(), appkey, phone, code, "1", new RegisterLoginCallback(this));

    }

    /**
     * Runs when the show-password box is toggled.
     */
    public void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean) {
        // 129: hidden password text, 145: visible password text
        int i = 129;

        // 129 is TYPE_CLASS_TEXT (1) plus TYPE_TEXT_VARIATION_PASSWORD (128). 145 is 1 plus
        // TYPE_TEXT_VARIATION_VISIBLE_PASSWORD (144), so only the variation bits change.
        if (paramBoolean) {
            i = 145;
        }
        this.passwordEditText.setInputType(i);
    }

    public void onClick(View clickView) {

        if (clickView == closeButton) {
            finish();
        } else if (clickView == registerButton) {
            // The agreement box is checked before any field, so an unchecked box shows its long
            // toast even when every field is empty.
            if (!this.agreementCheckBox.isChecked()) {
                Toast.makeText(this, R.string.dramevex_regis_privacy_nocheck, 1).show();
                return;
            }
            String email = emailEditText.getText().toString().trim();
            String account = phoneEditText.getText().toString().trim();
            String code = authCodeEditText.getText().toString().trim();
            // In email mode the phone and code fields are never checked, and the email replaces
            // the account value.
            if (registerType == 1) {
                if (oms.mmc.util.m.a((CharSequence) email)) {
                    this.showToast( R.string.dramevex_regis_email_is_null);
                    return;
                }
                if (!oms.mmc.util.m.a(email)) {
                    showToast(R.string.dramevex_regis_email_not_EmailFormat);
                    return;
                }
                account = email;
            } else if (registerType == 2) {
                if (m.a((CharSequence) account)) {
                    showToast( R.string.dramevex_regis_phone_tip1);
                    return;
                } else if (!isValidPhone(account)) {
                    showToast(R.string.dramevex_regis_phone_error_tip);
                    return;
                } else if (m.a((CharSequence) code)) {
                    showToast(R.string.dramevex_regis_phone_authcode_error2);
                    return;
                }
            } else {
                account="";
            }

            String password = passwordEditText.getText().toString().trim();
            // The trimmed password must be 6 to 20 characters long. For example, 5 characters
            // shows the length toast, 20 is sent, and 21 is rejected.
            if (password.length() > 5 && password.length() <= 20) {

                // The loading dialog is shown before the network call and is left open for the
                // response path to handle.
                progressDialog.dialog.show();
                AppConfig config = AppConfig.getInstance();
                String appKey = config.appKey;
                // AppConfig chooses whether registration uses the alternate app key instead of the
                // primary one.
                if (config.useAlternateAppKey()) {
                    appKey = config.alternateAppKey;
                }
                // One analytics event is logged per register attempt, labelled by the chosen type.
                if(registerType==1){
                    MobclickAgent.onEvent(this, "Regsiter", "选择邮箱注册");
                }else if(registerType==2){
                    MobclickAgent.onEvent(this, "Regsiter", "选择手机号注册");
                }
                // The email and code are always passed alongside the account. RegisterCallback
                // keeps the account and password for use after the response.
                AccountManager.register(activityHelper.getActivity(), appKey, account, password, email, code, "" + registerType, new RegisterCallback(this, account, password));
            } else {
                showToast(R.string.dramevex_tip_password_length);
            }
        } else if (clickView == loginTextView) {
            finish();
        } else if (clickView == agreementTextView) {
            // The dialog is opened with the "register" argument and a transparent dialog style.
            new AgreementDialog(this, R.style.OMSMMCTransparentDialog, "register").show();
        } else if (clickView == authCodeButton) {
            String phone = phoneEditText.getText().toString().trim();
            if (m.a((CharSequence) phone)) {
                showToast( R.string.dramevex_regis_phone_tip1);
                return;
            } else if (!isValidPhone(phone)) {
                showToast(R.string.dramevex_regis_phone_error_tip);
                return;
            } else {
                // Unlike BindPhoneActivity, no flag blocks repeat requests, so every valid tap
                // asks for a new code.
                AccountManager.sendAuthCode(this, phone, new RegisterAuthCodeCallback(this));
            }
        }
    }

    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);

        progressDialog = new LoadingDialog(this);
        accountManager = AccountManagerProvider.getInstance();
        setContentView(R.layout.dramevex_activity_regsiter);
        // The shared top bar is hidden because this layout has its own close button.
        topBar.rootLayout.setVisibility(View.GONE);

        registerButton = (Button) findViewById(R.id.btn_regsi_register);
        closeButton = (ImageView) findViewById(R.id.btn_regsi_colse);
        emailEditText = (EditText) findViewById(R.id.edit_regsi_email);

        showPasswordCheckBox = (CheckBox) findViewById(R.id.checkb_regis_showpassword);
        agreementCheckBox = (CheckBox) findViewById(R.id.checkbox_user_agreen);
        passwordTip = (TextView) findViewById(R.id.dramevex_regsiter_password_tip);
        authCodeLayout = (LinearLayout) findViewById(R.id.edit_regsi_authcode_layout);

        passwordEditText = (EditText) findViewById(R.id.edit_regsi_password);
        phoneEditText = (EditText) findViewById(R.id.edit_regsi_phone);
        authCodeEditText = (EditText) findViewById(R.id.edit_regsi_authcode_edittext);


        agreementTextView = (TextView) findViewById(R.id.tv_user_agreen);
        this.loginTextView = (TextView) findViewById(R.id.tv_regsi_loginDramevex);

        typeRadioGroup = (RadioGroup) findViewById(R.id.dramevex_regsiter_radiogroup);
        emailRadioButton = (RadioButton) findViewById(R.id.dramevex_regsiter_email);
        phoneRadioButton = (RadioButton) findViewById(R.id.dramevex_regsiter_phone);
        authCodeButton = (Button) findViewById(R.id.edit_regsi_authcode_button);

        // Wrapping the text in <u> tags through Html.fromHtml underlines the login link.
        loginTextView.setText(Html.fromHtml("<u>" + getString(R.string.dramevex_regis_login_dramevex) + "</u>"));

        registerButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        passwordEditText.setOnClickListener(this);
        showPasswordCheckBox.setOnCheckedChangeListener(this);
        loginTextView.setOnClickListener(this);
        authCodeButton.setOnClickListener(this);

        // RegisterTypeChangeListener gets this activity so it can react to the email/phone radio
        // selection.
        this.typeRadioGroup.setOnCheckedChangeListener(new RegisterTypeChangeListener(this));

        // LinkMovementMethod is required so click spans in this TextView receive taps instead of
        // the text being inert.
        agreementTextView.setMovementMethod(LinkMovementMethod.getInstance());
        StringBuffer buffer = new StringBuffer();
        String xieyi = getString(R.string.dramevex_user_agreen);
        buffer.append(xieyi);

        String yinsi = getString(R.string.dramevex_regis_privacy1);
        buffer.append(yinsi);

        SpannableString spannable = new SpannableString(buffer);
        // The span covers only the privacy text after the agreement text. If the agreement string
        // has 10 characters and the privacy string has 6, the span runs from 10 to 16.
        spannable.setSpan(new AgreementClickSpan(this, (byte) 0), xieyi.length(), buffer.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementTextView.setText(spannable);
    }


}
