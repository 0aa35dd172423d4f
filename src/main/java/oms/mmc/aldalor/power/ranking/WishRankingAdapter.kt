/*
 * Binds ranking rows. Each row binding gets both the entity and this adapter, so the layout can
 * call getFuImgUrl, getRankingImg and getDefaultIcon to choose the avatar, the rank badge and the
 * fallback icon.
 */
package oms.mmc.aldalor.power.ranking

import aldalor.binding.WishRankingItemBinding
import oms.mmc.fortunetelling.baselibrary.baserainadapter.BaseXRvBindingAdapter
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.aldalor.R
import oms.mmc.aldalor.bean.WishRankingBeanItem
import app.multitype.BaseViewHolder

class WishRankingAdapter : BaseXRvBindingAdapter<WishRankingBeanItem, WishRankingItemBinding>() {

    /**
     * 返回福头像
     */
    fun getFuImgUrl(item: WishRankingBeanItem?, index: Int): String {
        // A user found with no avatar gives an empty string, while no user at that index gives the
        // literal "empty", so the layout can tell the two cases apart.
        val u = item?.praiseUser.getListItemExt(index)
        return if (u != null) u.avatar ?: "" else "empty"
    }

    /**
     * 返回排行榜的图标
     */
    fun getRankingImg(rank: String?): Int = when (rank) {
        "1" -> R.drawable.lj_wish_ranking1
        "2" -> R.drawable.lj_wish_ranking2
        "3" -> R.drawable.lj_wish_ranking3
        else -> R.drawable.lj_service_shape_transparent
    }

    /**
     * Fallback user image resource for rows without a usable avatar.
     */
    fun getDefaultIcon() = R.drawable.talvavan_login_user_img

    override fun getLayoutId(): Int = R.layout.lj_wish_adapter_ranking

    override fun convertData(
        holder: BaseViewHolder?,
        binding: WishRankingItemBinding?,
        entity: WishRankingBeanItem,
        position: Int
    ) {
        // The adapter itself is bound so the layout expressions can reach the helper methods
        // above.
        binding?.mAdapter = this
        binding?.bean = entity
    }
}
