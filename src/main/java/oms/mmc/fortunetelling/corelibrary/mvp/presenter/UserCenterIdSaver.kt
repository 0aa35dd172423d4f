package oms.mmc.fortunetelling.corelibrary.mvp.presenter

import account.sdk.kit.core.helper.UserIdManager

import common.base.tools.UserCenterHelper

/**
 * 保存用户中心的id
 */
object UserCenterIdSaver : UserCenterHelper.OnFinishListener {
    override fun onFinish(id: String?) {
        // The app user id is reset to an empty value before the user center id is stored.
        UserIdManager.getManager().saveAppUserId("")
        UserIdManager.getManager().saveUserCenterId(id)
    }
}
