/*
 * Holds the state for an MBTI test screen: it loads the question set, shows the test dialog,
 * fetches the result detail and turns it into a list of display items, and tracks whether the user
 * has paid. `requestQuestion` must finish and fill `questionBean` before `showQuestion` can open
 * the dialog. The dialog's answer is kept in `questionResult`, which decides whether items count
 * as answered. `requestPayStatus` writes `liveIsPay`, and `requestDetail` reads it when building
 * items, so calling the pay check first gives correct lock states. A later pay check patches the
 * built items in place and re-posts them.
 */
package oms.mmc.liba_power.tool.vm

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.centerservice.bean.IMChatReportBean
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.pay.LJSuperPayManage
import oms.mmc.centerservice.manage.pay.LJSuperPayResultManage
import oms.mmc.centerservice.manage.pay.PayConstants
import oms.mmc.centerservice.widget.binder.ServiceToolAskBinder.ServiceToolAskItem
import oms.mmc.centerservice.widget.binder.ServiceToolVipBinder.ServiceToolVipItem
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.listJointToStringExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.liba_power.R
import oms.mmc.liba_power.tool.adapter.MbtiTestTitleBinder.MbtiTestTitleItem
import oms.mmc.liba_power.tool.adapter.ToolAgainTestBinder.AgainTestItem as ToolAgainTestItem
import oms.mmc.liba_power.tool.adapter.ToolMBTITestContentBinder.MBTITestContentItem as ToolMBTITestContentItem
import oms.mmc.liba_power.tool.bean.MBTITestQuestionBean
import oms.mmc.liba_power.tool.bean.ToolRecordMBTIBean
import oms.mmc.liba_power.tool.dialog.ToolMBTIDialog

/**
 * All LiveData fields are written through their value setters in the coroutine and callback bodies
 * below, and observers are notified by reassigning the value.
 */
class ToolMBTITestVM : BaseSuperXViewModel() {
    /** 列表数据 */
    val liveItemList: MutableLiveData<List<Any>> = MutableLiveData()

    /** 是否需要刷新数据 */
    val liveIsRefresh: MutableLiveData<Boolean> = MutableLiveData(false)

    /** 聊天报告数据 */
    val liveImChatReportBean: MutableLiveData<IMChatReportBean> = MutableLiveData()

    /** 是否付费 */
    val liveIsPay: MutableLiveData<Boolean> = MutableLiveData()

    /** 测试问题 */
    var questionBean: MBTITestQuestionBean? = null

    /** 测试结果 */
    var questionResult: String? = null

    /** 跳转用的 launcher */
    private var launcher: StartActivityLauncher? = null

    /** 是否显示价值卡蒙层 */
    private var showValueCardMask: Boolean = true

    /** 前往支付 */
    fun goToPay() {
        // Opens the module registered under ACTION_VIP from the hosting activity. No result is
        // read here, so the paid state changes only when `requestPayStatus` runs again.
        SuperIntentManage.openModule(appCompatActivity, ActionConstants.ACTION_VIP)
    }

    /**
     * 初始化 [launcher]
     */
    fun initLauncher(fragment: Fragment) {
        // Each call replaces any launcher bound earlier with one tied to the given fragment.
        launcher = StartActivityLauncher(fragment)
    }

