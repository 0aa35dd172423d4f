/*
 * Actions for a multi-user panel (ask, example, pay and VIP), each given a context, position and
 * type.
 */
package oms.mmc.centerservice.widget.multipleuser

import android.content.Context

interface MultipleUserClickListener {
    fun onClickAsk(context: Context, position: Int, type: Int)
    fun onClickExample(context: Context, position: Int, type: Int)
    fun onClickPay(context: Context, position: Int, type: Int)
    fun onClickVip(context: Context, position: Int, type: Int, openType: Int)
}
