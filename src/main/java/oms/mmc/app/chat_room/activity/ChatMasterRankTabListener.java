/*
 * Logs one fixed analytics event through EventTagUtils each time a rank tab becomes selected;
 * reselecting a tab or leaving it does nothing.
 */
package oms.mmc.app.chat_room.activity;

import com.google.android.material.tabs.TabLayout;

import org.jetbrains.annotations.Nullable;

import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils;

public final class ChatMasterRankTabListener implements TabLayout.OnTabSelectedListener {
    @Override
    public void onTabReselected(@Nullable TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(@Nullable TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(@Nullable TabLayout.Tab tab) {
        EventTagUtils.onEvent("问大师-老师榜单：v1050wds_bangdan");
    }
}
