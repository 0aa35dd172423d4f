/*
 * Binds the face-scan score card, which has two states chosen by whether FaceReportData is
 * present. With data, it shows the score, tag and shape texts from the report. Without data, it
 * shows fixed scan prompts and turns a tap into a cameraClick request for the item's ReportType.
 * Colours and the scanner label do not depend on the item, so they are set once when the holder is
 * created. Binding then only rewrites the content.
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
import oms.mmc.liba_power.ai.bean.FaceReportData
import oms.mmc.liba_power.ai.type.ReportType
import oms.mmc.liba_power.ai.holder.ReportViewHolder

class ReportFaceScoreBinder(
    private val cameraClick: (ReportType) -> Unit
) : ItemViewBinder<ReportFaceScoreBinder.FaceScoreItem, ReportViewHolder>() {

    override fun onBindViewHolder(holder: ReportViewHolder, item: FaceScoreItem) {
        val binding = holder.binding as AiReportScoreBinding
        // The two visibilities always stay opposite. With data the lock block hides and the
        // description shows; with null data the lock shows and the description hides.
        binding.blockUnLock.isGone = item.data != null
        binding.tvDesc.isVisible = binding.blockUnLock.isGone
        if (item.data != null) {
            binding.tvScore.text = item.data.summaryAnalysis?.score.toString()
            binding.tvLabel.text = item.data.summaryAnalysis?.tag
            binding.tvIntro.text = item.data.shape?.simpleDesc
            // The progress falls back to 0 when either the summary or its score is null. For
            // example, a score of 82 gives setProgress(82).
            binding.pvScore.setProgress(item.data.summaryAnalysis?.score ?: 0)
            binding.tvTitle.text = item.data.summaryAnalysis?.tag
            binding.tvIntro.text = item.data.shape?.intro
            binding.tvDesc.text = item.data.shape?.detailedDesc
        } else {
            // The locked state uses a question mark and a fixed progress of 75. tvDesc is not
            // rewritten here because it is hidden in this state.
            binding.tvScore.text = "?"
            binding.tvLabel.setText(R.string.lj_ai_main_face_scanner)
            binding.pvScore.setProgress(75)
            binding.tvTitle.setText(R.string.lj_power_face_scan)
            binding.tvIntro.setText(R.string.lj_ai_face_shape_intro)
        }
        // A handler is set on every bind. It only calls cameraClick while the item has no data, so
        // tapping a card that already has a report does nothing.
        holder.itemView.doubleClickExt {
            if (item.data == null) {
                cameraClick.invoke(item.type)
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ReportViewHolder {
        val binding = AiReportScoreBinding.inflate(inflater, parent, false)
        // This styling is applied once per holder. Recycled holders keep it across binds.
        binding.pvScore.setProgressColor(R.color.lj_power_shape_82c9df)
        binding.tvLabel.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(binding.root.context, R.color.lj_power_color_3382c9df))
        binding.tvLabel.setTextColor(ContextCompat.getColor(parent.context, R.color.lj_power_color_1e6278))
        binding.tvScanner.setText(R.string.lj_ai_main_face_scanner)
        return ReportViewHolder(binding)
    }

    /**
     * A null data field marks the locked, not-yet-scanned state. The type is passed back through
     * cameraClick.
     */
    class FaceScoreItem(
        val type: ReportType,
        val data: FaceReportData?
    )
}
