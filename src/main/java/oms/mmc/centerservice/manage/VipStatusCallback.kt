/*
 * Adapts the VIP status response to a (success, message, list) callback, invoked once on success
 * or error.
 */
package oms.mmc.centerservice.manage

import app.http.callback.JsonCallback
import app.http3.ApiResponse
import com.lzy.okgo.utils.HttpErrorUtil
import oms.mmc.centerservice.R
import oms.mmc.fortunetelling.baselibrary.bean.VipBean
import oms.mmc.fortunetelling.baselibrary.bean.VipDetailData
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt

/**vip状态数据请求回调*/
class VipStatusCallback(private val callback: (Boolean, String?, List<VipDetailData>?) -> Unit) : JsonCallback<VipBean>() {

    override fun onSuccess(response: ApiResponse<VipBean>?) {
        // Success needs code "200" and non-null data; otherwise the body's msg, or a default
        // data-error text, is passed.
        if (response?.body()?.code == "200" && response.body()?.data != null) {
            callback.invoke(true, null, response?.body()?.data)
        } else {
            val msg = response?.body()?.msg ?: getStringForResExt(R.string.dramevex_data_error)
            callback.invoke(false, msg, null)
        }
    }

    override fun onError(response: ApiResponse<VipBean>?) {
        super.onError(response)
        // The error message comes from HttpErrorUtil, falling back to the same default text.
        val msg = HttpErrorUtil.getErrorInfo(response)?.msg
        callback.invoke(false, msg ?: getStringForResExt(R.string.dramevex_data_error), null)
    }

}
