/*
 * Keeps each user's paid records for each payment module in a memory cache, fetches them from the
 * server and saves a JSON copy to MMKV to fall back on. getPayDataForModule returns the cached
 * list unless forceUpdate is set. Otherwise refreshAlreadyPayData requests the records and
 * onRefreshResult fills the cache and then writes it to storage. If the request fails, the stored
 * copy is returned instead. The cache and storage both use keys from buildStorageKey, which joins
 * the current user id and the module, so records of different users stay apart.
 */
package oms.mmc.centerservice.manage.pay

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.talvavan.pay.http.JsonUtils
import com.talvavan.pay.http.PayRequest
import com.talvavan.pay.model.RecordModel
import com.talvavan.pay.model.ResultModel
import app.login.MsgHandler
import oms.mmc.fortunetelling.baselibrary.manage.AppManager
import oms.mmc.fortunetelling.baselibrary.util.MmkvStore
import java.util.concurrent.ConcurrentHashMap

/**
 *@description:全局支付结果管理类
 **/
object LJSuperPayResultManage {
    private val DEFAULT_MODULE = "ALL"//默认支付模块
    private val SAVE_KEY_PREFIX = "lj_kv_save_result_pay_data"//本地存储key前缀
    /**
     * Values are never null, because a null list from the server is stored as an empty list.
     */
    private val payDataCache = ConcurrentHashMap<String, List<RecordModel>>()//缓存支付模块的支付记录结果列表

    /**
     * 获取指定支付模块的指定用户的结果数据列表
     * @param payModule 支付模块
     */
    fun getPayDataForModule(
            context: Context?,
            payModule: String,
            forceUpdate: Boolean = false,
            callback: ((List<RecordModel>?) -> Unit)? = null
    ) {
        val storageKey = buildStorageKey(payModule)
        if (!forceUpdate) {
            // An empty cached list still counts as a hit, so it is not fetched again unless
            // forceUpdate is true.
            if (payDataCache.containsKey(storageKey)) {
                callback?.invoke(payDataCache[storageKey])
                return
            }
        }

        refreshAlreadyPayData(context, payModule) {
            // Null means the request failed or there was no context; the local fallback may itself
            // be null if nothing was saved.
            if (it == null) {
                //如果接口请求失败，则尝试去本地读取内容返回
                callback?.invoke(getLocalSavePayData(payModule))
            } else {
                //刷新成功
                callback?.invoke(it)
            }
        }
    }

    /**
     * 刷新已支付数据
     */
    fun refreshAlreadyPayData(
            context: Context?,
            payModule: String,
            callback: ((List<RecordModel>?) -> Unit)? = null
    ) {
        if (context != null) {
            // Only the first page, of up to 1000 records, is requested.
            PayRequest.reqRecords(
                    context,
                    "PAY_REFRESH_DATA_$payModule",
                    AppManager.getDeviceID(),
                    MsgHandler.getMsgHandler().userId,
                    payModule,
                    "user",
                    1,
                    1000
            ) {
                onRefreshResult(payModule, callback, it)
            }
        } else {
            // A missing context is reported as a failure, so the caller falls back to local data.
            callback?.invoke(null)
        }
    }

    /**
     * Clears memory only; the MMKV copies stay and are still read when a later refresh fails.
     */
    fun resetResultPay() {
        if (payDataCache.isNotEmpty()) {
            payDataCache.clear()
        }
    }

    /**
     * 刷新支付结果
     */
    private fun onRefreshResult(
            module: String,
            callback: ((List<RecordModel>?) -> Unit)?,
            data: ResultModel<RecordModel>?
    ) {
        if (data != null) {
            val storageKey = buildStorageKey(module)
            // The cache must be written first, because saveLocalPayData serializes the cached
            // entry rather than the response.
            payDataCache[storageKey] = data.list ?: ArrayList()
            //保存在本地
            saveLocalPayData(module)
            callback?.invoke(data.list ?: ArrayList())
        } else {
            callback?.invoke(null)
        }
    }

    private fun buildStorageKey(module: String): String {
        // For example, user id "42" with module "" gives "42ALL", and a null user id gives "ALL".
        // The request itself still sends the raw module.
        val mModule = module.ifEmpty {
            DEFAULT_MODULE
        }
        return "${MsgHandler.getMsgHandler().userId ?: ""}$mModule"
    }

    /**
     * 获取本地保存的支付数据
     * @return 支付数据列表
     */
    private fun getLocalSavePayData(payModule: String): List<RecordModel>? {
        val storageKey = buildStorageKey(payModule)
        val type = object : TypeToken<List<RecordModel>>() {}.type
        // Reads with the same prefixed key that saveLocalPayData writes.
        return JsonUtils.fromJson<List<RecordModel>>(MmkvStore.getStringData(SAVE_KEY_PREFIX + storageKey), type)
    }

    /**
     * 保存支付数据
     */
    private fun saveLocalPayData(payModule: String) {
        val storageKey = buildStorageKey(payModule)
        if (payDataCache.containsKey(storageKey)) {
            MmkvStore.saveData(SAVE_KEY_PREFIX + storageKey, JsonUtils.toJson(payDataCache[storageKey]))
        }
    }
}
