/*
 * Loads the VIP benefit list for one of two modules and publishes it as display items. requestData
 * builds an OkGo GET with common headers plus token headers, runs it inside a cancellable
 * suspension and wraps every outcome in a CoroutineResultBean. Each bean in the response is mapped
 * to a VipInterestsBinder.VipInterestItem and posted to liveItemList. The callback then gets 1 for
 * a non-empty list, 0 for an empty one, or -1 with a message. The type field must be set before
 * requestData runs, because it picks the module.
 */
package oms.mmc.main.model

import androidx.lifecycle.MutableLiveData
import app.endpoints2.ApiConfig
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.bean.VipInterestsBean
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.main.ui.adapter.VipInterestsBinder

class VipInterestsVM : BaseSuperXViewModel() {
    /**
     * Holds only VipInterestItem entries built by requestData; it is replaced whole on each
     * successful load.
     */
    val liveItemList = MutableLiveData<List<Any>>()
    /**
     * Only the value 1 selects "vip_gexing"; 0 or any other value falls back to "vip_quwei".
     */
    var type: Int = 0 // 1=个性尊享

    /**
     * 获取权益数据
     */
    fun requestData(callback: (Int, String?) -> Unit) {
        doUILaunchX {
            val beanResult = doIOAsyncAndAwaitX {
                val netManager = PlusNetManager
                val module = if (type == 1) "vip_gexing" else "vip_quwei"
                val params = HttpParams().apply {
                    put("module", module)
                }
                val headers = netManager.addCommonParams().apply {
                    put(netManager.addTokenParams())
                }
                val request = OkGo.get<BaseDataBean<List<VipInterestsBean>>>(ApiConfig.BASE_URL_CHAT + "/v3/resource/list/version")
                // Every branch below resumes exactly once, so the awaiting code always gets a
                // result instead of an exception, even on failure.
                suspendCancellableCoroutine<CoroutineResultBean<BaseDataBean<List<VipInterestsBean>>>> { continuation ->
                    val type = object : TypeToken<BaseDataBean<List<VipInterestsBean>>>() {}.type
                    request.params(params)
                    request.headers(headers)
                    request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                    // Two hours is 7,200,000 ms.
                    request.cacheTime(TimeUnit.HOURS.toMillis(2)) // 缓存2小时
                    request.converter(SuperHttpExt.TypeConverter<BaseDataBean<List<VipInterestsBean>>>(type))
                    val call = request.adapt()
                    // Cancelling the coroutine also cancels the underlying HTTP call, so a dropped
                    // request stops the network work.
                    continuation.invokeOnCancellation {
                        call.cancel()
                    }
                    try {
                        val resultResponse = call.execute()
                        if (resultResponse != null) {
                            // A success status alone is not enough; a null body is treated as an
                            // error.
                            if (resultResponse.isSuccessful && resultResponse.body() != null) {
                                val resultData = CoroutineResultBean<BaseDataBean<List<VipInterestsBean>>>(resultResponse.body(), true)
                                continuation.resume(resultData)
                            } else {
                                // Takes the message and code from the failed response.
                                val httpError = HttpErrorUtil.getErrorInfo(resultResponse)
                                val resultData = CoroutineResultBean<BaseDataBean<List<VipInterestsBean>>>(null, false, httpError.msg, httpError.code)
                                continuation.resume(resultData)
                            }
                        } else {
                            // A null response and a thrown exception both give the same resource
                            // message with code -1.
                            val resultData = CoroutineResultBean<BaseDataBean<List<VipInterestsBean>>>(null, false, getStringForResExt(R.string.dramevex_data_error), -1)
                            continuation.resume(resultData)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        val resultData = CoroutineResultBean<BaseDataBean<List<VipInterestsBean>>>(null, false, getStringForResExt(R.string.dramevex_data_error), -1)
                        continuation.resume(resultData)
                    }
                }
            }
            // This is null after any failure, and also when the server returns a body without
            // data.
            val data = beanResult.bean?.data
            if (data != null) {
                val list = ArrayList<Any>()
                data.forEach {
                    list.add(VipInterestsBinder.VipInterestItem(it.title, it.desc, it.icon, it.action))
                }
                // The list is set before the callback, so observers already hold the new items
                // when the status arrives.
                liveItemList.value = list
                callback(if (list.isNotEmpty()) 1 else 0, null)
            } else {
                // Prefers the server's msg and falls back to the HTTP error text or the resource
                // string.
                callback(-1, beanResult.bean?.msg ?: beanResult.msg)
            }
        }
    }
}
