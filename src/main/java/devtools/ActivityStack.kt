package devtools

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Debug aid: keeps the activities that are alive, oldest first, through the lifecycle listener
 * that the debug Application registers.
 */
object ActivityStack {

    val stack = ArrayList<WeakReference<Activity>>()

    val uiLifeListener: Application.ActivityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            stack.add(WeakReference(activity))
        }

        override fun onActivityDestroyed(activity: Activity) {
            stack.removeAll { it.get() == null || it.get() === activity }
        }

        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }

}
