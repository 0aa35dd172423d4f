/*
 * Shows a tabbed analysis page whose tabs are built from a list the view model loads, with one
 * extra tab for master suggestions added at the end. onPageReady calls getData, and its callback
 * passes the loaded list to setupTabs. setupTabs fills the details and tabFragments lists,
 * attaches the ViewPager2 adapter and tab mediator, and picks the opening tab from the "type"
 * argument. Tab positions are found by matching a number against each detail's gong_position.
 * goToPosition jumps to a tab the same way, and activity results go to the fragment in the current
 * tab.
 */
package oms.mmc.zwplus.fragment

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.binding.ItemConfig
import app.databinding.LifeAnalyseBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.baserainadapter.NormalFragmentPager2Adapter
import oms.mmc.fortunetelling.baselibrary.baserainadapter.NormalFragmentPager2Adapter.Normal2Bean
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.fortunetelling.independent.elrevan.bean.ZwPPALLMingPanDetail
import oms.mmc.dramevex.plug.R
import oms.mmc.zwplus.model.ZWLifeAnalyseMainModel
import navigation.PageNavigator

class ZWMultiLifeAnalyseFragment : BaseSuperFastFragment<LifeAnalyseBinding>(), PageNavigator {
    companion object {

        /**
         * The "type" value is not a tab index: setupTabs matches it against gong_position through
         * findTabIndex, so -1 opens the last tab and an unmatched value opens the first.
         */
        fun newInstance(type: Int = 0): ZWMultiLifeAnalyseFragment {
            val f = ZWMultiLifeAnalyseFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            f.arguments = bundle
            return f
        }

        /**
         * 位置编号转换为对应的宫位编号，未匹配时返回0
         */
        fun changePositionToGWPosition(position: String?): Int {
            // This is the inverse of changeGWPositionToPosition for the twelve listed values, for
            // example "4" -> 11 and "11" -> 4. Null or any other string gives 0, so an unmatched
            // value cannot be told apart from a real 0 result.
            return when (position) {
                "1" -> 10
                "2" -> 2
                "3" -> 3
                "4" -> 11
                "5" -> 9
                "6" -> 1
                "7" -> 8
                "8" -> 4
                "9" -> 7
                "10" -> 5
                "11" -> 6
                "12" -> -1
                else -> 0
            }
        }

        /**
         * 宫位编号转换回位置编号，未匹配时返回0
         */
        fun changeGWPositionToPosition(gwPosition: String?): Int {
            return when (gwPosition) {
                "10" -> 1
                "2" -> 2
                "3" -> 3
                "11" -> 4
                "9" -> 5
                "1" -> 6
                "8" -> 7
                "4" -> 8
                "7" -> 9
                "5" -> 10
                "6" -> 11
                "-1" -> 12
                else -> 0
            }
        }
    }

    private val viewModel by viewModels<ZWLifeAnalyseMainModel>()

    override fun createPageConfig(): ItemConfig {
        viewModel.setActivity(activity)
        return ItemConfig(viewModel)
    }

    override fun onPageReady() {
        getData()
    }

    fun getData() {
        viewBinding.vBaseLoadView.showLoading()
        // If the call succeeds with a null list, the content view is shown but the tabs are not
        // rebuilt. If it fails, the error view shows msg.
        viewModel.getData { apiSuccess: Boolean, list: List<ZwPPALLMingPanDetail>?, msg: String? ->
            if (apiSuccess) {
                list?.let { setupTabs(it) }
                viewBinding.vBaseLoadView.showContent()
            } else {
                viewBinding.vBaseLoadView.showError(msg)
            }
        }
    }

