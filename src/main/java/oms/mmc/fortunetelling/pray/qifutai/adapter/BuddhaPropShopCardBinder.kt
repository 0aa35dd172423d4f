/*
 * Binds one shop card whose styling and price depend on how the prop is sold. A prop with a
 * non-empty products list is a cash purchase and shows the first product's amount. Otherwise it is
 * a coin exchange and shows the first entry of packages_nums. Taps go to clickCallback as an
 * integer code plus the prop data, and the caller decides the action.
 */
package oms.mmc.fortunetelling.pray.qifutai.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.BuddhaPropShopCardBinding
import app.multitype.BaseViewHolder as BindingViewHolder
import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.pray.qifutai.dao.BuddhaPropData
import oms.mmc.dramevex.plug.R
import app.multitype.BaseBindingAdapter2

/**
 * 法物商店 - 道具商品卡片（现金购买或福币兑换）
 */
class BuddhaPropShopCardBinder(val clickCallback: (Int, BuddhaPropData) -> Unit) :
    BaseBindingAdapter2<BuddhaPropShopCardBinder.Item, BuddhaPropShopCardBinding>() {

    data class Item(val buddhaPropData: BuddhaPropData)

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        binding: BuddhaPropShopCardBinding?,
        item: Item,
        holder: BindingViewHolder
    ) {
        /**
         * Cash mode depends only on products.list being non-null and non-empty. A null products
         * object therefore falls to the exchange branch.
         */
        val isUseMoney = !item.buddhaPropData.products?.list.isNullOrEmpty()// 是否使用现金购买
        ImageLoader2.getInstance().loadUrlImage(holder.context as? Activity, item.buddhaPropData.url, binding?.vACIVIcon, 0)

        binding?.vACTVTitle?.text = item.buddhaPropData.name
        binding?.vACTVContent?.text = item.buddhaPropData.description
        /**
         * Both branches set the background, all three text colors, the price and the button text,
         * so a recycled card never keeps the other mode's styling.
         */
        if (isUseMoney) {
            // 现金购买
            binding?.vCLParent?.setBackgroundResource(R.drawable.lj_plug_qf_shape_prop_shop_card_bg)
            binding?.vACTVTitle?.setTextColor(Color.parseColor("#9C6827"))
            binding?.vACTVContent?.setTextColor(Color.parseColor("#D0A776"))
            binding?.vACTVPrice?.setTextColor(Color.parseColor("#9C6827"))
            // The list is non-empty in this branch, so a first product exists. Its amount is
            // joined directly to the unit string resource.
            val firstPrice = item.buddhaPropData.products?.list.getListItemExt(0)
            binding?.vACTVPrice?.text = "${firstPrice?.amount}${R.string.lj_service_yuan.getStringForResExt()}"
            binding?.vACTVGo?.text = R.string.lj_service_buy_now.getStringForResExt()
        } else {
            // 福币兑换
            binding?.vCLParent?.setBackgroundResource(R.drawable.lj_service_shape_bg_white_10dp)
            binding?.vACTVTitle?.setTextColor(Color.parseColor("#333333"))
            binding?.vACTVContent?.setTextColor(Color.parseColor("#E6B476"))
            binding?.vACTVPrice?.setTextColor(Color.parseColor("#999999"))
            // If the first package or its score is null, the string template prints the word null
            // before the unit.
            val firstPrice = item.buddhaPropData.packages_nums.getListItemExt(0)
            binding?.vACTVPrice?.text = "${firstPrice?.score}${R.string.lj_service_fubi.getStringForResExt()}"
            binding?.vACTVGo?.text = R.string.lj_service_change_now.getStringForResExt()
        }
        /**
         * A tap on the whole card reports code 1. The go button reports 2 in cash mode and 3 in
         * exchange mode, so the caller can tell the three actions apart.
         */
        holder.itemView.dealClickExt {
            clickCallback.invoke(1, item.buddhaPropData)
        }
        binding?.vACTVGo.dealClickExt {
            clickCallback.invoke(if (isUseMoney) 2 else 3, item.buddhaPropData)
        }
    }

    override fun setupViewBinding(context: Context, parent: ViewGroup): BuddhaPropShopCardBinding {
        return BuddhaPropShopCardBinding.inflate(LayoutInflater.from(context), parent, false)
    }
}
