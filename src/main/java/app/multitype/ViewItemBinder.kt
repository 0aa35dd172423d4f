/*
 * Base for MultiType item delegates that use a plainly inflated layout with no binding class.
 * Subclasses supply the layout id and may adjust the view once after inflation.
 */
package app.multitype

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.drakeet.multitype.ItemViewDelegate

abstract class ViewItemBinder<T : Any> : ItemViewDelegate<T, BaseViewHolder>() {
    @LayoutRes
    abstract fun getLayoutId(): Int
    open fun onViewInflated(view: View) {}
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        // Passes parent so layout params are resolved, but does not attach the view, because
        // RecyclerView adds the row itself.
        val view = LayoutInflater.from(context).inflate(getLayoutId(), parent, false)
        onViewInflated(view)
        return BaseViewHolder(view)
    }
}
