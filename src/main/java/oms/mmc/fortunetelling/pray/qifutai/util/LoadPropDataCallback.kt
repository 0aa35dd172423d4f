/*
 * Parses the GongPing list response and reports it through an optional callback as a list plus a
 * message. Network data replaces what QifutaiDbUtil holds before the callback fires, and cached
 * data is reported as it is. On a network failure, a bad body or a failed parseResult, it falls
 * back to queryAllGongPing. It sets an error message only when that query yields null.
 */
package oms.mmc.fortunetelling.pray.qifutai.util

import android.content.Context
import app.http.callback.StringCallback
import com.lzy.okgo.utils.HttpErrorUtil
import functions.TwoArgCallback
import app.http3.ApiResponse
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.pray.qifutai.dao.GongPing
import oms.mmc.dramevex.plug.R

class LoadPropDataCallback constructor(
    private val context: Context,
    private val callback: TwoArgCallback<List<GongPing>?, String?, Unit>?
) : StringCallback() {

    override fun onCacheSuccess(response: ApiResponse<String?>?) {
        super.onCacheSuccess(response)
        // Cache hits are routed through onSuccess, where isFromCache is true, so cached lists are
        // not saved again.
        this.onSuccess(response)
    }

    override fun onError(response: ApiResponse<String?>?) {
        super.onError(response)
        BuddhaDataManage.dealThread(context, { QifutaiDbUtil.queryAllGongPing() }) {
            // The immediately invoked lambda picks the message: none when stored data exists,
            // otherwise the HTTP error's msg, or the data-error string if that msg is null.
            callback?.invoke(it, {
                if (it == null) {
                    HttpErrorUtil.getErrorInfo(response)?.msg ?: getStringForResExt(R.string.dramevex_data_error)
                } else {
                    null
                }
            }())
        }
    }

    override fun onSuccess(response: ApiResponse<String?>?) {
        val baseData = BuddhaDataManage.parseResult(response?.body())
        if (baseData.isSuccess) {

            val list = JsonUtil.getInstance().jsonGongPingToList(baseData.content)
            if (list != null) {
                //如果不是缓存则存储到数据库
                if (response != null && !response.isFromCache) {
                    BuddhaDataManage.dealThread(context, {
                        // The delete runs before the save, so the table holds exactly the new list
                        // rather than old rows mixed with new ones.
                        QifutaiDbUtil.deleteAllGongPing()
                        QifutaiDbUtil.saveGongPingList(list)
                    }) {
                        callback?.invoke(list, null)
                    }
                } else {
                    callback?.invoke(list, null)
                }
            } else {
                //返回数据有点格式不对
                BuddhaDataManage.dealThread(context, { QifutaiDbUtil.queryAllGongPing() }) {
                    callback?.invoke(it, {
                        if (it == null) {
                            getStringForResExt(R.string.dramevex_data_error)
                        } else {
                            null
                        }
                    }())
                }
            }
        } else {
            BuddhaDataManage.dealThread(context, { QifutaiDbUtil.queryAllGongPing() }) {
                callback?.invoke(
                    it,
                    { if (it == null) getStringForResExt(R.string.dramevex_data_error) else null }()
                )
            }
        }
    }
}
