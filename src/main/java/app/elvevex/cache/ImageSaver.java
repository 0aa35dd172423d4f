/*
 * Renders a view into a bitmap on a new background thread and saves it twice: first through
 * AppUtil.addPictureToAlbum, then as a JPEG under the app's external files directory. The outcome
 * is reported through ImageSaveCallback, whose methods run on that background thread rather than
 * the caller's; onSuccess receives the JPEG path.
 */
package app.elvevex.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import oms.mmc.util.AppUtil;

public class ImageSaver {

    public static void saveImageToGallery(final Context context, View targetView, final ImageSaveCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {

                Bitmap bitmap;
                try {
                    // RGB_565 uses two bytes per pixel and no alpha, so a 1080×1920 view needs
                    // about 4 MB; if the allocation fails, onFail is called before anything is
                    // drawn.
                    bitmap = Bitmap.createBitmap(targetView.getWidth(), targetView.getHeight(), Bitmap.Config.RGB_565);
                } catch (OutOfMemoryError o) {
                    o.printStackTrace();
                    callback.onFail();
                    return;
                }
                Canvas canvas = new Canvas(bitmap);
                targetView.draw(canvas);
                Bitmap target = bitmap;

                File file;
                try {
                    // 首选保存图片
                    AppUtil.addPictureToAlbum(context, target, "acme_" + System.currentTimeMillis());

                    File externalFilesDir = context.getExternalFilesDir(null);
                    File appDir = new File(externalFilesDir, "WishingTree");
                    if (!appDir.exists()) {
                        if (!appDir.mkdirs()) {
                            bitmap.recycle();
                            callback.onFail();
                            return;
                        }
                    }
                    // The file name is the current time in milliseconds, so each save gets a new
                    // file unless two saves land in the same millisecond.
                    String fileName = System.currentTimeMillis() + ".jpg";
                    file = new File(appDir, fileName);
                    FileOutputStream fos = new FileOutputStream(file);
                    target.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFail();
                    if (target != null && !target.isRecycled()) {
                        target.recycle();
                    }
                    return;
                } catch (OutOfMemoryError o) {
                    // 保存图片时可能内存溢出
                    o.printStackTrace();
                    callback.onFail();
                    return;
                }
                // Only the file path reaches the callback; the bitmap is recycled after onSuccess
                // returns, and the album copy's outcome is not reported separately.
                callback.onSuccess(file.getPath());
                bitmap.recycle();
            }
        }).start();
    }

    public interface ImageSaveCallback {
        void onSuccess(String filePath);
        void onFail();
    }
}
