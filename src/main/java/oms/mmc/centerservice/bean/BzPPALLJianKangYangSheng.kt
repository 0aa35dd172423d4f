/*
 * Holds seven nullable fields, one of them a string list, all null by default, in a
 * Java-serializable data class.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class BzPPALLJianKangYangSheng (

	val bao_chi_jian_kang : List<String>? = null,
	val nei_zang : String? = null,
	val ri_gan : String? = null,
	val sheng_huo_qi_ju : String? = null,
	val yi_fa_zheng_zhuang : String? = null,
	val yi_huan_ji_bing : String? = null,
	val zhai_yao : String? = null
) : Serializable
