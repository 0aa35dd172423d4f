/*
 * Requests runtime permissions one at a time and shows an explanation dialog over the top activity
 * while each system prompt is open. requestPermissionExt skips all prompts when the application
 * context already holds every permission. Otherwise requestPermissionOneExt walks the array by
 * index, moving to the next entry from each grant callback, and calls onAllGranted after the last
 * one. A denial stops the chain and, unless onDenied returns true, shows a dialog leading to the
 * app's settings page. getPermissionName groups permissions under display names, and
 * getPermissionExplain turns those into a title and description.
 */
package oms.mmc.fortunetelling.baselibrary.ext

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import oms.mmc.actresult.launcher.ActivityResultRequester
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication
import oms.mmc.fortunetelling.baselibrary.dialog.PermissionExplainDialog
import oms.mmc.fortunetelling.baselibrary.manage.AppManager

private fun ActivityResultRequester?.requestPermissionOneExt(
    permissions: Array<String>,
    index: Int,
    onAllGranted: (Boolean) -> Unit,
    onDenied: (String) -> Boolean = { false }
) {
    // index must lie within permissions. requestPermissionExt never passes an empty array, since
    // all() on it is true and it returns early.
    val permission = permissions[index]
    // 展示 弹窗
    val permissionExplain = permission.getPermissionExplain()
    val topActivity = AppManager.getTopActivity()
    // 弹窗
    var popUpView: PermissionExplainDialog? = null
    // The explanation dialog appears only when the permission has a known explanation, a top
    // activity exists and the requester is non-null. Otherwise the request goes ahead without it.
    if (permissionExplain != null && topActivity != null && this != null) {
        popUpView = PermissionExplainDialog(
            topActivity,
            permissionExplain.title,
            permissionExplain.description
        )
        popUpView.showNow()
    }

    // A null requester launches nothing, so neither callback runs and the caller hears nothing
    // back.
    this?.launch(arrayOf(permission), {
        popUpView?.dismiss()
        // 是否全部都允许了
        val nextIndex = index + 1
        if (nextIndex >= permissions.size) {
            // false here, and true in requestPermissionExt, tells the caller whether the
            // permissions were granted through prompts or were already held. Example: for [CAMERA,
            // RECORD_AUDIO], CAMERA is requested at index 0; on grant the chain moves to index 1;
            // after that grant nextIndex 2 >= size 2 calls onAllGranted(false).
            onAllGranted(false)
        } else {
            requestPermissionOneExt(permissions, nextIndex, onAllGranted, onDenied)
        }

    }, { _, _ ->

        popUpView?.dismiss()

        // A denial ends the chain: later permissions are not requested and onAllGranted is never
        // called.
        if (onDenied(permission)) {
            // 不需要打开弹窗
            return@launch
        }

        // 被拒绝，弹出去设置里开启权限的弹窗
        val permissionName = permission.getPermissionExplain() ?: return@launch
        showPermissionDeniedDialog(AppManager.getTopActivity(), permissionName)

    })
}

/**
 *
 * @param onAllGranted 当所有的权限都打开的情况下回调
 * @param onDenied 当任何一个没有打开权限的回调，默认不拦截，请返回 true 做拦截
 */
fun ActivityResultRequester?.requestPermissionExt(
    permissions: Array<String>,
    onAllGranted: (Boolean) -> Unit,
    onDenied: (String) -> Boolean = { false },
) {
    // The check uses the application context, so it does not depend on the requester being
    // non-null.
    if (BaseLingJiApplication.getApp().hasPermissionExt(permissions)) {
        onAllGranted(true)
        return
    }
    requestPermissionOneExt(permissions, 0, onAllGranted,onDenied)
}


fun showPermissionDeniedDialog(
    activity: Activity?,
    explain: PermissionExplain
) {

    // With no activity to host a dialog, only a toast naming the permission is shown.
    if (activity == null) {
        showToastExt(
            "该功能需要开启${explain.title}，您可以在设置-权限里面开启相应权限"
        )
        return
    }

    AlertDialog.Builder(activity)
        .setTitle(explain.title)
        .setMessage(explain.description)
        .setNegativeButton("去开启") { di, i ->
            di.dismiss()
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // Points the app-details settings screen at this app's own package.
            intent.data = Uri.fromParts("package", activity.packageName, null)
            activity.startActivity(intent)
        }
        .setPositiveButton("取消") { di, i ->
            di.dismiss()
        }
        .create()
        .show()

}

