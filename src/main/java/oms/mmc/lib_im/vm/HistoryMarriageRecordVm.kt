/*
 * Loads a user's history of marriage-match records page by page into observable list data, and
 * opens a report page for a chosen record. Call initParams first so that each request carries the
 * user-center id. loadData fetches a page off the main thread, then either replaces or extends the
 * list and reports the paging state to the base loading class.
 */
package oms.mmc.lib_im.vm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import oms.mmc.centerservice.ARouteServices
import oms.mmc.centerservice.vm.BaseLoadingVm
import oms.mmc.fortunetelling.baselibrary.bean.MarriageRecordDetailBean
import oms.mmc.fortunetelling.baselibrary.coroutine.httpCheckConsumer
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckError
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckSuccess
import oms.mmc.fortunetelling.baselibrary.coroutine.withIOResult
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.lib_im.bean.HistoryMarriageRecord

class HistoryMarriageRecordVm : BaseLoadingVm() {

    /**
     * Stays null until initParams runs, and is passed to the request as it is.
     */
    private var userCenterId: String? = null
    fun initParams(id: String?) {
        userCenterId = id
    }

    val itemListData = MutableLiveData<MutableList<HistoryMarriageRecord>>()

    fun loadData(isRefresh: Boolean, isPull: Boolean) {
        doUILaunch {
            loading(isRefresh, isPull)
            withIOResult {
                val page = getLoadPage(isRefresh)
                PlusNetManager.getUserHistoryRecord(userCenterId, page, defaultPageSize)
            }.onCheckSuccess(httpCheckConsumer {
                // On refresh the current list is cleared in place, so the first page replaces
                // older records instead of being added to them.
                if (isRefresh) {
                    itemListData.value?.clear()
                }
                val temp: MutableList<HistoryMarriageRecord> = itemListData.value ?: mutableListOf()
                it?.let { it1 -> temp.addAll(it1) }
                // Setting the value again tells observers about the change, even though the same
                // list object was changed in place.
                itemListData.value = temp
                // A full page means there may be more records to load
                pullSuccess(isRefresh, isPull, it?.size == defaultPageSize)
            })?.onCheckError(pullErrorConsumer(isRefresh, isPull))
        }
    }

    fun openRecordReport(context: Context?, record: HistoryMarriageRecord) {
        // With a null context nothing opens.
        if (context != null) {
            // Missing names or birthdays are passed as empty strings.
            val bean = MarriageRecordDetailBean(
                record.maleName ?: "",
                record.maleBirthday ?: "",
                record.isMaleDefaultHour(),
                record.femaleName ?: "",
                record.femaleBirthday ?: "",
                record.isFemaleDefaultHour()
            )
            SuperIntentManage.openUrl(context, ARouteServices.aRouteServiceForPower?.getXZPDUrl(bean))
        }
    }

}
