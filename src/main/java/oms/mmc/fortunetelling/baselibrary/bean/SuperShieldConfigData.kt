/*
 * Serializable config pairing a nullable customer-service entry with a non-null Boolean
 * show_pray_entrance.
 */
package oms.mmc.fortunetelling.baselibrary.bean

import java.io.Serializable

data class SuperShieldConfigData(
    val pray_customer_service: SuperShieldConfigPrayCustomerService?,
    val show_pray_entrance: Boolean
) : Serializable
