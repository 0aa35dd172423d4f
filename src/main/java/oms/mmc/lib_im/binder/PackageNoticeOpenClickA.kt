/*
 * Click handler written as a function object: invoke ignores the clicked view and opens the card's
 * action using the holder's context.
 */
package oms.mmc.lib_im.binder

import android.view.View
import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.lib_im.bean.IMCustomCardBean

internal class PackageNoticeOpenClickA(val holder: BaseViewHolder, private val packageNoticeExtra: IMCustomCardBean) : Function1<View, Unit> {
    override fun invoke(it: View) {
        SuperIntentManage.openToAction(holder.context, packageNoticeExtra.getSuperAction())
    }
}
