/*
 * Keeps a process-wide stack of activities in the order addActivity received them, and finishes
 * them by instance, by exact class, by depth or all at once. The stack is created lazily on the
 * first add, so every query treats a null stack as empty. Calls that finish an activity also drop
 * it from the stack, while removeActivity only drops it.
 */
package app.manager

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.util.Log
import java.util.Stack

/**
 * App Activity 管理器
 */
object AppActivityManager {
    //Activity 堆栈
    var activityStack: Stack<Activity>? = null
        /**
         * Readable from outside but assigned only here; stays null until the first addActivity
         * call.
         */
        private set

    /**
     * 结束指定的Activity
     */
    fun finishActivity(activity: Activity?) {
        // While the stack is still null, the given activity is not finished either. An activity
        // that was never added is still finished, since remove on a missing element just returns
        // false.
        if (activityStack != null && activity != null) {
            activityStack?.remove(activity)
            activity.finish()
        }
    }

    /**
     * 添加Activity到堆栈
     */
    fun addActivity(activity: Activity) {
        if (activityStack == null) {
            activityStack = Stack()
        }
        // There is no duplicate check, so adding one instance twice leaves two entries, and remove
        // takes out only the first.
        activityStack?.add(activity)
    }

    /**
     * 退出应用程序
     */
    @SuppressLint("MissingPermission")
    fun appExit(context: Context) {
        // Every tracked activity is finished and cleared before the system calls. Any exception
        // from these steps is only logged, so the caller gets no failure signal.
        try {
            killAllActivity()
            val activityManager: ActivityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            activityManager.restartPackage(context.packageName)
            activityManager.killBackgroundProcesses(context.packageName)
        } catch (e: Exception) {
            Log.e("AppActivityManager", "" + e)
        }
    }

    /**
     * 当前Activity是否堆栈
     */
    fun findActivityIsExists(cls: Class<*>): Boolean {
        if (activityStack != null) {
            for (aActivity in activityStack!!) {
                // Exact class comparison: an instance of a subclass of cls does not count.
                if (aActivity.javaClass == cls) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 当前Activity堆栈数值大于指定值
     */
    fun getActivityStackReachesSpecifiedSize(specifiedSize: Int = 4): Boolean {
        // With the default of 4, a stack of 4 gives true and a stack of 3 gives false; a null
        // stack gives false.
        return activityStack != null && activityStack!!.size >= specifiedSize
    }

    /**
     * 获取当前Activity（堆栈中最后一个压入的）
     */
    fun getTopActivity(): Activity? {
        // Returns null when the stack has not been created or is empty.
        return activityStack?.lastOrNull()
    }

    /**
     * 结束指定类名的Activity
     */
    fun killActivity(cls: Class<*>) {
        if (activityStack != null) {
            val iterator = activityStack!!.iterator()
            while (iterator.hasNext()) {
                val aActivity = iterator.next()
                if (aActivity.javaClass == cls) {
                    iterator.remove()
                    aActivity.finish()
                }
            }
        }
    }

    /**
     * 结束所有Activity
     */
    fun killAllActivity() {
        if (activityStack != null) {
            val size: Int = activityStack!!.size
            for (i in 0..<size) {
                val activity = activityStack!![i]
                if (activity != null) {
                    activity.finish()
                }
            }
            activityStack!!.clear()
        }
    }

    /**
     * 关闭界面大于2层的 Activity
     */
    fun killMoreThanTwoLevelsActivity() {
        if (activityStack != null) {
            val iterator = activityStack!!.iterator()
            while (iterator.hasNext()) {
                val activity = iterator.next()
                // indexOf is read on the live stack after earlier removals, so every entry past
                // the second lands at index 2. With [A, B, C, D], C is removed at 2, then D shifts
                // to 2 and is removed, leaving [A, B].
                val indexOf: Int = activityStack!!.indexOf(activity)
                if (indexOf >= 2) {
                    iterator.remove()
                    activity.finish()
                }
            }
        }
    }

    /**
     * 结束除指定类外的所有Activity
     */
    fun killOtherActivity(cls: Class<*>) {
        if (activityStack != null) {
            val iterator = activityStack!!.iterator()
            while (iterator.hasNext()) {
                val aActivity = iterator.next()
                // Keeps every instance of exactly cls; if none is present, the stack ends empty.
                if (aActivity.javaClass != cls) {
                    iterator.remove()
                    aActivity.finish()
                }
            }
        }
    }

    /**
     * 结束最上层的 Activity
     */
    fun killTopActivity() {
        // Does nothing on an empty stack, just as getTopActivity returns null there.
        finishActivity(activityStack?.lastOrNull())
    }

    /**
     * 移除指定的Activity
     */
    fun removeActivity(activity: Activity) {
        activityStack?.remove(activity)
    }
}
