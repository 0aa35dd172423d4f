/*
 * Keeps two nullable string lists, null when not given, in a serializable data class.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class BzPPALLLianAiShiJi (

	val jiao_hao_nian_fen : List<String>? = null,
	val yi_ban_nian_fen : List<String>? = null
) : Serializable
