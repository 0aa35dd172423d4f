/*
 * Loads pages of evaluations through PlusNetManager and keeps them in one growing list published
 * as LiveData. Each call runs loading, fetches the page from getLoadPage with defaultPageSize, and
 * on success appends the items and calls pullSuccess; errors go to pullErrorConsumer.
 */
package oms.mmc.lib_im.vm

import androidx.lifecycle.MutableLiveData
import oms.mmc.centerservice.vm.BaseLoadingVm
import oms.mmc.fortunetelling.baselibrary.coroutine.dataConsumer
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckError
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckSuccess
import oms.mmc.fortunetelling.baselibrary.coroutine.withIOResult
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.lib_im.bean.Evaluate

class EvaluateListVm:BaseLoadingVm() {

    val evaluateList = MutableLiveData<MutableList<Evaluate>>()


    fun loadEvaluateList(isRefresh:Boolean, isPull: Boolean) {
        doUILaunchX {
            loading(isRefresh, isPull)
            val result =  withIOResult {
                PlusNetManager.getEvaluateList(getLoadPage(isRefresh), defaultPageSize)
            }
            val result1 = result.onCheckSuccess(dataConsumer {
                val list = it.data
                // On refresh the current items are cleared in place, so the list then holds only
                // the new page.
                if (isRefresh) {
                    evaluateList.value?.clear()
                }
                val d = evaluateList.value ?: mutableListOf()
                if (list != null) {
                    d.addAll(list)
                }
                // Assigning the list back to value notifies observers, even when the same instance
                // was only mutated.
                evaluateList.value = d
                // The flag is true only for a full page, e.g. 20 items with defaultPageSize 20; a
                // shorter or null page gives false.
                pullSuccess(isRefresh, isPull, list != null && list.size == defaultPageSize)
            })

            // Skipped when onCheckSuccess returns null.
            result1?.onCheckError(pullErrorConsumer(isRefresh, isPull))

        }

    }
}
