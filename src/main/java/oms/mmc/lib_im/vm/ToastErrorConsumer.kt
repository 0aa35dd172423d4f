/*
 * Error consumer that closes the chat view model's loading dialog and toasts the error text of a
 * BaseDataBean result.
 */
package oms.mmc.lib_im.vm

import androidx.core.util.Consumer
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt

class ToastErrorConsumer<T : Any>(private val vm: IMUserChatVM) : Consumer<T> {
    override fun accept(bean: T) {
        // The cast throws if T is not a BaseDataBean.
        bean as BaseDataBean<*>
        vm.dismissLoadingDialog()
        bean.getError().showToastExt()
    }
}
