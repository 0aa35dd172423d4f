/*
 * Handles a failed confirmation result by hiding the view model's loading dialog and showing the
 * bean's error text in a toast.
 */
package oms.mmc.lib_im.vm

import androidx.core.util.Consumer
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt

class ServiceConfirmErrorConsumer(val vm:UserOrderRecordVM) : Consumer<BaseDataBean<*>> {
    override fun accept(bean: BaseDataBean<*>) {
        vm.dismissLoadingDialog()
        showToastExt(bean.getError())
    }
}
