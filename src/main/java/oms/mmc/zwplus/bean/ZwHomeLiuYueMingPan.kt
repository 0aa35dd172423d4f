/*
 * Holds a nullable name and Float totalScore, both defaulting to null.
 */
package oms.mmc.zwplus.bean

import java.io.Serializable

data class ZwHomeLiuYueMingPan(val name: String? = null, val totalScore: Float? = null) : Serializable
