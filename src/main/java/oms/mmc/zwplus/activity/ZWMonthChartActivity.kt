/*
 * Shows a monthly chart screen driven by a shared view model, which receives this screen before
 * binding. On creation it logs an event and asks the view model to start its guide. Once the
 * binding is ready, it registers a user-change receiver and hands the chart and layout views to
 * the view model. The receiver is removed in onDestroy.
 */
package oms.mmc.zwplus.activity

import android.content.BroadcastReceiver
import androidx.activity.viewModels
import app.binding.ItemConfig
import app.databinding.MonthChartBinding
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.zwplus.model.ElrevanMonthViewModel

class ZWMonthChartActivity : BaseLazyFragment<MonthChartBinding>() {

    private val viewModelLazy by viewModels<ElrevanMonthViewModel>()
    private var userReceiver: BroadcastReceiver? = null


    override fun setupViewBinding() = MonthChartBinding.inflate(layoutInflater)

    override fun getBindConfig(): ItemConfig {
        getViewModel().setActivity(this)
        return ItemConfig(getViewModel())
    }

    override fun initView() {
        EventTracker.clickEventForZw("紫微斗数_流月命盘")
        // Runs in initView, before the binding is ready; showGuide gets its views later, in
        // onBindingReady.
        getViewModel().goToGuide()
    }

    override fun onBindingReady() {
        // The receiver is registered only here, so onDestroy may unregister a null receiver if the
        // binding never became ready.
        registerUserReceiver()
        getViewModel().configMingPanData(getBinding().vMingPanView)
        getViewModel().showGuide(getBinding().vFlCenter,getBinding().vClParent)
    }

    private fun getViewModel() = viewModelLazy

    override fun onDestroy() {
        super.onDestroy()
        SuperIntentManage.unRegisterBroadcastReceiver(appContext, userReceiver)
    }


    /**
     * The view model's data is refreshed only when the broadcast reports a change.
     */
    private fun registerUserReceiver() {
        userReceiver = LJUserManage.registerBRWithChangeRecord(
            appContext, { _, _, isChanged ->
            if (isChanged) {
                getViewModel().refreshData()
            }
        })
    }
}
