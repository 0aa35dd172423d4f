package oms.mmc.lib_im.vm

import androidx.core.util.Consumer
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt

/**
 * Takes the answer to removing a user from a category: the loading dialog closes and the server's
 * message shows; only an exact true in data calls onSuccess.
 */
class RemoveUserFromCategoryConsumer(
    private val vm: ConversationCategoryVm,
    private val onSuccess: () -> Unit
) : Consumer<Any?> {
    override fun accept(it: Any?) {
        val resp = it as BaseDataBean<*>
        vm.dismissLoadingDialog()
        if (resp.data == true) {
            onSuccess.invoke()
        }
        resp.getError().showToastExt()
    }
}