    override fun goToPosition(position: Int) {
        // Any exception thrown by setCurrentItem is printed and swallowed, so the pager stays on
        // its current page.
        try {
            viewBinding.vVp2.setCurrentItem(findTabIndex(position), true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initView() {
        viewBinding.vTvSuspend2.dealClickExt {
            SuperIntentManage.openModule(activity, ActionConstants.ACTION_ZIWEIDOUSHU, "1")
        }
        viewBinding.vTvSuspend1.dealClickExt {
            SuperIntentManage.openModule(activity, ActionConstants.ACTION_ZIWEIDOUSHU, "")
        }
        // Both the error click and the retry click run a full reload through getData.
        viewBinding.vBaseLoadView.setClickErrorOrRetryListener({ getData() }, { getData() })
    }

    //根据宫位查找对应的tab下标，-1 表示最后一个tab
    private fun findTabIndex(position: Int): Int {
        // If no detail matches, the result falls back to tab 0. When several details share one
        // gong_position, the last one wins: with positions ["10","2","2"] and input 2, the result
        // is 2. Non-numeric positions are skipped.
        var index = 0
        details.forEachIndexed { index1, propMap ->
            propMap.gong_position?.let {
                if (position == it.toIntOrNull()) {
                    index = index1
                }
            }
        }
        if (position == -1) {
            // -1 always means the trailing master-suggestion tab, because tabFragments has one
            // more entry than details. This overrides any detail whose position is "-1".
            index = tabFragments.size - 1
        }
        return index
    }

    override fun setupViewBinding(): LifeAnalyseBinding {
        return LifeAnalyseBinding.inflate(layoutInflater)
    }

    override fun onActivityResultForActivity(requestCode: Int, resultCode: Int, data: Intent?) {
        // Stops viewBinding from being read once the view is no longer bound.
        if (!isViewBound()) {
            return
        }
        // Only the two known tab fragment types get the result; any other fragment in the current
        // tab ignores it. Each type has its own check because the method is declared on each type
        // separately.
        tabFragments.getListItemExt(viewBinding.vVp2.currentItem)?.fragment?.apply {
            if (this is ZWLifeAnalyseFragment) {
                onActivityResultForFragment(requestCode, resultCode, data)
            } else if (this is ZWMasterSuggestFragment) {
                onActivityResultForFragment(requestCode, resultCode, data)
            }
        }
    }

    //<editor-fold desc="tab">
    private val details = arrayListOf<ZwPPALLMingPanDetail>()
    private val tabFragments = arrayListOf<Normal2Bean>()

    private fun setupTabs(list: List<ZwPPALLMingPanDetail>) {
        // Both lists are cleared first, so a retried load replaces the tabs instead of adding to
        // them.
        details.clear()
        details.addAll(list)
        tabFragments.clear()
        details.forEach {
            // A null or non-numeric gong_position is passed to the child fragment as 0.
            tabFragments.add(Normal2Bean(ZWLifeAnalyseFragment.newInstance(it.gong_position?.toIntOrNull()
                    ?: 0), it.title))
        }
        tabFragments.add(Normal2Bean(ZWMasterSuggestFragment(), getString(R.string.lj_plug_zw_dashizengyan)))
        viewBinding.vVp2.adapter = NormalFragmentPager2Adapter(this, tabFragments)
        // Setting the limit to the tab count keeps every created page alive while the user
        // switches tabs.
        viewBinding.vVp2.offscreenPageLimit = tabFragments.size
        TabLayoutMediator(viewBinding.vTl, viewBinding.vVp2, TabLayoutMediator.TabConfigurationStrategy { tab: TabLayout.Tab, position: Int ->
            bindTabText(tab, position)
        }).attach()
        viewBinding.vVp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val title = tabFragments.getListItemExt(position)?.title
                // Reports the title of each selected page, including the selection made when the
                // tabs are first set up.
                EventTracker.clickEventForMixTab(title)
            }
        })
        //不允许滑动，只能点击切换
        viewBinding.vVp2.isUserInputEnabled = false
        // Opens without animation on the tab matching the "type" argument.
        viewBinding.vVp2.setCurrentItem(findTabIndex(arguments?.getInt("type", 0) ?: 0), false)
    }

    private fun bindTabText(tab: TabLayout.Tab, i: Int) {
        // The mediator only asks for positions inside the adapter's count, which comes from the
        // same list.
        tab.text = tabFragments[i].title
    }
    //</editor-fold>
}
