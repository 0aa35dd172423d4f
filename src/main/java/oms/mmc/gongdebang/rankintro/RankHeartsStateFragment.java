/*
 * Fragment that shows the merit count stored in preferences. The layout is inflated in
 * onCreateView. initView runs from onActivityCreated, after the view exists, to look up the count
 * text view and fill it.
 */
package oms.mmc.gongdebang.rankintro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.login.MsgHandler;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseXXZFragment;
import oms.mmc.dramevex.plug.R;

import oms.mmc.fortunetelling.baselibrary.util.PreferenceUtils;

public class RankHeartsStateFragment extends BaseXXZFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.gongdebang_rank_heart_state_fragment, null);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    public final void initView() {
        TextView tvGongdeNumber = findViewById(R.id.fojing_gongde_heart_tv);
        // The stored number is read even when no user info is present, but the text is set only
        // when user info exists; otherwise the layout's own text remains.
        int gongdeNumberLocal = getGongdeNumber();
        if (MsgHandler.getMsgHandler().getUserInFo() != null) {
            String gongdeConetnt = getString(R.string.gongdebang_gongde_intro_title) + gongdeNumberLocal;
            tvGongdeNumber.setText(gongdeConetnt);
        }
    }

    public final int getGongdeNumber() {
        // The preference defaults to 0 when absent, and the stored value is cast to Integer, so it
        // must have been saved as an int.
        int gongdeNumberFind = (Integer) PreferenceUtils.get(BaseLingJiApplication.getApp(), "gongdezhi_number", 0);
        return gongdeNumberFind;
    }
}
