/*
 * Base for MultiType item delegates that use view binding. Subclasses build the binding in
 * setupViewBinding and may adjust it in onBindingCreated, after which it is stored in a
 * BaseViewHolder. On bind, the holder's binding is cast to V and handed to the subclass.
 */
package app.multitype

import android.content.Context
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewDelegate
import androidx.viewbinding.ViewBinding as LayoutBinding

abstract class ViewBindingItemBinder<T : Any, V : LayoutBinding> : ItemViewDelegate<T, BaseViewHolder>() {

    /**
     * The binding parameter is declared nullable, so implementations must handle a null binding.
     */
    abstract fun onBindViewHolder(binding: V?, item: T, holder: BaseViewHolder)

    override fun onBindViewHolder(holder: BaseViewHolder, item: T) {
        onBindViewHolder(holder.viewBinding as V, item, holder)
    }

    open fun onBindingCreated(binding: V) {

    }

    abstract fun setupViewBinding(
        context: Context,
        parent: ViewGroup,
    ): V

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val viewBinding = setupViewBinding(context, parent)
        onBindingCreated(viewBinding)
        return BaseViewHolder(viewBinding)
    }
}
