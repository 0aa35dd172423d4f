package base

import android.view.LayoutInflater
import android.view.ViewGroup
import app.multitype.BaseViewHolder
import com.drakeet.multitype.ItemViewBinder

/**
 * A list binder whose row is one layout, given by getLayoutResId; subclasses only bind the item.
 */
abstract class BaseSimpleBinder<T> : ItemViewBinder<T, BaseViewHolder>() {

    abstract fun getLayoutResId(): Int

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder {
        return BaseViewHolder(inflater.inflate(getLayoutResId(), parent, false))
    }
}
