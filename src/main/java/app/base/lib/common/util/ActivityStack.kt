package app.base.lib.common.util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * The app's live activities, kept through the lifecycle listener that the Application registers.
 */
object ActivityStack {

    private val activities = ArrayList<WeakReference<Activity>>()

    val lifecycleCallbacks: Application.ActivityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            activities.add(WeakReference(activity))
        }

        override fun onActivityDestroyed(activity: Activity) {
            activities.removeAll { it.get() == null || it.get() === activity }
        }

        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }

    /** Whether an unfinished activity of this class is alive. */
    @JvmStatic
    fun findActivityIsExists(cls: Class<*>): Boolean =
        activities.any { val activity = it.get(); activity != null && activity.javaClass == cls && !activity.isFinishing }
}
