/*
 * Groups four optional sections, where advice and characterAnalysis share the MBTITestAdvice
 * shape; each defaults to null.
 */
package oms.mmc.liba_power.tool.bean

import java.io.Serializable

data class MBTITestBean(
        val advice: MBTITestAdvice? = null,
        val characterAnalysis: MBTITestAdvice? = null,
        val guideWords: MBTITestGuideWords? = null,
        val resultAnalysis: MBTITestResultAnalysis? = null
) : Serializable
