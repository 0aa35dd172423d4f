/*
 * Lists one phone number's orders for a single year. initView reads the phone and year from the
 * launch extras and seeds the view model with them. It then wires the year picker and the
 * customer-service button, observes the year, and triggers the first load. startUI writes the same
 * two extra keys that initView reads.
 */
package oms.mmc.fortunetelling.corelibrary.activity

import app.multitype.ItemAdapter
import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import app.binding.ItemConfig
import app.databinding5.ActivityCalravioOrderResultBinding
import decoration.SpacingDecoration
import java.util.Calendar
import oms.mmc.centerservice.util.SupportWebLauncher
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.corelibrary.adapter.order.CalraVioOrderBinder
import oms.mmc.fortunetelling.corelibrary.bean.CalraVioOrderData
import oms.mmc.fortunetelling.corelibrary.vm.CalraVioOrderPhoneVm

class CalravioOrderListUI : BaseLazyFragment<ActivityCalravioOrderResultBinding>() {

    /**
     * The view model is scoped to this screen and owns the year, the picker dialog and the order
     * loading.
     */
    val viewModel by viewModels<CalraVioOrderPhoneVm>()

    override fun setupViewBinding(): ActivityCalravioOrderResultBinding {
        return ActivityCalravioOrderResultBinding.inflate(layoutInflater)
    }

    /**
     * Rows of type CalraVioOrderData are drawn by CalraVioOrderBinder. The base class receives the
     * view model and adapter together so it can bind the list.
     */
    override fun getBindConfig(): ItemConfig {
        val adapter = ItemAdapter()
        adapter.register(CalraVioOrderData::class.java, CalraVioOrderBinder())
        return ItemConfig(viewModel, adapter)
    }

    override fun initView() {
        // A missing phone extra becomes an empty string instead of null.
        val phone = intent.getStringExtra("phone") ?: ""
        // A missing year falls back to the current calendar year. A non-numeric year extra makes
        // toInt below throw NumberFormatException.
        val year =
            intent.getStringExtra("year") ?: Calendar.getInstance().get(Calendar.YEAR).toString()

        // initData must run before loadData so the first request uses this phone and year.
        viewModel.initData(phone, year.toInt())
        viewBinding.rvOrder.addItemDecoration(
            SpacingDecoration().setBorder(12f, 0f, 12f, 0f).setSizeDp(14f)
        )
        viewBinding.tvYear.doubleClickExt { viewModel.showYearPickerDialog(supportFragmentManager) }
        viewBinding.btnService.doubleClickExt {
            SupportWebLauncher.goQiYuWeb(it.context)
        }

        // The emitted value is ignored, and the label is re-read from getYear whenever the year
        // changes.
        viewModel.yearLiveData.observe(this) {
            viewBinding.tvYear.text = viewModel.getYear().toString()
        }

        // This runs last, after the seed values and observer are in place.
        viewModel.loadData(true, false)
    }

    companion object {
        /**
         * The keys "phone" and "year" must match the ones read in initView.
         */
        fun startUI(context: Context, phone: String, year: String) {
            val intent = Intent(context, CalravioOrderListUI::class.java)
            intent.putExtra("phone", phone)
            intent.putExtra("year", year)
            context.startActivity(intent)
        }
    }

}
