package oms.mmc.fortunetelling.baselibrary.adapter

import com.drakeet.multitype.MultiTypeAdapter

/**
 * MultiTypeAdapter over a mutable list. add, addList and clear change the list only (the caller
 * notifies); resetNotify replaces it and notifies. A nested list's binders report taps through
 * onChildItemClick.
 */
open class BaseMultiTypeAdapter : MultiTypeAdapter() {

    private val data = ArrayList<Any>()

    var onChildItemClick: ((Any) -> Unit)? = null
        private set

    init {
        items = data
    }

    fun setOnChildItemClick(block: (Any) -> Unit) {
        onChildItemClick = block
    }

    fun add(item: Any) {
        data.add(item)
    }

    fun addList(list: List<Any>?) {
        if (list != null) data.addAll(list)
    }

    fun clear() {
        data.clear()
    }

    fun resetNotify(list: List<Any>?) {
        data.clear()
        if (list != null) data.addAll(list)
        notifyDataSetChanged()
    }
}
