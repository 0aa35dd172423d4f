package app.banner

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import oms.mmc.repository.dto.model.AdContentModel
import util.DensityUtils

/**
 * Banner pages of a BC page block: each ad's image, with corners rounded by [radius] dp (0: square).
 */
class AdBannerAdapter(data: List<AdContentModel>?, private val radius: Float) :
    BannerImageAdapter<AdContentModel>(data ?: emptyList()) {

    override fun onBindView(holder: BannerImageHolder, data: AdContentModel, position: Int, size: Int) {
        val request = Glide.with(holder.imageView).load(data.img)
        val corner = DensityUtils.getDp(radius).toInt()
        if (corner > 0) {
            request.transform(RoundedCorners(corner)).into(holder.imageView)
        } else {
            request.into(holder.imageView)
        }
    }
}
