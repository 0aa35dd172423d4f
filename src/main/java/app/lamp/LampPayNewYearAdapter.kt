/*
 * Shows lamp purchase or renewal options in the new-year layout. The chosen row shows a checked
 * icon and a highlighted background, and the others show an unchecked icon and a plain one.
 * checkPosition sets mChoosePosition and redraws every row, so the previous choice is cleared.
 * convertData fills the day text, flag, price and introduction, then styles the row by comparing
 * its position.
 */
package app.lamp

import android.annotation.SuppressLint
import android.content.Context

import androidx.constraintlayout.widget.ConstraintLayout

import oms.mmc.liba_md.R
import oms.mmc.liba_md.model.LampDetailPay

import adapter.BaseRecyclerAdapter
import app.multitype.BaseViewHolder

/**
 * 流年灯购买/续费adapter
 */
class LampPayNewYearAdapter
constructor(
    context: Context,
    list: MutableList<LampDetailPay>,
    var mChoosePosition: Int = 0
) : BaseRecyclerAdapter<LampDetailPay>(context, list) {

    // An index past the end of the list leaves every row unchecked, and the constructor default of
    // 0 checks the first row.
    fun checkPosition(choosePosition: Int) {
        this.mChoosePosition = choosePosition
        notifyDataSetChanged()
    }

    override fun getLayoutId(position: Int): Int {
        return R.layout.lj_md_adapter_lamp_pay_newyear
    }

    @SuppressLint("SetTextI18n")
    override fun convertData(holder: BaseViewHolder?, data: LampDetailPay?, position: Int) {
        // A null item skips the whole block, so a reused row keeps whatever text and icon it last
        // showed.
        data?.let {
            // 天数
            holder?.getTextView(R.id.vTvPayDay)?.apply {
                text = data.explain
            }
            // 福德
            holder?.getTextView(R.id.vTvPayFuNum)?.apply {
                text = data.flag
            }
            // 金额
            holder?.getTextView(R.id.vTvPayPrice)?.apply {
                text = "¥${data.price}"
            }
            // 简介
            holder?.getTextView(R.id.vTvPayIntro)?.apply {
                text = data.introduction
            }
            if (position == mChoosePosition) {
                // 选中
                holder?.getImageView(R.id.vIvPayCheck)?.apply {
                    setImageResource(R.drawable.lj_md_check)
                }
                holder?.getView<ConstraintLayout>(R.id.vClPayParent)?.let {
                    (it as ConstraintLayout).setBackgroundResource(R.drawable.lj_md_shape_lamp_check_pay)
                }
            } else {
                holder?.getImageView(R.id.vIvPayCheck)?.apply {
                    setImageResource(R.drawable.lj_md_check_normal)
                }
                holder?.getView<ConstraintLayout>(R.id.vClPayParent)?.let {
                    (it as ConstraintLayout).setBackgroundResource(R.drawable.lj_base_shape_ffe2bf_10dp)
                }
            }
        }
    }
}
