package oms.mmc.fortunetelling.baselibrary.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.multitype.BaseViewHolder

/**
 * A one-type list adapter: the subclass names the row layout and fills a row from its item;
 * upData replaces the items, and a row tap goes to the click listener with its position, unless
 * convertData gives the row a listener of its own.
 */
abstract class BaseItemAdapter<T>(val mContext: Context? = null) : RecyclerView.Adapter<BaseViewHolder>() {

    val list = mutableListOf<T>()

    private var itemClickListener: ((View, Int) -> Unit)? = null

    private var listContext: Context? = null

    /** The screen the rows are shown in: the context given at construction, else the list's own. */
    fun getActivity(): Activity? = (mContext ?: listContext) as? Activity

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        listContext = recyclerView.context
    }

    abstract fun getItemLayoutId(viewType: Int): Int

    abstract fun convertData(holder: BaseViewHolder?, entity: T, position: Int)

    /** Replaces the items (null ones are skipped); [timeNot] refreshes the list at once. */
    @Suppress("UNCHECKED_CAST")
    fun upData(beans: List<*>?, timeNot: Boolean = true) {
        list.clear()
        beans?.forEach {
            if (it != null) {
                list.add(it as T)
            }
        }
        if (timeNot) {
            notifyDataSetChanged()
        }
    }

    /** Appends the items (null ones are skipped) after the ones shown, for a list's next page. */
    fun addData(beans: List<T?>?) {
        val start = list.size
        beans?.forEach { if (it != null) list.add(it) }
        notifyItemRangeInserted(start, list.size - start)
    }

    fun setAdapterItemOnClickListener(listener: ((View, Int) -> Unit)?) {
        itemClickListener = listener
    }

    private var childClickListener: ((View, Int) -> Unit)? = null
    private var childIds = IntArray(0)

    /** A tap on a row's child view with one of [ids] goes to [listener] with the row position. */
    fun setNeedListenerChildId(listener: ((View, Int) -> Unit)?, vararg ids: Int) {
        childClickListener = listener
        childIds = ids
    }

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(mContext ?: parent.context).inflate(getItemLayoutId(viewType), parent, false)
        return BaseViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.itemView.setOnClickListener { v ->
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                itemClickListener?.invoke(v, pos)
            }
        }
        convertData(holder, list[position], position) // after the row tap, so that a row's own listener stays
        childIds.forEach { id ->
            holder.itemView.findViewById<View>(id)?.setOnClickListener { v ->
                val pos = holder.bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) {
                    childClickListener?.invoke(v, pos)
                }
            }
        }
    }
}
