/*
 * When a verification code has been sent, shows a toast and restarts the view model's 60-second
 * countdown. The picture-code callback is left empty.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import android.graphics.Bitmap
import app.login2.LoginHelper
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.corelibrary.R

internal class SendCodeCallback(private val vm: NewLoginVM) : LoginHelper.VerifyCodeListener {
    override fun getPicVerifyCode(bitmap: Bitmap?, code: String?) {
        // not use
    }

    override fun hasSendCode() {
        R.string.talvavan_login_hint_password_7.showToastExt()
        // Cancelling first keeps an earlier timer from also writing to the tick data.
        vm.countDownTimer?.cancel()
        vm.countDownTimer = SendCodeCountDownTimer(vm).apply { start() }
    }
}
