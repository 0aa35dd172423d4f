/*
 * Backs a monthly fortune screen. It builds a twelve-month picker for a year and keeps the chosen
 * month in selectedItem. That month, formatted by formatSelectedMonth, feeds the server request,
 * the payment check and the purchase. A successful response is split into key-day cards and
 * category details, which are published through LiveData. requestPayStatus must run before goToPay
 * or onActivityResult, because it creates payManager and contactWrapper. checkMonth should run
 * before any request, or the month string sent is empty.
 */
package oms.mmc.liba_power.xzpp.model

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.talvavan.pay.http.PayRequest
import com.talvavan.pay.model.RecordModel
import com.talvavan.pay.model.ServiceModel
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper
import java.util.Calendar
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.VipManage
import oms.mmc.liba_power.pay.PowerPayManager as PayConstants
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.listJointToStringExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import oms.mmc.liba_power.R
import oms.mmc.liba_power.xzpp.adapter.XzPPMonthDateAdapter
import oms.mmc.liba_power.xzpp.bean.XzPPCardBean
import oms.mmc.liba_power.xzpp.bean.XzPPFortuneBean
import oms.mmc.liba_power.xzpp.bean.XzPPFortuneCareer

class XzPPMonthFortuneModel : BaseSuperXViewModel() {
    /**
     * Key-day cards, replaced as a whole on each successful request.
     */
    val mMainDataList = MutableLiveData<List<XzPPCardBean>>()

    /**
     * Category sections in the fixed order emotion, career, education, wealth, other, with absent
     * ones skipped.
     */
    val mDetailDataList = MutableLiveData<List<XzPPFortuneCareer>>()

    val mMonthDataList = MutableLiveData<List<XzPPMonthDateAdapter.Item>>()

    val mRecordModel = MutableLiveData<RecordModel>()

    /**
     * Starts false and changes only in requestPayStatus.
     */
    val mIsPay = MutableLiveData<Boolean>(false)

    /**
     * Read once when the model is built, so the year pair offered by changeLunarYear never moves
     * during the model's life.
     */
    val mCurYear: Int = DateUtil.getCurLunarYear()
    /**
     * Written only by checkMonth, and stays null until then, which makes formatSelectedMonth
     * return an empty string.
     */
    var selectedItem: XzPPMonthDateAdapter.Item? = null

    /**
     * Keeps the history upload to once per model instance, even when the user switches months and
     * requests again.
     */
    private var historyRecorded = false
    /**
     * Stays null until requestPayStatus runs with an Activity, and until then goToPay and
     * onActivityResult do nothing.
     */
    private var payManager: PayConstants? = null
    private var contactWrapper: ContactWrapper? = null

    /**
     * Left selects mCurYear at the month DateUtil.getCurMonth reports; otherwise it selects
     * January of mCurYear + 1.
     */
    fun changeLunarYear(left: Boolean) {
        if (left) {
            checkMonth(mCurYear, DateUtil.getCurMonth())
        } else {
            checkMonth((mCurYear + 1), 1)
        }
    }

    /**
     * For month 5 the list holds items 1..12 with only item 5 flagged; a month outside 1..12 flags
     * nothing but is still stored in selectedItem.
     */
    fun checkMonth(year: Int, month: Int) {
        val list = arrayListOf<XzPPMonthDateAdapter.Item>()
        for (i in 1..12) {
            list.add(XzPPMonthDateAdapter.Item(year, i, month == i))
        }
        // A fresh object rather than the entry from the list, so later changes to the list do not
        // affect it.
        selectedItem = XzPPMonthDateAdapter.Item(year, month, true)
        mMonthDataList.value = list
    }

    fun goToPay() {
        payManager?.payXzPPMonth(contactWrapper, formatSelectedMonth())
    }

    /**
     * Calendar months start at zero, so month 3 of year Y becomes MONTH 2 and yields "Y03". The
     * day is forced to 1 so that today's day (such as 31) cannot roll a shorter target month into
     * the next one.
     */
    fun formatSelectedMonth(): String {
        return selectedItem?.run {
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.YEAR, this.year)
            calendar.set(Calendar.MONTH, this.month - 1)
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            DateUtil.getFormatString("yyyyMM", calendar.time)
        }.orEmpty()
    }

    fun onActivityResult(context: Context?, requestCode: Int, resultCode: Int, data: Intent?) {
        payManager?.onActivityResult(context, requestCode, resultCode, data)
    }

