package oms.mmc.liba_power.ai.holder

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Row holder of the AI report lists: keeps the row's binding, which each binder casts to its own
 * binding class.
 */
class ReportViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
    val context: Context
        get() = itemView.context
}
