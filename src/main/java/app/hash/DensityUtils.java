package app.hash;

import android.content.Context;

/**
 * dp to pixel conversion for the almanac module's bars, by the screen density of the context.
 */
public class DensityUtils {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
