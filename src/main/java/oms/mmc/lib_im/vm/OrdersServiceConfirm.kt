package oms.mmc.lib_im.vm

import app.endpoints2.ApiConfig
import com.lzy.okgo.model.HttpParams
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.lib_im.bean.AskOrderItem
import com.lzy.okgo.OkGo

/**
 * Asks the user of an ask order to confirm the service: the service-confirm IM message (type 8,
 * the order's id as extend_id), sent through /live/common/im/send as UserOrderRecordVM's
 * sendServiceConfirmRequest sends it. Blocks, so it runs inside withIOResult; a failure throws.
 */
internal fun OrdersVm.postServiceConfirm(item: AskOrderItem): BaseDataBean<Any> {
    val headers = PlusNetManager.addCommonParams().apply { put(PlusNetManager.addTokenParams()) }
    val params = HttpParams().apply {
        put("anchor_user_id", LoginManage.getUserId())
        put("user_center_id", item.user_id)
        put("type", "8")
        put("extend_id", item.id)
        put("content", null as String?)
    }
    return with(SuperHttpExt) {
        OkGo.post<BaseDataBean<Any>>("${ApiConfig.BASE_URL_PLATFORM}/live/common/im/send").awaitKtx<BaseDataBean<Any>>(params, headers)
    }
}
