/*
 * Serializable pair of nullable content and name strings, both defaulting to null.
 */
package oms.mmc.zwplus.bean

import java.io.Serializable

data class ZwHomeLiuNianMingPan(val content: String? = null, val name: String? = null) : Serializable
