/*
 * Shows a yearly analysis for the "position" argument and reloads it when the VIP status changes.
 * initView registers a receiver for "lj_action_vip_status_change". onPageReady refreshes the
 * header user view and the bottom VIP item, then loads the data. The receiver is unregistered in
 * onDestroy.
 */
package oms.mmc.zwplus.fragment

import android.content.BroadcastReceiver
import android.os.Bundle
import androidx.fragment.app.viewModels
import app.binding.ItemConfig
import app.binding2.BindingKeys
import app.databinding.YearAnalyseBinding2
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.zwplus.adapter.ZWYearAnalyseAdapter
import oms.mmc.zwplus.model.YearAnalyseViewModel

class ZWYearAnalyseFragment : BaseSuperFastFragment<YearAnalyseBinding2>() {
    //注册广播接收者，用于vip状态变化时更新数据
    private var receiver: BroadcastReceiver? = null

    private fun registerVipReceiver() {
        // Any receiver left from an earlier call is unregistered before the field is overwritten,
        // so only one stays registered.
        SuperIntentManage.unRegisterBroadcastReceiver(context, receiver)
        receiver = LJUserManage.registerBRWithChangeRecord(context, { _, _, result: Boolean ->
            viewBinding.vMultipleUserViewBottom.upVipItem(2)
            if (result) {
                // 处理VIP状态变更
                loadYearData()
            }
        }, arrayListOf("lj_action_vip_status_change"))
    }

    private fun loadYearData() {
        // With no "position" argument, the data is loaded for 0.
        viewModel.getData(arguments?.getInt("position", 0) ?: 0)
    }

    companion object {
        fun newInstance(position: Int): ZWYearAnalyseFragment {
            val f = ZWYearAnalyseFragment()
            val b = Bundle()
            b.putInt("position", position)
            f.arguments = b
            return f
        }
    }

    private val viewModel by viewModels<YearAnalyseViewModel>()

    override fun createPageConfig(): ItemConfig {
        viewModel.setActivity(activity)
        // The view model and a new adapter are passed to the layout binding together.
        return ItemConfig(viewModel).addBindingParam(BindingKeys.mAdapter, ZWYearAnalyseAdapter())
    }

    override fun onPageReady() {
        //刷新头部用户信息
        viewBinding.vMultipleUserView.refreshData(2)
        //更新底部vip项
        viewBinding.vMultipleUserViewBottom.upVipItem(2)
        //加载数据
        loadYearData()
    }

    override fun initView() {
        registerVipReceiver()
    }

    override fun setupViewBinding(): YearAnalyseBinding2 {
        return YearAnalyseBinding2.inflate(layoutInflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        //广播关闭
        SuperIntentManage.unRegisterBroadcastReceiver(context, receiver)
    }
}
