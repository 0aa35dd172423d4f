package oms.mmc.liba_power.tool.adapter

import android.animation.Animator
import android.view.View
import app.databinding2.ToolSpecialityContentBinding
import binder.BaseBinder
import app.multitype.BaseViewHolder
import oms.mmc.centerservice.manage.AnimManage
import oms.mmc.liba_power.R
import oms.mmc.liba_power.bean.ToolSpecialityBean

class ToolSpecialityBinder :
    BaseBinder<ToolSpecialityBinder.SpecialityItem, ToolSpecialityContentBinding>() {
    override fun getLayoutId(): Int = R.layout.lj_tool_binder_speciality_content

    private val rotationAttachListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            (v.tag as? Animator)?.resume()
        }

        override fun onViewDetachedFromWindow(v: View) {
            (v.tag as? Animator)?.pause()
        }
    }

    data class SpecialityItem(val bean: ToolSpecialityBean?)

    override fun onBindViewHolder(binding: ToolSpecialityContentBinding?, item: SpecialityItem, holder: BaseViewHolder) {
        /**
         * The whole SpecialityItem goes to the layout, so a null bean still binds.
         */
        binding?.setBean(item)
        /**
         * A new animator starts on every bind; the previous one kept on the view is cancelled first,
         * and the rotation pauses while the view is detached.
         */
        if (binding != null) {
            // Endless rotation: 10s per turn, repeat -1 (infinite), mode 1 (restart)
            val view = binding.imgBgView
            (view.tag as? Animator)?.cancel()
            val animator = AnimManage.doObjectAnimatorOfFloat(view, View.ROTATION, 10000L,
                0F, 360F, 0L, -1, 1)
            view.tag = animator
            view.removeOnAttachStateChangeListener(rotationAttachListener)
            view.addOnAttachStateChangeListener(rotationAttachListener)
            animator.start()
        }
    }
}
