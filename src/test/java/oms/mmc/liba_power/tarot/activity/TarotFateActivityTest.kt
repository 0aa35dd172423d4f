package oms.mmc.liba_power.tarot.activity

import android.app.Activity
import oms.mmc.liba_power.PowerApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The tarot fate screen opened through its own start entry: it shows the fate layout (title bar,
 * tab row, pages) and changeTag moves the tab selection.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PowerApplication::class)
class TarotFateActivityTest {

    @Test
    fun opensFromStartEntryAndSwitchesTab() {
        val launcher = Robolectric.buildActivity(Activity::class.java).setup().get()
        TarotFateActivity.startActivity(launcher)
        val intent = shadowOf(launcher).nextStartedActivity
        assertEquals(TarotFateActivity::class.java.name, intent.component?.className)

        val activity = Robolectric.buildActivity(TarotFateActivity::class.java, intent).setup().get()
        val binding = activity.binding
        assertSame(binding.root, activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
        assertNotNull(binding.vBaseTopView)
        assertNotNull(binding.vVp2Content)

        activity.changeTag(1)
        assertEquals(1, binding.vSelfTab.selectedPosition)
    }
}
