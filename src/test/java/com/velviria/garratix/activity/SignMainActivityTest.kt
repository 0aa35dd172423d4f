package com.velviria.garratix.activity

import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import analytics2.OnlineParamManager
import app.dramevex.ModuleRouter
import app.endpoints2.ApiConfig
import com.velviria.garratix.R
import lingji.backend.BackendServer
import oms.mmc.centerservice.widget.BaseLoadView
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import sign.binding.SignMainBindingImpl

/**
 * The sign (ling qian) screen as the router opens it (new Intent(context, SignMainActivity)): its
 * layout binds through the garratix mapper, which androidx.databinding.DataBinderMapperImpl
 * registers by module name, the two sign lists get the screen's adapters, and the sign list, which
 * the back end does not serve, ends in the load view's error state.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignMainActivityTest.App::class)
class SignMainActivityTest {

    class App : BaseLingJiApplication() {
        override fun getPluginService(): ModuleRouter? = null
        override fun isDebug(): Boolean = false
    }

    @Test
    fun bindsThroughTheGarratixMapperAndShowsTheLoadError() {
        BackendServer.ensureStarted()
        val app = RuntimeEnvironment.getApplication()
        // the online parameters the screen's user view reads, as the app sets them at start
        OnlineParamManager.getInstance().setAppId(ApiConfig.APP_ID)
        val screen = Robolectric.buildActivity(SignMainActivity::class.java, Intent(app, SignMainActivity::class.java))
            .setup().get()

        val binding: ViewDataBinding? = DataBindingUtil.getBinding(screen.binding.root)
        assertTrue("bound by " + binding?.javaClass, binding is SignMainBindingImpl)
        binding as SignMainBindingImpl
        assertSame(binding.mOldAdapter, binding.oldListView.adapter)
        assertSame(binding.mNewAdapter, binding.newListView.adapter)

        val loadView = binding.vBaseLoadView
        for (i in 0 until 200) {
            if (loadView.currentType == BaseLoadView.Status.ERROR) break
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
        assertEquals(BaseLoadView.Status.ERROR, loadView.currentType)
        assertEquals(View.VISIBLE, loadView.findViewById<View>(R.id.vLlBaseError).visibility)
    }
}
