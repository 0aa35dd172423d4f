package common.lib.plug.core.app.util;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

/**
 * The older BaZi plugin's item backgrounds: a filled rounded rectangle and the pressed/normal
 * selector over two of them.
 */
public final class DrawableUtil {

    private DrawableUtil() {
    }

    /** A rectangle filled with fillColor, its border in strokeColor, corners of the given radius. */
    public static GradientDrawable createDrawable(int fillColor, int strokeColor, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fillColor);
        drawable.setStroke(1, strokeColor);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /** Shows pressed while the view is pressed, else normal. */
    public static StateListDrawable createSelector(Drawable normal, Drawable pressed) {
        StateListDrawable selector = new StateListDrawable();
        selector.addState(new int[]{android.R.attr.state_pressed}, pressed);
        selector.addState(new int[]{}, normal);
        return selector;
    }
}
