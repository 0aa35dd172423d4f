/*
 * Two consumers turn an SMS-enabled bean into UI state: one sets ConversationVm.sendSmsEnable, and
 * the other extends TeacherChatVm's menu with an SMS entry.
 */
package oms.mmc.lib_im.vm

import androidx.core.util.Consumer
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.lib_im.adapter.IMMenuAdapter

class SmsEnableConsumer(private val vm: ConversationVm) : Consumer<Any> {
    override fun accept(data: Any) {
        val bean = data as BaseDataBean<*>
        // Only a true value acts; false or non-Boolean data leaves sendSmsEnable as it was.
        if (bean.data as? Boolean == true) {
            vm.sendSmsEnable.value = true
        }
    }
}

/**
 * 短信可用消费者
 */
class TeacherChatSmsEnableConsumer(private val vm: TeacherChatVm) : Consumer<BaseDataBean<Boolean>?> {
    override fun accept(resp: BaseDataBean<Boolean>?) {
        //短信可用显示
        if (resp!!.data == true) {
            // Builds a new list of the default items plus the sendSms entry, so defaultMenuItems
            // itself is left unchanged.
            val menuItems = mutableListOf<IMMenuAdapter.Item>().apply {
                addAll(vm.defaultMenuItems)
                add(
                    IMMenuAdapter.Item(
                        "sendSms",
                        "https://images.example/image/89a9c857c1b06e-36x36.png",
                        "发送短信"
                    )
                )
            }
            vm.menuItemList.value = menuItems
        }
    }
}
