/*
 * Binds a titled block of utility entries. Each bind builds a fresh inner HomeHoroscopeUtilBinder
 * adapter and hands both the adapter and the item's utilList to the data binding. The outer view
 * is shown only when that list has entries. Tapping an inner entry looks up the MoreUtilDes at the
 * tapped position and passes it, with the outer holder's adapter position and the isSolveWorry
 * flag, to the optional onItemClickListener. The header's title and description views are shown or
 * hidden according to the item's text.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope

import app.databinding5.AdapterHomeHoroscopeUtilBinding
import app.multitype.BaseViewHolder
import oms.mmc.centerservice.bean.MoreUtilDes
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.setVisibleForTextExt
import oms.mmc.fortunetelling.baselibrary.ext.showForLayoutParamsExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.corelibrary.R
import binder.BaseBinder

class HoroscopeUtilBinder(val onItemClickListener: ((Int, MoreUtilDes, Boolean) -> Unit)? = null) : BaseBinder<HoroscopeUtilBinder.HoroscopeUtilItem, AdapterHomeHoroscopeUtilBinding>() {
    override fun getLayoutId(): Int = R.layout.lj_adapter_home_horoscope_util

    override fun onBindViewHolder(binding: AdapterHomeHoroscopeUtilBinding?, item: HoroscopeUtilItem, holder: BaseViewHolder) {
        // A null utilList falls back to true through the elvis, so null and empty both give
        // showForLayoutParamsExt(false); a list of two entries gives true.
        binding?.root.showForLayoutParamsExt(!(item.utilList?.isEmpty() ?: true));
        // Because the inner adapter is created on every bind, its click lambda always closes over
        // the current item and holder.
        val adapter = HomeHoroscopeUtilBinder()
        adapter.setAdapterItemOnClickListener { view, position ->
            adapter.list.getListItemExt(position)?.run {
                // Without a listener, open the item's action directly
                this@HoroscopeUtilBinder.onItemClickListener?.invoke(holder.bindingAdapterPosition, this, item.isSolveWorry) ?: let {
                    SuperIntentManage.openToAction(holder.context, action)
                }
            }
        }
        binding?.adapter = adapter
        binding?.list = item.utilList
        // Header visibility follows title, while the description view and the line below follow
        // desc.
        binding?.homeTitleLayout?.root?.setVisibleForTextExt(item.title)
        binding?.homeTitleLayout?.layoutHomeTitleTitleView?.text = item.title
        binding?.homeTitleLayout?.layoutHomeTitleDescView?.text = item.desc

        binding?.homeTitleLayout?.layoutHomeTitleDescView?.setVisibleForTextExt(item.desc)
        // Since the line follows desc, a block with a title but no description shows no line.
        binding?.homeTitleLayout?.layoutHomeTitleLineView?.setVisibleForTextExt(item.desc)
    }

    data class HoroscopeUtilItem(
        var utilList: List<MoreUtilDes>? = null,
        var title: String? = null,
        var desc: String? = null,
        var isSolveWorry: Boolean = false
    )
}
