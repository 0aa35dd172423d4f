/*
 * Opens the system picker for several items at once, behind the same storage-permission gate as
 * the single-item launcher. launch(input, ...) is the only path to the picker. It gives
 * permissionRequester READ_EXTERNAL_STORAGE, a lambda that starts the picker, and the denial and
 * request callbacks. The image and video variants forward with a fixed MIME pattern. Results
 * arrive as one List<Uri> through onActivityResult.
 */
package oms.mmc.actresult.launcher

import android.Manifest
import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts

class GetMultipleContentsLauncher : ActivityLauncherBase<String, List<Uri>> {

    private val permissionRequester : PermissionRequester

    /**
     * GetMultipleContents takes a MIME type string and yields a List<Uri>. That list is empty
     * rather than null when the user backs out. permissionRequester shares this caller.
     */
    constructor(caller: ActivityResultCaller) : super(caller, ActivityResultContracts.GetMultipleContents()) {
        this.permissionRequester = PermissionRequester(caller)
    }

    /**
     * 从内容提供者（媒体库）获取多个内容
     *
     * @param input 可访问的文档内容的字符串；传递给ActivityResultContract的输入
     * @param onPermissionDenied 权限被拒绝的回调
     * @param onActivityResult 执行[registerForActivityResult[ActivityResultContract]]的回调
     * @param onRequestPermission 执行 权限申请 的方法
     */
    @JvmOverloads
    fun launch(
        input: String,
        onActivityResult: ActivityResultCallback<List<Uri>>,
        onPermissionDenied: (PermissionDenied?) -> Unit,
        onRequestPermission: (() -> Unit)? = null
    ) {
        // Picker start is deferred into the lambda. It happens only if permissionRequester calls
        // it, after whatever permission handling it does with onPermissionDenied and
        // onRequestPermission.
        permissionRequester.launch(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            { launch(input, onActivityResult) },
            onPermissionDenied,
            onRequestPermission
        )
    }

    /**
     * 从内容提供者（媒体库）中获取多个内容
     *
     * @param onPermissionDenied 权限被拒绝的回调
     * @param onActivityResult 执行[registerForActivityResult[ActivityResultContract]]的回调
     * @param onRequestPermission 执行 权限申请 的方法
     */
    @JvmOverloads
    fun launchForImage(
        onActivityResult: ActivityResultCallback<List<Uri>>,
        onPermissionDenied: (PermissionDenied?) -> Unit,
        onRequestPermission: (() -> Unit)? = null
    ) {
        launch("image/*", onActivityResult, onPermissionDenied, onRequestPermission)
    }

    /**
     * 从内容提供者（媒体库）中获取多个内容
     *
     * @param onPermissionDenied 权限被拒绝的回调
     * @param onActivityResult 执行[registerForActivityResult[ActivityResultContract]]的回调
     * @param onRequestPermission 执行 权限申请 的方法
     */
    @JvmOverloads
    fun launchForVideo(
        onActivityResult: ActivityResultCallback<List<Uri>>,
        onPermissionDenied: (PermissionDenied?) -> Unit,
        onRequestPermission: (() -> Unit)? = null
    ) {
        launch("video/*", onActivityResult, onPermissionDenied, onRequestPermission)
    }

}
