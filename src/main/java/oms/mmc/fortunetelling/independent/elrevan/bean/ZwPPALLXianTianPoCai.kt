/*
 * Serializable value holding three nested nullable objects plus a yinDao string, which can be
 * built with no arguments because every default is null.
 */
package oms.mmc.fortunetelling.independent.elrevan.bean

import java.io.Serializable

data class ZwPPALLXianTianPoCai(
    val fuQiQingKuang: ZwPPALLFuQiQingKuang? = null,
    val jiXuQingKuang: ZwPPALLJiXuQingKuang? = null,
    val qianCaiQingKuang: ZwPPALLQianCaiQingKuang? = null,
    val yinDao: String? = null
): Serializable
