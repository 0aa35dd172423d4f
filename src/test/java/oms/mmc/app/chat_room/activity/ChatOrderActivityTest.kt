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
import org.junit.Assert.assertTrue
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
        oms.mmc.lib_im.ImStart.signOut()
        oms.mmc.fortunetelling.app.AppStart.close()
    }

    @Test
    fun askTabListsTheUsersRoomsWithMasters() {
        val master = oms.mmc.lib_im.ImStart.teacher("13911286551", "室老师", 0)
        val user = oms.mmc.lib_im.ImStart.user("13911286552", "室客")
        val room = oms.mmc.lib_im.ImStart.im().addRoom(master.userId, user.id, 600)
        val home = oms.mmc.fortunetelling.app.AppStart.home()
        oms.mmc.lib_im.ImStart.signIn(user)
        oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage.openModule(home, oms.mmc.fortunetelling.baselibrary.util.ActionConstants.ACTION_MASTER_ASK_ORDER, "")
        val orders = oms.mmc.fortunetelling.app.AppStart.open(Robolectric.buildActivity(ChatOrderActivity::class.java, Shadows.shadowOf(home).nextStartedActivity))
        orders.findViewById<TabLayout>(R.id.vTlOrderTab).getTabAt(1)!!.select()
        val list = { orders.supportFragmentManager.fragments.firstOrNull { it is oms.mmc.app.chat_room.fragment.ChatAskOrderFragment }?.view
            ?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.vRvOrderList)?.adapter as? oms.mmc.app.chat_room.adapter.ChatOrderAskAdapter }
        assertTrue(oms.mmc.fortunetelling.app.AppStart.await { list()?.itemCount == 1 })
        assertEquals(room.id, list()!!.list[0].room_id)
        assertEquals(master.userId, list()!!.list[0].to_uid)
    }

    @Test
    fun webTabListsTheUsersQuestionsWaitingForAnAnswer() {
        val user = oms.mmc.lib_im.ImStart.user("13911286521", "问客")
        val question = oms.mmc.lib_im.ImStart.im().addQuestion(user.id, "1", "今年运势如何", "")
        val home = oms.mmc.fortunetelling.app.AppStart.home()
        oms.mmc.lib_im.ImStart.signIn(user)
        oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage.openModule(home, oms.mmc.fortunetelling.baselibrary.util.ActionConstants.ACTION_MASTER_ASK_ORDER, "")
        val orders = oms.mmc.fortunetelling.app.AppStart.open(Robolectric.buildActivity(ChatOrderActivity::class.java, Shadows.shadowOf(home).nextStartedActivity))
        // A page loads once shown: the web tab, then its "waiting" tab.
        orders.findViewById<TabLayout>(R.id.vTlOrderTab).getTabAt(2)!!.select()
        val web = { orders.supportFragmentManager.fragments.firstOrNull { it is oms.mmc.app.chat_room.fragment.ChatDaShiMainFragment }?.view }
        assertTrue(oms.mmc.fortunetelling.app.AppStart.await { web() != null })
        web()!!.findViewById<TabLayout>(R.id.vTlOrderTab).getTabAt(1)!!.select()
        val waiting = { orders.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .firstOrNull { it is oms.mmc.app.chat_room.fragment.ChatDaShiOrderFragment && it.arguments?.getInt("extra_key_type") == 1 } }
        val rows = { waiting()?.view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.vRvOrderList)?.adapter?.itemCount ?: 0 }
        assertTrue(oms.mmc.fortunetelling.app.AppStart.await { rows() == 1 })
        assertEquals(question.orderSn, (waiting() as oms.mmc.app.chat_room.fragment.ChatDaShiOrderFragment).let {
            (it.view!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.vRvOrderList).adapter as oms.mmc.app.chat_room.adapter.ChatDaShiOrderAdapter).list[0].order_id })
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