fun Context?.hasPermissionExt(permission: Array<String>): Boolean {
    // A null context counts as not holding the permissions.
    if (this == null) {
        return false
    }
    return permission.all {
        Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED
    }
}

fun getPermissionName(permission: String): String? {
    // Permissions not listed map to null, which makes getPermissionExplain return null for them.
    // For the call-related entries checked against Q, Android 10 and above use a separate group
    // name; below that they share the phone group name.
    return when (permission) {
        Manifest.permission.READ_MEDIA_IMAGES -> "照片和视频"
        Manifest.permission.READ_EXTERNAL_STORAGE -> "存储"
        Manifest.permission.WRITE_EXTERNAL_STORAGE -> "存储"

        Manifest.permission.SEND_SMS -> "短信"
        Manifest.permission.RECEIVE_SMS -> "短信"
        Manifest.permission.READ_SMS -> "短信"
        Manifest.permission.RECEIVE_MMS -> "短信"
        Manifest.permission.RECEIVE_WAP_PUSH -> "短信"

        Manifest.permission.BODY_SENSORS -> "身体传感器"

        Manifest.permission.ACTIVITY_RECOGNITION -> "健身运动"

        Manifest.permission.WRITE_CALENDAR -> "日历"
        Manifest.permission.READ_CALENDAR -> "日历"

        Manifest.permission.CAMERA -> "相机"

        Manifest.permission.READ_CONTACTS -> "手机账号/通讯录"
        Manifest.permission.WRITE_CONTACTS -> "手机账号/通讯录"
        Manifest.permission.GET_ACCOUNTS -> "手机账号/通讯录"

        Manifest.permission.ACCESS_FINE_LOCATION -> "位置信息"
        Manifest.permission.ACCESS_COARSE_LOCATION -> "位置信息"
        Manifest.permission.RECORD_AUDIO -> "麦克风"

        Manifest.permission.ANSWER_PHONE_CALLS -> "电话"
        Manifest.permission.READ_PHONE_STATE -> "电话"
        Manifest.permission.CALL_PHONE -> "电话"
        Manifest.permission.USE_SIP -> "电话"
        Manifest.permission.PROCESS_OUTGOING_CALLS -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) "通话记录" else "电话"
        Manifest.permission.READ_PHONE_NUMBERS -> "电话"
        Manifest.permission.ADD_VOICEMAIL -> "电话"

        Manifest.permission.READ_CALL_LOG -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) "通话记录" else "电话"
        Manifest.permission.WRITE_CALL_LOG -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) "通话记录" else "电话"
        else -> null
    }
}

fun String?.getPermissionExplain(): PermissionExplain? {
    if (this == null) {
        return null
    }
    val permissionName = getPermissionName(this) ?: return null
    // The title is the group name with a fixed suffix appended.
    val permission = "${permissionName}权限"
    // Only the media, storage, camera and audio permissions get specific descriptions. Every other
    // named permission gets generic text built from the title that points the user to settings.
    val description =  when (this) {
        Manifest.permission.READ_MEDIA_IMAGES -> "用于读写设备上的图片，以实现上传头像/聊天内图片、保存或获取照片/媒体内容等"
        Manifest.permission.READ_EXTERNAL_STORAGE -> "用于读写设备上的照片及文件，以实现上传头像/聊天内图片视频、保存或获取照片/媒体内容和文件等"
        Manifest.permission.WRITE_EXTERNAL_STORAGE -> "用于读写设备上的照片及文件，以实现上传头像/聊天内图片视频、保存或获取照片/媒体内容和文件等"

        Manifest.permission.CAMERA -> "用于拍摄照片和录制视频，以实现上传头像/聊天内图片、写入或保存照片或视频等"

        Manifest.permission.RECORD_AUDIO -> "用于录制音频，以实现聊天内发送语音消息、语音通话等功能"

        else -> "该功能需要开启${permission}，您可以在设置-权限里面开启相应权限"
    }
    return PermissionExplain(
        title = permission,
        description = description
    )
}
