/*
 * Holds the QiFu shield switch. refreshShieldStatus fetches the config through DrameVexApi and
 * keeps it in superShieldConfigData. It then updates the cached and persisted status and notifies
 * listeners registered by tag. Until a server answer arrives, isShieldQiFu lazily loads the value
 * from MMKV and defaults to shielded. becomeQFUser asks PlusNetManager to mark a logged-in,
 * unshielded user, and ignores the reply.
 */
package oms.mmc.centerservice.manage

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.http.callback.JsonCallback
import app.http3.ApiResponse
import java.util.concurrent.ConcurrentHashMap
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.bean.SuperShieldBecomeData
import oms.mmc.fortunetelling.baselibrary.bean.SuperShieldConfigBean
import oms.mmc.fortunetelling.baselibrary.bean.SuperShieldConfigData
import oms.mmc.fortunetelling.baselibrary.http.DrameVexApi
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.util.MmkvStore

object SuperShieldManage {

    // sp key
    private val SHIELD_QIFU_STATUS_KEY = "sp_key_shield_qifu_ststus"


    // 缓存当前的屏蔽状态
    private var cachedShieldStatus: Boolean? = null

    //为false时表示针对后台屏蔽开关进行屏蔽,true时全功能
    val IS_OPEN_ALL = false

    // 屏蔽开关监听者
    private val listeners = ConcurrentHashMap<String, ShieldQiFuStatusListener>()

    // 当前屏蔽选项的缓存数据
    var superShieldConfigData: SuperShieldConfigData? = null
        private set

    // 添加 屏蔽开关状态变更的 监听者
    fun addShieldQiFuStatusListener(
        tag: String,
        listener: ShieldQiFuStatusListener,
        lifecycleOwner: LifecycleOwner? = null
    ) {
        // Reusing a tag replaces the earlier listener.
        listeners[tag] = listener
        lifecycleOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // Removal is by tag, so it drops whichever listener holds that tag at destroy
                // time.
                removeShieldQiFuStatusListener(tag)
            }
        })
    }

    // 删除 屏蔽开关状态变更的 监听者
    fun removeShieldQiFuStatusListener(tag: String) {
        if (tag.isNotEmpty() && listeners.containsKey(tag)) {
            listeners.remove(tag)
        }
    }

    // 屏蔽开关状态变更
    private fun setShieldQiFuStatus(isOpen: Boolean) {
        // Repeats of the same value skip both the write and the notifications; the first call
        // always proceeds because the cache starts null.
        if (cachedShieldStatus == isOpen) return

        cachedShieldStatus = isOpen
        MmkvStore.put(BaseLingJiApplication.getApp(), SHIELD_QIFU_STATUS_KEY, isOpen)

        // 通知所有 屏蔽开关状态变更的 监听者 做 屏蔽开关状态变更 处理
        for (listener in listeners.entries) {
            // Listeners receive isShieldQiFu(), which equals isOpen unless IS_OPEN_ALL is true.
            listener.value.shieldQiFuStatusChange(isShieldQiFu())
        }

    }

    //设置为破上用户
    fun becomeQFUser() {
        // The request's result is discarded; the status is not updated from it here.
        if (!isShieldQiFu() && LoginManage.isLogin()) {
            requestNetChangeQFStatus(true) {}
        }
    }

    //是否是纯净版
    fun isPureVersion(): Boolean {
        // The online flag forces false; otherwise the ChannelInfo channel check and shielding must
        // both hold.
        val hwPureClose = SuperOnlineManage.getBoolean("online_is_close_hw_pure")
        if (hwPureClose) {
            return false
        } else {
            return oms.mmc.fortunetelling.baselibrary.util.ChannelInfo.isHuaWeiChannel() && SuperShieldManage.isShieldQiFu()
        }
    }

    fun isShieldQiFu(): Boolean {
        if (IS_OPEN_ALL) return false
        if (cachedShieldStatus == null) {
            cachedShieldStatus =
                MmkvStore.get(BaseLingJiApplication.getApp(), SHIELD_QIFU_STATUS_KEY, true) as? Boolean ?: true
        }
        return cachedShieldStatus ?: true
    }

    /**
     * 查询屏蔽数据
     * @param finishCallback: 获取是否破上状态
     */
    fun refreshShieldStatus(finishCallback: (Boolean) -> Unit = {}) {
        requestNetQFStatus {
            if (null != it) {
                superShieldConfigData = it
                val old = it.show_pray_entrance
                // show_pray_entrance true means not shielded, so the flag is inverted.
                setShieldQiFuStatus(!it.show_pray_entrance)
                // 配置为屏蔽状态
                if (!old) {
                    becomeQFUser()
                }
            } else {
                // On a failed fetch the status stays as cached, and becomeQFUser still applies its
                // own login and shield checks.
                becomeQFUser()
            }
            // Runs on both success and failure, with the status as it now stands.
            finishCallback(isShieldQiFu())
        }
    }


    /**
     * 设置/取消破上用户
     *
     * @param b 设为破上 为true, 取消为false
     */
    fun requestNetChangeQFStatus(
        b: Boolean,
        callback: (SuperShieldBecomeData?) -> Unit
    ) {
        PlusNetManager.requestBecomeQFUser(b, BecomeQFUserCallback(callback))
    }

    fun requestNetQFStatus(callback: (SuperShieldConfigData?) -> Unit) {
        DrameVexApi.getInstance().requestShieldData(ShieldConfigCallback(callback))
    }

    private class ShieldConfigCallback(val callback: (SuperShieldConfigData?) -> Unit) :
        JsonCallback<SuperShieldConfigBean>() {
        override fun onError(response: ApiResponse<SuperShieldConfigBean>?) {
            super.onError(response)
            // Errors are passed on as null, which refreshShieldStatus treats as "no config".
            callback(null)
        }

        override fun onSuccess(response: ApiResponse<SuperShieldConfigBean>?) {
            // Null when the body or its data is missing, handled like an error.
            val data: SuperShieldConfigData? = response?.body()?.data
            callback(data)
        }
    }

    private class BecomeQFUserCallback(val callback: (SuperShieldBecomeData?) -> Unit) :
        JsonCallback<BaseDataBean<SuperShieldBecomeData>>() {

        override fun onError(response: ApiResponse<BaseDataBean<SuperShieldBecomeData>>?) {
            super.onError(response)
            callback(null)
        }

        override fun onSuccess(response: ApiResponse<BaseDataBean<SuperShieldBecomeData>>?) {
            val data = response?.body()?.data
            callback(data)
        }
    }


}
