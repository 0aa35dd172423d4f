package com.velviria.belnetor.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.velviria.belnetor.fragment.ZeriMainFragment;

/**
 * The date-picking (择日) screen that the almanac page and the almanac main screen open. It hosts
 * {@link ZeriMainFragment}, handing it this intent's extras: "type" picks the single- (0) or two-person list and
 * "ext_data" the tab to start on. The fragment sets RESULT_OK on this activity once a date type is opened.
 */
public class ZeRiMainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content,
                            ZeriMainFragment.newInstance(getIntent().getExtras(), getIntent().getIntExtra("type", 0)))
                    .commit();
        }
    }
}
