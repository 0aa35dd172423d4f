package app.base.lib.common.util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import oms.mmc.actresult.launcher.StartActivityLauncher
import java.lang.ref.WeakReference
import java.util.UUID

/**
 * The app's live activities, kept through the lifecycle listener that the Application registers.
 */
object ActivityStack {

    /** Result launchers of the live activities, by their "activityResultApi" key. */
    val resultLauncherMap = HashMap<String, Any>()

    private val activities = ArrayList<WeakReference<Activity>>()

    val lifecycleCallbacks: Application.ActivityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            activities.add(WeakReference(activity))
            // Each FragmentActivity gets its result launcher now (it must be registered before
            // the activity starts), keyed by the "activityResultApi" extra of its intent.
            if (activity is FragmentActivity) {
                val key = activity.intent.getStringExtra("activityResultApi") ?: UUID.randomUUID().toString()
                activity.intent.putExtra("activityResultApi", key)
                resultLauncherMap[key] = StartActivityLauncher(activity)
            }
        }

        override fun onActivityDestroyed(activity: Activity) {
            activities.removeAll { it.get() == null || it.get() === activity }
            activity.intent?.getStringExtra("activityResultApi")?.let { resultLauncherMap.remove(it) }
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
