/*
 * Binds a home card holding a nested RecyclerView of recommendation images. An empty or missing
 * list hides the card. On a recycled holder the existing HomeRecommendAdapter is reused with the
 * new list; otherwise a new one is created and attached. Every bind sets an item click listener
 * that opens the tapped entry's action through SuperIntentManage.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.main.home

import androidx.recyclerview.widget.RecyclerView
import base.BaseSimpleBinder
import java.io.Serializable
import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.baselibrary.bean.SuperOnlineNormalImageBean
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.showForLayoutParamsExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.corelibrary.R

class HomeUtilRecommendBinder : BaseSimpleBinder<HomeUtilRecommendBinder.Item>()
{

    override fun getLayoutResId(): Int
    {
        return R.layout.lj_core_binder_home_util_recommend
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        item: Item
    )
    {
        // A null or empty list hides the whole item view through its layout params.
        holder.itemView.showForLayoutParamsExt(!item.list.isNullOrEmpty())
        val mVRvUtility = holder.getView<RecyclerView>(R.id.vRvRecommend)
        // A recycled holder already carries a HomeRecommendAdapter, so its data is replaced
        // instead of building a new adapter.
        val recyclerAdapter = mVRvUtility?.adapter as? HomeRecommendAdapter
        if (recyclerAdapter != null)
        {
            recyclerAdapter.upData(item.list)
        } else
        {
            val adapter = HomeRecommendAdapter().apply {
                upData(item.list, false)
            }
            // The click listener below is set again on every bind, so it always reads from the
            // current item's list.
            mVRvUtility?.adapter = adapter
        }

        // 设置item的点击事件
        (mVRvUtility?.adapter as? HomeRecommendAdapter)?.setAdapterItemOnClickListener(
            listener = { view, pos ->
                SuperIntentManage.openToAction(holder.context,
                    item.list.getListItemExt(pos)?.action)
            })
    }

    /**
     * A null list, the default, makes the card hidden when bound.
     */
    data class Item(
        var list: MutableList<SuperOnlineNormalImageBean>? = null
    ) : Serializable
}
