/*
 * Groups three optional OhCardBean results, each mutable and null until set.
 */
package oms.mmc.liba_power.bean

import java.io.Serializable

data class OhCardResult(
        var  oh_card_dxkj: OhCardBean? = null,
        var oh_card_ndsh: OhCardBean? = null,
        var  oh_card_jjbf: OhCardBean? = null
): Serializable
