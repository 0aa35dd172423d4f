/*
 * Handles a successful send by hiding the view model's loading indicator and toasting the
 * localized service_send_success string. The response body passed in is not read.
 */
package oms.mmc.lib_im.vm

import androidx.core.util.Consumer
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.lib_im.R

/**
 * 成功提示消费
 */
class SuccessToastConsumer(private val vm: IMChatRoomVM) : Consumer<BaseDataBean<Any>> {
    override fun accept(t: BaseDataBean<Any>) {
        vm.hideLoading()
        getStringForResExt(R.string.service_send_success).showToastExt()
    }
}
