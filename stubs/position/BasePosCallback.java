// Stand-in for the Highlight library's position callback (not served), under the package the code
// imports. See zhy.com.highlight.HighLight.
package position;

import android.graphics.RectF;

import zhy.com.highlight.HighLight;

public abstract class BasePosCallback {
    /**
     * Places the tip: left/top are the space right of and below the target, rectF the target's
     * rectangle; the callback fills marginInfo.
     */
    public abstract void posOffset(float left, float top, RectF rectF, HighLight.MarginInfo marginInfo);
}