//1成功；-1失败
    fun requestMonthFortuneData(callback: (Int, String?) -> Unit) {
        // The record is read and published on the UI side before the network call.
        doUILaunchX({
            val recordModel =
                LJUserManage.getDefaultUserRecord()
            mRecordModel.value = recordModel
            // The blocking HTTP call runs inside this IO block, not on the main thread.
            val response = doIOAsyncAndAwaitX {
                val params = HttpParams().apply {
                    put("gender", recordModel.gender)
                    put("encryption", "no")
                    put("home_place", "北京市-北京市-北京市")
                    put("process_time", formatSelectedMonth())
                    // Drops the seconds from the stored birthday, turning 14 digits into 12.
                    put(
                        "birthday",
                        DateUtil.getSuperFormatDateString(
                            recordModel.birthday,
                            "yyyyMMddHHmmss",
                            "yyyyMMddHHmm"
                        )
                    )
                }
                val headers = PlusNetManager.addCommonParams()
                headers.put(PlusNetManager.addTokenParams())
                // The signed path must match the path in the URL on the next line.
                headers.put(PayRequest.genDefaultHeads(null, HttpMethod.GET.toString(), "/algorithm/v1/xz/yueyun"))
                val request = OkGo.get<XzPPFortuneBean>(PayRequest.genUrl("/algorithm/v1/xz/yueyun"))
                val encryptedParams = EncryptionHelper.encryptionForHttpParams(params)
                // 同步执行请求，结果通过协程返回
                suspendCancellableCoroutine<CoroutineResultBean<XzPPFortuneBean>> { continuation ->
                    val type = object : TypeToken<XzPPFortuneBean>() {}.type
                    // If encryption returns null, the request goes out with no query parameters at
                    // all.
                    if (encryptedParams != null) {
                        request.params(encryptedParams)
                    }
                    request.headers(headers)
                    request.converter(SuperHttpExt.GsonConverter<XzPPFortuneBean>(type))
                    val call = request.adapt()
                    // Cancelling the coroutine also cancels the in-flight HTTP call.
                    continuation.invokeOnCancellation { call.cancel() }
                    try {
                        // Every branch below resumes the continuation exactly once, including the
                        // exception path, so the await cannot hang.
                        val httpResponse = call.execute()
                        if (httpResponse != null) {
                            // Success needs both a successful status and a non-null body.
                            if (httpResponse.isSuccessful && httpResponse.body() != null) {
                                continuation.resume(CoroutineResultBean(httpResponse.body(), true))
                            } else {
                                val errorInfo = HttpErrorUtil.getErrorInfo(httpResponse)
                                continuation.resume(CoroutineResultBean(null, false, errorInfo.msg, errorInfo.code))
                            }
                        } else {
                            // A null response is reported with the generic data-error text and
                            // code -1.
                            continuation.resume(
                                CoroutineResultBean(
                                    null, false,
                                    oms.mmc.fortunetelling.baselibrary.R.string.dramevex_data_error.getStringForResExt(), -1
                                )
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        continuation.resume(
                            CoroutineResultBean(
                                null, false,
                                oms.mmc.fortunetelling.baselibrary.R.string.dramevex_data_error.getStringForResExt(), -1
                            )
                        )
                    }
                }
            }
            // A null at any level of this nested path sends control to the failure callback.
            val result = response.bean?.data?.data
            if (result != null) {
                if (!historyRecorded) {
                    VipManage.upLoadHistoryRecord(
                        activity, recordModel, 4, "3",
                        R.string.lj_service_liuyueyunshi.getStringForResExt(), result.primary?.title
                    )
                    historyRecorded = true
                }
                val lists = arrayListOf<XzPPCardBean>()
                // Each key day becomes one card whose text lines are joined with newlines.
                result.primary?.keyDay?.forEach {
                    lists.add(XzPPCardBean(it.dec.listJointToStringExt("\n"), it.tag))
                }
                mMainDataList.value = lists
                val cats = arrayListOf<XzPPFortuneCareer>()
                result.emotion?.let { cats.add(it) }
                result.career?.let { cats.add(it) }
                result.education?.let { cats.add(it) }
                result.wealth?.let { cats.add(it) }
                result.other?.let { cats.add(it) }
                mDetailDataList.value = cats
                callback(1, null)
            } else {
                // Prefers the server's own message and falls back to the transport error message.
                callback(-1, response.bean?.data?.msg ?: response.msg)
            }
        })
    }

    fun requestPayStatus() {
        val activity = this.activity
        // Without an Activity, nothing is set up and mIsPay keeps its old value.
        when (activity) {
            is Activity -> {
                // Refreshed on every call, so a later purchase uses the current default contact.
                contactWrapper = LJUserManage.getDefaultPersonContactWrapper(this.activity, true)
                // Created once and reused, so later calls keep the same callback.
                if (payManager == null) {
                    payManager = PayConstants(activity, object : PayConstants.PayCallback {
                        override fun paySuccess(p0: String?, p1: String?, serviceModelList: MutableList<ServiceModel?>) {
                            // Re-checking after success refreshes mIsPay for the selected month.
                            requestPayStatus()
                        }

                        override fun payFail() {
                            R.string.dramevex_pay_fail.showToastExt()
                        }
                    })
                }
                // Reflects only the currently selected month; with no selection, an empty month
                // string is checked.
                mIsPay.value = payManager?.isPayXzPPMonth(contactWrapper, formatSelectedMonth())
            }
        }
    }
}
