/*
 * Shows a monthly fortune screen for a chosen year and month, with a pay prompt for users who have
 * not paid. startActivity passes year, month and an order flag as extras. initView reads them,
 * sets the year toggle and registers the VIP and retry listeners. onBindingReady then selects the
 * month in the view model and triggers the first load. Every later reload goes through
 * refreshData, and the broadcast receiver registered for VIP changes is released in onDestroy.
 */
package oms.mmc.liba_power.xzpp.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import app.binding.ItemConfig
import app.binding2.BindingKeys
import app.databinding2.MonthFortuneBinding
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.widget.multipleuser.MultipleUserClickHandler
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import oms.mmc.liba_power.R
import oms.mmc.liba_power.xzpp.adapter.XzPPMonthDateAdapter
import oms.mmc.liba_power.xzpp.adapter.XzPPMonthFortuneAdapter
import oms.mmc.liba_power.xzpp.adapter.XzPPNormalCardAdapter
import oms.mmc.liba_power.xzpp.model.XzPPMonthFortuneModel

class XzPPMonthFortuneActivity : BaseLazyFragment<MonthFortuneBinding>() {

    val viewModel: XzPPMonthFortuneModel by viewModels()
    private var year: Int = 0
    private var month: Int = 0
    private var formOrder: Boolean = false
    private var vipReceiver: BroadcastReceiver? = null

    companion object {
        /**
         * A null year or month is still put as an extra, and getIntExtra then returns its default,
         * so initView falls back to the current year or month.
         */
        fun startActivity(context: Context?, year: Int? = null, month: Int? = null, isFormOrder: Boolean? = false) {
            if (null != context) {
                context.startActivity(
                    Intent(context, XzPPMonthFortuneActivity::class.java).apply {
                        putExtra("year", year)
                        putExtra("month", month)
                        putExtra("isFormOrder", isFormOrder)
                    },
                )
            }
        }
    }

    private fun observeVipStatus() {
        // When the VIP status broadcast reports payment, the whole screen reloads; otherwise only
        // the pay status is fetched again.
        vipReceiver = LJUserManage.registerBRWithChangeRecord(appContext, { _, _, payStatus -> if (payStatus) refreshData() else viewModel.requestPayStatus() }, arrayListOf("lj_action_vip_status_change"))
        binding.vMultipleUserView.setMultipleUserVipBottomListener(object : MultipleUserClickHandler() {
            override fun onClickPay(context: Context, itemPos: Int, vipType: Int) {
                viewModel.goToPay()
            }
        })
        // The observer passes the inverse of mIsPay, so item 5 shows the pay prompt only while the
        // user has not paid.
        viewModel.mIsPay.observe(this) { pay ->
            val toPay = !pay
            binding.vMultipleUserView.upVipItem(
                5,
                toPay,
                getStringForResExt(R.string.lj_xzpp_month_fortune_pay),
            )
        }
    }

    /**
     * Both requests start together; only the fortune request's callback changes the loading view,
     * replacing the spinner with the result type and message.
     */
    private fun refreshData() {
        binding.vBaseLoadView.showLoading()
        viewModel.requestPayStatus()
        viewModel.requestMonthFortuneData { type, message ->
            binding.vBaseLoadView.showType(type, message)
        }
    }

    override fun getBindConfig(): ItemConfig {
        // The view model gets the screen reference before the adapters and binding config are
        // built.
        viewModel.setActivity(this)
        val dateAdapter = XzPPMonthDateAdapter()
        // A tap on a position with no list item is ignored; otherwise the tapped month is selected
        // before reloading, so the request uses it.
        dateAdapter.setAdapterItemOnClickListener { _, position ->
            val item = dateAdapter.list.getListItemExt(position)
            if (item != null) {
                viewModel.checkMonth(item.year, item.month)
                refreshData()
            }
        }
        return ItemConfig(viewModel).addBindingParam(
            BindingKeys.dateAdapter,
            dateAdapter,
        ).addBindingParam(BindingKeys.cardAdapter, XzPPNormalCardAdapter()).addBindingParam(BindingKeys.detailAdapter, XzPPMonthFortuneAdapter())
    }

    override fun initView() {
        EventTracker.clickEventForConstellation("星座运势_流月运势")
        year = intent.getIntExtra("year", DateUtil.getCurYear())
        month = intent.getIntExtra("month", DateUtil.getCurMonth())
        formOrder = intent.getBooleanExtra("isFormOrder", false)
        // Only the year after the current one selects the next-year button; any other year,
        // including past ones, selects the current-year button.
        if (year == DateUtil.getCurYear() + 1) {
            binding.vRgYear.check(R.id.vRbNextYear)
        } else {
            binding.vRgYear.check(R.id.vRbNowYear)
        }
        binding.vBaseLoadView.setClickErrorOrRetryListener({ refreshData() }, { refreshData() })
        observeVipStatus()
        // The listener is attached after the initial check, so setting the starting year does not
        // trigger an extra reload.
        binding.vRgYear.setOnCheckedChangeListener { _, checkedId ->
            viewModel.changeLunarYear(checkedId == R.id.vRbNowYear)
            refreshData()
        }
        // Opened from an order, the year and month chooser is hidden and the fixed year and month
        // are built into the title.
        if (formOrder) {
            binding.vLlChoose.visibility = View.GONE
            binding.vBaseTopView.setTitle(year.toString() + getStringForResExt(R.string.lj_service_nian) + month.toString() + getStringForResExt(R.string.lj_power_month_fortune))
        } else {
            binding.vLlChoose.visibility = View.VISIBLE
        }
    }

    override fun onBindingReady() {
        binding.vMultipleUserView.refreshData(12)
        binding.vMultipleUserViewContent.refreshData(13)
        // The month from the extras is applied before the first load, so the first request uses
        // it.
        viewModel.checkMonth(year, month)
        refreshData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.onActivityResult(this, requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the receiver created in observeVipStatus, so VIP broadcasts stop reaching a
        // destroyed screen.
        SuperIntentManage.unRegisterBroadcastReceiver(appContext, vipReceiver)
    }

    override fun setupViewBinding(): MonthFortuneBinding {
        return MonthFortuneBinding.inflate(layoutInflater)
    }
}
