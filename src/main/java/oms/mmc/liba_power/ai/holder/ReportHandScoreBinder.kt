/*
 * Binds the palm-scan score card using the same AiReportScoreBinding layout as the face card. It
 * has two states chosen by whether PalmistryReportData is present. With data, it fills the score
 * from data.score and the tag and texts from data.shape. Without data, it shows fixed hand-scan
 * prompts and a tap calls cameraClick with the item's ReportType. The blue colour scheme and
 * scanner label are set once at holder creation, so binding only touches content.
 */
package oms.mmc.liba_power.ai.holder

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.drakeet.multitype.ItemViewBinder
import app.databinding2.AiReportScoreBinding
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.liba_power.R
import oms.mmc.liba_power.ai.bean.PalmistryReportData
import oms.mmc.liba_power.ai.type.ReportType
import oms.mmc.liba_power.ai.holder.ReportViewHolder

class ReportHandScoreBinder(
    private val cameraClick: (ReportType) -> Unit
) : ItemViewBinder<ReportHandScoreBinder.ScoreItem, ReportViewHolder>() {

    override fun onBindViewHolder(holder: ReportViewHolder, item: ScoreItem) {
        val binding = holder.binding as AiReportScoreBinding
        // Lock block and description always have opposite visibility. Data present hides the lock;
        // null data shows it.
        binding.blockUnLock.isGone = item.data != null
        binding.tvDesc.isVisible = binding.blockUnLock.isGone

        if (item.data != null) {
            binding.tvScore.text = item.data.score?.score.toString()
            binding.tvLabel.text = item.data.shape?.tag
            // The bar gets 0 if either score or its inner score is null. A score of 64 gives
            // setProgress(64).
            binding.pvScore.setProgress(item.data.score?.score ?: 0)
            binding.tvTitle.text = item.data.shape?.tag
            binding.tvIntro.text = item.data.shape?.intro
            binding.tvDesc.text = item.data.shape?.detailedDesc
        } else {
            // The placeholder state has a question mark, a fixed progress of 75 and hand-scan
            // texts. tvDesc stays hidden, so it is not reset.
            binding.tvScore.text = "?"
            binding.tvLabel.setText(R.string.lj_ai_main_hand_scanner)
            binding.pvScore.setProgress(75)
            binding.tvTitle.setText(R.string.lj_power_palmistry_scan)
            binding.tvIntro.setText(R.string.lj_ai_hand_shape_intro)
        }
        // The callback only fires when no report exists yet, so the tap acts as "start a palm
        // scan" and is ignored once data arrives.
        holder.itemView.doubleClickExt {
            if (item.data == null) {
                cameraClick.invoke(item.type)
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ReportViewHolder {
        val binding = AiReportScoreBinding.inflate(inflater, parent, false)
        // This colour setup does not vary per item, so it is done here once instead of on each
        // bind.
        binding.pvScore.setProgressColor(R.color.lj_power_color_76b7ec)
        binding.tvLabel.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(binding.root.context, R.color.lj_power_color_3376b7ec))
        binding.tvLabel.setTextColor(ContextCompat.getColor(parent.context, R.color.lj_power_color_2f70a4))
        binding.tvScanner.setText(R.string.lj_ai_main_hand_scanner)
        return ReportViewHolder(binding)
    }

    /**
     * A null data field means the hand has not been scanned. The type tells the cameraClick
     * receiver which report to start.
     */
    class ScoreItem(
        val type: ReportType,
        val data: PalmistryReportData?
    )
}
