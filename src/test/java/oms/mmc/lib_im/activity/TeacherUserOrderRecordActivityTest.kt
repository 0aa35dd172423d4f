package oms.mmc.lib_im.activity

import androidx.viewpager2.widget.ViewPager2
import oms.mmc.lib_im.R
import oms.mmc.lib_im.tab.OrderTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import oms.mmc.fortunetelling.app.AppStart

/** The teacher's view of one user's orders: five record tabs, opened on the tab the caller asks for. */
@RunWith(RobolectricTestRunner::class)
class TeacherUserOrderRecordActivityTest {

    @After
    fun closeScreens() {
        AppStart.close()
    }

    @Test
    fun startUIOpensTheRecordsOnTheAskedTab() {
        val app = RuntimeEnvironment.getApplication()
        TeacherUserOrderRecordActivity.startUI(app, "u1", OrderTab.Lucky)
        val started = Shadows.shadowOf(app).nextStartedActivity
        assertEquals(TeacherUserOrderRecordActivity::class.java.name, started.component?.className)

        // Created only: the record pages inflate through the lib_im data-binding mapper, which is not in
        // the build yet, so the pager is checked before it lays its pages out.
        val activity = AppStart.keep(Robolectric.buildActivity(TeacherUserOrderRecordActivity::class.java, started).create()).get()
        assertFalse(activity.isFinishing)
        val pager = activity.findViewById<ViewPager2>(R.id.viewPager2)
        assertEquals(5, pager.adapter?.itemCount)
        // Graphics, Connect, Adjust, Lucky, Gift: the lucky records are the fourth page.
        assertEquals(3, pager.currentItem)
    }
}
