/*
 * Shows the user-info guide layout and hands clicks on its one button (view id test_btn) to a
 * GuideClickListener built with this activity.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.os.Bundle;
import android.widget.Button;

import app.activity3.BaseActivity;
import oms.mmc.fortunetelling.corelibrary.R;

public class GuideUserInfoActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dramevex_guide_userinfo);

        Button toSettingInfoButton = findViewById(R.id.test_btn);
        toSettingInfoButton.setOnClickListener(new GuideClickListener(this));


    }
}
