/*
 * Shows a scalable bubble area together with a guide overlay that appears only until the user
 * dismisses it. Each onPageReady adds bubbles and reads a stored boolean flag to decide whether
 * the guide is visible. A double click on the guide hides it and stores the flag, so later visits
 * skip it.
 */
package oms.mmc.liba_power.tool.fragment

import app.databinding2.ToolBubbleBinding
import util.DensityUtils
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.goneExt
import oms.mmc.fortunetelling.baselibrary.ext.visibleOrGoneExt
import oms.mmc.fortunetelling.baselibrary.util.MmkvStore
import oms.mmc.liba_power.widget.CanScaleView

class ToolBubbleFragment : BaseSuperFastFragment<ToolBubbleBinding>() {

    override fun setupViewBinding(): ToolBubbleBinding {
        return ToolBubbleBinding.inflate(layoutInflater)
    }

    override fun onPageReady() {
        showBubble()
        // 解压指引
        val guide = MmkvStore.getBoolData("extra_key_is_show_decompression_guide", false)
        viewBinding.guideView.visibleOrGoneExt(!guide)
    }

    override fun initView() {
        viewBinding.guideView.doubleClickExt {
            viewBinding.guideView.goneExt()
            // The key must match the one read in onPageReady, or the guide would keep reappearing.
            MmkvStore.saveData("extra_key_is_show_decompression_guide", true)
        }
    }

    fun showBubble() {
        // Deferred with post, so the bubbles are added in a later main-thread message using
        // scaleLayout's origin width and height at that time.
        viewBinding.scaleLayout.post {
            CanScaleView.addNormalBubbleView(
                viewBinding.scaleLayout,
                viewBinding.scaleLayout.mOriginWidth,
                viewBinding.scaleLayout.mOriginHeight,
                15,
                DensityUtils.getDp(5f),
                0f,
                0f
            )
        }
    }
}
