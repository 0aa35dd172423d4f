/*
 * Hosts the main date-selection screen as one RecyclerView holding an intro item, one entry per
 * type group and a trailing spacer. MultiTypeAdapter dispatches each entry to a delegate by its
 * class. A ZeriTabSelector is kept in step with the list in both directions: a tab click scrolls
 * the list through scollToPosition, and when scrolling settles the tab for the first visible item
 * is selected. The group set and last tab come from the arguments, with saved state overriding
 * them. An entry callback with id 0 opens ZeriDateActivity for the chosen type.
 */
package com.velviria.belnetor.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.gson.Gson;
import com.velviria.belnetor.R;
import com.velviria.belnetor.activity.ZeriDateActivity;
import com.velviria.belnetor.base.fragment.AlcBaseAdFragment;
import com.velviria.belnetor.bean.YijiGroups;
import com.velviria.belnetor.bean.ZeriTabInfo;
import com.velviria.belnetor.bean.ZeriType;
import com.velviria.belnetor.customview.SubscribeRecyclerView;
import com.velviria.belnetor.manager.RFLinearLayoutManager;
import oms.mmc.util.AppUtil;
import com.velviria.belnetor.util.ZeriTabSelector;

import app.adapter2.MultiTypeAdapter;
import app.listener.ItemCallback;
import app.zeri.ZeriIntroAdapter;
import app.zeri.ZeriSpacerHeader;
import app.zeri.ZeriTabAdapter;
import singleton.FortuneSingleton;

import java.util.ArrayList;
import java.util.List;

/**
 * 择日主页面
 */
public class ZeriMainFragment extends AlcBaseAdFragment implements ZeriTabSelector.OnTabClickListener, ItemCallback {

    /**
     * Saved under "ext_data" in onSaveInstanceState and read back in onViewCreated.
     */
    public int tabIndex;//上次选择的tab index
    /**
     * Saved under "type"; 0 is passed to getYijiListData as true, which selects which group list
     * is shown.
     */
    public int tabType;//上次选择的tabType 囊括了是单人还是双人


    public RFLinearLayoutManager layoutManager;
    public SubscribeRecyclerView recyclerView;
    /**
     * Shared with onScrolled: the adapter position that a pending follow-up scroll should bring to
     * the top.
     */
    public int targetPosition = 0;
    /**
     * Set when the target lay below the screen, and cleared by onScrolled once the target child is
     * laid out and the follow-up scroll has started.
     */
    public boolean scrollPending;


