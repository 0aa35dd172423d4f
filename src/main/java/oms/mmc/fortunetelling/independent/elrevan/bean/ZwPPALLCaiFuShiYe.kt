/*
 * Serializable holder for five nullable section beans, each defaulting to null, so any of them may
 * be absent.
 */
package oms.mmc.fortunetelling.independent.elrevan.bean

import java.io.Serializable

data class ZwPPALLCaiFuShiYe(val gongZuoNengLi: ZwPPALLGongZuoNengLi? = null,
        val poCaiFenXi: ZwPPALLPoCaiFenXi? = null,
        val selfInfo: ZwPPALLSelfInfo? = null,
        val zhengCaiPianCai: ZwPPALLZhengCaiPianCai? = null,
        val zhiChangYouShi: ZwPPALLZhiChangYouShi? = null): Serializable
