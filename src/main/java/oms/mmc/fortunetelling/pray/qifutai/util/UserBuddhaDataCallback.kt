/*
 * Handles the reply that carries the user's offered-god list and replaces the local copy with it.
 * A successful status leads to Gson parsing content into List<UserGod>. A non-empty list goes to
 * BuddhaDataManage.dealThread, which runs clearAllOffers on it, wipes all UserGod rows and saves
 * the new list, and only then passes the list to the callback. A null or empty list, a failed
 * status or a network error all deliver null with an error message.
 */
package oms.mmc.fortunetelling.pray.qifutai.util

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.talvavan.pay.http.JsonUtils
import app.http.callback.StringCallback
import app.http3.ApiResponse
import com.lzy.okgo.utils.HttpErrorUtil
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGod
import oms.mmc.dramevex.plug.R

/**
 * 获取供奉数据回调
 */
class UserBuddhaDataCallback : StringCallback {
    private val context: Context
    private val callback: ((List<UserGod>?, String?) -> Unit)?

    constructor(
        context: Context,
        callback: ((List<UserGod>?, String?) -> Unit)?,
    ) : super() {
        this.context = context
        this.callback = callback
    }

    override fun onError(response: ApiResponse<String>?) {
        super.onError(response)
        val error: HttpErrorUtil.ErrorInfo? = HttpErrorUtil.getErrorInfo(response)
        callback?.invoke(null, error?.msg ?: getStringForResExt(R.string.dramevex_data_error))
    }

    override fun onSuccess(response: ApiResponse<String>?) {
        val parseResponse = BuddhaDataManage.parseResult(response?.body())
        if (parseResponse.isSuccess) {
            val godList = JsonUtils.fromJson<List<UserGod>?>(
                parseResponse.content,
                object : TypeToken<List<UserGod?>?>() {}.type
            )

            // An empty result counts as an error, so the stored gods are not wiped when the server
            // sends none.
            if (!godList.isNullOrEmpty()) {
                BuddhaDataManage.dealThread(context, {
                    BuddhaDataManage.clearAllOffers(godList!!)

                    //删除之后，再将最新的存入数据库
                    QifutaiDbUtil.deleteAllUserGod()
                    // Saving after deleteAllUserGod leaves the database holding exactly the server
                    // list, with no stale rows.
                    QifutaiDbUtil.saveUserGodList(godList)
                }, {
                    callback?.invoke(godList, null)
                })
            } else {
                callback?.invoke(null, getStringForResExt(R.string.dramevex_data_error))
            }
        } else {
            callback?.invoke(null, getStringForResExt(R.string.dramevex_data_error))
        }
    }
}
