/*
 * Serializable, mutable service entry with name, title and params strings, all null by default.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class PersonManageExtraData(
    var serviceName: String? = null,
    var title: String? = null,
    var params: String? = null
) : Serializable
