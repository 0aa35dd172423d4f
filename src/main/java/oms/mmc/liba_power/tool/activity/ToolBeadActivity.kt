/*
 * A bead-counting screen: it fills a snapping list with 2001 identical bead rows, starts in the
 * middle, and calls the view model's clickWoodenFish each time scrolling settles on a different
 * bead. The view model gets this screen as its activity in getBindConfig before the binding config
 * is built, and it loads its data in onBindingReady. Saving happens in two places: onStop saves
 * with false and does not wait, while finish waits for the save callback and closes only when it
 * reports true.
 */
package oms.mmc.liba_power.tool.activity

import android.graphics.Color
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import app.binding.ItemConfig
import app.databinding2.ToolBeadBinding
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.setNavColorExt
import oms.mmc.fortunetelling.baselibrary.ext.setStatusBarColorExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.liba_power.R
import oms.mmc.liba_power.tool.vm.ToolBeadVM
import oms.mmc.fortunetelling.baselibrary.adapter.BaseItemAdapter
import app.multitype.BaseViewHolder

class ToolBeadActivity: BaseLazyFragment<ToolBeadBinding>() {

    val vmLazy=viewModels<ToolBeadVM>()
    val viewModel by vmLazy

    override fun getBindConfig(): ItemConfig {
        // The view model is given its activity reference here, so it is set before ItemConfig
        // hands the view model to the binding.
        viewModel.activity = this
        return ItemConfig(viewModel)
    }

    override fun finish() {
        // Closing depends on the save result. If the callback gets false, the screen stays open
        // and a toast says saving is still in progress.
        viewModel.saveWoodenFishData(true) {
            if (it) {
                super.finish()
            } else {
                showToastExt("正在保存中,请稍后操作")
            }
        }
    }


    override fun initView() {
        setStatusBarColorExt(Color.TRANSPARENT)
        setNavColorExt(getColorForResExt(R.color.lj_base_black))
        val adapter = BeadBinder()
        val data = ArrayList<String>()
        // The range is inclusive, so this makes 2001 rows.
        for (i in 0..2000) {
            data.add("$i")
        }
        adapter.upData(data)
        binding.beadView.adapter = adapter
        // Starting at index 1000 leaves about 1000 beads on each side, so the user can scroll a
        // long way in either direction.
        binding.beadView.scrollToPosition(data.size / 2)

        /**
         * 点击拨动位置
         */
        var snapPosition = 0
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.beadView)
        // This is the starting bead. A scroll that settles back on it does not count.
        snapPosition = binding.beadView.findSnapPosition(snapHelper)
        binding.beadView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The check runs only when scrolling stops. A fling across several beads fires
                // clickWoodenFish once, for example from 1000 to 1004. Moving from 1000 to 1001
                // and then back to 1000 fires it twice.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val newPosition = recyclerView.findSnapPosition(snapHelper)
                    if (newPosition != snapPosition) {
                        snapPosition = newPosition
                        viewModel.clickWoodenFish(binding.getOneLayout)
                    }
                }
            }
        })

    }


    /**
     * Returns the adapter position of the snapped view, or 0 when there is no layout manager or no
     * snapped view.
     */
    fun RecyclerView.findSnapPosition(snapHelper: PagerSnapHelper): Int {
        return layoutManager?.let { manager ->
            snapHelper.findSnapView(manager)?.let { view ->
                manager.getPosition(view)
            }
        } ?: 0
    }

    class BeadBinder : BaseItemAdapter<String>() {
        override fun getItemLayoutId(viewType: Int) = R.layout.lj_tool_binder_bead
        override fun convertData(holder: BaseViewHolder?, entity: String, position: Int) {

        }
    }

    override fun onBindingReady() {
        viewModel.getData()
    }

    override fun onStop() {
        super.onStop()
        // This save passes false and has no callback, so stopping does not wait for it to finish.
        viewModel.saveWoodenFishData(false)
    }



    override fun setupViewBinding(): ToolBeadBinding {
        return ToolBeadBinding.inflate(layoutInflater)
    }
}
