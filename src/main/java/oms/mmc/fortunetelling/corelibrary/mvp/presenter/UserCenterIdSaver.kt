/*
 * Listener object that, when TrackingIdManager reports an id, saves an empty app user id and then
 * stores the reported id, possibly null, as the user center id.
 */
package oms.mmc.fortunetelling.corelibrary.mvp.presenter

import oms.mmc.util.TrackingIdManager
import storage.SdkManager

/**
 * 保存用户中心的id
 */
object UserCenterIdSaver : TrackingIdManager.OnFinishListener {
    override fun onFinish(id: String?) {
        SdkManager.getManager().saveAppUserId("")
        SdkManager.getManager().saveUserCenterId(id)
    }
}
