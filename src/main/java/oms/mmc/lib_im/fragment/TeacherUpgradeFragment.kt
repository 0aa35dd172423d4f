/*
 * Shows a tab page whose pages are web fragments built from tab data loaded by `UpgradeVm`.
 * `onPageReady` starts the load, and `initView` observes `tabsData`. On each emission it asks the
 * core-main route service for one web fragment per entry, using the entry's url. It pairs each
 * fragment with the entry's title, sets the offscreen limit, styles the tabs and binds the tab
 * layout to the pager.
 */
package oms.mmc.lib_im.fragment

import android.view.View
import androidx.fragment.app.viewModels
import app.binding.ItemConfig
import app.databinding4.UpgradeFragmentBinding
import kotlin.math.max
import oms.mmc.centerservice.ARouteServices
import oms.mmc.centerservice.manage.ServiceTabManage
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.baserainadapter.NormalFragmentPager2Adapter
import oms.mmc.fortunetelling.baselibrary.ext.addStatusBarExt
import oms.mmc.fortunetelling.baselibrary.ext.bindViewPager2ExtForFragment
import oms.mmc.fortunetelling.baselibrary.ext.getRecycler
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.lib_im.vm.UpgradeVm

class TeacherUpgradeFragment : BaseSuperFastFragment<UpgradeFragmentBinding>() {

    val viewModel by viewModels<UpgradeVm>()


    override fun createPageConfig(): ItemConfig {
        return ItemConfig(viewModel)
    }

    override fun onPageReady() {
        viewModel.loadData()
    }

    override fun initView() {
        viewBinding.titleLayout.addStatusBarExt()
        viewBinding.viewPager.apply {
            // Swiping is turned off, so pages change only by selecting a tab.
            isUserInputEnabled = false
            getRecycler()?.overScrollMode = View.OVER_SCROLL_NEVER
        }
        viewModel.tabsData.observe(this) { data ->
            val fragments = arrayListOf<NormalFragmentPager2Adapter.Normal2Bean>()
            data?.forEach {
                // If the route service is missing, or it returns no fragment for an entry, that
                // tab is skipped, so there can be fewer tabs than entries; a null url is passed as
                // an empty string.
                ARouteServices.getARouteServiceForCoreMain()?.let { coreService ->
                    coreService.getWebFragment(
                        SuperIntentManage.getCommonWebIntentParams(it.url.orEmpty(), "")).also { fragment ->
                        if (fragment != null) {
                            fragments.add( NormalFragmentPager2Adapter.Normal2Bean(fragment,it.title))
                        }
                    }
                }

            }
            // Keeps every web page alive off screen, for example three tabs give a limit of three;
            // `max` turns an empty list into 1, because ViewPager2 rejects a limit of 0.
            viewBinding.viewPager.offscreenPageLimit =  max(1, fragments.size)

            val tabStyle = ServiceTabManage.configTabStyleForHome(this,viewBinding.tabLayout){
                    tab,position ->
                tab?.let {
                    // Each tab gets item style 1 with the flag set to true; the position is
                    // ignored.
                    ServiceTabManage.configTabItemStyle1(it, true)
                }
            }

            viewBinding.tabLayout.bindViewPager2ExtForFragment(this, viewBinding.viewPager,fragments,
                tabStyle)
        }
    }

    override fun setupViewBinding(): UpgradeFragmentBinding {
        return UpgradeFragmentBinding.inflate(layoutInflater)
    }
}
