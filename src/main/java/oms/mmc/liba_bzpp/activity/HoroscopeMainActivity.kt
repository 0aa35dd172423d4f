/*
 * Runs the horoscope home screen: it inflates its binding, hands itself to a shared view model
 * through the bind config, and wires the top bar, load view, bottom VIP bar and item clicks in
 * initView. Once the binding is ready it refreshes price, coupon and model data and then loads the
 * home data. A broadcast receiver reacts to VIP status changes and successful record binds by
 * refreshing the bottom VIP item, reloading, or rechecking unbound orders. The receiver is
 * unregistered in onDestroy. requestHomeData moves the load view from loading to either content or
 * error.
 */
package oms.mmc.liba_bzpp.activity

import android.content.BroadcastReceiver
import android.content.Context
import androidx.activity.viewModels
import oms.mmc.centerservice.manage.CouponAllManage
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.pay.PayManager
import oms.mmc.centerservice.widget.multipleuser.MultipleUserClickHandler
import oms.mmc.fortunetelling.baselibrary.SourceType
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.setStatusBarColorExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils
import oms.mmc.fortunetelling.baselibrary.widget.TopViewListener
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.model.HoroscopeMainModel
import app.landaren.binding.HoroscopeMainBinding
import app.binding.ItemConfig

class HoroscopeMainActivity : BaseLazyFragment<HoroscopeMainBinding>() {
    override fun setupViewBinding(): HoroscopeMainBinding {
        return HoroscopeMainBinding.inflate(
            layoutInflater
        )
    }

    /**
     * The delegate is kept and read through the getter, so the view model is created on first
     * access and scoped to this screen.
     */
    private val modelLazy = viewModels<HoroscopeMainModel>()
    private val model: HoroscopeMainModel
        get() = modelLazy.value
    private var recordReceiver: BroadcastReceiver? = null

    override fun getBindConfig(): ItemConfig {
        // The model gets its host before it is wrapped in the config, so binding code that uses
        // the model already has the screen set.
        model.setActivity(this)
        return ItemConfig(model)
    }

    override fun initView() {
        setStatusBarColorExt(getColorForResExt(R.color.transparent))
        // 浏览埋点
        EventTracker.scanEventForBzView()
        EventTagUtils.onEvent("v1024_bazi_enter")
        binding.vBaseTopView.setTopViewListener(object : TopViewListener {
            override fun onClickStartPosition() {
                finish()
            }

            // The first end-side button logs the tap, then opens the record-choice module with an
            // empty extra.
            override fun onClickEndOnePosition() {
                EventTracker.clickEventForBz("个人")
                EventTagUtils.onEvent("八字排盘_切换档案：v1024_bazi_qhda")
                SuperIntentManage.openModule(
                    this@HoroscopeMainActivity,
                    ActionConstants.ACTION_BZ_CHOICE_RECORD, ""
                )
            }

            override fun onClickEndTwoPosition() {
                super.onClickEndTwoPosition()
            }
        })
        // The returned receiver is kept so onDestroy can unregister it. A bind-success broadcast
        // only rechecks unbound orders. Any other listed action, such as a VIP status change,
        // refreshes the bottom VIP item every time, and reloads home data only when isRecordChange
        // is true.
        recordReceiver = LJUserManage.registerBRWithChangeRecord(appContext, { _, intent, isRecordChange ->
            when (intent?.action) {
                "lj_action_bz_bind_record_success" -> {
                    model.checkHasUnBindOrder()
                }

                else -> {
                    binding.vMultipleUserViewBottom.upVipItem(1, null, null, model.getUserExampleData())
                    if (isRecordChange) {
                        requestHomeData()
                    }
                }
            }
        }, arrayListOf("lj_action_vip_status_change", "lj_action_bz_bind_record_success"))
        // Both the error click and the retry click run the same reload.
        binding.vBaseLoadView.setClickErrorOrRetryListener(
            { requestHomeData() }, { requestHomeData() })
        binding.vMultipleUserViewBottom.setMultipleUserVipBottomListener(object :
            MultipleUserClickHandler(40) {
            override fun onClickExample(context: Context, vpPosition: Int, vItemPosition: Int) {
                // When the example type is "1", a tap on the example pays for the full report. Any
                // other value falls back to the handler's default behaviour.
                if (model.getUserExampleType() == "1") {
                    model.payAllBz()
                } else {
                    super.onClickExample(context, vpPosition, vItemPosition)
                }
            }
        })
        binding.vMultipleUserView.setClickHoroscopeItemListener { position, item ->
            EventTracker.PayPointTracker.putPayPoint(3, "八字分析报告_" + item?.title)
            SuperIntentManage.openToAction(this@HoroscopeMainActivity, item?.action)
        }
    }

    /**
     * The price update, model init and coupon refresh run before the first home-data request. The
     * unbound-order check runs last.
     */
    override fun onBindingReady() {
        PayManager.updatePrice(this, false)
        model.initData()
        CouponAllManage.refreshCouponData(this)
        binding.vMultipleUserViewBottom.upVipItem(1, null, null, model.getUserExampleData())
        requestHomeData()
        model.checkHasUnBindOrder()
    }

    private fun requestHomeData() {
        // Loading is shown first. On success the list is refreshed and the content is shown. On
        // failure the same message is both toasted and shown in the error view.
        binding.vBaseLoadView.showLoading()
        model.getHomeData { isSuccess, errorMsg ->
            if (isSuccess) {
                binding.vMultipleUserView.refreshData(1)
                binding.vBaseLoadView.showContent()
            } else {
                showToastExt(errorMsg)
                binding.vBaseLoadView.showError(errorMsg)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventTagUtils.onEvent("八字排盘_八字排盘返回：v1024_bazi_fanhui")
        // This removes the receiver registered in initView, so no broadcast reaches a destroyed
        // screen.
        SuperIntentManage.unRegisterBroadcastReceiver(this, recordReceiver)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so the calling source is set again after other
        // screens change it.
        EventTracker.putCallingSource(SourceType.SECOND_SOURCE, "八字排盘")
    }
}
