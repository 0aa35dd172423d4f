/*
 * Sends the user to system or vendor permission, notification and overlay screens, and checks
 * whether notifications, overlay drawing or background activity launch are allowed. The
 * dispatchers pick a vendor routine from the lowercased Build.BRAND. Each vendor opener builds its
 * own intent and falls back to the generic app-details screen when startActivity fails. The checks
 * return false on a null context or on a caught exception, so false can mean unknown as well as
 * denied. No state is kept, so the methods can be called in any order.
 */
package oms.mmc.centerservice.manage

import android.app.Activity
import android.app.AppOpsManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Process
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat

/**
 * 权限与通知设置检查 & 跳转辅助
 */
object PermissionSettingsHelper {
    /**
     * Brands not listed go straight to the app-details screen, and a null context makes every
     * branch do nothing.
     */
    fun goToPermissionSetting(context: Context?) {
        when (Build.BRAND.lowercase()) {
            "huawei", "honor" -> goToHWPermissionSetting(context)
            "xiaomi", "redmi" -> goToMIUIPermissionSetting(context)
            "oppo" -> goToOPPOPermissionSetting(context)
            "vivo" -> goToVIVOPermissionSetting(context)
            "meizu" -> goToMZPermissionSetting(context)
            else -> goToAppSetting(context)
        }
    }

