/*
 * Fetches two sets of astrology data for the default user record and hands the results back
 * through callbacks and LiveData. Each request method launches on the UI scope with doUILaunchX.
 * It builds parameters from the user's birthday and gender, using a fixed Beijing location, and
 * runs a blocking OkGo call inside doIOAsyncAndAwaitX through suspendCancellableCoroutine. HTTP
 * errors, null responses and exceptions all become a CoroutineResultBean, so the UI-side code only
 * checks what the bean holds. requestZXData also fills mBean, liveIsShowDetail and
 * liveImChatReportBean.
 */
package oms.mmc.liba_power.tool.vm

import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.talvavan.pay.http.PayRequest
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import oms.mmc.centerservice.bean.AstrolabeBean
import oms.mmc.centerservice.bean.AstrolabeSvgPoint
import oms.mmc.centerservice.bean.IMChatReportBean
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.SuperShieldManage
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import oms.mmc.liba_power.xzpp.bean.XzPPDetailBean
import oms.mmc.liba_power.xzpp.bean.XzPPDetailXingPanShuJu
import kotlinx.coroutines.suspendCancellableCoroutine

class ToolXzVM : BaseSuperXViewModel() {

    /**
     * Holds the xingPanShuJu part of the last requestZXData response that carried data; it is set
     * on the main thread with value, and a failed request leaves the old value in place.
     */
    val mBean = MutableLiveData<XzPPDetailXingPanShuJu?>()

    //是否展示详解
    val liveIsShowDetail = MutableLiveData(false)

    /**
     * Posted from the IO block of requestZXData before the request is sent, so it changes even
     * when that request later fails.
     */
    val liveImChatReportBean = MutableLiveData<IMChatReportBean?>()

    /**
     * The callback runs on the UI launch scope after the IO work ends, with (true, svg points,
     * null) when the response has an svg list and otherwise (false, null, msg).
     */
    fun requestPanData(callback: (success: Boolean, svg: List<AstrolabeSvgPoint>?, msg: String?) -> Unit) {
        doUILaunchX {
            val model = LJUserManage.getDefaultUserRecord()
            val mDrameVexResults: CoroutineResultBean<AstrolabeBean?> = doIOAsyncAndAwaitX {
                val manager = PlusNetManager
                // Only the seconds are dropped, for example "19900101083000" becomes
                // "199001010830".
                val birthday: String = DateUtil.getSuperFormatDateString(model.birthday, "yyyyMMddHHmmss", "yyyyMMddHHmm")
                val gender = model.gender
                val url = "/algorithm/v1/xz/horoscope/svg"
                // The anonymous TypeToken subclass keeps the generic type at runtime, so the Gson
                // converter can build an AstrolabeBean.
                val cls = object : TypeToken<AstrolabeBean?>() {}.type
                val params = HttpParams().apply {
                    put("encryption", "no")
                    put("province", "北京市")
                    put("city", "北京市")
                    put("region", "北京市")
                    put("gender", gender)
                    put("birthday", birthday)
                    put("svg_type", "json")
                }
                val headers = manager.addCommonParams()
                EncryptionHelper.getCipherText(params)
                val ext = SuperHttpExt
                val request = OkGo.get<AstrolabeBean?>(PayRequest.genUrl(url))
                // If encryptionForHttpParams returns null, the request is sent with no query
                // parameters.
                val params1 = EncryptionHelper.encryptionForHttpParams(params)
                suspendCancellableCoroutine { continuation ->
                    if (params1 != null) {
                        request.params(params1)
                    }
                    if (headers != null) {
                        request.headers(headers)
                    }
                    // VALID_FOR_TODAY lets OkGo answer a repeat request on the same day from its
                    // cache.
                    request.cacheMode(CacheMode.VALID_FOR_TODAY)
                    request.cacheTime(2L)
                    request.converter(SuperHttpExt.GsonConverter<AstrolabeBean?>(cls))
                    val call = request.adapt()
                    // Cancelling the coroutine also cancels the OkGo call, so the request does not
                    // keep running after its scope is gone.
                    continuation.invokeOnCancellation {
                        call.cancel()
                    }
                    try {
                        // execute() blocks the calling thread, which is why this whole block runs
                        // inside doIOAsyncAndAwaitX.
                        val response = call.execute()
                        val mDrameVexResult: CoroutineResultBean<AstrolabeBean?>
                        // A body that is present but fails to parse still lands in the else
                        // branch, where HttpErrorUtil supplies the message and code.
                        if (response != null) {
                            if (response.isSuccessful && response.body() != null) {
                                mDrameVexResult = CoroutineResultBean(response.body(), true)
                            } else {
                                val error = HttpErrorUtil.getErrorInfo(response)
                                mDrameVexResult = CoroutineResultBean<AstrolabeBean?>(null, false, error.msg, error.code)
                            }
                        } else {
                            // A null response gets code -1 and the generic data error string.
                            mDrameVexResult = CoroutineResultBean<AstrolabeBean?>(null, false, getStringForResExt(oms.mmc.fortunetelling.baselibrary.R.string.dramevex_data_error), -1)
                        }
                        continuation.resumeWith(Result.success(mDrameVexResult))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        continuation.resumeWith(Result.success(CoroutineResultBean<AstrolabeBean?>(null, false, getStringForResExt(oms.mmc.fortunetelling.baselibrary.R.string.dramevex_data_error), -1)))
                    }
                }
            }

            // Success means only that an svg list is present; a good HTTP response whose body has
            // no svg still reaches the callback as a failure.
            val svg = mDrameVexResults.bean?.svg
            if (svg != null) {
                callback.invoke(true, svg, null)
            } else {
                callback.invoke(false, null, mDrameVexResults.msg)
            }
        }
    }

