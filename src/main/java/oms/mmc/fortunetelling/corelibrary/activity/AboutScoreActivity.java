package oms.mmc.fortunetelling.corelibrary.activity;

import android.os.Bundle;

import oms.mmc.fortunetelling.corelibrary.R;

import shared.common.fortune.core.ui.base.FortuneBaseActivity;

/**
 * 关于积分
 */
public class AboutScoreActivity extends FortuneBaseActivity {

    /**
     * Shows the static score explanation layout; the screen has no logic of its own.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dramevex_score_state_fragment_layout);
    }
}
