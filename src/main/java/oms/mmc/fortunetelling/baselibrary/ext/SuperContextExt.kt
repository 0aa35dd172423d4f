/*
 * Extension helpers that find the Activity, Fragment or FragmentManager behind a Context or View,
 * build Intents, check runtime permissions, create lifecycle-bound launchers and style the status
 * bar. getActivity is the shared piece: createIntent and the View lookup both rely on it to walk
 * ContextWrapper layers down to an Activity. launcher hands back a Lazy whose value is also forced
 * when the owner dispatches onCreate, so the launcher exists before it is first used.
 */
package oms.mmc.fortunetelling.baselibrary.ext

import android.app.Activity
import android.content.Context
import android.view.View
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import oms.mmc.actresult.launcher.ActivityLauncherBase
import java.util.Arrays

fun Context.createIntent(cls: Class<*>): Intent {
    val intent = Intent(this, cls)

    // 不是 Activity 的 Context 启动页面，需要加上新任务标记
    if (this.getActivity() == null) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    return intent
}

/**
 * Recurses through baseContext until an Activity turns up. A ContextThemeWrapper around an
 * Activity yields that Activity. An Application context ends at null, because its base context is
 * neither an Activity nor a wrapper.
 */
fun Context?.getActivity(): Activity? = when (this) {
    null -> null
    is Activity -> this
    is ContextWrapper -> baseContext.getActivity()
    else -> null
}

/**
 * The Activity that shows this view, null for a null view or one outside an Activity.
 */
fun View?.getActivity(): Activity? = this?.context.getActivity()

/**
 * The Fragment whose view holds this view, null for a null view or one outside any Fragment.
 */
fun View?.getFragment(): Fragment? = this?.let {
    // findFragment throws IllegalStateException when the view is not inside any Fragment's view
    // hierarchy, and that case is mapped to null.
    try {
        FragmentManager.findFragment<Fragment>(it)
    } catch (e: IllegalStateException) {
        null
    }
}

/**
 * 检测权限
 */
fun Context.hasPermissions(permissions: Array<String>): Boolean = permissions.all {
    // Before API 23 permissions are granted at install time, so each one counts as held. An empty
    // array returns true because all() is true on no elements.
    Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED
}

/**
 * 创建一个launcher
 */
inline fun <reified T : ActivityLauncherBase<*, *>> LifecycleOwner.launcher(
    crossinline initializer: () -> T
): Lazy<T> {

    // The initializer runs at most once, whichever comes first: the onCreate observer below or the
    // caller reading the Lazy.
    val launcherLazy = lazy {
        initializer()
    }

    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            super.onCreate(owner)
            // 在 onCreate 时完成 launcher 的初始化
            launcherLazy.value
        }
    })
    return launcherLazy
}

fun newStringArray(vararg text: String): Array<String> {
    // Copies the vararg array into a new Array<String> of the same length.
    return Arrays.copyOf(text, text.size)
}


fun Activity.setFullEnable(enable: Boolean) {
    // Enabling lets content draw behind the system bars with a transparent status bar. Disabling
    // restores fitting and reads colorPrimaryDark from the theme, falling back to transparent when
    // the theme does not set it.
    WindowCompat.setDecorFitsSystemWindows(window, !enable)
    if (enable) {
        window.statusBarColor = Color.TRANSPARENT
    } else {
        //获取主题色
        val attrs = intArrayOf(android.R.attr.colorPrimaryDark)
        val ta = theme.obtainStyledAttributes(attrs)
        //获取到colorPrimaryDark的颜色
        window.statusBarColor = ta.getColor(0, Color.TRANSPARENT)
        //回收
        ta.recycle()
    }
}

/**
 * 设置状态栏图标是否为深色
 */
fun Activity.setLightModel(boolean: Boolean) {
    val windowInsetsController = WindowCompat.getInsetsController(
        window,
        window.decorView
    )
    windowInsetsController.isAppearanceLightStatusBars = boolean
}

fun Activity?.supportFragmentManager(): FragmentManager? {
    // `is FragmentActivity?` is also true for null, so a null receiver takes this branch and the
    // safe call yields null. Only a non-null Activity that is not a FragmentActivity reaches else.
    return if (this is FragmentActivity?) {
        this?.supportFragmentManager
    } else {
        null
    }
}
