/*
 * Wraps one nullable AgreementContent in a Serializable data class.
 */
package oms.mmc.fortunetelling.baselibrary.ext

import java.io.Serializable

data class AgreementBean(
    val content: AgreementContent?
) : Serializable
