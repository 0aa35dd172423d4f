/*
 * Shows three pages, LuckyChartFragment, BzFortuneYearFragment and FortuneMonthFragment, in a
 * ViewPager2 titled through a TabLayout. newInstance stores the record, year, month and flags in
 * the Bundle. initView reads them, builds the pages, sets tab visibility and picks the starting
 * page from tabPosition.
 */
package oms.mmc.liba_bzpp.fragment

import android.os.Bundle
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.baserainadapter.NormalFragmentPager2Adapter
import oms.mmc.fortunetelling.baselibrary.baserainadapter.NormalFragmentPager2Adapter.Normal2Bean
import oms.mmc.fortunetelling.baselibrary.bean.RecordDetailBean
import oms.mmc.liba_bzpp.R
import app.landaren.binding.CompositeHaulBinding

class BzCompositeHaulFragment : BaseSuperFastFragment<CompositeHaulBinding>() {
    companion object {
        fun newInstance(
            tabPosition: Int,
            isUserClient: Boolean = true,
            recordDetailBean: RecordDetailBean? = null,
            year: Int? = null, month: Int? = null
        ): BzCompositeHaulFragment {
            return BzCompositeHaulFragment().apply {
                arguments = Bundle().apply {
                    putInt("extra_key_tab_position", tabPosition)
                    putBoolean("extra_key_is_user_client", isUserClient)
                    putSerializable("extra_key_bz_ask_record_detail_bean", recordDetailBean)
                    // Year and month are stored only when given, so initView reads 0 for each
                    // otherwise; BzFortuneYearFragment treats a year of 0 as
                    // ApiConfig.targetNewYear.
                    year?.let { putInt("extra_key_year", it) }
                    month?.let { putInt("extra_key_month", it) }
                }
            }
        }


        private fun setTabTitle(list: ArrayList<Normal2Bean>, tab: TabLayout.Tab, position: Int) {
            val item = list[position]
            tab.text = item.title
        }
    }

    override fun setupViewBinding(): CompositeHaulBinding = CompositeHaulBinding.inflate(layoutInflater)

    override fun initView() {
        val tabPosition = (arguments?.getInt("extra_key_tab_position", 0) ?: 0)
        val year = (arguments?.getInt("extra_key_year", 0) ?: 0)
        val month = (arguments?.getInt("extra_key_month", 0) ?: 0)
        val isUserClient = (arguments?.getBoolean("extra_key_is_user_client", false) ?: false)
        val recordDetailBean = arguments?.getSerializable("extra_key_bz_ask_record_detail_bean") as? RecordDetailBean
        val list = ArrayList<Normal2Bean>()
        list.add(Normal2Bean(LuckyChartFragment.newInstance(recordDetailBean), getString(R.string.lj_bzpp_dayunmingpan)))
        // isFromOrder is passed as null, so the year page always builds its ten-year tab list
        // rather than a single year.
        list.add(Normal2Bean(BzFortuneYearFragment.newInstance(year, null, isUserClient, recordDetailBean), getString(R.string.lj_bzpp_liunianyunshi)))
        list.add(Normal2Bean(FortuneMonthFragment.newInstance(isUserClient, recordDetailBean, year, month), getString(R.string.lj_bzpp_liuyueyunshi)))
        // Tabs are hidden only for a user client that has a record.
        if (isUserClient && recordDetailBean != null) {
            viewBinding.vTl.visibility = View.GONE
        } else {
            viewBinding.vTl.visibility = View.VISIBLE
        }
        viewBinding.vVp2.adapter = NormalFragmentPager2Adapter(this, list)
        // All pages are kept alive offscreen; unlike the parent and year screens, user swiping is
        // not disabled here.
        viewBinding.vVp2.offscreenPageLimit = list.size
        TabLayoutMediator(viewBinding.vTl, viewBinding.vVp2) { tab, position ->
            setTabTitle(list, tab, position)
        }.attach()

        when (tabPosition) {
            // Example: tabPosition 31 gives 31 % 30 = 1, opening the yearly page; any value
            // outside 30..39 leaves the first page selected.
            30, 31, 32, 33, 34, 35, 36, 37, 38, 39 -> viewBinding.vVp2.setCurrentItem(tabPosition % 30, false)
        }

    }

}
