/*
 * Describes one ad slot block as Gson deserializes it, with its layout settings and its list of
 * AdContentModel items, and passes the click-filter fields up to AdClickModel. Derived getters
 * split the comma-separated margin string into integer offsets. getExtendValue reads typed values
 * from the JSON text in extend through a lazily created ExtendHolder. isEnableType and showTitle
 * turn the numeric layoutType and showTitle codes into flags.
 */
package oms.mmc.repository.dto.model

import android.text.TextUtils
import android.util.Log
import com.google.gson.annotations.SerializedName
import brividor.ExtendHolder
import org.json.JSONObject

/**
 * 广告位列表
 */
open class AdBlockModel(var id: Int,
                        @SerializedName("app_id")
                        var appId: Int,
                        var version: String,
                        @SerializedName("page_id")
                        var pageId: Int,
                        var title: String,
                        var flag: String,
                        var sort: Int,
                        /** 广告位背景图*/
                        var img: String?,
                        /** 广告位背景图原始宽度*/
                        var width: Int,
                        /** 广告位背景图原始高度*/
                        var height: Int,
                        var padding: Int,
                        var border: Int,
                        @SerializedName("item_padding")
                        var itemPadding: Int,
                        var margin: String?,
                        @SerializedName("layout_type")
                        var layoutType: Int,
                        var status: Int,
                        @SerializedName("version_tag")
                        var versionTag: String,
                        var extend: String,
                        //[1、不隐藏;0、隐藏]
                        @SerializedName("show_title")
                        var showTitle: Int,
                        /** 广告位列表 */
                        @SerializedName("calravioList")
                        var adList: List<AdContentModel>?,

                        appTypeChannel: String?,
                        filterType: String?,
                        filterChannel: String?)
    : AdClickModel(appTypeChannel, filterType, filterChannel) {

    @SerializedName("track_point")
    var trackPoint: String? = null

    var json: ExtendHolder? = null

    companion object {
        /**支持的最大layout_type
         */
        private const val MAX_LAYOUT_TYPE = 6

    }

    var ext: Any? = null

    /**
     * Recomputed on each access, and a null margin gives an empty list, so every getter below
     * falls back to 0. Positions are 0 top, 1 bottom, 2 left, 3 right, 4 title, 5 vertical and 6
     * horizontal: "10,20" gives top 10, bottom 20 and 0 for the rest. Parts are not trimmed, so
     * "10, 20" gives bottom 0.
     */
    private val margins: List<String>
        get() = margin?.split(",") ?: emptyList()

    val blockHorizontalMargin: Int
        get() = margins.getOrNull(6)?.toIntOrNull() ?: 0

    val blockVerticalMargin: Int
        get() = margins.getOrNull(5)?.toIntOrNull() ?: 0

    val bottom: Int
        get() = margins.getOrNull(1)?.toIntOrNull() ?: 0

    val left: Int
        get() = margins.getOrNull(2)?.toIntOrNull() ?: 0

    val right: Int
        get() = margins.getOrNull(3)?.toIntOrNull() ?: 0

    val titleMargin: Int
        get() = margins.getOrNull(4)?.toIntOrNull() ?: 0

    val top: Int
        get() = margins.getOrNull(0)?.toIntOrNull() ?: 0


    /**
     * The first successful parse of extend is cached in briviDor, so later changes to extend are
     * not seen by this holder. An empty extend returns null.
     */
    inline fun <reified T> getExtendValue(key: String): T? {
        // The holder is made on the first call and kept in json. briviDor is only set after extend
        // parses, so a malformed extend is parsed again and logged on each call.
        if (json == null) {
            json = ExtendHolder()
        }

        return json?.run {
            if (!TextUtils.isEmpty(extend)) {
                try {
                    if (null == briviDor) {
                        briviDor = JSONObject(extend)
                    }

                    // An empty array reveals T's Java class. For a reified Int this is the boxed
                    // java.lang.Integer, so the branches compare against javaObjectType.
                    val type = arrayOfNulls<T>(0).javaClass.componentType
                    return@run briviDor?.let {
                        when {
                            // The opt methods return defaults for a missing key (empty string, 0,
                            // NaN, 0, false), so these branches give a value rather than null when
                            // the key is absent.
                            type == String::class.java -> it.optString(key) as T?
                            type == Int::class.javaObjectType -> it.optInt(key) as T?
                            type == Double::class.javaObjectType -> it.optDouble(key) as T?
                            type == Long::class.javaObjectType -> it.optLong(key) as T?
                            type == Boolean::class.javaObjectType -> it.optBoolean(key) as T?
                            else -> {
                                // A stored value of another type makes this cast throw. The catch
                                // logs it and the method returns null.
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
     * 当前版本支持的广告列表
     */
    fun isEnableType(): Boolean {
        // Any layoutType up to 6 counts as supported, negative ones included; 7 gives false.
        return layoutType <= MAX_LAYOUT_TYPE
    }


    fun showTitle(): Boolean {
        // Only 1 shows the title; 0 or any other code hides it.
        return showTitle == 1
    }

}
