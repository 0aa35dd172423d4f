package lib.core.module.eightcharacters.common.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * The older BaZi plugin's picture of a page for sharing: the view drawn as it is laid out.
 */
public final class BitmapUtil {

    private BitmapUtil() {
    }

    public static Bitmap convertViewToBitmapWithCanvas(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
