/*
 * Carries one resource entry's image, link, status, title, type and action as nullable strings
 * defaulting to null.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class VipCenterNewResource(
    val img_url: String? = null,// 图片
    val link_url: String? = null,// 跳转
    val status: String? = null,// 状态
    val title: String? = null,// 标题
    val type: String? = null,// 类型
    val action: String? = null,// 操作
) : Serializable
