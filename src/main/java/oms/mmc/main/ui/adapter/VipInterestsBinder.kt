/*
 * Binds one VIP benefit row. It shows a divider under every row except the last, and a click on
 * the row passes the item to clickCallback.
 */
package oms.mmc.main.ui.adapter

import app.databinding.VipInterestsItemBinding
import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.dramevex.plug.R
import binder.BaseBinder

/**
 * @Package oms.mmc.main.ui.adapter
 * @Description vip权益binder
 */
class VipInterestsBinder(private val clickCallback: (VipInterestsBinder.VipInterestItem) -> Unit) :
	BaseBinder<VipInterestsBinder.VipInterestItem, VipInterestsItemBinding>() {
	override fun getLayoutId(): Int {
		return R.layout.lj_plug_binder_vip_interests
	}

	override fun onBindViewHolder(
		binding: VipInterestsItemBinding?,
		item: VipInterestItem,
		holder: BaseViewHolder
	) {
		binding?.item = item
		// The line shows only for rows before the last. With itemCount 4, positions 0 to 2 get it
		// and position 3 does not.
		binding?.isShowLine =  holder.adapterPosition < adapter.itemCount - 1
		binding?.root.doubleClickExt {
			clickCallback.invoke(item)
		}
	}

	/**
	 * The item carries title, description, icon URL and action.
	 */
	data class VipInterestItem(val title: String?, val des: String?, val iconUrl: String?, val action: String?)
}
