/*
 * Loads one page of the user's call-package orders into the view model's item list and publishes
 * it. The page counter is set before the request. The helper's callback then adds rows, stores the
 * page and reports back to the caller.
 */
package oms.mmc.liba_power.ask.vm

import com.google.gson.reflect.TypeToken
import com.lzy.okgo.model.HttpParams
import app.endpoints2.ApiConfig
import app.http2.MMCHttp
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.manage.RefreshStateHelper
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.liba_power.R as LibaR
import oms.mmc.liba_power.ask.adapter.AskOrderCallPackageBinder
import oms.mmc.liba_power.bean.AskOrderCallPackageBean

/**
 * The callback receives a code and a message; -1 means the user is not logged in, and no request
 * is made.
 */
suspend fun AskOrderListVM.requestCallPackageDataBody(isRefresh: Boolean, callback: ((Int, String?) -> Unit)?) {
    if (!LoginManage.isLogin()) {
        callback?.invoke(-1, getStringForResExt(LibaR.string.lj_service_normal_login_data))
        return
    }

    // A refresh restarts at page 1; a load-more advances the counter before the request, so page 2
    // becomes 3.
    if (isRefresh) {
        page = 1
    } else {
        page += 1
    }

    val beanData = doAsync {
        val headers = PlusNetManager.addCommonParams()
        headers.put(PlusNetManager.addTokenParams())
        val param = HttpParams()
        param.put("type", 6)
        param.put("page", page)
        param.put("size", pageSize)

        SuperHttpExt.getResult<BaseDataBean<AskOrderCallPackageBean>>(ApiConfig.BASE_URL_PLATFORM + "/live/connect/user_center/order", param, headers)
    }.await()

    // Only a refresh discards existing items; a load-more appends to them.
    if (isRefresh) {
        itemList.clear()
    }

    val data = beanData?.bean?.data?.list
    // Prefers the message inside the inner bean, falling back to the outer msg.
    val msg = beanData?.bean?.msg ?: beanData?.msg
    RefreshStateHelper.refreshPageConvert(isRefresh, page, pageSize, data, msg) { code, page1, list2, msg2 ->
        page = page1
        if (!list2.isNullOrEmpty()) {
            list2.forEach {
                itemList.add(AskOrderCallPackageBinder.AskOrderCallPackageItem(it))
            }
        } else if (isRefresh) {
            itemList.add(oms.mmc.centerservice.widget.binder.ServiceBinderLoadingNormalBinding.LoadingItem(0).apply {
                emptyDefaultMsg = getStringForResExt(LibaR.string.lj_service_no_more_order_data)
                emptyIsHideRetry = false
            })
        }

        liveItemList.setValue(itemList)

        // On an empty refresh the caller gets the no-more-orders text instead of msg2.
        callback?.invoke(code, if (!isRefresh || !list2.isNullOrEmpty()) msg2 else getStringForResExt(LibaR.string.lj_service_no_more_order_data))
    }
}
