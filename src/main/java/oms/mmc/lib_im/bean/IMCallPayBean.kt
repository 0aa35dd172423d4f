/*
 * Groups nullable title, description, default-product and remark fields with a list of
 * IMCallPayData, and is marked Serializable for Java serialization.
 */
package oms.mmc.lib_im.bean

import java.io.Serializable

data class IMCallPayBean(
    val desc: String? = null,
    val list: List<IMCallPayData>? = null,
    val title: String? = null,
    val title_add: String? = null,
    val default_product: String? = null,
    val remarks: List<String>? = null
)  :Serializable
