/*
 * Fetches two horoscope payloads for the default user record and reports each result through a
 * callback, with one result also published to LiveData. requestPanData and requestZXData follow
 * the same path. Each reads the user from LJUserManage and builds HttpParams with fixed place
 * values, then attaches common headers and the params produced by EncryptionHelper. It runs a
 * blocking OkGo call inside suspendCancellableCoroutine within doIOAsyncAndAwaitX and folds every
 * outcome into a CoroutineResultBean, and the awaited bean decides what the callback reports. The
 * only shared state is mBean, and neither method needs the other to run first.
 */
package oms.mmc.liba_power.xzpp.model

import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.talvavan.pay.http.PayRequest
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import app.http2.MMCHttp
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.centerservice.bean.AstrolabeBean
import oms.mmc.centerservice.bean.AstrolabeSvgPoint
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import oms.mmc.liba_power.xzpp.bean.XzPPDetailBean
import oms.mmc.liba_power.xzpp.bean.XzPPDetailXingPanShuJu
import kotlin.coroutines.resume

class XzPPDetailModel : BaseSuperXViewModel() {

    /**
     * Written only by requestZXData, when its response carries a data object. It can still be set
     * to null if that object has no chart field.
     */
    val mBean = MutableLiveData<XzPPDetailXingPanShuJu>()

    /**
     * Reports true with the svg point list when the response bean has one. Otherwise it reports
     * false plus the result message, which is null if the request succeeded but svg was absent.
     */
    fun requestPanData(callback: (Boolean, List<AstrolabeSvgPoint>?, String?) -> Unit) {
        doUILaunchX {
            val userModel = LJUserManage.getDefaultUserRecord()
            val data = doIOAsyncAndAwaitX {
                // The two patterns drop the seconds field, so a stored value like 19900101123045
                // is expected to come out as 199001011230.
                val birthday = DateUtil.getSuperFormatDateString(
                    userModel.birthday,
                    "yyyyMMddHHmmss",
                    "yyyyMMddHHmm"
                )
                val sex = userModel.gender
                val baseUrl = "/algorithm/v1/xz/horoscope/svg"
                val params = HttpParams().apply {
                    put("encryption", "no")
                    put("province", "北京市")
                    put("city", "北京市")
                    put("region", "北京市")
                    put("gender", sex)
                    put("birthday", birthday)
                    put("svg_type", "json")
                }
                // Headers are optional. When addCommonParams returns null, the request goes out
                // without any.
                val headers: HttpHeaders? = PlusNetManager.addCommonParams()
                EncryptionHelper.getCipherText(params)
                val request = MMCHttp.get<AstrolabeBean>(PayRequest.genUrl(baseUrl))
                // Only this derived set is attached to the request, never params itself. If it is
                // null, the request carries no params at all.
                val requestParams = EncryptionHelper.encryptionForHttpParams(params)
                // Runs the request synchronously and maps the response into a result bean
                suspendCancellableCoroutine<CoroutineResultBean<AstrolabeBean>> { continuation ->
                    val type = object : TypeToken<AstrolabeBean>() {}.type
                    requestParams?.let { request.params(it) }
                    headers?.let { request.headers(it) }
                    request.cacheMode(CacheMode.VALID_FOR_TODAY)
                    request.cacheTime(2L)
                    request.converter(SuperHttpExt.GsonConverter<AstrolabeBean>(type))
                    val call = request.adapt()
                    // Cancelling the awaiting coroutine cancels the HTTP call. Because execute()
                    // blocks inside this block, the continuation is normally resumed before the
                    // builder returns.
                    continuation.invokeOnCancellation { call.cancel() }
                    try {
                        // Any Exception thrown while executing lands in the catch below and
                        // becomes a failure bean with code -1.
                        val response = call.execute()
                        if (response != null) {
                            // Success needs both the successful flag and a non-null body. A
                            // successful response with a null body takes the error branch, and its
                            // message and code come from HttpErrorUtil.
                            if (response.isSuccessful && response.body() != null) {
                                continuation.resume(CoroutineResultBean(response.body(), true))
                            } else {
                                val errorInfo = HttpErrorUtil.getErrorInfo(response)
                                continuation.resume(
                                    CoroutineResultBean(null, false, errorInfo.msg, errorInfo.code)
                                )
                            }
                        } else {
                            // A null response and a caught exception produce the same message and
                            // code -1, so callers cannot tell them apart.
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
            // A failed request leaves bean null, so it falls to the run branch together with the
            // error message stored in the result bean.
            data.bean?.svg?.let {
                callback.invoke(true, it, null)
            } ?: run {
                callback.invoke(false, null, data.msg)
            }
        }
    }

    /**
     * Uses the same request pipeline as requestPanData against another endpoint. The birthday is
     * sent as stored, without the seconds-dropping reformat, and place is one dash-joined string
     * instead of three fields.
     */
    fun requestZXData(callback: (Boolean, String?) -> Unit) {
        doUILaunchX {
            val userModel = LJUserManage.getDefaultUserRecord()
            val data = doIOAsyncAndAwaitX {
                val name = userModel.name
                val birthday = userModel.birthday
                val sex = userModel.gender
                val baseUrl = "/algorithm/zhanxing/geren"
                val params = HttpParams().apply {
                    put("name", name)
                    put("encryption", "no")
                    put("place", "北京市-北京市-北京市")
                    put("gender", sex)
                    put("birthday", birthday)
                }
                val headers: HttpHeaders? = PlusNetManager.addCommonParams()
                EncryptionHelper.getCipherText(params)
                val request = MMCHttp.get<XzPPDetailBean>(PayRequest.genUrl(baseUrl))
                val requestParams = EncryptionHelper.encryptionForHttpParams(params)
                // Runs the request synchronously and maps the response into a result bean
                suspendCancellableCoroutine<CoroutineResultBean<XzPPDetailBean>> { continuation ->
                    val type = object : TypeToken<XzPPDetailBean>() {}.type
                    requestParams?.let { request.params(it) }
                    headers?.let { request.headers(it) }
                    request.cacheMode(CacheMode.VALID_FOR_TODAY)
                    request.cacheTime(2L)
                    request.converter(SuperHttpExt.GsonConverter<XzPPDetailBean>(type))
                    val call = request.adapt()
                    continuation.invokeOnCancellation { call.cancel() }
                    try {
                        val response = call.execute()
                        if (response != null) {
                            if (response.isSuccessful && response.body() != null) {
                                continuation.resume(CoroutineResultBean(response.body(), true))
                            } else {
                                val errorInfo = HttpErrorUtil.getErrorInfo(response)
                                continuation.resume(
                                    CoroutineResultBean(null, false, errorInfo.msg, errorInfo.code)
                                )
                            }
                        } else {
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
            // Success is judged by the data object alone, not by its chart field. Assigning value
            // calls LiveData.setValue, which must run on the main thread, so this relies on where
            // doUILaunchX runs its block.
            data.bean?.data?.let {
                mBean.value = data.bean?.data?.xingPanShuJu
                callback.invoke(true, null)
            } ?: run {
                callback.invoke(false, data.msg)
            }
        }
    }

}
