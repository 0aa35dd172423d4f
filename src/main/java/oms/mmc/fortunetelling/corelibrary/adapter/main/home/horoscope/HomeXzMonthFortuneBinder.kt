/*
 * Binds one monthly fortune card through data binding. The whole MonthFortuneItem becomes the
 * binding's data, and a new HomeXzMonthFortuneContentAdapter is attached for the inner list. The
 * horizontal progress view is coloured and filled from the nested DetailItem. The VIP guide view
 * receives vipBean.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope

import binder.BaseBinder
import app.databinding5.MonthFortuneContentBinding
import app.multitype.BaseViewHolder
import oms.mmc.centerservice.bean.ToolGuideUserVipBean
import oms.mmc.fortunetelling.corelibrary.R

class HomeXzMonthFortuneBinder : BaseBinder<HomeXzMonthFortuneBinder.MonthFortuneItem, MonthFortuneContentBinding>() {

    override fun getLayoutId(): Int = R.layout.lj_core_binder_home_xz_fortune_month_content

    override fun onBindViewHolder(binding: MonthFortuneContentBinding?, item: MonthFortuneItem, holder: BaseViewHolder) {
        binding?.setData(item)

        // A fresh inner adapter is created on every bind rather than reused.
        val mAdapter = HomeXzMonthFortuneContentAdapter();
        binding?.setMAdapter(mAdapter);
        binding?.vProgressHorizontalRunView?.setProgressColor(item.bean?.progressColor)
        binding?.vProgressHorizontalRunView?.setCircleBgColor(item.bean?.progressColor)
        binding?.vProgressHorizontalRunView?.setProgressBgColor("#FDEADD")
        // A score of "85" gives 85, while a null score or non-integer text such as "85.5" falls
        // back to 0.
        binding?.vProgressHorizontalRunView?.setProgress(item.bean?.score?.toIntOrNull() ?: 0, true)
        // The bottom part is shown only for the last item
        binding?.isShowBottom = holder.getAdapterPosition() == adapterItems.size - 1
        binding?.toolGuideUserVipView?.setData(item.vipBean)
    }

    data class DetailItem(
        val title: String?,
        val score: String?,
        val content: String?,
        val progressColor: String?
    )

    data class MonthFortuneItem(
        val title: String?,
        val dateStr: String?,
        val list: List<HomeXzMonthFortuneContentAdapter.MonthFortuneItem>?,
        val bean: DetailItem?,
        val vipBean: ToolGuideUserVipBean? = null
    )
}
