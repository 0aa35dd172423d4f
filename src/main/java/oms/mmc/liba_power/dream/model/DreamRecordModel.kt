/*
 * Fetches the default user's dream records off the main thread, publishes them through a LiveData,
 * and reports the outcome to a caller-supplied callback as a status code plus an optional error
 * message.
 */
package oms.mmc.liba_power.dream.model

import androidx.lifecycle.MutableLiveData
import com.talvavan.pay.model.RecordModel
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.liba_power.dream.bean.DreamRecordBean
import oms.mmc.liba_power.dream.bean.DreamRecordData

class DreamRecordModel : BaseSuperXViewModel() {
    /**
     * Keeps the last successful list; a failed request leaves it unchanged.
     */
    val mBean = MutableLiveData<List<DreamRecordData>>()

    fun requestData(callback: (Int, String?) -> Unit) {
        doUILaunchX {
            val userRecord = LJUserManage.getDefaultUserRecord()
            val result = doIOAsyncAndAwaitX {
                fetchDreamRecords(userRecord)
            }
            val data = result.bean?.data
            if (data != null) {
                mBean.value = data
                // 1 when records exist, 0 when the list is empty
                callback(if (data.isEmpty()) 0 else 1, null)
            } else {
                // Prefers the response body's message, falling back to the result wrapper's own
                // message.
                val error = result.bean?.msg ?: result.msg
                // -1 marks a missing payload, so callers can tell a failure from an empty list
                // (0).
                callback(-1, error)
            }
        }
    }

    private suspend fun fetchDreamRecords(record: RecordModel): CoroutineResultBean<DreamRecordBean> =
        PlusNetManager.requestDreamMyRecord(record.id)
}
