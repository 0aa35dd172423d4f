/*
 * Opened with a push notification's extras. On each resume it extracts a JSON payload from the
 * intent, turns it into a chat-room action where possible, opens the main activity with that
 * action and finishes. getPushPayload first tries a plain "ext" string, then a brand-specific
 * fallback: the extra map of a serialized message object, or the Bundle's "entity" entry.
 * routeAfterLogin reads chatType and sender from the payload's nested "entity" JSON and picks the
 * user or teacher chat room by client type. If the user is not logged in or nothing parses, the
 * main activity opens with no action.
 */
package oms.mmc.lib_im.push.activity

import android.os.Bundle
import android.text.TextUtils
import fragment2.BaseSuperActivity
import oms.mmc.centerservice.ARouteServices
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.lib_im.utils.BrandUtils
import oms.mmc.util.LogUtil
import org.json.JSONObject

class DealActionActivity : BaseSuperActivity() {

    // 从Bundle中查看 Entity
    fun findEntityFromBundle(extras: Bundle?): String? {
        // Returns the value of the first key equal to "entity", or null if there is none. A stored
        // null value comes back as the text "null".
        extras?.keySet()?.forEach {
            val value = extras[it]
            when {
                TextUtils.equals("entity", it) -> {
                    return value.toString()
                }
            }
        }
        return null
    }

    fun getExtFromMessage(extras: Bundle?): String? {
        var ext: String? = null
        try {
            // Reads the "key_message" object and calls its getExtra method by reflection. Any
            // exception, such as a missing method, is caught and leaves ext null.
            val messageKey = extras?.getSerializable("key_message")
            val getExtra = messageKey?.javaClass?.getMethod("getExtra")
            // The safe cast gives null when getExtra returns something other than a Map, and the
            // method then returns null.
            val map: Map<*, *>? = getExtra?.invoke(messageKey) as? Map<*, *>
            if (map == null) {
                return null
            }
            // 小米 ext ，因为小米没有直接获取到
            ext = map["ext"]?.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ext
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Only chatType "1" or "2" with a non-empty sender yields an action. For example, ext
     * {"entity":"{\"chatType\":\"1\",\"sender\":\"abc\"}"} opens the chat room for "abc".
     */
    fun routeAfterLogin() {
        if (LoginManage.isLogin()) {
            val extras = intent.extras
            val ext: String? = getPushPayload(extras)
            LogUtil.e("OfflinePushTask:$ext")
            if (ext?.isNotEmpty() == true) {
                var action: String? = null
                try {
                    // The "entity" value is itself a JSON string and is parsed a second time.
                    // getString throws if a key is missing, and the catch then leaves action null.
                    val json = JSONObject(ext)
                    val entity = json.getString("entity")
                    val entityJson = JSONObject(entity)
                    val chatType = entityJson.getString("chatType")
                    val sender = entityJson.getString("sender")
                    // 跳转聊天界面
                    if ((chatType == "1" || chatType == "2") && sender?.isNotEmpty() == true) {
                        action = if (LoginManage.isUserClient()) {
                            // 跳转到大师IM聊天
                            SuperIntentManage.createSkipModuleAction(ActionConstants.ACTION_USER_CHAT_ROOM, sender)
                        } else {
                            SuperIntentManage.createSkipModuleAction(ActionConstants.ACTION_TEACHER_CHAT_ROOM, sender)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // action is still null here after a parse failure or an unsupported chatType, so
                // the main activity opens without a target.
                ARouteServices.aRouteServiceForCoreMain?.openMainActivity(this, action, false)
            } else {
                ARouteServices.aRouteServiceForCoreMain?.openMainActivity(this, null, false)
            }
        } else {
            ARouteServices.aRouteServiceForCoreMain?.openMainActivity(this, null, false)
        }
        // Runs on every path, so the activity never stays on screen after routing.
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Routing runs from onResume rather than onCreate, so it happens after each return to the
        // foreground until finish takes effect.
        routeAfterLogin()
    }

    fun getPushPayload(extras: Bundle?): String? {
        // A non-empty "ext" string wins. Otherwise brands other than the two checked get null.
        var ext: String? = extras?.getString("ext")
        // 如果已经在Bundle中获取到了  ext内容，直接使用，不再做其他处理。
        if (ext?.isNotEmpty() == true) {
            return ext
        }
        ext = if (BrandUtils.isBrandXiaoMi()) {
            getExtFromMessage(extras)
        } else if (BrandUtils.isBrandOppo()) {
            findEntityFromBundle(extras)
        } else {
            null
        }
        return ext
    }

}
