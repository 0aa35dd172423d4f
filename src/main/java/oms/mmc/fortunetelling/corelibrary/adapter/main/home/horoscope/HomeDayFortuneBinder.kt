/*
 * Binds a day-fortune card. It fills the title block and data-binding variables from a
 * HomeDayFortuneItem, then turns its pointList of numeric strings into bars for
 * FortuneHistogramView, one bar per day from SuperDateManage.getChinaWeekDay(). Each bar takes its
 * colour from the item's type: days up to today use the start colour and later days use the end
 * colour. isShowBottom is true only for the last entry of adapterItems, and vipBean goes to the
 * guide view.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope

import app.multitype.BaseViewHolder
import oms.mmc.centerservice.bean.ToolGuideUserVipBean
import oms.mmc.centerservice.widget.TrendView
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.setVisibleForTextExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage
import oms.mmc.fortunetelling.baselibrary.widget.FortuneHistogramView
import oms.mmc.fortunetelling.corelibrary.R
import app.databinding5.HomeXzDayContentBinding
import binder.BaseBinder

class HomeDayFortuneBinder : BaseBinder<HomeDayFortuneBinder.HomeDayFortuneItem, HomeXzDayContentBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.lj_core_binder_home_xz_fortune_day_content
    }

    override fun onBindViewHolder(binding: HomeXzDayContentBinding?, item: HomeDayFortuneItem, holder: BaseViewHolder) {
        binding?.homeTitleLayout?.root?.setVisibleForTextExt(item.title)
        binding?.homeTitleLayout?.layoutHomeTitleTitleView?.text = item.title
        binding?.homeTitleLayout?.layoutHomeTitleDescView?.text = item.desc
        binding?.homeTitleLayout?.layoutHomeTitleDescView?.setVisibleForTextExt(item.desc)
        binding?.homeTitleLayout?.run {
            layoutHomeTitleLineView.setVisibleForTextExt(item.desc)
        }
        binding?.data = item

        // 初始化
        val adapter = HomeXzDayFortuneContentAdapter()
        // A new HomeXzDayFortuneContentAdapter is created on every bind and passed to the layout
        // through data binding.
        binding?.setMAdapter(adapter)

        // 趋势柱状图
        val list = mutableListOf<FortuneHistogramView.FortuneHistogramBean>()
        val weekList = SuperDateManage.getChinaWeekDay()

        // Bars are built only when pointList exists and has exactly one entry per week day.
        // Otherwise list stays empty and the histogram gets no bars.
        if (item.pointList != null && weekList.size == item.pointList.size) {
            // 获取今天所在日期的下标
            var index = 100
            weekList.forEachIndexed { i, weekDayBean ->
                if (weekDayBean.isToday) {
                    index = i
                }
            }
            // 准备颜色
            val startColor = when (item.type) {
                TrendView.MODE_BUSINESS_MONEY -> {
                    "#FF9D00"
                }
                TrendView.MODE_STUDY -> {
                    "#528EF3"
                }
                else -> {
                    "#DA493B"
                }
            }
            val endColor = when (item.type) {
                TrendView.MODE_BUSINESS_MONEY -> {
                    "#FCCA7B"
                }
                TrendView.MODE_STUDY -> {
                    "#A6C2F4"
                }
                else -> {
                    "#EAA098"
                }
            }

            // Example with today at position 3 of seven days: bars 0–3 get startColor and bars 4–6
            // get endColor. Today's bar is labelled with the lj_service_today string instead of
            // its day. A point that is not a whole-number string, such as "7.5", becomes value 0.
            item.pointList.forEachIndexed { i, s ->
                weekList.getListItemExt(i)?.let {
                    list.add(
                        FortuneHistogramView.FortuneHistogramBean(
                            if (it.isToday) R.string.lj_service_today.getStringForResExt() else it.day,
                            if (i <= index) {
                                startColor
                            } else {
                                endColor
                            },
                            s.toIntOrNull() ?: 0
                        )
                    )
                }
            }
        }

        binding?.vFortuneHistogramView?.setData(list)

        // 最后一项显示底部
        binding?.isShowBottom = holder.adapterPosition == adapterItems.size - 1

        // 会员界面
        binding?.toolGuideUserVipView?.setData(item.vipBean)
    }

    /**
     * Input for one card. pointList holds one numeric string per week day, and type picks the bar
     * colours, defaulting to TrendView.MODE_LOVE.
     */
    data class HomeDayFortuneItem(
        val title: String? = null,
        val score: String? = null,
        val pointList: List<String>? = null,
        val list: List<HomeXzDayFortuneContentAdapter.ContentItem>? = null,
        val type: Int = TrendView.MODE_LOVE,
        val vipBean: ToolGuideUserVipBean? = null,
        val desc: String? = null,
    )
}
