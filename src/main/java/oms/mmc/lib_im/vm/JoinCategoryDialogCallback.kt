/*
 * Wraps a lambda as a function-type object whose invoke passes the chosen category to onSuccess
 * unchanged.
 */
package oms.mmc.lib_im.vm

import oms.mmc.lib_im.bean.ConversationCategoryData

/**
 * 加入会话分类对话框的回调，把选中的分类交给 onSuccess。
 */
internal class JoinCategoryDialogCallback(
    private val onSuccess: (newCategory: ConversationCategoryData) -> Unit
) : (ConversationCategoryData) -> Unit {
    override fun invoke(newCategory: ConversationCategoryData) {
        onSuccess(newCategory)
    }
}
