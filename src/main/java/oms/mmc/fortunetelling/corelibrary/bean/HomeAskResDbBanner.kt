package oms.mmc.fortunetelling.corelibrary.bean

import java.io.Serializable

/**
 * Every field is nullable with a null default, so a payload missing any key still builds. Like its
 * items, it is Serializable, so the HomeAskResBean holding it can go into a Bundle or Intent.
 */
data class HomeAskResDbBanner(
    val action: String? = null,
    val created_at: String? = null,
    val desc: String? = null,
    val detail_img: String? = null,
    val extend_info: String? = null,
    val icon: String? = null,
    val id: String? = null,
    val list: List<HomeAskResDetailBean>? = null,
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
