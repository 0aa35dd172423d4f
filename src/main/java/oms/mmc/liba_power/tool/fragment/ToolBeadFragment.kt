/*
 * A bead list in a RecyclerView that makes one clickWoodenFish call each time scrolling settles on
 * a different bead. initView fills 2001 placeholder items, starts at the middle and snaps one item
 * at a time with PagerSnapHelper. A scroll listener compares each snapped position with the last
 * one. Counts are saved on pause without loading, or through saveWoodenFishData with loading and a
 * callback.
 */
package oms.mmc.liba_power.tool.fragment

import oms.mmc.fortunetelling.baselibrary.adapter.BaseItemAdapter
import app.multitype.BaseViewHolder
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import app.binding.ItemConfig
import app.databinding2.BeadBinding
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.liba_power.R
import oms.mmc.liba_power.tool.vm.ToolBeadVM

class ToolBeadFragment :  BaseSuperFastFragment<BeadBinding>(){

    override fun setupViewBinding(): BeadBinding = BeadBinding.inflate(layoutInflater)
    private val viewModel by viewModels<ToolBeadVM>()

    /**
     * 返回一个ItemConfig实例，关联当前页面的viewModel
     */
    override fun createPageConfig(): ItemConfig {
        viewModel.activity = activity
        return ItemConfig(viewModel)
    }

    override fun onPageReady() {
        viewModel.getData()
    }

    override fun initView() {
        val adapter = BeadAdapter()
        val list = ArrayList<String>()
        // 0..2000 is inclusive, which gives 2001 items. list.size/2 is 1000, so the list opens
        // with 1000 beads on each side.
        for (index in 0..2000){
            list.add(index.toString())
        }
        adapter.upData(list)
        viewBinding.beadView.setAdapter(adapter)
        viewBinding.beadView.scrollToPosition(list.size/2)


        val snapHelper = PagerSnapHelper()
        // PagerSnapHelper settles every scroll on a single item, which gives findSnapPosition one
        // view to read.
        snapHelper.attachToRecyclerView(viewBinding.beadView)

        // snapPosition is set here and on each idle that comes to rest on another bead.
        var snapPosition = findSnapPosition(viewBinding.beadView,snapHelper)

        viewBinding.beadView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Each time scrolling comes to rest on another bead counts as one clickWoodenFish,
                // whether it was a fling or a drag.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val newPosition = findSnapPosition(recyclerView,snapHelper)
                    if (newPosition != snapPosition) {
                        snapPosition = newPosition
                        // The view model receives getOneLayout along with each count.
                        viewModel.clickWoodenFish(viewBinding.getOneLayout)
                    }
                }
            }
        })

    }

    override fun onPause() {
        super.onPause()
        // A save without the loading dialog runs on pause; saveWoodenFishData below passes isShowLoading = true
        // together with a callback.
        viewModel.saveWoodenFishData(isShowLoading = false)
    }

    /**
     * Reads the position of the view the snap helper would settle on. With no layout manager or no
     * snap view it returns 0.
     */
    private fun findSnapPosition(recyclerView: RecyclerView, snapHelper: PagerSnapHelper): Int {
        val layoutManager = recyclerView.layoutManager ?: return 0
        return layoutManager.getPosition(snapHelper.findSnapView(layoutManager) ?: return 0)
    }

    class BeadAdapter: BaseItemAdapter<String>() {
        /**
         * Every item uses the same bead layout and convertData binds nothing, so the string list
         * only decides how many beads exist.
         */
        override fun getItemLayoutId(position: Int): Int = R.layout.lj_tool_binder_bead
        override fun convertData(holder: BaseViewHolder?, entity: String, position: Int) {

        }

    }

    /**
     * 保存数据，并通过回调返回结果
     */
    fun saveWoodenFishData(callback:((isShowAd:Boolean)->Unit)?=null){
        viewModel.saveWoodenFishData(isShowLoading = true, finishCallback = callback)
    }

}
