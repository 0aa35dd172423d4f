/*
 * Handles the result of the vivo regId query that TIMPushManage makes after turnOnPush. A non-null
 * regId is stored in PushTokenManager.pushToken, and then the regId, even a null one, is passed to
 * PushMessageReceiverImpl from org.android.agoo.vivo together with the application given at
 * construction. A failure is only logged.
 */
package oms.mmc.lib_im.push

import android.app.Application
import com.vivo.push.listener.IPushQueryActionListener
import oms.mmc.centerservice.util.LoggerUtils
import org.android.agoo.vivo.PushMessageReceiverImpl

class RegIdQueryCallback(private val application: Application) : IPushQueryActionListener {

    override fun onSuccess(regId: String?) {
        LoggerUtils.printlnI(TIMPushManage.LOG_TAG, "open vivo push getRegId success. regId：$regId")
        regId?.let { PushTokenManager.pushToken = it }
        PushMessageReceiverImpl().onReceiveRegId(application, regId)
    }

    override fun onFail(state: Int?) {
        LoggerUtils.printlnI(TIMPushManage.LOG_TAG, "open vivo push getRegId fail. error:$state")
    }
}
