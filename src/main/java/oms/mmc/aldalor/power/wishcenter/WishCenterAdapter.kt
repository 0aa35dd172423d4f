/*
 * Binds each wish item to its row: a formatted creation time, the item itself and a masked wisher
 * name. It also gives the layout helpers for the default avatar and praise-user avatar URLs.
 */
package oms.mmc.aldalor.power.wishcenter

import aldalor.binding.WishAdapterCenterBinding
import oms.mmc.fortunetelling.baselibrary.baserainadapter.BaseXRvBindingAdapter
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage
import oms.mmc.aldalor.R
import oms.mmc.aldalor.bean.WishCenterBeanItem
import oms.mmc.aldalor.bean.WishCenterPraiseUser
import app.multitype.BaseViewHolder

/**
 * 所有人的许愿
 */
class WishCenterAdapter : BaseXRvBindingAdapter<WishCenterBeanItem, WishAdapterCenterBinding>() {
    override fun getLayoutId(): Int = R.layout.lj_wish_adapter_center

    override fun convertData(
        holder: BaseViewHolder?,
        binding: WishAdapterCenterBinding?,
        entity: WishCenterBeanItem,
        pos: Int,
    ) {
        binding?.mAdapter = this
        // created_at holds seconds, so "1700000000" becomes 1700000000000 ms before formatting. A
        // null or non-numeric value leaves timeStr null.
        binding?.timeStr = entity
            .created_at
            ?.toLongOrNull()
            ?.let {
                SuperDateManage.longToStr(
                    it * 1000,
                    SuperDateManage.DATE_FORMAT_TYPE_17
                )
            }
        binding?.bean = entity
        // Only the last character is kept behind "**": "Alice" shows as "**e", and an empty or
        // null name shows as "**".
        binding?.wishName = "**${entity.wish_name?.let {
            if (it.isNotEmpty()) it.substring(it.length - 1, it.length)
            else ""
        } ?: ""}"
    }

    fun getDefaultIcon() = R.drawable.lj_service_default_user_icon

    fun getFuImgUrl(data: WishCenterBeanItem?, index: Int): String {
        val praiseUser: WishCenterPraiseUser? = (data?.praiseUser).getListItemExt(index)
        // When no praise user is found at index, the literal "empty" is returned. A present user
        // without an avatar gives an empty string.
        return if (praiseUser != null) praiseUser.avatar ?: "" else "empty"
    }
}
