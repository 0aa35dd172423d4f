/*
 * Describes one recommendation entry as a flat set of nullable strings.
 */
package oms.mmc.fortunetelling.corelibrary.bean

import java.io.Serializable

/**
 * Every field defaults to null and is typed as a string, even sort, id, status and the version
 * bounds, so ordering or version checks need parsing first; compared as strings, "10" sorts before
 * "9".
 */
data class HomeQFHOTRecommendDetailData(
        /** 点击对应的动作 */
        val action: String? = null,
        /** 创建时间 */
        val created_at: String? = null,
        /** 描述 */
        val desc : String? = null,
        /** 详情图 */
        val detail_img : String? = null,
        val extend_info : String? = null,
        /** 图标 */
        val icon : String? = null,
        val id : String? = null,
        /** 最大版本号 */
        val max_version : String? = null,
        /** 最小版本号 */
        val min_version : String? = null,
        val module : String? = null,
        val p_id : String? = null,
        val question : String? = null,
        val sort : String? = null,
        val status : String? = null,
        /** 标签 */
        val tag : String? = null,
        /** 标题 */
        val title: String? = null,
        /** 类型 */
        val type: String? = null,
        /** 更新时间 */
        val updated_at: String? = null
) : Serializable
