/*
 * Hosts ProfileFragment in the shared login layout. The boolean 'ext_data' extra, which defaults
 * to false, chooses between a title with a skip action and a plain title, and is also passed to
 * the fragment. The login starter is read from LoginConfigHolder at creation. Activity results go
 * to the fragment.
 */
package com.velviria.talvavan.login.ui;

import android.content.Intent;
import android.os.Bundle;

import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.base.BaseLoginActivity;
import com.velviria.talvavan.login.core.LoginConfigHolder;
import com.velviria.talvavan.login.core.LoginStarter;
import com.velviria.talvavan.login.base.LoginTitleBar;
import com.velviria.talvavan.login.fragment.ProfileFragment;

public class ProfileActivity extends BaseLoginActivity {
    /**
     * Read in onCreate straight from LoginConfigHolder.getInstance(), which must not be null here;
     * CompleteUserInfoFragment, by contrast, checks for null.
     */
    protected LoginStarter loginConfig;
    protected ProfileFragment profileFragment;
    protected LoginTitleBar titleBar;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result is forwarded to the fragment, which onCreate has already assigned.
        this.profileFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.talvavan_login_act);
        this.loginConfig = LoginConfigHolder.getInstance().loginStarter;
        this.titleBar = this.findViewById(R.id.talvavan_login_title);
        Intent intent = this.getIntent();
        boolean data = intent.getBooleanExtra("ext_data", false);
        if (data) {
            // When the flag is set, the bar shows the write-profile title with a skip action
            // handled by ProfileSkipListener; otherwise it shows the user-profile title.
            this.titleBar.setCenterRight(R.string.talvavan_login_login_write_profile, R.string.talvavan_login_login_skip_text, new ProfileSkipListener(this));
        } else {
            this.titleBar.setTitle(R.string.talvavan_login_login_user_profile);
        }

        this.profileFragment = ProfileFragment.newInstance(data);
        this.getSupportFragmentManager().beginTransaction().replace(R.id.talvavan_login_container, this.profileFragment).commit();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
