/*
 * Runs a love-test page. Once the page is ready it requests status data and then triggers a lazy
 * refresh. That refresh either requests fresh detail data and shows its result in the load view,
 * or, when a report id is already held, swaps the load view for a container that hosts a child
 * detail fragment. An activity-scoped detail view model is shared with that child, and its two
 * boolean flags drive re-refreshes. Each flag is reset to false after handling so it acts once per
 * signal.
 */
package oms.mmc.liba_power.tool.fragment

import android.animation.Animator
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.binding.ItemConfig
import app.databinding2.LoveTestFragmentBinding
import oms.mmc.centerservice.manage.AnimManage
import oms.mmc.centerservice.manage.AnimatorCallback
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.goneExt
import oms.mmc.fortunetelling.baselibrary.ext.visibleExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage
import oms.mmc.fortunetelling.baselibrary.manage.SuperSVGAManage
import oms.mmc.liba_power.tool.vm.ToolLoveTestDetailVM
import oms.mmc.liba_power.tool.vm.ToolLoveTestVM

class ToolLoveTestFragment : BaseSuperFastFragment<LoveTestFragmentBinding>() {

    val vm: ToolLoveTestVM by viewModels()

    val detailVm: ToolLoveTestDetailVM by activityViewModels()

    private var detailFragment: ToolLoveTestDetailFragment? = null

    override fun createPageConfig(): ItemConfig {
        // The activity is handed to the view model before the config that wraps it is built.
        vm.setActivity(activity)
        return ItemConfig(vm)
    }

    override fun setupViewBinding(): LoveTestFragmentBinding = LoveTestFragmentBinding.inflate(layoutInflater)

    override fun initView() {
        // Both the error click and the retry click rerun the same lazy refresh path.
        viewBinding.vBaseLoadView.setClickErrorOrRetryListener({ dispatchLazyRefresh() }, { dispatchLazyRefresh() })
        viewBinding.vATvDetail.doubleClickExt {
            showDetail(vm.getReportId())
        }

        // Each of the seven image slots takes the list item at its own index, so a shorter list
        // gives the remaining slots a null URL.
        vm.liveLoveTestItem.observe(this) {
            it?.apply {
                SuperImageManage.loadImg(it.getListItemExt(0)?.image_url, viewBinding.vAIvData1)
                SuperImageManage.loadImg(it.getListItemExt(1)?.image_url, viewBinding.vAIvData2)
                SuperImageManage.loadImg(it.getListItemExt(2)?.image_url, viewBinding.vAIvData3)
                SuperImageManage.loadImg(it.getListItemExt(3)?.image_url, viewBinding.vAIvData4)
                SuperImageManage.loadImg(it.getListItemExt(4)?.image_url, viewBinding.vAIvData5)
                SuperImageManage.loadImg(it.getListItemExt(5)?.image_url, viewBinding.vAIvData6)
                SuperImageManage.loadImg(it.getListItemExt(6)?.image_url, viewBinding.vAIvData7)
            }
        }
        // A retake clears the held report id, which makes the next refresh take the request branch
        // instead of reopening the detail view.
        detailVm.liveIsAgainTest.observe(this) {
            if (it == true) {
                viewBinding.vBaseLoadView.visibleExt()
                viewBinding.vFlDetail.goneExt()
                vm.personRecordReportId = null
                dispatchLazyRefresh()
                // The flag is reset so the same true value is not handled again on a later
                // observation.
                detailVm.liveIsAgainTest.value = false
            }
        }
        detailVm.liveIsChangeRecord.observe(this) {
            if (it == true) {
                dispatchLazyRefresh()
                detailVm.liveIsChangeRecord.value = false
            }
        }
    }

    override fun dealLazyShowRefreshData() {
        viewBinding.vBaseLoadView.showLoading()
        // With no report id (null or empty), the detail is fetched. Otherwise the detail view
        // opens directly with the held id.
        if (vm.personRecordReportId.isNullOrEmpty()) {
            vm.requestDetail { type, msg ->
                viewBinding.vBaseLoadView.showType(type, msg)
                // The intro animation plays only when the callback reports type 1. Other types
                // just update the load view.
                if (type == 1) {
                    playIntroAnim()
                }
            }
        } else {
            viewBinding.vBaseLoadView.showContent()
            showDetail(vm.getReportId())
        }
    }

    override fun onPageReady() {
        viewBinding.vBaseLoadView.showLoading()
        // The first lazy refresh runs only after the status request calls back.
        vm.requestStatusData {
            dispatchLazyRefresh()
        }
    }

    fun showDetail(reportId: String?) {
        vm.liveIsShowDetail.value = true
        viewBinding.vBaseLoadView.goneExt()
        viewBinding.vFlDetail.visibleExt()
        // The child fragment is created and attached once. Later calls reuse it through
        // refreshData.
        if (detailFragment == null) {
            detailFragment = ToolLoveTestDetailFragment.getInstance(reportId)
            loadRootFragment(viewBinding.vFlDetail.id, detailFragment)
        } else {
            detailFragment?.refreshData(reportId)
        }
    }

    // Plays the intro animation, fades it out and fades the data panel in before the detail may show
    fun playIntroAnim() {
        // The flag stays false while the animation runs. Both the end of the fade chain and the
        // error path set it back to true.
        vm.liveIsShowDetail.value = false
        viewBinding.vSVGAImageView.alpha = 1F

        SuperImageManage.loadSVGAImg(context, "https://cdn.example/audio/b3b6a8a42ccc12.svga", viewBinding.vSVGAImageView, 0,
            object : SuperSVGAManage.SvgaPlayCallback {
                override fun onComplete() {
                    // The steps run in sequence: a 300 ms fade-out of the SVGA view, then a 1000
                    // ms fade-in of the data panel, then the flag is set.
                    AnimManage.doHideAnim(viewBinding.vSVGAImageView, 300L, 0L, object : AnimatorCallback {
                        override fun onAnimationEnd(animation: Animator) {
                            AnimManage.doShowAnim(viewBinding.vClData, 1000L, 0L, object : AnimatorCallback {
                                override fun onAnimationEnd(animation: Animator) {
                                    vm.liveIsShowDetail.value = true
                                }
                            })
                        }
                    })
                }

                override fun onStart() = Unit

                // On a playback error the fades are skipped and the detail is marked shown at
                // once.
                override fun onError() = vm.liveIsShowDetail.let {
                    it.value = true
                }

            })
    }


}
