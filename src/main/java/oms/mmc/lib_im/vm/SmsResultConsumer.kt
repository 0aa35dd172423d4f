/*
 * Handles the SMS send response: it closes the view model's loading dialog, calls back only when
 * data is exactly true (so null counts as failure), and shows the server message in every case.
 */
package oms.mmc.lib_im.vm

import androidx.core.util.Consumer
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt

internal class SmsResultConsumer(val vm: SmsEditVm, val onSuccess: () -> Unit) :
    Consumer<BaseDataBean<Boolean>> {
    override fun accept(bean: BaseDataBean<Boolean>) {
        vm.dismissLoadingDialog()
        if (bean.data == true) {
            //发送成功，回调
            onSuccess()
        }
        //显示提示信息
        showToastExt(bean.msg)
    }
}
