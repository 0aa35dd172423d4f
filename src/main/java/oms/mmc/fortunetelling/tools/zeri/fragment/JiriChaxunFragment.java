/*
 * Query form for the zeri tool. getFragmentView inflates the layout and creates the period and
 * yi/ji dialogs with this fragment as their listener. It then binds the result list to an adapter
 * over timeList and attaches click listeners that receive the fragment. Selections come back
 * through onPeriodSelected and onYiJiSelected, which update the button labels and store
 * periodIndex, isYi and day as the query parameters.
 */
package oms.mmc.fortunetelling.tools.zeri.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseDrameVexMMCFragment;
import oms.mmc.fortunetelling.tools.zeri.adapter.ZeriTimeAdapter;
import oms.mmc.fortunetelling.tools.zeri.dialog.LoadingDialog;
import oms.mmc.fortunetelling.tools.zeri.dialog.PeriodDialog;
import oms.mmc.fortunetelling.tools.zeri.dialog.YiJiDialog;
import oms.mmc.dramevex.plug.R;
import oms.mmc.widget.DateSelectDialog;

public class JiriChaxunFragment extends BaseDrameVexMMCFragment implements YiJiDialog.PeriodSelectListener,
        PeriodDialog.PeriodDialogListener {

    Button startDateButton;
    Button periodButton;
    Button itemButton;
    private Button queryButton;
    private ListView resultList;
    ZeriTimeAdapter resultAdapter;
    /**
     * The adapter was built on this exact list, so results must be written into this list in
     * place; replacing the field would leave the adapter on the old list.
     */
    List<Long> timeList;
    private View rootView;

    // data
    DateSelectDialog dateDialog;
    Calendar calendar;

    // dialog
    PeriodDialog periodDialog;
    YiJiDialog yiJiDialog;

    LoadingDialog loadingDialog;

    // parameter
    boolean isYi;
    String day;
    int periodIndex;

    @Override
    public final View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.zeri_chaxun_fragment_layout, null);

        periodDialog = new PeriodDialog(getActivity());
        // The listener fields are set right after construction so that selections reach this
        // fragment.
        periodDialog.listener = this;

        yiJiDialog = new YiJiDialog(getActivity());
        yiJiDialog.listener = this;

        startDateButton = rootView.findViewById(R.id.zeri_kaishi_riqi_button_zeri);
        periodButton = rootView.findViewById(R.id.zeri_chaxun_zhouqi_button_zeri);
        itemButton = rootView.findViewById(R.id.zeri_chaxun_shixiang_button_zeri);
        queryButton = rootView.findViewById(R.id.zeri_kaishi_chaxun_button_zeri);
        resultList = rootView.findViewById(R.id.zeri_yiji_time_result_listView_zeri);

        timeList = new ArrayList<Long>();
        resultAdapter = new ZeriTimeAdapter(getActivity(), timeList);
        resultList.setAdapter(resultAdapter);

        dateDialog = new DateSelectDialog(getActivity(), new ZeriMonthListener(this));

        startDateButton.setOnClickListener(new StartDateClickListener(this));
        periodButton.setOnClickListener(new PeriodClickListener(this));
        itemButton.setOnClickListener(new ItemClickListener(this));
        queryButton.setOnClickListener(new QueryClickListener(this));
        resultList.setOnItemClickListener(new ResultItemClickListener(this));

        return rootView;
    }

    @Override
    public String getFragmentName() {
        return "ZeRi_JiriChaxun";
    }

    @Override
    public final void onPeriodSelected(int index) {
        // index must lie within the zeri_chaxun_zhouqi array. The button shows that entry, and
        // periodIndex keeps the number.
        periodButton.setText(getActivity().getResources().getStringArray(R.array.zeri_chaxun_zhouqi)[index]);
        periodIndex = index;
        periodDialog.dismiss();
    }

    @Override
    public final void setupTitle(TextView titleView) {
        // super runs first; then the text is replaced and the view is made visible, overriding
        // whatever the base class set.
        super.setupTitle(titleView);
        titleView.setText(getActivity().getResources().getString(R.string.zeri_jiri_chaxun));
        titleView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onYiJiSelected(boolean isYi, String day) {
        String data;
        if (isYi) {
            // The label joins the yi or ji string and the day with an underscore, as in yi text +
            // "_" + day.
            data = getActivity().getResources().getString(R.string.zeri_yi) + "_" + day;
        } else {
            data = getActivity().getResources().getString(R.string.zeri_ji) + "_" + day;
        }
        this.isYi = isYi;
        this.day = day;
        itemButton.setText(data);
        yiJiDialog.dismiss();
    }
}
