/*
 * Holds the LiveData the life card screen observes. It also starts the birthday request that
 * TarotLifeCardCallback answers into that LiveData.
 */
package oms.mmc.liba_power.tarot.viewmodel

import androidx.lifecycle.MutableLiveData

import com.talvavan.pay.model.RecordModel

import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.util.CalendarUtil
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import oms.mmc.liba_power.tarot.bean.ShengRi

class TarotLifeCardViewModel : BaseSuperXViewModel() {

    val mShengRiLiveData = MutableLiveData<ShengRi?>()
    val mNetStatusLiveData = MutableLiveData<Int>()

    //获取生日信息
    fun getBirthdayData(mudel: RecordModel?): String {
        // A null record gives an empty string. Otherwise the text comes from
        // CalendarUtil.getGongliStr, using the birthday and the record's default hour.
        return mudel?.let {
            CalendarUtil.getGongliStr(activity, it.birthday, it.defaultHour())
        } ?: ""
    }

    fun requestData(cardType: Int) {
        doUILaunchX({
            val mRecord = LJUserManage.getDefaultUserRecord()
            // Reformats the default record's birthday from yyyyMMddHHmmss to yyyyMMddHHmm,
            // dropping the seconds. For example, 19900102030405 becomes 199001020304. The !! on
            // the next line throws if this returns null.
            val solarTimeStr = DateUtil.getSuperFormatDateString(mRecord.birthday, "yyyyMMddHHmmss", "yyyyMMddHHmm")

            PlusNetManager.requestShengri(solarTimeStr!!, TarotLifeCardCallback(cardType, this@TarotLifeCardViewModel))
        })
    }
}
