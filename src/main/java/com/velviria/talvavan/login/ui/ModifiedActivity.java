/*
 * Hosts ModifiedFragment in the shared login layout, under a title bar set to the modify-password
 * title.
 */
package com.velviria.talvavan.login.ui;

import android.os.Bundle;

import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.base.BaseLoginActivity;
import com.velviria.talvavan.login.base.LoginTitleBar;
import com.velviria.talvavan.login.fragment.ModifiedFragment;

public class ModifiedActivity extends BaseLoginActivity {

    protected ModifiedFragment modifiedFragment;
    protected LoginTitleBar titleBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.talvavan_login_act);
        this.titleBar = this.findViewById(R.id.talvavan_login_title);
        this.titleBar.setTitle(R.string.talvavan_login_modified_password_text);

        // The fragment is kept in a protected field, so subclasses can reach it after onCreate.
        this.modifiedFragment = ModifiedFragment.newInstance();
        this.getSupportFragmentManager().beginTransaction().replace(R.id.talvavan_login_container, this.modifiedFragment).commit();
    }
}
