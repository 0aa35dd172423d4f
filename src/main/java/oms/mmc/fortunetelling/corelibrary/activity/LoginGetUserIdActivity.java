/*
 * Binds a QQ or Sina login to an account ID and password chosen on this screen. onCreate reads the
 * "flag" extra to pick the platform label and closes at once for any other value. onClick
 * validates the input and encrypts the password. It then passes the password, with the profile and
 * token extras from the launching intent, to the matching CryptUtil bind call, whose result goes
 * to a UserIdCallback.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import oms.mmc.fortunetelling.baselibrary.tools.CryptUtil;
import app.activity3.BaseActivity;
import oms.mmc.fortunetelling.baselibrary.widget.WaitDialog;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.util.StringUtils;

public class LoginGetUserIdActivity extends BaseActivity implements View.OnClickListener {

    private String loginType;
    private EditText userIdEditText;
    EditText passwordEditText;

    private CheckBox showPasswordCheckBox;

    WaitDialog waitDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dramevex_activity_getuserid);

        // The flag must be "qq" or "sina"; null or any other value finishes the activity and
        // returns before any view or the wait dialog is set up.
        loginType = getIntent().getStringExtra("flag");
        String type = "";
        if ("qq".equals(loginType)) {
            type = getString(R.string.dramevex_login_qq);
        } else if ("sina".equals(loginType)) {
            type = getString(R.string.dramevex_login_sina);
        } else {
            finish();
            return;
        }

        ((TextView) findViewById(R.id.userinfo_tips_text)).setText(getString(R.string.dramevex_getuserid_tips, type));
        waitDialog = new WaitDialog(this);

        findViewById(R.id.btn_regsi_register).setOnClickListener(this);
        userIdEditText = findViewById(R.id.edit_regis_userid);
        passwordEditText = findViewById(R.id.edit_regsi_password);
        showPasswordCheckBox = findViewById(R.id.checkb_regis_showpassword);
        showPasswordCheckBox.setOnCheckedChangeListener(new PasswordToggleListener(this));
    }

    @Override
    public void onClick(View v) {
        // Unlike the other screens, these fields are not trimmed. The register button is the only
        // view with this listener, so every click runs the checks.
        String userId = userIdEditText.getText().toString();
        String userPassword = passwordEditText.getText().toString();
        if (StringUtils.isEmpty(userId)) {
            toast(R.string.dramevex_regis_userid_is_null);
        } else if (!userId.matches("")) {
            toast(R.string.dramevex_tip_name_format_char);
        } else if (StringUtils.isEmpty(userPassword)) {
            // An empty password shows the same length message as one that is out of range.
            toast(R.string.dramevex_tip_password_length);
        } else {
            // Accepted lengths are 6 through 20 inclusive: 5 characters is rejected, 6 and 20
            // pass, and 21 is rejected.
            if (userPassword.length() > 20 || userPassword.length() < 6) {
                toast(R.string.dramevex_tip_password_length);
            } else {

                String password = CryptUtil.encrypt(userPassword);
                // The wait dialog is shown before the bind call starts.
                waitDialog.dialog.show();

                // The profile, token and openid values come from the intent that opened this
                // screen; any extra that was not supplied arrives as null.
                String nickname = getIntent().getStringExtra("name");
                String provience = getIntent().getStringExtra("province");
                String city = getIntent().getStringExtra("city");
                String country = getIntent().getStringExtra("country");
                String icon = getIntent().getStringExtra("url");
                String token = getIntent().getStringExtra("token");
                String secret = getIntent().getStringExtra("secret");
                String openid = getIntent().getStringExtra("openid");

                UserIdCallback callback = new UserIdCallback(this, userId, password);
                if ("qq".equals(loginType)) {
                    CryptUtil
                            .bindQqAccount(userId, password, token, openid, nickname, country, provience, city, icon, callback);
                } else if ("sina".equals(loginType)) {
                    // Only the Sina bind takes the secret extra; both calls hand the user ID and
                    // the encrypted password to the same callback.
                    CryptUtil
                            .bindSinaAccount(userId, password, token, openid, secret, nickname, country, provience, city, icon, callback);
                }
            }
        }
    }
}
