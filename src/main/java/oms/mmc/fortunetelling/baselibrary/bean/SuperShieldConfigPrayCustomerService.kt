package oms.mmc.fortunetelling.baselibrary.bean

import java.io.Serializable

/**
 * The prayer customer-service entry of the shield config; the app reads none of its fields.
 */
class SuperShieldConfigPrayCustomerService : Serializable
