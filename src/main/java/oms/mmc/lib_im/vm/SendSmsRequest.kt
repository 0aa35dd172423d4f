package oms.mmc.lib_im.vm

import app.endpoints2.ApiConfig
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.ext.SuperHttpExt

// sendAllSms adds the common and token headers itself; the block only fills in the request parameters
suspend fun ConversationVm.sendSmsRequest(): BaseDataBean<Boolean>? {
	// The logged-in user's id is sent as the anchor, so the request targets the caller's own
	// anchor account.
	val userId = LoginManage.getUserId()
	return SuperHttpExt.sendAllSms<BaseDataBean<Boolean>>("${ApiConfig.BASE_URL_PLATFORM}/live/common/sms/send") {
		put("anchor_user_id", userId)
		put("type", "1")
	}
}
