/*
 * Holds the default user record in LiveData and formats its birthday. getUserData reads
 * LJUserManage.getDefaultUserRecord and stores it in the LiveData that getMUserRecord returns, so
 * observers receive it. getBirthdayData formats a record through CalendarUtil.getGongliStr, or
 * returns an empty string for null.
 */
package oms.mmc.liba_power.tarot.viewmodel

import androidx.lifecycle.MutableLiveData
import com.talvavan.pay.model.RecordModel
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.util.CalendarUtil
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel

class UserRecordViewModel : BaseSuperXViewModel() {
    private val userRecord = MutableLiveData<RecordModel>()

    fun getMUserRecord(): MutableLiveData<RecordModel> {
        return userRecord
    }

    fun getUserData() {
        val recordModel = LJUserManage.getDefaultUserRecord()
        // Setting value rather than calling postValue means this must run on the main thread.
        userRecord.value = recordModel
    }

    fun getBirthdayData(recordModel: RecordModel?): String {
        if (recordModel == null) {
            return ""
        }
        var birthdayStr = ""
        birthdayStr = CalendarUtil.getGongliStr(activity, recordModel.birthday, recordModel.defaultHour())
        return birthdayStr
    }
}
