/*
 * Handles a user-god network result: a non-null list passes through with its message dropped,
 * while null falls back to queryAllUserGods.
 */
package oms.mmc.fortunetelling.pray.qifutai.util

import android.content.Context
import functions.TwoArgCallback
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGod

class RequestUserGodsCallback(
    val context: Context,
    val callback: TwoArgCallback<List<UserGod>?, String?, Unit>?
) : TwoArgCallback<List<UserGod>?, String?, Unit> {
    override fun invoke(p1: List<UserGod>?, msg: String?) {
        if (p1 == null) {
            BuddhaDataManage.dealThread(context, { QifutaiDbUtil.queryAllUserGods() }) {
                // Null or empty stored data keeps the network message; any stored rows are
                // reported with no message.
                if (it.isNullOrEmpty()) {
                    callback?.invoke(null, msg)
                } else {
                    callback?.invoke(it, null)
                }
            }
        } else {
            callback?.invoke(p1, null)
        }
    }
}
