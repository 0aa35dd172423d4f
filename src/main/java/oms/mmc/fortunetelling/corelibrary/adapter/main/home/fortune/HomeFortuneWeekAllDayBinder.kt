/*
 * Binds the weekly fortune card in a list: a title with the week's tag, a summary text that can be
 * collapsed, a histogram of daily scores, and a tab strip whose selected tab picks which yunShi
 * entry fills the title and content views. Because holders are reused, onBindViewHolder first
 * clears tab listeners and later removes all tabs before building them again from the new item.
 * The collapsedLines value is used in three places that must agree: the initial state, the posted
 * check that shows the toggle, and the toggle click.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.main.home.fortune

import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import binder.BaseBinder
import com.google.android.material.tabs.TabLayout
import app.databinding5.HomeFortuneWeekAllDayBinding
import oms.mmc.centerservice.bean.FortunePluginBean
import oms.mmc.centerservice.bean.FortuneWeekYunShi
import oms.mmc.centerservice.manage.ServiceTabManage
import oms.mmc.fortunetelling.baselibrary.ext.addOnTabSelectedListenerExt
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getDrawableForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.listJointToStringExt
import oms.mmc.fortunetelling.baselibrary.ext.setDrawableRightExt
import oms.mmc.fortunetelling.baselibrary.ext.setVisibleForTextExt
import oms.mmc.fortunetelling.baselibrary.ext.visibleOrGoneExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage
import oms.mmc.fortunetelling.baselibrary.widget.FortuneHistogramView
import oms.mmc.fortunetelling.corelibrary.R
import app.multitype.BaseViewHolder

class HomeFortuneWeekAllDayBinder : BaseBinder<HomeFortuneWeekAllDayBinder.WeekItem, HomeFortuneWeekAllDayBinding>() {

    private val collapsedLines = 5

    override fun getLayoutId(): Int {
        return R.layout.lj_adapter_home_fortune_week_all_day
    }

    override fun onBindViewHolder(viewBinding: HomeFortuneWeekAllDayBinding?, item: WeekItem, holder: BaseViewHolder) {
        // Without this, a reused holder would collect one listener per bind, and each one holds
        // the yunShi list from an older item.
        viewBinding?.tabLayout?.clearOnTabSelectedListeners()

        val viewTitle = getStringForResExt(R.string.dramevex_fortune_week)
        val data = item.fortunePluginBean
        val tag = data?.data?.week?.tag
        // A null tag gives an empty description. That empty string is also what
        // setVisibleForTextExt gets for both the description view and its line view.
        val viewDesc = if (tag == null) "" else "“$tag”"

        viewBinding?.homeTitleLayout?.root?.setVisibleForTextExt(viewTitle)
        viewBinding?.homeTitleLayout?.layoutHomeTitleTitleView?.text = viewTitle

        viewBinding?.homeTitleLayout?.layoutHomeTitleDescView?.text = viewDesc
        viewBinding?.homeTitleLayout?.layoutHomeTitleDescView?.setVisibleForTextExt(viewDesc)
        viewBinding?.homeTitleLayout?.layoutHomeTitleLineView?.setVisibleForTextExt(viewDesc)

        // 星象
        val list = ArrayList<FortuneHistogramView.FortuneHistogramBean>()
        val figures = data?.data?.week?.figures

        getListItemExt(figures, 0)?.let {
            viewBinding?.allContentView?.text = it.comment.listJointToStringExt("\n")
            if (!it.scores.isNullOrEmpty() && !it.labels.isNullOrEmpty()) {
                val nowWeek2Str = SuperDateManage.getNowWeek2Str()
                // 100 sits past any label index. If no label matches today's string, every bar
                // gets the first colour. Example: seven labels with today at index 2 colour bars
                // 0–2 "#DA493B" and bars 3–6 "#EAA098". If several labels match, the last one
                // wins.
                var week = 100
                it.labels?.forEachIndexed { index, s ->
                    if (s.isNotEmpty()) {
                        if (s == nowWeek2Str) {
                            week = index
                        }
                    }
                }
                // Each score string is parsed as a Double and then truncated, so "7.9" becomes 7.
                // A string that is not a number throws NumberFormatException.
                it.scores?.forEachIndexed { index, s ->
                    list.add(FortuneHistogramView.FortuneHistogramBean(
                        getListItemExt(it.labels, index),
                        (if (index <= week) "#DA493B" else "#EAA098"),
                        s.toDouble().toInt()
                    ))
                }
            }
            // The histogram is set only when a first figure exists. The list stays empty when
            // either scores or labels are missing.
            viewBinding?.vFortuneHistogramView?.setData(list)
        }

        // lineCount is only valid after layout, so the check is posted. The toggle shows for 5 or
        // more lines.
        viewBinding?.allContentView?.post {
            viewBinding.power1TextView.visibleOrGoneExt(viewBinding.allContentView.lineCount >= collapsedLines)
        }

        // This keeps the view's current state: maxLines of 5 stays collapsed, and any other value
        // is set to unlimited. The state belongs to the reused view, not to the item.
        val isExpand = viewBinding?.allContentView?.maxLines == collapsedLines
        updateExpandState(!isExpand, viewBinding?.allContentView, viewBinding?.power1TextView)

        viewBinding?.power1TextView.doubleClickExt {
            // A collapsed view gets true and expands. An expanded one collapses.
            val isCollapsed = viewBinding?.allContentView?.maxLines == collapsedLines
            updateExpandState(isCollapsed, viewBinding?.allContentView, viewBinding?.power1TextView)
        }

        //重置分割线
        val slidingTabStrip = viewBinding?.tabLayout?.getChildAt(0) as? LinearLayout
        if (slidingTabStrip != null) {
            slidingTabStrip.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            slidingTabStrip.dividerDrawable = getDrawableForResExt(R.drawable.service_shape_tab_divider)
            slidingTabStrip.dividerPadding = 17.0f.dp2pxExt()
        }


        val yunShi = data?.data?.week?.yunShi

        val activity = holder.context

        // The listener is attached only for a FragmentActivity context. In any other context the
        // tabs are still built, but picking a tab does not change the content.
        if (activity is FragmentActivity && viewBinding != null) {
            viewBinding.tabLayout?.addOnTabSelectedListenerExt(activity, object : TabLayout.OnTabSelectedListener {

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    if (tab != null) {
                        ServiceTabManage.configTabItemStyle2(tab)
                        // The tab position indexes this bind's yunShi list.
                        bindYunShi(viewBinding, getListItemExt(yunShi, tab.position))
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    if (tab != null) {
                        ServiceTabManage.configTabItemStyle2(tab)
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }

            })
        }


        viewBinding?.tabLayout?.removeAllTabs()
        yunShi?.forEachIndexed { index, fortuneWeekYunShi ->
            viewBinding?.tabLayout?.let {
                // One tab per yunShi entry, each styled the same way, with the first one selected.
                it.addTab(ServiceTabManage.configTabItemStyle2(it.newTab().setText(fortuneWeekYunShi.title)), index == 0)
            }
        }
        // Binds the first entry directly, so content shows even when no listener was attached.
        bindYunShi(viewBinding, getListItemExt(yunShi, 0))

    }

    fun bindYunShi(viewBinding: HomeFortuneWeekAllDayBinding?, bean: FortuneWeekYunShi?) {
        // A null bean sets null text on both views, which clears them.
        viewBinding?.title1View?.text = bean?.title
        viewBinding?.content1View?.text = bean?.content
    }


    //设置展开或收起状态
    private fun updateExpandState(isExpand: Boolean, contentTextView: TextView?, power1TextView: TextView?) {
        // Int.MAX_VALUE removes the line limit.
        contentTextView?.maxLines = if (isExpand) Int.MAX_VALUE else collapsedLines
        power1TextView?.text = if (isExpand) getStringForResExt(R.string.dramevex_main_recent_close) else getStringForResExt(R.string.dramevex_main_recent_expand)
        power1TextView?.setDrawableRightExt(if (isExpand) R.drawable.service_icon_up3 else R.drawable.service_icon_down3)
    }

    data class WeekItem(var fortunePluginBean: FortunePluginBean? = null) {
        override fun toString(): String = "Item(fortunePluginBean=$fortunePluginBean)"
    }
}
