/*
 * Backs a screen as a view model. requestData puts the default user record into mUserRecord,
 * fetches title data into mBean and then starts requestMyRecordData. requestMyRecordData fetches
 * the list for that record's id and flattens it into mMyRecordList. Each network call is a
 * blocking OkGo call wrapped in suspendCancellableCoroutine, and it resumes with a
 * CoroutineResultBean that holds either the body or an error message and code. clickUi turns view
 * clicks into navigation, and for types 10 to 12 it uses the first three flattened items.
 */
package oms.mmc.liba_power.dream.model

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.talvavan.pay.http.PayRequest
import com.talvavan.pay.model.RecordModel
import com.lzy.okgo.OkGo
import app.http2.MMCHttp
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import app.endpoints2.ApiConfig
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.util.CalendarUtil
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.liba_power.dream.activity.DreamRecordActivity
import oms.mmc.liba_power.dream.activity.DreamResultActivity
import oms.mmc.liba_power.dream.bean.DreamBean
import oms.mmc.liba_power.dream.bean.DreamData
import oms.mmc.liba_power.dream.bean.DreamHot
import oms.mmc.liba_power.dream.bean.DreamRecordBean

class DreamMainModel: BaseSuperXViewModel() {
    /**
     * Set from LJUserManage at the start of requestData; its id becomes the record_id sent by
     * requestMyRecordData.
     */
    val mUserRecord = MutableLiveData<RecordModel>()
    val mBean = MutableLiveData<DreamData>()
    /**
     * Items from every group of the list response, concatenated in response order; clickUi reads
     * it by index.
     */
    val mMyRecordList = MutableLiveData<List<DreamHot>>()

    /**
     * Types other than 1, 2 and 10 to 12 do nothing. For 10 to 12 the index is type minus 10, and
     * the ?. call passes a null id on when getListItemExt yields no item.
     */
    fun clickUi(type: Int) {
        when (type) {
            1 -> {
                activity?.startActivity(Intent(activity, DreamRecordActivity::class.java))
            }
            2 -> {
                EventTracker.clickEventForZG("个人")
                SuperIntentManage.openModule(activity, ActionConstants.ACTION_BZ_CHOICE_RECORD, "")
            }
            10 -> {
                DreamResultActivity.startActivity(activity, mMyRecordList.value.getListItemExt(0)?.dream_id)
            }
            11 -> {
                DreamResultActivity.startActivity(activity, mMyRecordList.value.getListItemExt(1)?.dream_id)
            }
            12 -> {
                DreamResultActivity.startActivity(activity, mMyRecordList.value.getListItemExt(2)?.dream_id)
            }
        }
    }

    /**
     * Returns an empty string for a null record; otherwise CalendarUtil.getGongliStr formats the
     * birthday with defaultHour.
     */
    fun getBirthdayData(model: RecordModel?): String {
        if(model != null) {
            return CalendarUtil.getGongliStr(activity, model.birthday, model.defaultHour())
        }
        return ""
    }

