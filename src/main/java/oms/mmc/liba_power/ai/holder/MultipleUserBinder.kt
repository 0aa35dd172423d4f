/*
 * Renders a placeholder item with no fields. Each holder inflates
 * AiItemAnalysisReportAskShopBinding, and every bind refreshes vMultipleUserView with the same
 * fixed argument, so all instances render alike.
 */
package oms.mmc.liba_power.ai.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import app.databinding2.AiItemAnalysisReportAskShopBinding
import oms.mmc.liba_power.ai.holder.ReportViewHolder

class MultipleUserBinder : ItemViewBinder<MultipleUserBinder.MultipleUserItem, ReportViewHolder>() {

    override fun onBindViewHolder(holder: ReportViewHolder, item: MultipleUserItem) {
        // This cast only succeeds because onCreateViewHolder below builds every holder with this
        // binding class.
        val binding = holder.binding as AiItemAnalysisReportAskShopBinding
        binding.vMultipleUserView.refreshData(17)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ReportViewHolder {
        val binding = AiItemAnalysisReportAskShopBinding.inflate(inflater, parent, false)
        return ReportViewHolder(binding)
    }

    class MultipleUserItem
}
