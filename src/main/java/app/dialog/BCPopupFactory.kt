/*
 * Picks the popup that DialogCheck shows for a BCData item. Type "0" gets a BCDialog. Type "1"
 * gets the config's custom builder result, or a BCListDialog when there is none. Any other type
 * gets no dialog.
 */
package app.dialog

import androidx.fragment.app.FragmentActivity
import app.dialogconfig.BCConfig
import com.lxj.xpopup.core.BasePopupView
import oms.mmc.bcdialog.BCDialog
import oms.mmc.bcdialog.BCListDialog
import oms.mmc.fastdialog.check.DialogCheck
import oms.mmc.repository.dto.model.BCData

class BCPopupFactory(activity: FragmentActivity?, var config: BCConfig, var data: BCData) : DialogCheck(activity) {
    override fun createDialog(activity: FragmentActivity): BasePopupView? {
        // When both click interception and image-click interception are on, no dialog is built,
        // whatever the type.
        if (config.clickIntercept && config.isClickImage) {
            return null
        }

        if (data.type == "0") {
            return BCDialog(activity, config, data)
        }

        if (data.type == "1") {
            // Falls back to the list dialog both when no builder is set and when the builder
            // returns null.
            return config.bcAssembleDialogInstance?.invoke(activity, config, data) ?: BCListDialog(activity, config, data)
        }

        return null
    }
}
