/*
 * Builds the fortune screen: a TabLayout over a ViewPager2 whose swipe is turned off, so only tab
 * selection or showTab changes the page. Six tab titles are created but only four pages, so tabs
 * 0–3 map to pages and tabs 4 and 5 (month and year) are handled by
 * HomeFortuneTabSelectionListener, which opens another module instead. When the pager changes
 * page, onPageSelected selects the matching tab. When a tab is selected, the listener moves the
 * pager and calls back onTabClickEvent for event logging. scrollToHead and showTab are entry
 * points for the host and do nothing once the view binding is gone.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.main.plus

import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.ServiceTabManage
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.baserainadapter.NormalFragmentPager2Adapter
import oms.mmc.fortunetelling.baselibrary.ext.addOnTabSelectedListenerExt
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.baselibrary.ext.getDrawableForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.registerOnPageChangeCallbackExt
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils
import oms.mmc.fortunetelling.corelibrary.R
import app.databinding5.FragmentHomeFortuneBinding as HomeFortuneBinding

/**运势*/
class HomeFortuneFragment : BaseSuperFastFragment<HomeFortuneBinding>() {

    override fun initView() {
        // Title order defines tab positions 0–5, and onTabClickEvent and the listener rely on it.
        val titles = arrayListOf<String>(
            getStringForResExt(R.string.lj_service_jinri),//本日
            getStringForResExt(R.string.lj_almanac),//万年历
            getStringForResExt(R.string.lj_service_mingri),//明日
            getStringForResExt(R.string.lj_service_zhouyun),//本周
            getStringForResExt(R.string.lj_service_yueyun),//本月
            getStringForResExt(R.string.lj_service_nianyun)//本年
        )
        // Page order matches the first four titles: today (false), almanac, tomorrow (true), week.
        // There are no pages for the month and year titles.
        val pages = ArrayList<NormalFragmentPager2Adapter.Normal2Bean>().apply {
            this.add(NormalFragmentPager2Adapter.Normal2Bean(HomeHomeFortuneDayFragment.newInstance(false)))
            this.add(NormalFragmentPager2Adapter.Normal2Bean(HomeFortuneAlmanacFragment()))
            this.add(NormalFragmentPager2Adapter.Normal2Bean(HomeHomeFortuneDayFragment.newInstance(true)))
            this.add(NormalFragmentPager2Adapter.Normal2Bean(HomeHomeFortuneWeekFragment()))
        }

        (viewBinding.tabLayout.getChildAt(0) as? LinearLayout)?.apply {
            /*加分割线*/
            this.showDividers = (LinearLayout.SHOW_DIVIDER_MIDDLE)
            //顶导航栏分割符
            this.dividerDrawable = (getDrawableForResExt(R.drawable.service_shape_tab_divider))
            // Divider padding is 17 dp converted to pixels.
            this.dividerPadding = (dp2pxExt(17f))
        }

        // The listener gets the page list to tell page tabs from module tabs, and the titles to
        // identify the module tabs by text.
        viewBinding.tabLayout.addOnTabSelectedListenerExt(
            this,
            HomeFortuneTabSelectionListener(pages, this, titles)
        )

        viewBinding.viewPagerLayout.registerOnPageChangeCallbackExt(
            this, object : ViewPager2.OnPageChangeCallback() {

                // Keeps the highlighted tab in step when the page changes from code, such as
                // through showTab.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    viewBinding.tabLayout.getTabAt(position)?.select()
                }
            }
        )
        // The adapter is set before any tab is added, so the first tab selection below already has
        // pages to move to.
        viewBinding.viewPagerLayout.adapter = NormalFragmentPager2Adapter(this, pages)
        // Swiping is off so the pager cannot reach a page without its tab being selected through
        // the listener.
        viewBinding.viewPagerLayout.isUserInputEnabled = false

        titles.forEachIndexed { index, s ->
            ServiceTabManage.configTabItemStyle1(
                viewBinding.tabLayout.newTab().setText(s)
            )?.let {
                // Only the tab at index 0 is added as selected. The listener is already
                // registered, so that selection goes through it like a tap.
                viewBinding.tabLayout.addTab(it, index == 0)
            }
        }
    }

    /**
     * Called by the listener for each selection. The title text goes to the tracker, and the
     * position chooses a fixed event tag for positions 0–5, while other positions log only the
     * tracker event.
     */
    fun onTabClickEvent(position: Int, text: String?) {
        EventTracker.clickEventForHomePageDate(text)
        when (position) {
            0 -> EventTagUtils.onEvent("首页_运势_今日：v10211_sy_yunshi_jinri")
            1 -> EventTagUtils.onEvent("首页_运势_黄历：v10211_sy_yunshi_belnetor")
            2 -> EventTagUtils.onEvent("首页_运势_明日：v10211_sy_yunshi_mingri")
            3 -> EventTagUtils.onEvent("首页_运势_本周：v10211_sy_yunshi_zhou")
            4 -> EventTagUtils.onEvent("首页_运势_本月：v10211_sy_yunshi_yue")
            5 -> EventTagUtils.onEvent("首页_运势_本年：v10211_sy_yunshi_nian")
        }
    }

    /**
     * Walks every page held by the adapter and scrolls each day, almanac or week page back to its
     * top. Other fragment types are skipped.
     */
    fun scrollToHead() {
        if (!isViewBound()) {
            return
        }
        if (viewBinding.viewPagerLayout.adapter is NormalFragmentPager2Adapter) {
            val adapter = (viewBinding.viewPagerLayout.adapter as NormalFragmentPager2Adapter)
            adapter.fragmentList?.let { fragments ->
                fragments.forEach {
                    (it.fragment as? HomeHomeFortuneDayFragment)?.scrollToHead()
                    (it.fragment as? HomeFortuneAlmanacFragment)?.scrollToHead()
                    (it.fragment as? HomeHomeFortuneWeekFragment)?.scrollToHead()
                }
            }
        }
    }

    fun showTab(position: Int) {
        if (!isViewBound()) {
            return
        }
        // Jumps without animation. onPageSelected then selects the matching tab.
        viewBinding.viewPagerLayout.setCurrentItem(position, false)
    }

    override fun setupViewBinding(): HomeFortuneBinding {
        // Inflated from the fragment's own layoutInflater.
        return HomeFortuneBinding.inflate(layoutInflater)
    }
}
