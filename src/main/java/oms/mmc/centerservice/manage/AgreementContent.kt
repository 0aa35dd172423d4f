/*
 * Groups three nullable AgreementChildContent entries (popup, privacy and user) into one
 * Serializable value.
 */
package oms.mmc.centerservice.manage

import java.io.Serializable

data class AgreementContent(
        val popup: AgreementChildContent?,
        val privacy: AgreementChildContent?,
        val user: AgreementChildContent?
) : Serializable {
}
