package base

import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView

/**
 * A banner page's holder: finds the page's views by id.
 */
open class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun getView(@IdRes id: Int): View? = itemView.findViewById(id)

    fun getTextView(@IdRes id: Int): TextView? = itemView.findViewById(id)
}
