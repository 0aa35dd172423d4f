/*
 * Takes a full-size photo into a target Uri that the launcher creates, then reports that Uri or
 * null. The two entry points differ in where the target lives. launchForMediaImage inserts a row
 * into the shared image collection; launchTakePicture makes a timestamp-named file in the external
 * cache dir. Both converge on launchCapture, either directly or through checkCameraPermission.
 * launchCapture turns the contract's Boolean into "Uri on success, null otherwise".
 */
package oms.mmc.actresult.launcher

import android.Manifest
import android.content.ContentValues
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.content.PermissionChecker
import java.io.File

/**
 * 使用[ACTION_IMAGE_CAPTURE]意图拍照。
 * 返回实际图像的URI，如果操作已取消或发生错误，则返回null
 */
class TakePictureLauncher : CameraLauncherBase<Uri, Boolean> {

    /**
     * The TakePicture contract takes the output Uri the camera writes into and returns a Boolean
     * success flag.
     */
    constructor(caller: ActivityResultCaller) : super(caller, ActivityResultContracts.TakePicture())

    /**
     * 先通过 ContentResolver 在媒体库中插入一条图片记录，再拍照写入该记录
     *
     * @param contentValues 插入媒体库的图片信息
     * @param onActivityResult 执行[registerForActivityResult[ActivityResultContract]]的回调
     * @param onPermissionDenied 权限被拒绝的回调
     * @param onRequestPermission 执行 权限申请 的方法
     */
    @JvmOverloads
    fun launchForMediaImage(
        contentValues: ContentValues = ContentValues(),
        onActivityResult: ActivityResultCallback<Uri?>?,
        onPermissionDenied: ((PermissionDenied?) -> Unit)? = null,
        onRequestPermission: (() -> Unit)? = null
    ) {
        // The row is inserted before any permission check, so it exists even if the camera is
        // never opened.
        val imageUri = context
            .contentResolver
            .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

        // ContentResolver.insert can return null; the !! then throws NullPointerException before
        // the camera step. This path always goes through the camera permission check.
        checkCameraPermission(imageUri!!, onActivityResult, onPermissionDenied, onRequestPermission)
    }

    /**
     * 使用此方法进行拍照
     *
     * @param onActivityResult 执行[registerForActivityResult[ActivityResultContract]]的回调，
     * [aBoolean]为true时,返回一个[File]图片的Uri,为false时,返回一个null
     * @param needCheckCameraPermission 启动 检查权限，为true执行 权限检查，否则，false
     * @param onPermissionDenied 权限被拒绝的回调
     * @param onRequestPermission 执行 权限申请 的方法
     */
    @JvmOverloads
    fun launchTakePicture(
        onActivityResult: ActivityResultCallback<Uri?>?,
        needCheckCameraPermission: Boolean = false,
        onPermissionDenied: ((PermissionDenied?) -> Unit)? = null,
        onRequestPermission: (() -> Unit)? = null
    ) {
        // For example, a timestamp of 123456 gives 123456.jpg, so separate calls in different
        // milliseconds get separate files.
        val fileName = System.currentTimeMillis().toString() + ".jpg"
        val pictureFile = File(context.externalCacheDir.toString() + File.separator + fileName)

        val imageUri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            FileProvider.getUriForFile(context, context.packageName + ".provider", pictureFile)
        } else {
            Uri.fromFile(pictureFile)
        }

        // Skipping the check is the default (false), which launches the camera without reading the
        // CAMERA permission state.
        if (needCheckCameraPermission) {
            checkCameraPermission(imageUri, onActivityResult, onPermissionDenied, onRequestPermission)
        } else {
            launchCapture(imageUri, onActivityResult)
        }
    }

    private fun checkCameraPermission(
        uri: Uri,
        callback: ActivityResultCallback<Uri?>?,
        onPermissionDenied: ((PermissionDenied?) -> Unit)?,
        onRequestPermission: (() -> Unit)?
    ) {
        // When CAMERA is already granted, capture starts at once. Otherwise capture is deferred
        // into onGranted and the outcome is left to requireCameraPermission.
        if (PermissionChecker.checkSelfPermission(context, Manifest.permission.CAMERA)
            != PackageManager.PERMISSION_GRANTED
        ) {
            requireCameraPermission(
                onGranted = { launchCapture(uri, callback) },
                onPermissionDenied = onPermissionDenied,
                onRequestPermission = onRequestPermission
            )
        } else {
            launchCapture(uri, callback)
        }
    }

    private fun launchCapture(uri: Uri, onActivityResult: ActivityResultCallback<Uri?>?) {
        // The comparison with true also treats a null Boolean as failure. The caller therefore
        // gets the Uri only on a confirmed success, and null on cancel or error. A null
        // onActivityResult still launches the camera but drops the result.
        launch(uri) { aBoolean ->
            // Hand back the picture's Uri only when the capture succeeded
            if (aBoolean == true) {
                onActivityResult?.onActivityResult(uri)
            } else {
                onActivityResult?.onActivityResult(null)
            }
        }
    }

}
