/*
 * Renders a row of selectable type tabs whose height, corner radius and colours come from each
 * Item, with fixed defaults for null values. One selectedPosition held by the binder is shared by
 * all rows. A click stores the clicked position, rebinds the whole adapter and then reports the
 * new position to clickCallback.
 */
package oms.mmc.centerservice.widget.binder

import app.multitype.BaseViewHolder
import binding.ServiceTypeBinding
import oms.mmc.centerservice.R
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.baselibrary.ext.parseColorExt
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.roundExt
import oms.mmc.fortunetelling.baselibrary.ext.setBackgroundTintExt
import binder.BaseBinder

class ServiceTypeBinder(
    private var selectedPosition: Int = -1,
    private val clickCallback: (Int) -> Unit = {}
) : BaseBinder<ServiceTypeBinder.Item, ServiceTypeBinding>() {

    override fun getLayoutId(): Int = R.layout.service_binder_type

    override fun onBindViewHolder(
        binding: ServiceTypeBinding?,
        item: Item,
        holder: BaseViewHolder
    ) {
        binding?.parentLayout?.apply {
            // Assigning layoutParams back to itself makes the view apply the changed height.
            layoutParams?.height = dp2pxExt(item.typeItemHeightDp ?: 28f)
            layoutParams = layoutParams
        }
        binding?.typeView?.text = item.title
        (if (selectedPosition == holder.bindingAdapterPosition) item.textSelectColorValue.parseColorExt() ?: "#FFFFFF".parseColorExt()
        else (item.textNormalColorValue.parseColorExt() ?: "#999999".parseColorExt()))?.let { binding?.typeView?.setTextColor(it) }
        binding?.parentLayout?.roundExt(item.bgRadiusDp  ?: 10f)
        // A row counts as selected when its adapter position equals selectedPosition. If a colour
        // string cannot be parsed, the fixed default colour is used.
        binding?.parentLayout?.setBackgroundTintExt(if (selectedPosition == holder.bindingAdapterPosition) item.bgSelectColorValue.parseColorExt() ?: "#EEAD38".parseColorExt()
        else (item.bgNormalColorValue.parseColorExt()  ?: "#FFFFFF".parseColorExt()))
        binding?.parentLayout?.doubleClickExt {
            selectedPosition = holder.bindingAdapterPosition
            // A full refresh also rebinds the previously selected row, so it goes back to its
            // normal colours.
            adapter.notifyDataSetChanged()
            clickCallback.invoke(selectedPosition)
        }
    }

    data class Item(
        val title: String?,
        val typeItemHeightDp: Float? = 28f,
        val bgRadiusDp: Float? = 10f,
        val bgNormalColorValue: String? = "#FFFFFF",
        val bgSelectColorValue: String? = "#EEAD38",
        val textNormalColorValue: String? = "#999999",
        val textSelectColorValue: String? = "#FFFFFF"
    )

}
