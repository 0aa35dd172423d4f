package oms.mmc.lib_im.vm

import androidx.core.util.Consumer
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean

class SmsEnableConsumer(private val vm: ConversationVm) : Consumer<Any> {
    override fun accept(data: Any) {
        val bean = data as BaseDataBean<*>
        // Only a true flag sets sendSmsEnable. False or null leaves it unchanged.
        if (bean.data as? Boolean == true) {
            vm.sendSmsEnable.value = true
        }
    }
}
