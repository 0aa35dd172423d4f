/*
 * Launches a coroutine that, when user info is available, starts two one-time server requests,
 * each guarded by its own preference flag: syncing device and user id, and converting old order
 * ids. Both are sent independently, and their flags are written only by their callbacks.
 */
package oms.mmc.fortunetelling.corelibrary.mvp.presenter

import android.content.Context
import app.http.SimpleResponseListener
import oms.mmc.fortunetelling.baselibrary.http.DrameVexApi
import oms.mmc.fortunetelling.baselibrary.util.PreferenceUtils
import app.login.MsgHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.syncUser(context: Context) {
    launch {
        val userInfo = MsgHandler.getMsgHandler().userInFo
        if (userInfo != null) {
            // The key is the user id followed by "syncuser", so id 42 gives "42syncuser"; an empty
            // or missing value means the sync has not been recorded.
            val state = PreferenceUtils.get(context, "${userInfo.userId}${"syncuser"}", "") as? String
            //数据库设备号和用户id同步
            if (state.isNullOrEmpty()) {
                DrameVexApi.getInstance()
                    .requsetSyncUser(userInfo, SyncUserCallback(userInfo, context))
            }
            //数据库旧的订单id转换为新的订单id
            val changeSuccess = PreferenceUtils.get(context, "CHANGE_USERID_KEY", false) as Boolean
            if (!changeSuccess) {
                DrameVexApi.getInstance().RequestChangeUserId(
                    userInfo.userId, object : SimpleResponseListener<String>() {
                        override fun onSuccess(result: String) {
                            super.onSuccess(result)
                            //转换订单id成功,记录已转换
                            PreferenceUtils.put(context, "CHANGE_USERID_KEY", true)
                        }
                    }
                )
            }


        }
    }
}
