/*
 * Resets an account password by verifying an SMS code sent to the user's phone. onClick either
 * requests the code or validates the phone and both password fields, in order, before posting the
 * code to the verify endpoint with ChangePwVerifyCallback. changePassword sends the reset request
 * itself and passes the phone and both forms of the password to ChangePwCallback. Each check that
 * fails shows its own toast and stops there, so only one message appears per tap.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.velviria.base.http.HttpRequest;

import java.util.regex.Pattern;

import oms.mmc.fortunetelling.baselibrary.account.AccountManager;
import oms.mmc.fortunetelling.baselibrary.account.AccountManagerProvider;
import oms.mmc.fortunetelling.baselibrary.common.EncryptUtil;
import app.endpoints2.ApiConfig;
import oms.mmc.fortunetelling.baselibrary.util.PasswordUtils;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.util.m;

public class ChangeUserPwByPhoneActivity extends oms.mmc.fortunetelling.baselibrary.ui.base.BaseActivity implements View.OnClickListener {

    private Button submitButton;
    private EditText newPasswordEditText;
    private EditText confirmPasswordEditText;
    Button authCodeButton;
    private EditText phoneEditText;
    private EditText authCodeEditText;
    /**
     * Assigned in onCreate from AccountManagerProvider.
     */
    public AccountManager accountManager;

    /**
     * Messages posted here are handled by ChangePwHandlerCallback, which is given this activity.
     */
    Handler handler = new Handler(new ChangePwHandlerCallback(this));

    /**
     * Accepts exactly 11 characters: 13, 14, 15, 17 or 18 followed by nine digits. For example,
     * "15900001111" passes and "12900001111" fails.
     */
    private static boolean isValidPhone(String phone) {
        if (phone == null || phone.length() != 11) {
            return false;
        }
        return Pattern.compile("(13|15|18|17|14)[0-9]{9}").matcher(phone).matches();
    }


    /**
     * Reads the new password and the phone straight from the fields with no checks, so callers
     * should run it only after onClick's validation has passed.
     */
    public final void changePassword() {
        String password = this.newPasswordEditText.getText().toString();
        String phone = this.phoneEditText.getText().toString();
        String encodePassword = EncryptUtil.encrypt(password);

        // The callback receives the phone, the encrypted password and the plain password, so it
        // can use them once the reset response arrives.
        ChangePwCallback response = new ChangePwCallback(this, phone, encodePassword, password);
        HttpRequest.Builder builder = new HttpRequest.Builder(ApiConfig.RESET_PASSWORD_URL);
        builder.f = 1;
        builder.e = ApiConfig.REQUEST_MODE;
        // The phone number is sent as the userId, the entered password as userPW, and the app key
        // identifies the app.
        builder.a("userId", phone);
        builder.a("userPW", password);
        builder.a("appkey", AccountManager.getAppKey());
        com.velviria.base.http.c.a(this).a(builder.a(), response);
    }

    @Override
    public void onClick(View paramView) {
        if (paramView == submitButton) {
            // The phone is taken untrimmed here, unlike in the auth-code branch, so a leading or
            // trailing space makes it fail the 11-character check.
            String phone = phoneEditText.getText().toString();
            String code = authCodeEditText.getText().toString();
            String password = newPasswordEditText.getText().toString();
            String confirm = confirmPasswordEditText.getText().toString();
            if (m.a((CharSequence) phone)) {
                showToast( R.string.dramevex_regis_phone_tip1);
            } else if (!isValidPhone(phone)) {
                showToast(R.string.dramevex_regis_phone_error_tip);
            } else {
                if (m.a((CharSequence) password)) {
                    Toast.makeText(this, R.string.dramevex_change_pw_new_isnull, 0).show();
                    return;
                }
                if (m.a((CharSequence) confirm)) {
                    Toast.makeText(this, R.string.dramevex_change_pw_new_isnull, 0).show();
                    return;
                }
                // Only the confirmation's length is tested. A length of 5 or 19 is rejected and 6
                // to 18 passes, and the equality check below makes the new password match it.
                if (confirm.length() <= 5 || confirm.length() >= 19) {
                    Toast.makeText(this, R.string.dramevex_change_pw_format, 0).show();
                } else {
                    // PasswordUtils decides which characters are allowed. Its result only gates
                    // the request here.
                    if (!PasswordUtils.isValidFormat(confirm)) {
                        Toast.makeText(this, R.string.dramevex_change_pw_format, 0).show();
                        return;
                    }
                    // Equality is checked last, so a mismatched pair that is also too short or
                    // badly formatted shows the format message instead.
                    if (!password.equals(confirm)) {
                        Toast.makeText(this, R.string.dramevex_change_pw_new_diff, 0).show();
                        return;
                    }
                    // The auth code is sent as typed. The outcome of this verify request is
                    // handled by ChangePwVerifyCallback.
                    ChangePwVerifyCallback verifyCallback = new ChangePwVerifyCallback(this);
                    HttpRequest.Builder builder = new HttpRequest.Builder(ApiConfig.VERIFY_AUTH_CODE_URL);
                    builder.f = 1;
                    builder.e = ApiConfig.REQUEST_MODE;
                    builder.a("phone", phone);
                    builder.a("code", code);
                    builder.a("appkey", AccountManager.getAppKey());
                    com.velviria.base.http.c.a(this).a(builder.a(), verifyCallback);
                }
            }
        } else if (paramView == authCodeButton) {
            // The trimmed phone is used here, so surrounding spaces do not block a code request.
            String phone = phoneEditText.getText().toString().trim();
            if (m.a((CharSequence) phone)) {
                showToast(R.string.dramevex_regis_phone_tip1);
            } else if (!isValidPhone(phone)) {
                showToast(R.string.dramevex_regis_phone_error_tip);
            } else {
                // There is no flag, so each valid tap sends another code request.
                AccountManager.sendAuthCode(this, phone, new ChangePwAuthCodeCallback(this));
            }
        }
    }

    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.dramevex_phone_change_pw);
        this.accountManager = AccountManagerProvider.getInstance();
        authCodeButton = (Button) findViewById(R.id.edit_change_authcode_button);
        submitButton = (Button) findViewById(R.id.btn_change_submit);
        newPasswordEditText = (EditText) findViewById(R.id.edit_change_pw_new);
        confirmPasswordEditText = (EditText) findViewById(R.id.edit_change_pw_again);
        phoneEditText = (EditText) findViewById(R.id.edit_changpw_phone);
        authCodeEditText = (EditText) findViewById(R.id.edit_change_authcode_edittext);
        submitButton.setOnClickListener(this);
        authCodeButton.setOnClickListener(this);
    }
}
