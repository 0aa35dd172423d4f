@file:JvmName("RecyclerViewExtKt")

package oms.mmc.fortunetelling.baselibrary.ext

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import app.multitype.ItemAdapter
import oms.mmc.fortunetelling.baselibrary.adapter.BaseItemAdapter
import oms.mmc.fortunetelling.baselibrary.baserainadapter.BaseXRvBindingAdapter

/**
 * The binding adapters that the generated binding classes call as RecyclerViewExtKt.*: they give a
 * RecyclerView its adapter and list, and item spacing.
 */

/**
 * Sets [adapter] with [list]; a list without a layout manager gets a vertical one, or a grid of
 * [spanCount] columns when that is given.
 */
fun setAdapter(rv: RecyclerView, adapter: RecyclerView.Adapter<*>?, list: List<*>?, spanCount: Int?) {
    ensureLayoutManager(rv, spanCount)
    bindList(rv, adapter, list, null)
}

/**
 * The same for multi-type adapters; [notifyOnly] refreshes the rows in place.
 */
fun setMultiAdapter(rv: RecyclerView, adapter: RecyclerView.Adapter<*>?, list: List<*>?, spanCount: Int?,
                    notifyOnly: Boolean?, hasMore: Boolean?) {
    ensureLayoutManager(rv, spanCount)
    bindList(rv, adapter, list, notifyOnly)
}

/**
 * Refreshes the row at [index] of the adapter already set.
 */
fun setNotifyItemAdapter(rv: RecyclerView, index: Int?) {
    val adapter = rv.adapter ?: return
    if (index != null && index >= 0 && index < adapter.itemCount) {
        adapter.notifyItemChanged(index)
    }
}

/**
 * Grid spacing in dp: [horizontalDp] between columns, [verticalDp] between rows.
 */
fun setAdapterGridDecoration(rv: RecyclerView, horizontalDp: Float?, verticalDp: Float?, adapter: RecyclerView.Adapter<*>?,
                             list: List<*>?) {
    if (rv.itemDecorationCount == 0 && (horizontalDp != null || verticalDp != null)) {
        val h = horizontalDp?.dp2pxExt() ?: 0
        val v = verticalDp?.dp2pxExt() ?: 0
        rv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val position = parent.getChildAdapterPosition(view)
                val span = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
                if (position < 0) return
                val column = position % span
                outRect.left = column * h / span
                outRect.right = h - (column + 1) * h / span
                if (position >= span) outRect.top = v
            }
        })
    }
    if (adapter != null) {
        setAdapter(rv, adapter, list, null)
    }
}

/**
 * Linear spacing in dp: [startDp]/[endDp] on every row, [topDp] before the first row, [bottomDp]
 * after the last one and [spaceDp] between rows.
 */
fun setAdapterLinearDecoration(rv: RecyclerView, startDp: Float?, topDp: Float?, endDp: Float?, bottomDp: Float?,
                               spaceDp: Float?, adapter: RecyclerView.Adapter<*>?, list: List<*>?, horizontal: Boolean?,
                               notifyOnly: Boolean?, hasMore: Boolean?, spanCount: Int?) {
    if (rv.layoutManager == null) {
        rv.layoutManager = LinearLayoutManager(rv.context,
            if (horizontal == true) RecyclerView.HORIZONTAL else RecyclerView.VERTICAL, false)
    }
    if (rv.itemDecorationCount == 0) {
        val start = startDp?.dp2pxExt() ?: 0
        val top = topDp?.dp2pxExt() ?: 0
        val end = endDp?.dp2pxExt() ?: 0
        val bottom = bottomDp?.dp2pxExt() ?: 0
        val space = spaceDp?.dp2pxExt() ?: 0
        rv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val position = parent.getChildAdapterPosition(view)
                if (position < 0) return
                val last = (parent.adapter?.itemCount ?: 0) - 1
                if (horizontal == true) {
                    outRect.top = top
                    outRect.bottom = bottom
                    outRect.left = if (position == 0) start else space
                    if (position == last) outRect.right = end
                } else {
                    outRect.left = start
                    outRect.right = end
                    outRect.top = if (position == 0) top else space
                    if (position == last) outRect.bottom = bottom
                }
            }
        })
    }
    if (adapter != null) {
        setMultiAdapter(rv, adapter, list, spanCount, notifyOnly, hasMore)
    }
}

private fun ensureLayoutManager(rv: RecyclerView, spanCount: Int?) {
    if (rv.layoutManager == null) {
        rv.layoutManager = if (spanCount != null && spanCount > 1) {
            GridLayoutManager(rv.context, spanCount)
        } else {
            LinearLayoutManager(rv.context)
        }
    }
}

/**
 * Puts [adapter] on the list (once) and hands it [list]: an ItemAdapter swaps its data, a one-type BaseItemAdapter or a
 * BaseXRvBindingAdapter takes the items, a multi-type adapter takes a copy and refreshes ([notifyOnly]: the rows in place).
 */
private fun bindList(rv: RecyclerView, adapter: RecyclerView.Adapter<*>?, list: List<*>?, notifyOnly: Boolean?) {
    if (rv.adapter !== adapter) {
        rv.adapter = adapter
    }
    if (adapter == null || list == null) return
    @Suppress("UNCHECKED_CAST")
    val items = list as List<Any>
    when (adapter) {
        is ItemAdapter -> adapter.swapData(items)
        is BaseItemAdapter<*> -> adapter.upData(items)
        is BaseXRvBindingAdapter<*, *> -> adapter.upData(items)
        is MultiTypeAdapter -> {
            adapter.items = ArrayList(items)
            if (notifyOnly == true) {
                adapter.notifyItemRangeChanged(0, adapter.itemCount)
            } else {
                adapter.notifyDataSetChanged()
            }
        }
        else -> adapter.notifyDataSetChanged()
    }
}
