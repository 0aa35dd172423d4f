/*
 * Holds four optional text fields (desc, question, title, action) as one Serializable value, and
 * each field is null when it is absent.
 */
package oms.mmc.fortunetelling.corelibrary.bean

import java.io.Serializable

data class HomeToolCardDesc(
    val desc: String? = null,
    val question: String? = null,
    val title: String? = null,
    val action: String? =null
) : Serializable
