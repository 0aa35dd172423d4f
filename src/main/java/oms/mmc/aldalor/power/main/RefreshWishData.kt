/*
 * Loads the model's wish list by requesting pages 1 to 5 of the all-user wish endpoint one after
 * another and storing the combined items in allWishList. Each page is a blocking OkGo call inside
 * a cancellable coroutine. Its CoroutineResultBean holds either the parsed body or an error
 * message and code.
 */
package oms.mmc.aldalor.power.main

import com.google.gson.reflect.TypeToken
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import app.endpoints2.ApiConfig
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import app.login.MsgHandler
import com.lzy.okgo.OkGo as HttpClient
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.aldalor.bean.WishCenterBean
import oms.mmc.aldalor.bean.WishCenterBeanItem

suspend fun WishMainModel.refreshWishData(isMustRefresh: Boolean) {
    // A false flag still refetches when the last refresh stored no items, so a run in which every
    // page failed is retried on the next call.
    if (isMustRefresh || allWishList.value.isNullOrEmpty()) {
        val list = mutableListOf<WishCenterBeanItem>()
        for (i in 1..5) { //循环获取5页
            val allUserBean = doIOAsyncAndAwaitX {
                return@doIOAsyncAndAwaitX suspendCancellableCoroutine<CoroutineResultBean<WishCenterBean>> { cont ->
                    val params = HttpParams()
                    params.put("page", i)
                    // user_id is sent only when the id is non-empty; without it the page is
                    // requested anonymously.
                    MsgHandler.getMsgHandler().userId?.let { if (it != null && it.isNotEmpty()) params.put("user_id", MsgHandler.getMsgHandler().userId) }
                    val headers = PlusNetManager.addCommonParams()
                    val request = HttpClient.get<WishCenterBean>("${ApiConfig.ALDALOR_BASE_URL}/api/v4/wish/getAllUserList")
                    val type = object : TypeToken<WishCenterBean>() {}.type
                    request.params(params)
                    if (headers != null) {
                        request.headers(headers)
                    }
                    // With IF_NONE_CACHE_REQUEST OkGo serves a stored response for this request if
                    // one exists and only goes to the network otherwise.
                    request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST) //缓存两小时
                    request.cacheTime(TimeUnit.HOURS.toMillis(2))
                    request.converter(SuperHttpExt.GsonConverter<WishCenterBean>(type))
                    val adapter = request.adapt()
                    // Cancelling the calling coroutine cancels the HTTP call through the adapter.
                    cont.invokeOnCancellation { adapter.cancel() }

                    try {
                        // A null response skips this block and reaches the elvis branch below,
                        // which resumes with the generic data-error text and code -1. A non-null
                        // response yields Unit here, so that branch is skipped.
                        adapter.execute()?.let {
                            if (it.isSuccessful && it.body() != null) {
                                cont.resume(CoroutineResultBean(it.body(), true))
                            } else {
                                val responseErrorBean = HttpErrorUtil.getErrorInfo(it)
                                cont.resume(CoroutineResultBean(null, false, responseErrorBean.msg, responseErrorBean.code))
                            }
                        }?.let { } ?: cont.resume(CoroutineResultBean<WishCenterBean>(null, false, getStringForResExt(R.string.dramevex_data_error), -1))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        cont.resume(CoroutineResultBean(null, false, getStringForResExt(R.string.dramevex_data_error), -1))
                    }

                }
            }.bean
            // A failed page has a null bean and adds nothing, so the list keeps the successful
            // pages in page order.
            if (allUserBean != null) {
                list.addAll(allUserBean)
            }
        }
        // The value is set once, after all five requests finish, so observers never see a partial
        // list.
        allWishList.value = list
    }
}
