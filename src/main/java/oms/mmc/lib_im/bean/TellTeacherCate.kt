package oms.mmc.lib_im.bean

import java.io.Serializable

/**
 *
 * Describe : 连接/快速接听 老师种类
 *
 */
data class TellTeacherCate(
    val cate_name: String? = null,
    val icon: String? = null,
    val id: String? = null
) : Serializable
