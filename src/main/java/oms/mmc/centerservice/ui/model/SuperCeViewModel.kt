/*
 * Fetches a list of items over the network and publishes it through LiveData. A non-empty type
 * picks the automatic request, and otherwise pageId is used. Either way the caller's callback gets
 * the status and message, even when no items came back.
 */
package oms.mmc.centerservice.ui.model

import androidx.lifecycle.MutableLiveData
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager

class SuperCeViewModel:BaseSuperXViewModel(){
    /**
     * Only non-null item lists are posted, so a response without items keeps the previous value.
     */
    val itemList = MutableLiveData<List<Any>>()

    fun requestAutoData(
        type: String?,
        pageId: String?,
        callback: (Int, String?) -> Unit
    ) {
        doUILaunchX {
            //如果type不为空，说明是自动模型匹配
            if (!type.isNullOrEmpty()) {
                PlusNetManager.requestSuperCeAdAutoData(type) { status, items, msg ->
                    if (items != null) {
                        itemList.postValue(items)
                    }
                    callback(status, msg)
                }
            } else {
                PlusNetManager.requestSuperCeAdData(pageId) { status, items, msg ->
                    if (items != null) {
                        itemList.postValue(items)
                    }
                    callback(status, msg)
                }
            }
        }
    }
}
