/*
 * Serializable holder for one nullable AgreementContent, with data-class value equality.
 */
package oms.mmc.centerservice.manage

import java.io.Serializable

data class AgreementBean(val content: AgreementContent?) : Serializable {
}
