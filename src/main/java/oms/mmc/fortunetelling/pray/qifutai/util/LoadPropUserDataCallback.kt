/*
 * Receives the user's locally stored props and decides whether to use the network: a null or empty
 * list goes straight to requestUserPropData with the caller's callback.
 */
package oms.mmc.fortunetelling.pray.qifutai.util

import android.content.Context
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGongPing

/**
 * Delivers locally stored props, falling back to a network request when none are stored.
 */
class LoadPropUserDataCallback(private val context: Context, private val callback: ((List<UserGongPing>?, String?) -> Unit)?, private val isMustRefreshNet: Boolean) : (MutableList<UserGongPing>?) -> Unit {

    override fun invoke(t: MutableList<UserGongPing>?) {
        if (t == null || t.isEmpty()) {
            BuddhaDataManage.requestUserPropData(context, callback)
        } else {
            callback?.invoke(t, null)
            // When stored props were already delivered, a forced refresh passes null instead of
            // the caller's callback.
            if (isMustRefreshNet) {
                BuddhaDataManage.requestUserPropData(context, null)
            }
        }
    }

}
