/*
 * Two-step ad lookup: the JSON response yields a page identifier, which is passed to
 * PlusNetManager.requestSuperCeAdData, and that request's code, blocks and message are forwarded
 * unchanged to the callback. Request errors report -1 and a missing page reports 0, without a
 * second request.
 */
package oms.mmc.fortunetelling.baselibrary.http

import app.http.callback.JsonCallback
import app.http3.ApiResponse as Response
import com.lzy.okgo.utils.HttpErrorUtil
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.bean.CSPageBean
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.repository.dto.model.AdBlockModel

/**
 * 先取得页面标识，再按该页面请求广告数据
 */
class SuperCeAdAutoCallback constructor(private val callback: (Int, List<AdBlockModel>?, String?) -> Unit) : JsonCallback<CSPageBean>() {

    /**
     * A cached page also goes through onSuccess, so it starts the ad request too.
     */
    override fun onCacheSuccess(response: Response<CSPageBean>) {
        super.onCacheSuccess(response)
        onSuccess(response)
    }

    override fun onError(response: Response<CSPageBean>) {
        super.onError(response)
        callback.invoke(-1, null, HttpErrorUtil.getErrorInfo(response).msg ?: R.string.dramevex_data_error.getStringForResExt())
    }

    override fun onSuccess(response: Response<CSPageBean>?) {
        val jsPageUrl = response?.body()?.data?.page
        if (!jsPageUrl.isNullOrEmpty()) {
            PlusNetManager.requestSuperCeAdData(jsPageUrl) { code, value, msg ->
                callback.invoke(code, value, msg)
            }
        } else {
            // A null or empty page reports 0 with an empty list rather than null.
            callback.invoke(0, arrayListOf(), R.string.dramevex_data_empty.getStringForResExt())
        }
    }
}
