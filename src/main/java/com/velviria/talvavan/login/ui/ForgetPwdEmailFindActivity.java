/*
 * Hosts ForgetPwdEmailFindFragment in its own layout, under a title bar with the find-by-email
 * title.
 */
package com.velviria.talvavan.login.ui;

import android.os.Bundle;

import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.base.BaseLoginActivity;
import com.velviria.talvavan.login.base.LoginTitleBar;
import com.velviria.talvavan.login.fragment.ForgetPwdEmailFindFragment;

public class ForgetPwdEmailFindActivity extends BaseLoginActivity {

    private LoginTitleBar titleBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.talvavan_forget_pwd_email_find);
        titleBar = findViewById(R.id.talvavan_login_title);
        titleBar.setTitle(R.string.talvavan_login_forget_password_text3);

        // replace puts a new fragment in the container on each onCreate.
        getSupportFragmentManager().beginTransaction().replace(R.id.talvavan_login_container, ForgetPwdEmailFindFragment.newInstance()).commit();
    }
}
