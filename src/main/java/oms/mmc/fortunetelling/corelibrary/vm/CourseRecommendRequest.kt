/*
 * Fetches the recommended course list as a suspending call by running the blocking HTTP client
 * call inside a cancellable coroutine. Common and token headers are attached, along with the
 * encrypted parameter set when encryption returns one. A JSON converter built from a reflected
 * generic type parses the response body. Each outcome of execute resumes the coroutine with a
 * CoroutineResultBean instead of throwing: success, HTTP failure, null response or exception.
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
import oms.mmc.liba_power.bean.HomeCourseBean

/**
 * 获取课程推荐列表。
 */
internal class CourseRecommendRequest {

    suspend fun request(): CoroutineResultBean<BaseDataBean<List<HomeCourseBean>>> {

        // The parameter set is empty, but it still goes through EncryptionHelper, and any non-null
        // result is attached to the request below.
        val httpParams = HttpParams()
        val httpHeaders = PlusNetManager.addCommonParams().apply {
            put(PlusNetManager.addTokenParams())
        }

        val url = ApiConfig.BASE_URL_PLATFORM + "/live/course/index/recommend"
        val request = HttpClient.get<BaseDataBean<List<HomeCourseBean>>>(url)

        val encryptedParams = EncryptionHelper.encryptionForHttpParams(httpParams)

        return suspendCancellableCoroutine {

            // The anonymous TypeToken subclass keeps the full generic type at runtime; the JSON
            // converter needs it to parse the nested list, which a plain class literal could not
            // express.
            val type = object : TypeToken<BaseDataBean<List<HomeCourseBean>>>() {}.type
            if (encryptedParams != null) {
                request.params(encryptedParams)
            }
            request.headers(httpHeaders)
            request.converter(SuperHttpExt.JsonConverter(type))
            val call = request.adapt()
            // Cancelling the coroutine also cancels the underlying HTTP call, so an abandoned
            // caller does not leave the request running.
            it.invokeOnCancellation {
                call.cancel()
            }

            try {

                // The suspendCancellableCoroutine block runs synchronously on the caller's thread,
                // so this blocking execute ties up whatever dispatcher the caller is on.
                val resp = call.execute()
                when {
                    resp != null -> {

                        // A successful status with a null body counts as a failure and takes its
                        // message and code from HttpErrorUtil.
                        if (resp.isSuccessful && resp.body() != null) {

                            it.resume(CoroutineResultBean<BaseDataBean<List<HomeCourseBean>>>(resp.body(), isSuccess = true))
                        } else {

                            val error = HttpErrorUtil.getErrorInfo(resp)
                            it.resume(CoroutineResultBean<BaseDataBean<List<HomeCourseBean>>>(null, false, error.msg, error.code))
                        }
                    }
                    else -> {

                        // A null response gives the generic data-error string with code -1, the
                        // same result as the catch branch.
                        val error = getStringForResExt(oms.mmc.fortunetelling.baselibrary.R.string.dramevex_data_error)
                        it.resume(CoroutineResultBean<BaseDataBean<List<HomeCourseBean>>>(null, false, error, -1))
                    }
                }
            } catch (e: Exception) {

                e.printStackTrace()
                val error = getStringForResExt(oms.mmc.fortunetelling.baselibrary.R.string.dramevex_data_error)
                it.resume(CoroutineResultBean<BaseDataBean<List<HomeCourseBean>>>(null, false, error, -1))
            }
        }
    }
}
