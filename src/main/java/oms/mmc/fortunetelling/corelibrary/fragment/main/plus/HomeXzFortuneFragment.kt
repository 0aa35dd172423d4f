/*
 * Shows the zodiac fortune as two swipeable pages, a day page and a month page, joined to a tab
 * row. Like the day fragment, it adds middle dividers to the tab strip, then binds the tabs, the
 * pager and the page list in one call. `showTab` switches pages directly and does nothing before
 * the view is bound.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.main.plus

import android.view.ViewGroup
import android.widget.LinearLayout
import app.databinding5.HomeXzFortuneBinding
import oms.mmc.centerservice.manage.ServiceTabManage
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.baserainadapter.NormalFragmentPager2Adapter
import oms.mmc.fortunetelling.baselibrary.ext.bindViewPager2ExtForFragment
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.baselibrary.ext.getDrawableForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.corelibrary.R

/**
 * 首页星座运程Fragment
 */
class HomeXzFortuneFragment : BaseSuperFastFragment<HomeXzFortuneBinding>() {


    override fun setupViewBinding(): HomeXzFortuneBinding {
        return HomeXzFortuneBinding.inflate(layoutInflater)
    }

    override fun initView() {
        (viewBinding.tabLayout.getChildAt(0) as? ViewGroup)?.apply {
            (this as? LinearLayout)?.let {
                it.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                it.dividerDrawable = getDrawableForResExt(R.drawable.service_shape_tab_divider)
                it.dividerPadding = dp2pxExt(17f)
            }
        }
        viewBinding.apply {
            // The list order sets the page indexes: 0 is the day page and 1 is the month page.
            // `showTab` relies on these indexes. Each tab is styled as it is configured.
            tabLayout.bindViewPager2ExtForFragment(
                this@HomeXzFortuneFragment,
                viewPagerView,
                arrayListOf(
                    NormalFragmentPager2Adapter.Normal2Bean(
                        HomeXzFortuneDayFragment(),
                        getStringForResExt(R.string.lj_service_ri)
                    ),
                    NormalFragmentPager2Adapter.Normal2Bean(
                        HomeXzFortuneMonthFragment(),
                        getStringForResExt(R.string.lj_service_yue)
                    ),

                    ),
                ServiceTabManage.configTabStyleForHome(this@HomeXzFortuneFragment, tabLayout) { tab, position ->
                    tab?.let { ServiceTabManage.configTabItemStyle1(it) }
                }
            )
        }
    }

    /**
     * 选择页面
     * @param index Int
     */
    fun showTab(index: Int) {
        // `showTab` may be called before or after the view exists; without this check, reading
        // `viewBinding` there would fail.
        if (!isViewBound()) return
        // Passing `false` jumps to the page without the smooth scroll animation.
        viewBinding.viewPagerView.setCurrentItem(index, false)
    }
}
