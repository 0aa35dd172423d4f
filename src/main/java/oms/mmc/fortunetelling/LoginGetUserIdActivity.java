/*
 * Binding screen where a user who signed in through QQ or Sina chooses an account name and
 * password. The "flag" extra selects the provider and is read once in onCreate. The profile and
 * token extras put there by LoginActivity.startBindUserId are read only when the user submits.
 * After local validation, the password is encoded and sent with those extras to AccountApi.bindQq
 * or bindSina, along with a BindCallback holding the chosen name and encoded password.
 */
package oms.mmc.fortunetelling;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import oms.mmc.app.BaseActivity;
import oms.mmc.fortunetelling.core.AccountApi;
import oms.mmc.fortunetelling.res.IdRes;
import oms.mmc.fortunetelling.res.LayoutRes;
import oms.mmc.fortunetelling.res.StringRes;
import oms.mmc.fortunetelling.widget.LoadingDialog;
import oms.mmc.util.StringUtils;

public class LoginGetUserIdActivity extends BaseActivity implements View.OnClickListener {
    private String loginType;
    private EditText userIdEdit;
    EditText passwordEdit;
    LoadingDialog progressDialog;
    private CheckBox showPasswordCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.dramevex_activity_getuserid);
        loginType = getIntent().getStringExtra("flag");
        String tips = "";
        // Any flag other than "qq" or "sina", including none, finishes the activity before the
        // click listener is set, so onClick never runs without a valid type.
        if ("qq".equals(loginType)) {
            tips = getString(StringRes.dramevex_login_qq);
        } else if ("sina".equals(loginType)) {
            tips = getString(StringRes.dramevex_login_sina);
        } else {
            finish();
            return;
        }

        ((TextView) findViewById(IdRes.userinfo_tips_text)).setText(getString(StringRes.dramevex_getuserid_tips, tips));

        progressDialog = new LoadingDialog(this);
        findViewById(IdRes.btn_regsi_register).setOnClickListener(this);
        userIdEdit = (EditText) findViewById(IdRes.edit_regis_userid);
        passwordEdit = (EditText) findViewById(IdRes.edit_regsi_password);

        showPasswordCheck = (CheckBox) findViewById(IdRes.checkb_regis_showpassword);
        // Toggling the box switches the password field's input type between visible and masked
        // text.
        showPasswordCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    return;
                }
                passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
        });
    }

    public final void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        // Unlike in LoginActivity, these fields are not trimmed, so surrounding spaces count
        // toward the format and length checks.
        String userId = userIdEdit.getText().toString();
        String userPwd = passwordEdit.getText().toString();

        if (StringUtils.isEmpty(userId)) {
            showToast(StringRes.dramevex_regis_userid_is_null);
            return;
        }

        // The name must start with a letter, followed by 5 to 17 letters, digits or underscores,
        // so 6 to 18 characters in all. For example, "a12345" passes, while "1abcde" and "abc12"
        // fail.
        if (!userId.matches("^[a-zA-Z]\\w{5,17}$")) {
            showToast(StringRes.dramevex_tip_name_format_char);
            return;
        }

        // An empty password shows the length message, the same as a password outside 6 to 20
        // characters. For example, 5 or 21 characters are rejected, while 6 and 20 are accepted.
        if (StringUtils.isEmpty(userPwd)) {
            showToast(StringRes.dramevex_tip_password_length);
            return;
        }

        if (userPwd.length() > 20 || userPwd.length() < 6) {
            showToast(StringRes.dramevex_tip_password_length);
            return;
        }

        String securePassword = AccountApi.encodePassword(userPwd);
        progressDialog.setMessage(StringRes.dramevex_other_bind);
        progressDialog.dialog.show();

        final String name = getIntent().getStringExtra("name");
        final String country = getIntent().getStringExtra("country");
        final String province = getIntent().getStringExtra("province");
        final String city = getIntent().getStringExtra("city");
        String url = getIntent().getStringExtra("url");
        final String token = getIntent().getStringExtra("token");
        final String secret = getIntent().getStringExtra("secret");
        final String openid = getIntent().getStringExtra("openid");

        // bindSina takes the same arguments as bindQq, plus the secret placed after openid.
        if ("qq".equals(loginType)) {
            AccountApi.bindQq(userId, securePassword, token, openid, name, country, province, city, url, new BindCallback(this, userId, securePassword));
        } else if ("sina".equals(loginType)) {
            AccountApi.bindSina(userId, securePassword, token, openid, secret, name, country, province, city, url,
                    new BindCallback(this, userId, securePassword));
        }
    }

}
