/*
 * A generic RecyclerView adapter whose rows are view bindings that subclasses create and fill.
 * Every list edit copies the current items, changes the copy and hands it to resetNotify.
 * resetNotify diffs the old and new lists with DiffUtil, swaps adapterItems, then dispatches the
 * row changes. The only exception is updateItem, which refreshes a row in place. Row clicks go to
 * the handler set through setItemClick.
 */
package oms.mmc.fortunetelling.baselibrary.adapter

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import oms.mmc.liba_power.ai.holder.ReportViewHolder
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt

abstract class BaseBindingAdapter<T, B : ViewBinding> :
    RecyclerView.Adapter<ReportViewHolder>() {
    /**
     * The edit methods replace this list rather than mutating it. Assigning it directly sends no
     * change notifications.
     */
    var adapterItems: ArrayList<T> = arrayListOf()

    /**
     * Starts as a no-op, so clicks before setItemClick do nothing.
     */
    private var onItemClick: (T, Int) -> Unit = { _, _ -> }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportViewHolder {
        val binding = onCreateViewBinding(parent, viewType)
        return ReportViewHolder(binding)
    }

    abstract fun onCreateViewBinding(parent: ViewGroup, viewType: Int): B

    override fun onBindViewHolder(holder: ReportViewHolder, position: Int) {
        val binding = holder.binding as B
        val item = adapterItems[position]
        // The click reads the holder's current position, so inserts or removals before the row
        // are reflected even before it rebinds.
        holder.itemView.doubleClickExt {
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                onItemClick.invoke(item, currentPosition)
            }
        }
        onBindViewHolder(holder, binding, item)
        // Applies pending data-binding values immediately instead of waiting for the next frame.
        if (binding is ViewDataBinding) {
            binding.executePendingBindings()
        }

    }

    open fun onBindViewHolder(holder: ReportViewHolder, binding: B, item: T) {

    }

    fun getItem(index: Int): T {
        return adapterItems[index]
    }

    fun getData(index: Int): T {
        return adapterItems[index]
    }

    inner class ListDiffCallback(val oldList: List<T>, val newList: List<T>) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Identity check: an equal but distinct instance counts as a removal plus an
            // insertion, not as the same row.
            return oldList[oldItemPosition] === newList[newItemPosition]
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        /**
         * Returning a non-null payload for every changed row lets the default item animator reuse
         * the holder instead of cross-fading it.
         */
        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            return 0
        }
    }

    fun resetNotifyBinding(lists: List<*>?) {
        resetNotify(lists as List<T>?)
    }

    fun resetNotify(lists: List<T>?) {

        // A copy, so later changes to the caller's list do not reach adapterItems. A null list
        // clears the adapter.
        val newList =
        ArrayList<T>()
        if (lists != null) {
            newList.addAll(lists)
        }
        // Passing true makes the diff detect moved items.
        val diffResult: DiffUtil.DiffResult = DiffUtil.calculateDiff(
            ListDiffCallback(
                adapterItems,
                newList
            ), true
        )
        // Must come before dispatch so getItemCount already reports the new size when the updates
        // arrive.
        adapterItems = newList
        diffResult.dispatchUpdatesTo(this)
    }

    fun addListNotifyBinding(lists: List<*>?) {
        addList(lists as List<T>?)
    }

    open fun addOrUpdate(item: T) {
        // Matching uses equals. A found item is refreshed in place; otherwise it is appended at
        // the end.
        if (!updateItem(item)) {
            addNotify(item)
        }
    }

    fun getDataList(): List<T> {
        return adapterItems
    }


    open fun addList(lists: List<T>?, index: Int = adapterItems.size) {
        if (lists == null || lists.isEmpty()) {
            return
        }
        val newList =
        ArrayList<T>()
        newList.addAll(adapterItems)
        // The index defaults to the end. An index above the current size throws
        // IndexOutOfBoundsException.
        newList.addAll(index, lists)
        resetNotify(newList)
    }

    open fun addNotify(item: T?, index: Int = adapterItems.size) {
        if (item == null) {
            return
        }
        val newList =
        ArrayList<T>()
        newList.addAll(adapterItems)
        newList.add(index, item)
        resetNotify(newList)
    }

    /**
     * update item, if not existed in list, update will fail
     * <p>
     * 更新Item，如果列表中不存在，就不做任何处理。
     *
     * @param item item to update
     */
    open fun updateItem(item: T): Boolean {
        // Only the first equal item is refreshed. adapterItems is not replaced, so the refreshed
        // row shows whatever state that stored object already holds.
        val index = adapterItems.indexOf(item)
        if (index != -1) {
            notifyItemChanged(index)
            return true
        }
        return false
    }

    fun indexOf(item: T): Int {
        return adapterItems.indexOf(item)
    }

    open fun remove(index: Int) {
        val newList =
        ArrayList<T>()
        newList.addAll(adapterItems)
        newList.removeAt(index)
        resetNotify(newList)
    }

    fun remove(item: T) {
        val newList =
        ArrayList<T>()
        newList.addAll(adapterItems)
        // Removes the first equal occurrence. If no item matches, the diff is empty and nothing
        // changes.
        newList.remove(item)
        resetNotify(newList)
    }

    fun clear() {
        resetNotify(ArrayList())
    }

    fun setItemClick(block: (T, Int) -> Unit) {
        onItemClick = block
    }

    override fun getItemCount(): Int {
        return adapterItems.size
    }
}
