/*
 * Binds one face analysis result into the shared normal report card layout. The image is loaded
 * rounded, with a default icon while it loads or on failure. Title, intro and detailed text come
 * from FaceAnalysisData, and isFree decides whether the unlock block or the description is shown.
 * Unlike ReportEmptyBinder, visibility is set on every bind because it changes from item to item.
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
import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2
import oms.mmc.liba_power.R
import oms.mmc.liba_power.ai.bean.FaceAnalysisData
import oms.mmc.liba_power.ai.type.ReportType

class ReportFaceNormalBinder(
    private val unLock: (type: ReportType) -> Unit
) : ItemViewBinder<ReportFaceNormalBinder.FaceNormalModel, ReportViewHolder>() {
    override fun onBindViewHolder(holder: ReportViewHolder, item: FaceNormalModel) {
        val data = item.data
        val binding = holder.binding as ItemAnalysisReportNormalBinding
        ImageLoader2.getInstance().displayImageRounde(binding.root.context, data.img, binding.ivIcon, R.drawable.dramevex_default_icon)
        // For example, isFree=false makes the block VISIBLE and tvDesc GONE, while isFree=true
        // makes the block GONE and shows detailedDesc.
        binding.blockUnLock.visibility = if (item.isFree) View.GONE else View.VISIBLE
        // The description is only shown while the unlock block is hidden
        binding.tvDesc.visibility = if (binding.blockUnLock.isVisible) View.GONE else View.VISIBLE
        binding.tvTitle.text = data.title
        binding.tvIntro.text = data.intro
        binding.tvDesc.text = data.detailedDesc
        // Only the unlock block reacts to taps, and it cannot be tapped while it is GONE for free
        // items.
        binding.blockUnLock.doubleClickExt {
            unLock(item.type)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ReportViewHolder {
        val binding = ItemAnalysisReportNormalBinding.inflate(inflater, parent, false)
        return ReportViewHolder(binding)
    }

    /**
     * isFree defaults to false, so an item stays locked unless the caller passes true.
     */
    class FaceNormalModel(
        val type: ReportType,
        val data: FaceAnalysisData,
        val isFree: Boolean = false,
    )
}
