package oms.mmc.liba_power.ask.activity

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import app.databinding2.AskMainBinding2
import oms.mmc.liba_power.ask.vm.AskMainVM
import oms.mmc.liba_power.PowerApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The ask main page opened through its start entry (as the power module's router opens it): its
 * layout binds through the liba_power data-binding mapper, and typing a question reaches the view
 * model through the binding.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PowerApplication::class)
class AskMainActivityTest {

    /** The screen the test opens; closed after the test, which cancels the requests it started. */
    private var screen: ActivityController<AskMainActivity>? = null

    @After
    fun closeScreen() {
        screen?.pause()?.stop()?.destroy()
    }

    @Test
    fun opensWithItsMapperBindingAndTakesTheQuestion() {
        val launcher = Robolectric.buildActivity(Activity::class.java).setup().get()
        AskMainActivity.startUI(launcher, "1", null)
        val intent = shadowOf(launcher).nextStartedActivity
        assertEquals(AskMainActivity::class.java.name, intent.component?.className)
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        val activity = Robolectric.buildActivity(AskMainActivity::class.java, intent).setup().also { screen = it }.get()
        val binding = activity.binding
        // The mapper maps layout/lj_ask_activity_main_0 to its binding class.
        assertTrue(binding is AskMainBinding2)

        binding.questionView.setText("  今年的事业运如何  ")
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val vm = ViewModelProvider(activity)[AskMainVM::class.java]
        assertEquals("今年的事业运如何", vm.liveCheckQuestionStr.value)
    }
}
