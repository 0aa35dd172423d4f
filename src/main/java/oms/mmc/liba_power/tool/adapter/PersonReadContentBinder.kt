/*
 * Binds a PersonReadItem, with an optional photo URL and content text, by assigning it to the
 * layout's item variable, so all rendering happens in the layout.
 */
package oms.mmc.liba_power.tool.adapter

import app.databinding2.PersonReadContentBinding
import app.multitype.BaseViewHolder
import oms.mmc.liba_power.R
import binder.BaseBinder

class PersonReadContentBinder : BaseBinder<PersonReadContentBinder.PersonReadItem, PersonReadContentBinding>() {
    override fun getLayoutId(): Int = R.layout.lj_tool_binder_person_read_content

    override fun onBindViewHolder(binding: PersonReadContentBinding?, item: PersonReadItem, holder: BaseViewHolder) {
        binding?.item = item
    }

    data class PersonReadItem(val photoUrl:String?,
                    val content:String?)
}
