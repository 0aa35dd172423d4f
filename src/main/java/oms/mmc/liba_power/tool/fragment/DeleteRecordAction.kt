/*
 * Shows loading, copies the current person list and asks the view model to delete the record at
 * the long-pressed position, with DeleteRecordResult handling the outcome.
 */
package oms.mmc.liba_power.tool.fragment

import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.liba_power.xzpp.adapter.XzMarriagePersonAdapter

/**
 * 删除选中的记录
 */
internal class DeleteRecordAction(
    private val fragment: ToolXzMatchFragment,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        fragment.showLoading()
        val list = ArrayList<XzMarriagePersonAdapter.MarriagePersonItem>()
        fragment.viewModel.mPersonList.value?.let {
            list.addAll(it)
        }
        // A null list entry or null record sends a null id to deleteRecord.
        fragment.viewModel.deleteRecord(
            list.getListItemExt(position)?.recordModel?.id,
            DeleteRecordResult(fragment, list, position)
        )
    }
}
