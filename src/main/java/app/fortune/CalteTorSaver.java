/*
 * Builds one image from a background, a frame drawn over part of it, a text written in wrapped
 * rows, and a content drawable chosen by two numbers, in that order. The image is then saved to
 * the photo album through AppUtil. A toast reports success, or failure if any step throws. Every
 * source bitmap is recycled once it has been drawn.
 */
package app.fortune;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.widget.Toast;

import oms.mmc.liba_fudai.R;
import oms.mmc.util.AppUtil;

public class CalteTorSaver {
    /**
     * getIdentifier returns 0 when no resource has that name and type, so a missing name yields 0
     * rather than an exception.
     */
    public static int makeResourcesId(Context context, String type, String icon) {
        return context.getResources().getIdentifier(icon, type, context.getPackageName());
    }

    public static void saveImageToGallery(Context context, int big, int small, String result) {
        // Declared outside the try so the catch can recycle a bitmap that was created before the
        // failure.
        Bitmap bitmap = null;
        try {
            Paint paint1 = new Paint();
            Paint paint = new Paint();

            BitmapFactory.Options options = new BitmapFactory.Options();

            Bitmap backBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.caltetor_end_bg, options);
            Bitmap bgBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.caltetor_end_jiazi, options);
            // The content drawable is looked up by name from the two numbers, so big 2 and small 5
            // resolve "caltetor_image_2_5".
            Bitmap contentBitmap = BitmapFactory.decodeResource(context.getResources(), makeResourcesId(context, "drawable", "caltetor_image_" + big + "_" + small), options);

            // If a decode fails, BitmapFactory returns null and this line throws a
            // NullPointerException, which the Exception handler turns into the failure toast.
            int w = backBitmap.getWidth();
            int h = backBitmap.getHeight();
            // Scale is half the screen density, so density 2 gives s = 1 and text 32 px, and
            // density 3 gives s = 1.5 and text 48 px.
            float s = context.getResources().getDisplayMetrics().density / 2f;
            // RGB_565 has no alpha channel, so the saved picture is fully opaque.
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(backBitmap, 0, 0, paint1);
            backBitmap.recycle();

            canvas.drawBitmap(bgBitmap, null,
                    new RectF(w * 0.072f, h * 0.313f, w * 0.930f, h * 0.799f), paint1);
            bgBitmap.recycle();

            float textSize = 32 * s;
            paint.setTextSize(textSize);
            paint.setAntiAlias(true);
            paint.setColor(0xffa4865f);
            if (!TextUtils.isEmpty(result)) {
                // draw the text character by character, wrapping to a new row when the line is full
                char[] chars = result.toCharArray();
                int row = 0;
                int linewidth = 0;
                for (char cha : chars) {
                    String str = String.valueOf(cha);
                    float width = 34 * s;
                    float start = w * 0.125f;
                    // Wraps when the next glyph would end past 0.886w. With w = 720 and s = 1:
                    // start 90, pitch 34, text 32, limit 637.9; index 15 ends at 632, but index 16
                    // would reach 666, so each row holds 16 characters.
                    if (start + linewidth * width + textSize > w * 0.886f) {
                        linewidth = 0;
                        row++;
                    }
                    // Each row's baseline sits 50*s below the previous one, starting at 47.6% of
                    // the height.
                    canvas.drawText(str, start + linewidth * width, 0.476f * h + row * 50 * s, paint);
                    linewidth++;
                }
            }

            // Drawn after the text, so where it overlaps the text area (from 0.476h down) its
            // pixels cover the text.
            canvas.drawBitmap(contentBitmap, null,
                    new RectF(w * 0.128f, h * 0.180f, w * 0.884f, h * 0.782f), paint1);
            canvas.save();
            canvas.restore();
            contentBitmap.recycle();
            // The current time in milliseconds is the file name, so each save gets its own name.
            AppUtil.addPictureToAlbum(context, bitmap, System.currentTimeMillis() + ".jpg");
            bitmap.recycle();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, R.string.CalteTor_bag_save_fail, Toast.LENGTH_SHORT).show();
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return;
        } catch (OutOfMemoryError oome) {
            oome.printStackTrace();
            Toast.makeText(context, R.string.CalteTor_bag_save_fail, Toast.LENGTH_SHORT).show();
            return;
        }
        // Reached only when neither handler returned.
        Toast.makeText(context, R.string.CalteTor_bag_save_success, Toast.LENGTH_SHORT).show();
    }
}
