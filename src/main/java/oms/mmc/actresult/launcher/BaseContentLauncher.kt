package oms.mmc.actresult.launcher

import android.Manifest
import android.os.Build

/** The permissions the content launchers ask before reading or saving pictures. */
object BaseContentLauncher {
    /** Pictures: the media-images permission from Android 13, before it the storage ones. */
    @JvmField
    val imagePermission: Array<String> = if (Build.VERSION.SDK_INT >= 33) {
        arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
    } else {
        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }
}
