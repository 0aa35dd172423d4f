/*
 * Receives the stored user-god list and decides whether to hit the network. A null or empty list
 * requests data for the caller; otherwise the stored list is delivered first.
 */
package oms.mmc.fortunetelling.pray.qifutai.util

import android.content.Context
import functions.TwoArgCallback
import functions.ValueCallback2
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGod

class RefreshUserGodsCallback(
    val context: Context,
    val callback: TwoArgCallback<List<UserGod>?, String?, Unit>?
    ,val isMustRefreshNet: Boolean
) :
    ValueCallback2<List<UserGod>?, Unit> {
    override fun invoke(p1: List<UserGod>?) {
        //如果数据库中没有缓存数据，则请求网络
        if (p1 == null || p1.isEmpty()) {
            BuddhaDataManage.requestUserBuddhaData(context, callback)
        } else {
            callback?.invoke(p1, null)
            //如果数据库中有数据且需要强制刷新，则请求网络
            if (isMustRefreshNet) {
                // Passing null keeps the caller, already answered above, out of this second
                // request.
                BuddhaDataManage.requestUserBuddhaData(context, null)
            }
        }
    }
}
