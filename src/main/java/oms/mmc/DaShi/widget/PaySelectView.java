/*
 * Shows payment service options in a vertical list and keeps exactly one entry checked, reporting
 * the choice through OnPayResultCallBack. Two paths change the check. The adapter's own
 * OnCheckListener calls onPaySelPosition, and a row click on the list calls onClickPosition. Both
 * clear every item's flag, set the chosen one and refresh the adapter. Data arrives through
 * setPayData, and the callback must be set before a selection for it to be told.
 */
package oms.mmc.DaShi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import common.lib.consult.view.adapter.PaySelectAdapter;

import oms.mmc.DaShi.R;
import oms.mmc.DaShi.model.data.DaShiInfoData.ServicesBean;
import oms.mmc.fortunetelling.baselibrary.widget.ListViewForScrollView;

/**
 * 解答的支付方式选择
 */

@NBSInstrumented
public class PaySelectView extends LinearLayout implements AdapterView.OnItemClickListener {

    public ListViewForScrollView listView;
    public PaySelectAdapter adapter;
    public List<ServicesBean> servicesList;
    public OnPayResultCallBack payResultCallBack;

    public PaySelectView(Context context) {
        this(context, null);
    }

    public PaySelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PaySelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        // Inflation comes first so the list view exists before its listener and adapter are
        // attached.
        View.inflate(context, R.layout.dashi_view_payselect, this);
        listView = findViewById(R.id.dashi_home_payselect_extlv);
        listView.setOnItemClickListener(this);
        // Keeps the list view itself from taking focus.
        listView.setFocusable(false);
        if (adapter == null) {
            adapter = new PaySelectAdapter(context, R.layout.dashi_list_item_payselect);
            adapter.setOnCheck(new PaySelectAdapter.OnCheckListener() {
                @Override
                public void selete(int position) {
                    // The list is taken from the adapter on the first check only and reused on
                    // later checks. The position indexes into that list, so it must be within that
                    // list's size.
                    if (servicesList == null) {
                        servicesList = adapter.getCurData();
                    }
                    for (int i = 0; i < servicesList.size(); i++) {
                        servicesList.get(i).setCheck(false);
                    }
                    servicesList.get(position).setCheck(true);
                    adapter.notifyDataSetChanged();

                    if (payResultCallBack != null) {
                        payResultCallBack.onPaySelPosition(servicesList.get(position), position);
                    }
                }
            });
        }
        listView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSActionInstrumentation.onItemClickEnter(view, position, this);
        // Reads the adapter's current data on every click rather than the cached servicesList.
        // Example: with three services and a click at position 1, the flags become false, true,
        // false.
        for (int i = 0; i < adapter.getCurData().size(); i++) {
            adapter.getCurData().get(i).setCheck(false);
        }
        adapter.getCurData().get(position).setCheck(true);
        adapter.notifyDataSetChanged();
        if (payResultCallBack != null) {
            payResultCallBack.onClickPosition(adapter.getCurData().get(position), position);
        }
        NBSActionInstrumentation.onItemClickExit();
    }

    public void setOnPayResultCallBack(OnPayResultCallBack callBack) {
        payResultCallBack = callBack;
    }

    public void setPayData(List<ServicesBean> servicesBeans) {
        // A null list is ignored, leaving the previous data shown.
        if (servicesBeans != null) {
            adapter.setData(servicesBeans);
        }
    }

    public interface OnPayResultCallBack {
        void onPaySelPosition(ServicesBean dataBean, int position);

        void onClickPosition(ServicesBean dataBean, int position);
    }

}
