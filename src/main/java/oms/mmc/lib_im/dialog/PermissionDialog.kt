/*
 * Guides the user to grant the overlay and notification permissions. onCreateView inflates the
 * layout and hides the cancel button. onResume also runs when the user returns from the system
 * settings screens. It re-reads both permission states, labels each button as enabled or as a link
 * to settings, and closes the dialog once both are granted. The binding is set in onCreateView
 * before onResume reads it.
 */
package oms.mmc.lib_im.dialog

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import app.databinding4.TeacherPermissionDialogBinding
import oms.mmc.fortunetelling.baselibrary.ext.dp
import oms.mmc.centerservice.manage.ServicePermissionManage
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.lib_im.R

/**
 * desction: 权限申请引导弹框
 */
class PermissionDialog : DialogFragment() {

    private lateinit var binding: TeacherPermissionDialogBinding


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireActivity(), R.style.DrameVexBaseDialog).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.decorView?.setPadding(30.dp, 0, 30.dp, 0)
            window?.attributes?.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
                window?.attributes = this
            }
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The cancel button is hidden and back presses are blocked, so the shown way for the
        // dialog to close is onResume finding both permissions granted.
        isCancelable = false
        binding = TeacherPermissionDialogBinding.inflate(layoutInflater, container, false)
        binding.btnCancel.isVisible = false

        binding.btnCancel.doubleClickExt { dismiss() }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val overlaysEnable = ServicePermissionManage.overlaysEnable(requireContext())
        binding.btnFloatingSetting.text = if (overlaysEnable) "已开启" else "去设置"
        // The selected state marks a granted permission, and the click handlers below read it to
        // ignore taps on a button that is already enabled.
        binding.btnFloatingSetting.isSelected = overlaysEnable

        binding.btnFloatingSetting.doubleClickExt {
            if (!it.isSelected) {
                requestOverlayPermission()
            }
        }
        val notificationEnable = ServicePermissionManage.notificationEnable(requireContext())
        binding.btnNotificationSetting.text = if (notificationEnable) "已开启" else "去设置"
        binding.btnNotificationSetting.isSelected = notificationEnable

        binding.btnNotificationSetting.doubleClickExt {
            if (!it.isSelected) {
                ServicePermissionManage.openNotificationSettings(it.context)
            }
        }

        // For example, if the user enables the overlay in settings and comes back with
        // notifications already on, both checks are true and the dialog closes.
        if (overlaysEnable && notificationEnable) {
            dismiss()
        }
    }


    private fun requestOverlayPermission() {
        runCatching {
            // Below API 23 no intent is sent. Failures from startActivity, such as no activity
            // handling the intent, are printed rather than thrown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val intent = Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                intent.data = Uri.parse("package:" + requireContext().packageName)

                startActivity(intent)
            }
        }.onFailure {
            it.printStackTrace()
        }
    }

}
