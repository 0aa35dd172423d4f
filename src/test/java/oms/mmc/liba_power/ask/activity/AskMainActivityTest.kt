package oms.mmc.liba_power.ask.activity

import androidx.lifecycle.ViewModelProvider
import app.databinding2.AskMainBinding2
import lingji.backend.BackendServer
import oms.mmc.fortunetelling.app.AppStart
import oms.mmc.lib_im.ImStart
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.centerservice.ui.activity.LjFragmentActivity
import oms.mmc.liba_power.ask.adapter.AskAiQuestionBinder2
import oms.mmc.liba_power.ask.adapter.AskOrderAiBinder
import oms.mmc.liba_power.ask.fragment.AskQuestionDetailFragment
import oms.mmc.liba_power.ask.vm.AskQuestionDetailVM
import oms.mmc.liba_power.ask.fragment.AskOrderListFragment
import oms.mmc.liba_power.ask.vm.AskMainVM
import oms.mmc.liba_power.ask.vm.AskOrderListVM
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/**
 * Asking the masters (the router's ACTION_ASK_AI, from the home shell) with the categories,
 * questions and teachers the back end holds: the page binds through the liba_power data-binding
 * mapper and recommends the category's questions; a signed-in user submits one, and it is listed
 * in the user's ask orders (ACTION_ASK_ORDER_LIST, type 2), waiting for the answers of the one
 * teacher who takes questions; its row opens the question's page, which shows it.
 */
@RunWith(RobolectricTestRunner::class)
class AskMainActivityTest {

    private val ask = BackendServer.ensureStarted().power().store()

    /** The screens the test opens; closed after the test, which cancels the requests they started. */
    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        screens.asReversed().forEach { it.pause().stop().destroy() }
        AppStart.close()
        ask.askCategories.clear()
        ask.askQuestions.clear()
        ask.askTeachers.clear()
        ask.asked.clear()
    }

    /** The first list under view that holds rows. */
    private fun listIn(view: android.view.View): androidx.recyclerview.widget.RecyclerView? {
        if (view is androidx.recyclerview.widget.RecyclerView && (view.adapter?.itemCount ?: 0) > 0) return view
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) listIn(view.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun aSubmittedQuestionIsListedInMyAsks() {
        val teacher = BackendServer.ensureStarted().store().newUser()
        ask.askTeachers.add(teacher.id)
        ask.askCategories["career"] = "事业"
        ask.addAskQuestion("career", "明年换工作好吗", "1")
        ask.addAskQuestion("love", "何时遇到正缘", "1")
        val home = AppStart.home()
        AppStart.signIn("13800138041")
        shadowOf(home).clearNextStartedActivities()

        SuperIntentManage.openModule(home, ActionConstants.ACTION_ASK_AI, "career")
        val activity = Robolectric.buildActivity(AskMainActivity::class.java, shadowOf(home).nextStartedActivity).setup().also { screens.add(it) }.get()
        assertTrue(activity.binding is AskMainBinding2)
        val vm = ViewModelProvider(activity)[AskMainVM::class.java]
        // The screen asks for every category's questions and for the checked category's: the list shows the answer
        // that comes last.
        assertTrue(AppStart.await {
            vm.liveCheckCateData.value?.cate_sign == "career" && vm.liveRecommendList.value!!.any { it.question == "明年换工作好吗" }
        })
        // The user picks the recommended question: a tap on it where its list shows it.
        var recommended: android.widget.TextView? = null
        assertTrue(AppStart.await { AppStart.shown(activity.window.decorView, "明年换工作好吗").also { recommended = it } != null })
        AppStart.tap(recommended!!)
        AppStart.tap(activity.binding.topSubmitBtn)
        assertTrue(AppStart.await { ask.asked.isNotEmpty() })
        val asked = ask.asked[0]
        assertEquals("明年换工作好吗", asked.question)

        SuperIntentManage.openModule(home, ActionConstants.ACTION_ASK_ORDER_LIST, "2")
        val orders = Robolectric.buildActivity(AskOrderActivity::class.java, shadowOf(home).nextStartedActivity).setup().also { screens.add(it) }.get()
        val page = orders.supportFragmentManager.fragments.first { it is AskOrderListFragment && it.type == 2 }
        val list = ViewModelProvider(page)[AskOrderListVM::class.java]
        assertTrue(AppStart.await { !list.liveItemList.value.isNullOrEmpty() })
        val item = list.liveItemList.value!![0] as AskOrderAiBinder.AskOrderAiItem
        assertEquals(asked.orderSn, item.orderNum)
        assertEquals("解答中（获得回答0，需1回答）", item.answerDesc)

        // The row, tapped as its list lays it out, opens the question's page (the router's AI detail), which shows the
        // user's own question.
        AppStart.tap(ImStart.laidOutRow(listIn(page.requireView())!!, 0))
        val detail = Robolectric.buildActivity(LjFragmentActivity::class.java, shadowOf(orders).nextStartedActivity).setup().also { screens.add(it) }.get()
        val question = detail.supportFragmentManager.fragments.first { it is AskQuestionDetailFragment }
        val items = ViewModelProvider(question)[AskQuestionDetailVM::class.java].liveItemList
        assertTrue(AppStart.await { items.value?.any { it is AskAiQuestionBinder2.AskAiQuestionItem && it.bean?.question == "明年换工作好吗" } == true })
    }
}
