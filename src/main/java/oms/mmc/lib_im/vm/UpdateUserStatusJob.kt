/*
 * Fetches statuses for userList from TIMManager inside withIOResult and passes the checked result
 * to a UserStatusCallback for this view model.
 */
package oms.mmc.lib_im.vm

import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckSuccess
import oms.mmc.fortunetelling.baselibrary.coroutine.withIOResult
import oms.mmc.lib_im.TIMManager

suspend fun ConversationVm.updateUserStatusJob(userList: List<String>) {
	withIOResult {
		TIMManager.getUserStatus(userList)
	}.onCheckSuccess(UserStatusCallback(this))
}
