/*
 * Shows titled sections of utility entries. Each section holds two lists of MoreUtilDes: a grid
 * drawn by PersonGridUtilBinder with getDp(28) and getDp(25) sizes, and a button list drawn by
 * PersonButtonUtilBinder. Both adapters are built once per inflated binding and share the same
 * click callback. Binding a row only assigns its UtilSection.
 */
package oms.mmc.mine.person

import app.multitype.BaseBindingAdapter2
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import util.DensityUtils
import app.multitype.BaseViewHolder
import app.multitype.ItemAdapter
import oms.mmc.centerservice.bean.MoreUtilDes
import app.databinding.PersonCenterUtilBinding

class PersonUtilSectionAdapter(
    val clickCallback: ((MoreUtilDes) -> Unit)? = null
) : BaseBindingAdapter2<PersonUtilSectionAdapter.UtilSection, PersonCenterUtilBinding>() {
    override fun onBindViewHolder(
        binding: PersonCenterUtilBinding?,
        item: UtilSection,
        baseViewHolder: BaseViewHolder
    ) {
        // Returning early means a missing binding never receives an item.
        if (binding == null) return
        binding.item = item
    }

    override fun setupViewBinding(context: Context, parent: ViewGroup): PersonCenterUtilBinding {
        val binding = PersonCenterUtilBinding.inflate(LayoutInflater.from(context), parent, false)
        // The grid and button lists use two separate ItemAdapter instances, each registering
        // MoreUtilDes to its own binder.
        val gridAdapter = ItemAdapter()
        gridAdapter.register(
            MoreUtilDes::class.java,
            PersonGridUtilBinder(
                DensityUtils.getDp(28),
                DensityUtils.getDp(25),
                clickCallback
            )
        )
        binding.gridAdapter = gridAdapter
        val buttonAdapter = ItemAdapter()
        buttonAdapter.register(
            MoreUtilDes::class.java,
            PersonButtonUtilBinder(clickCallback)
        )
        binding.buttonAdapter = buttonAdapter
        return binding
    }

    /**
     * The title and both lists are all nullable.
     */
    data class UtilSection(
        val title: String?,
        val gridList: List<MoreUtilDes>?,
        val buttonList: List<MoreUtilDes>?
    )
}
