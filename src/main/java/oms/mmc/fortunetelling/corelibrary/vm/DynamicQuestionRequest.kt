/*
 * Loads one page of question-and-answer dynamics as a suspending call. The paging values are read
 * from HomeAskVM when the call is made and sent as page and size parameters after encryption. The
 * blocking HTTP call runs inside a cancellable coroutine, and cancelling the coroutine cancels the
 * call. The outcome of execute is folded into a CoroutineResultBean. Success yields the parsed
 * body. An HTTP failure or empty body yields HttpErrorUtil's message and code. A null response or
 * exception yields a generic data-error message with code -1.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import com.google.gson.reflect.TypeToken
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import app.endpoints2.ApiConfig
import com.lzy.okgo.OkGo as HttpClient
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper
import oms.mmc.fortunetelling.corelibrary.bean.HomeAskDynamicBean

/**
 * 获取问答动态列表。
 */
private class DynamicQuestionRequest(private val vm: HomeAskVM) {

    suspend fun request(): CoroutineResultBean<BaseDataBean<HomeAskDynamicBean>> {

        // Reads the view model's dynamic paging fields (pageNo, pageSize), not the teacher ones.
        val page = vm.pageNo
        val pageSize = vm.pageSize

        // The values are captured once, before the request is built, so later paging changes in
        // the view model do not affect this request; for example, pageNo 2 and pageSize 10 send
        // page=2 and size=10.
        val httpParams = HttpParams().apply {

            put("page", page)
            put("size", pageSize)
        }
        val httpHeaders = PlusNetManager.addCommonParams().apply {

            put(PlusNetManager.addTokenParams())
        }

        val url = ApiConfig.BASE_URL_PLATFORM + "/live/wenwen/question/dynamic"
        val request = HttpClient.get<BaseDataBean<HomeAskDynamicBean>>(url)

        // Encryption happens outside the coroutine block; if it returns null, no parameters are
        // attached below.
        val encryptedParams = EncryptionHelper.encryptionForHttpParams(httpParams)

        return suspendCancellableCoroutine {

            // The anonymous TypeToken subclass preserves the generic argument that the JSON
            // converter needs to build HomeAskDynamicBean inside BaseDataBean.
            val type = object : TypeToken<BaseDataBean<HomeAskDynamicBean>>() {}.type
            if (encryptedParams != null) {
                request.params(encryptedParams)
            }
            request.headers(httpHeaders)
            request.converter(SuperHttpExt.JsonConverter(type))

            val call = request.adapt()

            // Without this, a cancelled caller would leave the HTTP request running.
            it.invokeOnCancellation { call.cancel() }

            try {

                val tmp = call.execute()
                when {
                    tmp != null -> {

                        when {
                            // Both a successful status and a non-null body are required; anything
                            // else is reported through HttpErrorUtil.
                            tmp.isSuccessful && tmp.body() != null -> {

                                it.resume(CoroutineResultBean<BaseDataBean<HomeAskDynamicBean>>(tmp.body(), isSuccess = true))
                            }
                            else -> {

                                val error = HttpErrorUtil.getErrorInfo(tmp)
                                it.resume(CoroutineResultBean<BaseDataBean<HomeAskDynamicBean>>(null, false, error.msg, error.code))
                            }
                        }
                    }
                    else -> {

                        // Code -1 separates this local failure from server-supplied error codes.
                        val message = getStringForResExt(oms.mmc.fortunetelling.baselibrary.R.string.dramevex_data_error)
                        it.resume(CoroutineResultBean<BaseDataBean<HomeAskDynamicBean>>(null, false, message, -1))
                    }
                }
            } catch (e: Exception) {

                // The exception is only printed and then swallowed, so callers see it as isSuccess
                // false with the generic message and code -1.
                e.printStackTrace()

                val error = getStringForResExt(oms.mmc.fortunetelling.baselibrary.R.string.dramevex_data_error)
                it.resume(CoroutineResultBean<BaseDataBean<HomeAskDynamicBean>>(null, false, error, -1))
            }
        }
    }
}
