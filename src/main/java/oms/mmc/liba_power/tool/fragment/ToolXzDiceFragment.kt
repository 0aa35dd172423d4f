/*
 * Shows a dice page that starts in a guide state and is driven by one button whose current label
 * picks the action. The dice list is requested once the page is ready. A tap while the label reads
 * the start text hands the whole binding to the view model to roll the dice. A tap while it reads
 * the view-report text opens ToolXzDiceActivity with the star, palace and planet beans.
 */
package oms.mmc.liba_power.tool.fragment

import android.view.View
import androidx.fragment.app.viewModels
import app.binding.ItemConfig
import app.databinding2.ToolXzDiceFragmentBinding
import oms.mmc.centerservice.manage.AnimManage
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.liba_power.R
import oms.mmc.liba_power.tool.activity.ToolXzDiceActivity
import oms.mmc.liba_power.tool.vm.ToolXzDiceVM

class ToolXzDiceFragment : BaseSuperFastFragment<ToolXzDiceFragmentBinding>() {

    val viewModel: ToolXzDiceVM by viewModels()

    override fun createPageConfig(): ItemConfig = ItemConfig(viewModel.apply { activity = this@ToolXzDiceFragment.activity })

    override fun onPageReady() {
        viewModel.requestDiceListResult()
    }

    override fun initView() {
        //加动画
        AnimManage.doSuspendAnim(viewBinding.vIvGuideOne, 3000, 500)
        AnimManage.doSuspendAnim(viewBinding.vIvGuideTwo, 4000, 1000)
        AnimManage.doSuspendAnim(viewBinding.vIvGuideThree, 3000, 1500)

        //视图设置，转动骰子头的按钮
        viewBinding.vClGuide.visibility = View.VISIBLE
        // Initial state: the guide layout and start button are visible, and the rock and result
        // layouts are hidden.
        viewBinding.vClRockDice.visibility = View.GONE
        viewBinding.vClDiceResult.visibility = View.GONE
        viewBinding.vTvStart.visibility = View.VISIBLE
        viewBinding.vTvResult.text = getStringForResExt(R.string.lj_tool_dice_guide)
        viewBinding.vTvStart.text = getStringForResExt(R.string.lj_tool_start_dice)

        viewBinding.vTvStart.dealClickExt {
            // The label is compared with the resource strings at click time, so a tap does nothing
            // while the label holds any other text.
            val startText = viewBinding.vTvStart.text.toString()
            when (startText) {
                getStringForResExt(R.string.lj_tool_start_dice) -> {
                    //开始掷骰子
                    viewModel.turnDice(viewBinding)
                }

                getStringForResExt(R.string.lj_service_chakanbaogao) -> {
                    // All three beans must be non-null; if any one is missing, the report tap is
                    // silently ignored.
                    if (viewModel.mStarBean != null && viewModel.mPalaceBean != null && viewModel.mPlanetBean != null) {
                        ToolXzDiceActivity.startUI(
                            context,
                            viewModel.mStarBean,
                            viewModel.mPalaceBean,
                            viewModel.mPlanetBean
                        )
                    }
                }
            }
        }
    }

    override fun setupViewBinding(): ToolXzDiceFragmentBinding {
        return ToolXzDiceFragmentBinding.inflate(layoutInflater)
    }
}
