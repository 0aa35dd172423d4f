package oms.mmc.actresult.launcher

import android.app.Activity
import android.content.Context
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment

/**
 * Base of the result launchers: registers the contract with the Activity or Fragment when it is
 * built (so it must be built before the screen is started) and hands each launch's result to that
 * launch's callback.
 */
open class ActivityLauncherBase<I, O>(
    private val caller: ActivityResultCaller,
    contract: ActivityResultContract<*, *>,
) {
    private var callback: ActivityResultCallback<O>? = null

    @Suppress("UNCHECKED_CAST")
    private val launcher: ActivityResultLauncher<I> = caller.registerForActivityResult(contract as ActivityResultContract<I, O>) { result ->
        val current = callback
        callback = null
        current?.onActivityResult(result)
    }

    val context: Context
        get() = when (caller) {
            is Fragment -> caller.requireContext()
            is Activity -> caller
            else -> throw IllegalStateException("caller is neither an Activity nor a Fragment")
        }

    fun context(): Context = context

    /** For contracts that take no input. */
    @Suppress("UNCHECKED_CAST")
    fun launch(callback: ActivityResultCallback<O>) {
        launch(null as I, callback)
    }

    fun launch(input: I, callback: ActivityResultCallback<O>) {
        this.callback = callback
        launcher.launch(input)
    }
}
