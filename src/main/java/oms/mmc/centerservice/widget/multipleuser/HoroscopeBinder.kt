/*
 * A list row that shows BZHomeDetailBean entries in a nested vertical RecyclerView and reports
 * each tap as a position plus the tapped bean. Every bind builds a new LinearLayoutManager and
 * HoroscopeUserAdapter, fills the adapter from item.list and then wires its click listener to
 * clickCallback.
 */
package oms.mmc.centerservice.widget.multipleuser

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.multitype.BaseViewHolder
import com.drakeet.multitype.ItemViewBinder
import oms.mmc.centerservice.R
import oms.mmc.centerservice.bean.BZHomeDetailBean

class HoroscopeBinder(val clickCallback: (Int, BZHomeDetailBean?) -> Unit) : ItemViewBinder<HoroscopeBinder.Item, BaseViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder {
        return BaseViewHolder(inflater.inflate(R.layout.lj_service_binder_user_horoscope, parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: Item) {
        val context = holder.itemView.context
        val rv = holder.getView<RecyclerView>(R.id.vRv)
        rv.layoutManager = LinearLayoutManager(context)
        // A fresh adapter is made on each bind, so a recycled holder never keeps the entries of
        // the row it showed before.
        val adapter = HoroscopeUserAdapter().apply {
            upData(item.list, false)
        }
        rv.adapter = adapter

        // The bean passed on is null when item.list is null, because the safe call skips the
        // lookup.
        adapter.setAdapterItemOnClickListener { _, position -> clickCallback(position, item.list?.get(position)) }
    }

    data class Item(val list: List<BZHomeDetailBean>? = null)
}
