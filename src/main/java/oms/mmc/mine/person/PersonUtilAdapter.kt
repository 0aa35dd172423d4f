/*
 * Shows rows of utility entries. Each inflated row gets its own grid adapter, which draws
 * MoreUtilDes entries through PersonGridUtilBinder with DensityUtils.getDp(40) for both size
 * arguments. Binding a row only hands its UtilItem to the binding.
 */
package oms.mmc.mine.person

import app.multitype.BaseBindingAdapter2
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import util.DensityUtils
import app.multitype.BaseViewHolder
import app.multitype.ItemAdapter
import oms.mmc.centerservice.bean.MoreUtilData
import oms.mmc.centerservice.bean.MoreUtilDes
import app.databinding.PersonCenterUtilBinding3

/**
 * The optional callback is passed unchanged to every grid binder this adapter creates, so a null
 * here reaches them as null.
 */
class PersonUtilAdapter(val clickCallback: ((MoreUtilDes) -> Unit)? = null) :
    BaseBindingAdapter2<PersonUtilAdapter.UtilItem, PersonCenterUtilBinding3>() {
    override fun onBindViewHolder(
        binding: PersonCenterUtilBinding3?,
        item: UtilItem,
        baseViewHolder: BaseViewHolder
    ) {
        // A null binding leaves the row untouched.
        binding?.let { b ->
            b.item = item
        }
    }

    override fun setupViewBinding(context: Context, parent: ViewGroup): PersonCenterUtilBinding3 {
        val binding = PersonCenterUtilBinding3.inflate(LayoutInflater.from(context), parent, false)
        // A fresh grid adapter is built for each inflated binding, so rows never share one, and it
        // is set before any item is bound.
        val gridAdapter = ItemAdapter()
        gridAdapter.register(
            MoreUtilDes::class.java,
            PersonGridUtilBinder(
                DensityUtils.getDp(40),
                DensityUtils.getDp(40),
                clickCallback
            )
        )
        binding.adapter = gridAdapter
        return binding
    }

    /**
     * Wraps one MoreUtilData, which may be null.
     */
    data class UtilItem(val data: MoreUtilData?)
}
