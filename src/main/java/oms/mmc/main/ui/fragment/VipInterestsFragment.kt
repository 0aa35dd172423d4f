/*
 * Shows a list of VIP interest items loaded by VipInterestsVM for a type taken from the fragment
 * arguments set in newInstance. createPageConfig configures the view model and registers a binder
 * whose item click opens that item's action. Data is requested in dealLazyShowRefreshData, which
 * drives the load view from loading to the result state.
 */
package oms.mmc.main.ui.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import app.binding.ItemConfig
import app.databinding.VipInterestsFragmentBinding
import app.multitype.ItemAdapter
import dramevex.plug.variables.ViewIds as ItemBindingKeys
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.main.model.VipInterestsVM
import oms.mmc.main.ui.adapter.VipInterestsBinder

class VipInterestsFragment : BaseSuperFastFragment<VipInterestsFragmentBinding>() {
    /**
     * viewModels scopes this instance to the fragment, unlike an activity-scoped model.
     */
    val viewModel by viewModels<VipInterestsVM>()

    override fun createPageConfig(): ItemConfig {
        viewModel.activity = activity
        // If the arguments or the key are missing, the view model keeps its current type.
        viewModel.type = arguments?.getInt(
            "extra_key_type", viewModel.type
        ) ?: viewModel.type
        val adapter = ItemAdapter()
        adapter.register(
            VipInterestsBinder.VipInterestItem::class.java,
            VipInterestsBinder {
                SuperIntentManage.openToAction(activity, it.action)
            },
        )
        // The adapter reaches the layout binding under the mAdapter key.
        return ItemConfig(viewModel = viewModel).addBindingParam(
            key = ItemBindingKeys.mAdapter, value = adapter
        )
    }

    override fun dealLazyShowRefreshData() {
        // Loading shows until the request callback sets the load view's type and message.
        viewBinding.vBaseLoadView.showLoading()
        viewModel.requestData { type: Int, message: String? ->
            viewBinding.vBaseLoadView.showType(type, message)
        }
    }

    override fun initView() {
        // The empty-state click and the error-retry click both reload the same way.
        viewBinding.vBaseLoadView.setClickErrorOrRetryListener(onClickEmptyRefresh = {
            dispatchLazyRefresh()
        }, onClickErrorRetry = {
            dispatchLazyRefresh()
        })
    }

    override fun onPageReady() {
        dispatchLazyRefresh()
    }

    override fun setupViewBinding(): VipInterestsFragmentBinding {
        return VipInterestsFragmentBinding.inflate(layoutInflater)
    }

    companion object {
        fun newInstance(type: Int): VipInterestsFragment {
            return VipInterestsFragment().apply {
                arguments = Bundle().apply {
                    // This key must match the one read in createPageConfig, or the type falls back
                    // to the view model's default.
                    putInt("extra_key_type", type)
                }
            }
        }
    }

}
