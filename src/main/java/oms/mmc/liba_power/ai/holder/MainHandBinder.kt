/*
 * Renders palmistry sections in a MultiType list. It uses the same structure as the face binder,
 * with PalmistryAnalysis cards and nested PalmistryData rows. Binding a card maps its position to
 * a palmistry ReportType, refills the nested adapter from item.content and sets a child-click
 * callback on it. Clicking a row sends the row back through that adapter callback, which records
 * history and opens AnalysisReportActivity. The nested adapter and its registered row binder must
 * exist from onCreateViewHolder before any bind.
 */
package oms.mmc.liba_power.ai.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding2.ReportItemBinding
import app.databinding2.ReportTypeItemBinding
import com.drakeet.multitype.ItemViewBinder
import decoration.SpacingDecoration
import label.initFreeLabel
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.VipManage
import oms.mmc.fortunetelling.baselibrary.adapter.BaseMultiTypeAdapter
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2
import oms.mmc.liba_power.ai.activity.AnalysisReportActivity
import oms.mmc.liba_power.ai.bean.PalmistryAnalysis
import oms.mmc.liba_power.ai.bean.PalmistryData
import oms.mmc.liba_power.ai.type.ReportType
import oms.mmc.liba_power.ai.holder.ReportViewHolder
import kotlin.math.max

class MainHandBinder : ItemViewBinder<PalmistryAnalysis, ReportViewHolder>() {
    override fun onBindViewHolder(
        holder: ReportViewHolder,
        item: PalmistryAnalysis
    ) {
        // The position is shifted down by one with a floor of 0. Position 2 gives 1
        // (PalmistryFinger), 3 gives 2 (PalmistryVeins), and 0, 1 or -1 (no position) end in
        // PalmistryShape.
        val adapterPosition = max(0, holder.adapterPosition - 1)
        val reportType = when (adapterPosition) {
            1 -> ReportType.PalmistryFinger
            2 -> ReportType.PalmistryVeins
            else -> ReportType.PalmistryShape
        }
        (holder.binding as ReportTypeItemBinding).apply {
            tvTitle.text = item.title
            // A null adapter leaves the content and the click callback unset for this card.
            val adapter = this.rvReport.adapter as BaseMultiTypeAdapter?
            adapter?.apply {
                resetNotify(item.content)
                // Setting the callback here on every bind keeps reportType in step with the card's
                // current position. The cast to PalmistryData matches the single type registered
                // on this adapter.
                setOnChildItemClick {
                    // Uploads the constant 5, the type's ordinal as a string, its resource title
                    // and the clicked row's intro before the activity starts.
                    VipManage.upLoadHistoryRecord(
                        holder.context,
                        LJUserManage.getDefaultUserRecord(),
                        5,
                        reportType.ordinal.toString(),
                        reportType.title.getStringForResExt(),
                        (it as PalmistryData).intro
                    )
                    AnalysisReportActivity.startUI(holder.context, reportType)
                }
            }
            tvLabel.initFreeLabel(item.tag)
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ReportViewHolder {
        val binding = ReportTypeItemBinding.inflate(inflater, parent, false)
        binding.rvReport.layoutManager = LinearLayoutManager(binding.root.context)
        // Adding the spacing decoration only at creation stops recycled cards from gaining extra
        // gaps.
        binding.rvReport.addItemDecoration(SpacingDecoration().setSizeDp(10f))
        binding.rvReport.adapter = BaseMultiTypeAdapter().apply {
            register(PalmistryData::class.java, AnalysisBinder())
        }
        return ReportViewHolder(binding)
    }

    class AnalysisBinder : ItemViewBinder<PalmistryData, ReportViewHolder>() {
        override fun onBindViewHolder(
            holder: ReportViewHolder,
            item: PalmistryData
        ) {
            (holder.binding as ReportItemBinding).apply {
                ImageLoader2.getInstance().displayImageRounde(
                    root.context,
                    item.img,
                    ivIcon,
                    oms.mmc.liba_power.R.drawable.dramevex_default_icon
                )
                // This row shows item.title, whereas the face row binder shows item.tag.
                tvTitle.text = item.title
                tvIntro.text = item.intro
            }
            // The click is routed to the owning nested adapter's onChildItemClick. That callback
            // is the one installed by MainHandBinder's bind, and nothing happens if it is unset.
            holder.itemView.doubleClickExt {
                (adapter as BaseMultiTypeAdapter?)?.onChildItemClick?.invoke(item)
            }
        }

        override fun onCreateViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ReportViewHolder {
            return ReportViewHolder(ReportItemBinding.inflate(inflater, parent, false))
        }
    }
}
