/*
 * Closes the OrdersVm loading dialog, then shows the received bean's getError() text as a toast.
 */
package oms.mmc.lib_im.vm

import androidx.core.util.Consumer

import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt

class ToastConsumer(val vm: OrdersVm) : Consumer<BaseDataBean<*>> {

    override fun accept(bean: BaseDataBean<*>) {
        vm.dismissLoadingDialog()
        showToastExt(bean.getError())
    }
}
