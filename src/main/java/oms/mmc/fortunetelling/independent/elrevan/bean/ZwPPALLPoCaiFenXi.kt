/*
 * Pairs two nested analysis beans; either may be null, which is the default.
 */
package oms.mmc.fortunetelling.independent.elrevan.bean

import java.io.Serializable

data class ZwPPALLPoCaiFenXi(
    val daYunPoCai: ZwPPALLDaYunPoCai? = null,
    val xianTianPoCai: ZwPPALLXianTianPoCai? = null
  ) : Serializable
