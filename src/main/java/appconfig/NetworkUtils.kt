package appconfig

import android.content.Context
import java.io.File
import java.util.Locale

/**
 * The settings screen's cache entry: the size of the app's cache folders, and clearing them.
 */
object NetworkUtils {

    /** Deletes everything under the internal and external cache folders (the folders stay). */
    @JvmStatic
    fun cleanApplicationData(context: Context?) {
        context ?: return
        cacheDirs(context).forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
    }

    /** The cache folders' total size, e.g. "0.00MB" or "1.25MB". */
    @JvmStatic
    fun getCacheSize(context: Context?): String {
        val bytes = if (context == null) 0L else cacheDirs(context).sumOf { sizeOf(it) }
        return String.format(Locale.US, "%.2fMB", bytes / (1024.0 * 1024.0))
    }

    private fun cacheDirs(context: Context): List<File> = listOfNotNull(context.cacheDir, context.externalCacheDir)

    private fun sizeOf(file: File): Long =
        if (file.isDirectory) file.listFiles()?.sumOf { sizeOf(it) } ?: 0L else file.length()
}
