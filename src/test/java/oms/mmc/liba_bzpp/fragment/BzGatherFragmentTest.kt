package oms.mmc.liba_bzpp.fragment

import android.os.Looper
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.landaren.binding.GatherBinding
import com.google.android.material.tabs.TabLayout
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.activity.BzZwSetActivity
import oms.mmc.liba_bzpp.activity.InnateChartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import oms.mmc.fortunetelling.app.AppStart
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The bazi tab of the bazi / ziwei screen, opened by the router under the app's start: its gather
 * page inflates lj_bzpp_fragment_gather through the liba_bzpp data-binding mapper and shows the
 * six analysis tabs, laid out above their pages, with the floating 先天命盘 button that opens the innate chart.
 */
@RunWith(RobolectricTestRunner::class)
class BzGatherFragmentTest {

    @After
    fun closeScreens() {
        AppStart.close()
    }

    @Test
    fun gatherPageBindsThroughTheBzppMapperAndShowsItsTabs() {
        val app = RuntimeEnvironment.getApplication()
        val home = AppStart.home()
        SuperIntentManage.openModule(home, ActionConstants.ACTION_BAZIPAIPAN, "0")
        val intent = shadowOf(home).nextStartedActivity
        val activity = AppStart.open(Robolectric.buildActivity(BzZwSetActivity::class.java, intent))
        shadowOf(Looper.getMainLooper()).idle()

        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<BzGatherFragment>().single()
        val binding: ViewDataBinding? = DataBindingUtil.getBinding(fragment.requireView())
        assertTrue("bound by " + binding?.javaClass, binding is GatherBinding)

        val tabs = fragment.requireView().findViewById<TabLayout>(R.id.vTlGather)
        assertEquals(6, tabs.tabCount)
        assertEquals(app.getString(R.string.lj_bzpp_xiantiangeju), tabs.getTabAt(0)!!.text)
        assertEquals(app.getString(R.string.lj_bzpp_jiankangyangsheng), tabs.getTabAt(5)!!.text)

        // The tabs are laid out above their pages, the first tab with its name, and the pages fill the rest.
        assertTrue(AppStart.onScreen(tabs.getTabAt(0)!!.view))
        assertTrue(AppStart.onScreen(fragment.requireView().findViewById(R.id.vVp2Gather)))

        // The floating 先天命盘 button opens the innate chart through the router.
        shadowOf(activity).clearNextStartedActivities()
        val innate = fragment.requireView().findViewById<TextView>(R.id.vTvSuspend1)
        assertEquals(app.getString(R.string.lj_bzpp_innate_chart), innate.text.toString())
        AppStart.tap(innate)
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue("started $started", InnateChartActivity::class.java.name in started)
    }
}