    /**
     * The type is written into the bundle that was passed in, so a caller's bundle gets the "type"
     * entry too.
     */
    public static ZeriMainFragment newInstance(@Nullable Bundle bundle, int type) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putInt("type", type);
        ZeriMainFragment frag = new ZeriMainFragment();
        frag.setArguments(bundle);
        return frag;
    }

    @Nullable
    @Override
    public View getFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root_v = inflater.inflate(R.layout.almanac_zeri_main_fragment, null);
        return root_v;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("type", tabType);
        outState.putInt("ext_data", tabIndex);
    }

    @Override
    public void onTabClick(int position) {
        // Tab 0 maps to the intro at position 0, and every other tab is shifted by one; tab 2
        // scrolls to position 3.
        if (position != 0) {
            position += 1;
        }
        scollToPosition(position);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        tabIndex = bundle.getInt("ext_data", 0);
        tabType = bundle.getInt("type", 0);
        // Saved state replaces the argument values, so a recreated screen returns to the last tab
        // and type.
        if (savedInstanceState != null) {
            tabIndex = savedInstanceState.getInt("ext_data", 0);
            tabType = savedInstanceState.getInt("type", 0);
        }

        ZeriTabSelector selector = new ZeriTabSelector(view.findViewById(R.id.almanac_zeri_tab_root), tabIndex);
        selector.setOnTabClickListener(this);

        recyclerView = (SubscribeRecyclerView) findViewById(R.id.almanac_zeri_main_recycler);
        List<ZeriTabInfo> dataList = YijiGroups.getYijiListData(getActivity(), tabType == 0);
        List<Object> items = new ArrayList<>();
        ZeriIntroAdapter.ZeriIntroItem intro = new ZeriIntroAdapter.ZeriIntroItem();
        items.add(intro);
        items.addAll(dataList);
        // The singleton instance is the last entry and is rendered as ZeriSpacerHeader through its
        // class registration below.
        items.add(FortuneSingleton.getInstance());
        Gson gson = new Gson();
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);

        ZeriIntroAdapter zeriIntroAdapter = new ZeriIntroAdapter(getActivity());
        adapter.register(ZeriIntroAdapter.ZeriIntroItem.class, zeriIntroAdapter);

        ZeriTabAdapter zeriTabAdapter = new ZeriTabAdapter(this);
        adapter.register(ZeriTabInfo.class, zeriTabAdapter);

        ZeriSpacerHeader spacerHeader = new ZeriSpacerHeader(getActivity());
        adapter.register(FortuneSingleton.class, spacerHeader);

        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        layoutManager = new RFLinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);


        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Once scrolling stops, the first visible position minus one gives the tab; the
                // intro at position 0 is counted as 1, so it also selects tab 0. For example,
                // position 3 selects tab 2.
                if (RecyclerView.SCROLL_STATE_IDLE == newState) {
                    int index = layoutManager.findFirstVisibleItemPosition();
                    if (index == 0) {
                        index = 1;
                    }
                    int lastItemPosition = layoutManager.findLastVisibleItemPosition();
                    // When the first and last visible positions are the same, the tab is left
                    // unchanged.
                    if (index != lastItemPosition) {
                        selector.selected(index - 1);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // This is a one-shot follow-up to scollToPosition: once smoothScrollToPosition
                // has laid out the target, it is scrolled to the top.
                if (scrollPending) {
                    // n is the target's child index among the views on screen; it is only used
                    // when that child is actually laid out, and the follow-up waits until then.
                    int n = targetPosition - layoutManager.findFirstVisibleItemPosition();
                    if (n >= 0 && n < recyclerView.getChildCount()) {
                        scrollPending = false;
                        View child = recyclerView.getChildAt(n);
                        int top = child.getTop();
                        recyclerView.smoothScrollBy(0, top);
                    }
                }

            }
        });

        // Tab 0 is selected at start, while the selector was built with the restored tabIndex.
        selector.selected(0);

    }


    @Override
    public void call(int callid, View view, Object obj) {
        // Only callback id 0 is handled, and its object must be a ZeriType; the host activity is
        // then marked RESULT_OK.
        if (callid == 0) {
            ZeriType type = (ZeriType) obj;
            onEvent("zeri_type", type.name);
            AppUtil.addTongji(getContext(), "zeri_unlock_btn_click");
            Intent intent = new Intent(getContext(), ZeriDateActivity.class);
            intent.putExtra("ext_data", type);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            if (getActivity() != null) {
                getActivity().setResult(Activity.RESULT_OK);
            }
        }
    }

    /**
     * Remembers the target for onScrolled and picks one of three scroll strategies by where the
     * target sits relative to the visible range.
     */
    public void scollToPosition(int n) {
        targetPosition = n;
        int firstItem = layoutManager.findFirstVisibleItemPosition();
        int lastItem = layoutManager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            // 如果跳转位置firstItem 之前(滑出屏幕的情况)，就smoothScrollToPosition可以直接跳转
            recyclerView.smoothScrollToPosition(n);
        } else if (n <= lastItem) {
            // 跳转位置在firstItem 之后，lastItem 之间（显示在当前屏幕），smoothScrollBy来滑动到指定位置
            int top = recyclerView.getChildAt(n - firstItem).getTop();
            // n - firstItem is the target's index among the laid-out children; with firstItem 2
            // and n 4 it is child 2, and its top offset is scrolled away.
            recyclerView.smoothScrollBy(0, top);
        } else {
            // 如果要跳转的位置在lastItem 之后，则先调用smoothScrollToPosition将要跳转的位置滚动到可见位置
            // 再由onScrolled根据scrollPending把目标项滚动到顶部
            recyclerView.smoothScrollToPosition(n);
            // Set after the scroll has started, so the next onScrolled callbacks finish the move
            // once the target child is on screen.
            scrollPending = true;
        }

    }
}
