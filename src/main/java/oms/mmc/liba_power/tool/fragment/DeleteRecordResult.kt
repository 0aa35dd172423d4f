/*
 * Receives the delete outcome: it always toasts the message and hides loading, and only on success
 * removes the entry at position from the copied list and publishes that list as the new person
 * list.
 */
package oms.mmc.liba_power.tool.fragment

import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.liba_power.xzpp.adapter.XzMarriagePersonAdapter

/**
 * 删除结束后处理
 */
internal class DeleteRecordResult(
    private val fragment: ToolXzMatchFragment,
    private val list: ArrayList<XzMarriagePersonAdapter.MarriagePersonItem>,
    private val position: Int
) :
    (Boolean, String?) -> Unit {
    override fun invoke(result: Boolean, msg: String?) {
        showToastExt(msg)
        fragment.hideLoading()
        if (result) {
            list.removeAt(position)
            fragment.viewModel.mPersonList.value = list
        }
    }
}
