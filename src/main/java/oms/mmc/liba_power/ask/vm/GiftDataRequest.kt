/*
 * Loads one page of gift orders into AskOrderListVM. After a login check and a page-counter
 * update, it sends a GET to the user-center order endpoint with paging params. The blocking OkGo
 * call is wrapped in a cancellable coroutine, and its success, error and exception paths each
 * resume with a CoroutineResultBean. The list and message then go through
 * RefreshStateHelper.refreshPageConvert. Its lambda appends gift items, or an empty-state item on
 * an empty refresh, then publishes itemList and reports the code and message to the caller.
 */
package oms.mmc.liba_power.ask.vm

import com.google.gson.reflect.TypeToken
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import app.endpoints2.ApiConfig as UrlConfig
import app.http2.MMCHttp
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.manage.RefreshStateHelper
import oms.mmc.centerservice.widget.binder.ServiceBinderLoadingNormalBinding
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.liba_power.R
import oms.mmc.liba_power.ask.adapter.AskOrderGiftBinder
import oms.mmc.liba_power.bean.AskOrderGiftBean

/**
 * 礼物订单数据请求协程
 */
class GiftDataRequest(
    private val callback: ((Int, String?) -> Unit)?,
    private val isRefresh: Boolean,
    private val vm: AskOrderListVM
) {

    suspend fun execute() {
        // When not logged in, the caller gets -1 with the login prompt; no request is made and the
        // page is unchanged.
        if (!LoginManage.isLogin()) {
            callback?.invoke(-1, getStringForResExt(R.string.lj_service_normal_login_data))
            return
        }

        // Refresh restarts at 1, and load-more increments first, so the params read the new value:
        // page 4 becomes 5.
        if (isRefresh) {
            vm.page = 1
        } else {
            vm.page += 1
        }

        val memberBill = vm.doAsync {
            // Page and size are read into locals when the async block runs and are sent as "page"
            // and "size".
            val page = vm.page
            val pageSize = vm.pageSize

            // Common params plus token params are sent as request headers.
            val header = PlusNetManager.addCommonParams()
            header.put(PlusNetManager.addTokenParams())

            val params = HttpParams()
            params.put("type", 4)
            params.put("page", page)
            params.put("size", pageSize)

            val request = MMCHttp.get<BaseDataBean<AskOrderGiftBean>>(UrlConfig.BASE_URL_PLATFORM + "/live/connect/user_center/order")

            suspendCancellableCoroutine<CoroutineResultBean<BaseDataBean<AskOrderGiftBean>>> { continuation ->
                val type = object : TypeToken<BaseDataBean<AskOrderGiftBean>>() {}.type
                request.params(params)
                request.headers(header)
                request.converter(SuperHttpExt.GsonConverter(type))
                val call = request.adapt()
                // Cancelling the awaiting coroutine cancels the underlying HTTP call.
                continuation.invokeOnCancellation { call.cancel() }
                try {
                    // execute() is synchronous and blocks the thread running this block until a
                    // response or exception arrives.
                    val response = call.execute()
                    if (response != null) {
                        // A successful status with a null body is still treated as a failure and
                        // goes through HttpErrorUtil.
                        if (response.isSuccessful && response.body() != null) {
                            continuation.resume(CoroutineResultBean(response.body(), true))
                        } else {
                            val errorInfo = HttpErrorUtil.getErrorInfo(response)
                            continuation.resume(CoroutineResultBean(null, false, errorInfo.msg, errorInfo.code))
                        }
                    } else {
                        // A null response and a thrown exception both resume with the generic
                        // data-error string and code -1, so the awaiting code gets a bean rather
                        // than an exception.
                        continuation.resume(
                            CoroutineResultBean(
                                null,
                                false,
                                getStringForResExt(oms.mmc.fortunetelling.baselibrary.R.string.dramevex_data_error),
                                -1
                            )
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    continuation.resume(
                        CoroutineResultBean(
                            null,
                            false,
                            getStringForResExt(oms.mmc.fortunetelling.baselibrary.R.string.dramevex_data_error),
                            -1
                        )
                    )
                }
            }
        }.await()
        // Clearing happens after the await; on load-more, new items are appended to the existing
        // ones.
        if (isRefresh) {
            vm.itemList.clear()
        }
        val list = memberBill?.bean?.data?.list
        // The inner BaseDataBean message is preferred, falling back to the outer result message.
        val msg = memberBill?.bean?.msg ?: memberBill?.msg

        RefreshStateHelper.refreshPageConvert(
            isRefresh,
            vm.page,
            vm.pageSize,
            list,
            msg
        ) { code, page, data, msg ->
            vm.page = page
            // Each record of a non-empty page becomes one GiftItem appended to itemList.
            if (data != null && data.isNotEmpty()) {
                data.forEach { d ->
                    vm.itemList.add(AskOrderGiftBinder.GiftItem(d))
                }
            } else {
                // An empty page adds the no-more-data empty-state item only on refresh; an empty
                // load-more leaves the list as it was.
                if (isRefresh) {
                    vm.itemList.add(
                        ServiceBinderLoadingNormalBinding.LoadingItem(0).also {
                            it.emptyDefaultMsg = getStringForResExt(R.string.lj_service_no_more_order_data)
                            it.emptyIsHideRetry = false
                        }
                    )
                }
            }
            // The same list instance is reassigned to push the current contents to observers.
            vm.liveItemList.value = vm.itemList

            // 刷新且没有数据时，提示 "没有更多"
            callback?.invoke(code, if ((data != null && data.isNotEmpty()) || !isRefresh) msg else getStringForResExt(R.string.lj_service_no_more_order_data))
        }

    }

}
