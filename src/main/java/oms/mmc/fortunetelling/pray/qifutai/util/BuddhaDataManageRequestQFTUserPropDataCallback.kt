/*
 * Handles the server reply for the props the current user owns. On success the body is parsed into
 * a list, and BuddhaDataManage.dealThread converts it to a map and then replaces the shared map
 * from getThisUserPropDetailMap with it. The callback then gets the list and an empty message. A
 * failed parse result, an empty list or an HTTP error leaves the shared map untouched and sends
 * null plus an error text.
 */
package oms.mmc.fortunetelling.pray.qifutai.util

import android.content.Context
import app.http.callback.StringCallback
import app.http3.ApiResponse
import com.google.gson.reflect.TypeToken
import com.talvavan.pay.http.JsonUtils
import com.lzy.okgo.utils.HttpErrorUtil
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGongPing
import oms.mmc.dramevex.plug.R

class BuddhaDataManageRequestQFTUserPropDataCallback(
    private val context: Context,
    private val callback: ((List<UserGongPing>?, String) -> Unit)?
) : StringCallback() {
    override fun onError(response: ApiResponse<String>?) {
        super.onError(response)
        // When HttpErrorUtil gives no info or no msg, the generic data-error string from resources
        // is sent instead.
        callback?.invoke(null, HttpErrorUtil.getErrorInfo(response)?.msg ?: getStringForResExt(R.string.dramevex_data_error))
    }

    override fun onSuccess(response: ApiResponse<String>?) {
        val baseData = BuddhaDataManage.parseResult(response?.body())
        if (baseData.isSuccess) {
            val userGoogPingList = JsonUtils.fromJson<List<UserGongPing>>(
                baseData.content,
                object : TypeToken<List<UserGongPing>>() {}.type
            )
            // An empty list is treated the same as a failure, so the shared map keeps its old
            // contents.
            if (!userGoogPingList.isNullOrEmpty()) {
                BuddhaDataManage.dealThread(context, {
                    BuddhaGreatPropDetailUtil.list2Map(userGoogPingList)
                }, { map ->
                    //通知用户拥有道具：更新本地数据
                    BuddhaDataManage.getThisUserPropDetailMap().clear()
                    BuddhaDataManage.getThisUserPropDetailMap().putAll(map)
                    // The callback runs only after the map is replaced, so callers reading the
                    // shared map see the new data.
                    callback?.invoke(userGoogPingList, "")
                })
            } else {
                callback?.invoke(null, getStringForResExt(R.string.dramevex_data_error))
            }
        } else {
            callback?.invoke(null, getStringForResExt(R.string.dramevex_data_error))
        }
    }
}
