package oms.mmc.fortunetelling.corelibrary.adapter.main.home.fortune

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.multitype.BaseViewHolder
import com.drakeet.multitype.ItemViewBinder
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.corelibrary.R
import oms.mmc.aldalor.bean.TreeAllWishBean

class HomeFortuneDayWishBinder(private val onItemClick: ((Int) -> Unit)? = null) :
    ItemViewBinder<HomeFortuneDayWishBinder.WishItem, BaseViewHolder>() {


    /**
     * @param holder             The ViewHolder which should be attached to the RecyclerView.
     * @param item The corresponding item for the position.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, item: WishItem) {
        // A context that is not an Activity, such as a wrapped one, leaves activity null, and that
        // null is passed to the adapter and layout manager.
        val context = holder.itemView.context
        val activity = if (context is Activity) context else null
        // With no bean, the wish list and count are left as they are, and only the click is bound.
        item.bean?.let { bean ->
            val rvWish = holder.getView<RecyclerView>(R.id.vRvWish)
            val list = ArrayList<FortuneWishAdapter.Item>()
            bean.high_still?.list?.forEach {
                list.add(FortuneWishAdapter.Item(it.wish_name, it.wish_content))
            }
            rvWish?.apply {
                // A recycled holder keeps its adapter, so only the data is swapped. The adapter
                // and horizontal layout manager are created on first bind only.
                if (adapter is FortuneWishAdapter) {
                    (adapter as FortuneWishAdapter).upData(list)
                } else {
                    adapter = FortuneWishAdapter(activity, list)
                    layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                }
            }

            // An empty or null count clears the text, so a recycled view shows no earlier count.
            holder.getTextView(R.id.vTvEnd)?.text = if (item.signNum.isNullOrEmpty()) "" else getStringForResExt(R.string.lj_format_today_wish_num, item.signNum)
        }
        holder.getView<View>(R.id.vTvWish).dealClickExt {
            // The same argument, 1, is sent on every click.
            onItemClick?.invoke(1)
        }
    }

    /**
     * Called when RecyclerView needs a new [RecyclerView.ViewHolder] of the given type to
     * represent an item.  Inflate your layout and hand it to the holder, do not bind the attributes
     * in this method besides inflation. Otherwise, acting like finding buttons according to ids
     * should delay until the [.onBindViewHolder] which supplies a stable environment.
     *
     * @param inflater    The LayoutInflater object that can be used to inflate any views in the specified view type.
     * @param parent   The ViewGroup that these ViewHolders are contained within.
     * @return A new ViewHolder that holds a View of the given view type.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder {
        return BaseViewHolder(inflater.inflate(R.layout.lj_adapter_home_fortune_day_wish, parent, false))
    }


    data class WishItem(var bean: TreeAllWishBean? = null, var signNum: String?=null) {
        override fun toString(): String = "Item(bean=$bean, signNum=$signNum)"
    }
}
