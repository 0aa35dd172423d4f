/*
 * Loads the zi wei home screen for the default user record and hands the result to the screen
 * through LiveData plus a completion callback. requestHomeData publishes the banner URL and record
 * first, then builds and encrypts request parameters from that record and runs a blocking HTTP GET
 * inside an IO await. The response, or any failure, is wrapped in a CoroutineResultBean. Only
 * non-null home data is published to mBean. The goTo methods open sections of the same module by
 * passing different module strings.
 */
package oms.mmc.zwplus.model

import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.talvavan.pay.model.RecordModel
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.request.base.Request
import com.lzy.okgo.utils.HttpErrorUtil
import app.endpoints2.ApiConfig
import app.http2.MMCHttp
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.util.LunarMonthUtils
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
import oms.mmc.fortunetelling.baselibrary.util.OnlineDataManager
import oms.mmc.zwplus.bean.ZwHomeBean
import oms.mmc.zwplus.bean.ZwHomeData
import oms.mmc.zwplus.fragment.ZWMultiLifeAnalyseFragment

class ZWMainModel: BaseSuperXViewModel() {

    /**
     * Set only after a response whose body carries non-null data; a failed request leaves the
     * previous value in place.
     */
    val mBean = MutableLiveData<ZwHomeData>()
    /**
     * Published before the network call starts, so observers can show the user's record even if
     * the request then fails.
     */
    val mRecordModel = MutableLiveData<RecordModel>()

    val mDSImgUrl = MutableLiveData<String>()

    /**
     * The callback runs after mBean is updated, so it sees new data on success. On failure it gets
     * the best available message.
     */
    fun requestHomeData(callback: (isSuccess: Boolean, errorMsg: String?) -> Unit) {
        // LiveData.value is assigned inside this block, which requires the main thread.
        doUILaunchX {
            // 赠言的背景
            mDSImgUrl.value = OnlineDataManager.getStringValue(
                "lj_zw_main_dashizengyan_banner_url",
                "https://img.example/image/695eb9ab9d05c61d57e07115669c37d0-750x320.png"
            )

            val record = LJUserManage.getDefaultUserRecord()

            mRecordModel.value = record

            // Suspends until the inner continuation is resumed. Every path below calls resume
            // exactly once, so the await always finishes.
            val result = doIOAsyncAndAwaitX {
                var name = record.name
                val birthDay = DateUtil.getFormatType(
                    record.birthday,
                    "yyyyMMddHHmmss",
                    "yyyyMMddHH"
                )

                val sex = record.gender
                val params = HttpParams().apply {
                    put("name", name)
                    put("birthday", birthDay)
                    put("gender", sex)
                    put("year", DateUtil.getCurYear())
                    put("filter", "all")
                    put("yunshi_time", DateUtil.getYYYYMMDD())
                }

                val header = PlusNetManager.addCommonParams()
                val request: Request<ZwHomeBean, *> = MMCHttp.get(ApiConfig.ZW_HOME_DATA)
                // Both the encrypted params and the common headers may be null; each is applied
                // only when present.
                val encryptedParams = EncryptionHelper.encryptionForHttpParams(params)
                // 同步执行请求，结果统一包装成 CoroutineResultBean
                suspendCancellableCoroutine<CoroutineResultBean<ZwHomeBean>> { continuation ->
                    val type = object : TypeToken<ZwHomeBean>() {}.type
                    if (encryptedParams != null) {
                        request.params(encryptedParams)
                    }
                    if (header != null) {
                        request.headers(header)
                    }
                    // Uses the cached response if one exists, and requests the network only when
                    // none is cached. The cache lifetime is 2 × 3,600,000 = 7,200,000 ms.
                    request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                    request.cacheTime(TimeUnit.HOURS.toMillis(2L))
                    request.converter(SuperHttpExt.TypeConverter<ZwHomeBean>(type))
                    val call = request.adapt()
                    // Cancelling the coroutine also cancels the underlying call, so a blocked
                    // execute does not outlive the caller.
                    continuation.invokeOnCancellation { call.cancel() }
                    try {
                        // A synchronous execute, so this thread is blocked until the response or
                        // an exception arrives.
                        val response = call.execute()
                        if (response != null) {
                            // A successful status with an empty body is treated as a failure and
                            // goes through HttpErrorUtil like any other error response.
                            if (response.isSuccessful && response.body() != null) {
                                continuation.resume(CoroutineResultBean(response.body(), true))
                            } else {
                                val errorInfo = HttpErrorUtil.getErrorInfo(response)
                                continuation.resume(
                                    CoroutineResultBean(null, false, errorInfo.msg, errorInfo.code)
                                )
                            }
                        } else {
                            // A null response and a thrown exception both produce the same generic
                            // data-error string with code -1.
                            continuation.resume(
                                CoroutineResultBean(
                                    null,
                                    false,
                                    getStringForResExt(R.string.dramevex_data_error),
                                    -1
                                )
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        continuation.resume(
                            CoroutineResultBean(
                                null,
                                false,
                                getStringForResExt(R.string.dramevex_data_error),
                                -1
                            )
                        )
                    }
                }
            }

            val homeBean = result.bean
            val data = homeBean?.data
            // A body that parsed but has null data still counts as a failure.
            if (data != null) {
                mBean.value = data
                callback(true, null)
            } else {
                // The server's own msg in the body takes priority. Otherwise the wrapper's message
                // is used, which is either the HTTP error info or the generic data-error string.
                val errorMsg = result.bean?.msg ?: result.msg
                callback(false, errorMsg)
            }
        }
    }

    /**
     * Recomputed on each read rather than cached, as is curMonth.
     */
    val curYear: String
        get() = ApiConfig.getTargetNewYear().toString()

    val curMonth: String
        get() = LunarMonthUtils.getCurLunarMonthStr()

    fun goToMonthChart() {
        SuperIntentManage.openModule(activity, ActionConstants.ACTION_ZIWEIDOUSHU, "4")
    }

    fun goToYearChart() {
        SuperIntentManage.openModule(activity, ActionConstants.ACTION_ZIWEIDOUSHU, "1")
    }

    fun goToChart() {
        SuperIntentManage.openModule(activity, ActionConstants.ACTION_ZIWEIDOUSHU, "3")
    }

    fun goToStudy() {
        SuperIntentManage.openModule(activity, ActionConstants.ACTION_ZIWEIDOUSHU, "6")
    }

    fun goToDaShi() {
        SuperIntentManage.openModule(activity, ActionConstants.ACTION_ZIWEIDOUSHU, "5###12")
    }

    /**
     * The position is first converted by changeGWPositionToPosition, then appended after the
     * "5###" prefix that goToDaShi also uses.
     */
    fun goToGong(position: Int) {
        val module = "5###" + ZWMultiLifeAnalyseFragment.changeGWPositionToPosition(position.toString())
        SuperIntentManage.openModule( activity, ActionConstants.ACTION_ZIWEIDOUSHU, module)
    }

}
