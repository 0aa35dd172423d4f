/*
 * Login screen with three routes: account name and password, QqAuth or SinaAuth third-party
 * authorization, and registration through RegsiterActivity. Password logins encode the password
 * with AccountApi.encodePassword and call AccountApi.login with a LoginCallback. Third-party
 * logins authorize first, then onAuthComplete sends the returned token fields to loginByQq or
 * loginBySina. The static helpers let callbacks continue the flow: performLogin saves the
 * credentials and then fetches user info, and startBindUserId opens LoginGetUserIdActivity with
 * request code 1300, the same code used for registration. One LoadingDialog is reused across these
 * steps and dismissed on auth failure or cancel.
 */
package oms.mmc.fortunetelling;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import oms.mmc.app.BaseActivity;
import oms.mmc.auth.AuthListener;
import oms.mmc.auth.AuthProvider;
import oms.mmc.auth.StorageUtil;
import oms.mmc.auth.UserInfo;
import oms.mmc.auth.qq.QqAuth;
import oms.mmc.auth.sina.SinaAuth;
import oms.mmc.fortunetelling.core.AccountApi;
import oms.mmc.fortunetelling.core.FortuneSettings;
import oms.mmc.fortunetelling.res.IdRes;
import oms.mmc.fortunetelling.res.LayoutRes;
import oms.mmc.fortunetelling.res.StringRes;
import oms.mmc.fortunetelling.res.StyleRes;
import oms.mmc.fortunetelling.widget.LoadingDialog;
import oms.mmc.fortunetelling.widget.TransparentDialog;
import oms.mmc.util.StringUtils;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, AuthListener {
    /**
     * Holds the provider of the third-party login in progress. onAuthComplete uses it to tell
     * QqAuth from SinaAuth, and onActivityResult forwards results to it.
     */
    AuthProvider authLogin;
    /**
     * userNameEdit and passwordEdit are package-private so that loginWithInput can read them.
     */
    EditText userNameEdit;
    EditText passwordEdit;
    private Button btnBack;
    private Button btnRegister;
    private Button btnSubmit;
    private Button btnQq;
    private Button btnSina;
    /**
     * Created once in onCreate and reused, with a new message, for each step of every login route.
     */
    LoadingDialog progressDialog;
    private TextView forgetPasswordView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutRes.dramevex_activity_login);

        btnSubmit = (Button) findViewById(IdRes.btn_login_sumbit);
        btnRegister = (Button) findViewById(IdRes.btn_login_regis);
        btnQq = (Button) findViewById(IdRes.btn_login_qq);
        btnSina = (Button) findViewById(IdRes.btn_login_sina);
        btnBack = (Button) findViewById(IdRes.btn_back);
        userNameEdit = (EditText) findViewById(IdRes.eit_login_userName);
        passwordEdit = (EditText) findViewById(IdRes.eit_login_userPassword);
        forgetPasswordView = (TextView) findViewById(IdRes.tv_login_findPassword);
        forgetPasswordView.setText(Html.fromHtml("<u>" + getString(StringRes.dramevex_forget_password) + "</u>"));

        btnSubmit.setOnClickListener(this);
        btnRegister.setOnClickListener(this);
        btnQq.setOnClickListener(this);
        btnSina.setOnClickListener(this);
        forgetPasswordView.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        forgetPasswordView.setOnClickListener(this);

        progressDialog = new LoadingDialog(this);
    }

    @Override
    public void onClick(View v) {
        if (v == btnSubmit) {
            String userName = userNameEdit.getText().toString().trim();
            // Both fields are trimmed, so input of only spaces counts as empty. A password with
            // leading or trailing spaces is sent without them.
            String userPassword = passwordEdit.getText().toString().trim();

            if (StringUtils.isEmpty(userName)) {
                Toast.makeText(this, StringRes.dramevex_tip_name_null, Toast.LENGTH_LONG).show();
                return;
            }

            if (StringUtils.isEmpty(userPassword)) {
                Toast.makeText(this, StringRes.dramevex_tip_password_null, Toast.LENGTH_LONG).show();
                return;
            }

            progressDialog.setMessage(StringRes.dramevex_login_tips);
            progressDialog.dialog.show();

            // Only the encoded password is passed to AccountApi.login; the raw text is not.
            String securePassword = AccountApi.encodePassword(userPassword);

            AccountApi.login(userName, securePassword, new LoginCallback(this));

        } else if (v == btnBack) {
            setResult(RESULT_CANCELED);
            finish();
        } else if (v == btnRegister) {
            Intent intent = new Intent(this, RegsiterActivity.class);
            // Request code 1300 is shared with startBindUserId, so onActivityResult handles a
            // registration result and a binding result the same way.
            startActivityForResult(intent, 1300);
        } else if (v == forgetPasswordView) {
            new TransparentDialog(this, StyleRes.OMSMMCTransparentDialog).show();
        } else {
            // Any other clicked view is taken as a third-party button. The dialog is cancelable
            // here, and onAuthComplete turns that off once the provider returns.
            progressDialog.setMessage(StringRes.dramevex_other_login_start);
            progressDialog.setCancelable(true);
            progressDialog.dialog.show();
            if (v == btnQq) {
                authLogin = new QqAuth(this);
            } else if (v == btnSina) {
                authLogin = new SinaAuth(this);
            }
            authLogin.authorize(this, this);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // On RESULT_OK the returned name and password go to performLogin with isReg true. Any
        // other result clears the stored auth data and access token and hides the dialog. All
        // other request codes belong to the third-party provider.
        if (requestCode == 1300) {
            if (resultCode == RESULT_OK) {
                String userName = data.getStringExtra("user_name");
                String userPassword = data.getStringExtra("user_password");

                performLogin(userName, userPassword, true);
            } else {
                StorageUtil.clearAuthData(this);
                StorageUtil.clearAccessToken(this);
                progressDialog.dialog.dismiss();
            }
        } else {
            if (authLogin != null) {
                authLogin.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public final void onAuthCancel() {
        progressDialog.dialog.dismiss();
    }

    @Override
    public final void onAuthFail() {
        progressDialog.dialog.dismiss();
    }

    @Override
    public final void onAuthComplete(Bundle bundle) {

        if (authLogin != null) {
            progressDialog.setCancelable(false);
            progressDialog.setMessage(StringRes.dramevex_login_tips);

            if (authLogin instanceof QqAuth) {
                // The QQ bundle supplies secret, token and openid, and loginByQq takes the token
                // first. loginBySina takes the secret first, then the token and weiboid.
                String secret = bundle.getString("secret");
                String token = bundle.getString("token");
                String openId = bundle.getString("openid");
                AccountApi.loginByQq(token, secret, openId, new QqLoginCallback(this));
            } else if (authLogin instanceof SinaAuth) {

                String weiboId = bundle.getString("weiboid");
                String token = bundle.getString("token");
                String secret = bundle.getString("secret");
                AccountApi.loginBySina(secret, token, weiboId, new SinaLoginCallback(this));
            }
        }
    }

    /**
     * 执行登录操作
     * 
     * @param userName
     *            用户名
     * @param userPassword
     *            密码
     * @param isReg
     *            是否来自注册或绑定页面
     */
    final void performLogin(final String userName, final String userPassword, boolean isReg) {
        // The credentials are saved before user info is requested. The same name and password are
        // put into the result intent handed to UserInfoCallback, together with isReg.
        FortuneSettings.getInstance().saveLogin(userName, userPassword);

        final Intent data = new Intent();
        Bundle userIdBundle = new Bundle();
        userIdBundle.putString("user_name", userName);
        userIdBundle.putString("user_password", userPassword);
        data.putExtras(userIdBundle);

        progressDialog.dialog.show();
        progressDialog.setMessage(StringRes.dramevex_login_success_getuserinfo);
        AccountApi.getUserInfo(userName, new UserInfoCallback(this, data, isReg));
    }

    /**
     * Entry point for callbacks. It passes isReg false, meaning the credentials were typed on this
     * screen rather than returned by registration or binding.
     */
    static void loginDirectly(LoginActivity activity, String userName, String userPassword) {
        activity.performLogin(userName, userPassword, false);
    }

    /**
     * 打开绑定页面，为第三方账号设置用户名和密码
     */
    static void startBindUserId(LoginActivity activity, UserInfo userInfo, String flag) {
        Intent intent = new Intent(activity, LoginGetUserIdActivity.class);
        intent.putExtra("flag", flag);
        if (userInfo != null) {
            intent.putExtra("city", userInfo.city);
            intent.putExtra("country", userInfo.country);
            intent.putExtra("province", userInfo.province);
            intent.putExtra("url", userInfo.url);
            intent.putExtra("name", userInfo.name);
            intent.putExtra("token", userInfo.token);
            intent.putExtra("secret", userInfo.secret);
            intent.putExtra("openid", userInfo.openId);
        }
        activity.startActivityForResult(intent, 1300);
    }

    static void loginWithInput(LoginActivity activity) {
        // Re-reads and re-encodes the current field text. It matches what onClick sent to
        // AccountApi.login only if the fields have not changed since.
        activity.performLogin(activity.userNameEdit.getText().toString().trim(),
                AccountApi.encodePassword(activity.passwordEdit.getText().toString().trim()), false);
    }

}
