/*
 * Shows lamp purchase or renewal options, one row per LampDetailPay, with one chosen row.
 * checkPosition records the index in mChoosePosition and redraws all rows. convertData writes the
 * day text, price and bonus count, then compares the row position with mChoosePosition to choose
 * the highlighted or plain background.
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
 * 点灯购买/续费adapter
 */
class LampPayAdapter
constructor(
    context: Context,
    list: MutableList<LampDetailPay>,
    var mChoosePosition: Int = 0
) : BaseRecyclerAdapter<LampDetailPay>(context, list) {

    fun checkPosition(choosePosition: Int) {
        this.mChoosePosition = choosePosition
        notifyDataSetChanged()
    }

    override fun getLayoutId(position: Int): Int {
        return R.layout.lj_md_adapter_lamp_pay
    }

    @SuppressLint("SetTextI18n")
    override fun convertData(holder: BaseViewHolder?, data: LampDetailPay?, position: Int) {
        data?.let {
            // 天数
            holder?.getTextView(R.id.vTvPayDay)?.apply {
                text = data.explain
            }
            // 金额
            holder?.getTextView(R.id.vTvPayPrice)?.apply {
                // A price of 30 shows as ¥30, and a give_fude of 100 below shows as +100.
                text = "¥${data.price}"
            }
            // 福德
            holder?.getTextView(R.id.vTvPayFuNum)?.apply {
                text = "+${data.give_fude}"
            }
            // Each branch sets the background because rows are reused. The default choice of 0
            // highlights the first row, and an out-of-range choice highlights none.
            if (position == mChoosePosition) {
                // 选中
                holder?.getView<ConstraintLayout>(R.id.vClPayParent)?.apply {
                    (this as ConstraintLayout).setBackgroundResource(R.drawable.lj_md_shape_lamp_check_pay)
                }
            } else {
                holder?.getView<ConstraintLayout>(R.id.vClPayParent)?.apply {
                    (this as ConstraintLayout).setBackgroundResource(R.drawable.lj_base_shape_ffe2bf_10dp)
                }
            }
        }
    }
}
