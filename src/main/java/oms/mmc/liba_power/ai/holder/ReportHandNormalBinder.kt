/*
 * Binds a palmistry detail card from PalmistryData. The image, title, intro and detailed
 * description are filled on every bind. The isFree flag only decides whether the description is
 * shown or covered by a lock block. Tapping the lock block reports the item's ReportType through
 * the unLock callback, and the caller handles the rest.
 */
package oms.mmc.liba_power.ai.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.drakeet.multitype.ItemViewBinder
import app.databinding2.ItemAnalysisReportNormalBinding
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2
import oms.mmc.liba_power.R
import oms.mmc.liba_power.ai.bean.PalmistryData
import oms.mmc.liba_power.ai.type.ReportType
import oms.mmc.liba_power.ai.holder.ReportViewHolder

class ReportHandNormalBinder(
    private val unLock: (ReportType) -> Unit
) : ItemViewBinder<ReportHandNormalBinder.NormalItem, ReportViewHolder>() {

    override fun onBindViewHolder(holder: ReportViewHolder, item: NormalItem) {
        val average = item.data
        val binding = holder.binding as ItemAnalysisReportNormalBinding
        // When isFree is true the lock hides and the description shows. With the default false,
        // the description stays hidden behind the lock.
        binding.blockUnLock.isGone = item.isFree
        binding.tvDesc.isVisible = binding.blockUnLock.isGone
        ImageLoader2.getInstance().displayImageRounde(
            binding.root.context,
            average.img,
            binding.ivIcon,
            R.drawable.dramevex_default_icon
        )
        binding.tvTitle.text = average.title
        binding.tvIntro.text = average.intro
        binding.tvDesc.text = average.detailedDesc
        // The handler is attached to the lock block rather than the whole item. On free items that
        // block is gone, so unLock cannot be reached from them.
        binding.blockUnLock.doubleClickExt {
            unLock.invoke(item.type)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ReportViewHolder {
        val binding = ItemAnalysisReportNormalBinding.inflate(inflater, parent, false)
        return ReportViewHolder(binding)
    }

    class NormalItem(
        val type: ReportType,
        val data: PalmistryData,
        val isFree: Boolean = false
    )
}
