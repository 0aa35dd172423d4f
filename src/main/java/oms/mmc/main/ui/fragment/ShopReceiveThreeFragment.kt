/*
 * Shows the order result held by a ShopReceiveVM shared with the host activity. When the model
 * publishes a valid online image source, the image view's aspect ratio is changed to match that
 * source. The copy control copies the current order id from liveGoodOrderId.
 */
package oms.mmc.main.ui.fragment

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import app.binding.ItemConfig
import app.databinding.ShopReceiveThreeBinding
import oms.mmc.centerservice.bean.OnLineImageSource
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.ext.copyTextExt
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.main.model.ShopReceiveVM

class ShopReceiveThreeFragment : BaseSuperFastFragment<ShopReceiveThreeBinding>() {

    private val mViewModel by activityViewModels<ShopReceiveVM>()

    override fun createPageConfig(): ItemConfig {
        mViewModel.activity = activity
        // Observed with the fragment as lifecycle owner. A null or invalid source leaves the
        // current ratio in place.
        mViewModel.onlineSource.observe(this) { source: OnLineImageSource? ->
            if (source != null && source.isValid()) {
                val params = viewBinding.ivImage.layoutParams as ConstraintLayout.LayoutParams
                params.dimensionRatio = source.getDimensionRatio()
                // The changed params are assigned back to the view so the new ratio takes effect
                // in layout.
                viewBinding.ivImage.layoutParams = params
            }
        }
        return ItemConfig(mViewModel)
    }

    override fun onPageReady() {
    }

    override fun initView() {
        viewBinding.vATvCopy.doubleClickExt {
            // Reads the order id when clicked, so it copies whatever value liveGoodOrderId holds
            // at that moment.
            copyTextExt(activity, mViewModel.liveGoodOrderId.value, true)
        }
    }

    override fun setupViewBinding(): ShopReceiveThreeBinding {
        return ShopReceiveThreeBinding.inflate(layoutInflater)
    }
}
