/*
 * Hosts the login screen. onCreate puts a register action on the left of the title bar and a skip
 * or look-around action on the right, then places a new LoginFragment in the container. When a
 * screen started with request code 10 returns RESULT_OK, its user name and password extras are
 * passed to that fragment to fill in the form.
 */
package oms.mmc.fortunetelling.login.activity;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.base.BaseLoginActivity;
import com.velviria.talvavan.login.base.LoginTitleBar;
import com.velviria.talvavan.login.core.LoginConfigHolder;
import com.velviria.talvavan.login.core.LoginStarter;
import com.velviria.talvavan.login.fragment.LoginFragment;

/**
 * 登录页面
 *
 */
@Route(path = "/login/activity/login")
public class LoginActivity extends BaseLoginActivity {
    protected LoginFragment loginFragment;
    /**
     * Taken from the shared LoginConfigHolder in onCreate.
     */
    protected LoginStarter loginManager;
    protected LoginTitleBar titleBar;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a result other than RESULT_OK, is left to the base class
        // alone.
        if (resultCode == RESULT_OK && requestCode == 10) {
            String username = data.getStringExtra("user_name");
            String pw = data.getStringExtra("user_password");
            if (loginFragment != null) {
                loginFragment.fillLoginInfo(username, pw, true);
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.talvavan_login_act);
        loginManager = LoginConfigHolder.getInstance().loginStarter;
        titleBar = findViewById(R.id.talvavan_login_title);
        boolean isLookAround = false;
        Bundle extras = getIntent().getBundleExtra("bundle_key");
        // The right-hand label switches to look-around only when the "bundle_key" bundle exists
        // and its "is_look_look" flag is true; a missing bundle gives the skip label.
        if (extras != null && extras.getBoolean("is_look_look")) {
            isLookAround = true;
        }
        titleBar.setLeftRight(R.string.talvavan_login_login_regist_text, new RegisterClickListener(this), isLookAround ? R.string.talvavan_login_login_look_around : R.string.talvavan_login_login_skip_text2, new SkipClickListener(this));
        loginFragment = LoginFragment.newInstance();
        getSupportFragmentManager().beginTransaction().replace(R.id.talvavan_login_container, loginFragment).commit();
    }
}
