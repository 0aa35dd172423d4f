/*
 * Renders the weekly 宜忌 card: a title header, a TabLayout with one tab per mostTime entry, and
 * best/worst text for the selected tab. onBindViewHolder converts item.fortunePluginBean into a
 * FortuneWeekLuckyBean list. It then registers a tab listener that captures that list, rebuilds
 * the tabs and binds entry 0 through bindDetail. Listeners are cleared first and tabs removed
 * before being added again, because the same binding is reused across binds.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.main.home.fortune

import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import binder.BaseBinder
import com.google.android.material.tabs.TabLayout
import app.databinding5.HomeFortuneWeekYijiBinding
import oms.mmc.centerservice.bean.FortunePluginBean
import oms.mmc.centerservice.bean.FortuneWeekLuckyBean
import oms.mmc.centerservice.manage.ServiceTabManage
import oms.mmc.fortunetelling.baselibrary.bean.ShanCeFortuneBean
import oms.mmc.fortunetelling.baselibrary.ext.addOnTabSelectedListenerExt
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.baselibrary.ext.getDrawableForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.setVisibleForTextExt
import oms.mmc.fortunetelling.corelibrary.R
import app.multitype.BaseViewHolder

/**宜忌模块*/
class WeekYijiAdapter : BaseBinder<WeekYijiAdapter.Item, HomeFortuneWeekYijiBinding>() {

    override fun getLayoutId() = R.layout.lj_adapter_home_fortune_week_yiji

    override fun onBindViewHolder(b: HomeFortuneWeekYijiBinding?, item: Item, holder: BaseViewHolder) {
        // Without this, a reused holder would keep listeners from earlier binds, each holding an
        // older tab list.
        b?.tabLayout?.clearOnTabSelectedListeners()
        val mTitle = getStringForResExt(R.string.dramevex_fortune_week_yiji)
        val mDesc = getStringForResExt(R.string.dramevex_fortune_week_yiji_desc)
        b?.homeTitleLayout?.root?.setVisibleForTextExt(mTitle)
        b?.homeTitleLayout?.layoutHomeTitleTitleView?.text = mTitle
        b?.homeTitleLayout?.layoutHomeTitleDescView?.text = mDesc
        b?.homeTitleLayout?.layoutHomeTitleDescView?.setVisibleForTextExt(mDesc)
        b?.homeTitleLayout?.layoutHomeTitleLineView?.setVisibleForTextExt(mDesc)

        // The TabLayout's first child is the strip that holds the tab views, so the divider
        // drawable is drawn between tabs with 17dp of padding.
        val linearLayout = b?.tabLayout?.getChildAt(0) as? LinearLayout
        if (linearLayout != null) {
            linearLayout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            linearLayout.dividerDrawable = getDrawableForResExt(R.drawable.service_shape_tab_divider)
            linearLayout.dividerPadding = 17f.dp2pxExt()
        }
        val mTabTitleList = mutableListOf<FortuneWeekLuckyBean>()
        // Each mostTime entry becomes one tab, in order. If any link in this chain is null, the
        // list is empty and no tabs are added.
        item.fortunePluginBean?.data?.week?.mostTime?.forEach {
            val fortuneWeekLuckyBean = it.run {
                FortuneWeekLuckyBean(
                    title = it.title,
                    worstTime = it.worstTime,
                    worstContent = it.worstAnalysis,
                    bestTime = it.bestTime,
                    bestContent = it.bestAnalysis
                )
            }
            mTabTitleList.add(fortuneWeekLuckyBean)
        }
        // When the context is not a FragmentActivity, tabs are still built, but choosing one does
        // not update the detail text.
        val mActivity = holder.context as? FragmentActivity
        if (mActivity != null && b != null) {
            b.tabLayout?.addOnTabSelectedListenerExt(mActivity,
                onTabSelected = {
                    ServiceTabManage.configTabItemStyle2(it)
                    bindDetail(b, mTabTitleList.getListItemExt(it.position))
                },
                onTabReselected = {
                },
                onTabUnselected = {
                    ServiceTabManage.configTabItemStyle2(it)
                },
            )
        }
        b?.tabLayout?.removeAllTabs()
        // Only index 0 is added as selected. TabLayout dispatches that selection to the listener
        // registered above.
        mTabTitleList.forEachIndexed { index, item ->
            b?.tabLayout?.newTab()?.setText(item.title)?.let {
                b.tabLayout?.addTab(ServiceTabManage.configTabItemStyle2(it), index == 0)
            }
        }
        // Binds the first entry directly as well. bindDetail returns without change when it
        // receives null.
        bindDetail(b, mTabTitleList.getListItemExt(0))
    }

    /**
     * Titles join with no separator: bestTime "Mon" plus title "Work" gives "MonWork" followed by
     * the nice string. The worst line is built the same way with the bad string.
     */
    fun bindDetail(binding: HomeFortuneWeekYijiBinding?, bean: FortuneWeekLuckyBean?) {
        if (bean == null) return
        binding?.title1View?.text = bean.bestTime + bean.title + getStringForResExt(R.string.dramevex_feeling_nice)
        binding?.content1View?.text = bean.bestContent

        binding?.title2View?.text = bean.worstTime + bean.title + getStringForResExt(R.string.dramevex_feeling_bad)
        binding?.content2View?.text = bean.worstContent
    }

    /**
     * ceBean is not read anywhere in this binder.
     */
    data class Item(
        var fortunePluginBean: FortunePluginBean? = null,
        var ceBean: ShanCeFortuneBean.DataBean? = null
    )
}
