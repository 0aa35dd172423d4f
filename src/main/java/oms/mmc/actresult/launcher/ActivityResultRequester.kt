package oms.mmc.actresult.launcher

import android.app.Activity
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Asks for several runtime permissions at once: onGranted when all are held afterwards, else
 * onDenied with the refused ones and whether the system would still ask for them.
 */
class ActivityResultRequester(private val caller: ActivityResultCaller) :
    ActivityLauncherBase<Array<String>, Map<String, Boolean>>(caller, ActivityResultContracts.RequestMultiplePermissions()) {

    fun launch(
        permissions: Array<String>,
        onGranted: () -> Unit,
        onDenied: (denied: List<String>, shouldShowRationale: Boolean) -> Unit,
    ) {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            onGranted()
            return
        }
        launch(missing.toTypedArray()) { result ->
            val denied = missing.filter { result?.get(it) != true }
            if (denied.isEmpty()) {
                onGranted()
            } else {
                val activity = (caller as? Fragment)?.activity ?: caller as? Activity
                val rationale = activity != null && denied.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
                onDenied(denied, rationale)
            }
        }
    }
}
