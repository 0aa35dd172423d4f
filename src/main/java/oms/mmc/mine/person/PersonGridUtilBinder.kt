/*
 * Grid adapter that shows each MoreUtilDes as an icon with a title and reports taps on the whole
 * cell to an optional callback. The icon size is fixed once per inflated view from imgWidth and
 * imgHeight, so binding only loads the image and text.
 */
package oms.mmc.mine.person

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.multitype.BaseBindingAdapter2
import app.databinding.VipAdapterPowerBinding
import app.multitype.BaseViewHolder
import oms.mmc.centerservice.bean.MoreUtilDes
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage
import oms.mmc.dramevex.plug.R

class PersonGridUtilBinder(
    val imgWidth: Int,
    val imgHeight: Int,
    val clickCallback: ((MoreUtilDes) -> Unit)? = null
) :
    BaseBindingAdapter2<MoreUtilDes, VipAdapterPowerBinding>() {

    override fun onBindViewHolder(
        binding: VipAdapterPowerBinding?,
        item: MoreUtilDes,
        holder: BaseViewHolder
    ) {
        // Nothing is drawn when the binding is missing.
        binding ?: return
        SuperImageManage.loadImg(
            item.icon,
            binding.vIvIcon,
            R.drawable.service_default_image_round
        )
        binding.tvName.text = item.title
        // With no clickCallback, a tap does nothing.
        binding.root.doubleClickExt {
            clickCallback?.invoke(item)
        }
    }

    override fun setupViewBinding(
        context: Context,
        parent: ViewGroup
    ): VipAdapterPowerBinding {
        // attachToRoot is false, so the parent adds the view. The params are resized in place and
        // then reassigned so the new size applies; this step is skipped if the icon has no layout
        // params.
        return VipAdapterPowerBinding.inflate(LayoutInflater.from(context), parent, false).apply {
            val layoutParams = vIvIcon.layoutParams
            layoutParams?.let {
                it.width = imgWidth
                it.height = imgHeight
                vIvIcon.layoutParams = it
            }
        }
    }
}
