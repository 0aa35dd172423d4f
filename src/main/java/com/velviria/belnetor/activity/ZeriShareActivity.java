package com.velviria.belnetor.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.velviria.belnetor.fragment.ZeriShareFragment;

/**
 * The share page of a picked day ("晒单"). The detail screen opens it with the title, day, score and
 * detail blocks as extras; it hosts {@link ZeriShareFragment}, which reads them from its arguments.
 */
public class ZeriShareActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, ZeriShareFragment.newInstance(getIntent().getExtras()))
                    .commit();
        }
    }
}
