/*
 * Keeps the phone number, chosen year and a growing list of calculation records for that year.
 * loadData fetches one page on an IO coroutine, then on the UI side appends the rows or reports
 * the error. Choosing another year in the picker reloads the list from scratch.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import login.msgHandler
import java.util.Calendar
import oms.mmc.centerservice.vm.BaseLoadingVm
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.corelibrary.bean.CalraVioOrderBean
import oms.mmc.fortunetelling.corelibrary.bean.CalraVioOrderData
import oms.mmc.fortunetelling.corelibrary.dialog.YearPickerDialog

/**
 * 测算记录数据VM
 */
class CalraVioOrderAutoVm : BaseLoadingVm() {

    // 手机号
    val phoneData = MutableLiveData(msgHandler.getPhone())

    // 选择的年度
    val yearLiveData = MutableLiveData(Calendar.getInstance().get(Calendar.YEAR))

    // 测算记录数据列表
    val orderList = MutableLiveData<MutableList<CalraVioOrderData>>(mutableListOf());

    /**
     * 加载需要加载的数据
     */
    @Suppress("SameParameterValue")
    fun loadData(isRefresh: Boolean, isPull: Boolean) {
        val userInFo = msgHandler.userInFo
        // Without a logged-in user, the request goes out with an empty user id.
        val userId = userInFo?.userCenterId ?: ""
        loading(isRefresh, isPull)
        doUILaunchX {
            val loadPage = getLoadPage(isRefresh)
            val result = doIOAsyncAndAwaitX {
                val resultData = PlusNetManager.requestCalravioOrderList(
                    loadPage,
                    userId,
                    yearLiveData.value.toString()
                )
                return@doIOAsyncAndAwaitX resultData
            }

            val mResult = result.bean
            val resultData = mResult?.data

            if (resultData != null) {
                // An empty page still counts as success; the third argument says whether any rows
                // came back.
                pullSuccess(isRefresh, isPull, resultData.size > 0)
                if (isRefresh) {
                    // A refresh clears old rows first, so the new first page replaces them instead
                    // of being appended.
                    orderList.value?.clear()
                }
                val list = orderList.value ?: mutableListOf()
                list.addAll(resultData)
                // Reassigning the same list makes the LiveData notify observers after the in-place
                // addAll.
                orderList.value = list
            } else {
                // The error text prefers the body's msg, then the result's msg, else empty.
                val resultMsg = mResult?.msg ?: result.msg ?: ""
                pullError(isRefresh, isPull, result.errorCode, resultMsg)
                // The toast appears only for pull-triggered loads.
                if (isPull) {
                    showToastExt(resultMsg)
                }
            }
        }
    }


    /**
     * 弹出年份选择框
     */
    fun showYearPickerDialog(fragmentManager: FragmentManager) {
        YearPickerDialog { value ->
            val curValue = yearLiveData.value
            // Picking the already selected year does nothing; a new year triggers a non-pull
            // refresh.
            if (curValue == null || curValue != value) {
                yearLiveData.value = value
                loadData(true, false)
            }
        }.show(fragmentManager)
    }
}
