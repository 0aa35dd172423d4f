package oms.mmc.fortunetelling.tools.zeri.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/** A found day: opens the almanac on that day (BelnetorActivity reads the day from "ext_data"). */
final class ResultItemClickListener implements AdapterView.OnItemClickListener {
    private final JiriChaxunFragment fragment;

    ResultItemClickListener(JiriChaxunFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.setClassName(fragment.getActivity(), "com.velviria.belnetor.activity.BelnetorActivity");
        intent.putExtra("ext_data", fragment.timeList.get(position).longValue());
        fragment.startActivity(intent);
    }
}
