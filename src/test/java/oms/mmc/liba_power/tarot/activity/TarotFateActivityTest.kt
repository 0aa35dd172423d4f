package oms.mmc.liba_power.tarot.activity

import oms.mmc.fortunetelling.app.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The tarot fate screen opened through its own start entry: it shows the fate layout (title bar,
 * tab row, pages) and changeTag moves the tab selection.
 */
@RunWith(RobolectricTestRunner::class)
class TarotFateActivityTest {

    @After
    fun closeScreens() {
        AppStart.close()
    }

    @Test
    fun opensFromStartEntryAndSwitchesTab() {
        val launcher = AppStart.home()
        shadowOf(launcher).clearNextStartedActivities()
        TarotFateActivity.startActivity(launcher)
        val intent = shadowOf(launcher).nextStartedActivity
        assertEquals(TarotFateActivity::class.java.name, intent.component?.className)

        val activity = AppStart.open(Robolectric.buildActivity(TarotFateActivity::class.java, intent))
        val binding = activity.binding
        assertSame(binding.root, activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
        assertNotNull(binding.vBaseTopView)
        assertNotNull(binding.vVp2Content)

        activity.changeTag(1)
        assertEquals(1, binding.vSelfTab.selectedPosition)
    }
}
