package com.velviria.belnetor.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.velviria.belnetor.fragment.ZeriDetailFragment;

/**
 * The detail screen of one picked day. A date-picking result row opens it with the day
 * (ResultData.Item) in "ext_data_1" and the search span in "ext_data_2"/"ext_data_3"; it hosts
 * {@link ZeriDetailFragment}, which reads the day from this intent and closes the screen without one.
 */
public class ZeriDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new ZeriDetailFragment())
                    .commit();
        }
    }
}
