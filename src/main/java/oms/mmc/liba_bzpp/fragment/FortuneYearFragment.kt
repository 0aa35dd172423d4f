/*
 * Lists fortune years from FortuneYearModel and opens FortuneYearActivity for the year that is
 * tapped. createPageConfig wires the adapter's item click to onYearItemClick. onPageReady loads
 * the list and drives the load view, and both the error and retry buttons simply call it again.
 */
package oms.mmc.liba_bzpp.fragment

import android.view.View
import androidx.fragment.app.viewModels
import app.binding.ItemConfig
import app.binding2.BindingKeys
import app.landaren.binding.FortuneYearBinding
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.widget.BaseLoadView
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.activity.FortuneYearActivity
import oms.mmc.liba_bzpp.adapter.FortuneYearAdapter
import oms.mmc.liba_bzpp.bean.FortuneYearPanBean
import oms.mmc.liba_bzpp.model.FortuneYearModel

class FortuneYearFragment : BaseSuperFastFragment<FortuneYearBinding>() {

    private val viewModel by viewModels<FortuneYearModel>()

    private fun onYearItemClick(view: View, position: Int) {
        // The tapped item's year label has the localized year word removed and is then parsed as
        // an integer. For example, a label that reads "2024" once the year word is stripped opens
        // year 2024. A missing item, a null year or any text that does not parse means no activity
        // is started.
        viewModel.mList.value.getListItemExt<FortuneYearPanBean>(position)?.year?.run {
            replace(getStringForResExt(R.string.lj_bzpp_year), "").toIntOrNull()
        }?.let {
            FortuneYearActivity.startActivity(activity, it)
        }
    }

    override fun createPageConfig(): ItemConfig {
        viewModel.setActivity(activity)

        val adapter = FortuneYearAdapter()
        adapter.setAdapterItemOnClickListener { view, position -> onYearItemClick(view, position) }
        return ItemConfig(viewModel).addBindingParam(BindingKeys.mAdapter, adapter)
    }

    override fun onPageReady() {
        with(viewBinding) {
            vBaseLoadView.showLoading()
            // The retry listener in initView calls onPageReady directly, so each retry shows the
            // loading state and requests the data again.
            viewModel.requestData { success, msg ->
                if (!success) {
                    // A failed load shows its message twice: once as a toast and once in the load
                    // view's error state.
                    showToastExt(msg)
                    vBaseLoadView.showError(msg)
                } else {
                    vBaseLoadView.showContent()
                }
            }
        }
    }

    override fun initView() {
        // Tracked in initView, so the event fires once each time the view is set up rather than on
        // each reload.
        EventTracker.clickEventForBz("八字排盘_流年运势")
        with(viewBinding) {
            vBaseLoadView.setClickErrorOrRetryListener(
                { onPageReady() },
                { onPageReady() })
        }
    }

    override fun setupViewBinding(): FortuneYearBinding {
        return FortuneYearBinding.inflate(layoutInflater)
    }
}
