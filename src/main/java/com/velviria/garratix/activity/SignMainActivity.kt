/*
 * Shows a screen of two item lists supplied by SignMainModel, where clicking any item in either
 * list logs its title and asks the model to open that item's product_id. getBindConfig hands the
 * model this activity and both adapters, initView sets up the bars, retry handling and a VIP
 * broadcast receiver, and onBindingReady loads data. The receiver registered in initView is
 * released in onDestroy.
 */
package com.velviria.garratix.activity

import android.content.BroadcastReceiver
import androidx.activity.viewModels
import app.base.BaseBindingActivity
import app.binding.ItemConfig
import app.binding2.BindingKeys
import com.velviria.garratix.R
import com.velviria.garratix.adapter.SignMainNewAdapter
import com.velviria.garratix.adapter.SignMainPlugAdapter
import com.velviria.garratix.model.SignMainModel
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.setStatusBarColorExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils
import oms.mmc.fortunetelling.baselibrary.widget.TopViewListener
import sign.binding.SignMainBinding
import android.content.Intent

class SignMainActivity : BaseBindingActivity<SignMainBinding>() {

    /**
     * Created lazily by the viewModels delegate and scoped to this activity, so it is kept across
     * configuration changes.
     */
    val viewModel by viewModels<SignMainModel>()
    private var vipStatusReceiver: BroadcastReceiver? = null


    //监听VIP状态变化，刷新多用户视图中的VIP项
    private fun initVipStatusChangeReceiver() {
        // Kept in a field so onDestroy can unregister it; the callback ignores its arguments and
        // only refreshes the VIP item.
        vipStatusReceiver =
            LJUserManage.registerBRWithChangeRecord(appContext, { _, _, _ ->
                binding.vMultipleUserView.upVipItem(3)
            }, arrayListOf("lj_action_vip_status_change"))
    }

    override fun getBindConfig(): ItemConfig {
        // The model receives the activity before either adapter's click handler can call goToSign.
        viewModel.setActivity(this)

        //老的
        val oldAapter = SignMainPlugAdapter {
            EventTracker.clickEventForStick(it.title)
            viewModel.goToSign(it.product_id)
        }

        //新的
        val newAdapter = SignMainNewAdapter {
            EventTracker.clickEventForStick(it.title)
            viewModel.goToSign(it.product_id)
        }

        // Both adapters go to the layout under separate keys but react to a click in the same way.
        return ItemConfig(viewModel)
            .addBindingParam(BindingKeys.mOldAdapter,oldAapter)
            .addBindingParam(BindingKeys.mNewAdapter,newAdapter)
    }

    override fun initView() {
        EventTracker.scanEventForStickView()
        EventTagUtils.onEvent("灵签_进入：v1024_qian")

        setStatusBarColorExt(this,getColorForResExt(R.color.translucent))

        // Both the error click and the retry click rerun onBindingReady, which shows loading again
        // and requests fresh data.
        binding.vBaseLoadView.setClickErrorOrRetryListener({
            onBindingReady()
        }, {
            onBindingReady()
        })

        binding.vBaseTopView.setTopViewListener(object : TopViewListener {
            override fun onClickStartPosition() {
                finish()
            }

            override fun onClickEndOnePosition() {
                EventTracker.clickEventForStick("我的签文")
                EventTagUtils.onEvent("灵签_查看我的签文：v1024_qian_my")
                startActivity(Intent(this@SignMainActivity, GarraTixListActivity::class.java))
            }
        })

        initVipStatusChangeReceiver()
    }

    override fun onBindingReady() {
        binding.vBaseLoadView.showLoading()
        // A failed request shows the error view with the message passed back by the model.
        viewModel.requestData { success, message ->
            if (success) {
                binding.vBaseLoadView.showContent()
            } else {
                binding.vBaseLoadView.showError(message)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventTagUtils.onEvent("灵签_灵签返回：v1024_qian_back")
        // The receiver was registered on the application context and its callback reaches this
        // activity's binding, so it is released here.
        SuperIntentManage.unRegisterBroadcastReceiver(appContext, vipStatusReceiver)
    }

    override fun setupViewBinding(): SignMainBinding {
        return SignMainBinding.inflate(layoutInflater)
    }
}
