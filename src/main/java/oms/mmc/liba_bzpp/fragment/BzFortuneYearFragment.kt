/*
 * Shows yearly fortune detail pages in a ViewPager2 with tab titles. It shows either a single year
 * when opened from an order, or ten consecutive years starting at the current year. The page list
 * is kept in tabItems so that the tab-title callback and isCanBack can read it after initView has
 * built it. onPageReady records a history entry through VipManage. isCanBack lets the host ask the
 * visible year page whether back navigation should be allowed.
 */
package oms.mmc.liba_bzpp.fragment

import android.os.Bundle
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.VipManage
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.baserainadapter.NormalFragmentPager2Adapter
import oms.mmc.fortunetelling.baselibrary.baserainadapter.NormalFragmentPager2Adapter.Normal2Bean
import oms.mmc.fortunetelling.baselibrary.bean.RecordDetailBean
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import oms.mmc.liba_bzpp.R
import app.endpoints2.ApiConfig
import app.landaren.binding.FortuneYearMainBinding

class BzFortuneYearFragment : BaseSuperFastFragment<FortuneYearMainBinding>() {
    companion object {
        fun newInstance(year: Int? = null, isFromOrder: Boolean? = null, isUserClient: Boolean = true, recordDetailBean: RecordDetailBean? = null): BzFortuneYearFragment {
            return BzFortuneYearFragment().apply {
                arguments = Bundle().apply {
                    year?.let { putInt("extra_key_year", it) }
                    isFromOrder?.let { putBoolean("extra_key_is_from_order", it) }
                    putBoolean("extra_key_is_user_client", isUserClient)
                    putSerializable("extra_key_bz_ask_record_detail_bean", recordDetailBean)
                }
            }
        }

        /**
         * Takes the fragment because the companion has no instance; titles come from tabItems at
         * the mediator's position.
         */
        private fun setTabTitle(fragment: BzFortuneYearFragment, tab: TabLayout.Tab, position: Int) {
            val item = fragment.tabItems[position]
            tab.text = item.title
        }
    }

    override fun setupViewBinding(): FortuneYearMainBinding = FortuneYearMainBinding.inflate(layoutInflater)

    /**
     * Cleared at the start of initView so a repeated call does not append a second set of pages.
     */
    private val tabItems = ArrayList<Normal2Bean>()

    override fun onPageReady() {
        VipManage.upLoadHistoryRecord(activity, LJUserManage.getDefaultUserRecord(), 1, "8", getStringForResExt(
            R.string.lj_bzpp_liunianyunshi
        ), getStringForResExt(R.string.lj_service_nianyun))
    }

    override fun initView() {
        tabItems.clear()
        val isUserClient = (arguments?.getBoolean("extra_key_is_user_client", false) ?: false)
        val isFromOrder = (arguments?.getBoolean("extra_key_is_from_order", false) ?: false)
        val currentDate = DateUtil.getCurYear()
        // The selected year falls back to ApiConfig.targetNewYear both when the extra is absent
        // and when it was stored as 0.
        var selectDate = (arguments?.getInt("extra_key_year", ApiConfig.targetNewYear) ?: ApiConfig.targetNewYear)
        selectDate = if (selectDate == 0) ApiConfig.targetNewYear
        else selectDate
        val recordDetailBean = arguments?.getSerializable("extra_key_bz_ask_record_detail_bean") as? RecordDetailBean
        var selectIndex = 0
        if (isFromOrder) {
            tabItems.add(Normal2Bean(FortuneYearDetailFragment.newInstance(selectDate, recordDetailBean), selectDate.toString() + getStringForResExt(R.string.lj_bzpp_liunianyunshi)))
        } else {
            // With current year C and selected year C+3, pages for C through C+9 are built and
            // index 3 is selected; a selected year outside that range keeps index 0.
            for (index in 0..9) {
                if (selectDate == currentDate + index) {
                    selectIndex = index
                }
                tabItems.add(Normal2Bean(FortuneYearDetailFragment.newInstance(currentDate + index, recordDetailBean), (currentDate + index).toString() + getStringForResExt(R.string.lj_bzpp_liunianyunshi)))
            }
        }

        viewBinding.vVp2.adapter = NormalFragmentPager2Adapter(this, tabItems)
        viewBinding.vVp2.offscreenPageLimit = tabItems.size
        viewBinding.vVp2.isUserInputEnabled = false
        TabLayoutMediator(viewBinding.vTl, viewBinding.vVp2) { tab, position ->
            setTabTitle(this, tab, position)
        }.attach()
        viewBinding.vVp2.setCurrentItem(selectIndex, false)
        // Fixed mode is used for the single order tab and scrollable mode for the ten-year list.
        viewBinding.vTl.tabMode = if (isFromOrder) TabLayout.MODE_FIXED else TabLayout.MODE_SCROLLABLE
        viewBinding.vTl.visibility = if (isUserClient && recordDetailBean != null) View.GONE else View.VISIBLE
    }

    /**
     * 是否可返回上一页
     * @return true 可返回，false 不可返回
     */
    fun isCanBack(): Boolean {
        // Delegates to the visible page's FortuneYearDetailFragment; when the lookup gives null or
        // a page of another type, back is allowed.
        return (getListItemExt(tabItems, viewBinding.vVp2.currentItem)?.fragment as? FortuneYearDetailFragment)?.isCanBack() ?: true
    }
}
