/*
 * Shows the user-agreement screen by inflating its layout and setting the activity title from a
 * string resource; it does nothing else.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.os.Bundle;

import oms.mmc.fortunetelling.corelibrary.R;

import oms.mmc.app.base.TitleBarActivity;

public class UserAgreementActivity extends TitleBarActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dramevex_activity_user_agreement);
        setTitle(R.string.dramevex_setting_yonghuxieyi);
    }
}
