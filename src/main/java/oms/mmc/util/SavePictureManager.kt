/*
 * Saves a base64-encoded image, either plain or as a data URI, to the device album after a
 * permission step. savePicture rejects empty input, then hands a block to the PermissionLauncher;
 * that block picks a file name, decodes the bitmap through decodeBitmap and reports the album
 * result to the callback. If instance is null, the block never runs and the callback is never
 * invoked.
 */
package oms.mmc.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.util.Base64
import androidx.fragment.app.FragmentActivity
import kotlin.Function1 as ValueCallback2
import oms.mmc.actresult.launcher.BaseContentLauncher
import oms.mmc.actresult.launcher.LauncherUtils
import oms.mmc.actresult.launcher.PermissionLauncher

object SavePictureManager {
    @JvmStatic
    fun savePicture(activity: FragmentActivity, instance: PermissionLauncher?, imageData: String?, fileName: String?, callBack: ValueCallback2<in Boolean, Unit>) {
        if (TextUtils.isEmpty(imageData)) {
            callBack.invoke(false)
            return
        }
        // An empty imageData reports false at once; otherwise the callback fires only after the
        // permission flow runs this block.
        instance?.launchByTip(BaseContentLauncher.imagePermission, "\u5177\u4f53\u529f\u80fd\uff1a\u622a\u56fe\u4fdd\u5b58\n\u6743\u9650\uff1a%s\u6743\u9650\n\u7528\u9014\uff1a\u622a\u53d6\u5f53\u524d\u624b\u673a\u5c4f\u5e55\uff0c\u4fdd\u5b58\u5230\u56fe\u5e93\u3002", {
            var name = fileName
            if (name == null || TextUtils.isEmpty(name)) {
                // A null or empty fileName becomes a millisecond-timestamped PNG name, so separate
                // saves get distinct names.
                name = "compass_picture_" + System.currentTimeMillis() + ".png"
            }
            val decodeBitmap = decodeBitmap(imageData)
            if (decodeBitmap == null) {
                // Undecodable data ends the block after reporting false to the callback.
                callBack.invoke(false)
                return@launchByTip
            }
            callBack.invoke(AppUtil.addPictureToAlbum(LauncherUtils.getContext(activity), decodeBitmap, name))
        })
    }

    fun decodeBitmap(data: String?): Bitmap? {
        if (data == null) {
            return null
        }
        var res: Bitmap? = null
        try {
            if (data.startsWith("data:image/")) {
                // Keeps only the text between the first and second comma, e.g.
                // "data:image/png;base64,AAAA" gives "AAAA"; a URI without a comma throws and is
                // caught, yielding null.
                val bytes = Base64.decode(data.split(",").toTypedArray()[1], Base64.DEFAULT)
                res = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            } else {
                // Malformed base64 throws IllegalArgumentException, which the catch below turns
                // into a null result.
                val bytes = Base64.decode(data, Base64.DEFAULT)
                res = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            }
        } catch (e: Exception) {
            // invalid data: no bitmap
        }
        return res
    }
}
