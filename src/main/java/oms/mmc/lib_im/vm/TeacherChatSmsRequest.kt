package oms.mmc.lib_im.vm

import app.endpoints2.ApiConfig
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt

/**
 * Sends the SMS reminder from the teacher's chat to user userId, on the path the conversation
 * list's sendSmsRequest uses (/live/common/sms/send), with the user added. Blocks; run it inside
 * withIOResult.
 */
internal fun TeacherChatVm.sendSmsRequest(userId: String?): BaseDataBean<Boolean> =
    SuperHttpExt.sendAllSms<BaseDataBean<Boolean>>("${ApiConfig.BASE_URL_PLATFORM}/live/common/sms/send") {
        put("anchor_user_id", LoginManage.getUserId())
        put("user_id", userId)
    }
