/*
 * Loads a love-test report and publishes its items through liveLoveTestItem, with results reported
 * to callers by callback. requestStatusData looks up the user's saved record id. requestDetail
 * either goes straight to the detail fetch in example mode, or first requests a new id and stores
 * it. seeDetail then fetches details using the id chosen by getReportId. personRecordReportId is
 * the shared state between these steps.
 */
package oms.mmc.liba_power.tool.vm

import androidx.lifecycle.MutableLiveData
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.liba_power.tool.bean.LoveTestBean
import oms.mmc.liba_power.tool.bean.LoveTestBeanItem
import oms.mmc.liba_power.tool.bean.ToolRecordLoveTestBean

class ToolLoveTestVM : BaseSuperXViewModel() {
    var personRecordReportId: String? = null

    // 用户看例子时使用的报告id
    val exampleReportId = ""

    val liveIsShowDetail = MutableLiveData(false)

    val liveLoveTestItem = MutableLiveData<List<LoveTestBeanItem>>()

    fun getReportId(): String? {
        // Example mode always uses exampleReportId, even when a personal id is stored.
        return if (LJUserManage.isCurrentExample()) exampleReportId else personRecordReportId
    }

    fun requestDetail(callback: (Int, String?) -> Unit) {
        doUILaunchX {
            if (LJUserManage.isCurrentExample()) {//用户看例子
                seeDetail(callback)
                return@doUILaunchX
            }

            val requestStatus: CoroutineResultBean<BaseDataBean<String>> =
                doIOAsyncAndAwaitX { PlusNetManager.requestToolLoveTestSend() }
            val id = requestStatus.bean?.data
            // A null or empty id ends the flow with -1, preferring the server's msg over the
            // coroutine result's msg.
            if (id.isNullOrEmpty()) {
                callback.invoke(-1, requestStatus.bean?.msg ?: requestStatus.msg)
                return@doUILaunchX
            }

            // Must be stored before seeDetail, which reads the id only through getReportId.
            personRecordReportId = requestStatus.bean?.data
            seeDetail(callback)
        }
    }

    private fun seeDetail(callback: (Int, String?) -> Unit) {
        doUILaunchX {
            val detail: CoroutineResultBean<LoveTestBean> =
                doIOAsyncAndAwaitX { PlusNetManager.requestToolLoveTestDetail(getReportId()) }
            val body = detail.bean
            if (body != null) {
                liveLoveTestItem.value = body
                // The callback uses 1 for success and -1 for failure.
                callback.invoke(1, null)
            } else {
                // error
                callback.invoke(-1, detail.msg)
            }
        }
    }

    fun requestStatusData(callback: (String?) -> Unit) {
        doUILaunchX {
            val requestStatus: CoroutineResultBean<BaseDataBean<ToolRecordLoveTestBean>> =
                doIOAsyncAndAwaitX { PlusNetManager.requestToolRecord("luen") }
            val body = requestStatus.bean
            if (body != null) {
                val data = body.data
                if (data != null) {
                    val id = data.id
                    if (id != null) {
                        personRecordReportId = id
                    }
                }
            }
            // If the request fails or has no id, the previously stored id, possibly null, is
            // passed on.
            callback.invoke(personRecordReportId)
        }
    }
}
