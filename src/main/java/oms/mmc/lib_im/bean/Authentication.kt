/*
 * Serializable record of one anchor's authentication type, title and link list.
 */
package oms.mmc.lib_im.bean

import java.io.Serializable

data class Authentication(
    val anchor_user_id: String? = null,  //主播user_id
    val url: List<String>? = null, //认证链接
    val type: String? = null, //认证类型
    val title: String? = null //认证名称
) : Serializable
