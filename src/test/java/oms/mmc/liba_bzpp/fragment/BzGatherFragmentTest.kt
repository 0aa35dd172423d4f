package oms.mmc.liba_bzpp.fragment

import android.content.Intent
import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import analytics2.OnlineParamManager
import app.endpoints2.ApiConfig
import app.dramevex.ModuleRouter
import app.landaren.binding.GatherBinding
import com.google.android.material.tabs.TabLayout
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.activity.BzZwSetActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The bazi tab of the bazi / ziwei screen, opened as startUI opens it (firstType 0): its gather
 * page inflates lj_bzpp_fragment_gather through the liba_bzpp data-binding mapper and shows the
 * six analysis tabs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BzGatherFragmentTest.App::class)
class BzGatherFragmentTest {

    class App : BaseLingJiApplication() {
        override fun getPluginService(): ModuleRouter? = null
        override fun isDebug(): Boolean = false
    }

    @Test
    fun gatherPageBindsThroughTheBzppMapperAndShowsItsTabs() {
        val app = RuntimeEnvironment.getApplication()
        // The app's start sets the online-parameter app id, which the pages' user switcher reads.
        OnlineParamManager.getInstance().setAppId(ApiConfig.APP_ID)
        val intent = Intent(app, BzZwSetActivity::class.java).putExtra("firstType", 0).putExtra("secondType", 0)
        val activity = Robolectric.buildActivity(BzZwSetActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<BzGatherFragment>().single()
        val binding: ViewDataBinding? = DataBindingUtil.getBinding(fragment.requireView())
        assertTrue("bound by " + binding?.javaClass, binding is GatherBinding)

        val tabs = fragment.requireView().findViewById<TabLayout>(R.id.vTlGather)
        assertEquals(6, tabs.tabCount)
        assertEquals(app.getString(R.string.lj_bzpp_xiantiangeju), tabs.getTabAt(0)!!.text)
        assertEquals(app.getString(R.string.lj_bzpp_jiankangyangsheng), tabs.getTabAt(5)!!.text)
    }
}
