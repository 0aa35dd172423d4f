/*
 * Pairs two nullable string lists, each null by default, in a serializable data class.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class BzPPALLJieHunShiJi (

	val jiao_hao_nian_fen : List<String>? = null,
	val yi_ban_nian_fen : List<String>? = null
) : Serializable
