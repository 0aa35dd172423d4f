/*
 * Static helpers that turn a bitmap into a flipped or rotated copy using an Android Matrix, and
 * that size an ImageView by an integer option. Both sizing methods use the same heights (option 1
 * gives 122dp, option 2 gives 132dp, anything else 152dp) and the same fixed 46dp width.
 */
package oms.mmc.fortunetelling.pray.qifutai.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import oms.mmc.fortunetelling.baselibrary.ext.SuperChangeExtKt;

public class BitmapLayoutUtil {
    /**
     * Returns a mirrored copy: reverse 0 negates x and reverse 1 negates y. Any other value leaves
     * values null, so the method returns null and callers must check for it. createBitmap moves
     * the mirrored bounds back into the new bitmap, so no translate term is needed.
     */
    public static Bitmap reverseBitmap(Bitmap bitmap, int reverse) {
        float[] values = null;
        switch (reverse) {
            case 0://水平翻转
                values = new float[]{
                        -1.0f, 0.0f, 0.0f,
                        0.0f, 1.0f, 0.0f,
                        0.0f, 0.0f, 1.0f
                };
                break;
            case 1://垂直翻转
                values = new float[]{
                        1.0f, 0.0f, 0.0f,
                        0.0f, -1.0f, 0.0f,
                        0.0f, 0.0f, 1.0f
                };
                break;
        }
        if (values != null) {
            Matrix matrix = new Matrix();
            matrix.setValues(values);
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return null;
    }

    /**
     * createBitmap sizes the result to the rotated bounds, so any angle that is not a multiple of
     * 90 gives a bitmap larger than the source.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, float rotate) {
        Matrix matrix = new Matrix();
        matrix.postRotate(rotate);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static void setLaZhuSize(int centerLanzhu, ImageView ivBottomOne_Icon) {
        // The cast requires the view's parent to be a LinearLayout. The negative top margin draws
        // the view 4dp up over whatever sits above it.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivBottomOne_Icon.getLayoutParams();
        switch (centerLanzhu) {
            default:
                layoutParams.height = SuperChangeExtKt.dp2pxExt(152.0f);
                layoutParams.setMargins(0, -SuperChangeExtKt.dp2pxExt(4.0f), 0, 0);
                break;
            case 1:
                layoutParams.height = SuperChangeExtKt.dp2pxExt(122.0f);
                layoutParams.setMargins(0, -SuperChangeExtKt.dp2pxExt(4.0f), 0, 0);
                break;
            case 2:
                layoutParams.height = SuperChangeExtKt.dp2pxExt(132.0f);
                layoutParams.setMargins(0, -SuperChangeExtKt.dp2pxExt(4.0f), 0, 0);
                break;
        }
        layoutParams.width = SuperChangeExtKt.dp2pxExt(46.0f);
        ivBottomOne_Icon.setLayoutParams(layoutParams);
    }

    public static void setLaZhuChooseSize(int centerLanzhu, ImageView ivBottomOne_Icon) {
        // Uses the same heights without a margin, but the parent must be a FrameLayout. The
        // gravity pins the view to the bottom centre.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivBottomOne_Icon.getLayoutParams();
        switch (centerLanzhu) {
            default:
                layoutParams.height = SuperChangeExtKt.dp2pxExt(152.0f);
                break;
            case 1:
                layoutParams.height = SuperChangeExtKt.dp2pxExt(122.0f);
                break;
            case 2:
                layoutParams.height = SuperChangeExtKt.dp2pxExt(132.0f);
                break;
        }
        layoutParams.width = SuperChangeExtKt.dp2pxExt(46.0f);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
        ivBottomOne_Icon.setLayoutParams(layoutParams);
    }
}
