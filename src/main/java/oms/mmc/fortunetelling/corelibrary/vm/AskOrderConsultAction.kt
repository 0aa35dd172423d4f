/*
 * Runs when the user chooses to consult on a checked ask order: it records the click, reports true
 * to onFinish, then opens the IM chat with the order's anchor user.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import androidx.appcompat.app.AppCompatActivity
import oms.mmc.centerservice.ARouteServices
import oms.mmc.centerservice.bean.AskCheckOrderBean
import oms.mmc.centerservice.manage.EventTracker

internal class AskOrderConsultAction(private val onFinish: ((Boolean) -> Unit)?,
                                            private val activity: AppCompatActivity,
                                            private val data: AskCheckOrderBean) : Function0<Unit> {

    override fun invoke() {
        EventTracker.clickForRegisterConsult()

        onFinish?.invoke(true)

        // If no IM service is available, the safe call skips it and no chat opens.
        ARouteServices.getARouteServiceForIM()?.goToUserChat(activity, data.anchor_user_id)
    }
}
