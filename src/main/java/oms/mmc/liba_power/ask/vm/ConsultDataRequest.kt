/*
 * Loads one page of consultation orders for AskOrderListVM. It checks login, moves the view
 * model's page counter, fetches through the view model, clears items on refresh, and then passes
 * the list and message to RefreshStateHelper. The view model's consult callback does the rest of
 * the handling.
 */
package oms.mmc.liba_power.ask.vm

import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.manage.RefreshStateHelper
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.liba_power.R

/**
 * 咨询订单数据请求协程
 */
class ConsultDataRequest(
    private val callback: ((Int, String?) -> Unit)?,
    private val isRefresh: Boolean,
    private val vm: AskOrderListVM
) {
    suspend fun execute() {
        // When not logged in, the caller gets -1 and the login prompt, and the page counter is
        // left untouched.
        if (!LoginManage.isLogin()) {
            callback?.invoke(-1, getStringForResExt(R.string.lj_service_normal_login_data))
            return
        }
        // The page is updated before the request, so a load-more from page 2 asks for page 3.
        if (isRefresh) {
            vm.page = 1
        } else {
            vm.page += 1
        }

        val bean = vm.doAsync { vm.requestConsultResult() }.await()

        if (isRefresh) {
            // Old items are cleared only after the await, so they stay in place while the request
            // runs.
            vm.itemList.clear()
        }

        // CoroutineResultBean.bean 是 BaseDataBean，有 msg；外层也有 msg
        val list = bean?.bean?.data?.list
        // The inner BaseDataBean message wins, and the outer result message is used only when it
        // is null.
        val msg = bean?.bean?.msg ?: bean?.msg

        RefreshStateHelper.refreshPageConvert(
            isRefresh,
            vm.page,
            vm.pageSize,
            list,
            msg
        ) { code, page, data, message ->
            vm.requestConsultCallback(isRefresh, callback)(code, page, data, message)
        }
    }
}
