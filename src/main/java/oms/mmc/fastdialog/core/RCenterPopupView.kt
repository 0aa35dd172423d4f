package oms.mmc.fastdialog.core

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.lxj.xpopup.core.CenterPopupView
import androidx.viewbinding.ViewBinding as PopupBinding
import bindingutil.setupViewBinding

open class RCenterPopupView<VB : PopupBinding> : CenterPopupView {

    lateinit var viewBinding: VB

    constructor(context: Context) : super(context)

    override fun addInnerContent() {
        viewBinding = setupViewBinding(this, LayoutInflater.from(context), centerPopupContainer)!!
        // The root is also kept in contentView; its layout params are cast to FrameLayout.LayoutParams, so
        // the root must already have them.
        contentView = viewBinding.root
        val layoutParams = contentView.layoutParams as FrameLayout.LayoutParams
        layoutParams.gravity = Gravity.CENTER
        centerPopupContainer.addView(contentView, layoutParams)
    }

}
