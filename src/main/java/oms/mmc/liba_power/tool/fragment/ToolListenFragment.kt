/*
 * Runs an audio player page with play, timer and switch controls, a countdown label, and a track
 * list inside a bottom sheet that starts hidden. createPageConfig reads the track id argument,
 * links the view model to the activity and wires the list adapter. onPageReady then asks the view
 * model for data and starts that track. Tapping a list item hides the sheet by reusing the
 * background view's click handler, then plays the chosen track.
 */
package oms.mmc.liba_power.tool.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import app.binding.ItemConfig
import app.databinding2.ToolListenFragmentBinding
import oms.mmc.liba_power.BR as AdapterIds
import app.multitype.ItemAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.setColorTextClickExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage
import oms.mmc.liba_power.tool.adapter.ToolListenNatureBinder
import oms.mmc.liba_power.tool.vm.ToolListenNatureVM

/**
 * 自然之声
 */
class ToolListenFragment : BaseSuperFastFragment<ToolListenFragmentBinding>() {

    private val viewModel: ToolListenNatureVM by viewModels()

    /**
     * Track id from the arguments. It is assigned only in createPageConfig and read in
     * onPageReady, so it is null when no id was passed.
     */
    private var extraKeyId: String? = null

    companion object {
        /**
         * Stores the id under "extra_key_id". A null id is stored as null and read back as null.
         */
        fun getInstance(extraKeyId: String?): ToolListenFragment {
            return ToolListenFragment().apply {
                arguments = Bundle().apply {
                    putString("extra_key_id", extraKeyId)
                }
            }
        }
    }

    override fun createPageConfig(): ItemConfig {
        extraKeyId = arguments?.getString("extra_key_id")
        viewModel.activity = activity
        viewModel.bindDefaultDialog(this)

        return ItemConfig(viewModel).addBindingParam(
            AdapterIds.rAdapter,
            ItemAdapter().apply {
                register(
                    ToolListenNatureBinder.ListenNatureItem::class.java,
                    ToolListenNatureBinder { item ->
                        item?.apply {
                            // Fires the click handler set on imgBgView in initView, which hides
                            // the bottom sheet, before switching tracks.
                            viewBinding.imgBgView.performClick()
                            viewModel.playMusic(data.id)
                        }
                    }
                )
            })
    }

    override fun onPageReady() {
        viewModel.requestData()
        viewModel.playMusic(extraKeyId, true)
    }

    override fun initView() {
        // The sheet must stay hideable, because every close path below sets STATE_HIDDEN rather
        // than collapsing it.
        val behavior = BottomSheetBehavior.from(viewBinding.bottomLayout)
        behavior.isHideable = true
        behavior.state = BottomSheetBehavior.STATE_HIDDEN

        viewBinding.playView.doubleClickExt {
            viewModel.clickPlay()
        }
        viewBinding.imgBgView.doubleClickExt {
            behavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
        viewBinding.timeView.doubleClickExt {
            viewModel.showCountTimeDialog()
        }
        viewBinding.changeView.doubleClickExt {
            // Any state other than expanded, including collapsed or mid-drag, opens the sheet
            // fully. Only an already expanded sheet is hidden.
            if (behavior.state != BottomSheetBehavior.STATE_EXPANDED) {
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            } else {
                behavior.state = BottomSheetBehavior.STATE_HIDDEN
            }
        }

        viewModel.liveCloseDownTimeSeconds.observe(this) {
            // A timer of zero or fewer minutes means no countdown, so the label is cleared
            // instead.
            if (viewModel.closeDownTimeMinutes > 0) {
                val countTime = SuperDateManage.timerFormat(
                    viewModel.liveCloseDownTimeSeconds.value ?: 0L
                )
                // Builds "remaining / total", with the total turned from minutes into
                // milliseconds. For example, 30 minutes gives 30 * 60 * 1000 = 1,800,000 before
                // formatting.
                val all =
                    countTime + " / " + SuperDateManage.timerFormat(viewModel.closeDownTimeMinutes * 60 * 1000L)
                // Styles the remaining-time part within the full string at size 32.
                viewBinding.countTimeView.setColorTextClickExt(all, countTime, null, 32f)
            } else {
                viewBinding.countTimeView.text = ""
            }
        }
        viewModel.liveAlphaForNameView.observe(this) {
            it?.toFloat()
        }
        viewModel.liveAlphaForPlayView.observe(this) {
            it?.toFloat()
        }
    }

    override fun setupViewBinding(): ToolListenFragmentBinding {
        return ToolListenFragmentBinding.inflate(layoutInflater)
    }

}
