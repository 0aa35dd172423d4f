/*
 * Binds a teacher pay recommendation card. It fills the data binding from the item's
 * ProductRecommend and feeds the product list into a nested AskTeacherPayAdapter. Clicks go back
 * through one callback whose Int names the source: 1 for the call view, 2 with the chosen
 * AskPayBean for a pay click in the list, and 3 for the tip view.
 */
package oms.mmc.liba_power.ask.adapter

import binder.BaseBinder
import app.databinding2.TeacherPayBinding
import app.multitype.BaseViewHolder
import oms.mmc.centerservice.bean.AskPayBean
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.priceRemove0Ext
import oms.mmc.fortunetelling.baselibrary.ext.roundExt
import oms.mmc.liba_power.R
import oms.mmc.liba_power.bean.ConnectProductRecommend

/**
 * 问答-老师付费推荐
 */
class AskTeacherPayBinder(private val callback: (Int, AskPayBean?) -> Unit) :
    BaseBinder<AskTeacherPayBinder.AskTeacherPayItem, TeacherPayBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.lj_ask_binder_teacher_pay
    }

    override fun onBindViewHolder(binding: TeacherPayBinding?, item: AskTeacherPayItem, holder: BaseViewHolder) {
        if (null == binding) return
        binding.parentLayout.roundExt(8f)
        binding.setItem(item)
        // The price text comes from the recommendation's foot, which is nullable, so
        // priceRemove0Ext can receive null here.
        binding.setPriceStr(item.askTeacherGraphic.foot?.price.priceRemove0Ext())

        (binding.payRecyclerView.adapter as? AskTeacherPayAdapter).apply {
            if (this != null) {
                upData(item.askTeacherGraphic.list)
            } else {
                binding.payRecyclerView.adapter = AskTeacherPayAdapter().apply {
                    upData(item.askTeacherGraphic.list, false)
                }
            }
        }
        (binding.payRecyclerView.adapter as? AskTeacherPayAdapter)?.setPayCallback {
            callback.invoke(2, it)
        }
        binding.tipView.doubleClickExt {
            callback.invoke(3, null)
        }
        //电话咨询
        binding.callView.doubleClickExt {
            callback.invoke(1, null)
        }
    }

    data class AskTeacherPayItem(val askTeacherGraphic: ConnectProductRecommend.ProductRecommend<AskPayBean>)
}
