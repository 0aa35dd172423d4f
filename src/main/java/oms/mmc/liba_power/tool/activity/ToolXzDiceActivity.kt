/*
 * Shows a detail list for three dice results passed in as intent extras. startUI packs the star,
 * gong and planet DiceBean values, and refreshData reads them back and hands them to
 * ToolXzDiceDetailVM.requestDetail, whose callback drives the load view's state. The first load
 * runs from onBindingReady, and the load view's error and retry clicks rerun the same load.
 */
package oms.mmc.liba_power.tool.activity

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import app.binding.ItemConfig
import app.databinding2.XzDiceDetailBinding
import app.multitype.ItemAdapter
import oms.mmc.liba_power.BR as ItemBindingKeys
import app.base.BaseBindingActivity
import oms.mmc.liba_power.tool.adapter.DiceDetailContentBinder
import oms.mmc.liba_power.tool.adapter.DiceDetailTitleBinder
import oms.mmc.liba_power.tool.vm.ToolXzDiceDetailVM
import oms.mmc.liba_power.tool.vm.ToolXzDiceVM

class ToolXzDiceActivity : BaseBindingActivity<XzDiceDetailBinding>() {

    /*****************************************初始化*******************************************/
    val viewModel by viewModels<ToolXzDiceDetailVM>()

    /**
     * Bind config
     *
     * 需要绑定的资源列表配置
     * @return ItemConfig
     */
    override fun getBindConfig(): ItemConfig {
        //把Activity传给ViewModel
        viewModel.setActivity(this)
        //ItemAdapter生成
        val adapter = ItemAdapter()
        // Each item class is mapped to its own binder, so an item the view model supplies is drawn
        // only if it is one of these two classes.
        adapter.register(DiceDetailTitleBinder.DiceDetailTitleItem::class.java, DiceDetailTitleBinder())
        adapter.register(DiceDetailContentBinder.DiceDetailContentItem::class.java, DiceDetailContentBinder())
        // The adapter reaches the layout through the mAdapter binding key, alongside the view
        // model.
        return ItemConfig(viewModel)
            .addBindingParam(ItemBindingKeys.mAdapter, adapter)
    }

    /**
     * Both the error click and the retry click reload the same way, by rereading the extras and
     * asking the view model again.
     */
    override fun initView() = binding.vBaseLoadView.setClickErrorOrRetryListener({
        refreshData()
    }, {
        refreshData()
    })

    override fun onBindingReady() {
        refreshData()
    }

    /*****************************************数据处理方法*******************************************/

    override fun setupViewBinding() = XzDiceDetailBinding.inflate(layoutInflater)

    /**
     * Loading is shown before the request, and the view model's callback later replaces it by
     * passing a display type and message to the load view.
     */
    private fun refreshData() {
        binding.vBaseLoadView.showLoading()
        //获取star、gong、planet三个骰子数据
        val dataStarBean = intent?.getSerializableExtra(EXTRA_KEY_BEAN_STAR) as? ToolXzDiceVM.DiceBean
        // The safe cast turns a missing extra, or one of another type, into null instead of
        // throwing, so requestDetail can receive any mix of nulls.
        val dataGongBean = intent?.getSerializableExtra(EXTRA_KEY_BEAN_GONG) as? ToolXzDiceVM.DiceBean
        val dataPlanetBean = intent?.getSerializableExtra(EXTRA_KEY_BEAN_PLANET) as? ToolXzDiceVM.DiceBean
        //请求详情数据
        viewModel.requestDetail(dataStarBean, dataGongBean, dataPlanetBean) { type, msg -> binding.vBaseLoadView.showType(type, msg) }
    }

    companion object {
        private const val EXTRA_KEY_BEAN_STAR = "extra_key_bean_star"
        private const val EXTRA_KEY_BEAN_GONG = "extra_key_bean_gong"
        private const val EXTRA_KEY_BEAN_PLANET = "extra_key_bean_planet"

        fun startUI(
            context: Context?,
            dataStarBean: ToolXzDiceVM.DiceBean?,
            dataGongBean: ToolXzDiceVM.DiceBean?,
            dataPlanetBean: ToolXzDiceVM.DiceBean?,
        ) {
            // A null context starts nothing.
            context ?: return
            Intent(context, ToolXzDiceActivity::class.java)
                .apply {
                    // The new-task flag lets a context that is not an activity start this screen.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    putExtra(EXTRA_KEY_BEAN_STAR, dataStarBean)
                    putExtra(EXTRA_KEY_BEAN_GONG, dataGongBean)
                    putExtra(EXTRA_KEY_BEAN_PLANET, dataPlanetBean)
                }
                .run { context.startActivity(this) }
        }
    }
}