    /**
     * 获取详情
     */
    fun requestDetail(callback: (Int, String?) -> Unit) {
        // Runs in a UI coroutine and suspends while the detail is fetched on the IO side, so the
        // LiveData writes below happen after the fetch returns.
        doUILaunchX {
            val resultBean = doIOAsyncAndAwaitX { fetchDetailResult() }
            val data = resultBean.bean
            if (data != null) {
                val itemList = mutableListOf<Any>()
                // Falls back to unpaid when no pay check has posted yet. `isAnswer` becomes true
                // only after the dialog has stored a non-empty result.
                val isPay = liveIsPay.value ?: false
                val isAnswer = !questionResult.isNullOrEmpty()

                // Top VIP and ask items are created with the flag true; the bottom pair added at
                // the end use false plus four spacing values.
                itemList.add(ServiceToolVipItem(true))
                itemList.add(ServiceToolAskItem(true))

                /**
                 * 结果、人格卡片
                 */
                data.resultAnalysis?.let { labelBean ->
                    val title = labelBean.title
                    // Both values come from the first entry of resultAnalysis's content: its desc
                    // list is joined with newline separators, and its nested scores are taken as
                    // is. A missing first entry leaves both null.
                    val scores = labelBean.content.getListItemExt(0)?.desc.listJointToStringExt("\n") // 人格描述
                    val scales = labelBean.content.getListItemExt(0)?.content?.scores // 人格比
                    itemList.add(MbtiTestTitleItem(title, scores, scales, isPay, isAnswer))
                }

                // Seven unlock texts are matched by index to the content items below: indices 0–1
                // go to resultAnalysis entries 1–2, 2–4 to characterAnalysis entries 0–2, and 5–6
                // to advice entries 0–1.
                val list = listOf(
                    getStringForResExt(R.string.lj_tool_unlock_mbti_test1),
                    getStringForResExt(R.string.lj_tool_unlock_mbti_test2),
                    getStringForResExt(R.string.lj_tool_unlock_mbti_test3),
                    getStringForResExt(R.string.lj_tool_unlock_mbti_test4),
                    getStringForResExt(R.string.lj_tool_unlock_mbti_test5),
                    getStringForResExt(R.string.lj_tool_unlock_mbti_test6),
                    getStringForResExt(R.string.lj_tool_unlock_mbti_test7),
                )

                /**
                 * 测试结果
                 */
                data.resultAnalysis?.content?.getListItemExt(1)?.let {
                    val type = it.title
                    val typeName = it.name
                    val desc = it.desc.listJointToStringExt("\n")
                    val infoDesc = list.getListItemExt(0)
                    // An item whose unlock text is null or empty is always marked paid. For
                    // example, with isPay false and infoDesc empty, isPayState is true, so only
                    // items with unlock text depend on payment.
                    val isPayState = if (infoDesc.isNullOrEmpty()) true else isPay
                    // Receives the current chat report object as it is at build time;
                    // `requestPayStatus` later updates that same object's isPay.
                    itemList.add(ToolMBTITestContentItem(type, typeName, desc, infoDesc, isPayState, isAnswer, liveImChatReportBean.value))
                }
                data.resultAnalysis?.content?.getListItemExt(2)?.let {
                    val type = it.title
                    val typeName = it.name
                    val desc = it.desc.listJointToStringExt("\n")
                    val infoDesc = list.getListItemExt(1)
                    val isPayState = if (infoDesc.isNullOrEmpty()) true else isPay
                    itemList.add(ToolMBTITestContentItem(type, typeName, desc, infoDesc, isPayState, isAnswer, liveImChatReportBean.value))
                }

                /**
                 * 性格阐述的内容
                 */
                data.characterAnalysis?.content?.getListItemExt(0)?.let {
                    val type = it.title
                    val typeName = it.name
                    val desc = it.desc.listJointToStringExt("\n")
                    val infoDesc = list.getListItemExt(2)
                    val isPayState = if (infoDesc.isNullOrEmpty()) true else isPay
                    itemList.add(ToolMBTITestContentItem(type, typeName, desc, infoDesc, isPayState, isAnswer, liveImChatReportBean.value))
                }
                data.characterAnalysis?.content?.getListItemExt(1)?.let {
                    val type = it.title
                    val typeName = it.name
                    val desc = it.desc.listJointToStringExt("\n")
                    val infoDesc = list.getListItemExt(3)
                    val isPayState = if (infoDesc.isNullOrEmpty()) true else isPay
                    itemList.add(ToolMBTITestContentItem(type, typeName, desc, infoDesc, isPayState, isAnswer, liveImChatReportBean.value))
                }
                data.characterAnalysis?.content?.getListItemExt(2)?.let {
                    val type = it.title
                    val typeName = it.name
                    val desc = it.desc.listJointToStringExt("\n")
                    val infoDesc = list.getListItemExt(4)
                    val isPayState = if (infoDesc.isNullOrEmpty()) true else isPay
                    itemList.add(ToolMBTITestContentItem(type, typeName, desc, infoDesc, isPayState, isAnswer, liveImChatReportBean.value))
                }

                /**
                 * 建议
                 */
                data.advice?.content?.getListItemExt(0)?.let {
                    val type = it.title
                    val typeName = it.name
                    val desc = it.desc.listJointToStringExt("\n")
                    val infoDesc = list.getListItemExt(5)
                    val isPayState = if (infoDesc.isNullOrEmpty()) true else isPay
                    itemList.add(ToolMBTITestContentItem(type, typeName, desc, infoDesc, isPayState, isAnswer, liveImChatReportBean.value))
                }
                data.advice?.content?.getListItemExt(1)?.let {
                    val type = it.title
                    // This last advice item gets an empty type name, unlike the other content
                    // items.
                    val typeName = ""
                    val desc = it.desc.listJointToStringExt("\n")
                    val infoDesc = list.getListItemExt(6)
                    val isPayState = if (infoDesc.isNullOrEmpty()) true else isPay
                    itemList.add(ToolMBTITestContentItem(type, typeName, desc, infoDesc, isPayState, isAnswer, liveImChatReportBean.value))
                }
                // The retest item appears only when the user has both paid and answered. With
                // isPay true but no stored result, it is left out.
                if (isPay && isAnswer) {
                    itemList.add(ToolAgainTestItem())
                }
                itemList.add(ServiceToolVipItem(false, 12f, 12f, 8f, 8f))
                itemList.add(ServiceToolAskItem(false, 12f, 12f, 8f, 8f))
                // Result code 1 means the list was posted. The else branch passes -1 with the
                // server message and leaves the previous list untouched.
                liveItemList.value = itemList
                callback.invoke(1, null)
            } else {
                callback.invoke(-1, resultBean.msg)
            }

            // Runs whether or not the detail fetch succeeded, saving the stored answer on the IO
            // side whenever one exists.
            if (!questionResult.isNullOrEmpty()) {
                doIOAsyncAndAwaitX { saveResultData() }
            }
        }
    }

