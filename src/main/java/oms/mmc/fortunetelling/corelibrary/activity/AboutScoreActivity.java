/*
 * Shows a fixed informational screen by inflating one layout under the base activity's title bar;
 * it has no other logic.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.os.Bundle;

import oms.mmc.fortunetelling.corelibrary.R;

import oms.mmc.app.base.TitleBarActivity;

/**
 * 关于积分
 */
public class AboutScoreActivity extends TitleBarActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dramevex_score_state_fragment_layout);
    }
}
