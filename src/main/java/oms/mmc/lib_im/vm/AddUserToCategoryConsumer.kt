/*
 * Handles an add-user-to-category reply: it closes the view model's loading dialog, then on
 * confirmed success adds the user to the category's list and passes the updated data to the
 * callback.
 */
package oms.mmc.lib_im.vm

import androidx.core.util.Consumer
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.lib_im.bean.ConversationCategoryData

class AddUserToCategoryConsumer(
    private val vm: ConversationCategoryVm,
    private val data: ConversationCategoryData,
    private val userId: String?,
    private val callback: (ConversationCategoryData) -> Unit
) :
    Consumer<Any?> {
    override fun accept(it: Any?) {
        val resp = it as BaseDataBean<*>
        vm.dismissLoadingDialog()
        // Only an exact true in data updates the list, fires the callback and tells of success.
        if (resp.data == true) {
            // A copy is edited and assigned back, and a null list starts out empty.
            val userList = data.userList?.toMutableList() ?: mutableListOf()
            // Keeps each id only once: the list [a] stays [a] when a is added again.
            if (!userList.contains(userId)) {
                userList.add(userId!!)
            }
            data.userList = userList
            callback.invoke(data)
            "成功添加用户至分组".showToastExt()
        }
    }

}
