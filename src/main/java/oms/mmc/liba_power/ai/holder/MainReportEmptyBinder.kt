/*
 * Renders one report section per ReportTypeModel: a title, an optional free or VIP label, and a
 * nested vertical list of ReportEmptyModel entries drawn by ReportBinder. Each section's view
 * holder owns its own inner BaseMultiTypeAdapter, built once at creation and refilled on every
 * bind. A tap on an inner entry goes from ReportBinder to the inner adapter's onChildItemClick,
 * which this binder sets per bind to upload a history record and then call onClick with the
 * section's ReportType.
 */
package oms.mmc.liba_power.ai.holder

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.ItemViewBinder
import oms.mmc.liba_power.ai.holder.ReportViewHolder
import app.databinding2.ReportItemBinding
import app.databinding2.ReportTypeItemBinding
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.VipManage
import oms.mmc.fortunetelling.baselibrary.adapter.BaseMultiTypeAdapter
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.liba_power.R
import oms.mmc.liba_power.ai.bean.ReportEmptyModel
import oms.mmc.liba_power.ai.type.ReportType
import androidx.core.content.ContextCompat
import decoration.SpacingDecoration

class MainReportEmptyBinder(
    val onClick: (type: ReportType) -> Unit
) : ItemViewBinder<MainReportEmptyBinder.ReportTypeModel, ReportViewHolder>() {

    /**
     * The inner list's layout manager, 10dp spacing and adapter are set here once per holder, so
     * recycling a holder keeps them and bind only swaps the data.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ReportViewHolder {
        val binding = ReportTypeItemBinding.inflate(inflater, parent, false)
        binding.rvReport.layoutManager = LinearLayoutManager(binding.root.context)
        binding.rvReport.addItemDecoration(SpacingDecoration().setSizeDp(10f))
        binding.rvReport.adapter = BaseMultiTypeAdapter().apply {
            register(ReportEmptyModel::class.java, ReportBinder())
        }
        return ReportViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ReportViewHolder, item: ReportTypeModel) {
        val binding = holder.binding as ReportTypeItemBinding
        binding.tvTitle.setText(item.type.title)
        (binding.rvReport.adapter as BaseMultiTypeAdapter?)?.apply {
            resetNotify(item.list)
            // The listener is replaced on every bind, so a recycled holder's clicks use the
            // section type and record of the item bound most recently.
            setOnChildItemClick {
                val record = LJUserManage.getDefaultUserRecord()
                // The cast holds because ReportBinder, the only binder registered on this inner
                // adapter, passes its own ReportEmptyModel to onChildItemClick.
                VipManage.upLoadHistoryRecord(holder.context, record, 5, item.type.ordinal.toString(), item.type.title.getStringForResExt(), (it as ReportEmptyModel).intro)
                onClick(item.type)
            }
        }
        // The label shows only for freeType 0 or 1, and the when below restyles it for exactly
        // those two values, so a recycled holder never shows stale styling.
        if (item.type.freeType == 0 || item.type.freeType == 1) {
            binding.tvLabel.isVisible = true
        } else {
            binding.tvLabel.isVisible = false
        }
        when (item.type.freeType) {
            0 -> {
                binding.tvLabel.setBackgroundResource(R.mipmap.lj_power_label_free)
                binding.tvLabel.setTextColor(Color.WHITE)
                binding.tvLabel.setText(R.string.lj_power_label_free)
            }
            1 -> {
                binding.tvLabel.setBackgroundResource(R.mipmap.lj_power_label_vip)
                binding.tvLabel.setTextColor(ContextCompat.getColor(binding.root.context, R.color.lj_power_color_7a4300))
                binding.tvLabel.setText(R.string.lj_power_label_vip_free)
            }
        }
    }

    /**
     * Draws one entry of a section's inner list; its color choice depends on both the entry text
     * and its type's freeType.
     */
    class ReportBinder : ItemViewBinder<ReportEmptyModel, ReportViewHolder>() {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ReportViewHolder {
            val binding = ReportItemBinding.inflate(inflater, parent, false)
            return ReportViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ReportViewHolder, item: ReportEmptyModel) {
            val binding = holder.binding as ReportItemBinding
            binding.ivIcon.setImageResource(item.icon)
            binding.tvTitle.setText(item.title)
            binding.tvIntro.setText(item.intro)
            binding.tvTitle.setTextColor(
                selectColor(
                    binding.root.context,
                    item.type,
                    item.title,
                    R.color.lj_power_color_333333
                ))
            binding.tvIntro.setTextColor(
                selectColor(
                    binding.root.context,
                    item.type,
                    item.intro,
                    R.color.lj_power_color_666666
                ))

            // Here `adapter` is the inner adapter this binder is registered on, so the click goes
            // to the handler that the outer binder set for this section.
            holder.itemView.doubleClickExt {
                (adapter as BaseMultiTypeAdapter?)?.onChildItemClick?.invoke(item)
            }
        }

        // Scan entries get a highlight color; any other text uses the given default color resource.
        fun selectColor(context: Context, type: ReportType, text: String?, defaultColorRes: Int): Int {
            val palmistryScan = context.getString(R.string.lj_power_palmistry_scan)
            val faceScan = context.getString(R.string.lj_power_face_scan)
            // Face scan text always gets ddb26c; palmistry scan text gets ddb26c when freeType is
            // 1 and ff5e5e otherwise, e.g. ff5e5e for freeType 0; any other text, including null,
            // gets the default.
            return if ((type.freeType == 1 && text == palmistryScan) || text == faceScan) {
                ContextCompat.getColor(context, R.color.lj_power_color_ddb26c)
            } else if (text != palmistryScan && text != faceScan) {
                ContextCompat.getColor(context, defaultColorRes)
            } else {
                ContextCompat.getColor(context, R.color.lj_power_color_ff5e5e)
            }
        }
    }

    /**
     * list is mutable and nullable and is passed as is to resetNotify on each bind.
     */
    data class ReportTypeModel(val type: ReportType, var list: MutableList<ReportEmptyModel>? = null)
}
