/*
 * Attach popup whose content is a ViewBinding of type VB: addInnerContent gets it from
 * setupViewBinding for attachPopupContainer and adds its root, so viewBinding is usable only
 * afterwards.
 */
package oms.mmc.fastdialog.core

import android.content.Context
import android.view.LayoutInflater
import com.lxj.xpopup.core.AttachPopupView
import androidx.viewbinding.ViewBinding as PopupBinding
import bindingutil.setupViewBinding

open class RAttachPopupView<VB : PopupBinding> @JvmOverloads constructor(context: Context) : AttachPopupView(context) {

    lateinit var viewBinding: VB

    override fun addInnerContent() {
        viewBinding = setupViewBinding(this, LayoutInflater.from(context), attachPopupContainer)!!
        attachPopupContainer.addView(viewBinding.root)
    }
}
