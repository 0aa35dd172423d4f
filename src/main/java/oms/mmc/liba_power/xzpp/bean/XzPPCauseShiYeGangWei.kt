/*
 * Immutable Serializable holder whose properties all default to null, so any may be omitted.
 */
package oms.mmc.liba_power.xzpp.bean

import java.io.Serializable

data class XzPPCauseShiYeGangWei(
    val explain: String? = null,
    val gangWeiCanKao: XzPPCauseGangWeiCanKao? = null,
    val quXiang: XzPPCauseQuXiang? = null,
    val title: String? = null
) : Serializable
