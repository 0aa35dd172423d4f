/*
 * Hosts a tab strip and a ViewPager2, and BzTabViewModel fills them in, starting on a page index
 * passed in through the fragment arguments. newInstance stores that index under "position".
 * initView wires two click targets to open the ACTION_BAZIPAIPAN module with different string
 * arguments, then passes the tabs, the pager and the start index to viewModel.initData.
 * goToPosition and isCanBack both act on the pager once it is set up.
 */
package oms.mmc.liba_bzpp.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import navigation.PageNavigator as ActivityResultHandler
import app.binding.ItemConfig
import app.landaren.binding.GatherFragmentBinding
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.liba_bzpp.model.BzTabViewModel

class BzGatherFragment : BaseSuperFastFragment<GatherFragmentBinding>(), ActivityResultHandler {
    companion object {
        /**
         * Defaults to page 0, and the "position" key must match the one read back in initView.
         */
        fun newInstance(current: Int = 0): BzGatherFragment {
            val mFragment = BzGatherFragment()
            val mBundle = Bundle()
            mBundle.putInt("position", current)
            mFragment.arguments = mBundle
            return mFragment
        }
    }

    override fun setupViewBinding(): GatherFragmentBinding {
        return GatherFragmentBinding.inflate(layoutInflater)
    }

    private val viewModel : BzTabViewModel by viewModels()
    override fun createPageConfig(): ItemConfig {
        // The view model gets the host activity before it is wrapped in the ItemConfig.
        viewModel.activity = activity
        return ItemConfig(viewModel)
    }

    override fun initView() {
        viewBinding.vTvSuspend2.dealClickExt {
            SuperIntentManage.openModule(activity, ActionConstants.ACTION_BAZIPAIPAN, "8")
        }

        viewBinding.vTvSuspend1.dealClickExt {
            SuperIntentManage.openModule(activity, ActionConstants.ACTION_BAZIPAIPAN, "5")
        }
        // With no arguments, or no stored index, the start page falls back to 0.
        viewModel.initData(this, viewBinding.vTlGather, viewBinding.vVp2Gather, arguments?.getInt("position", 0) ?: 0)
    }

    override fun goToPosition(current: Int){
        // Any exception from the jump is printed and not rethrown, so the call leaves the page as
        // it was.
        try {
            viewBinding.vVp2Gather.setCurrentItem(current)
        }catch (e:Exception){
           e.printStackTrace()
        }
    }

    override fun isCanBack(): Boolean {
        // A fragment that is not resumed always allows back. Otherwise the view model decides,
        // based on the page now showing.
        return if (isResumed) {
            viewModel.isCanBack(viewBinding.vVp2Gather.currentItem)
        } else {
            true
        }
    }
}
