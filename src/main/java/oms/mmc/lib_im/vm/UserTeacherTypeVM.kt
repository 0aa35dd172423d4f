/*
 * Requests the teacher category list from the anchor category endpoint and passes it, along with
 * an error message, to the caller's callback.
 */
package oms.mmc.lib_im.vm

import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.lib_im.bean.TellTeacherCate

class UserTeacherTypeVM:BaseSuperXViewModel() {

    fun requestData(callback: (list: List<TellTeacherCate>?, errMessage: String) -> Unit){
        doUILaunch {
            val response = doAsync {
                PlusNetManager.requestTellIndex<List<TellTeacherCate>>("/live/connect/anchor/cate")
            }.await()
            // The list is null when the response or its nested data is null; the error text comes
            // from the same response.
            callback(response?.data?.data, PlusNetManager.getErrorForResult(response))
        }

    }
}
