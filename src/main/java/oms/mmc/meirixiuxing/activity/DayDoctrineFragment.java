/*
 * Shows a single-card list for the meditation practice and keeps it in step with the server. A
 * placeholder item is shown at once, then loadDalteVelData replaces it with the logged-in user's
 * data for plan id 75, the same id LittleMonkProvider.task_DalteVel records progress against.
 * Tapping the card opens the meditation module or asks the user to log in. It also sets
 * needRefresh, so the data is fetched again when the fragment resumes.
 */
package oms.mmc.meirixiuxing.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dailytask.DoctrineAdapter;

import java.util.ArrayList;
import java.util.List;

import analytics2.EventTracker;

import app.login.MsgHandler;
import app.http.callback.JsonCallback;
import app.http3.ApiResponse;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseDrameVexMMCFragment;
import oms.mmc.fortunetelling.baselibrary.http.DrameVexApi;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.meirixiuxing.R;
import oms.mmc.meirixiuxing.bean.DalteVelBean;
import oms.mmc.centerservice.ARouteServices;

import oms.mmc.fortunetelling.baselibrary.baserainadapter.ItemClickListener;

public class DayDoctrineFragment extends BaseDrameVexMMCFragment {
    public RecyclerView doctrineList;
    public DoctrineAdapter adapter;
    public List<DalteVelBean.DataBean> dataList = new ArrayList<>();
    /**
     * Set by the item click and consumed once in onResume, so returning from the opened module
     * triggers exactly one reload.
     */
    public boolean needRefresh = false;

    @Override
    public String getFragmentName() {
        return DayDoctrineFragment.class.getName();
    }

    @Override
    public View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dramevex_fragment_day_doctrine, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            needRefresh = false;
            loadDalteVelData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requestTopView(false);

        doctrineList = view.findViewById(R.id.vRvDoctrine);
        doctrineList.setLayoutManager(new LinearLayoutManager(getContext()));

        // An empty bean gives the adapter one row to render before the request returns, and the
        // only row when the user is not logged in.
        dataList.add(new DalteVelBean.DataBean());
        adapter = new DoctrineAdapter(getActivity(), dataList);

        doctrineList.setAdapter(adapter);
        EventTracker.onEvent(BaseLingJiApplication.getApp(), "v1023_qifu_xiuxing_mrxxzs", "all");
        adapter.setAdapterItemOnClickListener(new ItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                EventTracker.onEvent(BaseLingJiApplication.getApp(), "v1023_qifu_xiuxing_mrxxzs_mskszc", "all");
                // Set before the login check, so a reload also follows the login-dialog path once
                // the fragment resumes.
                needRefresh = true;
                if (MsgHandler.getMsgHandler().isLogin()) {
                    SuperIntentManage.INSTANCE.openModule(getContext(), ActionConstants.ACTION_ZUO_CHAN, "");
                } else {
                    promptLogin();
                }
            }
        });
        loadDalteVelData();
    }

    public final void promptLogin() {
        ARouteServices aRouteServices = ARouteServices.INSTANCE;
        // When the plugin service is not available, the tap has no visible effect.
        if (aRouteServices.getARouteServiceForPluginsMain() != null) {
            aRouteServices.getARouteServiceForPluginsMain().showQiFuNoLoginDialog(getContext());
        }
    }

    public final void loadDalteVelData() {
        if (MsgHandler.getMsgHandler().isLogin()) {
            DrameVexApi.getInstance().getDalteVelData(MsgHandler.getMsgHandler().getUserId(),
                    "75", new JsonCallback<DalteVelBean>() {
                        @Override
                        public void onSuccess(ApiResponse<DalteVelBean> response) {
                            try {
                                // The list is cleared and refilled in place because the adapter
                                // was built on this same list; any exception here, such as from a
                                // null body, is only printed, and adapter.upData is then skipped.
                                dataList.clear();
                                dataList.add(response.body().getData());
                                adapter.upData(dataList);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

}
