/*
 * Serializable wrapper around a nullable list of ZwPPALLPersonInfo entries.
 */
package oms.mmc.fortunetelling.independent.elrevan.bean

import java.io.Serializable

data class ZwPPALLDaShiZengYan(val personInfo: List<ZwPPALLPersonInfo>? = null): Serializable
