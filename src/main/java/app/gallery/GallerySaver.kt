/*
 * Adds an image entry to the shared MediaStore collection and writes the bitmap into it. The
 * bitmap is always compressed as JPEG at quality 100, whatever mimeType says. On any exception the
 * new row is deleted and null is returned, so a non-null result means the write finished without
 * throwing.
 */
package app.gallery

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore

object GallerySaver {
    fun savePictureToGallery(
        context: Context,
        bitmap: Bitmap,
        fileName: String?,
        mimeType: String?
    ): Uri? {
        var imageUri: Uri? = null
        try {
            val contentValues = ContentValues()
            contentValues.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, fileName)
            contentValues.put(MediaStore.Images.ImageColumns.DESCRIPTION, fileName)
            contentValues.put(MediaStore.Images.ImageColumns.MIME_TYPE, mimeType)
            imageUri = context.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues
            )
            // A null result from insert makes !! throw, which lands in the catch and yields null.
            val outputStream = context.contentResolver.openOutputStream(imageUri!!)
            outputStream.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        } catch (e: Exception) {
            e.printStackTrace()
            // The delete is wrapped in runCatching so that a failed cleanup cannot escape, and
            // null is still returned.
            imageUri?.let { runCatching { context.contentResolver.delete(it, null, null) } }
            imageUri = null
        }
        return imageUri
    }
}
