package oms.mmc.liba_power.tool.activity

import oms.mmc.centerservice.manage.SuperShieldManage
import oms.mmc.fortunetelling.app.AppStart
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/**
 * The fun-tool gather screen opened as the module router opens it (ToolFunGatherActivity.startUI
 * with a page type and the fragmentId of the first tab): the page type picks the tab list, the
 * fragmentId picks the page, and the page's colours are applied.
 */
@RunWith(RobolectricTestRunner::class)
class ToolFunGatherActivityTest {

    /** The screen a test opens; closed after the test, which cancels the requests its tabs started. */
    private var screen: ActivityController<ToolFunGatherActivity>? = null

    @After
    fun closeScreen() {
        screen?.pause()?.stop()?.destroy()
        AppStart.close()
    }

    private fun open(type: Int, tab: Int): ToolFunGatherActivity {
        val launcher = AppStart.home()
        shadowOf(launcher).clearNextStartedActivities()
        ToolFunGatherActivity.startUI(launcher, type, tab)
        val intent = shadowOf(launcher).nextStartedActivity
        assertEquals(ToolFunGatherActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(ToolFunGatherActivity::class.java, intent).setup().also { screen = it }.get()
    }

    @Test
    fun personalityTypeOpensOnTheTabOfTheGivenFragmentId() {
        // ACTION_WUTAIRENGE: page type 1, fragmentId 15, the second of the six personality tests.
        val activity = open(1, 15)
        val binding = activity.binding
        assertEquals(6, binding.vVp2Set.adapter?.itemCount)
        assertEquals(6, binding.vTabLayout.tabCount)
        assertEquals(1, binding.vVp2Set.currentItem)
        assertEquals(Color.parseColor("#FDEFE3"), (binding.vClParent.background as ColorDrawable).color)
    }

    @Test
    fun unknownFragmentIdFallsBackToTheFirstTab() {
        // Page type 4 without the fragmentId 99: the first tab (the totem test) is shown.
        val activity = open(4, 99)
        val binding = activity.binding
        assertEquals(0, binding.vVp2Set.currentItem)
        assertEquals(6, binding.vVp2Set.adapter?.itemCount)
    }

    @Test
    fun starChartTabShowsOnceTheShieldSettingsLeavePrayerOpen() {
        // The home shell asks the shield settings (/platform/shield/config); nothing is shielded for
        // this channel, so the router's star-chart action finds its tab (fragmentId 11, the fifth).
        val home = AppStart.home()
        assertTrue(AppStart.await { !SuperShieldManage.isShieldQiFu() })
        shadowOf(home).clearNextStartedActivities()
        SuperIntentManage.openModule(home, ActionConstants.ACTION_TOOL_XINGZUO, "")
        val activity = Robolectric.buildActivity(ToolFunGatherActivity::class.java, shadowOf(home).nextStartedActivity)
            .setup().also { screen = it }.get()
        assertEquals(5, activity.binding.vVp2Set.adapter?.itemCount)
        assertEquals(4, activity.binding.vVp2Set.currentItem)
    }
}
