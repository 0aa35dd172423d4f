/*
 * Center popup that inflates its layout by data binding, records the root as contentView, centers
 * it and adds it to the center container.
 */
package oms.mmc.fastdialog.core.data

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.lxj.xpopup.core.CenterPopupView

open class RDCenterPopupView<DB : ViewDataBinding>(context: Context) : CenterPopupView(context) {

    lateinit var binding: DB

    public override fun addInnerContent() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), getImplLayoutId(), centerPopupContainer, false)
        val contentView = binding.root
        this.contentView = contentView
        (contentView.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER
        centerPopupContainer.addView(contentView, contentView.layoutParams)
    }


}
