/*
 * Serializable data holder whose properties are all nullable and default to null, so callers must
 * null-check each one.
 */
package oms.mmc.fortunetelling.independent.elrevan.bean

import java.io.Serializable

data class ZwPPALLPartMidle(
    val gong_wei: String? = null,  //宫位
    val gong_wei_ji_xiong: String? = null,  //宫位吉凶
    val ji_xing: String? = null,  //吉星
    val xiong_xing: String? = null,  //凶星
    val yin_dao: String? = null,  //引导
    val ge_ju: ZwPPALLGeJuBean? = null,  //格局
    val zhu_xing: String? = null  //主星
  ) : Serializable
