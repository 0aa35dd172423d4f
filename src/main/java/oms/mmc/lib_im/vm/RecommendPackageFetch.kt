/*
 * Fetches the recommended package list for a view model's current tab from the platform's
 * recommend endpoint, parsed into a package type chosen per tab. fetchRecommendPackage maps the
 * tab to a concrete response type and calls requestRecommend, which builds a GET request with the
 * shared headers and token plus the tab type, user id and version. requestRecommend runs the call
 * synchronously inside suspendCancellableCoroutine, then resumes with the parsed body or an
 * exception. RecommendCancelHandler links coroutine cancellation to cancelling the underlying OkGo
 * call.
 */
package oms.mmc.lib_im.vm

import com.google.gson.reflect.TypeToken
import com.lzy.okgo.OkGo
import com.lzy.okgo.adapter.Call
import com.lzy.okgo.convert.Converter
import com.lzy.okgo.exception.HttpException
import com.lzy.okgo.model.HttpParams
import app.endpoints2.ApiConfig
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.exception.DataCheckException
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.lib_im.bean.AdjustPackage
import oms.mmc.lib_im.bean.AskPackage
import oms.mmc.lib_im.bean.ConnectPackage
import oms.mmc.lib_im.bean.CustomizedPackage
import oms.mmc.lib_im.bean.GiftPackage
import oms.mmc.lib_im.bean.LuckyPackage
import oms.mmc.lib_im.bean.RechargePackage
import oms.mmc.lib_im.bean.RecommendPackageListData
import oms.mmc.lib_im.tab.PackageRecommendTab

/**
 * 按当前 tab 请求推荐套餐列表。
 */
suspend fun fetchRecommendPackage(vm: TeacherPackageRecommendListVM): BaseDataBean<out RecommendPackageListData<*>> {
    // Every listed tab builds the same request, which differs only by the tab's type parameter; each
    // tab's rows are parsed as its own package class, which its binder is registered for. Any other
    // tab, including null, throws DataCheckException.
    return when (vm.tab) {
        is PackageRecommendTab.Connect -> SuperHttpExt.requestRecommend<BaseDataBean<RecommendPackageListData<ConnectPackage>>>(vm)
        is PackageRecommendTab.Recharge -> SuperHttpExt.requestRecommend<BaseDataBean<RecommendPackageListData<RechargePackage>>>(vm)
        is PackageRecommendTab.Customized -> SuperHttpExt.requestRecommend<BaseDataBean<RecommendPackageListData<CustomizedPackage>>>(vm)
        is PackageRecommendTab.Graphics -> SuperHttpExt.requestRecommend<BaseDataBean<RecommendPackageListData<AskPackage>>>(vm)
        is PackageRecommendTab.Adjust -> SuperHttpExt.requestRecommend<BaseDataBean<RecommendPackageListData<AdjustPackage>>>(vm)
        is PackageRecommendTab.Lucky -> SuperHttpExt.requestRecommend<BaseDataBean<RecommendPackageListData<LuckyPackage>>>(vm)
        is PackageRecommendTab.Gift -> SuperHttpExt.requestRecommend<BaseDataBean<RecommendPackageListData<GiftPackage>>>(vm)
        else -> throw DataCheckException("请检查tab参数")
    }
}

/**
 * 协程取消时一并取消底层 OkGo Call。
 */
private class RecommendCancelHandler(
    private val cont: CancellableContinuation<*>,
    private val call: Call<*>,
) : Function1<Throwable?, kotlin.Unit> {
    /**
     * Acts only when the continuation is cancelled; any error thrown by cancel() is dropped so it
     * does not escape the cancellation callback.
     */
    override fun invoke(cause: Throwable?) {
        if (cont.isCancelled) {
            try {
                call.cancel()
            } catch (e: Throwable) {
                // 取消阶段忽略底层异常
            }
        }
    }
}

/** 内部：用 adapt() 同步执行请求，并通过 suspendCancellableCoroutine 返回结果。 */
private suspend inline fun <reified T : Any> SuperHttpExt.requestRecommend(
    vm: TeacherPackageRecommendListVM,
): T = suspendCancellableCoroutine { cont ->
    val tabType = vm.tab?.type
    val userCenterId = vm.userCenterId
    // The token parameters are added onto the common header object, so one header set carries
    // both.
    val headers = PlusNetManager.addCommonParams()
    headers.put(PlusNetManager.addTokenParams())
    // tabType is the tab's type, or null if there is no tab; through fetchRecommendPackage a null
    // tab has already thrown.
    val params = HttpParams().apply {
        put("type", tabType)
        put("user_center_id", userCenterId)
        put("version", "v2")
    }
    val request = OkGo.get<T>("${ApiConfig.BASE_URL_PLATFORM}/live/advanced/anchor/recommend")
    request.params(params)
    request.headers(headers)
    // Matching only by simple class name, a String result returns the raw body text; any other T
    // is parsed by Gson with the full reified generic type, such as
    // BaseDataBean<RecommendPackageListData<GiftPackage>>.
    if (T::class.java.simpleName == String::class.java.simpleName) {
        @Suppress("UNCHECKED_CAST")
        request.converter(Converter<T> { response -> response.body()?.string() as T })
    } else {
        request.converter(SuperHttpExt.GsonConverter<T>(object : TypeToken<T>() {}.type))
    }
    val adapt = request.adapt()
    // Registered before execute() so that a cancel during the blocking call also cancels the
    // request.
    cont.invokeOnCancellation(RecommendCancelHandler(cont, adapt))
    // Blocks the current thread until the response or a failure arrives.
    val response = adapt.execute()
    // Once cancelled, the continuation is already complete, so it is neither resumed nor failed
    // here.
    if (cont.isCancelled) return@suspendCancellableCoroutine
    if (response == null || !response.isSuccessful) {
        val body = response?.rawResponse?.body()
        // A failed response with a raw body becomes HttpException; otherwise the response's own
        // exception is used, or UnknownError when there is neither a response nor an exception.
        val ex = if (body != null && response != null) HttpException(response) else (response?.exception ?: UnknownError())
        cont.resumeWithException(ex)
    } else {
        cont.resume(response.body())
    }
}
