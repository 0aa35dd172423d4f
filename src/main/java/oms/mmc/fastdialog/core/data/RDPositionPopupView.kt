package oms.mmc.fastdialog.core.data

import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.lxj.xpopup.core.PositionPopupView

/** A position popup whose layout (getImplLayoutId) is inflated as a data binding, as RDBottomPopupView does. */
open class RDPositionPopupView<DB : ViewDataBinding>(context: Context) : PositionPopupView(context) {

    lateinit var binding: DB

    public override fun addInnerContent() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), getImplLayoutId(),
            positionPopupContainer, false)
        positionPopupContainer.addView(binding.root)
    }
}
