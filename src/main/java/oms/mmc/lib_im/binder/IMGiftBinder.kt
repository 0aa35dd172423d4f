/*
 * Binds one gift cell in a picker. selectPosition is shared by every row, and the row at that
 * position is drawn full size on a highlighted background, while the others are shrunk to 0.91 on
 * a transparent one. A tap moves the selection, rebinds the old and new rows and reports the gift
 * through callback.
 */
package oms.mmc.lib_im.binder

import binder.BaseBinder
import app.databinding4.ImBinderGiftBinding
import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage
import oms.mmc.lib_im.R
import oms.mmc.lib_im.bean.IMGiftBean

/**
 * -1 matches no row, so nothing starts selected.
 */
class IMGiftBinder(
    var selectPosition: Int = -1,
    private val callback: (IMGiftBean) -> Unit
) : BaseBinder<IMGiftBean, ImBinderGiftBinding>() {
    override fun getLayoutId(): Int = R.layout.im_binder_gift

    override fun onBindViewHolder(
        binding: ImBinderGiftBinding?,
        item: IMGiftBean,
        holder: BaseViewHolder
    ) {
        binding?.apply {
            if (selectPosition == holder.bindingAdapterPosition) {
                imgView.scaleX = 1f
                imgView.scaleY = 1f
                parentView.setBackgroundResource(R.drawable.im_shape_live_gift_item_bg)
            } else {
                imgView.scaleX = 0.91f
                imgView.scaleY = 0.91f
                parentView.setBackgroundResource(R.color.transparent)
            }
            nameView.text = item.gift_name
            // Gift type "2" shows the fixed label "自定义" instead of a price.
            coinView.text = when (item.gift_type) {
                "2" -> "自定义"
                else -> item.gift_price
            }

            SuperImageManage.loadImg(item.icon, imgView)

            parentView.doubleClickExt {
                // The old position is saved before it is overwritten, so both rows get rebound.
                // Selecting row 3 after row 1 shrinks row 1 and enlarges row 3.
                val lastSelectPosition = selectPosition
                selectPosition = holder.bindingAdapterPosition
                adapter.notifyItemChanged(lastSelectPosition)
                adapter.notifyItemChanged(selectPosition)
                callback.invoke(item)
            }
        }
    }
}
