/*
 * Loads one page of service orders for the tab currently selected in the view model, from a single
 * platform income endpoint. `load` reads the page number, page size, chosen date, paid status and
 * tab from `vm`, then picks a Gson type token for that tab's order bean. `fetchOrders` builds the
 * query parameters and headers, runs the OkGo call, and turns the outcome into either the parsed
 * bean or a thrown exception. `load` is the only entry point, and each loader is bound to one
 * refresh-or-next-page choice.
 */
package oms.mmc.lib_im.vm

import oms.mmc.lib_im.bean.GiftOrder
import oms.mmc.lib_im.bean.LuckyOrder
import oms.mmc.lib_im.bean.AdjustOrder
import oms.mmc.lib_im.bean.AskOrderItem
import oms.mmc.lib_im.bean.CallPackageOrder
import oms.mmc.lib_im.bean.QuickOrder
import oms.mmc.lib_im.bean.ConnectOrder
import app.endpoints2.ApiConfig
import com.lzy.okgo.OkGo as HttpRequests
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.convert.Converter
import com.lzy.okgo.exception.HttpException
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.request.base.Request
import java.util.Calendar
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.exception.DataCheckException
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.lib_im.bean.OrderListData
import oms.mmc.lib_im.tab.OrderTab

/**
 * 加载服务当订单的一般流程
 * 每个订单列表的api有所区别，这个区别主要体现在 order_type 以及 返回的服务订单对象
 */
internal class OrderDataLoader(private val vm: OrdersVm, private val isRefresh: Boolean) {
    /**
     * The view model works out the page from `isRefresh`, so the same loader class serves both
     * pull-to-refresh and load-more.
     */
    private fun getLoadPage() = vm.getLoadPage(isRefresh)

    suspend fun load(): BaseDataBean<out OrderListData<out Any?>> {
        val pageIndex = getLoadPage()
        val pageSize = vm.defaultPageSize
        // With no date chosen, the current moment is used, so the query covers the present month.
        val calendar = (vm.dateData.value ?: Calendar.getInstance())
        // If no status is selected, "0" is sent as `paid_type`.
        val orderStatus =(vm.orderTypeData.value)?.type ?: "0"
        // The empty fallback is never sent: a null tab falls to the `else` branch below and throws
        // before any request is made.
        val orderTypeValue = vm.orderTab?.type ?: ""
        // The branches differ only in the type token, which lets Gson deserialize the list items
        // into that tab's own order class. Any other tab, including null, throws
        // `DataCheckException` with code 1007.
        val response = when (vm.orderTab) {
            OrderTab.Connect ->
                fetchOrders(calendar, orderStatus, orderTypeValue, pageIndex, pageSize, StringConverter,
                    object : TypeToken<BaseDataBean<OrderListData<ConnectOrder>>>() {}.type)
            OrderTab.Quick ->
                fetchOrders(calendar, orderStatus, orderTypeValue, pageIndex, pageSize, StringConverter,
                    object : TypeToken<BaseDataBean<OrderListData<QuickOrder>>>() {}.type)
            OrderTab.CallPackage ->
                fetchOrders(calendar, orderStatus, orderTypeValue, pageIndex, pageSize, StringConverter,
                    object : TypeToken<BaseDataBean<OrderListData<CallPackageOrder>>>() {}.type)
            OrderTab.Graphics ->
                fetchOrders(calendar, orderStatus, orderTypeValue, pageIndex, pageSize, StringConverter,
                    object : TypeToken<BaseDataBean<OrderListData<AskOrderItem>>>() {}.type)
            OrderTab.Adjust ->
                fetchOrders(calendar, orderStatus, orderTypeValue, pageIndex, pageSize, StringConverter,
                    object : TypeToken<BaseDataBean<OrderListData<AdjustOrder>>>() {}.type)
            OrderTab.Lucky ->
                fetchOrders(calendar, orderStatus, orderTypeValue, pageIndex, pageSize, StringConverter,
                    object : TypeToken<BaseDataBean<OrderListData<LuckyOrder>>>() {}.type)
            OrderTab.Gift ->
                fetchOrders(calendar, orderStatus, orderTypeValue, pageIndex, pageSize, StringConverter,
                    object : TypeToken<BaseDataBean<OrderListData<GiftOrder>>>() {}.type)
            else -> throw DataCheckException("请求参数错误", "1007")
        }
        return response
    }

    private suspend fun fetchOrders(
        calendar: Calendar,
        orderStatus: String,
        orderTypeValue: String,
        pageIndex: Int,
        pageSize: Int,
        stringBodyConverter: Converter<String>,
        type: java.lang.reflect.Type
    ): BaseDataBean<out OrderListData<out Any?>> {
        val header = PlusNetManager.addCommonParams()
        // Token parameters are merged into the common parameter set, so every request carries both
        // as headers.
        header.put(PlusNetManager.addTokenParams())
        val params = HttpParams()
        params.put("order_type", orderTypeValue)
        params.put("paid_type", orderStatus)
        params.put("type", "month")
        params.put("year", calendar.get(Calendar.YEAR))
        // `Calendar.MONTH` is zero-based, so March gives 2 and is sent as 3.
        params.put("month", calendar.get(Calendar.MONTH) + 1)
        params.put("day", calendar.get(Calendar.DAY_OF_MONTH))   // 天
        params.put("page", pageIndex)
        params.put("size", pageSize)
        // Every tab uses this same endpoint, and the server tells them apart only by `order_type`.
        val request: Request<Any?, *> = HttpRequests.get(ApiConfig.BASE_URL_PLATFORM + "/live/platform/income/order")
        val response = suspendCancellableCoroutine<Any?> { continuation ->
            request.params(params)
            request.headers(header)
            if (String::class.java.simpleName == BaseDataBean::class.java.simpleName)
                request.converter(stringBodyConverter as Converter<Any?>)
            else
                request.converter(SuperHttpExt.GsonConverter(type))
            val call = request.adapt()
            // The handler is registered before the blocking `execute`, so cancelling the coroutine
            // while it waits also cancels the HTTP call.
            continuation.invokeOnCancellation { call.cancel() }
            // `execute` is synchronous, so this thread stays blocked until the response arrives.
            val httpResponse = call.execute()
            // a failed response with a body becomes an HttpException, otherwise its own error is passed on
            if (!continuation.isCancelled) {
                if (httpResponse != null && httpResponse.isSuccessful) {
                    continuation.resume(httpResponse.body())
                } else if (httpResponse?.rawResponse?.body() != null) {
                    continuation.resumeWithException(HttpException(httpResponse))
                } else {
                    continuation.resumeWithException(httpResponse?.exception ?: UnknownError())
                }
            }
        }
        // The Gson converter was built from the tab's `BaseDataBean` token, so the body is that
        // bean type.
        return response as BaseDataBean<out OrderListData<out Any?>>
    }
}
