/*
 * Shows a chart for one record: getInstance stores the record in the arguments under
 * "extra_key_bean", initView reads it back, and onPageReady hands the chart view and that record
 * to the view-model's configMingPanData. createPageConfig gives the view-model the host activity
 * before the page config is built.
 */
package oms.mmc.zwplus.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import app.binding.ItemConfig
import app.databinding.ZwLifeChartFragmentBinding
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.bean.RecordDetailBean
import oms.mmc.zwplus.model.MingPanViewModel

class ZWLifeChartFragment : BaseSuperFastFragment<ZwLifeChartFragmentBinding>() {

    private val viewModel by viewModels<MingPanViewModel>()
    private var recordDetail: RecordDetailBean? = null

    override fun setupViewBinding() = ZwLifeChartFragmentBinding.inflate(
        layoutInflater
    )

    override fun createPageConfig(): ItemConfig {
        model.setActivity(activity)
        return ItemConfig(model)
    }

    override fun initView() {
        val bundle = arguments
        val serializable =
            bundle?.getSerializable("extra_key_bean")
        // A missing bundle, a missing key or a value of another type all leave recordDetail null,
        // and that null is still passed on in onPageReady.
        recordDetail = serializable as? RecordDetailBean
    }

    override fun onPageReady() {
        model.configMingPanData(viewBinding.vMingPanView, recordDetail)
    }

    val model: MingPanViewModel
        get() = viewModel

    companion object {
        fun getInstance(recordDetailBean: RecordDetailBean): ZWLifeChartFragment {
            val zwLifeChartFragment = ZWLifeChartFragment()
            val bundle = Bundle()
            // This key must match the one initView reads, or the record is lost.
            bundle.putSerializable("extra_key_bean", recordDetailBean)
            zwLifeChartFragment.arguments = bundle
            return zwLifeChartFragment
        }
    }
}
