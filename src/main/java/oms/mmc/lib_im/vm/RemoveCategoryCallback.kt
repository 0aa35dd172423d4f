/*
 * Handles the category-deletion result. A true result removes the matching entry from the live
 * list, republishes that list, and broadcasts the removed item.
 */
package oms.mmc.lib_im.vm

import android.content.Intent
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication
import oms.mmc.fortunetelling.baselibrary.manage.SuperBRManage
import oms.mmc.lib_im.bean.ConversationCategoryData

/**
 * 删除会话分类请求完成后的回调。
 */
internal class RemoveCategoryCallback(
    private val vm: ConversationCategoryVm,
    private val category: ConversationCategoryData,
) : (Boolean) -> Unit {
    /**
     * 关闭加载框，从列表中移除对应分类并发送删除广播。
     *
     * @param r 请求结果。
     */
    override fun invoke(r: Boolean) {
        vm.dismissLoadingDialog()
        if (!r) return
        // If the current value is not a MutableList, nothing is removed or broadcast.
        val list = vm.itemListData.value as? MutableList<ConversationCategoryData> ?: return
        for (item in list) {
            if (category.id == item.id) {
                list.remove(item)
                // The same list instance is assigned back so that observers are notified of the
                // removal.
                vm.itemListData.value = list

                val intent = Intent()
                intent.action = "br_key_teacher_conversation_category_del"
                intent.putExtra("extra_key_data", item)
                SuperBRManage.sendBroadcast(BaseLingJiApplication.getContext(), intent)
                // Leaving right after the remove means the loop's iterator never advances past a
                // modified list, and only the first matching id is handled.
                break
            }
        }
    }
}
