/*
 * Click handler written as a (View) -> Unit that opens the card's super action through
 * SuperIntentManage in the holder's context. A null card passes a null action.
 */
package oms.mmc.lib_im.binder

import app.multitype.BaseViewHolder
import android.view.View
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.lib_im.bean.IMCustomCardBean

internal class IMChatMessageCardBinderCardClick(
    private val holder: BaseViewHolder,
    private val imCustomRecordBean: IMCustomCardBean?
) : (View) -> Unit {
    override fun invoke(p1: View) {
        SuperIntentManage.openToAction(holder.context, imCustomRecordBean?.getSuperAction())
    }
}
