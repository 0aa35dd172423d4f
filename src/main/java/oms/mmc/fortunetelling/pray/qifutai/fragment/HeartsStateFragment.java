/*
 * Shows the qifu_heart_state_fragment layout as the hearts-status page. After the host activity is
 * created it calls initView and then initData, neither of which changes the view.
 */
package oms.mmc.fortunetelling.pray.qifutai.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseDramevexFragment;
import oms.mmc.dramevex.plug.R;

/**
 * 祈福之心->祈福之心状态
 **/
public class HeartsStateFragment extends BaseDramevexFragment {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
    }

    public final void initView() {

    }

    public final void initData() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout_* attributes are not turned into
        // layout params from the container.
        View view = inflater.inflate(R.layout.qifu_heart_state_fragment, null);
        return view;
    }
}
