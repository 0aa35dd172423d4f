/*
 * Lists the user's own lamps, sorted by MyLampComparator, or shows an empty view with a button
 * that switches to the buying tab. The adapter is set up only once the fragment has both become
 * visible (setUserVisibleHint) and built its views (initViews). The flags adapterReady, viewReady
 * and pendingInit let those two callbacks arrive in either order. MyLampPresenter drives loading,
 * wish lookups and refreshes, and calls back into showLamps, showEmpty, openWishPage and
 * replaceLamp. A detail page opened for request 165 that returns 1002 refreshes the selected lamp,
 * which replaceLamp then swaps in at its remembered position.
 */
package oms.mmc.fortunetelling.qifumingdeng.ui.gongdengge.mylamp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Collections;
import java.util.List;

import oms.mmc.fortunetelling.qifumingdeng.adapter.MyLampAdapter;
import oms.mmc.fortunetelling.qifumingdeng.adapter.MyLampComparator;
import oms.mmc.fortunetelling.qifumingdeng.base.QiFuLamp;
import oms.mmc.fortunetelling.qifumingdeng.ui.gongdengge.GongdenggeActivity;
import oms.mmc.fortunetelling.qifumingdeng.ui.writewish.base.QiFuLampBaseFragment;
import oms.mmc.fortunetelling.qifumingdeng.ui.writewish.base.QiFuLampPresenter;
import oms.mmc.fortunetelling.qifumingdeng.util.WebLauncher;
import oms.mmc.fortunetelling.qifumingdeng.widget.LoadingDialog;
import oms.mmc.fortunetelling.qifumingdeng.widget.OptionDialog;
import oms.mmc.dramevex.plug.R;

