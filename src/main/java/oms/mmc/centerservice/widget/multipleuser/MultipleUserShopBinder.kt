/*
 * Binds a shop card that holds a two-column grid of goods and a "show more" footer. The first bind
 * of a view creates the GridLayoutManager and a ShopGoodAdapter filled from item.list. Later binds
 * of the same recycled view reuse that adapter and only push new data into it. Tapping a good
 * opens its url. The footer text follows item.loadType, and tapping the footer invokes callback
 * only in states 1 and -1. The callback carries no data, so the caller must supply the next list
 * and state through a later bind.
 */
package oms.mmc.centerservice.widget.multipleuser

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import oms.mmc.centerservice.R
import oms.mmc.centerservice.bean.ShopGoodDataX
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import app.multitype.BaseViewHolder

class MultipleUserShopBinder(val callback: (() -> Unit)? = null) :
    ItemViewBinder<MultipleUserShopBinder.Item, BaseViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder {
        return BaseViewHolder(
            inflater.inflate(
                R.layout.lj_service_binder_user_shop, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: Item) {
        val context = holder.itemView.context
        var mRvUserShop = holder.getView<RecyclerView>(R.id.vRv)

        // A null adapter marks a view that has not been set up yet, so only the first bind builds
        // the layout manager and adapter.
        if (mRvUserShop == null || mRvUserShop?.adapter == null) {
            mRvUserShop?.layoutManager = GridLayoutManager(context, 2)
            val goodAdapter = ShopGoodAdapter()
            goodAdapter.upData(item.list, false)
            mRvUserShop?.adapter = goodAdapter
        } else {
            (mRvUserShop?.adapter as? ShopGoodAdapter)?.upData(item.list)
        }
        (mRvUserShop!!.adapter as? ShopGoodAdapter)?.setAdapterItemOnClickListener { _, p ->
            item.list.getListItemExt(p)?.let { itemShopGood ->
                SuperIntentManage.openUrl(context, itemShopGood.url)
            }
        }

        // -1 加载失败，0 加载中，1 可查看更多，2 没有更多
        when (item.loadType) {
            -1 -> {
                // A loadType outside -1, 0, 1 and 2 matches no branch and keeps whatever text the
                // recycled footer already had.
                holder.getTextView(R.id.vTvShowMore)?.let {
                    it.text = getStringForResExt(R.string.lj_service_click_see_shop_fail)
                }
            }
            0 -> {
                holder.getTextView(R.id.vTvShowMore)?.let {
                    it.text = getStringForResExt(R.string.lj_service_loading_data)
                }
            }
            2 -> {
                holder.getTextView(R.id.vTvShowMore)?.let {
                    it.text = getStringForResExt(R.string.lj_service_see_shop_over)
                }
            }
            1 -> {
                holder.getTextView(R.id.vTvShowMore)?.let {
                    it.text = getStringForResExt(R.string.lj_service_click_see_shop)
                }
            }
        }

        holder.getTextView(R.id.vTvShowMore).dealClickExt {
            // Taps are ignored while loading (0) and after the end (2), so a second load cannot
            // start while one is running.
            if (item.loadType == 1 || item.loadType == -1) {
                callback?.invoke()
            }
        }
    }

    /**
     * The defaults are an empty list and loadType 0, so a new card starts in the loading state.
     */
    data class Item(
        var list: MutableList<ShopGoodDataX?> = ArrayList(),
        var loadType: Int = 0
    )
}
