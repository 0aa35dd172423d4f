/*
 * Callback that opens AskPayAfterDialog on the held activity once a ServiceToolAskBean arrives; a
 * null value shows nothing.
 */
package oms.mmc.liba_power.ask.vm

import androidx.appcompat.app.AppCompatActivity
import oms.mmc.centerservice.bean.ServiceToolAskBean
import oms.mmc.liba_power.ask.dialog.AskPayAfterDialog

/**
 * 拿到数据后显示支付后的弹窗
 */
internal class AskPayAfterCallback(
    private val activity: AppCompatActivity
) : (ServiceToolAskBean?) -> Unit {
    override fun invoke(value: ServiceToolAskBean?) {
        if (value != null) {
            AskPayAfterDialog(activity, value).showNow()
        }
    }
}
