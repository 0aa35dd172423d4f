/*
 * Lists goods from a ShopReceiveVM shared with the host activity and reports the good the user
 * picks back to that model through chooseGood. Any other fragment using the same activity scope
 * sees that choice. The adapter reaches the layout as the BindingKeys.mAdapter binding parameter,
 * and data is requested once the page is ready.
 */
package oms.mmc.main.ui.fragment

import androidx.fragment.app.activityViewModels
import app.binding.ItemConfig
import app.databinding.ShopReceiveOneBinding
import app.multitype.ItemAdapter
import app.binding2.BindingKeys
import oms.mmc.bean.ShopGoodNewInfo
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.main.model.ShopReceiveVM
import oms.mmc.main.ui.adapter.ShopReceiveGoodBinder

class ShopReceiveOneFragment : BaseSuperFastFragment<ShopReceiveOneBinding>() {
    /**
     * activityViewModels returns the activity's instance, so sibling fragments share this state.
     */
    private val mViewModel by activityViewModels<ShopReceiveVM>()

    override fun createPageConfig(): ItemConfig {
        mViewModel.activity = activity
        val mAdapter = ItemAdapter().apply {
            register(ShopReceiveGoodBinder.ShopGoodItem::class.java, ShopReceiveGoodBinder { good: ShopGoodNewInfo ->
                mViewModel.chooseGood(good)
            })
        }
        // The adapter goes in as a named binding parameter, not as an ItemConfig constructor
        // argument.
        return ItemConfig(mViewModel).addBindingParam(BindingKeys.mAdapter, mAdapter)
    }

    override fun onPageReady() {
        mViewModel.requestData()
    }

    override fun initView() {
    }

    override fun setupViewBinding(): ShopReceiveOneBinding {
        return ShopReceiveOneBinding.inflate(layoutInflater)
    }
}
