/*
 * Bundles optional db_banner and jingangqu objects, either of which is null unless passed in.
 */
package oms.mmc.fortunetelling.corelibrary.bean

import java.io.Serializable

data class HomeAskResBean(
    val db_banner: HomeAskResDbBanner? = null,
    val jingangqu: HomeAskResJingangqu? = null,
) : Serializable
