/*
 * Turns a string response for the god list into a List<God> and hands it, with a null message on
 * success, to an optional two-argument callback. Fresh network data goes through
 * BuddhaDataManage.dealThread with a save step before it is reported, and cached data is reported
 * directly. Error, empty or unparseable responses go to fallback loaders, whose result decides the
 * message.
 */
package oms.mmc.fortunetelling.pray.qifutai.util

import android.content.Context
import app.http.callback.StringCallback
import com.google.gson.reflect.TypeToken
import com.talvavan.pay.http.JsonUtils
import functions.TwoArgCallback
import app.http3.ApiResponse
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.pray.qifutai.dao.God
import oms.mmc.dramevex.plug.R

class LoadBuddhaDataCallback constructor(
    private val context: Context,
    private val callback: TwoArgCallback<List<God>?, String?, Unit>?
) : StringCallback() {

    override fun onCacheSuccess(response: ApiResponse<String?>?) {
        super.onCacheSuccess(response)
        // Cached responses reuse the success path, where isFromCache then keeps them from being
        // written back.
        this.onSuccess(response)
    }


    override fun onError(response: ApiResponse<String?>?) {
        super.onError(response)
        BuddhaDataManage.dealThread(context, loadGodsOnError(), reportGodsError(callback, response))
    }

    override fun onSuccess(response: ApiResponse<String?>?) {
        val baseData = BuddhaDataManage.parseResult(response?.body())
        if (baseData.isSuccess) {
            val obj = JsonUtils.fromJson<List<God>>(
                baseData.content,
                object : TypeToken<List<God?>?>() {}.type
            )
            if (obj != null) {
                //如果不是缓存则存储到数据库
                if (response != null && !response.isFromCache) {
                    BuddhaDataManage.dealThread(context, saveGods(obj), notifyGodsSaved(callback, obj))
                } else {
                   callback?.invoke(obj, null)
                }
            } else {
                BuddhaDataManage.dealThread(context, loadGodsOnEmpty(), reportEmptyGods(callback))
            }
        } else {
            // When parseResult reports failure, the fallback list is passed on, and the data-error
            // text is set only if that list is null.
            BuddhaDataManage.dealThread(context, loadGodsOnParseError(), { list->
                callback?.invoke(list, if (list == null) getStringForResExt(R.string.dramevex_data_error) else null)
            })
        }
    }

}
