/*
 * Renders the hourly good and bad times card. onBindViewHolder keeps only the figures whose
 * bestTitle is non-empty and turns each into a tab, in list order, so tab positions line up with
 * validFigures indices. When a tab is selected, renderFigure fills the trend chart and the best
 * and worst texts from the matching figure. Listeners and tabs are cleared on every bind before
 * new ones are added. The first figure is then rendered directly.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.main.home.fortune

import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import binder.BaseBinder
import app.multitype.BaseViewHolder
import app.databinding5.HomeFortuneTrendBindingBase
import com.google.android.material.tabs.TabLayout
import java.util.Calendar
import oms.mmc.centerservice.bean.FortunePluginBean
import oms.mmc.centerservice.bean.FortuneTodayFigure
import oms.mmc.centerservice.manage.ServiceTabManage
import oms.mmc.centerservice.widget.TrendViewBean
import oms.mmc.fortunetelling.baselibrary.ext.addOnTabSelectedListenerExt
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.baselibrary.ext.getDrawableForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.parseColorExt
import oms.mmc.fortunetelling.baselibrary.ext.setVisibleForTextExt
import oms.mmc.fortunetelling.corelibrary.R

/****
 *
 *    宜忌时辰
 */
class FortuneDayTimeAdapter : BaseBinder<FortuneDayTimeAdapter.Item, HomeFortuneTrendBindingBase>() {
    override fun getLayoutId(): Int {
        return R.layout.lj_adapter_home_fortune_day_time
    }
    /**
     * With no figures the method returns before touching any view, so the card keeps whatever a
     * previous bind left in it.
     */
    override fun onBindViewHolder(b: HomeFortuneTrendBindingBase?, item: Item, holder: BaseViewHolder) {
        val figures = item.fortunePluginBean?.data?.today?.figures ?: return
        // Rebinding a recycled holder would otherwise stack one more listener on each bind.
        b?.tabLayout?.clearOnTabSelectedListeners()
        val title = getStringForResExt(R.string.service_shichengfenxi)
        b?.homeTitleLayout?.root?.setVisibleForTextExt(title)
        b?.homeTitleLayout?.layoutHomeTitleTitleView?.text = title
        b?.homeTitleLayout?.layoutHomeTitleDescView?.text = ""
        b?.homeTitleLayout?.layoutHomeTitleDescView?.setVisibleForTextExt("")
        b?.homeTitleLayout?.layoutHomeTitleLineView?.setVisibleForTextExt("")
        // Figures with a null or empty bestTitle get no tab. Filtering into this list keeps tab
        // index N pointing at validFigures[N].
        val validFigures = ArrayList<FortuneTodayFigure>()
        figures.forEach {
            if (!it.bestTitle.isNullOrEmpty()) {
                validFigures.add(it)
            }
        }
        // The TabLayout's first child is taken as its tab strip, so dividers can be drawn between
        // tabs. The type check skips styling when that child is not a LinearLayout.
        val tabStrip = b?.tabLayout?.getChildAt(0)
        if (tabStrip is LinearLayout) {
            tabStrip.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            tabStrip.dividerDrawable = getDrawableForResExt(R.drawable.service_shape_tab_divider)
            tabStrip.dividerPadding = 17f.dp2pxExt()
        }
        (holder.context as? FragmentActivity)?.also { activity ->
            b?.tabLayout?.addOnTabSelectedListenerExt(activity, object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {}
                // The selected style is applied before the chart is redrawn for the figure at the
                // tab's position.
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.also {
                        ServiceTabManage.configTabItemStyle2(it)
                        renderFigure(b, validFigures.getListItemExt(it.position))
                    }
                }
                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.also {
                        ServiceTabManage.configTabItemStyle2(it)
                    }
                }
            })
        }
        // Old tabs are dropped so a rebind does not append duplicates. Only the first new tab is
        // added as selected.
        b?.tabLayout?.removeAllTabs()
        validFigures.forEachIndexed { index, figure ->
            b?.tabLayout?.addTab(ServiceTabManage.configTabItemStyle2(b.tabLayout.newTab().setText(figure.title)), index == 0)
        }
        // The first figure is drawn explicitly, so it shows even when the context is not a
        // FragmentActivity and no listener was attached.
        renderFigure(b, validFigures.getListItemExt(0))
    }
    /**
     * Builds one chart point per label, using the score at the same index. Returns without changes
     * when figure is null.
     */
    fun renderFigure(binding: HomeFortuneTrendBindingBase?, figure: FortuneTodayFigure?) {
        figure ?: return
        // 标记当前小时所在的时段
        val currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        val list = ArrayList<TrendViewBean>()
        figure.labels?.forEachIndexed { index, s ->
            val hour = s.removeSuffix(":00")
            // A point is flagged when the current hour is 0 or 1 hours past the label. At 14:00,
            // "13:00" and "14:00" are flagged and "15:00" is not. A non-numeric label counts as
            // hour 0.
            val hasHour = currentHour - (hour.toIntOrNull() ?: 0) in 0..1
            // A missing score at this index plots as 0f.
            val bean = TrendViewBean(hour, figure.scores.getListItemExt(index)?.toFloat() ?: 0f, hasHour
            )
            list.add(bean)
        }
        // Line, shadow and outer circle share the same fixed color, and the center circle is
        // white.
        binding?.trendView?.apply {
            this.setLineColor(parseColorExt("#AC4A3B") ?: 0,parseColorExt("#AC4A3B") ?: 0)
        }
        binding?.trendView?.apply {
            this.setShadowColor(parseColorExt("#AC4A3B") ?: 0)
        }
        binding?.trendView?.apply {
            this.setCenterCircleColor(parseColorExt("#FFFFFF") ?: 0,parseColorExt("#AC4A3B") ?: 0,true
            )
        }
        binding?.trendView?.setXData(list, true)
        binding?.title1View?.text = figure.bestTitle
        binding?.content1View?.text = figure.bestTip
        binding?.title2View?.text = figure.worstTitle
        binding?.content2View?.text = figure.worstTip
    }
    data class Item(var fortunePluginBean: FortunePluginBean? = null)
}
