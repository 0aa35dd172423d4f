/*
 * Drives the login screen: account login, three third-party logins, registration and password
 * recovery. onCreate runs the shared initializer, binds the layout views to the inherited fields
 * and makes this activity their click listener. It also prepares a repeating car animation inside
 * a loading dialog. onClick routes by the clicked view: the account path encrypts the password and
 * calls AccountManager.login with a LoginCallback, the QQ and Sina paths hand over to a login
 * helper, and WeChat sends an authorization request. The isThirdPartyLogin flag is set on each
 * login and register path and records which kind was started last.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import com.velviria.talvavan.login.base.BaseLoginActivity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import oms.mmc.fortunetelling.baselibrary.account.AccountManager;
import oms.mmc.fortunetelling.baselibrary.common.CryptUtil;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.core.ActivityInitializer;
import oms.mmc.fortunetelling.corelibrary.login.qq.QqLoginHelper;
import oms.mmc.fortunetelling.corelibrary.login.sina.SinaLoginHelper;
import oms.mmc.util.MetaDataUtils;
import oms.mmc.util.StringUtils;
import oms.mmc.widget.CarAnimationDialog;

/**
 * 登录UI界面
 */
public class LoginActivity extends BaseLoginActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityInitializer.init(this);

        LayoutHolder.titleBar.setVisibility(View.GONE);
        loginButton = (Button) findViewById(R.id.btn_login_sumbit);
        registerButton = (Button) findViewById(R.id.btn_login_regis);
        qqButton = (ImageButton) findViewById(R.id.btn_login_qq);
        wechatButton = (ImageButton) findViewById(R.id.btn_login_wechat);
        sinaButton = (ImageButton) findViewById(R.id.btn_login_sina);
        backButton = (ImageView) findViewById(R.id.btn_back);
        userNameEditText = (EditText) findViewById(R.id.eit_login_userName);
        passwordEditText = (EditText) findViewById(R.id.eit_login_userPassword);
        forgetPasswordView = (TextView) findViewById(R.id.tv_login_findPassword);
        // Parsed as HTML so that markup inside the string resource is rendered rather than shown
        // as text.
        forgetPasswordView.setText(Html.fromHtml("" + getString(R.string.dramevex_forget_password) + ""));
        loginButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        qqButton.setOnClickListener(this);
        wechatButton.setOnClickListener(this);
        sinaButton.setOnClickListener(this);
        forgetPasswordView.setOnClickListener(this);
        backButton.setOnClickListener(this);
        forgetPasswordView.setOnClickListener(this);
        loadingDialog = new CarAnimationDialog(this);
        loadingDialog.setContentView(R.layout.dramevex_login_car_dialog);

        ImageView loadingImage = ((ImageView) loadingDialog
                .findViewById(R.id.login_car_image));
        loadingImage.setBackgroundResource(R.anim.dramevex_login_car);
        // The drawable is read back from the image background so it can be started with run() when
        // a login begins. setOneShot(false) makes it repeat instead of stopping after one pass.
        loadingAnimation = (AnimationDrawable) loadingImage.getBackground();
        loadingAnimation.setOneShot(false);
    }

    @Override
    public void onClick(View v) {
        if (v == loginButton) { //登录框点击事件
            isThirdPartyLogin = false;
            // Both fields are trimmed and checked in order. An empty name is reported first, and
            // the password is checked only when a name is present; neither failure sends a
            // request.
            String userName = userNameEditText.getText().toString().trim();
            String password = passwordEditText.getText().toString().trim();
            if (StringUtils.isEmpty(userName)) { //判断是否输入用名
                Toast.makeText(this, R.string.dramevex_tip_name_null, Toast.LENGTH_LONG).show();
            } else if (StringUtils.isEmpty(password)) {
                Toast.makeText(this, R.string.dramevex_tip_password_null, Toast.LENGTH_LONG).show();
            } else {
                loadingAnimation.run();
                loadingDialog.show();
                // Only the encrypted password is passed to AccountManager.login, together with the
                // inherited channelId. The dialog and animation are started first so they show
                // while the request runs.
                String encryptPass = CryptUtil.encrypt(password);
                AccountManager.login(ContextHolder.getApplication(), channelId, userName, encryptPass, new LoginCallback(this));
            }
        } else if (v == backButton) {
            setResult(RESULT_CANCELED);
            finish();
        } else if (v == registerButton) {  //注册点击事件
            // An intent action of "yunshi" picks a different analytics event and is copied onto
            // the register intent. Both branches start RegsiterActivity with request code 1300, so
            // its result comes back to this activity.
            final String action = getIntent().getAction();
            if (action != null && action.equals("yunshi")) {
                //UMENG统计事件
                MobclickAgent.onEvent(this, "fortunetelling_signup", "用户点击注册的次数");
                isThirdPartyLogin = false;
                Intent intent = new Intent(this, RegsiterActivity.class);
                intent.setAction("yunshi");
                startActivityForResult(intent, 1300);
            } else {
                //UMENG统计事件
                MobclickAgent.onEvent(this, "fortunetelling_signup2", "用户点击注册的次数");
                isThirdPartyLogin = false;
                startActivityForResult(new Intent(this, RegsiterActivity.class),
                        1300);
            }
        } else if (v == forgetPasswordView) {
            startActivity(new Intent(this, FindPassWordActivity.class));
        } else {
            // Reached by the QQ, WeChat and Sina buttons; the loading dialog is shown before the
            // chosen login starts.
            loadingAnimation.run();
            loadingDialog.show();

            if (v == qqButton) { //QQ点击事件
                isThirdPartyLogin = true;
                loginHelper = new QqLoginHelper(this);
            } else if (v == wechatButton) { //微信点击事件
                isThirdPartyLogin = true;
                // The WeChat app id is read from the manifest meta-data key WX_PAY_ID and is used
                // both to create and to register the API object.
                wechatApi = WXAPIFactory.createWXAPI(this, MetaDataUtils
                        .getMetaData(this, "WX_PAY_ID"), true);
                // 将你的app_id第三方平台网站申请的微信app_id传入以下函数中
                wechatApi
                        .registerApp(MetaDataUtils.getMetaData(this, "WX_PAY_ID"));
                // 2.创建一个微信授权请求的参数

                SendAuth.Req auth = new SendAuth.Req();
                auth.scope = "snsapi_userinfo";
                auth.state = "wechat_sdk_demo";

                // 3.传入请求参数发起授权请求。
                wechatApi.sendReq(auth);
                // Returning here skips loginHelper.login below, because the WeChat login runs
                // through the authorization request just sent rather than through a helper.
                startWeChatLogin();
                return;
            } else if (v == sinaButton) { //新浪点击事件
                isThirdPartyLogin = true;
                loginHelper = new SinaLoginHelper(this);
            }
            // The QQ or Sina helper assigned above starts its own login; this activity is passed
            // as both arguments.
            loginHelper.login(this, this);//第三方登录界面
        }
    }
}
