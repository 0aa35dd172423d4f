/*
 * Response wrapper with nullable ret and msg strings and a ZwPPALLData payload.
 */
package oms.mmc.fortunetelling.independent.elrevan.bean

data class ZwPPALLBean(val ret: String? = null, val msg: String? = null, val data: ZwPPALLData? = null)
