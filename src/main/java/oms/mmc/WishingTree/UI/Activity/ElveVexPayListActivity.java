/*
 * Lists purchasable plates in a three-column grid and opens ElveVexChooseDetail for the wish id of
 * the tapped item. onCreate binds the back and explain buttons, loads the list from
 * WishPayDataManager, fills the adapter, and shows the explain dialog on the first visit as
 * reported by WishPreferences. afterCreate runs last, after the list is set up.
 */
package oms.mmc.WishingTree.UI.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import oms.mmc.WishingTree.R;
import oms.mmc.WishingTree.wrapper.ElveVexPayWrapper;

import plugin.app.wish.util.WishItemClickListener;
import plugin.app.wish.util.WishStatKeys;
import plugin.app.wish.ui.activity.WishBaseActivity;
import plugin.app.wish.ui.dialog.WishExplainDialog;
import plugin.app.wish.adapter.WishPayListAdapter;
import plugin.app.wish.helper.WishPreferences;
import plugin.app.wish.helper.WishNavigator;
import plugin.app.wish.helper.WishManager;
import plugin.app.wish.data.manager.WishPayDataManager;

/**
 * 购买-祈福牌列表
 */
public class ElveVexPayListActivity extends WishBaseActivity implements View.OnClickListener {

    public TextView backBtn;
    public TextView explainBtn;
    public RecyclerView payRecyclerView;
    public WishPayListAdapter payAdapter;
    public ArrayList<ElveVexPayWrapper> payList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.wishingtree_activity_main);
        initView();
        // initView runs before initData here, the reverse of ElveVexChooseDetail; only the
        // views, not the data, are needed before setupRecyclerView.
        initData();
        setupRecyclerView();

        afterCreate();

    }

    public final void initView() {
        backBtn = (TextView) findView(R.id.btn_back);
        explainBtn = (TextView) findView(R.id.explain_btn);
    }

    public final void initData() {
        // Called before the list is loaded; nothing from this call is stored here.
        WishManager.getCurNetTime(this);
        payList = WishPayDataManager.getInstance().getPayList(this);
    }

    public final void setupRecyclerView() {
        backBtn.setOnClickListener(this);
        explainBtn.setOnClickListener(this);

        // The recycler view is looked up here with findViewById, not in initView with findView.
        payRecyclerView = (RecyclerView) findViewById(R.id.main_recyclerView);
        payAdapter = new WishPayListAdapter(this);

        // The click listener reads payList by adapter position, so item order in the adapter must
        // match this list.
        payAdapter.setDataAndNotify(payList);
        payAdapter.setOnItemClickLitener(new WishItemClickListener() {
            @Override
            public void onItemClick(View view, View info, int position) {
                ElveVexPayWrapper elveVexPayWrapper = payList.get(position);
                // The tapped entry's wish id selects which plate types the detail screen shows.
                WishNavigator.showElveVexChooseDetail(getActivity(), elveVexPayWrapper.getWishId());
                onEvent(WishStatKeys.WT_GOUMAI_ELVEVEX_CLICK, "许愿树-购买页-许愿牌-点击 :" + elveVexPayWrapper.getWishId());
            }
        });

        // Three columns per row.
        payRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        payRecyclerView.setAdapter(payAdapter);

        // The dialog opens by itself only when WishPreferences reports the first showing; the
        // explain button can open it at any time.
        if (WishPreferences.isFirstShowPlatePayListExplain()) {
            showExplainDialog();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.explain_btn) {
            showExplainDialog();
        }
    }

    public final void showExplainDialog() {
        // Each call creates and shows a new dialog instance.
        new WishExplainDialog(getActivity()).show();
    }
}
