/*
 * Shows the lamp catalogue as a vertical list of rows of three and opens a lamp's detail activity
 * for a result. initView wires the adapter and asks the presenter for lamps. The presenter answers
 * through showLamps, which first notifies the host activity, may open one lamp's detail page once
 * (driven by the newInstance arguments), and then fills the adapter. syncOrders resends locally
 * stored failed orders when online, deletes them, prepares the loading dialog and asks the
 * presenter to refresh. handleServiceError retries once while connected and otherwise falls back
 * to local lamps. The host activity must implement OnFragmentInteractionListener, or onAttach
 * throws.
 */
package oms.mmc.fortunetelling.qifumingdeng.ui.gongdengge.buylamp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.util.NetworkUtil;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.qifumingdeng.adapter.LampAdapter;
import oms.mmc.fortunetelling.qifumingdeng.base.FailOrder;
import oms.mmc.fortunetelling.qifumingdeng.base.QiFuLamp;
import oms.mmc.fortunetelling.qifumingdeng.data.local.LampWishManager;
import oms.mmc.fortunetelling.qifumingdeng.data.remote.OrderRequester;
import oms.mmc.fortunetelling.qifumingdeng.data.remote.OrderService;
import oms.mmc.fortunetelling.qifumingdeng.ui.base.BasePresenter;
import oms.mmc.fortunetelling.qifumingdeng.ui.base.BaseFragment;
import oms.mmc.fortunetelling.qifumingdeng.ui.gongdengge.GongdenggeActivity;
import oms.mmc.fortunetelling.qifumingdeng.util.CacheUtil;
import oms.mmc.fortunetelling.qifumingdeng.widget.FullWidthDialog;
import oms.mmc.fortunetelling.qifumingdeng.widget.LoadingDialog;
import oms.mmc.fortunetelling.qifumingdeng.widget.OptionDialog;
import oms.mmc.dramevex.plug.R;
import oms.mmc.pay.service.SaveOrderService;

