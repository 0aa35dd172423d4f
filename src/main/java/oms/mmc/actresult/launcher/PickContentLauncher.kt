/*
 * Lets the user pick one item of a given type through PickContentContract, with
 * READ_EXTERNAL_STORAGE handled first. The type string travels unchanged from launch,
 * launchForImage or launchForVideo into the contract. The actual start is wrapped in a lambda that
 * permissionRequester may run. The chosen Uri comes back through the caller's
 * ActivityResultCallback.
 */
package oms.mmc.actresult.launcher

import android.Manifest
import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller

/**
 * 选择特定类型的单个内容（图像或视频）
 */
class PickContentLauncher : ActivityLauncherBase<String, Uri> {

    /**
     * Set once in the constructor from the same caller passed to the base class. It is used by
     * launch as the gate in front of every picker start.
     */
    private val permissionRequester : PermissionRequester

    constructor(caller: ActivityResultCaller) : super(caller, PickContentContract()) {
        this.permissionRequester = PermissionRequester(caller)
    }

    /**
     * 选择特定类型的单个内容（图像或视频）
     *
     * @param input 可访问的文档内容的字符串；传递给ActivityResultContract的输入
     * @param onPermissionDenied 权限被拒绝的回调
     * @param onActivityResult 执行[registerForActivityResult[ActivityResultContract]]的回调
     * @param onRequestPermission 执行 权限申请 的方法
     */
    @JvmOverloads
    fun launch(
        input: String,
        onActivityResult: ActivityResultCallback<Uri>,
        onPermissionDenied: (PermissionDenied?) -> Unit,
        onRequestPermission: (() -> Unit)? = null
    ) {
        // The lambda holding the two-argument launch is the only place the picker starts. If
        // permissionRequester never invokes it, no result callback is made.
        permissionRequester.launch(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            { launch(input, onActivityResult) },
            onPermissionDenied,
            onRequestPermission
        )
    }

    /**
     * 选择特定类型的单个内容（图像或视频）
     *
     * @param onPermissionDenied 权限被拒绝的回调
     * @param onActivityResult 执行[registerForActivityResult[ActivityResultContract]]的回调
     * @param onRequestPermission 执行 权限申请 的方法
     */
    @JvmOverloads
    fun launchForImage(
        onActivityResult: ActivityResultCallback<Uri>,
        onPermissionDenied: (PermissionDenied?) -> Unit,
        onRequestPermission: (() -> Unit)? = null
    ) {
        launch("image/*", onActivityResult, onPermissionDenied, onRequestPermission)
    }

    /**
     * 选择特定类型的单个内容（图像或视频）
     *
     * @param onPermissionDenied 权限被拒绝的回调
     * @param onActivityResult 执行[registerForActivityResult[ActivityResultContract]]的回调
     * @param onRequestPermission 执行 权限申请 的方法
     */
    @JvmOverloads
    fun launchForVideo(
        onActivityResult: ActivityResultCallback<Uri>,
        onPermissionDenied: (PermissionDenied?) -> Unit,
        onRequestPermission: (() -> Unit)? = null
    ) {
        launch("video/*", onActivityResult, onPermissionDenied, onRequestPermission)
    }

}
