/*
 * Builds the item list for an ask-AI screen and publishes it through liveItemList. requestData
 * fetches question types and resets itemList to one service-type item. It then passes each entry
 * whose cate_sign equals cate to addUserContent, which appends an avatar item and the fetched
 * question list. goSubmit tracks a click and routes to the ask screen.
 */
package oms.mmc.liba_power.ask.vm

import androidx.lifecycle.MutableLiveData
import com.talvavan.pay.model.RecordModel
import oms.mmc.centerservice.ARouteServices
import oms.mmc.centerservice.bean.AskQuestionTypeData
import oms.mmc.centerservice.bean.AskQuestionTypeDetailBean
import oms.mmc.centerservice.bean.AskQuestionTypeDetailData
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.safeNoNullExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.liba_power.ask.adapter.AskAiQuestionBinder
import oms.mmc.liba_power.ask.adapter.ServiceTypeAdapter
import oms.mmc.liba_power.ask.adapter.UserIconAdapter

class AskAiVM : BaseSuperXViewModel() {

    val liveItemList = MutableLiveData<List<Any>>()

    /**
     * Both request paths change this list, and liveItemList is given this same object each time,
     * so later additions also change what observers already hold.
     */
    val itemList = ArrayList<Any>()

    val liveUserRecord = MutableLiveData<RecordModel>()

    fun goSubmit(data: AskQuestionTypeDetailBean?, questionBean: AskQuestionTypeDetailData?) {
        safeNoNullExt(data, questionBean) { bean1, bean2 ->
            val content = bean2.content
            EventTracker.clickEventForAskAiDetail("问题", content)
            ARouteServices.aRouteServiceForPower?.goToAskMainUI(appCompatActivity, "2", questionBean?.id)
        }
    }

    fun refreshRecordData() {
        liveUserRecord.value = LJUserManage.getDefaultUserRecord()
    }

    /*
     * 请求数据
     */
    fun requestData(
        cate: String? = null,
        callback: (Int, String?) -> Unit
    ) {
        doUILaunch {
            val questionType = doAsync {
                PlusNetManager.requestAskAiQuestionType()
            }.await()
            // On success the list is cleared, so a refresh drops earlier avatar and question
            // items. The trailing lambda reports failure as callback(-1, message).
            PlusNetManager.checkResultForData(questionType, {
                itemList.clear()
                itemList.add(ServiceTypeAdapter.ServiceTypeItem("", it.question, it.list))
                liveItemList.value = itemList
                callback.invoke(1, null)
                it.list?.run {
                    // With the default null cate, entries whose cate_sign is null match. Each
                    // matching entry starts its own addUserContent, so several matches append
                    // several item pairs.
                    forEach { item ->
                        if (item.cate_sign == cate) {
                            addUserContent(item)
                        }
                    }
                }
            }) { callback.invoke(-1, it) }
        }
    }

    fun addUserContent(data: AskQuestionTypeData?) {
        doUILaunch {
            if (data == null) return@doUILaunch
            // The avatar item is added before the request, so it stays even when the question
            // fetch fails and only a toast is shown.
            itemList.add(
                UserIconAdapter.UserIconItem(
                    LoginManage.loginUserInfo?.getAvatar(), data.cate_name
                )
            )
            liveItemList.value = itemList
            val result = doAsync {
                PlusNetManager.requestAskQuestionList(data.cate_sign.orEmpty())
            }.await()
            PlusNetManager.checkResultForData(result, {
                itemList.add(AskAiQuestionBinder.AskAiQuestionItem("", it))
                liveItemList.value = itemList
                // A missing list counts as size 0. Exactly one question is submitted directly,
                // while a list of two is only displayed.
                if ((it.list?.size ?: 0) == 1) {
                    goSubmit(it, getListItemExt(it.list, 0))
                }
            }) {
                showToastExt(it)
            }
        }
    }

}
