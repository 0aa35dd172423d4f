/*
 * Starts activities for a result through the base launcher and hands callers the result code and
 * data Intent. Overloads funnel into one another: vararg pairs become a Bundle, a class plus
 * Bundle becomes an Intent built from context(), and the Intent form unwraps the ActivityResult.
 */
package oms.mmc.actresult.launcher

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf

/**
 * StartActivity Launcher
 */
class StartActivityLauncher(caller: ActivityResultCaller) : ActivityLauncherBase<Intent, ActivityResult>(
    caller,
    ActivityResultContracts.StartActivityForResult()
) {

    companion object {
        /**
         * A null result is dropped, so the callback is not invoked.
         */
        private fun deliverResult(onActivityResult: (Int, Intent?) -> Unit, result: ActivityResult?) {
            result?.let {
                onActivityResult.invoke(it.resultCode, it.data)
            }
        }
    }

    fun <T : Activity> launch(
        clazz: Class<T>,
        onActivityResult: (Int, Intent?) -> Unit,
    ) {
        launch(clazz, null, onActivityResult)
    }

    inline fun <reified T : Activity> launch(
        vararg pairs: Pair<String, Any?>,
        noinline onActivityResult: (Int, Intent?) -> Unit,
    ) {
        // Reified T lets the class be taken without passing it.
        launch(T::class.java, bundleOf(*pairs), onActivityResult)
    }

    fun <T : Activity> launch(
        clazz: Class<T>,
        bundle: Bundle?,
        onActivityResult: (Int, Intent?) -> Unit,
    ) {
        val intent = Intent(context(), clazz)
        // A null bundle leaves the Intent without extras.
        bundle?.let(intent::putExtras)
        launch(intent, onActivityResult)
    }

    fun launch(intent: Intent, onActivityResult: (Int, Intent?) -> Unit) {
        launch(intent) { result ->
            deliverResult(onActivityResult, result)
        }
    }

}
