/*
 * Saves a view's current look as a JPEG on external storage and reports the outcome through
 * SaveListener. The view is drawn into a bitmap on the calling thread. A new thread then writes
 * the file, recycles the bitmap and asks the media scanner to index the image.
 */
package oms.mmc.mingpanyunshi.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

public class ScreenShotUtil {
    public interface SaveListener{
        public void finish(boolean isSuccess);
    }
    public static void saveImageToGallery(final Context context, final View view,final SaveListener listener){
        //把View的内容绘制在bitmap上
        final Bitmap shot;
        try {
            // RGB_565 drops alpha and uses two bytes per pixel. If allocation fails with
            // OutOfMemoryError, the listener hears false at once, on the caller's thread.
            shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            listener.finish(false);
            return;
        }
        Canvas canvas = new Canvas(shot);
        // Drawing finishes before the worker starts, so the view is touched only from the calling
        // thread.
        view.draw(canvas);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = shot;

                File dir;
                File fileName = null;
                try {

                    long time = System.currentTimeMillis();
                    // Files go into a DestinyAnalyze folder at the root of external storage and
                    // are named by the current time in milliseconds; e.g. a time of 1000 gives
                    // 1000.jpg.
                    dir = new File(Environment.getExternalStorageDirectory(), "DestinyAnalyze");
                    if (dir != null && !dir.exists()) {
                        if (!dir.mkdirs()) {
                            bitmap.recycle();
                            bitmap = null;
                            listener.finish(false);
                            return;
                        }
                    }

                    fileName = new File(dir, String.valueOf(time) + ".jpg");

                    FileOutputStream out = new FileOutputStream(fileName);
                    try {
                        // 100 is the highest JPEG quality. The stream is closed in finally even
                        // when compress or flush throws.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);

                        out.flush();
                    } finally {
                        out.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.finish(false);
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                    return;
                }catch (OutOfMemoryError e) {
                    e.printStackTrace();
                    listener.finish(false);
                    return;
                }
                // finish runs on the worker thread, so a listener that updates views must switch
                // to the main thread itself. Success is reported before the bitmap is recycled and
                // before the scan broadcast is sent.
                listener.finish(true);
                bitmap.recycle();
                //通知mediaScanner扫描保存的图片
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(fileName)));
            }
        }).start();
    }

}
