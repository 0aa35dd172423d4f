/*
 * Hosts a payment fragment inside a top-bar activity. onCreate hides ads and the bottom view,
 * builds the fragment from the launching intent and puts it in the frame container. Activity
 * results, back presses, restarts and state restoration are then forwarded to that fragment. Each
 * forward is guarded by hasPayFragment. The top bar shows only a title: the left button is removed
 * and the right one is hidden.
 */
package oms.mmc.releasepool.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.activity.ActivityCallbacks;
import oms.mmc.fortunetelling.baselibrary.ui.activity.BaseTopBarActivity;
import oms.mmc.dramevex.plug.R;
import oms.mmc.pay.MMCPayFragment;

/**
 * 购买界面
 */
@Route(path = "/fangshengchi/activity/releasepoolpay")
public class ReleasePoolPayActivity extends BaseTopBarActivity {
    public static final String TAG = ReleasePoolPayActivity.class.getSimpleName();

    protected MMCPayFragment payFragment;

    private boolean hasPayFragment() {
        // The instanceof test is false for null, so nothing is forwarded before onCreate assigns
        // the fragment.
        return payFragment != null && payFragment instanceof ActivityCallbacks;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (hasPayFragment()) {
            payFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        if (hasPayFragment()) {
            // The fragment sees the back press first, but super still runs afterwards, so the
            // activity's default back handling always follows.
            payFragment.onBackPressed();
        }
        super.onBackPressed();
    }

    @Override
    protected void setupTopLeftBottom(Button leftButton) {
        // GONE takes the left button out of the layout, while the right button stays INVISIBLE and
        // keeps its space in the bar.
        leftButton.setVisibility(View.GONE);
    }

    @Override
    protected void setupTopRightBottom(Button rightButton) {
        rightButton.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void setupTopTitle(TextView titleText) {
        titleText.setText(oms.mmc.R.string.com_velviria_pay_act_name);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before setContentView, or Android throws at runtime.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.releasepool_activity_releasepoolpay_layout);

        requestAds(false);
        requestBottomView(false);

        payFragment = MMCPayFragment.newInstance(getIntent());
        // The fragment is created from the launching intent, so it gets the same extras the
        // activity was started with.
        replaceFragmentNo(oms.mmc.R.id.com_velviria_frame_container, payFragment);
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        if (hasPayFragment()) {
            payFragment.onRestart();
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Restored state reaches the fragment before the activity's own restoration runs.
        if (hasPayFragment()) {
            payFragment.onRestoreInstanceState(savedInstanceState);
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

}