    /**
     * The callback gets true and null once mBean is set, or false and the result message
     * otherwise. requestMyRecordData is started right after this launch is issued, not after the
     * launch finishes.
     */
    fun requestData(callback: (Boolean, String?) -> Unit) {
        doUILaunchX({
            mUserRecord.value = LJUserManage.getDefaultUserRecord()
            val result = doIOAsyncAndAwaitX {
                val httpParams = HttpParams()
                httpParams.put("encryption", "no")
                val headers = PlusNetManager.addCommonParams()
                val request = MMCHttp.get<DreamBean>(PayRequest.genUrl("/algorithm/tool/jiemeng/title"))
                suspendCancellableCoroutine<CoroutineResultBean<DreamBean>> { continuation ->
                    val type = object : TypeToken<DreamBean>() {}.type
                    request.params(httpParams)
                    if (headers != null) {
                        request.headers(headers)
                    }
                    // In VALID_FOR_TODAY mode OkGo may answer from its cache, so a repeat call on
                    // the same day can skip the network; cacheTime is given in milliseconds.
                    request.cacheMode(CacheMode.VALID_FOR_TODAY)
                    request.cacheTime(2L)
                    request.converter(SuperHttpExt.GsonConverter<DreamBean>(type))
                    // adapt wraps the request in a call, and execute then blocks this IO coroutine
                    // until the response arrives.
                    val call = request.adapt()
                    // cancelling the coroutine cancels the pending call
                    continuation.invokeOnCancellation { call.cancel() }
                    try {
                        val response = call.execute()
                        if (response != null) {
                            if (response.isSuccessful && response.body() != null) {
                                continuation.resume(CoroutineResultBean(response.body(), true))
                            } else {
                                // A failed status and a null body both land here, and
                                // HttpErrorUtil supplies the message and code.
                                val errorInfo = HttpErrorUtil.getErrorInfo(response)
                                continuation.resume(CoroutineResultBean(null, false, errorInfo.msg, errorInfo.code))
                            }
                        } else {
                            // A null response and any thrown exception both resume with the same
                            // resource message and code -1, so every path resumes the continuation
                            // once.
                            continuation.resume(CoroutineResultBean(null, false,
                                R.string.dramevex_data_error.getStringForResExt(), -1))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        continuation.resume(CoroutineResultBean(null, false,
                            R.string.dramevex_data_error.getStringForResExt(), -1))
                    }
                }
            }
            // Success depends on data, not on the success flag: a successful body whose data is
            // null still reports false with that result's message.
            if(result.bean?.data != null) {
                mBean.value = result.bean?.data
                callback.invoke(true, null)
            } else {
                callback.invoke(false, result.msg)
            }
        })

        requestMyRecordData()
    }

    fun requestMyRecordData() {
        doUILaunchX({
            val myResult = doIOAsyncAndAwaitX {
                // Read inside the IO block, so it is whatever requestData has stored in
                // mUserRecord by the time this block runs.
                val recordId = mUserRecord.value?.id
                val httpParams = HttpParams()
                httpParams.put("record_id", recordId)
                val headers = PlusNetManager.addCommonParams()
                // Unlike the title request, this call builds its URL from ApiConfig.BASE_URL_CHAT
                // through OkGo and sets no cache mode.
                val request = OkGo.get<DreamRecordBean>(ApiConfig.BASE_URL_CHAT + "/v3/jiemeng/list")
                suspendCancellableCoroutine<CoroutineResultBean<DreamRecordBean>> { continuation ->
                    val type = object : TypeToken<DreamRecordBean>() {}.type
                    request.params(httpParams)
                    if (headers != null) {
                        request.headers(headers)
                    }
                    request.converter(SuperHttpExt.GsonConverter<DreamRecordBean>(type))
                    val call = request.adapt()
                    // cancelling the coroutine cancels the pending call
                    continuation.invokeOnCancellation { call.cancel() }
                    try {
                        val response = call.execute()
                        if (response != null) {
                            if (response.isSuccessful && response.body() != null) {
                                continuation.resume(CoroutineResultBean(response.body(), true))
                            } else {
                                val errorInfo = HttpErrorUtil.getErrorInfo(response)
                                continuation.resume(CoroutineResultBean(null, false, errorInfo.msg, errorInfo.code))
                            }
                        } else {
                            continuation.resume(CoroutineResultBean(null, false,
                                R.string.dramevex_data_error.getStringForResExt(), -1))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        continuation.resume(CoroutineResultBean(null, false,
                            R.string.dramevex_data_error.getStringForResExt(), -1))
                    }
                }
            }

            // The list is replaced only when data is non-null, so a failed call keeps the previous
            // list. Each group's list is appended in order, and groups with a null list are
            // skipped. For example, groups of 2 and 1 items give indexes 0 to 2, which clickUi
            // types 10 to 12 open.
            myResult.bean?.data?.let {
                val recordMList = mutableListOf<DreamHot>()
                it.forEach {
                    it.list?.let { it2 ->
                        recordMList.addAll(it2)
                    }
                }
                mMyRecordList.value = recordMList
            }
        })
    }
}
