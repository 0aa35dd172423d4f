/*
 * Converts dp to pixels, checks network status, and builds ObjectAnimators that shake a view. The
 * shakes use rotation, horizontal translation, or scale combined with rotation. Each animator
 * method only builds its animator and returns it unstarted. The caller must call start() and owns
 * the animator afterwards, and the view passed in is the animation target.
 */
package zalroren.util;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.view.View;

import oms.mmc.dramevex.plug.R;
import oms.mmc.util.NetworkInfoUtils;

public class ZalrorenViewUtils {

    /**
     * Multiplies by display density and adds 0.5, so casting the float result to int rounds it. At
     * density 1.5, 7dp gives 10.5 + 0.5 = 11. The returned float itself is 0.5 above the exact
     * size.
     */
    public static float dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return dpValue * scale + 0.5f;
    }

    public static boolean checkNetStatus(Context context) {
        // Delegates to NetworkInfoUtils.hasNetWorkStatus, passing false as its second argument.
        return NetworkInfoUtils.hasNetWorkStatus(context, false);
    }

    public static ObjectAnimator getNormalShakeAnim(View mIvDesk, float deltaX) {
        int coins_space = mIvDesk.getResources().getDimensionPixelOffset(R.dimen.zalroren_mian_item_space);
        PropertyValuesHolder first8;
        // Rotation is in degrees. With deltaX 2, the view tilts to -6 and holds there from 0.1 to
        // 0.2. It then alternates between 6 and -6 every tenth of the run and ends upright at 0. A
        // negative deltaX mirrors the swing.
        first8 = PropertyValuesHolder.ofKeyframe(View.ROTATION,
                Keyframe.ofFloat(0f, 0f),
                Keyframe.ofFloat(0.1f, -3f * deltaX),
                Keyframe.ofFloat(0.2f, -3f * deltaX),
                Keyframe.ofFloat(0.3f, 3f * deltaX),
                Keyframe.ofFloat(0.4f, -3f * deltaX),
                Keyframe.ofFloat(0.5f, 3f * deltaX),
                Keyframe.ofFloat(0.6f, -3f * deltaX),
                Keyframe.ofFloat(0.7f, 3f * deltaX),
                Keyframe.ofFloat(0.8f, -3f * deltaX),
                Keyframe.ofFloat(0.9f, 3f * deltaX),
                Keyframe.ofFloat(1f, 0f));
        ObjectAnimator shaker = ObjectAnimator.ofPropertyValuesHolder(mIvDesk, first8).setDuration(500);
        return shaker;
    }

    public static ObjectAnimator getHorizontalShakeAnim(View mIvDesk) {
        int coins_space = mIvDesk.getResources().getDimensionPixelOffset(R.dimen.zalroren_mian_item_space);
        PropertyValuesHolder first8;
        // Moves the view sideways by one zalroren_mian_item_space each step, evenly spaced between
        // 0.1 and 0.9, and returns to 0.
        first8 = PropertyValuesHolder.ofKeyframe(View.TRANSLATION_X,
                Keyframe.ofFloat(0f, 0f),
                Keyframe.ofFloat(0.1f, -coins_space),
                Keyframe.ofFloat(0.26f, coins_space),
                Keyframe.ofFloat(0.42f, -coins_space),
                Keyframe.ofFloat(0.58f, coins_space),
                Keyframe.ofFloat(0.74f, -coins_space),
                Keyframe.ofFloat(0.9f, coins_space),
                Keyframe.ofFloat(1f, 0f)
        );
        // Offsets are in pixels from getDimensionPixelOffset. With a space of 8px, the view jumps
        // between -8 and 8 and returns to its original position at the end of the 500 ms run.
        ObjectAnimator shaker = ObjectAnimator.ofPropertyValuesHolder(mIvDesk, first8).setDuration(500);
        return shaker;
    }

    public static ObjectAnimator getShakeAnim(View mIvDesk, float deltaX) {
        // Scales both axes together: 1.1 from 0.1 to 0.2, then 1.3 from 0.3 to 0.9, then back to
        // 1, so the view ends at its normal size.
        PropertyValuesHolder first = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(0.1f, 1.1f),
                Keyframe.ofFloat(0.2f, 1.1f),
                Keyframe.ofFloat(0.3f, 1.3f),
                Keyframe.ofFloat(0.4f, 1.3f),
                Keyframe.ofFloat(0.5f, 1.3f),
                Keyframe.ofFloat(0.6f, 1.3f),
                Keyframe.ofFloat(0.7f, 1.3f),
                Keyframe.ofFloat(0.8f, 1.3f),
                Keyframe.ofFloat(0.9f, 1.3f),
                Keyframe.ofFloat(1f, 1f));
        PropertyValuesHolder secod = PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(0.1f, 1.1f),
                Keyframe.ofFloat(0.2f, 1.1f),
                Keyframe.ofFloat(0.3f, 1.3f),
                Keyframe.ofFloat(0.4f, 1.3f),
                Keyframe.ofFloat(0.5f, 1.3f),
                Keyframe.ofFloat(0.6f, 1.3f),
                Keyframe.ofFloat(0.7f, 1.3f),
                Keyframe.ofFloat(0.8f, 1.3f),
                Keyframe.ofFloat(0.9f, 1.3f),
                Keyframe.ofFloat(1f, 1f));
        PropertyValuesHolder first8;
        // Same rotation wobble as getNormalShakeAnim, applied while the view is enlarged.
        first8 = PropertyValuesHolder.ofKeyframe(View.ROTATION,
                Keyframe.ofFloat(0f, 0f),
                Keyframe.ofFloat(0.1f, -3f * deltaX),
                Keyframe.ofFloat(0.2f, -3f * deltaX),
                Keyframe.ofFloat(0.3f, 3f * deltaX),
                Keyframe.ofFloat(0.4f, -3f * deltaX),
                Keyframe.ofFloat(0.5f, 3f * deltaX),
                Keyframe.ofFloat(0.6f, -3f * deltaX),
                Keyframe.ofFloat(0.7f, 3f * deltaX),
                Keyframe.ofFloat(0.8f, -3f * deltaX),
                Keyframe.ofFloat(0.9f, 3f * deltaX),
                Keyframe.ofFloat(1f, 0f));
        // No duration is set here, so the animator keeps ValueAnimator's default of 300 ms unless
        // the caller sets one.
        ObjectAnimator shaker = ObjectAnimator.ofPropertyValuesHolder(mIvDesk, first, secod, first8);
        return shaker;
    }

    /**
     * Throws NullPointerException with no message on null, otherwise returns the argument for
     * inline use.
     */
    public static <T> T checkNotNull(T instance) {
        if (instance == null) {
            throw new NullPointerException();
        }
        return instance;
    }
}
