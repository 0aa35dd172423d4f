/*
 * Shows the wish cards of one shop type, whose id arrives in the "type" argument set by
 * newInstance. createPageConfig hands the view model and a WishShopAdapter to the page config
 * under BindingKeys.mAdapter. setData asks the view model for the cards and switches the load view
 * to loading, then to empty, content or error from the result. Both the error and retry taps on
 * the load view rerun setData.
 */
package oms.mmc.aldalor.power.shop

import android.os.Bundle
import androidx.fragment.app.viewModels
import aldalor.binding.WishShopFragmentBinding
import app.binding2.BindingKeys
import app.binding.ItemConfig
import app.elvevex.cache.WishNavigator
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment

class WishShopFragment : BaseSuperFastFragment<WishShopFragmentBinding>() {

    val mViewModel: WishShopModel by viewModels()

    override fun setupViewBinding(): WishShopFragmentBinding {
        return WishShopFragmentBinding.inflate(layoutInflater)
    }

    override fun createPageConfig(): ItemConfig {

        mViewModel.setActivity(activity)

        val adapter = WishShopAdapter().apply {
            setAdapterItemOnClickListener { view, position ->
                val wishId = list[position].wish_id?.toIntOrNull()
                wishId?.let {
                    WishNavigator.showElveVexChooseDetail(
                        activity,
                        it,
                        1
                    )
                }
            }
        }
        return ItemConfig(mViewModel)
            .addBindingParam(BindingKeys.mAdapter, adapter)
    }

    override fun initView() {
        viewBinding.vBaseLoadView.setClickErrorOrRetryListener({
            setData()
        }, {
            setData()
        })
    }

    override fun onPageReady() = setData()

    fun setData() {
        viewBinding.vBaseLoadView.showLoading()
        mViewModel.requestWishCardData(arguments?.getString("type")) { resultBoolData, list, resultMessage ->
            if (resultBoolData) {
                // A successful request with a null or empty list shows the empty state instead of
                // content.
                if (list.isNullOrEmpty()) {
                    viewBinding.vBaseLoadView.showEmpty()
                } else {
                    viewBinding.vBaseLoadView.showContent()
                }
            } else {
                viewBinding.vBaseLoadView.showError(resultMessage)
            }
        }
    }

    companion object {
        fun newInstance(type: String? = null) = WishShopFragment().apply {
            arguments = Bundle().apply {
                putString("type", type)
            }
        }
    }

}
