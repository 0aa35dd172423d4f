package com.velviria.belnetor.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.velviria.belnetor.bean.ZeriType;
import com.velviria.belnetor.fragment.ZeRiResultFragment;

/**
 * The result screen of date picking (择日): the days suited for (or to avoid) one date type. The
 * date-picking list opens it with the {@link ZeriType} in "ext_data"; it hosts
 * {@link ZeRiResultFragment} and closes when no type is given.
 */
public class ZeriDateActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ZeriType zeriType = (ZeriType) getIntent().getSerializableExtra("ext_data");
        if (zeriType == null) {
            finish();
            return;
        }
        setTitle(zeriType.shownName != null && !zeriType.shownName.isEmpty() ? zeriType.shownName : zeriType.name);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, ZeRiResultFragment.newInstance(zeriType))
                    .commit();
        }
    }
}
