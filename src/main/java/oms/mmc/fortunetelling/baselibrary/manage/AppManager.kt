/*
 * Keeps a process-wide stack of Activity objects and answers questions about it: which activity is
 * on top, which one sits below it, and whether a class is present. It also finishes chosen subsets
 * of the stack. Callers register each activity with addActivity and unregister it with
 * removeActivity or one of the kill methods. The stack is created lazily, so until the first
 * addActivity every query on it returns false or null and every kill call does nothing. The rest
 * of the object reads device, locale, package and process details from the application instance
 * and Build.
 */
package oms.mmc.fortunetelling.baselibrary.manage

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.webkit.WebView
import java.util.Stack
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication
import oms.mmc.fortunetelling.baselibrary.base.BaseActivity
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.util.AppUtil
import oms.mmc.util.CommonUtils
import oms.mmc.util.LogUtil

object AppManager {
    /**
     * Activities in the order addActivity received them. The last element is what getTopActivity
     * returns and index 0 is the oldest.
     */
    var activityStack: Stack<Activity>? = null
        private set
    var lastCheckVirtualSeconds: Long = 0

    var currentIsVirtualDevice = false

    @JvmStatic
    val deviceCountry: String?
        get() = try {
            // Country part of the current configuration locale. Any exception while reading it is
            // printed and the getter yields null.
            BaseLingJiApplication.getApp().resources.configuration.locale.country
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

    //获得独一无二的Psuedo ID
    @JvmStatic
    fun getDeviceID(): String {
        // Delegates to CommonUtils.getUUID with the application instance; how the ID is built and
        // kept is decided there.
        return CommonUtils.getUUID(BaseLingJiApplication.getApp())
    }

    @JvmStatic
    val deviceLanguage: String?
        get() = try {
            BaseLingJiApplication.getApp().resources.configuration.locale.language
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

    @JvmStatic
    val deviceManufacturer: String
        get() = Build.MANUFACTURER

    @JvmStatic
    val deviceModel: String
        get() = Build.MODEL

    @JvmStatic
    val deviceVersion: String
        get() = Build.VERSION.RELEASE

    /**
     * 获取应用包名
     *
     */
    @JvmStatic
    val packageName: String
        get() = BaseLingJiApplication.getApp().packageName

    @JvmStatic
    fun getPhoneModel(): String = "" + Build.BRAND + "_" + Build.MODEL + "_系统版本" + Build.VERSION.RELEASE

    @JvmStatic
    fun getVersionCode(): Int {
        // Stays 0 when the package lookup throws NameNotFoundException. The lookup flags only
        // change what PackageInfo carries, and just versionCode is read.
        var versionCode = 0
        try {
            val packInfo = BaseLingJiApplication.getApp().packageManager
                .getPackageInfo(
                    BaseLingJiApplication.getApp().packageName,
                    PackageManager.GET_ACTIVITIES or PackageManager.GET_SIGNATURES
                )
            versionCode = packInfo.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
        }

        return versionCode
    }

    @JvmStatic
    val versionName: String
        get() {
            // Returned unchanged when the lookup fails or the package reports no versionName.
            var versionName = "Unknown"
            try {
                val packInfo =
                    BaseLingJiApplication.getApp().packageManager?.getPackageInfo(
                        BaseLingJiApplication.getApp().packageName,
                        0
                    )
                val name: String? = packInfo?.versionName
                if (name != null) {
                    versionName = name
                }
            } catch (e: PackageManager.NameNotFoundException) {
            }

            return versionName
        }

    //是否是繁体
    @JvmStatic
    val isFanTi: Boolean
        get() = AppUtil.getCountryCode(BaseLingJiApplication.getContext()) != 0

    /**
     * True only in the process whose name equals the package name, which is the app's default
     * process. Processes started with a custom process name report a different name and get false.
     */
    @JvmStatic
    val isMainProcess: Boolean
        get() = SuperSystemManage.getApp().packageName == SuperSystemManage.getCurrentProcessName()


    /**
     * 获取栈内元素数量是否已经达到指定值（default=4）
     */
    public fun getActivityStackReachesSpecifiedSize(count: Int = 4): Boolean {
        // A null stack counts as not reached. With 3 registered activities and the default count
        // of 4 the result is false; with 4 it is true.
        return activityStack?.let { it.size >= count } ?: false
    }

    public fun launchApp(context: Context?, bundle: Bundle? = null) {
        if (null == context) return
        val packageName = context.packageName
        //获取包管理器
        val pkgMag = context.packageManager
        // The launcher intent of this app's own package, or null when it declares no launcher
        // activity.
        val intent = pkgMag.getLaunchIntentForPackage(packageName)
        // Clears the package restriction on the intent while keeping the resolved launcher
        // component.
        intent?.setPackage(null)
        if (null != bundle && null != intent) {
            intent.putExtras(bundle)
        }
        // Any failure to start, including when no launcher intent was found, is printed instead of
        // thrown.
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    public fun showDialogTopActivityCheck(
        context: Activity?,
        block: () -> Unit,
        ignoreBlock: (() -> Unit)? = null
    ) {
        // Uses the system's running-task info through checkIsTopActivity, not the local stack.
        // ignoreBlock is optional and skipped when null.
        if (checkIsTopActivity(context)) {
            //如果当前Activity是栈顶时
            block.invoke()
        } else {
            if (null != ignoreBlock) {
                ignoreBlock.invoke()
            }
        }
    }


    public fun removeAndFinishActivity(activity: Activity?) {
        // While nothing has ever been registered, the given activity is not finished either.
        if (null == activityStack) return
        if (null != activity) {
            // Vector.remove drops only the first matching reference.
            activityStack!!.remove(activity)
            activity.finish()
        }
    }

    public fun addActivity(activity: Activity) {
        if (activityStack == null) {
            // Lazy creation on first registration. After this the field never returns to null;
            // killAllActivity only empties it.
            activityStack = Stack()
        }
        // Nothing checks for duplicates, so registering the same activity twice stores it twice.
        activityStack!!.add(activity)
    }

    @SuppressLint("MissingPermission")
    public fun appExit(context: Context) {
        try {
            // Finishes registered activities first, then asks ActivityManager to stop the package.
            // Any exception is logged under "AppActivityManager" and not rethrown.
            killAllActivity()
            val activityMgr = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            activityMgr.restartPackage(context.packageName)
            activityMgr.killBackgroundProcesses(context.packageName)
        } catch (e: Exception) {
            LogUtil.e("AppActivityManager", "" + e)
        }
    }

    /**
     * 检查 Activity 是否存在
     */
    public fun checkIsExistActivity(activity: Class<*>?): Boolean {
        try {
            if (activity != null) {
                // Matches the exact class only, so a subclass instance does not count. A null
                // class or any exception gives false.
                if (findActivityIsExists(activity)) {
                    return true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }

    public fun checkIsInstantApk(context: Context?, apkName: String?): Boolean {
        if (null != context && null != apkName) {
            var isInstall = false
            try {
                // A NameNotFoundException from the lookup is caught, so a missing package yields
                // false. GET_GIDS only affects the returned data.
                val pkInfo = context.packageManager?.getPackageInfo(
                    apkName,
                    PackageManager.GET_GIDS
                )
                if (pkInfo != null) {
                    isInstall = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return isInstall
        }
        return false
    }

    public fun checkIsTopActivity(context: Activity?): Boolean {

        try {
            if (null != context) {
                val myName = context.javaClass.name
                val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
                // Asks for the single top task, guards against an empty list, and takes its top
                // activity's class name. Any instance of the same class counts as top.
                val taskName = am?.getRunningTasks(1)?.takeIf { (it?.size ?: 0) != 0 }
                    ?.get(0)?.topActivity?.className

                if (taskName == myName) {
                    return true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }

    public fun checkTopActivityName(className: String): Boolean {
        // Compares against the local stack's last entry using the fully qualified class name, for
        // example "a.b.MainActivity".
        val topActivity = getTopActivity()
        var isTop = false
        if (topActivity != null) {
            val topName = topActivity.javaClass.name
            isTop = topName == className
        }
        return isTop
    }

    public fun findActivityIsExists(cls: Class<*>): Boolean {
        if (null != activityStack) {
            for (mActivity in activityStack!!) {
                // Exact runtime-class equality; instances of subclasses are not matched.
                if (mActivity.javaClass == cls) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 获取应用程序名称
     *
     */
    public fun getAppName(): String? {
        try {
            val packageManager = BaseLingJiApplication.getApp().packageManager
            val packageInfo = packageManager.getApplicationInfo(
                BaseLingJiApplication.getApp().packageName,
                0
            )
            val labelRid = packageInfo.labelRes
            // Prefers the label PackageManager resolves. If that is empty, it falls back to
            // labelRes. When getString then throws, for example for a labelRes of 0, the catch
            // returns null.
            val nonLocalizedLabel = packageManager.getApplicationLabel(packageInfo).toString()
            return if (nonLocalizedLabel.isNotEmpty()) nonLocalizedLabel else BaseLingJiApplication.getApp().resources.getString(
                labelRid
            )
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

    }

    public fun getBeforeActivity(): Activity? {
        // Second entry from the top. With a stack of size 3 the index is 1. With size 1, an empty
        // stack or a null stack the index is negative and the result is null.
        val index = (activityStack?.size ?: 0) - 2
        return when {
            index >= 0 -> activityStack?.elementAt(index)
            else -> null
        }
    }

    public fun getCurrentProcessName(): String {
        return SuperSystemManage.getCurrentProcessName()
    }

    public fun getTopActivity(): Activity? {
        // Null when the stack is null or empty.
        return activityStack?.lastOrNull()
    }

    /**
     * 【隐藏加载框】
     *
     */
    public fun hideLoading(activity: Context?) {
        // Only BaseLazyFragment and BaseActivity instances react; any other Context, or null, is
        // ignored.
        if (activity is BaseLazyFragment<*>) {
            activity.hideLoading()
        }
        if (activity is BaseActivity) {
            activity.hideLoading()
        }
    }

    public fun isFinish(context: Context?): Boolean {
        // A null context or any non-Activity context counts as finished.
        val ay: Activity? = (context as? Activity)
        return ay == null || ay.isFinishing
    }

    public fun killActivity(cls: Class<*>) {
        if (null != activityStack) {
            // Removing through the iterator keeps the walk valid while entries are deleted. Every
            // instance of cls is removed and finished, not just the first.
            val iterator = activityStack!!.iterator()
            while (iterator.hasNext()) {
                val mActivity = iterator.next()
                if (mActivity.javaClass == cls) {
                    iterator.remove()
                    mActivity.finish()
                }
            }
        }
    }

    public fun killAllActivity() {
        if (null != activityStack) {
            // Finishes entries from oldest to newest by index, then empties the stack. The field
            // stays non-null afterwards.
            val size = activityStack!!.size
            for (i in 0 until size) {
                val activity = activityStack!![i]
                activity?.finish()
            }
        }
        activityStack?.clear()
    }

    public fun killMoreThanTwoLevelsActivity() {
        if (null != activityStack) {
            val iterator = activityStack!!.iterator()
            while (iterator.hasNext()) {
                val mActivity = iterator.next()
                // Keeps only the two oldest entries. Trace with [A,B,C,D]: C at index 2 is
                // removed, D shifts to index 2 and is removed too, leaving [A,B].
                if (activityStack!!.indexOf(mActivity) >= 2) {
                    iterator.remove()
                    mActivity.finish()
                }
            }
        }
    }

    public fun killOtherActivity(cls: Class<*>) {
        if (null != activityStack) {
            val iterator = activityStack!!.iterator()
            while (iterator.hasNext()) {
                val mActivity = iterator.next()
                // Keeps only instances of exactly cls. If none match, the whole stack is finished
                // and emptied.
                if (mActivity.javaClass != cls) {
                    iterator.remove()
                    mActivity.finish()
                }
            }
        }
    }

    public fun killTopActivity() {
        // No effect when the stack is null or empty, because getTopActivity then returns null.
        removeAndFinishActivity(getTopActivity())
    }


    public fun removeActivity(activity: Activity) {
        if (null != activityStack)
            // Unregisters without calling finish, dropping only the first matching reference.
            activityStack!!.remove(activity)
    }


    /**
     * Mirrors hideLoading: only BaseLazyFragment and BaseActivity instances react.
     */
    public fun showLoading(activity: Context?) {
        if (activity is BaseLazyFragment<*>) {
            activity.showLoading()
        }
        if (activity is BaseActivity) {
            activity.showLoading()
        }
    }

    public fun webViewSetPath(context: Context?) {
        if (null == context) return
        // Since Android P, WebView data cannot be shared between processes. Each non-default
        // process therefore gets a directory suffixed with its own name. This must run before that
        // process first uses WebView, otherwise setDataDirectorySuffix throws; that exception is
        // printed here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = SuperSystemManage.getCurrentProcessName()
            val pkgName = context.packageName
            if (pkgName != processName && processName != null) {
                try {
                    WebView.setDataDirectorySuffix(processName)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun killOtherActivity(context: Context?) {
        val activity: Activity? = (context as? Activity)
        // Null and non-Activity contexts do nothing. Registered activities of the same class as
        // the given one, including itself, stay in the stack.
        if (activity != null) {
            if (null != activityStack) {
                val iterator = activityStack!!.iterator()
                while (iterator.hasNext()) {
                    val mActivity = iterator.next()
                    if (mActivity.javaClass != activity.javaClass) {
                        iterator.remove()
                        mActivity.finish()
                    }
                }
            }
        }
    }
}
