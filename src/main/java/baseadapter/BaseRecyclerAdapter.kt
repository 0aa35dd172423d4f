package baseadapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.multitype.BaseViewHolder

/**
 * List adapter of the chat room lists (written from its callers): a one-layout list names its row
 * layout in getItemLayout(position); a list of several row kinds overrides getItemViewType and maps
 * each kind to a layout in getLayoutId(viewType). convertData fills a row; upData swaps the rows.
 */
abstract class BaseRecyclerAdapter<T>(context: Activity?, var list: List<T>) :
    RecyclerView.Adapter<BaseViewHolder>() {

    /** The screen the rows are shown in. */
    val activity: Activity = requireNotNull(context)

    val mContext: Activity
        get() = activity

    /** The row tap listener; set it here or through setAdapterItemOnClickListener. */
    var adapterItemOnClickListener: OnItemClickListener? = null
        @JvmName("setItemClickListener") set

    open fun getItemLayout(position: Int): Int = 0

    open fun getLayoutId(viewType: Int): Int = viewType

    abstract fun convertData(holder: BaseViewHolder?, data: T?, position: Int)

    fun upData(data: List<T>) {
        list = data
        notifyDataSetChanged()
    }

    fun setAdapterItemOnClickListener(listener: ((View, Int) -> Unit)?) {
        adapterItemOnClickListener = listener?.let { OnItemClickListener(it) }
    }

    fun setAdapterItemOnClickListener(listener: OnItemClickListener?) {
        adapterItemOnClickListener = listener
    }

    override fun getItemCount(): Int = list.size

    // Without an own view type, the row's layout id serves as its type.
    override fun getItemViewType(position: Int): Int = getItemLayout(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(LayoutInflater.from(parent.context).inflate(getLayoutId(viewType), parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Set before convertData, so a row's own click listener set there is kept.
        holder.itemView.setOnClickListener { v ->
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                adapterItemOnClickListener?.onClick(v, pos)
            }
        }
        convertData(holder, list[position], position)
    }
}
