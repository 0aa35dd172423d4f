package oms.mmc.actresult.launcher

import android.Manifest
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContract

/**
 * Base of the camera launchers: the capture contract plus a requester for the CAMERA permission.
 */
open class CameraLauncherBase<I, O>(caller: ActivityResultCaller, contract: ActivityResultContract<*, *>) :
    ActivityLauncherBase<I, O>(caller, contract) {

    private val permissionRequester = PermissionRequester(caller)

    protected fun requireCameraPermission(
        onGranted: () -> Unit,
        onPermissionDenied: ((PermissionDenied?) -> Unit)?,
        onRequestPermission: (() -> Unit)?,
    ) {
        permissionRequester.launch(Manifest.permission.CAMERA, onGranted, onPermissionDenied, onRequestPermission)
    }
}
