package oms.mmc.actresult.launcher

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

/**
 * Asks for a group of runtime permissions before a feature runs: runs the block at once when all
 * are held; else shows the tip (its %s takes the permissions' names) while the system asks, and
 * runs the block only when every permission was granted. Built before the screen starts, as the
 * other launchers.
 */
open class PermissionLauncher(caller: ActivityResultCaller) :
    ActivityLauncherBase<Array<String>, Map<String, Boolean>>(caller, ActivityResultContracts.RequestMultiplePermissions()) {

    fun launchByTip(permissions: Array<String>, tip: String?, onGranted: () -> Unit) {
        val context = context
        if (permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) {
            onGranted()
            return
        }
        if (!tip.isNullOrEmpty() && context is Activity) {
            val names = permissions.joinToString("、") { permissionName(it) }
            Toast.makeText(context, if (tip.contains("%s")) String.format(tip, names) else tip, Toast.LENGTH_LONG).show()
        }
        launch(permissions) { result ->
            if (result != null && permissions.all { result[it] == true }) {
                onGranted()
            }
        }
    }

    companion object {
        /** The short name a permission is shown by in the tip. */
        fun permissionName(permission: String): String = when (permission) {
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_MEDIA_IMAGES" -> "存储"
            "android.permission.CAMERA" -> "相机"
            "android.permission.RECORD_AUDIO" -> "麦克风"
            "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION" -> "位置"
            "android.permission.READ_PHONE_STATE" -> "电话"
            else -> permission.substringAfterLast('.')
        }
    }
}
