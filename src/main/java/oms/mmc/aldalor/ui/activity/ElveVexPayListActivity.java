/*
 * Shows a three-column grid of payable wish plates loaded from WishPlateManager. Tapping a plate
 * opens its choose-detail screen through WishNavigator and logs a click event carrying the plate's
 * wish id. The back button finishes the activity, and the explain button shows
 * PlatePayExplainDialog. That dialog also opens automatically when WishSettings reports a first
 * showing. onCreate binds the views, loads the data and then wires the content, in that order.
 */
package oms.mmc.aldalor.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;

import oms.mmc.aldalor.R;
import oms.mmc.WishingTree.wrapper.ElveVexPayWrapper;

import plugin.app.wishtree.adapter.WishPlatePayAdapter;
import plugin.app.wishtree.base.OnItemClickListener;
import plugin.app.wishtree.base.WishEvents;
import plugin.app.wishtree.data.manager.WishPlateManager;
import plugin.app.wishtree.ui.base.BaseWishActivity;
import plugin.app.wishtree.ui.dialog.PlatePayExplainDialog;
import plugin.app.wishtree.util.NetTimeUtil;
import app.elvevex.cache.WishNavigator;
import plugin.app.wishtree.util.WishSettings;

/**
 * @Title: ElveVexPayListActivity
 * @Description: 许愿牌列表
 */
public class ElveVexPayListActivity extends BaseWishActivity implements View.OnClickListener {
    /**
     * Bound in setupContent rather than initView, so it is null until setupContent runs.
     */
    public RecyclerView recyclerView;
    public TextView btnBack;
    public TextView explainBtn;
    /**
     * Filled by initData; click handling indexes this list by adapter position, so it must stay
     * the same list handed to the adapter.
     */
    public ArrayList<ElveVexPayWrapper> plates;
    public WishPlatePayAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wishingtree_activity_main);
        // initView must run before setupContent, which attaches listeners to btnBack and
        // explainBtn, and initData must run before it so the adapter receives the loaded list.
        initView();
        initData();
        setupContent();
        afterCreate();
    }

    public final void initData() {
        NetTimeUtil.getCurNetTime(this);
        plates = WishPlateManager.getInstance().getPayList(this);
    }

    public final void setupContent() {
        btnBack.setOnClickListener(this);
        explainBtn.setOnClickListener(this);
        recyclerView = findViewById(R.id.main_recyclerView);
        adapter = new WishPlatePayAdapter(this);
        adapter.setDataAndNotify(plates);
        adapter.setOnItemClickLitener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, View parent, int position) {
                // Reads from plates rather than the adapter, so a position maps to the wish id
                // only while both hold the same items.
                ElveVexPayWrapper wrapper = plates.get(position);
                WishNavigator.showElveVexChooseDetail(getActivity(), wrapper.getWishId(), 1);
                onEvent(WishEvents.WT_GOUMAI_ELVEVEX_CLICK, "许愿树-购买页-许愿牌-点击 :" + wrapper.getWishId());
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);

        if (WishSettings.isFirstShowPlatePayListExplain()) {
            showExplainDialog();
        }
    }

    public final void showExplainDialog() {
        Dialog dialog = new PlatePayExplainDialog(getActivity());
        dialog.show();
        // Reports the already-shown dialog to the GrowingIO agent.
        VdsAgent.showDialog(dialog);
    }

    public final void initView() {
        btnBack = (TextView) findView(R.id.btn_back);
        explainBtn = (TextView) findView(R.id.explain_btn);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // Reports every click to the GrowingIO agent before dispatching by view id; views with any
        // other id do nothing.
        VdsAgent.onClick(this, view);
        int id = view.getId();
        if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.explain_btn) {
            showExplainDialog();
        }
    }
}
