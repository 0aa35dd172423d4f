/*
 * Shows one study-hall detail entry, titled from the "detail_title" argument, with body text
 * chosen by the "group_position" and "child_position" arguments. onCreate logs an analytics event
 * through MobclickAgent; onViewCreated picks one of four string arrays by group and shows the
 * entry at the child index.
 */
package oms.mmc.fortunetelling.independent.elrevan.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.fortunetelling.baselibrary.analytics.EventIds;
import oms.mmc.fortunetelling.independent.elrevan.BaseElreVanMMCFragment;
import oms.mmc.dramevex.plug.R;

/**
 * 学堂详情Fragment
 * 
 */
public class XueTangDetailFragment extends BaseElreVanMMCFragment {

    @Override
    public final View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.elrevan_plug_xuetangdetail_fragment, null);
    }

    @Override
    protected final void applyTitle(TextView titleView) {
        titleView.setText(getArguments().getString("detail_title"));
    }

    @Override
    protected final void configureButton(Button button) {
        super.configureButton(button);

        getActivity();
    }

    @Override
    public String getFragmentName() {
        return "elrevan_xuetang_detail";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.onEvent(getActivity(), EventIds.ELREVAN_EVENT_ID, EventIds.XUETANG_DETAIL_LABEL);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Missing positions default to -1, and if either is missing the text view keeps its layout
        // contents.
        int groupPosition = bundle.getInt("group_position", -1);
        int childPosition = bundle.getInt("child_position", -1);

        if (groupPosition == -1 || childPosition == -1) {
            return;
        }

        String[] sources = null;
        // Groups 0 to 3 select the base, zhuxing, fuxing and yixing arrays; any other group
        // returns without setting text.
        switch (groupPosition) {
            case 0:
                sources = getResources().getStringArray(R.array.elrevan_plug_base_detail);
                break;
            case 1:
                sources = getResources().getStringArray(R.array.elrevan_plug_zhuxing_detail);
                break;
            case 2:
                sources = getResources().getStringArray(R.array.elrevan_plug_fuxing_detail);
                break;
            case 3:
                sources = getResources().getStringArray(R.array.elrevan_plug_yixing_detail);
                break;
            default:
                return;
        }

        TextView dataText = view.findViewById(R.id.analysis_info_data_txt);
        // childPosition must be below the chosen array's length, or the lookup throws
        // ArrayIndexOutOfBoundsException.
        dataText.setText(sources[childPosition]);
    }
}
