package oms.mmc.actresult.launcher

import android.app.Activity
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Asks for one runtime permission: runs onGranted at once when it is held, else prompts and runs
 * onGranted or onPermissionDenied with the answer.
 */
class PermissionRequester(private val caller: ActivityResultCaller) :
    ActivityLauncherBase<String, Boolean>(caller, ActivityResultContracts.RequestPermission()) {

    fun launch(
        permission: String,
        onGranted: () -> Unit,
        onPermissionDenied: ((PermissionDenied?) -> Unit)?,
        onRequestPermission: (() -> Unit)? = null,
    ) {
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            onGranted()
            return
        }
        onRequestPermission?.invoke()
        launch(permission) { granted ->
            if (granted == true) {
                onGranted()
            } else {
                val activity = (caller as? Fragment)?.activity ?: caller as? Activity
                val rationale = activity != null && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
                onPermissionDenied?.invoke(PermissionDenied(permission, rationale))
            }
        }
    }
}