public class QiFuLampMyLampFragment extends QiFuLampBaseFragment
        implements View.OnClickListener, MyLampAdapter.OnItemClickListener, MyLampContract.View {
    private View emptyView;
    private RecyclerView recyclerView;
    private MyLampAdapter adapter;
    private LoadingDialog loadingDialog;

    /**
     * Remembered by openLampDetail so onActivityResult can refresh that lamp and replaceLamp can
     * put it back at the same row.
     */
    private QiFuLamp selectedLamp;
    private int selectedPosition;
    /**
     * Set by the presenter through setHavePrize and read only when the adapter is created, so
     * later changes do not reach an existing adapter.
     */
    private boolean havePrize;

    /**
     * adapterReady means setupAdapter has run, viewReady means initViews has run, and pendingInit
     * means visibility came first and setup waits for the views.
     */
    boolean adapterReady = false;
    boolean viewReady = false;
    boolean pendingInit = false;

    public static QiFuLampMyLampFragment newInstance() {
        return new QiFuLampMyLampFragment();
    }

    /**
     * Needs recyclerView, so it must only run after initViews; it marks the adapter ready and then
     * asks the presenter for the lamps.
     */
    private void setupAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);
        adapter = new MyLampAdapter(getContext(), havePrize);
        adapter.listener = this;
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        adapterReady = true;

        ((MyLampPresenter) presenter).loadLamps();
    }

    @Override
    public final void showEmpty() {
        emptyView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    protected final void initViews(View view) {
        recyclerView = view.findViewById(R.id.qfmdMyLampRV);
        emptyView = view.findViewById(R.id.qfmdNoDataView);

        ((TextView) view.findViewById(R.id.qfmdTitleNameView)).setText(R.string.app_title1);
        view.findViewById(R.id.qfmdMyLampNoDataButton).setOnClickListener(this);
        view.findViewById(R.id.qfmdTitleRightView).setVisibility(View.GONE);
        view.findViewById(R.id.qfmdTitleLeftView).setOnClickListener(this);

        viewReady = true;

        // The adapter was requested before the views existed
        if (pendingInit) {
            setupAdapter();
        }
    }

    /**
     * The presenter's list becomes the adapter's list and is sorted in place, so rows always
     * appear in comparator order.
     */
    @Override
    public final void showLamps(List<QiFuLamp> lamps) {
        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);

        MyLampAdapter adapter = this.adapter;
        adapter.lampList = lamps;
        Collections.sort(adapter.lampList, new MyLampComparator(adapter));
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onLampSelected(QiFuLamp lamp) {
        ((MyLampPresenter) presenter).requestWish(lamp);
    }

    @Override
    public final void openLampDetail(QiFuLamp lamp, int position) {
        selectedLamp = lamp;
        selectedPosition = position;

        Intent intent = new Intent().setClassName(getActivity(), "oms.mmc.fortunetelling.qifumingdeng.ui.dengdetail.DengdetailActivity");
        Bundle bundle = new Bundle();
        bundle.putParcelable("lamp", lamp);
        bundle.putBoolean("havePrize", ((GongdenggeActivity)getActivity()).havePrize);
        intent.putExtra("lamp", bundle);
        startActivityForResult(intent, 165);
    }

    @Override
    public final void setHavePrize(boolean havePrize) {
        this.havePrize = havePrize;
    }

    @Override
    public final void showServiceError() {
        Toast.makeText(getActivity(), R.string.qfmd_toast_service_error_without_paid,
                Toast.LENGTH_LONG).show();
    }

    @Override
    public final void openWishPage(QiFuLamp lamp) {
        // A null lamp opens nothing; otherwise the lamp's order id is appended to the wish page
        // address.
        if (null == lamp) return;

        WebLauncher.open(getContext(),
                "https://newyear.example/2018/lamp/wish?id=".concat(lamp.getOrderId()));
    }

    @Override
    public final void showConfirmDialog() {
        OptionDialog optionDialog = new OptionDialog(getActivity());
        // The dialog's choice is handed back to this fragment through MyLampConfirmListener.
        optionDialog.callback = new MyLampConfirmListener(this);

        optionDialog.show();
    }

    @Override
    public final void replaceLamp(QiFuLamp lamp) {
        MyLampAdapter adapter = this.adapter;
        int position = this.selectedPosition;
        try {
            adapter.lampList.remove(position);
            adapter.lampList.add(position, lamp);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected final void initData() {
        // The dialog is built once, before the presenter is initialised, so showLoading works from
        // the first presenter callback.
        if (null == loadingDialog) {
            loadingDialog = new LoadingDialog(getActivity(), getString(R.string.qfmd_msg_loading));
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(false);

            loadingDialog.setOnCancelListener(new MyLampLoadingCancelListener(this));
        }

        ((MyLampPresenter) presenter).init(getContext());
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.qfmd_my_lamp;
    }

    @Override
    public final void showLoading() {
        if (null != loadingDialog) loadingDialog.show();
    }

    @Override
    public final void hideLoading() {
        if (null != loadingDialog) loadingDialog.dismiss();
    }

    @Override
    protected final QiFuLampPresenter createPresenter() {
        return new MyLampPresenter(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 165 matches the request code from openLampDetail; only result 1002 refreshes the
        // remembered lamp.
        if (165 == requestCode && resultCode == 1002) {
            ((MyLampPresenter) presenter).refreshLamp(selectedLamp);
        }
    }

    @Override
    public void onClick(View v) {
        // The back arrow may finish through the activity; the empty-state button checks the
        // lampBuy tab in the host activity.
        if (v.getId() == R.id.qfmdTitleLeftView) {
            if (!getFragmentManager().d()) {
                getActivity().onBackPressed();
            }
        } else if (v.getId() == R.id.qfmdMyLampNoDataButton) {
            ((GongdenggeActivity) getActivity()).tabGroup.check(R.id.lampBuy);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Both adapter timers are cancelled and dropped so they do not keep firing after the
        // fragment is destroyed.
        if (null != this.adapter) {
            MyLampAdapter adapter = this.adapter;
            if (adapter.timer != null) {
                adapter.timer.cancel();
                adapter.timer = null;
            }
            if (adapter.refreshTimer != null) {
                adapter.refreshTimer.cancel();
                adapter.refreshTimer = null;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        MyLampPresenter presenter = (MyLampPresenter) this.presenter;
        // A wish request the presenter postponed is replayed once on resume; the flag is cleared
        // first so it is not sent again.
        if (presenter.pendingWish) {
            presenter.pendingWish = false;
            presenter.requestWish(presenter.pendingLamp);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The first visible call sets up the adapter directly if the views exist, or else sets
        // pendingInit so initViews does it; later visible calls only refresh the lamps.
        if (isVisibleToUser && !adapterReady) {
            if (viewReady) {
                setupAdapter();
            } else {
                pendingInit = true;
            }
        } else if (isVisibleToUser) {
            ((MyLampPresenter) presenter).refreshLamps();
        }
    }
}
