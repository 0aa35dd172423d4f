/*
 * Lets the user pick a blood type for each of two people and shows a detail fragment for the pair,
 * switching between a chooser panel and a detail container. Values come from two radio groups, or
 * from the activity-scoped view model's status request, and every path ends in showResult. The
 * view model's flags for testing again or a changed record return this screen to the chooser, and
 * are then reset to false.
 */
package oms.mmc.liba_power.tool.fragment

import androidx.fragment.app.activityViewModels
import app.databinding2.ToolFragmentMatchBloodBinding
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.goneExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.ext.visibleExt
import oms.mmc.liba_power.R
import oms.mmc.liba_power.tool.vm.ToolMatchBloodDetailVM

class ToolMatchBloodFragment : BaseSuperFastFragment<ToolFragmentMatchBloodBinding>() {

    /**
     * Created on the first valid result and reused afterwards, so later results only call
     * refreshData on it.
     */
    private var detailFragment: ToolMatchBloodDetailFragment? = null
    private val viewModel by activityViewModels<ToolMatchBloodDetailVM>()

    // Blood types shown for the example account
    private var defaultBoy = "a"
    private var defaultGirl = "b"

    override fun initView() {
        viewBinding.vATvDetail.doubleClickExt {
            submitChoice()
        }
        // Setting the flag back to false stops the LiveData from handing a stale true to the
        // observer again.
        viewModel.liveIsAgainTest.observe(this) {
            if (it == true) {
                setDetailVisible(false)
                viewModel.liveIsAgainTest.value = false
            }
        }
        viewModel.liveIsChangeRecord.observe(this) {
            if (it == true) {
                setDetailVisible(false)
                dispatchLazyRefresh()
                viewModel.liveIsChangeRecord.value = false
            }
        }
    }

    override fun onPageReady() {
        showLoading()
        viewModel.requestStatusData {
            hideLoading()
            // The example account ignores the fetched data and shows the fixed pair. For a real
            // account, a null result leaves the chooser as it is.
            if (LJUserManage.isCurrentExample()) {
                showResult(defaultBoy, defaultGirl)
            } else {
                if (it != null) {
                    showResult(it.boy, it.girl)
                }
            }
        }
    }

    override fun dealLazyShowRefreshData() {
        showLoading()
        viewModel.requestStatusData {
            hideLoading()
            if (it != null) {
                showResult(it.boy, it.girl)
            }
        }
    }

    private fun setDetailVisible(visible: Boolean) {
        if (visible) {
            viewBinding.vNslChoose.goneExt()
            viewBinding.vFlDetail.visibleExt()
        } else {
            // Clearing both groups means the next submission needs fresh picks.
            viewBinding.vRgBloodMan.clearCheck()
            viewBinding.vRgBloodWoman.clearCheck()
            viewBinding.vNslChoose.visibleExt()
            viewBinding.vFlDetail.goneExt()
        }
    }

    override fun setupViewBinding(): ToolFragmentMatchBloodBinding = ToolFragmentMatchBloodBinding.inflate(layoutInflater)

    private fun submitChoice() {
        // With nothing checked, the id matches no button and falls to the else branch. For
        // example, picking only the man's B gives "b" and "", so showResult shows the tip toast.
        val checkedManId = viewBinding.vRgBloodMan.checkedRadioButtonId
        val boy = when (checkedManId) {
            viewBinding.vRbBloodMan1.id -> "a"
            viewBinding.vRbBloodMan2.id -> "b"
            viewBinding.vRbBloodMan3.id -> "ab"
            viewBinding.vRbBloodMan4.id -> "o"
            else -> ""
        }

        val checkedWomanId = viewBinding.vRgBloodWoman.checkedRadioButtonId
        val girl = when (checkedWomanId) {
            viewBinding.vRbBloodWoman1.id -> "a"
            viewBinding.vRbBloodWoman2.id -> "b"
            viewBinding.vRbBloodWoman3.id -> "ab"
            viewBinding.vRbBloodWoman4.id -> "o"
            else -> ""
        }

        showResult(boy, girl)
    }

    private fun showResult(boy: String?, girl: String?) {
        // Both values must be non-empty. Otherwise a tip toast appears and the panels stay
        // unchanged.
        if (boy.isNullOrEmpty() || girl.isNullOrEmpty()) {
            showToastExt(getStringForResExt(R.string.lj_tool_tip_check_blood))
            return
        }

        setDetailVisible(true)
        val fragment = detailFragment
        if (fragment == null) {
            detailFragment = ToolMatchBloodDetailFragment.getInstance(boy, girl)
            detailFragment?.let { loadRootFragment(viewBinding.vFlDetail.id, it) }
        } else {
            fragment.refreshData(boy, girl)
        }
    }
}
