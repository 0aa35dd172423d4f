package oms.mmc.liba_bzpp.activity

import android.widget.RadioGroup
import androidx.viewpager2.widget.ViewPager2
import oms.mmc.liba_bzpp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
        val activity = AppStart.keep(Robolectric.buildActivity(BzZwSetActivity::class.java, intent).create()).get()
        assertFalse(activity.isFinishing)
        assertEquals(R.id.vRbBZ, activity.findViewById<RadioGroup>(R.id.vRgTitle).checkedRadioButtonId)
        val pager = activity.findViewById<ViewPager2>(R.id.vVp2Set)
        assertTrue((pager.adapter?.itemCount ?: 0) >= 1)
        assertEquals(0, pager.currentItem)
    }
}
