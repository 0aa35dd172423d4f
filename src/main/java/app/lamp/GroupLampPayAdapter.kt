/*
 * Shows a list of group lamp purchase or renewal options, one row per GroupLampDetailPay, with a
 * single chosen row. checkPosition stores the chosen index in mChoosePosition and redraws all
 * rows. convertData fills each row's text, then compares the row's position with mChoosePosition
 * to pick the highlighted or plain background.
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
class GroupLampPayAdapter
constructor(
    context: Context,
    list: MutableList<GroupLampDetailPay>,
    var mChoosePosition: Int = 0
) : BaseRecyclerAdapter<GroupLampDetailPay>(context, list) {

    // Every row is rebound, not just two, so the previously chosen row loses its highlight. An
    // index outside the list leaves no row highlighted.
    fun checkPosition(choosePosition: Int) {
        this.mChoosePosition = choosePosition
        notifyDataSetChanged()
    }

    override fun getLayoutId(position: Int): Int {
        return R.layout.lj_md_adapter_group_lamp_pay
    }

    @SuppressLint("SetTextI18n")
    override fun convertData(holder: BaseViewHolder?, data: GroupLampDetailPay?, position: Int) {
        data?.let {
            // 天数
            holder?.getTextView(R.id.vTvPayDay)?.apply {
                text = data.explain
            }
            // 金额
            holder?.getTextView(R.id.vTvPayPrice)?.apply {
                text = "¥${data.price}"
            }
            // 福德
            holder?.getTextView(R.id.vTvPayFuNum)?.apply {
                text = "+${data.give_fude}"
            }
            // Both branches set a background because row views are reused. With the default
            // mChoosePosition of 0, the first row starts highlighted.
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
