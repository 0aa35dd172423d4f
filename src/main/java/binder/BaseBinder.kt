package binder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.multitype.BaseViewHolder
import com.drakeet.multitype.ItemViewDelegate

/**
 * Item binder for the multitype lists whose rows are data-binding layouts: inflates getLayoutId()
 * and hands the row's binding (null when the layout has no binding) to onBindViewHolder.
 */
abstract class BaseBinder<T : Any, B : ViewDataBinding> : ItemViewDelegate<T, BaseViewHolder>() {

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun onBindViewHolder(binding: B?, item: T, holder: BaseViewHolder)

    /** Runs once per created row, before any bind. */
    open fun onCreateViewHolder(binding: B) {}

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val binding: B? = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), parent, false)
        if (binding == null) {
            return BaseViewHolder(LayoutInflater.from(context).inflate(getLayoutId(), parent, false))
        }
        onCreateViewHolder(binding)
        return BaseViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: T) {
        @Suppress("UNCHECKED_CAST")
        val binding = holder.viewBinding as B?
        onBindViewHolder(binding, item, holder)
        binding?.executePendingBindings()
    }
}
