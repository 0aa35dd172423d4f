/*
 * Holds one recommendation record whose fields are nullable strings, except list, which nests a
 * HomeQFHOTRecommendDetailBean.
 */
package oms.mmc.fortunetelling.corelibrary.bean

import java.io.Serializable

/**
 * Every parameter defaults to null, so an instance can be built with only some fields set; sort
 * and the version bounds are strings, so ordering them compares text.
 */
data class HomeQFHOTRecommendData(
    val action: String? = null,
    val created_at: String? = null,
    val desc: String? = null,
    val detail_img: String? = null,
    val extend_info: String? = null,
    val icon: String? = null,
    val id: String? = null,
    val list: HomeQFHOTRecommendDetailBean? = null,
    val max_version: String? = null,
    val min_version: String? = null,
    val module: String? = null,
    val p_id: String? = null,
    val question: String? = null,
    val sort: String? = null,
    val status: String? = null,
    val tag: String? = null,
    val title: String? = null,
    val type: String? = null,
    val updated_at: String? = null
) : Serializable
