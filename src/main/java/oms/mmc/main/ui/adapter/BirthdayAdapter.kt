/*
 * Binds a row that holds a nested list of birthday entries and passes that list to a
 * PersonManageBirthdayAdapter on the row's inner list view. A recycled row keeps the adapter it
 * already has and only gets new data, so the inner adapter is built once per view holder.
 */
package oms.mmc.main.ui.adapter

import binder.BaseBinder
import app.databinding.PersonManageBirthdayBinding
import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.showForLayoutParamsExt
import oms.mmc.dramevex.plug.R

class BirthdayAdapter : BaseBinder<BirthdayAdapter.PersonListItem, PersonManageBirthdayBinding>() {
    override fun getLayoutId(): Int = R.layout.lj_plug_binder_person_manage_birthday

    override fun onBindViewHolder(
        binding: PersonManageBirthdayBinding?,
        item: PersonListItem,
        holder: BaseViewHolder
    ) {
        val itemView = holder.itemView
        // Whether the row shows depends on personList having entries, but the inner list is still
        // bound below even for an empty item.
        itemView.showForLayoutParamsExt(!item.personList.isNullOrEmpty())
        val rvPerson = binding?.vRvPerson
        val adapter = rvPerson?.adapter
        // Reuse the existing adapter when present, otherwise create and attach one
        if (adapter is PersonManageBirthdayAdapter) {
            adapter.upData(item.personList)
        } else {
            val personAdapter = PersonManageBirthdayAdapter()
            // A newly created adapter gets its data with false as the second argument, while the
            // reuse path above relies on upData's default for it.
            personAdapter.upData(item.personList, false)
            rvPerson?.adapter = personAdapter
        }
    }

    data class PersonListItem(
        var personList: List<PersonManageBirthdayAdapter.BirthdayItem>? = null,
        val title: String? = getStringForResExt(R.string.lj_plug_add_user)
    )
}
