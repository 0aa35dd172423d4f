package oms.mmc.liba_bzpp.activity

import android.content.Intent
import android.widget.RadioGroup
import androidx.viewpager2.widget.ViewPager2
import app.dramevex.ModuleRouter
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication
import oms.mmc.liba_bzpp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The bazi / ziwei screen as startUI opens it (firstType 0: the bazi tab). Stops at create(): the pages are
 * data-bound fragments and the liba_bzpp data-binding mapper is not in the build yet, so they can't inflate.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BzZwSetActivityTest.App::class)
class BzZwSetActivityTest {

    class App : BaseLingJiApplication() {
        override fun getPluginService(): ModuleRouter? = null
        override fun isDebug(): Boolean = false
    }

    @Test
    fun baziTabOpensOnTheGatherPage() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, BzZwSetActivity::class.java).putExtra("firstType", 0).putExtra("secondType", 0)
        val activity = Robolectric.buildActivity(BzZwSetActivity::class.java, intent).create().get()
        assertFalse(activity.isFinishing)
        assertEquals(R.id.vRbBZ, activity.findViewById<RadioGroup>(R.id.vRgTitle).checkedRadioButtonId)
        val pager = activity.findViewById<ViewPager2>(R.id.vVp2Set)
        assertTrue((pager.adapter?.itemCount ?: 0) >= 1)
        assertEquals(0, pager.currentItem)
    }
}
