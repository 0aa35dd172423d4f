package oms.mmc.liba_power.tarot.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2
import oms.mmc.liba_power.R
import oms.mmc.liba_power.tarot.bean.TarotMeanListItem

/**
 * The cards of one group in the card-meanings list: each card shows its picture and name; a tap
 * hands (position, card, view) to the click set by setAdapterItemClick.
 */
class TarotMeanAdapter : RecyclerView.Adapter<BaseViewHolder>() {

    private val items = ArrayList<TarotMeanListItem>()
    private var itemClick: ((Int, TarotMeanListItem, View) -> Unit)? = null

    /** Fills the list only while it is still empty, so a second call keeps the first cards. */
    fun addItemIfEmpty(list: List<TarotMeanListItem>) {
        if (items.isNotEmpty()) return
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun setAdapterItemClick(click: (Int, TarotMeanListItem, View) -> Unit) {
        itemClick = click
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        BaseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.lj_tarot_item_tarot, parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = items[position]
        holder.setText(R.id.vTvTitle, item.name)
        val activity = holder.itemView.context as? Activity
        if (activity != null && !item.img.isNullOrEmpty()) {
            ImageLoader2.getInstance().loadUrlImage(activity, item.img, holder.getView<ImageView>(R.id.vImgTarot), R.drawable.lj_tarot_card_bg)
        } else {
            holder.getView<ImageView>(R.id.vImgTarot).setImageResource(R.drawable.lj_tarot_card_bg)
        }
        holder.itemView.setOnClickListener { v ->
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) itemClick?.invoke(pos, items[pos], v)
        }
    }
}
