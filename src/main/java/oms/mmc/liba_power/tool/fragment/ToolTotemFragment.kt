/*
 * Lets the user mark choices on thirteen choose views and shows a ToolTotemDetailFragment inside
 * vFlDetail. On page ready, a status request decides whether to open the detail or reset. The
 * choice map from ToolTotemVM is redrawn onto the views each time it changes. The detail fragment
 * is created once and is then only refreshed with the new check list. A true liveIsAgainTest from
 * the shared view model hides the detail, resets the choices and clears the flag.
 */
package oms.mmc.liba_power.tool.fragment

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.binding.ItemConfig
import app.databinding2.FragmentToolTotemBinding
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.dealClickMultiExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.liba_power.tool.vm.ToolTotemDetailVM
import oms.mmc.liba_power.tool.vm.ToolTotemVM
import oms.mmc.liba_power.widget.TotemChooseView

class ToolTotemFragment : BaseSuperFastFragment<FragmentToolTotemBinding>() {

    override fun setupViewBinding(): FragmentToolTotemBinding {
        return FragmentToolTotemBinding.inflate(layoutInflater)
    }

    /**
     * Scoped to this fragment, while detailViewModel is the activity-wide instance shared with the
     * detail fragment.
     */
    private val totemViewModel by viewModels<ToolTotemVM>()

    private val detailViewModel by activityViewModels<ToolTotemDetailVM>()

    /**
     * The list order defines the positions used by clickCardPosition and by the values in the
     * choose map.
     */
    private val chooseViews = ArrayList<View>()

    override fun initView() {
        chooseViews.addAll(
            mutableListOf<View>(
                viewBinding.vTotemChooseView1,
                viewBinding.vTotemChooseView2,
                viewBinding.vTotemChooseView3,
                viewBinding.vTotemChooseView4,
                viewBinding.vTotemChooseView5,
                viewBinding.vTotemChooseView6,
                viewBinding.vTotemChooseView7,
                viewBinding.vTotemChooseView8,
                viewBinding.vTotemChooseView9,
                viewBinding.vTotemChooseView10,
                viewBinding.vTotemChooseView11,
                viewBinding.vTotemChooseView12,
                viewBinding.vTotemChooseView13,
            )
        )
        viewBinding.vTvGo.dealClickExt {
            showDetail()
        }
        chooseViews.dealClickMultiExt { position, _ ->
            totemViewModel.clickCardPosition(position)
        }

        // Every view is first cleared with -1 so stale marks vanish, then for each entry the key
        // is set on the view at position value; for example, an entry 2 to 5 marks the sixth view
        // with 2, and negative positions are skipped.
        totemViewModel.getLiveChooseList().observe(this) {
            if (it == null) return@observe
            chooseViews.forEach { (it as? TotemChooseView)?.setChoose(-1) }
            it.forEach { (key, value) ->
                if (value >= 0) {
                    (chooseViews.getListItemExt(value) as? TotemChooseView)?.setChoose(key)
                }
            }
        }

        detailViewModel.liveIsAgainTest.observe(this) {
            if (it == null) return@observe
            if (it) {
                hideDetailAndReset()
                // Resetting to false stops a later observer, which would receive the last value,
                // from running the reset again.
                detailViewModel.liveIsAgainTest.value = false
            }

        }
    }

    override fun createPageConfig(): ItemConfig {
        totemViewModel.setActivity(activity)
        return ItemConfig(totemViewModel)
    }

    override fun onPageReady() {
        showLoading()
        // Loading stays visible until the callback, which opens the detail when isCheck is true
        // and resets otherwise.
        totemViewModel.requestStatusData { isCheck ->
            hideLoading()
            if (isCheck) {
                showDetail()
            } else {
                hideDetailAndReset()
            }
        }
    }

    /**
     * Created lazily by the first showDetail and reused after that.
     */
    private var detailFragment: ToolTotemDetailFragment? = null

    private fun showDetail() {
        // Does nothing unless getLiveIsCanSeeDetail is true.
        if (totemViewModel.getLiveIsCanSeeDetail().value == true) {
            // 可以看图腾卡
            totemViewModel.getLiveIsShowDetail().value = true

            // An existing fragment only receives the new check list, while the first call passes
            // the list as arguments and loads the fragment into vFlDetail.
            detailFragment?.run {
                refreshData(totemViewModel.getCheckList())
            } ?: run {
                detailFragment =
                    ToolTotemDetailFragment.getInstance(totemViewModel.getCheckList().toIntArray())
                loadRootFragment(viewBinding.vFlDetail.id, detailFragment)
            }

        }
    }

    private fun hideDetailAndReset() {
        // 隐藏
        totemViewModel.getLiveIsShowDetail().value = false
        // clickCheck runs before the animation over all choose views, with 500 passed to doAnim.
        totemViewModel.clickCheck()
        totemViewModel.doAnim(chooseViews, 500)
    }

}
