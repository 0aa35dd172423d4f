package com.velviria.garratix.activity

import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.lzy.okgo.db.CacheManager
import com.velviria.garratix.R
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.SuperShieldManage
import oms.mmc.centerservice.widget.BaseLoadView
import oms.mmc.fortunetelling.app.AppStart
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.liba_power.tool.fragment.ToolTalentFragmentTest
import oms.mmc.main.ui.activity.PersonManageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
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
        LJUserManage.setDefaultRecordPersonId(null)
    }

    /**
     * A visitor, no member, with a person of the records as the default record: the hall's VIP bar (row 40) shares its
     * row among its words, measured as a device measures them, and 加入会员 keeps its width inside the window.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theVipBarsJoinButtonKeepsItsWidthInsideTheWindow() {
        val home = AppStart.home()
        assertTrue(AppStart.await { !SuperShieldManage.isShieldQiFu() })
        SuperIntentManage.openModule(home, ActionConstants.ACTION_BZ_CHOICE_RECORD, "")
        ToolTalentFragmentTest.addPerson(AppStart.open(Robolectric.buildActivity(PersonManageActivity::class.java, shadowOf(home).nextStartedActivity)), "赵六")
        SuperIntentManage.openModule(home, ActionConstants.ACTION_NICE_SIGN, "")
        val screen = AppStart.open(Robolectric.buildActivity(SignMainActivity::class.java, shadowOf(home).nextStartedActivity))
        var found: TextView? = null
        assertTrue(AppStart.await {
            found = screen.findViewById(oms.mmc.centerservice.R.id.vTvType40Vip)
            AppStart.shown(screen.window.decorView, "开通会员，查看完整八字解读") != null && found != null && AppStart.onScreen(found!!)
        })
        val join = found!!
        assertEquals("加入会员", join.text.toString())
        val seen = Rect()
        join.getGlobalVisibleRect(seen)
        assertEquals(join.width, seen.width())
        assertTrue("加入会员 ends at $seen", seen.right <= screen.window.decorView.width)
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
