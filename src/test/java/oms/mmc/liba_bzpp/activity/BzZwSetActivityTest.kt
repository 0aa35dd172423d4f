package oms.mmc.liba_bzpp.activity

import android.widget.RadioGroup
import androidx.viewpager2.widget.ViewPager2
import oms.mmc.liba_bzpp.R
import oms.mmc.main.ui.activity.PersonManageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import oms.mmc.fortunetelling.app.AppStart
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The bazi / ziwei screen as the router opens it under the app's start (ACTION_BAZIPAIPAN "0": the bazi
 * tab's first page).
 */
@RunWith(RobolectricTestRunner::class)
class BzZwSetActivityTest {

    @After
    fun closeScreens() {
        AppStart.close()
    }

    @Test
    fun baziTabOpensOnTheGatherPage() {
        val home = AppStart.home()
        SuperIntentManage.openModule(home, ActionConstants.ACTION_BAZIPAIPAN, "0")
        val intent = shadowOf(home).nextStartedActivity
        val activity = AppStart.open(Robolectric.buildActivity(BzZwSetActivity::class.java, intent))
        assertFalse(activity.isFinishing)
        assertEquals(R.id.vRbBZ, activity.findViewById<RadioGroup>(R.id.vRgTitle).checkedRadioButtonId)
        val pager = activity.findViewById<ViewPager2>(R.id.vVp2Set)
        assertTrue((pager.adapter?.itemCount ?: 0) >= 1)
        assertEquals(0, pager.currentItem)
        assertTrue("the pages get the screen below the title bar", AppStart.onScreen(pager))

        // The title bar shows its two tabs and the record switch, and a tap on 切换档案 opens the records.
        val root = activity.findViewById<android.view.View>(android.R.id.content)
        assertNotNull(AppStart.shown(root, "八字算命"))
        assertNotNull(AppStart.shown(root, "紫微斗数"))
        assertTrue(AppStart.onScreen(activity.findViewById(R.id.vFlStart)))
        shadowOf(activity).clearNextStartedActivities()
        AppStart.tap(AppStart.shown(root, "切换档案")!!)
        assertEquals(PersonManageActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
