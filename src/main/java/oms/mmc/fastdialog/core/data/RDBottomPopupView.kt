/*
 * Bottom popup whose layout from getImplLayoutId() is inflated by data binding into the bottom
 * container, giving subclasses the typed binding.
 */
package oms.mmc.fastdialog.core.data

import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.lxj.xpopup.core.BottomPopupView

open class RDBottomPopupView<DB : ViewDataBinding>(context: Context) : BottomPopupView(context) {

    /**
     * Set only when addInnerContent runs, so reading it earlier throws.
     */
    lateinit var binding: DB

    public override fun addInnerContent() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), getImplLayoutId(),
            bottomPopupContainer, false)
        bottomPopupContainer.addView(binding.root)
    }

}
