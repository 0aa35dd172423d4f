/*
 * Resolves paths inside the app's internal files directory and offers null-tolerant extensions
 * that delete files or test whether they exist, returning false on null input or thrown errors.
 */
package oms.mmc.centerservice.util

import java.io.File
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication

object FileUtils {
    val filesDirPath: String get() = BaseLingJiApplication.getApp().filesDir.absolutePath

    /**
     * Recomputed on every read and ends with a slash, so a file name can be appended directly.
     */
    val videoDownloadDirPath get() = "${BaseLingJiApplication.getApp().filesDir.absolutePath}/video/download/"

    fun File?.deleteFile(): Boolean {
        if (this == null) return false
        if (!exists()) return false
        return try {
            delete()
        } catch (t: Throwable) {
            false
        }
    }

    fun String?.deleteFile(): Boolean {
        if (this.isNullOrEmpty()) return false
        return try {
           File(this).delete()
        } catch (t: Throwable) {
            false
        }
    }

    fun String?.isFileExists(): Boolean {
        if (this == null) return false
        return try {
            val file = File(this)
            // Directories yield false.
            file.exists() && file.isFile
        } catch (e: Exception) {
            false
        }
    }
}
