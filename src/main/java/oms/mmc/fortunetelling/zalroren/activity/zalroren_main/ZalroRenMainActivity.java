/*
 * Hosts the miss-person main screen: each creation logs an entry event, inflates the layout,
 * reuses or adds the list fragment in the content frame, and then builds a presenter from the
 * data-manager singletons and that fragment.
 */
package oms.mmc.fortunetelling.zalroren.activity.zalroren_main;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import contract.JiBaiMainPresenterImpl;
import zalroren.ZalroRenDataManager;
import zalroren.ZalroRenDbHelper;
import zalroren.util.FragmentUtils;
import oms.mmc.fortunetelling.baselibrary.http.DrameVexApi;
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils;
import oms.mmc.dramevex.plug.R;

public class ZalroRenMainActivity extends FragmentActivity {

    public JiBaiMainPresenterImpl presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventTagUtils.onEvent("进入思念堂：v1024_snt_enter");

        setContentView(R.layout.zalroren_main_activity);
        // Runs after setContentView because adding the fragment needs the content frame from this
        // layout.
        initPresenter();
    }

    /**
     * 初始化Presenter
     * 创建JiBaiMainFragment 并设置给presenter
     */
    private void initPresenter() {
        // After recreation the fragment manager has already restored the fragment, so looking it
        // up first avoids adding a second copy to the same container.
        ZalroRenMainFragment fragment = (ZalroRenMainFragment) getSupportFragmentManager()
                .findFragmentById(R.id.siniantang_contentFrame);
        if (fragment == null) {
            // Create the fragment
            fragment = ZalroRenMainFragment.newInstance();
            FragmentUtils.addFragmentToActivity(getSupportFragmentManager(), fragment,
                    R.id.siniantang_contentFrame);
        }
        // Create the presenter
        presenter = new JiBaiMainPresenterImpl(ZalroRenDataManager.getInstance(DrameVexApi.getInstance(), ZalroRenDbHelper.getInstance()), fragment);
    }
}
