/*
 * Binds new-user rows by passing each NewUserItem whole to the layout. The item carries a lead
 * title, title, content and action text.
 */
package oms.mmc.liba_bzpp.adapter

import app.landaren.binding.NewUserItemBinding
import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.baselibrary.baserainadapter.BaseXRvBindingAdapter
import oms.mmc.liba_bzpp.R

class BzNewUserAdapter2 : BaseXRvBindingAdapter<BzNewUserAdapter2.NewUserItem, NewUserItemBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.lj_bzpp_adapter_new_user2

    }

    override fun convertData(holder: BaseViewHolder?, binding: NewUserItemBinding?, entity: NewUserItem, position: Int) {
        binding?.apply {
            setItem(entity)
        }
    }

    /**
     * toString is overridden to print with the "Item" prefix. Equality and hashing still come from
     * the data class and cover all four fields.
     */
    data class NewUserItem(val impTitle: String?, val title: String?, val content: String?, val action: String?) {
        override fun toString(): String =
            "Item(impTitle=$impTitle, title=$title, content=$content, action=$action)"
    }
}
