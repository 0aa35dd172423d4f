package oms.mmc.aldalor.bean

import java.io.Serializable

/**
 * 分页信息
 */
data class WishUserDataPage (
        val current: String? = null,
        val from: String? = null,
        val per_page: String? = null, //一页显示几条数据
        val to: String? = null,
        val total: String? = null,
        val total_page: String?= null//总页数
) : Serializable
