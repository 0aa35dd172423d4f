/*
 * Hosts the wish-writing screen: the lamp parcelled under the key "lamp" in the launching intent
 * is read, then handed to a QiFuLampWishFragment added to the container. A back press is routed to
 * that fragment's exit path instead of the default back handling.
 */
package oms.mmc.fortunetelling.qifumingdeng.ui.writewish;

import android.os.Bundle;

import oms.mmc.fortunetelling.qifumingdeng.base.QiFuLamp;
import oms.mmc.fortunetelling.qifumingdeng.ui.writewish.base.QiFuLampBaseActivity;
import oms.mmc.fortunetelling.qifumingdeng.util.FragmentUtils;
import oms.mmc.dramevex.plug.R;

/**
 * 功能：填写心愿的Activity
 */
public class QiFuLampWishActivity extends QiFuLampBaseActivity {

    private QiFuLamp lamp;

    private QiFuLampWishFragment wishFragment;

    @Override
    public final int getLayoutId() {
        return R.layout.qfmd_wish_container;
    }

    @Override
    public final void initFragment() {
        // Uses lamp as set by readLampFromIntent; if that has not run first, the fragment receives
        // null.
        wishFragment = QiFuLampWishFragment.newInstance(lamp);
        FragmentUtils.addFragment(getSupportFragmentManager(), wishFragment, R.id.qfmdWishContainer);
    }

    @Override
    public final void readLampFromIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            lamp = bundle.getParcelable("lamp");
        }
    }

    @Override
    public void onBackPressed() {
        if (wishFragment != null) {
            wishFragment.exitWishPage();
        }
    }
}
