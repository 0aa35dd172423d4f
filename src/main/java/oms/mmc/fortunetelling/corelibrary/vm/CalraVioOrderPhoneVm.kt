/*
 * Loads the orders for one phone number and year, page by page, into orderList. initData must set
 * the phone and year before loadData runs. getYear falls back to the current calendar year when no
 * year is set. Choosing a different year in the picker dialog reloads from scratch as a refresh.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import oms.mmc.centerservice.vm.BaseLoadingVm
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.corelibrary.bean.CalraVioOrderBean
import oms.mmc.fortunetelling.corelibrary.bean.CalraVioOrderData
import oms.mmc.fortunetelling.corelibrary.dialog.YearPickerDialog
import java.util.ArrayList
import java.util.Calendar

class CalraVioOrderPhoneVm : BaseLoadingVm() {

    /**
     * 手机号码
     */
    val phoneData = MutableLiveData<String>()

    /**
     * 年份
     */
    val yearLiveData = MutableLiveData<Int>()

    fun getYear(): Int {
        return yearLiveData.value ?: Calendar.getInstance()[Calendar.YEAR]
    }

    /**
     * 数据
     */
    val orderList = MutableLiveData(mutableListOf<CalraVioOrderData>())

    fun initData(phone: String?, year: Int) {
        phoneData.value = phone
        yearLiveData.value = year
    }

    fun loadData(isRefresh: Boolean, isPull: Boolean) {
        loading(isRefresh, isPull)
        doUILaunchX {
            val loadPage = getLoadPage(isRefresh)
            val resultHttp = doIOAsyncAndAwaitX {
                // An unset phone is sent as an empty string, and the request still goes out.
                val phone: String = phoneData.value ?: ""
                val year = getYear().toString()
                PlusNetManager.requestCalravioOrderForPhone<CalraVioOrderBean>(loadPage, phone, year)
            }
            // Only a null data list counts as a failure. An empty list is a success that reports
            // no further data, because list.size > 0 is false.
            val list = resultHttp.bean?.data
            if (list != null) {
                val orderListLiveData1 = this@CalraVioOrderPhoneVm.orderList
                if (isRefresh) {
                    // A refresh empties the existing list in place, so only the new page is left
                    // after the append.
                    orderListLiveData1.value?.clear()
                }
                val allData: MutableList<CalraVioOrderData> = orderListLiveData1.value ?: ArrayList()
                allData.addAll(list)
                // Setting the same list instance again still notifies observers, since every
                // setValue call dispatches.
                orderListLiveData1.value = allData
                pullSuccess(isRefresh, isPull, list.size > 0)
            } else {
                // The message is taken from the response body first, then from the response
                // wrapper, and otherwise is empty.
                val errorMsg = resultHttp.bean?.msg ?: resultHttp.msg ?: ""
                pullError(isRefresh, isPull, resultHttp.errorCode, errorMsg)
                // The toast is shown only for pull loads.
                if (isPull) {
                    showToastExt(errorMsg)
                }
            }
        }
    }


    /**
     * 打开选择年份列表Dialog
     */
    fun showYearPickerDialog(fragmentManager: FragmentManager) {
        val yearPickerDialog = YearPickerDialog({ year ->
            if (yearLiveData.value == year) {
                return@YearPickerDialog
            }
            yearLiveData.value = year
            // The reload runs as a refresh, which clears the orders of the previous year.
            loadData(true, false)
        })
        yearPickerDialog.show(fragmentManager)
    }
}
