/*
 * A view model that loads the default user and lover records, sends them to a server endpoint and
 * exposes the results through LiveData. requestHomeData publishes both records first, then on an
 * IO coroutine builds and encrypts request parameters, runs a blocking call and wraps the outcome
 * in a CoroutineResultBean. Back in the UI block it fills mHomeData and mDetailList and reports
 * success or a message through the callback. goToClick maps a position to a screen opened from
 * getActivity(), and getBirthdayData formats a record's birthday as text.
 */
package oms.mmc.liba_power.xzpp.model

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.talvavan.pay.model.RecordModel
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import java.util.Calendar
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import app.http2.MMCHttp
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.util.CalendarUtil
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import oms.mmc.liba_power.tool.activity.ToolXzGatherActivity
import oms.mmc.liba_power.xzpp.activity.XzPPMonthFortuneActivity
import oms.mmc.liba_power.xzpp.bean.XzPPMainBean
import oms.mmc.liba_power.xzpp.bean.XzPPMainData
import oms.mmc.liba_power.xzpp.bean.XzPPMainDetail
import app.endpoints2.ApiConfig

class XzPPMainModel : BaseSuperXViewModel() {
    val mUserRecord = MutableLiveData<RecordModel?>()
    val mLoveUserRecord = MutableLiveData<RecordModel>()
    /**
     * Written only when the response carries non-null data, so a failed refresh leaves the
     * previous value in place.
     */
    val mHomeData = MutableLiveData<XzPPMainData?>()
    val mDetailList = MutableLiveData<List<XzPPMainDetail>?>()
    /**
     * Returns an empty string for a null record; otherwise CalendarUtil formats the birthday
     * together with the record's defaultHour().
     */
    fun getBirthdayData(userRecord: RecordModel?): String {
        if (userRecord != null)
            return CalendarUtil.getGongliStr(getActivity(), userRecord.birthday, userRecord.defaultHour())
        return ""
    }

    /**
     * Positions 1, 2 and 4 open the same tool activity with index 1, 0 and 3 respectively; any
     * position outside 1 to 5 does nothing.
     */
    fun goToClick(position: Int) {
        when (position) {
            1 -> {
                ToolXzGatherActivity.startUI(getActivity(), 1)
            }
            2 -> {
                ToolXzGatherActivity.startUI(getActivity(), 0)
            }
            3 -> {//月运势
                getActivity()?.startActivity(Intent(getActivity(), XzPPMonthFortuneActivity::class.java))
            }
            4 -> {//开运小锦囊
                ToolXzGatherActivity.startUI(getActivity(), 3)
            }
            5 -> {//编辑信息
                // Only this branch records a tracking event before opening the record choice
                // module.
                EventTracker.clickEventForConstellation("个人")
                SuperIntentManage.openModule(getActivity(), ActionConstants.ACTION_BZ_CHOICE_RECORD, "")
            }
        }
    }

