/*
 * Binds a placeholder card for a report type that has no data yet. The icon, title and intro come
 * from resource ids in ReportEmptyModel. The unlock label is picked by report type, and a tap
 * anywhere on the row passes the type to cameraClick. Every card from this binder shows the unlock
 * block, so visibility is fixed once when the holder is created.
 */
package oms.mmc.liba_power.ai.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.databinding2.ItemAnalysisReportNormalBinding
import com.drakeet.multitype.ItemViewBinder
import oms.mmc.liba_power.ai.holder.ReportViewHolder
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.liba_power.R
import oms.mmc.liba_power.ai.bean.ReportEmptyModel
import oms.mmc.liba_power.ai.type.ReportType

class ReportEmptyBinder(
    private val cameraClick: (type: ReportType) -> Unit
) : ItemViewBinder<ReportEmptyModel, ReportViewHolder>() {

    override fun onBindViewHolder(holder: ReportViewHolder, item: ReportEmptyModel) {
        // This cast holds because onCreateViewHolder always wraps an
        // ItemAnalysisReportNormalBinding.
        val binding = holder.binding as ItemAnalysisReportNormalBinding
        binding.ivIcon.setImageResource(item.icon)
        binding.tvTitle.setText(item.title)
        binding.tvIntro.setText(item.intro)
        // The three palm types get the hand-scanner label; any other type, such as Face, gets the
        // face-scanner label.
        when(item.type) {
            ReportType.PalmistryShape, ReportType.PalmistryVeins, ReportType.PalmistryFinger ->
                binding.tvUnLock.setText(R.string.lj_ai_main_hand_scanner)
            else ->
                binding.tvUnLock.setText(R.string.lj_ai_main_face_scanner)
        }
        holder.itemView.doubleClickExt {
            cameraClick(item.type)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ReportViewHolder {
        val binding = ItemAnalysisReportNormalBinding.inflate(inflater, parent, false)
        // The block is made visible here, so the line below always sets tvDesc to GONE.
        binding.blockUnLock.visibility = View.VISIBLE
        // The description is only shown while the unlock block is hidden
        binding.tvDesc.visibility = if (binding.blockUnLock.isVisible) View.GONE else View.VISIBLE
        return ReportViewHolder(binding)
    }
}
