/*
 * Hosts CompleteUserInfoFragment in the container, under a title bar with a gray background and
 * the complete-user-info title.
 */
package com.velviria.talvavan.login.ui;

import android.os.Bundle;

import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.base.BaseLoginActivity;
import com.velviria.talvavan.login.base.LoginTitleBar;
import com.velviria.talvavan.login.fragment.CompleteUserInfoFragment;

public class CompleteUserInfoActivity extends BaseLoginActivity {
    private LoginTitleBar titleBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.talvavan_complete_user_info_act);
        titleBar = findViewById(R.id.talvavan_login_title);
        titleBar.setBackgroundColor(getResources().getColor(R.color.talvavan_login_gray_2));
        titleBar.setTitle(R.string.talvavan_login_complete_user_info);

        // replace leaves only this fragment in the container. It runs on every onCreate, including
        // one that follows a recreation.
        getSupportFragmentManager().beginTransaction().replace(R.id.talvavan_login_container, CompleteUserInfoFragment.newInstance()).commit();
    }
}
