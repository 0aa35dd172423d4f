/*
 * Fetches the recommended-teacher list with OkGo, optionally through its cache, and suspends until
 * the synchronous call finishes. The caller supplies the URL, params, headers and converter. Every
 * path, including any Throwable, resumes with a Response that holds either the body or the
 * exception. When ClassChecker finds HttpErrorUtil, applyErrorInfo then sets core and msg from its
 * error info.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.convert.Converter
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import app.context.ClassChecker
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.fast.vm.model.Response
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.liba_power.bean.HomeAskRecommendTeacherBean

/**
 * 请求推荐老师列表
 */
suspend fun requestUserRecommendTeacher(
	url: String,
	params: HttpParams?,
	header: HttpHeaders?,
	isUseCache: Boolean,
	cacheKey: String?,
	cacheTime: Long?,
	converter: Converter<BaseDataBean<List<HomeAskRecommendTeacherBean>>>
): Response<BaseDataBean<List<HomeAskRecommendTeacherBean>>> = suspendCancellableCoroutine { continuation ->
	val request = OkGo.get<BaseDataBean<List<HomeAskRecommendTeacherBean>>>(url)
	params?.let { request.params(it) }
	header?.let { request.headers(it) }

	if (isUseCache) {
		// IF_NONE_CACHE_REQUEST returns a cached copy when one exists and goes to the network only
		// otherwise.
		request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
		cacheKey?.let { request.cacheKey(it) }
		if (cacheTime != null) {
			request.cacheTime(cacheTime)
		} else {
			// Without an explicit cacheTime, entries are kept for 2 hours, which is 7,200,000 ms.
			request.cacheTime(TimeUnit.HOURS.toMillis(2))
		}
	}

	request.converter(converter)

	try {
		val response = request.adapt().execute()
		if (response.isSuccessful) {
			val result = Response<BaseDataBean<List<HomeAskRecommendTeacherBean>>>(response.body(), null)
			// HttpErrorUtil is only called when ClassChecker reports its class name.
			if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
				result.applyErrorInfo(HttpErrorUtil.getErrorInfo(response), response.isSuccessful)
			}
			continuation.resume(result)
		} else {
			// On failure the body is dropped and the request's exception is kept.
			val result = Response<BaseDataBean<List<HomeAskRecommendTeacherBean>>>(null, response.exception)
			if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
				result.applyErrorInfo(HttpErrorUtil.getErrorInfo(response), response.isSuccessful)
			}
			continuation.resume(result)
		}
	} catch (throwable: Throwable) {
		throwable.printStackTrace()
		continuation.resume(Response(null, throwable))
	}
}

/**
 * 根据错误信息填充状态码和提示语
 */
private fun Response<*>.applyErrorInfo(errorInfo: HttpErrorUtil.ErrorInfo, isSuccessful: Boolean) {
	if (!isSuccessful) {
		core = errorInfo.code
		msg = errorInfo.msg
	} else {
		// On success, an error code of -1 counts as no error. For example, code -1 gives core 200
		// and msg "成功", while any other code passes through with its message.
		core = if (errorInfo.code != -1) errorInfo.code else 200
		msg = if (errorInfo.code != -1) errorInfo.msg else "成功"
	}
}
