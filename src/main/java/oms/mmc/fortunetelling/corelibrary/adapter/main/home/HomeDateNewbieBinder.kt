/*
 * Binds a newbie version of the home date card around a daily fortune record. The record's average
 * score drives both the circular progress view and the score text. Its simple.ys_content fills a
 * collapsible text view. Date, weekday, GanZhi year and greeting are built as in the regular date
 * card. setupViewBinding styles the inflated views once, so onBindViewHolder only sets per-item
 * data and the click handler on blockRoot.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.main.home

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding5.HomeDateNewbieBinding
import app.multitype.BaseViewHolder
import app.multitype.ViewBindingItemBinder
import oms.mmc.centerservice.widget.ProgressCircleAndNumberView
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage
import oms.mmc.fortunetelling.corelibrary.R
import oms.mmc.fortunetelling.corelibrary.bean.HomeXzDayFortuneData
import oms.mmc.util.AlmanacManager

class HomeDateNewbieBinder(val clickListener: (() -> Unit)? = null) :
    ViewBindingItemBinder<HomeDateNewbieBinder.Item, HomeDateNewbieBinding>() {

    @SuppressLint("StringFormatMatches", "SetTextI18n")
    override fun onBindViewHolder(
        binding: HomeDateNewbieBinding?,
        item: Item,
        holder: BaseViewHolder
    ) {
        // Returning early skips all binding and the click handler.
        if (binding == null) {
            return
        }
        // Hands the record to the layout's data-binding variable, so any expressions in the layout
        // read from it.
        binding.data = item.data
        // A missing record shows 0 on both the progress ring and the score text, since both use
        // the same fallback.
        binding.progress.setProgress(item.data?.getAverageScore() ?: 0)
        binding.tvScore.text = (item.data?.getAverageScore() ?: 0).toString()
        // A null record or null simple section passes null content to the collapsible text view.
        binding.tvContent.setText(item.data?.simple?.ys_content)
        binding.tvDate.text = SuperDateManage.getNowDateStr("MM/dd")
        binding.tvDateWeek.text = String.format(
            SuperDateManage.getNowWeekStr() + "\n" + AlmanacManager.getInstance().getGanZhiYearStr()
        )
        // Here the greeting and name are joined with a full-width Chinese comma, not the period
        // used in the regular date card.
        binding.tvWelcome.text =
            (
                SuperDateManage.getNowTimeIntervalStr() + getStringForResExt(id = R.string.service_hao) + "，" + item.userName
            )

        doubleClickExt(view = binding.blockRoot) {
            clickListener?.invoke()
        }
    }

    /**
     * Inflating with attachToRoot false leaves attaching the view to the RecyclerView.
     */
    override fun setupViewBinding(
        context: Context,
        parent: ViewGroup
    ): HomeDateNewbieBinding {
        val viewBinding = HomeDateNewbieBinding.inflate(LayoutInflater.from(context), parent, false)

        viewBinding.run {
            // Colors are passed as hex strings: a light grey track and a red progress arc.
            progress.setProgressBgColor("#F2F2F2")
            progress.setProgressColor("#DA493B")
            // The content collapses to two lines, with the trailing text "查看今日分析>" ("view today's
            // analysis") added after it.
            tvContent.setMaxCollapsedLines(2)
            tvContent.setLastText("查看今日分析>");
        }

        return viewBinding
    }

    /**
     * data has no default, so every Item must be given a record or an explicit null.
     */
    data class Item(
        var userName: String? = "",
        var data: HomeXzDayFortuneData?
    )

}
