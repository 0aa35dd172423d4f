package base

import android.app.Activity
import android.widget.ImageView
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2

/**
 * A banner of images given by their URLs, each page scaled by scaleType.
 */
class ImageBannerAdapter(
    datas: List<String>?,
    private val scaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP,
) : BannerImageAdapter<String>(datas) {

    override fun onBindView(holder: BannerImageHolder?, data: String?, position: Int, size: Int) {
        holder?.imageView?.scaleType = scaleType
        // A context that is not an Activity is passed on as null.
        ImageLoader2.getInstance().loadUrlImage(holder?.itemView?.context as? Activity, data, holder?.imageView, 0)
    }
}
