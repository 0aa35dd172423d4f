package oms.mmc.bean

import java.io.Serializable

/**
 * VIP特权Bean
 */
data class VipInterestsBean(
        val action: String? = null,
        val created_at: String? = null,
        val desc: String? = null,
        val detail_img: String? = null,
        val extend_info: String? = null,
        val icon: String? = null,
        val id: Int? = null,
        val max_version: String? = null,
        val min_version: String? = null,
        val module: String? = null,
        val p_id: Int? = null,
        val question: String? = null,
        val sort: Int? = null,
        val status: String? = null,
        val tag: String? = null,
        val title: String? = null,
        val type: String? = null,
        val updated_at: String? = null
) : Serializable
