package oms.mmc.liba_power.ask.vm

import com.lzy.okgo.model.HttpParams
import app.endpoints2.ApiConfig
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.manage.RefreshStateHelper
import oms.mmc.fast.vm.BaseViewModel
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.liba_power.R
import oms.mmc.liba_power.bean.AskOrderServiceBean
import oms.mmc.liba_power.bean.AskOrderServiceData

class AskOrderListVM : BaseViewModel() {

    //当前请求的页码
    private var page = 0
    //每页请求的条数
    private val pageSize = 0

    val itemList = mutableListOf<AskOrderServiceData>()

    suspend fun requestServiceData(callback: ((code: Int, msg: String?) -> Unit)?, isRefresh: Boolean) {
        // Without login no request is sent; the callback gets code -1 and the page number is left
        // unchanged.
        if (!LoginManage.isLogin()) {
            callback?.invoke(-1, getStringForResExt(R.string.lj_service_normal_login_data))
            return
        }

        // Refresh restarts at page 1, while load-more advances the page before the request, so
        // that page number is what gets sent.
        if(isRefresh) page = 1 else page ++

        val result = doAsync {

            val heads = PlusNetManager.addCommonParams()
            // Token parameters are merged into the common headers.
            heads.put(PlusNetManager.addTokenParams())

            val params = HttpParams()
            params.put("type", 5)
            params.put("page",page)
            params.put("size",pageSize)

            return@doAsync SuperHttpExt.requestOrderCall<BaseDataBean<AskOrderServiceBean>>(
                ApiConfig.BASE_URL_PLATFORM + "/live/connect/user_center/order",
                params,
                heads
            )
        }.await()

        // The list is cleared only after the response arrives, so old items stay shown while a
        // refresh is in flight.
        if(isRefresh) itemList.clear()
        // The helper receives the same page and pageSize that were sent with the request.
        RefreshStateHelper.refreshPageConvert(
            isRefresh = isRefresh,
            page = page,
            pageSize = pageSize,
            result  = result?.bean?.data?.list,
            msg = result?.bean?.msg ?: result?.msg,
            changeCallback = RequestServiceCallback(this,isRefresh,callback)
        )

    }

}
