/*
 * Shows group lamp purchase or renewal options in the new-year row layout, where the chosen row
 * gets both a check icon and a highlighted background. Callers move the choice through
 * checkPosition, which updates mChoosePosition and redraws every row. convertData then fills the
 * day text, flag, price and introduction, and picks the chosen or plain look by comparing
 * positions.
 */
package app.lamp

import android.annotation.SuppressLint
import android.content.Context

import androidx.constraintlayout.widget.ConstraintLayout

import oms.mmc.liba_md.R
import oms.mmc.liba_md.model.GroupLampDetailPay

import adapter.BaseRecyclerAdapter
import app.multitype.BaseViewHolder

/**
 * 群灯购买/续费adapter
 */
class GroupLampPayNewYearAdapter
constructor(
    context: Context,
    list: MutableList<GroupLampDetailPay>,
    var mChoosePosition: Int = 0
) : BaseRecyclerAdapter<GroupLampDetailPay>(context, list) {

    fun checkPosition(choosePosition: Int) {
        this.mChoosePosition = choosePosition
        notifyDataSetChanged()
    }

    override fun getLayoutId(position: Int): Int {
        return R.layout.lj_md_adapter_group_lamp_pay_newyear
    }

    @SuppressLint("SetTextI18n")
    override fun convertData(holder: BaseViewHolder?, data: GroupLampDetailPay?, position: Int) {
        data?.let {
            // 天数
            holder?.getTextView(R.id.vTvPayDay)?.apply {
                text = data.explain
            }
            // 福德
            holder?.getTextView(R.id.vTvPayFuNum)?.apply {
                // Unlike the plain pay rows, this field shows the flag string as it is rather than
                // a plus-prefixed give_fude count.
                text = data.flag
            }
            // 金额
            holder?.getTextView(R.id.vTvPayPrice)?.apply {
                // A price of 30 shows as ¥30.
                text = "¥${data.price}"
            }
            // 简介
            holder?.getTextView(R.id.vTvPayIntro)?.apply {
                text = data.introduction
            }
            // Icon and background are both set in each branch, so a reused row never keeps the
            // previous row's check state.
            if (position == mChoosePosition) {
                // 选中
                holder?.getImageView(R.id.vIvPayCheck)?.apply {
                    setImageResource(R.drawable.lj_md_check)
                }
                holder?.getView<ConstraintLayout>(R.id.vClPayParent)
                    ?.let {
                        (it as ConstraintLayout).setBackgroundResource(R.drawable.lj_md_shape_lamp_check_pay)
                    }
            } else {
                holder?.getImageView(R.id.vIvPayCheck)?.apply {
                    setImageResource(R.drawable.lj_md_check_normal)
                }
                holder?.getView<ConstraintLayout>(R.id.vClPayParent)
                    ?.let {
                        (it as ConstraintLayout).setBackgroundResource(R.drawable.lj_base_shape_ffe2bf_10dp)
                    }
            }
        }
    }
}
