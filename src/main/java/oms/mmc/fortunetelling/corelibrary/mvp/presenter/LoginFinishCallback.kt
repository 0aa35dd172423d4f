/*
 * Handles the end of a tracking id request. The ltv id is saved on every call. A logged-in user's
 * app id and user center id are then saved and linked to the tracker through two events. A guest
 * instead triggers a visitor request with UserCenterIdSaver as its listener.
 */
package oms.mmc.fortunetelling.corelibrary.mvp.presenter

import android.content.Context
import app.login.MsgHandler
import analytics.tracking2.EventTracker
import app.push3.PushFacade
import oms.mmc.util.TrackingIdManager
import storage.SdkManager

class LoginFinishCallback(
    private val context: Context
) : TrackingIdManager.OnFinishListener {

    override fun onFinish(ltvId: String) {
        val ltvLog = "LTV:$ltvId"
        // This runs before the login check, so guests keep the ltv id as well.
        SdkManager.getManager().saveLtvId(ltvId)

        if (MsgHandler.getMsgHandler().isLogin()) {
            SdkManager.getManager().saveAppUserId(MsgHandler.getMsgHandler().userId)
            SdkManager.getManager().saveUserCenterId(MsgHandler.getMsgHandler().userInFo.userCenterId)
            // 重新绑定用户信息
            EventTracker.getInstance().userLink().putAppUserId(MsgHandler.getMsgHandler().userInFo.userId).putPhone(MsgHandler.getMsgHandler().userInFo.phone)
                .build().logConvertJson()
            // 保存个人信息
            EventTracker.getInstance().userAdd().putAppUserId(MsgHandler.getMsgHandler().userInFo.userId)
                .putPhoneNumber(MsgHandler.getMsgHandler().userInFo.phone)
                .putUserName(MsgHandler.getMsgHandler().userInFo.nickName)
                .putUserBirthday("" + MsgHandler.getMsgHandler().userInFo.birthday * 1000)
                .putUserGender("" + MsgHandler.getMsgHandler().userInFo.gender)
                .putUserTokenUmeng(PushFacade.getDeviceToken(context))
                .build().logConvertJson()
        }else {
            // 未登录，请求游客身份
             TrackingIdManager.getInstance().requestVisitor(context, UserCenterIdSaver)
        }
    }
}
