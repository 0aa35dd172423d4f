/*
 * Extension functions that launch an Intent through a launcher found in
 * ActivityStack.resultLauncherMap, under the key held in the activity's "activityResultApi" string
 * extra. Fragment versions resolve that key through the hosting activity. When the extra is
 * missing or empty, or no launcher is mapped to it, every variant quietly does nothing, and the
 * result lambda is never called. Reified variants build an explicit Intent for activity T.
 * Variants with intentExtra let the caller fill that Intent before launch, and the result lambda
 * is wrapped in ActivityCallback or FragmentCallback.
 */
@file:JvmName("ActivityResultApiExKt")

package oms.mmc.actresult.core

import android.content.Intent
import android.text.TextUtils
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.base.lib.common.util.ActivityStack
import oms.mmc.actresult.launcher.ActivityLauncherBase as RealLauncher

/**
 * Launcher registered for this activity, looked up by the "activityResultApi" intent extra
 */
fun FragmentActivity.activityResultLauncher():RealLauncher<Intent, ActivityResult>? {
    // getStringExtra returns null when the extra was never set, and TextUtils.isEmpty treats both
    // null and "" as empty.
    val key = intent.getStringExtra("activityResultApi")
    return if (TextUtils.isEmpty(key)){
        null
    }else{
        // The map lookup gives null for an unregistered key, which makes the safe call in each
        // launcher skip launching.
        ActivityStack.resultLauncherMap[key] as RealLauncher<Intent, ActivityResult>?
    }
}

/**
 * The default lambda ignores the result, so a caller can launch without handling the outcome.
 */
fun FragmentActivity.registerForActivityResult(intent: Intent, onActivityResult: (Int, Intent?) -> Unit = { _, _ -> }){
    activityResultLauncher()?.launch(intent, ActivityCallback(onActivityResult))
}

inline fun <reified T : FragmentActivity> FragmentActivity.registerForActivityResult(noinline onActivityResult: (Int, Intent?) -> Unit = { _, _ -> }) {
    val intent = Intent(this, T::class.java)
    activityResultLauncher()?.launch(intent, ActivityCallback(onActivityResult))
}

inline fun <reified T : FragmentActivity> FragmentActivity.registerForActivityResult(intentExtra: (Intent) -> Unit = {}, noinline onActivityResult: (Int, Intent?) -> Unit = { _, _ -> }) {
    val intent = Intent(this, T::class.java)
    // Runs before launch, so any extras or flags it sets travel with the Intent.
    intentExtra.invoke(intent)
    activityResultLauncher()?.launch(intent, ActivityCallback(onActivityResult))
}

fun Fragment.registerForActivityResult(intent: Intent, onActivityResult: (Int, Intent?) -> Unit = { _, _ -> }){
    // requireActivity throws IllegalStateException if the fragment is not attached.
    val activity = requireActivity()
    // The launcher key comes from the hosting activity's intent, not from the fragment's
    // arguments.
    activity.activityResultLauncher()?.launch(intent, FragmentCallback(onActivityResult))
}


inline fun <reified T : FragmentActivity> Fragment.registerForActivityResult(noinline onActivityResult: (Int, Intent?) -> Unit = { _, _ -> }) {
    val intent = Intent(requireActivity(), T::class.java)
    requireActivity().activityResultLauncher()?.launch(intent, FragmentCallback(onActivityResult))
}

inline fun <reified T : FragmentActivity> Fragment.registerForActivityResult(intentExtra: (Intent) -> Unit = {}, noinline onActivityResult: (Int, Intent?) -> Unit = { _, _ -> }) {
    val intent = Intent(requireActivity(), T::class.java)
    intentExtra.invoke(intent)
    requireActivity().activityResultLauncher()?.launch(intent, FragmentCallback(onActivityResult))
}

/**
 * Launches with a callback supplied here rather than by the caller.
 */
fun FragmentActivity.registerForActivityResult(intent: Intent) {
    activityResultLauncher()?.launch(intent, object : ActivityResultCallback<ActivityResult>{
        override fun onActivityResult(result: ActivityResult) {
            result.resultCode
            result.data
        }
    })
}

/**
 * Same as the activity version, but the lookup goes through the fragment's hosting activity.
 */
fun Fragment.registerForActivityResult(intent: Intent) {
    val activity = requireActivity()
    activity.activityResultLauncher()?.launch(intent, object : ActivityResultCallback<ActivityResult>{
        override fun onActivityResult(result: ActivityResult) {
            result.resultCode
            result.data
        }
    })
}

/**
 * intentExtra has no default here, unlike the overload that also takes a result lambda.
 */
inline fun <reified T : FragmentActivity> Fragment.registerForActivityResult(intentExtra: (Intent) -> Unit) {
    val intent = Intent(requireActivity(), T::class.java)
    intentExtra.invoke(intent)
    requireActivity().activityResultLauncher()?.launch(intent, object : ActivityResultCallback<ActivityResult>{
        override fun onActivityResult(result: ActivityResult) {
            result.resultCode
            result.data
        }
    })
}

inline fun <reified T : FragmentActivity> Fragment.registerForActivityResult() {
    val intent = Intent(requireActivity(), T::class.java)
    requireActivity().activityResultLauncher()?.launch(intent, object : ActivityResultCallback<ActivityResult>{
        override fun onActivityResult(result: ActivityResult) {
            result.resultCode
            result.data
        }
    })
}
