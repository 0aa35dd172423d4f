package oms.mmc.app.chat_room.presenter

import com.http.client.HttpApi
import com.http.client.util.HttpErrorHelper
import com.lzy.okgo.model.HttpParams

import oms.mmc.app.chat_room.bean.MasterTrendsBean
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.ext.CoroutineResultBean
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt

import platform.base.lib.core.config.ApiConstants
import platform.base.lib.core.converter.TypeConverter
import platform.base.lib.core.manager.CeSuanAdManager

/**
 * Loads the first 20 trends for the given uid; this is the only request here that also sends the
 * token header.
 */
suspend fun requestMasterTrends(uid: String): CoroutineResultBean<MasterTrendsBean> {
    val params = HttpParams()
    val headers = CeSuanAdManager.addCommonParams()
    // Dereferences headers before the null check below, so a null from addCommonParams throws
    // here, outside the try.
    headers.put(CeSuanAdManager.addTokenParams())
    params.put("uid", uid)
    params.put("page", 1)
    params.put("size", 20)

    val requestBean = HttpApi.get<MasterTrendsBean>(ApiConstants.BASE_URL_CHAT + "/v3/consult/teacher/dynamic")
        .converter(
            TypeConverter<MasterTrendsBean>(
                MasterTrendsTypeToken().type
            )
        )
        .params(params)
        .apply {
            if (headers != null) {
                this.headers(headers)
            }
        }

    return try {
        // Executes synchronously, so the calling coroutine's thread is blocked until the response
        // arrives.
        val work = requestBean.adapt().execute()
        if (work != null) {
            // Success requires both a 2xx status and a non-null body; otherwise the server error
            // message and code are passed through.
            if (work.isSuccessful && work.body() != null) {
                CoroutineResultBean(work.body()!!, true)
            } else {
                val errorInfo = HttpErrorHelper.getErrorInfo(work)
                CoroutineResultBean(null, false, errorInfo.msg, errorInfo.code)
            }
        } else {
            CoroutineResultBean(
                null,
                false,
                R.string.dramevex_data_error.getStringForResExt(),
                -1
            )
        }
    } catch (e: Exception) {
        e.printStackTrace()
        CoroutineResultBean(null, false, R.string.dramevex_data_error.getStringForResExt(), -1)
    }
}
