// Stand-in for the Highlight library's light shape (not served), under the package the code
// imports. See zhy.com.highlight.HighLight.
package shape;

import android.graphics.Bitmap;
import android.graphics.RectF;

import zhy.com.highlight.HighLight;

public abstract class BaseShape {
    /** Adjusts the highlighted rectangle before it is drawn. */
    public abstract void resetRectF(RectF rectF, float left, float top);

    /** Draws the light (the uncovered area) for the target onto the mask bitmap. */
    public abstract void drawShape(Bitmap bitmap, HighLight.ViewPosInfo transF);
}
