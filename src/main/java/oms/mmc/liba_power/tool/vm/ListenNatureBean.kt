/*
 * Holds one item's descriptive, media and flag fields, all nullable with null defaults, so any
 * subset of values still constructs an instance; Serializable allows it to be written into a
 * Bundle or Intent extra.
 */
package oms.mmc.liba_power.tool.vm

import java.io.Serializable

data class ListenNatureBean(
    val desc: String? = null,
    val effect: String? = null,
    val id: String? = null,
    val name: String? = null,
    val isVipUse: Boolean? = null,
    val picture: String? = null,
    val subTitle: String? = null,
    val title: String? = null,
    val type: String? = null,
    val video: String? = null,
    val bannerImgUrl: String? = null,
    val Keywords: String? = null,
    val Keywords2: String? = null,
    val sortType: String? = null,
    val videoThumb: String? = null,
    val isNew: Boolean? = null
) : Serializable
