/*
 * Shows an analysis page for one of twelve positions, chosen by the "type" argument and handed to
 * a ZWLifeAnalyseModel. initView logs analytics, sets the model's position and wires observers,
 * and onPageReady makes the first data load. A broadcast receiver for VIP status changes either
 * reloads data or refreshes only the pay status. The model's mIsPay LiveData drives the bottom pay
 * bar. Pay clicks and activity results go to the model.
 */
package oms.mmc.zwplus.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.viewModels
import app.binding.ItemConfig
import app.databinding.ZwLifeAnalyseBinding
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.widget.multipleuser.MultipleUserClickHandler
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils
import oms.mmc.zwplus.adapter.ZWLifeAnalyseCenterAdapter
import oms.mmc.zwplus.adapter.ZWLifeAnalyseTopAdapter
import oms.mmc.zwplus.model.ZWLifeAnalyseModel
import dramevex.plug.variables.ViewIds

class ZWLifeAnalyseFragment : BaseSuperFastFragment<ZwLifeAnalyseBinding>() {

    companion object {
        /**
         * Stores the position index under "type"; initView and the mIsPay observer read it back,
         * defaulting to 0 when it is absent.
         */
        fun newInstance(type: Int): ZWLifeAnalyseFragment {
            val fragment = ZWLifeAnalyseFragment()
            val bundle = Bundle().apply {
                putInt("type", type)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    private var receiver: BroadcastReceiver? = null

    override fun initView() {
        // getInt returns 0 when the key is missing, so only a null arguments Bundle skips this
        // block; values outside 0 to 11 log no click event but still reach initPosition.
        arguments?.getInt("type")?.let {
            when (it) {
                0 -> EventTracker.clickEventForZw("紫微十二宫分析_命宫")
                1 -> EventTracker.clickEventForZw("紫微十二宫分析_兄弟宫")
                2 -> EventTracker.clickEventForZw("紫微十二宫分析_夫妻宫")
                3 -> EventTracker.clickEventForZw("紫微十二宫分析_子女宫")
                4 -> EventTracker.clickEventForZw("紫微十二宫分析_财帛宫")
                5 -> EventTracker.clickEventForZw("紫微十二宫分析_疾厄宫")
                6 -> EventTracker.clickEventForZw("紫微十二宫分析_迁移宫")
                7 -> EventTracker.clickEventForZw("紫微十二宫分析_交友宫")
                8 -> EventTracker.clickEventForZw("紫微十二宫分析_事业宫")
                9 -> EventTracker.clickEventForZw("紫微十二宫分析_田宅宫")
                10 -> EventTracker.clickEventForZw("紫微十二宫分析_福德宫")
                11 -> EventTracker.clickEventForZw("紫微十二宫分析_父母宫")
            }
            model.initPosition(it)
        }
        EventTagUtils.onEvent(
            "紫微命盘顶部tab切换：v1024_elrevan_mpfx_detail_tab",
            (arguments?.getInt("type") ?: 0).toString()
        )
        initObservers()
    }

    /**
     * Resolved lazily on first access, so declaring it after initView does not matter.
     */
    val model: ZWLifeAnalyseModel by viewModels()

    override fun createPageConfig(): ItemConfig {
        model.activity = activity
        return ItemConfig(model)
            .addBindingParam(ViewIds.mTopAdapter, ZWLifeAnalyseTopAdapter())
            .addBindingParam(ViewIds.mCenterAdapter, ZWLifeAnalyseCenterAdapter())
    }

    override fun setupViewBinding(): ZwLifeAnalyseBinding {
        return ZwLifeAnalyseBinding.inflate(layoutInflater)
    }

    override fun onPageReady() {
        viewBinding.vMultipleUserView.refreshData(2)
        loadData()
    }

    private fun initObservers() {
        // Drops any earlier receiver first, so calling initObservers again does not leave two
        // receivers reacting to the same VIP change.
        SuperIntentManage.unRegisterBroadcastReceiver(context, receiver)
        receiver = LJUserManage.registerBRWithChangeRecord(context, { context, action, isVip ->
            if (isVip) {
                loadData()
            } else {
                updatePayStatus()
            }
        }, arrayListOf("lj_action_vip_status_change"))
        viewBinding.vMultipleUserViewBottom.setMultipleUserVipBottomListener(object : MultipleUserClickHandler() {
            override fun onClickPay(context: Context, type: Int, subType: Int) {
                model.goToPay()
            }
        })
        model.apply {
            mIsPay.observe(this@ZWLifeAnalyseFragment) {
                // The VIP item is shown when not paid (!it), with text chosen by the same type
                // index; for example, type 3 uses getPayTxt(3).
                viewBinding.vMultipleUserViewBottom.upVipItem(2, !it, model.getPayTxt(arguments?.getInt("type") ?: 0))
            }
        }
    }

    private fun loadData() {
        model.getData()
        updatePayStatus()
    }

    /**
     * This is not an override, so the host must call it to pass activity results to the model
     * together with the current activity.
     */
    fun onActivityResultForFragment(requestCode: Int, resultCode: Int, data: Intent?) {
        model.onActivityResult(activity, requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the receiver registered in initObservers.
        SuperIntentManage.unRegisterBroadcastReceiver(context, receiver)
    }

    fun updatePayStatus() {
        model.refreshPayStatus()
    }
}
