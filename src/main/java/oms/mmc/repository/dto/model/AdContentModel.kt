/*
 * Describes one ad item inside a block as Gson deserializes it, and passes its click-filter fields
 * up to AdClickModel. getExtendValue reads typed values from the JSON text in extend, keeping the
 * parsed object in a lazily created ExtendHolder. isNeedLogin and showTitle turn numeric codes
 * into flags.
 */
package oms.mmc.repository.dto.model

import android.text.TextUtils
import android.util.Log
import com.google.gson.annotations.SerializedName
import brividor.ExtendHolder
import org.json.JSONObject

/**
 * 广告内容
 * img :图片链接
 * title :文字内容
 *
 */
open class AdContentModel(var id: Int,
                          @SerializedName("app_id")
                          var appId: Int,
                          var version: String,
                          @SerializedName("section_id")
                          var sectionId: Int,
                          /** 广告内容背景图*/
                          var img: String?,
                          /** 广告内容背景图图原始宽度*/
                          var width: Int,
                          /** 广告内容背景图图原始高度*/
                          var height: Int,
                          var title: String,
                          var sort: Int,
                          var status: Int,
                          @SerializedName("version_tag")
                          var versionTag: String,
                          var extend: String,
                          @SerializedName("show_title")
                          var showTitle: Int,
                          appTypeChannel: String?,
                          filterType: String?,
                          filterChannel: String?,
                          //    2、登陆
                          @SerializedName("login_hidden")
                          var loginHidden: Int
) : AdClickModel(appTypeChannel, filterType, filterChannel) {

    /** What a tap opens: a URL, a module action or an app, as contentType says. */
    var content: String? = null

    @SerializedName("content_type")
    var contentType: String? = null

    @SerializedName("track_point")
    var trackPoint: String? = null

    var json: ExtendHolder? = null

    inline fun <reified T> getExtendValue(key: String): T? {
        // json is made on the first call and reused. briviDor is only assigned after a successful
        // parse, so a malformed extend is parsed again and logged on each call.
        if (json == null) {
            json = ExtendHolder()
        }

        return json?.run {
            if (!TextUtils.isEmpty(extend)) {
                try {
                    if (null == briviDor) {
                        briviDor = JSONObject(extend)
                    }

                    return@run briviDor?.let {

                        when {
                            // Here T is matched by comparing KClass objects. Missing keys give the
                            // opt defaults ("", 0, NaN, 0, false) rather than null. Only an empty
                            // extend, a failed parse or a null from the else branch gives null.
                            T::class == String::class -> it.optString(key) as T?
                            T::class == Int::class -> it.optInt(key) as T?
                            T::class == Double::class -> it.optDouble(key) as T?
                            T::class == Long::class -> it.optLong(key) as T?
                            T::class == Boolean::class -> it.optBoolean(key) as T?
                            else -> {
                                // A stored value whose type does not match T fails the cast. The
                                // catch logs it and the method returns null.
                                val opt = it.opt(key);
                                opt as T?
                            }
                        }
                    }
                } catch (e: Exception) {
                    Log.e(ExtendHolder::class.java.simpleName, e.message ?: "")
                }
            }
            null
        }
    }


    /**
     * 是否需要登陆可看
     */
    fun isNeedLogin(): Boolean {
        // Only code 2 returns true; 0 or any other value returns false.
        return loginHidden == 2;
    }


    /**
     * 是否显示标题
     */
    fun showTitle(): Boolean {
        // Only 1 shows the title; any other code hides it.
        return showTitle == 1
    }


}
