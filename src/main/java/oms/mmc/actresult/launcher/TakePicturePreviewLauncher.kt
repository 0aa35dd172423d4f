/*
 * Captures a small preview Bitmap from the camera with no output file or Uri.
 * launchTakePicturePreview either launches directly or first runs checkCameraPermission. That
 * check defers the launch into requireCameraPermission's onGranted when CAMERA is not granted.
 * Every path ends in launchWithCallback, which forwards the contract's Bitmap to the optional
 * callback.
 */
package oms.mmc.actresult.launcher

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.PermissionChecker

/**
 * 使用[ACTION_IMAGE_CAPTURE]意图拍摄图片所需的参数。
 * 如果操作成功，则返回小尺寸的位图，如果操作被取消，则返回null
 *
 */
class TakePicturePreviewLauncher : CameraLauncherBase<Void, Bitmap> {

    /**
     * TakePicturePreview needs no input (Void) and yields a Bitmap, which is null when the user
     * cancels.
     */
    constructor(caller: ActivityResultCaller) : super(caller, ActivityResultContracts.TakePicturePreview())

    /**
     * 使用此方法进行拍照
     *
     * @param onActivityResult 执行[registerForActivityResult[ActivityResultContract]]的回调，
     * 返回拍摄的[Bitmap]图片
     * @param needCheckCameraPermission 启动 检查权限，为true执行 权限检查，否则，false
     * @param onPermissionDenied 权限被拒绝的回调
     * @param onRequestPermission 执行 权限申请 的方法
     */
    fun launchTakePicturePreview(
        onActivityResult: ActivityResultCallback<Bitmap>?,
        needCheckCameraPermission: Boolean = false,
        onPermissionDenied: ((PermissionDenied?) -> Unit)? = null,
        onRequestPermission: (() -> Unit)? = null
    ) {

        // This method has no @JvmOverloads, so Java callers must supply all four arguments even
        // though three have Kotlin defaults.
        if (needCheckCameraPermission) {
            checkCameraPermission(onActivityResult, onPermissionDenied, onRequestPermission)
        } else {
            launchWithCallback(onActivityResult)
        }
    }

    private fun checkCameraPermission(
        callback: ActivityResultCallback<Bitmap>?,
        onPermissionDenied: ((PermissionDenied?) -> Unit)?,
        onRequestPermission: (() -> Unit)?
    ) {
        // A granted CAMERA permission launches immediately. Otherwise launchWithCallback runs only
        // via onGranted.
        if (PermissionChecker.checkSelfPermission(context, Manifest.permission.CAMERA)
            != PackageManager.PERMISSION_GRANTED
        ) {
            requireCameraPermission(
                onGranted = { launchWithCallback(callback) },
                onPermissionDenied = onPermissionDenied,
                onRequestPermission = onRequestPermission
            )
        } else {
            launchWithCallback(callback)
        }
    }

    private fun launchWithCallback(onActivityResult: ActivityResultCallback<Bitmap>?) {
        // The Bitmap is passed through untouched, including null. When onActivityResult is null,
        // the camera still opens and the result is discarded.
        launch { bitmap -> onActivityResult?.onActivityResult(bitmap) }
    }

}
