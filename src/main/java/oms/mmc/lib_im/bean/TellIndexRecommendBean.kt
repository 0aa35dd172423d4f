/*
 * Serializable wrapper holding a nullable list of TellIndexRecommend entries.
 */
package oms.mmc.lib_im.bean

import java.io.Serializable

data class TellIndexRecommendBean(
    val list: MutableList<TellIndexRecommend>?
): Serializable
