/*
 * Serializable value of three nullable strings: title, url and content.
 */
package oms.mmc.centerservice.manage

import java.io.Serializable

data class AgreementChildContent(val title: String?, val url: String?, val content: String?) : Serializable {
}
