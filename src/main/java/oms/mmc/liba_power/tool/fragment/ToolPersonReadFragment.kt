/*
 * Shows a list of PersonReadItem rows for one integer type passed in the arguments, with data
 * supplied by ToolPersonReadVM. createPageConfig gives the view model the host activity and builds
 * an adapter around it. dealLazyShowRefreshData shows the loading state, then lets the view
 * model's callback choose what the load view shows next. Error and retry taps, and any VIP status
 * broadcast whose isChange is true, all reload through dispatchLazyRefresh.
 */
package oms.mmc.liba_power.tool.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import app.binding.ItemConfig
import app.databinding2.ToolPersonReadBindingBase
import app.multitype.ItemAdapter
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.SuperOnlineManage
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.liba_power.tool.adapter.PersonReadContentBinder
import oms.mmc.liba_power.tool.vm.ToolPersonReadVM

class ToolPersonReadFragment : BaseSuperFastFragment<ToolPersonReadBindingBase>() {
    companion object {
        private const val EXTRA_KEY_TYPE = "extra_key_type"
        /**
         * The type is stored in the arguments bundle under EXTRA_KEY_TYPE so that
         * dealLazyShowRefreshData can read it back, and it survives system re-creation of the
         * fragment.
         */
        fun getInstance(type: Int): ToolPersonReadFragment {
            val fragment = ToolPersonReadFragment()
            val bundle = Bundle()
            bundle.putInt(EXTRA_KEY_TYPE, type)
            fragment.arguments = bundle
            return fragment
        }

    }

    val viewModel: ToolPersonReadVM by viewModels()

    override fun createPageConfig() = viewModel.run {
        setActivity(this@ToolPersonReadFragment.activity)
        ItemConfig(this, ItemAdapter().apply {
            register(PersonReadContentBinder.PersonReadItem::class.java, PersonReadContentBinder())
        })
    }


    override fun dealLazyShowRefreshData() {
        viewBinding.vBaseLoadView.run {
            showLoading()
            // Falls back to type 1 when there are no arguments or the key is absent, so a fragment
            // built without getInstance requests type 1.
            viewModel.requestData(
                arguments?.getInt(EXTRA_KEY_TYPE, 1) ?: 1
            ) { type, data ->
                viewBinding.vBaseLoadView.showType(type, data)
            }
        }
    }

    override fun onPageReady() {
        // The multiple-user view is refreshed with 1 only when SuperOnlineManage allows it, but
        // the lazy refresh runs in both cases.
        if (SuperOnlineManage.isCanOpenBzBottom())
            viewBinding.vMultipleUserViewContent.refreshData(1)
        dispatchLazyRefresh()
    }

    override fun initView() {
        viewBinding.vBaseLoadView.setClickErrorOrRetryListener({ dispatchLazyRefresh()},{ dispatchLazyRefresh()})
        // The receiver is tied to viewLifecycleOwner, and only a broadcast reporting isChange true
        // reloads the page.
        LJUserManage.registerBRWithChangeRecord(context, viewLifecycleOwner, { _, _, isChange ->
            if (isChange) dispatchLazyRefresh()
        }, arrayListOf(
            "lj_action_vip_status_change"
        ))
    }

    override fun setupViewBinding(): ToolPersonReadBindingBase {
        return ToolPersonReadBindingBase.inflate(layoutInflater)
    }

}
