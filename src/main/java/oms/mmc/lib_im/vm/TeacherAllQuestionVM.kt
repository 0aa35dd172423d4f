/*
 * Loads a paged list of questions from the network and publishes it through LiveData as binder
 * items. requestData resets or advances the page counter, fetches on an IO coroutine, then passes
 * the result to RefreshStateHelper, whose callback rebuilds the list and notifies the caller.
 */
package oms.mmc.lib_im.vm

import androidx.lifecycle.MutableLiveData
import oms.mmc.centerservice.manage.RefreshStateHelper
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.lib_im.adapter.TeacherAllQuestionBinder

class TeacherAllQuestionVM : BaseSuperXViewModel() {
    var page = 1
    var pageSize = 15
    val liveItemList = MutableLiveData<List<Any>>()
    fun requestData(
        isRefresh: Boolean,
        call: ((Int, String) -> Unit)? = null
    ) {
        // Without an activity, nothing is requested and call is never invoked.
        if (activity == null) {
            return
        }
        doUILaunchX({
            // page changes before the fetch, so loading more from page 1 requests page 2.
            if (isRefresh) {
                this@TeacherAllQuestionVM.page = 1
            } else {
                this@TeacherAllQuestionVM.page++
            }
            val data = doIOAsyncAndAwaitX {
                val page = this@TeacherAllQuestionVM.page
                val size = this@TeacherAllQuestionVM.pageSize
                PlusNetManager.requestTeacherAllQuestion(page, size)
            }
            val list = data.data?.data?.list
            val error = PlusNetManager.getErrorForResult(data)
            RefreshStateHelper.refreshPageConvert(
                isRefresh,
                this@TeacherAllQuestionVM.page,
                this@TeacherAllQuestionVM.pageSize,
                list,
                error
            ) { p, ps, l, err ->
                // the converter hands back the page index to continue from
                this@TeacherAllQuestionVM.page = ps
                val list = arrayListOf<Any>()
                // Loading more appends to the current items, while a refresh replaces them.
                if (!isRefresh) {
                    liveItemList.value?.let { list.addAll(it) }
                }
                l?.forEachIndexed { _, bean ->
                    list.add(TeacherAllQuestionBinder.Item(bean))
                }
                liveItemList.value = list
                // A null error reaches the caller as an empty string.
                call?.invoke(p, err.orEmpty())
            }
        })
    }
}
