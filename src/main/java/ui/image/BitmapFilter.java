/*
 * Base bitmap filter; by default onDraw returns its input unchanged.
 */
package ui.image;

import android.graphics.Bitmap;

public abstract class BitmapFilter {
    public Bitmap onDraw(Bitmap bitmap) {
        return bitmap;
    }
}
