/*
 * Applies an SMS send result to ConversationVm: it closes the loading dialog and shows the
 * getError text as a toast.
 */
package oms.mmc.lib_im.vm

import androidx.core.util.Consumer
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt

class SmsResultCallback(private val vm: ConversationVm) : Consumer<BaseDataBean<Boolean>> {
	override fun accept(result: BaseDataBean<Boolean>) {
		vm.dismissLoadingDialog()
		showToastExt(result.getError())
		// Null or false data leaves sending enabled.
		if (result.data == true) {
			vm.sendSmsEnable.value = false
		}
	}
}
