/*
 * Fragment version of the same wiring: in onCreate it gets a UiManager from the VersionHelper for
 * the host activity, routes ad callbacks back to the fragment and hands it the top bar.
 * addFragment pushes another fragment into main_container as a back-stack entry with fade
 * animations, and finish() pops the back stack to undo such a push.
 */
package oms.mmc.versionHelper.app;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;

import oms.mmc.app.fragment.BaseMMCFragment;
import oms.mmc.versionHelper.R;
import oms.mmc.versionHelper.UiManager;
import oms.mmc.versionHelper.VersionHelper;
import oms.mmc.widget.MMCTopBarView;

public abstract class HelperBaseFragment extends BaseMMCFragment {

    private UiManager uiManager;

    public HelperBaseFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The UiManager is built for the host activity, which is attached by the time onCreate
        // runs.
        uiManager = getVersionHelper().newUiManager(getActivity());
        uiManager.setActionListener(new UiManager.ActionListener() {
            @Override
            public boolean isShowingAdsView() {
                return HelperBaseFragment.this.isShowingAdsView();
            }

            @Override
            public void requestAds(boolean hasAds) {
                HelperBaseFragment.this.requestAds(hasAds);
            }
        });
    }

    public abstract VersionHelper getVersionHelper();

    @Override
    public void setupTopBar(MMCTopBarView topbarview) {
        getUiManager().setupTopBarView(topbarview);
    }

    public void finish() {
        // Pops the most recent back-stack transaction, which removes this fragment only if it was
        // the last one added through such a transaction.
        getFragmentManager().popBackStack();
    }

    public boolean onTouchEvent(MotionEvent me) {
        // Never reports a touch as handled.
        return false;
    }


    public UiManager getUiManager() {
        return uiManager;
    }

    public void addFragment(Fragment fragment) {
        // The four animations are for enter, exit, pop-enter and pop-exit. add, not replace, keeps
        // the current fragment underneath. addToBackStack lets finish() or back reverse the
        // transaction.
        getFragmentManager().beginTransaction()
                .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out)
                .add(R.id.main_container, fragment).addToBackStack(null)
                .commit();
    }


}
