/*
 * Hosts PhoneFragment in the shared login layout. The boolean 'ext_data' extra, which defaults to
 * false, chooses the title bar's form and is also passed to the fragment. Activity results are
 * forwarded to that fragment.
 */
package com.velviria.talvavan.login.ui;

import android.content.Intent;
import android.os.Bundle;

import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.base.BaseLoginActivity;
import com.velviria.talvavan.login.base.LoginTitleBar;
import com.velviria.talvavan.login.fragment.PhoneFragment;

public class PhoneActivity extends BaseLoginActivity {

    protected PhoneFragment phoneFragment;
    protected LoginTitleBar titleBar;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands every activity result straight to the hosted fragment, which onCreate has already
        // assigned.
        phoneFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.talvavan_login_act);
        titleBar = findViewById(R.id.talvavan_login_title);
        Intent intent = getIntent();
        boolean data = intent.getBooleanExtra("ext_data", false);
        if (data) {
            // When the flag is set, the bar shows a centre title and a right-side skip action
            // handled by PhoneSkipListener; otherwise it shows only a plain title.
            titleBar.setCenterRight(R.string.talvavan_login_hint_phone_4, R.string.talvavan_login_login_skip_text, new PhoneSkipListener(this));
        } else {
            titleBar.setTitle(R.string.talvavan_login_hint_phone_5);
        }

        phoneFragment = PhoneFragment.newInstance(data);
        this.getSupportFragmentManager().beginTransaction().replace(R.id.talvavan_login_container, phoneFragment).commit();
    }
}
