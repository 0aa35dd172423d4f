/*
 * Runs the main chart screen, with a ZWMainModel and a ZWMainAdapter bound through getBindConfig.
 * Home data is requested once binding is ready, and again on a load-view error or retry tap or a
 * matching VIP-status broadcast. refreshUserData shows loading, then switches the load view to
 * content or error from the request callback. A list tap looks up the tapped item in the model's
 * current bean and opens its palace position. The broadcast receiver registered in initView is
 * kept in a field and unregistered in onDestroy.
 */
package oms.mmc.zwplus.activity

import android.content.BroadcastReceiver
import android.view.View
import androidx.activity.viewModels
import app.binding2.BindingKeys
import app.binding.ItemConfig
import app.databinding.ZWMainActivityBinding
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LJUserManage
import app.base.BaseBindingActivity
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.setStatusBarColorExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils
import oms.mmc.fortunetelling.baselibrary.widget.TopViewListener
import oms.mmc.dramevex.plug.R
import oms.mmc.zwplus.adapter.ZWMainAdapter
import oms.mmc.zwplus.model.ZWMainModel

class ZWMainActivity : BaseBindingActivity<ZWMainActivityBinding>() {

    override fun setupViewBinding(): ZWMainActivityBinding {
        return ZWMainActivityBinding.inflate(layoutInflater)
    }

    var receiver : BroadcastReceiver? = null
    val viewModel by viewModels<ZWMainModel>()

    override fun getBindConfig(): ItemConfig {
        viewModel.setActivity(this@ZWMainActivity)
        val adapter = ZWMainAdapter()
        adapter.setAdapterItemOnClickListener(this@ZWMainActivity::onAdapterItemClick)
        return ItemConfig(viewModel).addBindingParam(BindingKeys.mAdapter, adapter)
    }

    override fun initView() {
        EventTracker.scanEventForZwView()
        EventTagUtils.onEvent("进入紫微命盘页：v1024_elrevan")
        setStatusBarColorExt(this@ZWMainActivity, getColorForResExt(R.color.transparent))
        // 注册vip状态change监听器
        receiver = LJUserManage.registerBRWithChangeRecord(appContext, { context, intent, isCurrentUser ->
            binding.vMultipleUserViewBottom.upVipItem(2)
            // The bottom user view is updated for any record change, but data is only reloaded
            // when the broadcast concerns the current user.
            if (isCurrentUser){
                refreshUserData()
            }
        }, arrayListOf("lj_action_vip_status_change"))

        binding.vBaseTopView.setTopViewListener(object : TopViewListener {
            override fun onClickEndOnePosition() {
                EventTracker.clickEventForZw("个人")
                SuperIntentManage.openModule(this@ZWMainActivity, ActionConstants.ACTION_BZ_CHOICE_RECORD, "")
            }

            override fun onClickEndTwoPosition() {
                super.onClickEndTwoPosition()
            }

            override fun onClickStartPosition() {
                finish()
            }
        })

        // Both the error action and the retry action reload the same home data.
        binding.vBaseLoadView.setClickErrorOrRetryListener({
            refreshUserData()
        }, {
            refreshUserData()
        })

    }

    override fun onBindingReady() {
        refreshUserData()
    }

    override fun onDestroy() {
        super.onDestroy()
        SuperIntentManage.unRegisterBroadcastReceiver(this, receiver)
    }

    /**
     * 列表项点击事件
     */
    fun onAdapterItemClick(itemView : View, position:Int){
        val data = viewModel.mBean.value
        // A null bean, list or item skips navigation; an item whose gong_position is null opens
        // position 0.
        val clickItem = data?.list?.getListItemExt(position)
        clickItem ?.let {
            viewModel.goToGong(clickItem.gong_position ?: 0)
        }
    }

    private fun refreshUserData() {
        binding.vBaseLoadView.showLoading()
        // The callback sets the load view state, so the loading indicator stays until the request
        // reports back.
        viewModel.requestHomeData { isSuccess, error ->
            if (!isSuccess){
                binding.vBaseLoadView.showError(error)
            }else{
                binding.vBaseLoadView.showContent()
            }
        }
    }

}
