/*
 * Shows a lunar year's analysis as a set of tabbed pages. onBindingReady reads the year, sets the
 * title and calls refreshData. refreshData asks ZWYearAnalyseModel for the year's data, which
 * comes back as a list of groups. setupTabs turns each non-empty group into a fragment page and
 * links the tab strip to the pager. The loading view moves from loading to either content or an
 * error, and both its error and retry clicks run refreshData again.
 */
package oms.mmc.zwplus.activity

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import app.binding.ItemConfig
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.databinding.YearAnalyseBinding
import oms.mmc.centerservice.manage.EventTracker
import app.base.BaseBindingActivity
import oms.mmc.fortunetelling.baselibrary.baserainadapter.NormalFragmentPager2Adapter
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import oms.mmc.fortunetelling.independent.elrevan.bean.ZwPPALLLiuNianXiangPi
import oms.mmc.dramevex.plug.R
import oms.mmc.zwplus.fragment.ZWYearAnalyseFragment
import oms.mmc.zwplus.model.ZWYearAnalyseModel

class ZWYearAnalyseActivity : BaseBindingActivity<YearAnalyseBinding>() {

    private val viewModel: ZWYearAnalyseModel by viewModels()
    /**
     * Stays 0 until onBindingReady sets it, which happens before the first refreshData call.
     */
    var lunarYear: Int = 0

    override fun getBindConfig(): ItemConfig {
        return ItemConfig(viewModel)
    }

    private fun refreshData() {
        viewBinding.vBaseLoadView.showLoading()
        viewModel.getData(lunarYear) { success, list, errorMsg ->
            if (success) {
                // If the call succeeds but the list is null, no pages are built, yet the content
                // view is still shown.
                list?.let { dataList ->
                    setupTabs(dataList)
                }

                viewBinding.vBaseLoadView.showContent()
            } else {
                viewBinding.vBaseLoadView.showError(errorMsg)
            }
        }
    }

    /**
     * The position here is a group index, the same index passed to
     * ZWYearAnalyseFragment.newInstance, and it is handed straight to the view model.
     */
    fun getDataForPosition(position: Int): List<ZwPPALLLiuNianXiangPi>? {
        return viewModel.getDataForPosition(position)
    }

    override fun initView() {
        EventTracker.clickEventForZw("紫微斗数_流年命盘分析")

        viewBinding.vBaseLoadView.setClickErrorOrRetryListener(
            { refreshData() },
            { refreshData() }
        )
    }

    override fun onBindingReady() {
        // startActivity always puts this extra, so the current lunar year is only the fallback
        // when the extra is absent.
        lunarYear = intent.getIntExtra("lunarYear", DateUtil.getCurLunarYear())
        viewBinding.vBaseTopView.setTitle(
            getString(
                R.string.elrevan_plug_liunian_year_yuncheng,
                lunarYear
            )
        )

        refreshData()
    }

    // One page per non-empty group, titled by the group's first entry
    fun setupTabs(dataList: List<List<ZwPPALLLiuNianXiangPi>?>) {
        val vpList: ArrayList<NormalFragmentPager2Adapter.Normal2Bean> = arrayListOf()
        dataList.forEachIndexed { index, list ->
            if (!list.isNullOrEmpty()) {
                vpList.add(
                    NormalFragmentPager2Adapter.Normal2Bean(
                        ZWYearAnalyseFragment.newInstance(index), list[0].top
                    )
                )
            }
        }

        viewBinding.vVp2.adapter = NormalFragmentPager2Adapter(this, vpList)
        // This keeps every page alive at once. ViewPager2 rejects a limit of 0, so when there are
        // no pages the value is raised to 1.
        viewBinding.vVp2.offscreenPageLimit = vpList.size.coerceAtLeast(1)
        TabLayoutMediator(viewBinding.vTl, viewBinding.vVp2) { tab, position ->
            bindTabTitle(vpList, tab, position)
        }.attach()
    }

    private fun bindTabTitle(
        vpList: ArrayList<NormalFragmentPager2Adapter.Normal2Bean>,
        tab: TabLayout.Tab,
        position: Int
    ) {
        // The position counts pages in vpList, in the same order given to the adapter, so each tab
        // gets its page's title.
        tab.setText(vpList[position].title)
    }

    companion object {
        fun startActivity(context: Context?, lunarYear: Int) {
            val intent = Intent(context, ZWYearAnalyseActivity::class.java)
            intent.putExtra("lunarYear", lunarYear)
            // With a null context, the intent is built but nothing is started.
            context?.startActivity(intent)
        }
    }

    override fun setupViewBinding(): YearAnalyseBinding = YearAnalyseBinding.inflate(layoutInflater)
}
