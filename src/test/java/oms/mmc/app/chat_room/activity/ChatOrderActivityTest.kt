package oms.mmc.app.chat_room.activity

import android.content.Intent
import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import oms.mmc.app.chat_room.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowLooper

/** The chat room screens as the router opens them (ask orders, a free ask's detail, a paid room). */
@RunWith(RobolectricTestRunner::class)
class ChatOrderActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /** The screens a test opens; closed after the test, which cancels the requests they started. */
    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun closeScreens() {
        screens.forEach { it.pause().stop().destroy() }
    }

    @Test
    fun orderListShowsTheFreePaidAndWebTabs() {
        val intent = Intent(app, ChatOrderActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val activity = Robolectric.buildActivity(ChatOrderActivity::class.java, intent).setup().also { screens.add(it) }.get()
        assertFalse(activity.isFinishing)
        val tabs = activity.findViewById<TabLayout>(R.id.vTlOrderTab)
        assertEquals(3, activity.findViewById<ViewPager2>(R.id.vVp2OrderContent).adapter?.itemCount)
        assertEquals(
            listOf(app.getString(R.string.chatOrderFree), app.getString(R.string.chatOrderAsk), app.getString(R.string.chatOrderWeb)),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)?.text.toString() }
        )
    }

    @Test
    fun roomThatCannotBeCreatedStartsNoSocketService() {
        val intent = Intent(app, ChatRoomActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("intentValueKey", Bundle().apply { putString("uid", "t1") })
        val activity = Robolectric.buildActivity(ChatRoomActivity::class.java, intent).setup().also { screens.add(it) }.get()
        ShadowLooper.idleMainLooper()
        assertFalse(activity.isFinishing)
        assertNull(activity.roomData)
        // The app's own services (the push lock screen's) may start; the room's socket service doesn't.
        val started = generateSequence { Shadows.shadowOf(app).nextStartedService }.map { it.component?.className }.toList()
        assertFalse(started.toString(), started.contains(oms.mmc.app.chat_room.service.WebSocketServer::class.java.name))
    }

    @Test
    fun freeAskDetailOpensOnItsId() {
        val intent = Intent(app, ChatFreeDetailActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("extra_key_id", "a1")
        val activity = Robolectric.buildActivity(ChatFreeDetailActivity::class.java, intent).setup().also { screens.add(it) }.get()
        ShadowLooper.idleMainLooper()
        assertFalse(activity.isFinishing)
    }
}
