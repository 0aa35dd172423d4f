/*
 * Shows a single-choice list. checkPosition holds the selected row, and each bind marks the row
 * selected only when its position matches. A tap on a row stores its position and rebinds the
 * whole list, which moves the mark off the old row.
 */
package oms.mmc.liba_bzpp.adapter

import app.landaren.binding.NewUserCheckItemBinding
import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.baselibrary.baserainadapter.BaseXRvBindingAdapter
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.liba_bzpp.R

/**
 * The default of 0 selects the first row. A value outside the list range leaves no row selected.
 */
class BzNewUserCheckAdapter(var checkPosition:Int = 0) :
    BaseXRvBindingAdapter<BzNewUserCheckAdapter.CheckItem, NewUserCheckItemBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.lj_bzpp_adapter_new_user_check

    }

    override fun convertData(holder: BaseViewHolder?, binding: NewUserCheckItemBinding?, entity: CheckItem, position: Int) {
        binding?.apply {
            item = entity
        }
        binding?.apply {
            isSelect = (checkPosition==position)

        }
        // The position is the one captured when this row was bound. It is stored as the new
        // selection on tap.
        holder?.itemView.dealClickExt {
            checkPosition = position
            // A full rebind is needed because the old and new selected rows both have to redraw.
            notifyDataSetChanged()
        }
    }
    data class CheckItem(val title:String?) {
        override fun toString(): String = "Item(title=$title)"
    }

}
