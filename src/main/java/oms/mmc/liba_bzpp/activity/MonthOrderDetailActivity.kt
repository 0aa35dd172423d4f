/*
 * Shows one person's month detail chart. startActivity packs year, month, name, birthday and
 * gender into the intent, and initView reads them back into fields. onBindingReady then asks
 * MonthOrderDetailModel for chart data, switching the load view from loading to either error or
 * content. getBindConfig binds the model to the layout and adds a BZDetailCardAdapter under
 * BR.mCenterAdapter. The error and retry clicks both rerun onBindingReady, so a failed load is
 * repeated with the same fields.
 */
package oms.mmc.liba_bzpp.activity

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.liba_bzpp.adapter.BZDetailCardAdapter
import oms.mmc.liba_bzpp.model.MonthOrderDetailModel
import app.binding.ItemConfig
import oms.mmc.liba_bzpp.BR
import app.landaren.binding.MonthOrderDetailBinding

class MonthOrderDetailActivity : BaseLazyFragment<MonthOrderDetailBinding>() {
    /**
     * These stay at 0 or empty when the launching intent lacks the matching extra.
     */
    var year = 0
    var month = 0
    var name = ""
    var birthday = ""
    var gender = ""

    private val model by viewModels<MonthOrderDetailModel>()
    override fun getBindConfig(): ItemConfig {
        return ItemConfig(model)
            .addBindingParam(BR.mCenterAdapter, BZDetailCardAdapter())
    }

    override fun initView() {
        // The current field value is the default, so a missing "year" extra leaves it at 0.
        year = intent.getIntExtra("year", year)
        month = intent.getIntExtra("month", month)

        // A missing or null string extra becomes an empty string, which is then passed as-is to
        // getChartData.
        name = intent.getStringExtra("name") ?: ""
        birthday = intent.getStringExtra("birthday") ?: ""
        gender = intent.getStringExtra("gender") ?: ""
        // Both listeners restart the same load, so any error-view click behaves as a retry.
        binding.vBaseLoadView.setClickErrorOrRetryListener(
            { onBindingReady() },
            { onBindingReady() }
        )
    }

    override fun onBindingReady() {
        binding.vBaseLoadView.showLoading()
        // The callback decides the final view state: a failure shows errorMsg, and success shows
        // the content bound through getBindConfig.
        model.getChartData(year, month, name, birthday, gender) { isSuccess, errorMsg ->
            if (!isSuccess) {
                binding.vBaseLoadView.showError(errorMsg)
            } else {
                binding.vBaseLoadView.showContent()
            }
        }
    }

    override fun setupViewBinding(): MonthOrderDetailBinding {
        return MonthOrderDetailBinding.inflate(layoutInflater)
    }


    companion object {
        fun startActivity(
            context: Context?,
            year: Int,
            month: Int,
            name: String?,
            birthday: String?,
            gender: String?,
        ) {
            // With a null context, nothing starts and no error is raised.
            if (context == null) return
            val intent = Intent(context, MonthOrderDetailActivity::class.java)
            intent.putExtra("year", year)
            intent.putExtra("month", month)
            intent.putExtra("name", name)
            intent.putExtra("birthday", birthday)
            intent.putExtra("gender", gender)
            context.startActivity(intent)
        }
    }
}
