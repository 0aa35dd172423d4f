/*
 * Loads the sign list and splits it into new-user and old-user lists exposed as LiveData.
 * requestData launches a UI coroutine, awaits fetchSignBean, then publishes the xin entries to
 * mNewList and flattens each lao group's items into mOldList, tagging every item with its group
 * name. fetchSignBean wraps a cached OkGo GET in a cancellable coroutine and turns success, HTTP
 * error, null response and caught exceptions into a CoroutineResultBean instead of throwing. After
 * a successful load, refreshUserData updates mIsOldUser and the caller's callback fires once with
 * the outcome.
 */
package com.velviria.garratix.model

import androidx.lifecycle.MutableLiveData
import app.endpoints2.ApiConfig
import com.lzy.okgo.OkGo
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import com.velviria.garratix.activity.SignDetailActivity
import com.velviria.garratix.bean.SignBean
import com.velviria.garratix.bean.SignDetail
import com.velviria.garratix.bean.SignDetailX
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.centerservice.manage.InstallTimeManage
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume

class SignMainModel : BaseSuperXViewModel() {

    val mOldList = MutableLiveData<List<SignDetailX>>()
    val mNewList = MutableLiveData<List<SignDetail>>()

    //老用户标识
    val mIsOldUser = MutableLiveData<Boolean>(false)

    fun goToSign(signText: String?) {
        SignDetailActivity.startActivity(activity, signText)
    }

    /**
     * 标识新老用户
     */
    fun refreshUserData() {
        mIsOldUser.value = !InstallTimeManage.isInstallNDayTime(3)
    }

    fun requestData(callback: (isSuccess: Boolean, error: String?) -> Unit) {
        doUILaunchX {
            var success = false
            val result = doIOAsyncAndAwaitX {
                fetchSignBean()
            }
            // Only a non-null data payload counts as success; a body without data falls through to
            // the failure callback below.
            result.bean?.data?.let {
                success = true

                mNewList.value = it.xin
                val newData = arrayListOf<SignDetailX>()
                // A null lao leaves newData empty, so mOldList is set to an empty list. For
                // example, group A with two items and group B with one give three entries: two
                // tagged A and one tagged B.
                it.lao?.forEachIndexed { index, signDetail ->
                    signDetail.list?.forEachIndexed { detailx_index, signDetailX ->
                        signDetailX.parentType = signDetail.name
                        newData.add(signDetailX)
                    }
                }

                mOldList.value = newData

                refreshUserData()
                callback(success, null)
            }

            if (!success) {
                // Prefers the msg carried in the response body and falls back to the message built
                // by fetchSignBean.
                callback(success, result.bean?.msg ?: result.msg)
            }
        }
    }

    private suspend fun fetchSignBean(): CoroutineResultBean<SignBean> {
        val params = HttpParams()
        params.put("version", "v2")
        val headers = PlusNetManager.addCommonParams()
        val request = OkGo.get<SignBean>(ApiConfig.LING_QIAN_LIST)
        return suspendCancellableCoroutine { continuation ->
            val type = object : TypeToken<SignBean>() {}.type
            request.params(params)
            if (headers != null) {
                request.headers(headers)
            }
            // Uses a cached copy if one exists and otherwise hits the network; cached entries last
            // two hours, which is 7,200,000 ms.
            request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
            request.cacheTime(TimeUnit.HOURS.toMillis(2))
            request.converter(SuperHttpExt.TypeConverter<SignBean>(type))
            val call = request.adapt()
            // 协程取消时同时取消网络请求
            continuation.invokeOnCancellation { call.cancel() }
            try {
                // execute() is synchronous and blocks the current thread until the response
                // arrives.
                val response = call.execute()
                if (response != null) {
                    if (response.isSuccessful && response.body() != null) {
                        continuation.resume(CoroutineResultBean(response.body(), true))
                    } else {
                        val errorInfo = HttpErrorUtil.getErrorInfo(response)
                        continuation.resume(CoroutineResultBean(null, false, errorInfo.msg, errorInfo.code))
                    }
                } else {
                    // A null response and a caught exception share the same generic error text
                    // with code -1.
                    continuation.resume(
                        CoroutineResultBean(null, false, getStringForResExt(R.string.dramevex_data_error), -1)
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                continuation.resume(
                    CoroutineResultBean(null, false, getStringForResExt(R.string.dramevex_data_error), -1)
                )
            }
        }
    }

}
