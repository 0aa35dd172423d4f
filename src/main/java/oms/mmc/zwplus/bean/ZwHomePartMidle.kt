/*
 * Serializable value of seven nullable fields: six strings plus ge_ju, a ZwHomeGeJu. All default
 * to null.
 */
package oms.mmc.zwplus.bean

import java.io.Serializable

data class ZwHomePartMidle(
    val ge_ju: ZwHomeGeJu? = null,
    val gong_wei: String? = null,
    val gong_wei_ji_xiong: String? = null,
    val ji_xing: String? = null,
    val xiong_xing: String? = null,
    val yin_dao: String? = null,
    val zhu_xing: String? = null,
) : Serializable
