package app.multitype

import android.content.Context
import android.util.SparseArray
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Row holder of the multitype lists: holds the row's binding when it has one and looks up the
 * row's views by id (each looked up once).
 */
open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var viewBinding: ViewBinding? = null
        private set

    constructor(binding: ViewBinding) : this(binding.root) {
        viewBinding = binding
    }

    private val views = SparseArray<View>()

    val context: Context
        get() = itemView.context

    fun <T : View> getView(@IdRes id: Int): T {
        var view = views.get(id)
        if (view == null) {
            view = itemView.findViewById(id)
            views.put(id, view)
        }
        @Suppress("UNCHECKED_CAST")
        return view as T
    }

    fun getTextView(@IdRes id: Int): TextView = getView(id)

    fun getImageView(@IdRes id: Int): ImageView = getView(id)

    fun getEditText(@IdRes id: Int): EditText? = getView(id)

    fun setText(@IdRes id: Int, text: CharSequence?): BaseViewHolder {
        getView<TextView>(id).text = text
        return this
    }
}
