package app.multitype

import android.content.Context
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.drakeet.multitype.ItemViewDelegate

/**
 * Row binder of the multitype lists whose row is a view binding: the binding is made once per
 * holder and handed to each bind (null when the holder carries none).
 */
abstract class BaseBindingAdapter2<T, B : ViewBinding> : ItemViewDelegate<T, BaseViewHolder>() {

    /** Implementations should not attach to parent, as RecyclerView does that. */
    abstract fun setupViewBinding(context: Context, parent: ViewGroup): B

    abstract fun onBindViewHolder(binding: B?, item: T, holder: BaseViewHolder)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder =
        BaseViewHolder(setupViewBinding(context, parent))

    override fun onBindViewHolder(holder: BaseViewHolder, item: T) {
        @Suppress("UNCHECKED_CAST")
        onBindViewHolder(holder.viewBinding as? B, item, holder)
    }

    open fun onAttachedView(binding: B?, holder: BaseViewHolder) {}

    open fun onDetachedView(binding: B?, holder: BaseViewHolder) {}

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        @Suppress("UNCHECKED_CAST")
        onAttachedView(holder.viewBinding as? B, holder)
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        @Suppress("UNCHECKED_CAST")
        onDetachedView(holder.viewBinding as? B, holder)
    }
}
