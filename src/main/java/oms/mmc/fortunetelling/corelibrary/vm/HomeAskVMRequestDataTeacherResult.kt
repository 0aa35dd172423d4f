/*
 * Fetches a page of recommended teachers from the platform's anchor index endpoint, taking page
 * and size from the shared HomeAskVM. invoke builds common and token headers plus page and size
 * query params, then runs a blocking GET on the IO dispatcher with a Gson type converter. Every
 * outcome, whether success, HTTP failure or a thrown error, comes back wrapped in a Response
 * instead of being rethrown, so callers must check data and exception themselves.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import app.context.ClassChecker
import app.http.convert.GenericType
import app.endpoints2.ApiConfig
import app.http2.MMCHttp
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import oms.mmc.fast.vm.model.Response
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.liba_power.bean.HomeAskRecommendTeacherBean

/**
 * 获取推荐的老师列表
 */
internal class HomeAskVMRequestDataTeacherResult(
    private val homeAskVm: HomeAskVM
) {

    suspend operator fun invoke(): Response<BaseDataBean<List<HomeAskRecommendTeacherBean>>> {
        // page and size are read once, before the thread switch, so a later change on homeAskVm
        // does not affect a request already built.
        val page = this.homeAskVm.page
        val size = this.homeAskVm.size

        //添加通用参数
        val headers = PlusNetManager.addCommonParams()
        // Token params are merged into the common header set, so the request carries both.
        headers.put(PlusNetManager.addTokenParams())

        //添加自定义参数
        val params = HttpParams()
        params.put("page", page)
        params.put("size", size)

        val url = ApiConfig.BASE_URL_PLATFORM + "/live/connect/anchor/index"

        fun getProvidedType(): GenericType<BaseDataBean<List<HomeAskRecommendTeacherBean>>> {
            // The anonymous TypeToken subclass keeps the nested generic type at runtime, which
            // type erasure would otherwise drop, so the converter can build the full BaseDataBean
            // of a list.
            val type = object : TypeToken<BaseDataBean<List<HomeAskRecommendTeacherBean>>>() {}.type
            return GenericType(type)
        }

        val providedType = getProvidedType()
        // With caching off, the block at the next cache check is skipped; if it were on and
        // cacheTime null, the fallback is two hours, 7,200,000 ms.
        val isUseCache = false
        val cacheKey: String? = null
        val cacheTime: Long? = null
        return withContext(Dispatchers.IO) {
            val request = MMCHttp.get<BaseDataBean<List<HomeAskRecommendTeacherBean>>>(url)
            request.params(params)
            request.headers(headers)
            if (isUseCache) {
                request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                if (cacheKey != null) {
                    request.cacheKey(cacheKey)
                }

                if (cacheTime != null) {
                    request.cacheTime(cacheTime)
                } else {
                    //缓存设置2个小时
                    request.cacheTime(TimeUnit.HOURS.toMillis(2))
                }
            }

            request.converter(providedType)

            runCatching {
                // execute() blocks the thread, which is why this runs inside Dispatchers.IO.
                val apiResponse = request.adapt().execute()

                if (apiResponse.isSuccessful) {
                    val vmResponse = Response<BaseDataBean<List<HomeAskRecommendTeacherBean>>>(
                        data = apiResponse.body(),
                        exception = null
                    )

                    // core and msg are filled only when HttpErrorUtil is on the classpath. In this
                    // branch isSuccessful is true, so an errorInfo code of -1 becomes 200 with
                    // "成功", while any other code, e.g. 0, is passed through with its msg.
                    if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                        val errorInfo = HttpErrorUtil.getErrorInfo(apiResponse)

                        if (apiResponse.isSuccessful.not()) {
                            vmResponse.core = errorInfo.code
                            vmResponse.msg = errorInfo.msg
                        } else {
                            vmResponse.core = if (errorInfo.code == -1) 200 else errorInfo.code
                            vmResponse.msg = if (errorInfo.code == -1) "成功" else errorInfo.msg
                        }
                    }
                    vmResponse
                } else {
                    var vmResponse = Response<BaseDataBean<List<HomeAskRecommendTeacherBean>>>(
                        data = null,
                        exception = apiResponse.exception
                    )

                    // Here isSuccessful is false, so errorInfo's code and msg are copied as they
                    // are.
                    if (ClassChecker.hasClassName("com.lzy.okgo.utils.HttpErrorUtil")) {
                        val errorInfo = HttpErrorUtil.getErrorInfo(apiResponse)

                        if (apiResponse.isSuccessful.not()) {
                            vmResponse.core = errorInfo.code
                            vmResponse.msg = errorInfo.msg
                        } else {
                            vmResponse.core = if (errorInfo.code == -1) 200 else errorInfo.code
                            vmResponse.msg = if (errorInfo.code == -1) "成功" else errorInfo.msg
                        }
                    }
                    vmResponse
                }
            }.getOrElse {
                // Any throwable from building, executing or converting is printed and returned as
                // the exception, with null data.
                it.printStackTrace()
                Response<BaseDataBean<List<HomeAskRecommendTeacherBean>>>(
                    data = null,
                    exception = it
                )
            }
        }
    }
}
