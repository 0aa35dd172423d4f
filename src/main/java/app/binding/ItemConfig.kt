/*
 * Holds a view model with an optional adapter and item decoration, plus integer-keyed binding
 * parameters that are added through chained calls.
 */
package app.binding

import android.util.SparseArray
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView

class ItemConfig(
    val viewModel: ViewModel, val adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>? = null, val itemDecoration: RecyclerView.ItemDecoration? = null
) {
    val bindingParams = SparseArray<Any>()

    // Keeps the first value set for a key
    fun addBindingParam(key: Int, value: Any?): ItemConfig {
        // A key whose stored value is null counts as unset, so a later call can still fill it. The
        // method returns this so calls can be chained.
        if (bindingParams.get(key) == null) bindingParams.put(key, value)
        return this
    }
}
