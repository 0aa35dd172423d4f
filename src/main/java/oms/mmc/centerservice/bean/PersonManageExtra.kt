/*
 * Serializable order record holding an id, a name and a service item list, each null by default.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class PersonManageExtra(
    val orderId: String? = null,
    val serviceItemList: MutableList<PersonManageExtraData>? = null,
    val orderName: String? = null
) : Serializable
