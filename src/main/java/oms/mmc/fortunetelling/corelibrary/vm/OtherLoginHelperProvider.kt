/*
 * Gives the thirdLoginHelper from MsgHandler's msgClick, read again on every call and never
 * cached.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import app.login.MsgHandler
import app.login2.ThirdLoginHandler

internal object OtherLoginHelperProvider : () -> ThirdLoginHandler {
    override fun invoke(): ThirdLoginHandler = MsgHandler.getMsgHandler().msgClick.thirdLoginHelper
}
