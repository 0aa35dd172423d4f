/*
 * Drawer popup whose content is a ViewBinding of type VB: addInnerContent gets it from
 * setupViewBinding for drawerContentContainer and adds its root, so viewBinding is usable only
 * afterwards.
 */
package oms.mmc.fastdialog.core

import android.content.Context
import android.view.LayoutInflater
import com.lxj.xpopup.core.DrawerPopupView
import androidx.viewbinding.ViewBinding as PopupBinding
import bindingutil.setupViewBinding

open class RDrawerPopupView<VB : PopupBinding> : DrawerPopupView {

    lateinit var viewBinding: VB

    constructor(context: Context) : super(context)

    override fun addInnerContent() {
        viewBinding = setupViewBinding(this, LayoutInflater.from(context), drawerContentContainer)!!
        drawerContentContainer.addView(viewBinding.root)
    }

}
