/*
 * Renders one home-page block that holds a horizontal set of top resource tiles in vRvTop.
 * onBindViewHolder reuses the HoroscopeResTopAdapter already attached to the RecyclerView and
 * refreshes it with the item's list, or attaches a new one. A tap looks up the tapped entry,
 * records a pay-point and a home-page click event, then opens its linkAction.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import java.io.Serializable
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.corelibrary.R
import app.multitype.BaseViewHolder

/**
 * 首页工具Binder
 */
class HomeUtilResBinder : ItemViewBinder<HomeUtilResBinder.Item, BaseViewHolder>() {
    data class Item(var list: List<HoroscopeResTopAdapter.Item>? = null) : Serializable

    override fun onBindViewHolder(holder: BaseViewHolder, item: Item) {
        // When the context is not an Activity, null is passed on to the adapter constructor and to
        // openToAction.
        val activity = if(holder.itemView.context is Activity)holder.itemView.context as Activity else null

        val rv = holder.getView<RecyclerView>(R.id.vRvTop)
        val topAdapter = rv?.adapter as? HoroscopeResTopAdapter
        if (topAdapter != null) {
            // A null list becomes an empty list, so both upData and the constructor always receive
            // a non-null list.
            topAdapter.upData(item.list ?: arrayListOf())
        } else {
            rv?.adapter = HoroscopeResTopAdapter(activity, (item.list ?: arrayListOf()).toMutableList())
        }
        (rv?.adapter as? HoroscopeResTopAdapter)?.setAdapterItemOnClickListener { itemView, position ->
            ((rv?.adapter as? HoroscopeResTopAdapter)?.list.getListItemExt(position)
                    as? HoroscopeResTopAdapter.Item)?.let { bean ->
                EventTracker.PayPointTracker.putPayPoint(2, "首页工具_安全包_瓷片区点击_" + bean.name)
                // The entry is read from the adapter's list at click time. If the lookup gives
                // null or a non-Item, none of the tracking or navigation calls run. Tracking is
                // recorded before navigating.
                EventTracker.clickEventForHomePage(bean.name, position)
                SuperIntentManage.openToAction(activity , bean.linkAction)
            }
        }
    }


    override fun onCreateViewHolder(layoutInflater: LayoutInflater, viewGroup: ViewGroup): BaseViewHolder {
        return BaseViewHolder(
            layoutInflater.inflate(
                R.layout.lj_adapter_home_util_res, viewGroup, false
            )
        )
    }
}
