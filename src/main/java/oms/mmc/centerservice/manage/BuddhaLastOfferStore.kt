/*
 * Keeps the last offered god record as JSON in MMKV, one entry per user by appending the user id
 * to the key. getLastOfferGod returns null when nothing is stored or the string is empty. Without
 * a MsgHandler the suffix is the text "null", so those records share a single key.
 */
package oms.mmc.centerservice.manage

import com.talvavan.pay.http.JsonUtils
import app.login.MsgHandler
import oms.mmc.fortunetelling.baselibrary.bean.BuddhaLastOfferBean
import oms.mmc.fortunetelling.baselibrary.util.MmkvStore

object BuddhaLastOfferStore {

    fun getLastOfferGod(): BuddhaLastOfferBean? {
        val key = "key_qft_last_offer_god" + MsgHandler.getMsgHandler()?.userId
        MmkvStore.getStringData(key)?.let {
            if (it.isNotEmpty()) {
                return JsonUtils.fromJson(it, BuddhaLastOfferBean::class.java)
            }
        }
        return null
    }

    fun saveLastOfferGod(buddhaLastOfferBean: BuddhaLastOfferBean){
        val key = "key_qft_last_offer_god" + MsgHandler.getMsgHandler()?.userId
        MmkvStore.saveData(key, JsonUtils.toJson(buddhaLastOfferBean))
    }

}
