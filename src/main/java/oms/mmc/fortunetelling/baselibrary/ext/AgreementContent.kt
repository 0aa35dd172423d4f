/*
 * Groups three nullable title/body entries, popup, privacy and user, into one Serializable data
 * class.
 */
package oms.mmc.fortunetelling.baselibrary.ext

import java.io.Serializable

data class AgreementContent(
    val popup: AgreementChildContent?,
    val privacy: AgreementChildContent?,
    val user: AgreementChildContent?
) : Serializable
