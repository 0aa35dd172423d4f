package oms.mmc.fortunetelling.baselibrary.adapter

import android.view.View
import androidx.annotation.IdRes
import app.multitype.BaseViewHolder

/**
 * A row holder that finds its views by id and sets their text and visibility.
 */
open class RecyclerViewHolder(itemView: View) : BaseViewHolder(itemView) {

    fun setVisibility(@IdRes id: Int, visibility: Int): RecyclerViewHolder {
        getView<View>(id).visibility = visibility
        return this
    }
}
