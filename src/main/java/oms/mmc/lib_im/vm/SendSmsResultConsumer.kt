/*
 * Consumer that closes the loading dialog, restores the default menu items on success and toasts
 * the response message.
 */
package oms.mmc.lib_im.vm

import androidx.core.util.Consumer
import oms.mmc.lib_im.adapter.IMMenuAdapter
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt

class SendSmsResultConsumer<T>(private val vm: TeacherChatVm) : Consumer<T> {

    override fun accept(t: T) {
        val bean = t as BaseDataBean<*>
        vm.dismissLoadingDialog()
        // Only a data value of exactly true resets the menu; false or null leaves it unchanged.
        if (bean.data == true) {
            val menuItemList = mutableListOf<IMMenuAdapter.Item>()
            // The defaults are copied into a new list before it is assigned.
            menuItemList.addAll(vm.defaultMenuItems)
            vm.menuItemList.value = menuItemList
        }
        showToastExt(bean.msg)
    }

}
