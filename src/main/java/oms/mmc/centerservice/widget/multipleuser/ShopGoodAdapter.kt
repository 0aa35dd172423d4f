/*
 * Binds each ShopGoodDataX row of the user shop list by loading its thumb URL into the icon view
 * with rounded corners, falling back to the default drawable; no text is set.
 */
package oms.mmc.centerservice.widget.multipleuser

import android.app.Activity
import oms.mmc.centerservice.R
import oms.mmc.centerservice.bean.ShopGoodDataX
import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2
import oms.mmc.fortunetelling.baselibrary.adapter.BaseItemAdapter
import app.multitype.BaseViewHolder

class ShopGoodAdapter : BaseItemAdapter<ShopGoodDataX>() {

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.lj_service_adapter_user_shop
    }

    override fun convertData(holder: BaseViewHolder?, entity: ShopGoodDataX, indexType: Int) {
        // Safe cast: a non-Activity context or a null holder gives null here.
        val context = holder?.itemView?.context as? Activity
        ImageLoader2.getInstance()
            .loadUrlImageToCorner(context, entity.thumb, holder?.getImageView(R.id.vIvIcon), R.drawable.dramevex_default_icon)
    }

}
