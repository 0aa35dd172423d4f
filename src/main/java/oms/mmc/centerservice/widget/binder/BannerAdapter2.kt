/*
 * Binds each banner slide by loading its string data as an image URL into the holder's image view
 * through ImageLoader2.
 */
package oms.mmc.centerservice.widget.binder

import android.app.Activity
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2

class BannerAdapter2(mDatas: List<String>) : BannerImageAdapter<String>(mDatas) {

    override fun onBindView(
        holder: BannerImageHolder?,
        data: String?,
        position: Int,
        size: Int
    ) {
        // The item view's context is safe-cast to Activity, so a context that is not an Activity
        // is passed on as null.
        ImageLoader2.getInstance().loadUrlImage(
            holder?.itemView?.context as? Activity, data, holder?.imageView, 0
        )
    }


}