    /**
     * The callback gets (true, null) on success or (false, msg) on failure, after the LiveData
     * fields have been updated.
     */
    fun requestZXData(callback: (success: Boolean, msg: String?) -> Unit) {
        doUILaunchX {
            val model = LJUserManage.getDefaultUserRecord()
            val mDrameVexResults: CoroutineResultBean<XzPPDetailBean?> = doIOAsyncAndAwaitX {
                val manager = PlusNetManager
                val name: String? = model.name
                val birthday = model.birthday
                val gender = model.gender
                // Here the location is one dash-joined string, and the birthday is sent in its
                // stored format without conversion, unlike in requestPanData.
                val place = "北京市-北京市-北京市" //默认北京
                val url = "/algorithm/zhanxing/geren"
                val cls = object : TypeToken<XzPPDetailBean?>() {}.type
                val params = HttpParams().apply {
                    put("name", name)
                    put("encryption", "no")
                    put("place", place)
                    put("gender", gender)
                    put("birthday", birthday)
                }
                val headers = manager.addCommonParams()
                val cipherText = EncryptionHelper.getCipherText(params)
                // postValue is needed because this runs on the IO dispatcher; the value carries
                // the cipher text of the plain parameters.
                liveImChatReportBean.postValue(IMChatReportBean("nidexingpan", cipherText))
                val ext = SuperHttpExt
                val request = OkGo.get<XzPPDetailBean?>(PayRequest.genUrl(url))
                val params1 = EncryptionHelper.encryptionForHttpParams(params)
                suspendCancellableCoroutine { continuation ->
                    if (params1 != null) {
                        request.params(params1)
                    }
                    if (headers != null) {
                        request.headers(headers)
                    }
                    request.cacheMode(CacheMode.VALID_FOR_TODAY)
                    request.cacheTime(2L)
                    request.converter(SuperHttpExt.GsonConverter<XzPPDetailBean?>(cls))
                    val call = request.adapt()
                    continuation.invokeOnCancellation {
                        call.cancel()
                    }
                    try {
                        val response = call.execute()
                        val mDrameVexResult: CoroutineResultBean<XzPPDetailBean?>
                        if (response != null) {
                            if (response.isSuccessful && response.body() != null) {
                                mDrameVexResult = CoroutineResultBean(response.body(), true)
                            } else {
                                val error = HttpErrorUtil.getErrorInfo(response)
                                mDrameVexResult = CoroutineResultBean<XzPPDetailBean?>(null, false, error.msg, error.code)
                            }
                        } else {
                            mDrameVexResult = CoroutineResultBean<XzPPDetailBean?>(null, false, getStringForResExt(oms.mmc.fortunetelling.baselibrary.R.string.dramevex_data_error), -1)
                        }
                        continuation.resumeWith(Result.success(mDrameVexResult))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        continuation.resumeWith(Result.success(CoroutineResultBean<XzPPDetailBean?>(null, false, getStringForResExt(oms.mmc.fortunetelling.baselibrary.R.string.dramevex_data_error), -1)))
                    }
                }
            }

            // Both the bean and its data must be non-null; the LiveData fields are set before the
            // callback, so observers and the caller see the same state.
            if (mDrameVexResults.bean != null && mDrameVexResults.bean?.data != null) {
                // The detail section is shown only when isShieldQiFu returns false.
                liveIsShowDetail.value = !SuperShieldManage.isShieldQiFu()

                mBean.value = mDrameVexResults.bean?.data?.xingPanShuJu

                callback.invoke(true, null)
            } else {
                callback.invoke(false, mDrameVexResults.msg)
            }
        }
    }
}
