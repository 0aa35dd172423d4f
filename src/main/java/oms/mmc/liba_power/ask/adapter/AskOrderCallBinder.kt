/*
 * Binds a call order row from the AskOrderData held in the item: avatar, host nickname, order id,
 * amount, creation time and settlement type. Unlike the other order binders, a row tap is not
 * routed here. It is handed to the clickCallback supplied by the owner, together with the same
 * bean, which may be null, so the caller decides what a tap does. The copy button copies order_id.
 */
package oms.mmc.liba_power.ask.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import app.multitype.BaseBindingAdapter2
import app.databinding2.BinderOrderCallBinding
import oms.mmc.fortunetelling.baselibrary.ext.copyTextExt
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.priceRemove0Ext
import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage
import oms.mmc.liba_power.R
import oms.mmc.liba_power.bean.AskOrderData
import app.multitype.BaseViewHolder

class AskOrderCallBinder(val clickCallback: (AskOrderData?) -> Unit) :
    BaseBindingAdapter2<AskOrderCallBinder.AskOrderCallItem, BinderOrderCallBinding>() {

    override fun setupViewBinding(context: Context, parent: ViewGroup): BinderOrderCallBinding {
        return BinderOrderCallBinding.inflate(LayoutInflater.from(context), parent, false)
    }


    /**
     * bean may be null, and every safe-call read then yields null, so the text views are set to
     * null.
     */
    data class AskOrderCallItem(
        val bean: AskOrderData?
    )

    override fun onBindViewHolder(
        binding: BinderOrderCallBinding?,
        item: AskOrderCallItem,
        holder: BaseViewHolder,
    ) {
        binding?.run {
            // The avatar gets a rounded border of width 1f in a light grey, with the default user
            // icon drawable passed as its fallback resource.
            SuperImageManage.loadImgForRoundBorder(
                item.bean?.anchor_avatar,
                vAIvIcon,
                R.drawable.lj_service_default_user_icon,
                1f,
                Color.parseColor("#EEEEEE")
            )
            vATvLineTeacher.text = item.bean?.anchor_nickname
            vATvOrderNum.text = item.bean?.order_id
            // This uses the same price format as the AI order row: the amount after
            // priceRemove0Ext, then the currency unit string.
            vATvLineMoney.text =
                priceRemove0Ext(item.bean?.amount) + getStringForResExt(R.string.lj_service_yuan)
            vATvLineTime.text = item.bean?.created_at
            vATvLineSettleType.text = item.bean?.settle_type_format ?: null

            root.doubleClickExt {
                clickCallback.invoke(item.bean)
            }

            vATvCopy.doubleClickExt {
                holder.context.copyTextExt(item.bean?.order_id, true)
            }

        }

    }

}
