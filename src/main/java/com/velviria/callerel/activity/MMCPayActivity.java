/*
 * Hosts the payment fragment in a bar-style screen with ads and the bottom view turned off.
 * onCreate builds MMCPayFragment from the launching intent and places it in the frame container.
 * Activity results, back presses, restarts and restored state are then forwarded to it, but only
 * while the fragment implements ActivityCallbacks.
 */
package com.velviria.callerel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import app.activity.ActivityCallbacks;

import ui.base.BaseBarActivity;

import oms.mmc.R;
import oms.mmc.pay.MMCPayFragment;

public class MMCPayActivity extends BaseBarActivity {

    /**
     * Uses the simple name of the library's payment activity class, which has the same simple name
     * as this class.
     */
    public static final String TAG = oms.mmc.pay.MMCPayActivity.class.getSimpleName();
    public MMCPayFragment payFragment;

    @Override
    public void setupLeftButton(Button btnLeft) {
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void setupRightButton(Button right) {
        right.setVisibility(View.GONE);
    }

    @Override
    public void configureTitle(TextView textView) {
        textView.setText(R.string.com_velviria_pay_act_name);
    }

    public boolean hasPayFragment() {
        // The forwarding methods below all check this first, so a fragment that doesn't implement
        // ActivityCallbacks receives none of these events.
        return payFragment != null && payFragment instanceof ActivityCallbacks;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (hasPayFragment()) {
            payFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment gets the first chance: the activity handles back itself only when there is
        // no fragment or the fragment returns false.
        if (!(hasPayFragment() && payFragment.onBackPressed())) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//透明状态栏
        // Placed before setContentView, as Android requires for requestWindowFeature.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.com_velviria_frame_layout);
        // 关闭广告
        requestAds(false);
        // 关闭底部
        requestBottomView(false);

        payFragment = MMCPayFragment.newInstance(getIntent());
        replaceFragmentNo(R.id.com_velviria_frame_container, payFragment);
        
    }


    @Override
    public void onRestart() {
        super.onRestart();
        if (hasPayFragment()) {
            payFragment.onRestart();
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // The fragment restores its state before the superclass restores the activity's views.
        if (hasPayFragment()) {
            payFragment.onRestoreInstanceState(savedInstanceState);
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

}
