package com.velviria.garratix.activity

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.lzy.okgo.db.CacheManager
import com.velviria.garratix.R
import oms.mmc.centerservice.widget.BaseLoadView
import oms.mmc.fortunetelling.app.AppStart
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sign.binding.SignMainBindingImpl

/**
 * The sign (ling qian) hall as the router opens it (ACTION_NICE_SIGN) under the app's start: its
 * layout binds through the garratix mapper, which androidx.databinding.DataBinderMapperImpl
 * registers by module name, the two sign lists get the screen's adapters, and with the back end's
 * catalogue empty (as no operator filled it) the hall shows its content with no gods.
 */
@RunWith(RobolectricTestRunner::class)
class SignMainActivityTest {

    @After
    fun closeScreens() {
        AppStart.close()
    }

    @Test
    fun bindsThroughTheGarratixMapperAndShowsAnEmptyCatalogue() {
        val home = AppStart.home()
        CacheManager.getInstance().clear() // a catalogue another test read may still be cached
        SuperIntentManage.openModule(home, ActionConstants.ACTION_NICE_SIGN, "")
        val screen = AppStart.open(Robolectric.buildActivity(SignMainActivity::class.java, shadowOf(home).nextStartedActivity))

        val binding: ViewDataBinding? = DataBindingUtil.getBinding(screen.binding.root)
        assertTrue("bound by " + binding?.javaClass, binding is SignMainBindingImpl)
        binding as SignMainBindingImpl
        assertSame(binding.mOldAdapter, binding.oldListView.adapter)
        assertSame(binding.mNewAdapter, binding.newListView.adapter)

        val loadView = binding.vBaseLoadView
        assertTrue(AppStart.await { loadView.currentType != BaseLoadView.Status.LOADING })
        assertEquals(BaseLoadView.Status.CONTENT, loadView.currentType)
        assertEquals(0, screen.viewModel.mNewList.value!!.size)
        assertEquals(View.GONE, loadView.findViewById<View>(R.id.vLlBaseError).visibility)
        CacheManager.getInstance().clear()
    }
}