    fun goToAppSetting(context: Context?) {
        // This is the last link of the fallback chain, so a failure here is only printed.
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the screen.
        context?.runCatching {
            val intent = Intent().apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                data = Uri.fromParts("package", packageName, null)
            }
            startActivity(intent)
        }?.onFailure { it.printStackTrace() }
    }

    fun goToHWPermissionSetting(context: Context?) {
        // The explicit component may not exist on a given device, in which case startActivity
        // throws and onFailure opens app details instead.
        context?.runCatching {
            val intent = Intent().apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                component = ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity")
                putExtra("extra_pkgname", packageName)
            }
            startActivity(intent)
        }?.onFailure { goToAppSetting(context) }
    }

    fun goToMIUIPermissionSetting(context: Context?) {
        context?.runCatching {
            val intent = Intent("miui.intent.action.APP_PERM_EDITOR").apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity")
                putExtra("extra_pkgname", packageName)
            }
            startActivity(intent)
        }?.onFailure { goToAppSetting(context) }
    }

    fun goToMZPermissionSetting(context: Context?) {
        context?.runCatching {
            // Only an implicit action with the default category is used, and no
            // FLAG_ACTIVITY_NEW_TASK is added. If the start throws, the fallback opens app details
            // with that flag.
            val intent = Intent("com.meizu.safe.security.SHOW_APPSEC").apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                putExtra("packageName", packageName)
            }
            startActivity(intent)
        }?.onFailure { goToAppSetting(context) }
    }

    fun goToOPPOPermissionSetting(context: Context?) {
        context?.runCatching {
            val intent = Intent().apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra("packageName", packageName)
                component = ComponentName("com.color.safecenter", "com.color.safecenter.permission.PermissionManagerActivity")
            }
            startActivity(intent)
        }?.onFailure { goToAppSetting(context) }
    }

    fun goToVIVOPermissionSetting(context: Context?) {
        context?.runCatching {
            val intent = Intent().apply {
                val model = Build.MODEL
                // Models containing the first listed name open the tab screen on tab "1", unless
                // they also contain its suffixed variant. The second listed model also opens the
                // tab screen. All other models open the detail activity with its action.
                if ((model.contains("Y85") && !model.contains("Y85A")) || model.contains("vivo Y53L")) {
                    setClassName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.PurviewTabActivity")
                    putExtra("packagename", packageName)
                    putExtra("tabId", "1")
                } else {
                    setClassName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity")
                    action = "secure.intent.action.softPermissionDetail"
                    putExtra("packagename", packageName)
                }
            }
            startActivity(intent)
        }?.onFailure { goToAppSetting(context) }
    }

    /**
     * 判断是否开启后台界面弹出选项
     */
    fun checkIsOpenBgOut(context: Context?): Boolean = when (Build.BRAND.lowercase()) {
        "xiaomi", "redmi" -> checkMIUIIsOpenBgOut(context)
        "oppo" -> checkOppoIsOpenBgOut(context)
        "vivo" -> checkVIVOIsOpenBgOut(context)
        else -> false
    }

    /**
     * 判断是否开启通知
     */
    fun checkIsOpenNotify(context: Context?): Boolean {
        if (context == null) return false
        // Reflects the app-wide notification switch, not individual channels.
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    fun checkMIUIIsOpenBgOut(context: Context?): Boolean {
        if (context == null) return false
        return try {
            val ops = context.getSystemService(Context.APP_OPS_SERVICE) as? AppOpsManager
            // checkOpNoThrow(int, int, String) is looked up by reflection and called with a raw op
            // number. A missing method throws into the catch, which returns false.
            val opAllow = ops?.javaClass?.getMethod(
                "checkOpNoThrow", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java
            )
            val op = 10021
            val checkResult = opAllow?.invoke(ops, op, Process.myUid(), context.packageName)
            // The result counts as allowed only when it is an Int equal to 0, which is
            // AppOpsManager.MODE_ALLOWED. A null ops service leaves checkResult null and yields
            // false.
            checkResult is Int && checkResult == 0
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun checkVIVOIsOpenBgOut(context: Context?): Boolean {
        if (context == null) return false
        return try {
            val uri = Uri.parse("content://com.vivo.permissionmanager.provider.permission/start_bg_activity")
            // Starts as 1 so that a cursor with no row for this package reads as not allowed. A
            // null cursor skips use and returns false through the elvis.
            var currentState = 1
            context.contentResolver.query(uri, null, "pkgname = ?", arrayOf(context.packageName), null)?.use { c ->
                if (c.moveToFirst()) {
                    currentState = c.getInt(c.getColumnIndex("currentstate"))
                }
            } ?: return false
            // Only 0 in the currentstate column means allowed.
            currentState == 0
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun checkOppoIsOpenBgOut(context: Context?): Boolean {
        // This brand is judged by the overlay permission rather than a background-launch setting,
        // and below API 23 it is always false.
        return context?.let { Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && android.provider.Settings.canDrawOverlays(it) } ?: false
    }

    /**
     * 是否开启悬浮窗
     */
    fun checkFloatPermission(context: Context?): Boolean {
        if (context == null) return false
        val sdkInt = Build.VERSION.SDK_INT
        return try {
            // Picks one of three strategies by API level: the AppOps string op from O,
            // Settings.canDrawOverlays from M, and reflection before M.
            when {
                sdkInt >= Build.VERSION_CODES.O -> {
                    val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as? AppOpsManager
                    // This return exits the whole function with false, not only the when branch.
                    if (appOps == null) return false
                    val mode = appOps.checkOpNoThrow(
                        "android:system_alert_window",
                        Process.myUid(),
                        context.packageName
                    )
                    // On O and above, only MODE_ALLOWED is treated as granted.
                    mode == AppOpsManager.MODE_ALLOWED
                }
                sdkInt >= Build.VERSION_CODES.M -> Settings.canDrawOverlays(context)
                else -> {
                    // 反射
                    val clz = Class.forName("android.content.Context")
                    // Reads the APP_OPS_SERVICE and MODE_ALLOWED static fields by reflection. It
                    // then calls checkOp with a raw op number and the calling uid, and compares
                    // the result with MODE_ALLOWED.
                    val field = clz.getDeclaredField("APP_OPS_SERVICE").apply { isAccessible = true }
                    val str = field.get(clz) as? String ?: return false
                    val service = clz.getMethod("getSystemService", String::class.java).invoke(context, str)
                    val classO = Class.forName("android.app.AppOpsManager")
                    val opDrawOverlay = classO.getDeclaredField("MODE_ALLOWED").apply { isAccessible = true }.getInt(classO)
                    val method = classO.getMethod("checkOp", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java)
                    val result = method.invoke(service, 24, Binder.getCallingUid(), context.packageName) as Int
                    result == opDrawOverlay
                }
            }
        } catch (e: Exception) {
            // Any reflection or AppOps failure, including a failed Int cast, reports no
            // permission.
            false
        }
    }

    fun goToSettingForNotification(context: Context?) {
        context?.runCatching {
            val intent = Intent().apply {
                // Both branches use the same action and differ only in extras: the standard
                // EXTRA_APP_PACKAGE from O, and the "app_package"/"app_uid" pair below it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // 8.0 以上
                    action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                } else {
                    action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    putExtra("app_package", packageName)
                    putExtra("app_uid", applicationInfo.uid)
                }
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            startActivity(intent)
        }?.onFailure { it.printStackTrace() }
    }

    fun goToSettingForFloatPermission(activity: Activity?) {
        try {
            // A null activity or an API level below M makes this a no-op.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                // The result returns to this activity's onActivityResult with request code 888.
                // From O the intent carries no package URI, so the general overlay list opens.
                activity?.startActivityForResult(intent, 888)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val intent = Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:${activity?.packageName}")
                )
                activity?.startActivityForResult(intent, 888)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
