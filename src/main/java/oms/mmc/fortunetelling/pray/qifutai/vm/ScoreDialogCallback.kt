/*
 * Handles the buy-or-cancel choice from a title dialog. The dialog is always dismissed, and the
 * score module opens only when buy is true.
 */
package oms.mmc.fortunetelling.pray.qifutai.vm

import android.app.Activity
import oms.mmc.centerservice.dialog.LJTitleDialog
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants

class ScoreDialogCallback(
    private val activity: Activity,
) : (Boolean, LJTitleDialog) -> Unit {
    override fun invoke(buy: Boolean, dialog: LJTitleDialog) {
        dialog.dismissWith {
            // 选择购买
            if (buy) {
                // The module opens only after dismissal completes, never while the dialog is still
                // closing.
                SuperIntentManage.openModule(
                    activity,
                    ActionConstants.ACTION_SCORE,
                    ""
                )
            }
        }
    }
}
