/*
 * Holds a paged list of festival entries in LiveData and loads pages from the festival data
 * source. A refresh starts over with an empty list and a new Calendar set to now, while any other
 * call keeps the Calendar object and appends the new page to the entries already held.
 */
package com.velviria.belnetor.power.activity

import androidx.lifecycle.MutableLiveData
import java.util.Calendar
import festival.FestivalHelper as FestivalDataSource
import oms.mmc.centerservice.bean.SolveTorBean
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel

class SolveTorModel : BaseSuperXViewModel() {

    /**
     * The same object is handed to every request and is replaced only on refresh.
     */
    private var mCalendar = Calendar.getInstance()
    val list = MutableLiveData<ArrayList<SolveTorBean>>(ArrayList())

    fun requestFestivalData(
        type: String?,
        isRefresh: Boolean,
        pageSize: Int,
        callback: (List<SolveTorBean>, String?) -> Unit,
        maxDay: Int = 10000,
    ) {
        doUILaunchX {
            val dataList =
                ArrayList<SolveTorBean>()
            if (isRefresh) {
                mCalendar = Calendar.getInstance()
            } else {
                list.value?.let { dataList.addAll(it) }
            }
            FestivalDataSource.getFestivalData(
                activity,
                type,
                mCalendar,
                pageSize,
                maxDay
            ) {
                callback.invoke(it, null)
                dataList.addAll(it)
                list.value = dataList
            }
        }
    }
}
