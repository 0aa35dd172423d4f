/*
 * Handles the contact-status check result from MyAnswerVm.contactUserClick: closes that call's
 * loading dialog, then routes on is_sms.
 */
package oms.mmc.lib_im.vm

import androidx.core.util.Consumer
import androidx.fragment.app.FragmentActivity
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.lib_im.activity.TeacherChatActivity
import oms.mmc.lib_im.bean.ContactStatus
import oms.mmc.lib_im.dialog.SmsEditDialog

class ContactStatusConsumer(private val vm: MyAnswerVm, private val activity: FragmentActivity, private val userId: String?) : Consumer<BaseDataBean<ContactStatus>> {
    override fun accept(t: BaseDataBean<ContactStatus>) {
        vm.dismissLoadingDialog()
        val data = t.data
        // "0" opens the teacher chat and "2" opens the SMS dialog (a null id becomes ""); any
        // other value, or null data, shows the server msg as a toast.
        if (data?.is_sms == "0") {
            TeacherChatActivity.startUi(activity, userId)
        } else if (data?.is_sms == "2") {
            SmsEditDialog(userId.orEmpty()).show(activity.supportFragmentManager)
        } else {
            showToastExt(t.msg)
        }
    }
}
