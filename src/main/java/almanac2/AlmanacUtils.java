/*
 * Static helpers for almanac content: two turn '#'-separated text into space-separated text, one
 * splits it into parts, and one makes near-white bitmap pixels partly transparent.
 */
package almanac2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

public class AlmanacUtils {

    /**
     * Null or empty input gives an empty string, never null; otherwise each '#' becomes one space,
     * so "a##b" gives "a  b".
     */
    public static String optString(String content) {
        String result;
        if (TextUtils.isEmpty(content)) {
            result = "";
        } else {
            result = content.contains("#") ? content.replaceAll("#", " ") : content;
        }
        return result;
    }

    /**
     * Gives the same result as optString for every input.
     */
    public static String optContentStr(Context context, String content) {
        String result;
        if (TextUtils.isEmpty(content)) {
            result = "";
        } else {
            result = content.contains("#") ? content.replaceAll("#", " ") : content;
        }
        return result;
    }

    /**
     * Returns null, not an empty array, for null or empty input; String.split drops trailing empty
     * parts, so "a#b#" gives [a, b].
     */
    public static String[] spiltString(String content) {
        return TextUtils.isEmpty(content) ? null : content.split("#");
    }

    /**
     * The source bitmap is recycled inside, after its pixels and size are read and the output is
     * created, so the caller must not use it afterwards and gets back a new ARGB_8888 bitmap of
     * the same size.
     */
    public static Bitmap processBitmap(Context context, Bitmap sourceBitmap) {
        int size = sourceBitmap.getWidth() * sourceBitmap.getHeight();
        int[] array = new int[size];
        sourceBitmap.getPixels(array, 0, sourceBitmap.getWidth(), 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());
        Bitmap result = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        sourceBitmap.recycle();
        int[] outArray = new int[size];
        for (int i = 0; i < size; i++) {
            int color = array[i];
            int red = Color.red(color);
            int green = Color.green(color);
            int blue = Color.blue(color);
            int alpha = Color.alpha(color);
            // For these pixels the new alpha replaces the old one and falls as blue rises: blue 95
            // gives 255, 175 gives 127 (80*255/160), 255 gives 0; all other pixels keep their own
            // alpha.
            if (red > 200 && green > 200 && blue >= 95) {
                int newA = (255 - blue) * 255 / (255 - 95);
                outArray[i] = Color.argb(newA, red, green, blue);
            } else {
                outArray[i] = Color.argb(alpha, red, green, blue);
            }
        }
        result.setPixels(outArray, 0, result.getWidth(), 0, 0, result.getWidth(), result.getHeight());
        return result;
    }
}
