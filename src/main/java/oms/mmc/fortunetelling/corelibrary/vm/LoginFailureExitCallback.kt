/*
 * Exit-login result callback that ignores both the success flag and the message.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import functions.TwoArgCallback

internal object LoginFailureExitCallback : TwoArgCallback<Boolean, String?, Unit> {
    override fun invoke(success: Boolean, message: String?) {
    }

}
