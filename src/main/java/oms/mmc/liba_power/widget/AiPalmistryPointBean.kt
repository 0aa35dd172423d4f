package oms.mmc.liba_power.widget

import java.io.Serializable

/**
 * 手相分析
 *
 */
data class AiPalmistryPointBean(var bean: List<AiPalmistryPointChildBean>,
                                var isDraw: Boolean = false) : Serializable
