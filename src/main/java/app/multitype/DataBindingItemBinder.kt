/*
 * Base for MultiType item delegates backed by data binding. It inflates getLayoutId() through
 * DataBindingUtil, passes the new binding to an optional creation hook, and wraps it in a
 * BaseViewHolder. On bind, the holder's binding is cast to B for the subclass, and the pending
 * bindings are then run at once.
 */
package app.multitype

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.drakeet.multitype.ItemViewDelegate

abstract class DataBindingItemBinder<T : Any, B : ViewDataBinding> : ItemViewDelegate<T, BaseViewHolder>() {
    abstract fun onBindViewHolder(binding: B, item: T, holder: BaseViewHolder)
    override fun onBindViewHolder(holder: BaseViewHolder, item: T) {
        val binding = holder.viewBinding
        onBindViewHolder(binding as B, item, holder)
        // Runs pending bindings right away, so the views show this item's values immediately
        // rather than on a later frame.
        binding?.executePendingBindings()
    }

    @LayoutRes
    abstract fun getLayoutId(): Int
    open fun onCreateViewHolder(binding: B) {}
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), parent, false)
        onCreateViewHolder(binding as B)
        return BaseViewHolder(binding)
    }
}
