/*
 * Runs a dream search and reports the outcome twice, through the mBean LiveData and through a
 * status callback. requestData starts a doUILaunchX block, awaits the request inside
 * doIOAsyncAndAwaitX, then publishes the list before invoking the callback.
 */
package oms.mmc.liba_power.dream.model

import androidx.lifecycle.MutableLiveData
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.liba_power.dream.bean.DreamHot

/**
 * 搜索型号
 */
class DreamSearchModel : BaseSuperXViewModel() {
    val mBean = MutableLiveData<List<DreamHot>>()

    /**
     * calllbak参数一: 0：字段未找到，1：字段找到
     */
    fun requestData(key: String?, callback: (Int, String?) -> Unit) {
        doUILaunchX {
            val bean = doIOAsyncAndAwaitX {
                PlusNetManager.requestDreamSearchData(key)
            }
            // Any non-null data, even an empty list, overwrites mBean and reports 0. Null data
            // leaves mBean unchanged and reports -1 with the response message.
            if (bean.bean?.data != null) {
                mBean.value = bean.bean?.data
                callback.invoke(if (bean.bean?.data?.isNotEmpty() == true) 1 else 0, null)
            } else {
                callback.invoke(-1, bean.msg)
            }
        }
    }
}
