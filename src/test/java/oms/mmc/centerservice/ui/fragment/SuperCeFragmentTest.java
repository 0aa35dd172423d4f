package oms.mmc.centerservice.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;


import lingji.backend.BackendServer;
import lingji.backend.ShopStore;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.newest.SuperMainActivity;
import oms.mmc.fortunetelling.corelibrary.fragment.main.plus.HomeCeFragment;
import oms.mmc.liba_power.tool.activity.ToolFunGatherActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The 测测 tab's first page (SuperCeFragment of the type "calravio"): the page an operator gave the type in the back
 * end, its blocks listed, and a block's content opening its module through the router.
 */
@RunWith(RobolectricTestRunner.class)
public class SuperCeFragmentTest {

    private final ShopStore shop = BackendServer.ensureStarted().shop().store();

    @After
    public void closeScreens() {
        AppStart.close();
        shop.adPages.clear();
    }

    @Test
    public void theTestsTabListsTheTypesPageAndItsBlocksOpenTheirModules() {
        ShopStore.AdBlock block = shop.addAdBlock(shop.addAdPage("9001", "calravio"), "热门测算", "ce_hot", 0);
        block.width = 120; // the title's size, as the operator sets it
        block.height = 24;
        ShopStore.AdContent entry = shop.addAdContent(block, "天赋测试", "model", "{\"modulename\":\"" + ActionConstants.ACTION_TOOL_TIANFU + "\",\"data\":\"\"}");
        entry.width = 80; // the picture's size, as the operator sets it
        entry.height = 80;
        shop.addAdBlock(shop.addAdPage("9002", "yunshi"), "运势", "ys", 0);

        SuperMainActivity main = AppStart.home();
        TabLayout tabs = null;
        ViewGroup root = main.findViewById(R.id.root_layout);
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i).getId() == R.id.tab_layout) tabs = (TabLayout) root.getChildAt(i);
        }
        AppStart.tap(tabs.getTabAt(1).view);
        Fragment[] page = {null};
        assertTrue("no 测测 page", AppStart.await(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (!(f instanceof HomeCeFragment) || !f.isAdded()) continue;
                for (Fragment c : f.getChildFragmentManager().getFragments()) if (c instanceof SuperCeFragment) page[0] = c;
            }
            return page[0] != null;
        }));
        View shown = page[0].requireView();
        // the page's one block, titled, with its entry's title; the other page's block is not on it
        assertTrue("the page's blocks never came", AppStart.await(() -> AppStart.shown(shown, "热门测算") != null));
        assertTrue(AppStart.await(() -> AppStart.shown(shown, "天赋测试") != null));
        assertNull(AppStart.shown(shown, "运势"));

        View[] content = {null};
        assertTrue("the block's content is not shown", AppStart.await(() -> (content[0] = page[0].requireView().findViewById(oms.mmc.bcpage.R.id.vAdBlockContentImage)) != null));
        AppStart.tap(content[0]);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ToolFunGatherActivity.class.getName(), next.getComponent().getClassName());
    }
}
