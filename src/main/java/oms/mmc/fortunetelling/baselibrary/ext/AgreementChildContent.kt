/*
 * Holds one nullable title and body text pair as a Serializable data class.
 */
package oms.mmc.fortunetelling.baselibrary.ext

import java.io.Serializable

data class AgreementChildContent(
    val title: String?,
    val content: String?
) : Serializable
