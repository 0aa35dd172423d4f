/*
 * Hosts the yearly chart screen and leaves nearly all of its work to ElrevanLiunianViewModel. The
 * activity hands that model a reference to itself, the chart view, the year and the guide
 * containers. While the screen lives, a record-change broadcast receiver reloads the model's data
 * on success, and onDestroy unregisters it. Activity results are passed on to the model as well.
 */
package oms.mmc.zwplus.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import app.binding.ItemConfig
import app.databinding.ZwYearChartBinding
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LJUserManage
import app.base.BaseBindingActivity
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.zwplus.model.ElrevanLiunianViewModel

class ZWYearChartActivity : BaseBindingActivity<ZwYearChartBinding>() {

    private val viewModel: ElrevanLiunianViewModel by viewModels()
    private var receiver: BroadcastReceiver? = null

    override fun getBindConfig(): ItemConfig {
        // The view model gets this activity reference each time the bind config is requested.
        viewModel.activity = this
        return ItemConfig(viewModel)
    }

    // Reloads the chart when the record change broadcast reports a change
    private fun registerBR() {
        // The receiver is stored so that onDestroy can unregister it from the same application
        // context.
        receiver = LJUserManage.registerBRWithChangeRecord(appContext, { context, intent, success ->
            if (success) {
                viewModel.refreshData()
            }
        })
    }

    override fun initView() {
        EventTracker.clickEventForZw("紫微斗数_流年命盘")

        viewModel.goToGuide()
    }

    override fun onBindingReady() {
        registerBR()

        // The year arrives as a string, so "5" gives 5, while a missing or non-numeric extra gives
        // -1.
        val year = intent.getStringExtra("year")?.toIntOrNull() ?: -1

        viewModel.configMingPanData(viewBinding.vMingPanView, year)
        viewModel.showGuide(viewBinding.vFlCenter, viewBinding.vClParent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.onActivityResult(this, requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        SuperIntentManage.unRegisterBroadcastReceiver(appContext, receiver)
    }

    companion object {
        /**
         * When year is left at its null default, the activity ends up using -1 as its year.
         */
        fun startActivity(context: Context?, year: String? = null) {
            val intent = Intent(context, ZWYearChartActivity::class.java)
            intent.putExtra("year", year)
            context?.startActivity(intent)
        }
    }

    override fun setupViewBinding(): ZwYearChartBinding = ZwYearChartBinding.inflate(layoutInflater)
}
