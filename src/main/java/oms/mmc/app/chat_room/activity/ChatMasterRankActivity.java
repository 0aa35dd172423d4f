/*
 * Shows a ranking screen with three pages (day, week and month), each a ChatMasterRankFragment
 * that gets its period through a "type" argument. initView builds the fragments in that order,
 * puts them in a ViewPager2, and links the pager to a TabLayout whose tab titles are picked by
 * position, so list order and title order must match. A separate tab listener logs an event on
 * every tab selection, and initListener wires the back image to close the screen. Views are looked
 * up through a small per-id cache held in cachedViews.
 */
package oms.mmc.app.chat_room.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import oms.mmc.app.chat_room.R;
import oms.mmc.app.chat_room.fragment.ChatMasterRankFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import oms.mmc.fortunetelling.baselibrary.base.BaseActivity;
import oms.mmc.app.chat_room.adapter.ChatMasterRankPagerAdapter;

public final class ChatMasterRankActivity extends BaseActivity {
    /**
     * Created on the first lookup; maps an Integer view id to the View found for it.
     */
    public HashMap cachedViews;

    public void _$_clearFindViewByIdCache() {
        if (this.cachedViews != null) {
            this.cachedViews.clear();
        }
    }

    /**
     * Returns a cached view, or calls findViewById and stores the result; a null result is stored
     * too, but because get then returns null, the next call for that id looks it up again.
     */
    public View _$_findCachedViewById(int id) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }
        View view = (View) this.cachedViews.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this.cachedViews.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_activity_master_rank;
    }

    @Override
    @Nullable
    public List<Object> getPresenters() {
        return null;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        ((ImageView) _$_findCachedViewById(R.id.vImgBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public final void onClick(View view) {
                VdsAgent.onClick(this, view);
                ChatMasterRankActivity.this.finish();
            }
        });
    }

    @Override
    public void initView() {
        // Position 0 is day, 1 is week and 2 is month; the tab strategy below uses the same order
        // for titles.
        List<Fragment> arrayList = new ArrayList<>();
        arrayList.add(makeFragment("day"));
        arrayList.add(makeFragment("week"));
        arrayList.add(makeFragment("month"));
        ViewPager2 viewPager2 = (ViewPager2) _$_findCachedViewById(R.id.vVp2MasterRank);
        Intrinsics.checkNotNullExpressionValue(viewPager2, "vVp2MasterRank");
        viewPager2.setAdapter(new ChatMasterRankPagerAdapter(this, arrayList));
        TabLayout tabLayout = (TabLayout) _$_findCachedViewById(R.id.vTbRankTab);
        new TabLayoutMediator(tabLayout, (ViewPager2) _$_findCachedViewById(R.id.vVp2MasterRank), new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NotNull TabLayout.Tab tab, int position) {
                // Positions past 2 leave the tab without text; with three fragments no such
                // position arises.
                int titleRes;
                if (position == 0) {
                    titleRes = R.string.chatRankDay;
                } else if (position == 1) {
                    titleRes = R.string.chatRankWeek;
                } else if (position == 2) {
                    titleRes = R.string.chatRankMonth;
                } else {
                    return;
                }
                tab.setText(ChatMasterRankActivity.this.getString(titleRes));
            }
        }).attach();
        TabLayout tabLayout2 = (TabLayout) _$_findCachedViewById(R.id.vTbRankTab);
        ChatMasterRankTabListener chatMasterRankTabListener = new ChatMasterRankTabListener();
        tabLayout2.addOnTabSelectedListener(chatMasterRankTabListener);
        // With three fragments the limit below is 2, so both other pages stay attached whichever
        // tab is shown.
        ViewPager2 viewPager22 = (ViewPager2) _$_findCachedViewById(R.id.vVp2MasterRank);
        Intrinsics.checkNotNullExpressionValue(viewPager22, "vVp2MasterRank");
        // Keep every page alive so switching tabs does not reload the lists
        viewPager22.setOffscreenPageLimit(arrayList.size() - 1);
    }

    @NotNull
    public final Fragment makeFragment(@NotNull String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        Fragment chatMasterRankFragment = new ChatMasterRankFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        chatMasterRankFragment.setArguments(bundle);
        return chatMasterRankFragment;
    }

    @Override
    public boolean isHideStatus() {
        return true;
    }
}
