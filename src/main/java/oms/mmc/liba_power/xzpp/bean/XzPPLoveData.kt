/*
 * The top-level serializable bundle that groups the article, starPan and userInfo parts, each of
 * which may be null.
 */
package oms.mmc.liba_power.xzpp.bean

import java.io.Serializable

data class XzPPLoveData(
    val article: XzPPLoveArticle? = null,
    val starPan: XzPPLoveStarPan? = null,
    val userInfo: XzPPLoveUserInfo? = null
) : Serializable
