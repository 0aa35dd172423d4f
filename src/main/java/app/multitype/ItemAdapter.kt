package app.multitype

import androidx.recyclerview.widget.DiffUtil
import com.drakeet.multitype.MultiTypeAdapter

/**
 * The lists' adapter: MultiType's adapter whose item binders are registered by the screens;
 * swapData replaces the whole list.
 */
open class ItemAdapter : MultiTypeAdapter() {

    fun swapData(list: List<Any>) {
        items = list
        notifyDataSetChanged()
    }

    /** Compares two item lists by equality, for DiffUtil.calculateDiff. */
    class ItemDiffCallback(private val oldList: List<Any>, private val newList: List<Any>) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition] == newList[newItemPosition]

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition] == newList[newItemPosition]
    }
}
