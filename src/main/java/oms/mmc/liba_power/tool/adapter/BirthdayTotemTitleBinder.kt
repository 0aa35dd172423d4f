/*
 * Binds a birthday totem row made of a title and up to five images. The images are picked by
 * position from the item's list and set on five separate binding slots.
 */
package oms.mmc.liba_power.tool.adapter

import app.databinding2.BirthdayTotemTitleBinding
import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.liba_power.R
import oms.mmc.liba_power.tool.bean.BirthdayTotemImgUrl
import binder.BaseBinder

class BirthdayTotemTitleBinder : BaseBinder<BirthdayTotemTitleBinder.BirthdayTotemItem, BirthdayTotemTitleBinding>() {
    data class BirthdayTotemItem(
        val title: String?,
        val imgUrlList: List<BirthdayTotemImgUrl>?
    ) {
        override fun toString(): String = "Item(title=$title, imgUrlList=$imgUrlList)"
    }

    override fun getLayoutId(): Int = R.layout.lj_tool_binder_birthday_totem_title
    override fun onBindViewHolder(
        binding: BirthdayTotemTitleBinding?,
        item: BirthdayTotemItem,
        holder: BaseViewHolder
    ) {
        binding?.setTitle(item.title)
        // Slots are filled by index: list position 0 goes to bean1 and so on up to position 4 in
        // bean5. Any sixth or later entry is never shown, and how a null or short list is read is
        // up to getListItemExt.
        binding?.setBean1(item.imgUrlList.getListItemExt(0))
        binding?.setBean2(item.imgUrlList.getListItemExt(1))
        binding?.setBean3(item.imgUrlList.getListItemExt(2))
        binding?.setBean4(item.imgUrlList.getListItemExt(3))
        binding?.setBean5(item.imgUrlList.getListItemExt(4))
    }
}
