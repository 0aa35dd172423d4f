/*
 * Position popup whose content is a ViewBinding of type VB: addInnerContent gets it from
 * setupViewBinding for positionPopupContainer and adds its root, so viewBinding is usable only
 * afterwards.
 */
package oms.mmc.fastdialog.core

import android.content.Context
import android.view.LayoutInflater
import com.lxj.xpopup.core.PositionPopupView
import androidx.viewbinding.ViewBinding as PopupBinding
import bindingutil.setupViewBinding

open class RPositionPopupView<VB : PopupBinding> @JvmOverloads constructor(context: Context) : PositionPopupView(context) {

    lateinit var viewBinding: VB

    override fun addInnerContent() {
        viewBinding = setupViewBinding(this, LayoutInflater.from(context), positionPopupContainer)!!
        positionPopupContainer.addView(viewBinding.root)
    }
}
