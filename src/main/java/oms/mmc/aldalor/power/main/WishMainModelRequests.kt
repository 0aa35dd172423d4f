/*
 * Network requests for the wish screen. loadAllUserWish pages through every user's wishes with a
 * GET request, turns the blocking call into a suspending result bean, and merges each page into
 * the model's wishList. requestInstallHopeBean posts an update for one wish using encrypted
 * parameters. Paging state lives in the model's showCount, which is raised before each load-more
 * request and rolled back when that request fails.
 */
package oms.mmc.aldalor.power.main

import check.NullChecks
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import app.endpoints2.ApiConfig
import com.lzy.okgo.OkGo as HttpRequests
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import login.msgHandler
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.fortunetelling.baselibrary.manage.EncryptionHelper
import oms.mmc.aldalor.bean.WishCenterBean
import oms.mmc.aldalor.bean.WishCenterBeanItem
import oms.mmc.aldalor.bean.WishNotifyBeanItem

/**
 * 首页数据
 * 所有人心愿列表
 */
internal fun WishMainModel.loadAllUserWish(
    isRefresh: Boolean,
    callback: ((isSuccess: Boolean, state: Int, msg: String?, wishList: MutableList<WishCenterBeanItem>?) -> Unit)?
) {
    doUILaunchX {
        // A refresh resets to page 1. A load-more advances first so the request asks for the next
        // page, e.g. after pages 1 and 2 showCount becomes 3.
        if (isRefresh) {
            showCount = 1
        } else {
            showCount++
        }
        // Runs the blocking request and suspends until the continuation resumes. Every branch
        // below, including the catch, resumes with a bean, so the await does not hang.
        val button = doIOAsyncAndAwaitX {
            suspendCancellableCoroutine<CoroutineResultBean<WishCenterBean>> { continuation ->
                val httpParams = HttpParams().apply {
                    put("page", showCount)
                    // user_id is sent only for a non-empty id, so anonymous users request the list
                    // without it.
                    if (!msgHandler.userId.isNullOrEmpty())
                        put("user_id", msgHandler.userId)
                }
                val addCommonParams = PlusNetManager.addCommonParams()
                val postRequest2 =
                    HttpRequests.get<WishCenterBean>("${ApiConfig.ALDALOR_BASE_URL}/api/v4/wish/getAllUserList")
                val type = object : TypeToken<WishCenterBean>() {}.type
                postRequest2.run {
                    params(httpParams)
                    if (addCommonParams != null) {
                        headers(addCommonParams)
                    }
                    converter(SuperHttpExt.GsonConverter<WishCenterBean>(type))
                }
                val adapt = postRequest2.adapt()
                // Cancelling the coroutine also cancels the underlying HTTP call.
                continuation.invokeOnCancellation {
                    adapt.cancel()
                }
                try {
                    val execute = adapt.execute()
                    // A null response maps to the generic data error with code -1. Success needs
                    // both isSuccessful and a non-null body. Any other response takes its message
                    // and code from HttpErrorUtil.
                    val buildErrorCoroutineResultBean: CoroutineResultBean<WishCenterBean> = if (execute == null) {
                        CoroutineResultBean<WishCenterBean>(
                            null,
                            false,
                            getStringForResExt(R.string.dramevex_data_error),
                            -1
                        )
                    } else if (execute.isSuccessful && execute.body() != null) {
                        CoroutineResultBean(execute.body(), true)
                    } else {
                        val errorInfo = HttpErrorUtil.getErrorInfo(execute)
                        CoroutineResultBean(null, false, errorInfo.msg, errorInfo.code)
                    }
                    continuation.resume(
                        buildErrorCoroutineResultBean
                    )
                } catch (e: Exception) {
                    // Any exception maps to the same generic data error, code -1.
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
        // A non-null bean means success. Page 1 replaces the list, and later pages append to it.
        // If wishList.value is null on a later page, the append is skipped.
        button.bean?.let { innerBaby ->
            if (showCount <= 1) {
                wishList.value = innerBaby
            } else {
                wishList.value?.addAll(innerBaby)
                // Reassigning the same list sets the value again, so the in-place append is
                // published as a new value.
                wishList.value = wishList.value
            }
            // State codes: 1 is a refreshed list, 2 is a non-empty extra page, and 3 is an empty
            // extra page, meaning no more data.
            callback?.invoke(true, if (isRefresh) 1 else if (innerBaby.isEmpty()) 3 else 2, null, wishList.value)
            return@doUILaunchX
        }
        // Rolls back the page so the next load-more retries it, e.g. a failed page 3 returns
        // showCount to 2. Failures report -1 for a refresh and -2 for a load-more.
        if (!isRefresh) {
            showCount--
        }
        // 错误请求
        callback?.invoke(false, if (isRefresh) -1 else -2, button.msg, null)
    }
}

/**
 * 更新用户心愿
 */
internal suspend fun requestInstallHopeBean(wishItem: WishNotifyBeanItem, outTime: Long): CoroutineResultBean<String> {
    val httpParams = HttpParams().apply {
        put("list_id", wishItem.list_id)
        NullChecks.isNotNull(null)
        // An outTime of -1 means no expired_at is sent, and list_id is always sent.
        if (NullChecks.isNotNull(outTime) && outTime != -1L) {
            put("expired_at", outTime)
        }
    }

    val addCommonParams = PlusNetManager.addCommonParams()
    val postRequest2 = HttpRequests.post<String>("${ApiConfig.ALDALOR_BASE_URL}/api/v1/wish/user/update")
    // The parameters are encrypted before sending, and the common headers are passed along.
    return SuperHttpExt.httpStringExt(
        postRequest2,
        EncryptionHelper.encryptionForHttpParams(httpParams),
        addCommonParams,
        0
    )
}
