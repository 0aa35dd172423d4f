/*
 * Saves a bitmap as a JPEG in the device gallery and passes the resulting Uri to a callback; the
 * save runs inside withIOResult within doUILaunchX.
 */
package oms.mmc.liba_power.ai.vm

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.gallery.GallerySaver
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.coroutine.getDataOrNull
import oms.mmc.fortunetelling.baselibrary.coroutine.withIOResult
import oms.mmc.fortunetelling.baselibrary.exception.DataCheckException

class CameraViewModel : BaseSuperXViewModel() {

    fun savePhoto(context: Context, bitmap: Bitmap, callback: (Uri) -> Unit) {
        doUILaunchX({
            withIOResult {
                // A null Uri from the saver is turned into DataCheckException, so the callback
                // runs only when saving returned a Uri; the file is named after the current epoch
                // milliseconds.
                GallerySaver.savePictureToGallery(
                    context,
                    bitmap,
                    "${System.currentTimeMillis()}.jpeg",
                    "image/jpeg"
                ) ?: throw DataCheckException()
            }.getDataOrNull()?.let(callback)
        })
    }

}
