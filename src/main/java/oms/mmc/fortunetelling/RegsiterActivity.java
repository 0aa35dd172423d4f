/*
 * Runs the account sign-up screen: onCreate finds the views, wires this activity as the shared
 * click, focus and checkbox listener, and builds the clickable agreement text. When the user-id
 * field first gains focus, onFocusChange fills it from the part of the email before '@'. A
 * register click runs the field checks in a fixed order and, only if all pass, shows the loading
 * dialog and calls AccountApi.register with a RegisterCallback that receives the user id and
 * password.
 */
package oms.mmc.fortunetelling;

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
import android.widget.TextView;
import android.widget.Toast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oms.mmc.app.BaseActivity;
import oms.mmc.fortunetelling.core.AccountApi;
import oms.mmc.fortunetelling.widget.InfoDialog;
import oms.mmc.fortunetelling.widget.LoadingDialog;
import oms.mmc.util.StringUtils;

public class RegsiterActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener,
        CompoundButton.OnCheckedChangeListener {

    private EditText emailEdit;
    private EditText userIdEdit;
    private Button registerButton;
    private Button closeButton;
    private TextView loginLinkView;
    private EditText passwordEdit;
    private TextView agreementView;
    private EditText inviteEdit;
    LoadingDialog progressDialog;
    /**
     * One-shot flag for the user-id auto-fill; it is cleared on the first focus, so later focus
     * changes never overwrite what the user typed.
     */
    private boolean autoFillPending = true;
    private CheckBox showPasswordCheck;
    private CheckBox agreementCheck;

    public final void showToast(int resSrt) {
        Toast.makeText(this, resSrt, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Picks the password variation: visible when the box is checked, masked otherwise.
        int type = isChecked ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                : InputType.TYPE_TEXT_VARIATION_PASSWORD;
        // The class and variation bits do not overlap, so adding TYPE_CLASS_TEXT gives the same
        // value as OR-ing it in; without the class bit the field would not be a text input.
        type += InputType.TYPE_CLASS_TEXT;
        passwordEdit.setInputType(type);

    }

    @Override
    public void onClick(View v) {
        if (v == closeButton) {
            finish();
        } else if (v == registerButton) {
            // With the agreement box unchecked, a register click does nothing at all, with no
            // toast.
            if (agreementCheck.isChecked()) { // 是否同意用户条约
                String email = emailEdit.getText().toString().trim();
                String userId = userIdEdit.getText().toString().trim();
                String password = passwordEdit.getText().toString().trim();
                String inviteCode = inviteEdit.getText().toString().trim();

                // Checks run as email empty, email format, user id empty, user id pattern,
                // password empty, password length; the first failure shows its toast and returns,
                // so only one message appears per click.
                if (StringUtils.isEmpty(email)) {
                    showToast(R.string.dramevex_regis_email_is_null);
                    return;
                }

                if (!StringUtils.isEmail(email)) {
                    showToast(R.string.dramevex_regis_email_not_EmailFormat);
                    return;
                }

                if (StringUtils.isEmpty(userId)) {
                    showToast(R.string.dramevex_regis_userid_is_null);
                    return;
                }

                // The pattern needs one leading letter plus 5 to 17 word characters, so 6 to 18 in
                // total: "a12345" passes, while "1abcde" (digit first) and "abcde" (5 long) fail.
                Pattern nameFormat = Pattern.compile("^[a-zA-Z]\\w{5,17}$"); // 用户名以字母开头，共6到18个字母、数字或下划线
                Matcher nameMatcher = nameFormat.matcher(userId);
                if (!nameMatcher.matches()) { // is error
                    showToast(R.string.dramevex_tip_name_format_char);
                    return;
                }

                if (StringUtils.isEmpty(password)) {
                    showToast(R.string.dramevex_regis_password_is_null);
                    return;
                }

                // The trimmed password must be 4 to 20 characters long: length 3 fails the first
                // bound and length 21 fails the second.
                if (password.length() > 3 && password.length() <= 20) { // is OK
                    progressDialog.setMessage(R.string.dramevex_regis_regising);
                    progressDialog.dialog.show();
                    // The dialog is shown before the request starts; the callback receives the
                    // same user id and password that were validated here.
                    AccountApi.register(userId, password, email,
                            new RegisterCallback(this, userId, password));
                } else { // is error
                    showToast(R.string.dramevex_tip_password_length);
                }
            }
        } else if (v == loginLinkView) {
            finish();
        } else if (v == agreementView) {
            InfoDialog dialog = new InfoDialog(this, R.style.OMSMMCTransparentDialog, "register");
            dialog.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new LoadingDialog(this);
        setContentView(R.layout.dramevex_activity_regsiter);

        registerButton = (Button) findViewById(R.id.btn_regsi_register);
        closeButton = (Button) findViewById(R.id.btn_regsi_colse);
        emailEdit = (EditText) findViewById(R.id.edit_regsi_email);
        inviteEdit = (EditText) findViewById(R.id.edit_regsi_yaoqing);
        userIdEdit = (EditText) findViewById(R.id.edit_regis_userid);
        showPasswordCheck = (CheckBox) findViewById(R.id.checkb_regis_showpassword);
        agreementCheck = (CheckBox) findViewById(R.id.checkbox_user_agreen);
        passwordEdit = (EditText) findViewById(R.id.edit_regsi_password);
        agreementView = (TextView) findViewById(R.id.tv_user_agreen);
        loginLinkView = (TextView) findViewById(R.id.tv_regsi_loginDramevex);

        // Wraps the login text in <u> tags so Html.fromHtml renders it underlined, like a link.
        loginLinkView.setText(Html.fromHtml("<u>" + getString(R.string.dramevex_regis_login_dramevex)
                + "</u>"));

        registerButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        passwordEdit.setOnClickListener(this);
        showPasswordCheck.setOnCheckedChangeListener(this);
        loginLinkView.setOnClickListener(this);
        userIdEdit.setOnFocusChangeListener(this);
        // The movement method must be set so that spans in this TextView can react to touches.
        agreementView.setMovementMethod(LinkMovementMethod.getInstance());
        StringBuffer str = new StringBuffer();
        String agren = getString(R.string.dramevex_user_agreen);
        String xieyi = getString(R.string.dramevex_user_xieyi);
        str.append(agren).append(xieyi);
        SpannableString spannableString = new SpannableString(str);
        // The span runs from the end of the first string to the end of the joined text, so it
        // covers only the second string and the leading text stays plain.
        spannableString.setSpan(new AgreementSpanListener(this, (byte) 0), agren.length(), str.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementView.setText(spannableString);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (v == userIdEdit) {
            // The flag is cleared before validation, so the auto-fill is tried once even when the
            // email check fails and focus is sent back to the email field.
            if (hasFocus && autoFillPending) {
                autoFillPending = false;

                String email = emailEdit.getText().toString().trim();

                if (StringUtils.isEmpty(email)) {
                    showToast(R.string.dramevex_regis_email_is_null);
                    emailEdit.setError(getString(R.string.dramevex_regis_email_is_null));
                    emailEdit.requestFocus();
                    return;
                }

                if (!StringUtils.isEmail(email)) {
                    showToast(R.string.dramevex_regis_email_not_EmailFormat);
                    emailEdit.setError(getString(R.string.dramevex_regis_email_not_EmailFormat));
                    return;
                }

                // Takes everything before the last '@' as the suggested user id; it is not checked
                // against the name pattern here, so the register click still applies that check.
                String username = email.substring(0, email.lastIndexOf("@"));
                userIdEdit.setText(username);
            }
        }
    }

}
