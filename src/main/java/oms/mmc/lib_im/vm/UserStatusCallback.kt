/*
 * Applies each non-null fetched V2TIMUserStatus to ConversationVm through updateUserStatus, then
 * sets itemListData again.
 */
package oms.mmc.lib_im.vm

import androidx.core.util.Consumer
import com.tencent.imsdk.v2.V2TIMUserStatus

class UserStatusCallback(private val vm: ConversationVm) : Consumer<List<V2TIMUserStatus?>> {
	override fun accept(result: List<V2TIMUserStatus?>) {
		result.forEach {
			it?.let { vm.updateUserStatus(it) }
		}
		// reassign the current list so observers refresh
		vm.itemListData.value?.let {
			vm.itemListData.value = it
		}
	}
}
