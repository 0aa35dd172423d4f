/*
 * Shows each MoreUtilDes item as a PersonCenterUtilBinding2 row and passes taps on the whole row
 * to the optional clickCallback. setupViewBinding inflates the row, and onBindViewHolder then
 * fills it with the item and a click handler.
 */
package oms.mmc.mine.person

import app.multitype.BaseBindingAdapter2
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.PersonCenterUtilBinding2
import oms.mmc.centerservice.bean.MoreUtilDes
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import app.multitype.BaseViewHolder

class PersonButtonUtilBinder(
    val clickCallback: ((MoreUtilDes) -> Unit)? = null
) : BaseBindingAdapter2<MoreUtilDes, PersonCenterUtilBinding2>() {
    override fun onBindViewHolder(binding: PersonCenterUtilBinding2?, item: MoreUtilDes, holder: BaseViewHolder) {
        // If the binding is null, the row keeps neither data nor a listener.
        if (binding == null) return
        binding.data = item
        binding.root.doubleClickExt {
            clickCallback?.invoke(item)
        }
    }

    override fun setupViewBinding(context: Context, parent: ViewGroup): PersonCenterUtilBinding2 {
        // Passing false inflates the row without attaching it to parent.
        val inflate = PersonCenterUtilBinding2.inflate(LayoutInflater.from(context), parent, false)
        return inflate
    }
}
