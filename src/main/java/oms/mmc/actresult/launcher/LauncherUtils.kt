package oms.mmc.actresult.launcher

import android.app.Activity
import android.content.Context
import androidx.activity.result.ActivityResultCaller
import androidx.fragment.app.Fragment

object LauncherUtils {
    /** The Context of the Activity or Fragment that launches. */
    @JvmStatic
    fun getContext(caller: ActivityResultCaller): Context = when (caller) {
        is Fragment -> caller.requireContext()
        is Activity -> caller
        else -> throw IllegalStateException("caller is neither an Activity nor a Fragment")
    }
}
