/*
 * Closes the loading dialog after a category edit. When an existing category was edited, it
 * broadcasts that category with the returned name, then passes the returned data to onResult.
 */
package oms.mmc.lib_im.vm

import android.content.Intent
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication
import oms.mmc.fortunetelling.baselibrary.manage.SuperBRManage
import oms.mmc.lib_im.bean.ConversationCategoryData

internal class EditCategoryCallback(
    private val vm: ConversationCategoryVm,
    private val oldData: ConversationCategoryData?,
    private val onResult: (ConversationCategoryData) -> Unit,
) : (ConversationCategoryData) -> Unit {

    override fun invoke(data: ConversationCategoryData) {
        vm.dismissLoadingDialog()

        if (oldData != null) {
            // Only the name comes from the reply; every other field keeps its old value.
            val newData = oldData.copy(name = data.name)
            val intent = Intent().apply {
                action = "br_key_teacher_conversation_category_change"
                putExtra("extra_key_data", newData)
            }
            SuperBRManage.sendBroadcast(BaseLingJiApplication.getContext(), intent)
        }

        onResult.invoke(data)
    }
}
