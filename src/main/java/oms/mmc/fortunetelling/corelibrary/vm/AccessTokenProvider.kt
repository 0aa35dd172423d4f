/*
 * Supplies the PlusNetManager access token, read again on every invocation.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager

object AccessTokenProvider : () -> String {
    override fun invoke(): String = PlusNetManager.accessToken
}
