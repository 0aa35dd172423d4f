/*
 * Four nullable strings per item; ToolPredestinationBean.list holds a list of these.
 */
package oms.mmc.liba_power.bean

import java.io.Serializable

data class ToolPredestinationData(
    val dec: String?,
    val image: String?,
    val name: String?,
    val symbol: String?
) : Serializable