    /**
     * 获取支付状态
     */
    fun requestPayStatus(isReq: Boolean = false, callBack: ((Boolean) -> Unit)? = null) {
        // Queries pay records for the "tools" module, and isReq is passed straight through. All of
        // the work below runs inside the result callback.
        LJSuperPayResultManage.getPayDataForModule(activity, "tools", isReq) { beans ->
            var isPay = false
            val isAnswer = !questionResult.isNullOrEmpty()

            /**
             * 是否有对应的权益
             */
            if (beans != null) {
                // The user counts as paid if any service in any record has the MBTI test service
                // id. A null record list or a null service list simply leaves it unpaid.
                for (item in beans) {
                    item.services?.list?.forEach {
                        if (it.name == PayConstants.ServiceIds.SERVICE_TOOL_MBTI_TEST) {
                            isPay = true
                        }
                    }
                }
            }
            // Free VIP or sale-card access overrides the record scan and marks the user paid.
            if (LJSuperPayManage.isVipAndSaleCardFree()) {
                isPay = true
            }

            liveIsPay.value = isPay
            // The mask tracking event fires at most once per ViewModel instance, on the first
            // unpaid result, because the flag is then cleared.
            if (!isPay && showValueCardMask) {
                showValueCardMask = false
                EventTracker.scanValueCardMask()
            }

            /**
             * 同步聊天报告数据
             */
            liveImChatReportBean.value?.isPay = isPay
            liveImChatReportBean.value?.let {
                liveImChatReportBean.value = it
            }

            /**
             * 同步列表数据
             */
            liveItemList.value?.let { list ->
                list.forEach {
                    (it as? MbtiTestTitleItem)?.let { item ->
                        item.isPay = isPay
                        item.isAnswer = isAnswer
                    }

                    (it as? ToolMBTITestContentItem)?.let { item ->
                        if (!item.unlockStr.isNullOrEmpty()) {
                            item.isPay = isPay
                            item.isAnswer = isAnswer
                        }
                    }
                }
                // The same list instance is reassigned, so observers receive the items mutated
                // above rather than a rebuilt list.
                liveItemList.value = list
            }

            // Called after `liveIsPay`, the report and the list have all been updated.
            callBack?.invoke(isPay)
        }
    }

    /**
     * 获取问题
     */
    fun requestQuestion() {
        // `questionBean` is overwritten with whatever the request returns, including null on
        // failure, which turns `showQuestion` into a no-op.
        doUILaunchX {
            val resultBean = doIOAsyncAndAwaitX { requestQuestionResult() }
            val data = resultBean.bean
            questionBean = data
        }
    }

    /**
     * 获取状态数据
     */
    fun requestStatusData(callback: (ToolRecordMBTIBean?) -> Unit) {
        doUILaunchX {
            val resultBean = doIOAsyncAndAwaitX { requestStatusDataResult() }
            val data = resultBean.bean
            // Hands the nested record to the caller, or null when the response carried no bean.
            callback.invoke(if (data != null) data.data else null)
        }
    }

    /**
     * 开始测试
     */
    fun showQuestion() {
        // Does nothing unless an activity is attached and `questionBean` has been loaded.
        val act = activity
        if (act != null) {
            val bean = questionBean
            if (bean != null) {
                // When the dialog returns an answer, it is stored and `liveIsRefresh` is set to
                // true. That answer makes later `requestDetail` and `requestPayStatus` calls mark
                // items as answered and save the result.
                ToolMBTIDialog(act, bean) {
                    this.questionResult = it
                    liveIsRefresh.value = true
                }.showNow()
            }
        }
    }
}
