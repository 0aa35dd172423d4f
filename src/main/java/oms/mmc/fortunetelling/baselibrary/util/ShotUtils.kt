package oms.mmc.fortunetelling.baselibrary.util

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import oms.mmc.actresult.launcher.ActivityResultRequester
import java.io.File
import java.io.FileOutputStream

/**
 * Takes a picture of a view and saves it to the gallery.
 */
object ShotUtils {

    interface ShotSaveCallback {
        fun startSave()
        fun saveSuccess(path: String)
        fun saveFail(error: String)
        fun finishSave()
    }

    /**
     * Draws the view (its full measured size) onto a bitmap with a white background; null when
     * there is no view or it has no size yet.
     */
    @JvmStatic
    fun shotMultiView(view: View?): Bitmap? {
        if (view == null || view.width <= 0 || view.height <= 0) {
            return null
        }
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        view.draw(canvas)
        return bitmap
    }

    /**
     * Saves the view's picture as [fileName].png after the storage permission (below Android 10)
     * is held; the callback gets whether it was saved and the message to show.
     */
    @JvmStatic
    fun shotViewAndSave(context: Context?, launcher: ActivityResultRequester?, view: View?, fileName: String, callback: (Boolean, String) -> Unit) {
        val save = {
            saveImageToGallery(context, shotMultiView(view), object : ShotSaveCallback {
                override fun startSave() {}
                override fun saveSuccess(path: String) {
                    callback(true, "图片已保存到相册")
                }

                override fun saveFail(error: String) {
                    callback(false, error)
                }

                override fun finishSave() {}
            }, null, fileName)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || launcher == null) {
            save()
        } else {
            launcher.launch(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), { save() }, { _, _ ->
                callback(false, "保存图片需要存储权限")
            })
        }
    }

    /**
     * Writes the bitmap as PNG into the pictures folder ([dirName] or the app's own) and reports
     * the path; with [doDelete] an earlier file of the same name is replaced. From Android 10 on,
     * without [doDelete], it goes to the shared Pictures/[dirName] and reports its content uri.
     */
    @JvmStatic
    fun saveImageToGallery(context: Context?, bitmap: Bitmap?, callback: ShotSaveCallback?, dirName: String?, fileName: String, doDelete: Boolean = false) {
        callback?.startSave()
        if (context == null || bitmap == null) {
            callback?.saveFail("图片保存失败")
            callback?.finishSave()
            return
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !doDelete) {
                val qValues = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, "$fileName.png")
                    put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                    put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + (dirName ?: "shot"))
                }
                val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, qValues)
                    ?: throw IllegalStateException("图片保存失败")
                try {
                    val saved = context.contentResolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } ?: false
                    if (!saved) throw IllegalStateException("图片保存失败")
                } catch (e: Exception) {
                    context.contentResolver.delete(uri, null, null)
                    throw e
                }
                callback?.saveSuccess(uri.toString())
                callback?.finishSave()
                return
            }
            val dir = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir, dirName ?: "shot")
            dir.mkdirs()
            val file = File(dir, "$fileName.png")
            if (file.exists() && doDelete) {
                file.delete()
            }
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, file.name)
                put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                put(MediaStore.Images.Media.DATA, file.absolutePath)
            }
            try {
                context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            } catch (e: Exception) {
                // The file stays saved even where the gallery index refuses it.
            }
            callback?.saveSuccess(file.absolutePath)
        } catch (e: Exception) {
            callback?.saveFail(e.message ?: "图片保存失败")
        }
        callback?.finishSave()
    }
}
