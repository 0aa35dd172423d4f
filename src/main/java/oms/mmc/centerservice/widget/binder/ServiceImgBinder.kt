/*
 * Renders one image per list item: each Item carries a URL, a fallback resource, a scale type, a
 * size and margins, which onBindViewHolder applies to the inflated view before loading the image
 * and wiring a click that reports the adapter position and the item. A null field falls back to
 * the same value as its constructor default.
 */
package oms.mmc.centerservice.widget.binder

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import app.multitype.BaseViewHolder
import binding.ImgBinding
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.layoutInflater
import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage
import app.multitype.BaseBindingAdapter2

class ServiceImgBinder(
    private val onItemClick: ((Int, Item) -> Unit)? = null
) : BaseBindingAdapter2<ServiceImgBinder.Item, ImgBinding>() {

    // ItemData
    data class Item(
        val imgUrl: String?,
        val defaultIconRes: Int? = null,
        val scaleType: ImageView.ScaleType? = ImageView.ScaleType.FIT_XY,
        val imgWidth: Int? = -1,
        val imgHeight: Int? = -2,
        val imgMarginLeft: Int? = 5f.dp2pxExt(),
        val imgMarginTop: Int? = 5f.dp2pxExt(),
        val imgMarginRight: Int? = 5f.dp2pxExt(),
        val imgMarginBottom: Int? = 5f.dp2pxExt(),
    )

    override fun onBindViewHolder(
        binding: ImgBinding?, item: Item, holder: BaseViewHolder
    ) {
        // 设置view所在位置
        // 设置图片相关
        binding?.imgView?.layoutParams?.apply {
            // Size and margins are applied only for margin-capable params; otherwise the view
            // keeps its inflated layout.
            if (this is ViewGroup.MarginLayoutParams) {
                width = item.imgWidth ?: -1
                height = item.imgHeight ?: -2
                leftMargin = item.imgMarginLeft ?: 5f.dp2pxExt()
                topMargin = item.imgMarginTop ?: 5f.dp2pxExt()
                rightMargin = item.imgMarginRight ?: 5f.dp2pxExt()
                bottomMargin = item.imgMarginBottom ?: 5f.dp2pxExt()
            }
        }
        binding?.imgView?.scaleType = item.scaleType ?: ImageView.ScaleType.FIT_XY
        SuperImageManage.loadImg(item.imgUrl, binding?.imgView, item.defaultIconRes)
        binding?.root.doubleClickExt {
            // The position is read when the click happens, so it reflects where the item currently
            // sits in the list.
            onItemClick?.invoke(holder.bindingAdapterPosition, item)
        }
    }

    override fun setupViewBinding(context: Context, parent: ViewGroup): ImgBinding {
        // attachToRoot is false because RecyclerView adds the view to the parent itself.
        return ImgBinding.inflate(parent.layoutInflater, parent, false)
    }
}
