/*
 * Renders service-guide cards as a single-choice list, where selectPosition decides which card
 * gets the selected background and the check mark. Tapping a card moves the selection, redraws the
 * whole list and passes the card's bean to clickCallback.
 */
package oms.mmc.liba_power.ask.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import app.databinding2.ServiceGuideBinding

import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.goneExt
import oms.mmc.fortunetelling.baselibrary.ext.priceRemove0Ext
import oms.mmc.fortunetelling.baselibrary.ext.setColorTextClickExt
import oms.mmc.fortunetelling.baselibrary.ext.strikeLineExt
import oms.mmc.fortunetelling.baselibrary.ext.visibleExt
import oms.mmc.liba_power.bean.AskServiceGuideData
import oms.mmc.liba_power.R
import app.multitype.BaseBindingAdapter2
import app.multitype.BaseViewHolder

/**
 * 服务指导
 */
class AskServiceGuideBinder(var selectPosition: Int = 0, private val clickCallback: (bean: AskServiceGuideData?) -> Unit) :
    BaseBindingAdapter2<AskServiceGuideBinder.ServiceGuideItem, ServiceGuideBinding>() {

    override fun onBindViewHolder(binding: ServiceGuideBinding?, item: ServiceGuideItem, holder: BaseViewHolder) {
        binding?.run {
            // Selection is matched by adapter position, so the first card (0) is selected unless
            // the constructor passes another index.
            val isSelect = selectPosition == holder.adapterPosition

            vATvTitle.text = item.bean?.description
            vATvMinute.text = item.bean?.name
            vATvPrice.setColorTextClickExt(
                "¥${item.bean?.amount.priceRemove0Ext()}",
                item.bean?.amount.priceRemove0Ext(),
                null,
                35f
            )
            // The original price is shown struck through beside the current price.
            vATvOriginalPrice.text = "¥${item.bean?.original_amount.priceRemove0Ext()}"
            vATvOriginalPrice.strikeLineExt()

            if (isSelect) {
                vClParent.setBackgroundResource(R.drawable.lj_ask_shape_service_guide_bg_sel)
                vAIvCheck.visibleExt()
            } else {
                vClParent.setBackgroundResource(R.drawable.lj_base_shape_bg_white_8dp)
                vAIvCheck.goneExt()
            }

            root.doubleClickExt {
                // A full refresh is needed so the previously selected card also rebinds and drops
                // its highlight. The callback runs afterwards and gets null when the item has no
                // bean.
                selectPosition = holder.adapterPosition
                adapter.notifyDataSetChanged()
                clickCallback(item.bean)
            }
        }
    }

    override fun setupViewBinding(context: Context, parent: ViewGroup): ServiceGuideBinding {
        return ServiceGuideBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    data class ServiceGuideItem(val bean: AskServiceGuideData?)
}