    fun requestHomeData(callback: (Boolean, String?) -> Unit) {
        doUILaunchX({
            // Both records are published before the request starts, so observers see them even
            // when the request fails.
            val defaultUserRecord = LJUserManage.getDefaultUserRecord()
            mUserRecord.value = defaultUserRecord
            val defaultLoverRecordModel = LJUserManage.getDefaultLoverRecordModel()
            mLoveUserRecord.value = defaultLoverRecordModel
            val requestData = doIOAsyncAndAwaitX {
                val manName = defaultUserRecord.name
                // The stored 14-digit yyyyMMddHHmmss value is reformatted to 12 digits, dropping
                // the seconds.
                val manBirthday = DateUtil.getSuperFormatDateString(defaultUserRecord.birthday, "yyyyMMddHHmmss", "yyyyMMddHHmm")
                val manGender = defaultUserRecord.gender
                // process_time is the current year and month taken from the device clock.
                val processTime = DateUtil.getFormatString("yyyyMM", Calendar.getInstance().time)
                val firstName = defaultLoverRecordModel.maleName
                val firstBirthday = DateUtil.getSuperFormatDateString(defaultLoverRecordModel.maleBirthday, "yyyyMMddHHmmss", "yyyyMMddHHmm")
                val womenName = defaultLoverRecordModel.femaleName
                val womenBirthday = DateUtil.getSuperFormatDateString(defaultLoverRecordModel.femaleBirthday, "yyyyMMddHHmmss", "yyyyMMddHHmm")
                val params = HttpParams()
                params.put("name", manName)
                params.put("birthday", manBirthday)
                params.put("gender", manGender)
                // The cast picks the String overload of put so the place fields are sent as
                // explicit nulls.
                params.put("place", null as String?)
                params.put("process_time", processTime)
                params.put("first_birthday", firstBirthday)
                params.put("first_place", null as String?)
                // The lover record's male side is sent as the first person and the female side as
                // the other person, each with a fixed gender.
                params.put("first_gender", "male")
                params.put("first_name", firstName)
                params.put("other_birthday", womenBirthday)
                params.put("other_place", null as String?)
                params.put("other_gender", "female")
                params.put("other_name", womenName)
                val headers = PlusNetManager.addCommonParams()
                val request = MMCHttp.get<XzPPMainBean>(ApiConfig.BASE_URL_CHAT + "/v3/xingzuo/index")
                // When encryption yields null, the request is sent without any parameters.
                val encryptedParams = EncryptionHelper.encryptionForHttpParams(params)
                val requestForBean = suspendCancellableCoroutine<CoroutineResultBean<XzPPMainBean>> { continuation ->
                    val type = object : TypeToken<XzPPMainBean>() {}.type
                    if (encryptedParams != null) {
                        request.params(encryptedParams)
                    }
                    if (headers != null) {
                        request.headers(headers)
                    }
                    request.cacheMode(CacheMode.VALID_FOR_TODAY)
                    request.cacheTime(2L)
                    // parse the response body into XzPPMainBean
                    request.converter(SuperHttpExt.GsonConverter(type))
                    // adapt() produces the call object that both the cancellation hook and
                    // execute() use, so cancelling the coroutine cancels the blocking call.
                    val call = request.adapt()
                    continuation.invokeOnCancellation { call.cancel() }
                    try {
                        // execute() blocks the IO thread; every branch below resumes the
                        // continuation exactly once, exceptions included, so the await always
                        // completes.
                        val response = call.execute()
                        if (response != null) {
                            if (response.isSuccessful && response.body() != null) {
                                continuation.resume(CoroutineResultBean(response.body(), true))
                            } else {
                                // A non-successful status or an empty body takes its message and
                                // code from HttpErrorUtil.
                                val errorInfo = HttpErrorUtil.getErrorInfo(response)
                                continuation.resume(CoroutineResultBean(null, false, errorInfo.msg, errorInfo.code))
                            }
                        } else {
                            // A null response and a thrown exception both end with code -1 and the
                            // same generic error string.
                            continuation.resume(CoroutineResultBean(null, false, getStringForResExt(R.string.dramevex_data_error), -1))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        continuation.resume(CoroutineResultBean(null, false, getStringForResExt(R.string.dramevex_data_error), -1))
                    }
                }

                return@doIOAsyncAndAwaitX requestForBean
            }
            // Success depends on the parsed bean's data, so a successful HTTP response whose data
            // is null is still treated as a failure.
            val homeData = requestData.bean?.data
            if (homeData != null) {
                mHomeData.value = homeData
                val data = homeData.list
                mDetailList.value = data
                callback.invoke(true, null)
            } else {
                // The server's own message in the bean is preferred; the transport-level message
                // from the result wrapper is the fallback.
                val msg = requestData.bean?.msg ?: requestData.msg
                callback.invoke(false, msg)
            }
        })
    }
}
