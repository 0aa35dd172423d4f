package oms.mmc.fastdialog.core

import android.content.Context
import android.view.LayoutInflater
import com.lxj.xpopup.core.BottomPopupView
import binding.PopupBinding
import bindingutil.setupViewBinding

open class RBottomPopupView<VB : PopupBinding> : BottomPopupView {

    lateinit var viewBinding: VB

    constructor(context: Context) : super(context)

    /**
     * Inflates the binding into the bottom container; a failed setup throws on the null assertion.
     */
    override fun y() {
        viewBinding = setupViewBinding(this, LayoutInflater.from(context), bottomPopupContainer)!!
        bottomPopupContainer.addView(viewBinding.root)
    }

}
