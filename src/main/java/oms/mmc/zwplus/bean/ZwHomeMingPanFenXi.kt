/*
 * Serializing this needs yin_dao, typed Any, to hold a Serializable value.
 */
package oms.mmc.zwplus.bean

import java.io.Serializable

data class ZwHomeMingPanFenXi(val fen_xi: List<ZwHomeFenXi>? = null, val title: String? = null, val yin_dao: Any? = null) : Serializable