public class GongdenggeFragment
        extends BaseFragment
        implements View.OnClickListener, LampAdapter.OnLampActionListener, GongdenggeContract.GongdenggeView {
    /**
     * The two argument keys carry the open-detail flag and the lamp id; onCreate reads them back
     * into openDetailOnLoad and lampId.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Created lazily by syncOrders and dropped in onDestroy; showLoading and dismissLoading do
     * nothing while it is null.
     */
    private LoadingDialog loadingDialog;
    /**
     * Cleared on the first showLamps, so the requested detail page opens at most once per fragment
     * instance, even though the lamps can be delivered again.
     */
    private boolean openDetailOnLoad;
    private int lampId;

    private LampAdapter adapter;
    private OnFragmentInteractionListener listener;

    /**
     * Passed to every detail page; it only becomes true through onPaid.
     */
    private boolean havePrize = false;
    /**
     * Counts service errors seen while connected and is never reset here, so only the first such
     * error triggers a retry.
     */
    int clickCount = 0;

    /**
     * The flag and id end up in openDetailOnLoad and lampId, which showLamps uses to jump straight
     * to one lamp's detail page.
     */
    public static GongdenggeFragment newInstance(boolean param1, int param2) {
        GongdenggeFragment fragment = new GongdenggeFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_PARAM1, param1);
        args.putInt(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    // Lamps are grouped in threes; a trailing partial group is kept
    private static List<List<QiFuLamp>> groupByThree(List<QiFuLamp> lamps) {
        // Lamps are packed into rows of three; a trailing partial row is kept, so 7 lamps give
        // 3 rows with the seventh alone in the last. One or two lamps give one row.
        List<List<QiFuLamp>> groups = new ArrayList<>();

        List<QiFuLamp> group = new ArrayList<>();
        for (int i = 0; i < lamps.size(); i++) {
            QiFuLamp lamp = lamps.get(i);
            group.add(lamp);

            // Index 2, 5, 8 closes a row, so each full row holds three lamps in input order.
            if (i % 3 == 2) {
                groups.add(group);
                group = new ArrayList<>();
            }
        }
        if (!group.isEmpty()) {
            groups.add(group);
        }

        return groups;
    }

    /**
     * Stretches the dialog to the full display width before showing it; it cannot be cancelled by
     * back or an outside touch, so only its own controls close it.
     */
    private void showWidthDialog() {
        FullWidthDialog dialog = new FullWidthDialog(getActivity());

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = display.getWidth(); //设置宽度
        dialog.getWindow().setAttributes(layoutParams);

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public final BasePresenter createPresenter() {
        return new GongdenggePresenter();
    }

    @Override
    public final void initView(View view) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        RecyclerView rcyvLamp = view.findViewById(R.id.rcyv_lamp);
        rcyvLamp.setLayoutManager(layoutManager);

        // The adapter reports lamp actions back to this fragment through OnLampActionListener, and
        // the presenter is then given a context before it is asked for lamps.
        adapter = new LampAdapter();
        adapter.listener = GongdenggeFragment.this;
        rcyvLamp.setAdapter(adapter);
        ((GongdenggeContract.Presenter) presenter).attachContext(getContext());
        ((GongdenggeContract.Presenter) presenter).requestLamps();

        // Shown once, then the flag is cleared
        if (PreferenceManager.getDefaultSharedPreferences(getContext()).getBoolean("axofy", true)) {
            showWidthDialog();

            PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putBoolean("axofy", false).apply();
        }
        ((GongdenggeContract.Presenter) presenter).loadData(getContext());

        ((TextView) view.findViewById(R.id.qfmdTitleNameView)).setText(R.string.app_qingdengge);
        view.findViewById(R.id.qfmdTitleRightView).setOnClickListener(this);
        view.findViewById(R.id.qfmdTitleLeftView).setOnClickListener(this);
    }

    @Override
    public final void showLamps(List<QiFuLamp> lamps) {
        // Every delivery of lamps first tells the host activity through onSyncOrders, before any
        // detail page is opened or rows are shown.
        listener.onSyncOrders();

        if (openDetailOnLoad) {
            // The flag is cleared before the lookup, so an unknown id also gives up the jump for
            // good.
            openDetailOnLoad = false;

            QiFuLamp lamp = LampWishManager.getInstance().findLamp(String.valueOf(lampId));
            // An unknown lampId skips the detail page; the adapter is still filled below.
            if (null != lamp) {

            // The detail activity is started by class name, with the lamp and prize flag in a
            // nested Bundle under "lamp"; request code 1001 is matched in onActivityResult.
            Intent intent = new Intent().setClassName(getActivity(), "oms.mmc.fortunetelling.qifumingdeng.ui.dengdetail.DengdetailActivity");
            Bundle bundle = new Bundle();
            bundle.putParcelable("lamp", lamp);
            bundle.putBoolean("havePrize", havePrize);
            intent.putExtra("lamp", bundle);
            startActivityForResult(intent, 1001);
            }
        }

        // The flat list is turned into rows for the adapter; for example, 5 lamps become one row
        // of three and one row of two.
        adapter.lampList = groupByThree(lamps);
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void openLampDetail(QiFuLamp lamp) {
        // Builds the same Intent as the jump in showLamps, so the detail page receives the same
        // extras and returns to the same request code either way.
        Intent intent = new Intent().setClassName(getActivity(), "oms.mmc.fortunetelling.qifumingdeng.ui.dengdetail.DengdetailActivity");
        Bundle bundle = new Bundle();
        bundle.putParcelable("lamp", lamp);
        bundle.putBoolean("havePrize", havePrize);
        intent.putExtra("lamp", bundle);
        startActivityForResult(intent, 1001);
    }

    @Override
    public final void dismissLoading() {
        if (null != loadingDialog) loadingDialog.dismiss();
    }

    @Override
    public final void handleServiceError() {
        // Trace while connected: the first error raises clickCount to 1, which is below 2, so
        // lamps are requested again; the second raises it to 2, clears any cache, loads local
        // lamps and shows a toast. Offline, there is no retry and no toast.
        if (NetworkUtil.isConnected(getContext())) {
            clickCount++;

            if (clickCount < 2) {
                // retry
                ((GongdenggeContract.Presenter) presenter).requestLamps();
            } else {
                // The order service state and the cached data are cleared together, only when a
                // cache exists, before falling back to local lamps.
                if (CacheUtil.hasCache(getContext())) {
                    OrderService.clear();
                    CacheUtil.clearCache(getContext());
                }
                ((GongdenggeContract.Presenter) presenter).loadLocalLamps();
                Toast.makeText(getActivity(), R.string.qfmd_toast_service_error, Toast.LENGTH_LONG).show();
            }
        } else {
            if (CacheUtil.hasCache(getContext())) {
                OrderService.clear();
                CacheUtil.clearCache(getContext());
            }
            ((GongdenggeContract.Presenter) presenter).loadLocalLamps();
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.qfmd_fragment_gongdengge;
    }

    @Override
    public final void syncOrders() {
        // Offline, no orders are resent, but the loading dialog is still prepared and the
        // presenter still refreshes.
        if (NetworkUtil.isConnected(getContext())) {
            SaveOrderService.start(BaseLingJiApplication.getApp());

            List<FailOrder> orderList = LampWishManager.getInstance().getOrders();

            if (null != orderList) {
                for (FailOrder order : orderList) {
                    // Paid orders resend their pay result and unpaid ones resend the order itself;
                    // no callback is passed, so the outcome is not observed here.
                    if (order.paid) {
                        OrderRequester.getInstance().sendPayResult(order.orderId, order.payInfo, order.extraInfo, null);
                    } else {
                        OrderRequester.getInstance().sendOrder(order.orderId, order.orderInfo, order.extraInfo, null);
                    }

                    LampWishManager manager = LampWishManager.getInstance();
                    String orderId = order.orderId;
                    // The stored row is deleted by currentOrderId as soon as the request is
                    // issued, so each failed order is resent once per sync.
                    manager.database.delete("failOrderTable", "currentOrderId = ?", new String[]{orderId});
                }
            }
        }

        // Built only once; cancelling it hands this fragment to GongdenggeCancelListener.
        if (null == loadingDialog) {
            loadingDialog = new LoadingDialog(getActivity(), getString(R.string.qfmd_msg_loading));
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(false);

            loadingDialog.setOnCancelListener(new GongdenggeCancelListener(this));
        }

        ((GongdenggeContract.Presenter) presenter).refresh();
    }

    @Override
    public final void onPaid() {
        // Sets both the fragment's flag and the activity's, because the my-lamp fragment reads the
        // prize flag from the activity.
        havePrize = true;
        ((GongdenggeActivity) getActivity()).havePrize = true;
    }

    @Override
    public final void showTipDialog() {
        new OptionDialog(getActivity()).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The detail page returning 1002 for request 1001 makes the presenter reload lamps from
        // local storage.
        if (1001 == requestCode && resultCode == 1002) {
            ((GongdenggeContract.Presenter) presenter).loadLocalLamps();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The listener is required because showLamps calls onSyncOrders on it unconditionally.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.qfmdTitleRightView) {
            showWidthDialog();
        } else if (v.getId() == R.id.qfmdTitleLeftView) {
            if (!getFragmentManager().d()) {
                getActivity().onBackPressed();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a(false);

        // Without arguments, the flag stays false and the id stays 0, so no detail page is opened.
        if (getArguments() != null) {
            openDetailOnLoad = getArguments().getBoolean(ARG_PARAM1);
            lampId = getArguments().getInt(ARG_PARAM2);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        loadingDialog = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Cleared so the detached activity is not held.
        listener = null;
    }

    @Override
    public final void showLoading() {
        if (null != loadingDialog) loadingDialog.show();
    }

    /**
     * Implemented by the host activity, which onAttach enforces.
     */
    public interface OnFragmentInteractionListener {
        void onSyncOrders();
    }
}
