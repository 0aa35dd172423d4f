/*
 * Opens the system content picker for a single item, gated behind a storage-permission step. Every
 * public variant ends in launch(input, ...), which passes READ_EXTERNAL_STORAGE, a deferred picker
 * launch and the caller's callbacks to permissionRequester. The picker starts only when that
 * deferred lambda runs. launchForImage and launchForVideo only fix the MIME filter string.
 */
package oms.mmc.actresult.launcher

import android.Manifest
import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts

class GetContentLauncher : ActivityLauncherBase<String, Uri> {

    private val permissionRequester : PermissionRequester

    /**
     * GetContent takes a MIME type string and yields the chosen Uri. permissionRequester is built
     * from the same caller, so the picker and the permission step are tied to one
     * ActivityResultCaller.
     */
    constructor(caller: ActivityResultCaller) : super(caller, ActivityResultContracts.GetContent()) {
        this.permissionRequester = PermissionRequester(caller)
    }

    /**
     * 从内容提供者（媒体库）获取单个内容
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
        // The picker is not started here. The lambda calling the two-argument launch runs only if
        // permissionRequester invokes it, so onActivityResult cannot fire unless that happens. The
        // @JvmOverloads annotation lets Java callers omit the trailing onRequestPermission.
        permissionRequester.launch(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            { launch(input, onActivityResult) },
            onPermissionDenied,
            onRequestPermission
        )
    }

    /**
     * 从内容提供者（媒体库）获取单个内容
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
     * 从内容提供者（媒体库）获取单个内容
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
