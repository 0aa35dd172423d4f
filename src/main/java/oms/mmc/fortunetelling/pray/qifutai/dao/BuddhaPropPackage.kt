/*
 * Serializable package record holding name, offerid, type, url, descritption, subclassification,
 * create_at and update_at, each a nullable string that defaults to null.
 */
package oms.mmc.fortunetelling.pray.qifutai.dao

import java.io.Serializable

data class BuddhaPropPackage(
    val name:String? = null,
    val offerid:String? = null,
    val type:String? = null,
    val url:String? = null,
    val descritption:String? = null,
    val subclassification:String? = null,
    val create_at:String? = null,
    val update_at:String? = null

):Serializable
