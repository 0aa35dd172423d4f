/*
 * Keeps a paged list of cared-for items and lets the user toggle care on one of them. requestData
 * sets the page, fetches it off the UI thread and passes the result through
 * RefreshStateHelper.refreshPageConvert. It then rebuilds the list and publishes it to
 * liveItemList. careTeacher reads an item from that same list, sends the care request and, on
 * success, flips the item's flag in place. It then reports the row through liveNotifyPosition and
 * broadcasts the new state.
 */
package oms.mmc.liba_power.ask.vm

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import oms.mmc.centerservice.manage.RefreshStateHelper
import oms.mmc.fast.vm.model.Response
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.liba_power.R
import oms.mmc.liba_power.ask.adapter.AskMyCareBinder
import oms.mmc.liba_power.bean.AskMyCareBean

class AskMyCareVM: BaseSuperXViewModel() {
    var currentPage: Int = 1
    var pageSize: Int = 20

    val liveItemList = MutableLiveData<List<AskMyCareBinder.AskMyCareBinderItem>>()
    val liveNotifyPosition = MutableLiveData<Int>()

    fun careTeacher(position: Int) {
        // When the list or the item at position is missing, the block is skipped and nothing
        // happens.
        liveItemList.value.getListItemExt(position)?.run {
            if (askMyCareItem.user_id.isNullOrEmpty()) {
                //传过来的倒闭ID有问题，关注无效
                showToastExt(R.string.dramevex_data_error)
                return
            }

            doUILaunchX {
                showLoading()
                val result: Response<BaseDataBean<Boolean>> = doAsync {
                    val careUserId = askMyCareItem.user_id
                    PlusNetManager.requestUserCareTeacher(careUserId)
                }.await()

                PlusNetManager.checkResultForCode(
                    result,
                    {
                        // A null flag counts as cared, so null becomes false, false becomes true
                        // and true becomes false.
                        askMyCareItem.isCare = !(askMyCareItem.isCare ?: true)
                        // Only the changed row's index is posted, because the item was changed in
                        // place and the list object is unchanged.
                        liveNotifyPosition.value = position

                        SuperIntentManage.sendBroadcast(
                            appCompatActivity, Intent("lj_action_user_care_teacher").apply {
                                putExtra("extra_key_care_teacher_id", askMyCareItem.user_id)
                                putExtra("extra_key_is_care_teacher", askMyCareItem.isCare)
                            }
                        )
                    },
                    {
                        showToastExt(it)
                    }
                )
                // Runs after either branch, so the loading indicator is hidden on success and on
                // failure.
                hideLoading()
            }

            return
        }
    }


    fun requestData(isRefresh: Boolean, callback: ((code: Int, msg: String?) ->Unit)? = null) {
        // Returns without invoking callback, so a caller waiting on it gets no answer.
        if (activity == null) return
        doUILaunchX {

            if (isRefresh) {
                currentPage = 1
            } else {
                // Loading more moves to the next page, for example from 2 to 3.
                currentPage++
            }

            val response: Response<BaseDataBean<AskMyCareBean>> = doIOAsyncAndAwaitX {
                PlusNetManager.requestMyCareList(currentPage, pageSize)
            }

            val responseData = response.data?.data?.list
            // The body's own error is preferred, with the response message as fallback.
            val error = response.data?.getError() ?: response.msg

            RefreshStateHelper.refreshPageConvert(
                isRefresh,
                currentPage,
                pageSize,
                responseData,
                error
            ) { history_code, history_currentPage, history_data, history_msg ->
                currentPage = history_currentPage

                val list = arrayListOf<AskMyCareBinder.AskMyCareBinderItem>()
                // A refresh replaces the list, while a load-more keeps the old items and appends
                // the new ones.
                if (!isRefresh) {
                    liveItemList.value?.let {
                        list.addAll(it)
                    }
                }
                history_data?.forEach {
                    list.add(AskMyCareBinder.AskMyCareBinderItem(it))
                }
                liveItemList.value = list

                callback?.invoke(history_code, history_msg)
            }
        }
    }
}
