/*
 * A page that reveals a fetched answer behind an animation. Tapping the get button shows loading,
 * asks the view model for an answer, then plays the detail SVGA. When the animation starts it
 * clears the shown answer, shows the detail and hides the retry button. When it ends it copies
 * viewModel.answer into liveAnswer and shows retry. The retry button only sets liveIsShowDetail
 * back to false, and the idle SVGA starts in onPageReady.
 */
package oms.mmc.liba_power.tool.fragment

import androidx.fragment.app.viewModels
import app.binding.ItemConfig
import app.databinding2.AnswerBookBinding
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.goneExt
import oms.mmc.fortunetelling.baselibrary.ext.visibleExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage
import oms.mmc.fortunetelling.baselibrary.manage.SuperSVGAManage
import oms.mmc.liba_power.tool.vm.ToolAnswerBookVM

class ToolAnswerBookFragment :BaseSuperFastFragment<AnswerBookBinding>(){

    override fun setupViewBinding(): AnswerBookBinding = AnswerBookBinding.inflate(layoutInflater)
    private val viewModel by viewModels<ToolAnswerBookVM>()

    /**
     * 返回一个ItemConfig实例，关联当前页面的viewModel
     */
    override fun createPageConfig(): ItemConfig {
        // activity is assigned before the config is built, so the view model already holds it when
        // ItemConfig wraps it.
        viewModel.activity = activity
        return ItemConfig(viewModel)
    }

    override fun initView() {
        viewBinding.vATvGet.doubleClickExt {
            showLoading()
            // hideLoading runs inside this callback, so loading stays up until requestAnswerData
            // reports back.
            viewModel.requestAnswerData {
                hideLoading()
                SuperImageManage.loadSVGAImg(context, "https://img-fe.assets.example/audio/cfdcb99d4dcd4c.svga", viewBinding.vSVGAImageViewDetail, 0, listener = object :
                    SuperSVGAManage.SvgaPlayCallback {
                    override fun onStart() {
                        // Clearing liveAnswer first keeps an earlier answer from showing while the
                        // animation plays.
                        viewModel.liveAnswer.value = ""
                        viewModel.liveIsShowDetail.value = true
                        viewBinding.vATvAgainTest.goneExt()
                    }
                    override fun onComplete() {
                        viewModel.liveAnswer.value = viewModel.answer
                        viewBinding.vATvAgainTest.visibleExt()
                    }

                    // On error the fetched answer is still revealed and the retry button shown.
                    override fun onError() {
                        viewModel.liveAnswer.value = viewModel.answer
                        viewBinding.vATvAgainTest.visibleExt()
                    }
                })
            }
        }
        viewBinding.vATvAgainTest.doubleClickExt {
            viewModel.liveIsShowDetail.value = false
        }
    }

    override fun onPageReady() {
        SuperImageManage.loadSVGAImg(context, "https://img-fe.assets.example/audio/e250fa24344e4a.svga", viewBinding.vSVGAImageView)
    }

}
