package adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.multitype.BaseViewHolder

/**
 * List adapter of the lamp screens: each row's layout comes from getLayoutId(position) and is
 * filled by convertData; upData swaps the rows, and the item and child click listeners get the row's position.
 */
abstract class BaseRecyclerAdapter<T>(context: Context?, val list: MutableList<T>) :
    RecyclerView.Adapter<BaseViewHolder>() {

    /** The screen the rows are shown in (image loading needs it); null if built from another context. */
    val context: Activity? = context as? Activity

    private var itemClickListener: ((View, Int) -> Unit)? = null

    abstract fun getLayoutId(position: Int): Int

    abstract fun convertData(holder: BaseViewHolder?, data: T?, position: Int)

    fun upData(data: List<T>) {
        if (data !== list) {
            list.clear()
            list.addAll(data)
        }
        notifyDataSetChanged()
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

    // The layout id serves as the view type, so rows of different layouts are not mixed up.
    override fun getItemViewType(position: Int): Int = getLayoutId(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        convertData(holder, list[position], position)
        holder.itemView.setOnClickListener { v ->
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                itemClickListener?.invoke(v, pos)
            }
        }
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
