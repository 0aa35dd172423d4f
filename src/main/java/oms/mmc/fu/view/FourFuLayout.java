/*
 * Places its children in one of two arrangements and animates them between those arrangements. In
 * grid mode, children 0 and 1 form a top row and later children a second row. In fan mode, the
 * children overlap from left to right. The inherited currentIndex picks the mode, and the
 * inherited fuDrawableIds supplies each child's image, decoded at card size whenever the frame
 * changes. initChildren slides and shrinks the children toward the grid, and refreshChildren pulls
 * them left, enlarges them, attaches a FuLayoutAnimatorListener and sets the inherited clickable
 * flag. All of these share the same card arithmetic: a 16-pixel gap, a 30-pixel top margin, and
 * cards five-eighths as wide as they are tall.
 */
package oms.mmc.fu.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;

import oms.mmc.fu.utils.FuUtils;

/**
 * 四福
 */
public class FourFuLayout extends UnknowFuLayout {
    public FourFuLayout(Context context) {
        this(context, null);

    }

    public FourFuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public FourFuLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }


    /**
     * Loads a drawable at exactly reqWidth by reqHeight. A bounds-only pass reads the image size
     * without allocating pixels, and a sample size is chosen from that size. The subsampled result
     * is then stretched to the requested size, so the aspect ratio is not kept.
     */
    private static Bitmap decodeScaledBitmap(Resources res, int resId, int reqWidth, int reqHeight) {
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);

        options.inSampleSize = 0;
        // Calculate inSampleSize
        final float hScale = (float) options.outWidth / (float) reqWidth;
        final float wScale = (float) options.outHeight / (float) reqHeight;
        // Subsampling is used only when the image is larger than the target in both directions,
        // and the larger rounded-up ratio is taken. Example: a 700x1100 image for a 338x536 card
        // gives ratios 2.07 and 2.05, which both round up to 3. Otherwise the value stays 0, which
        // BitmapFactory treats as no subsampling.
        if ((int) Math.ceil(hScale) > 1 && (int) Math.ceil(wScale) > 1) {
            if(hScale>wScale){
                options.inSampleSize = (int) Math.ceil(hScale);
            }else{
                options.inSampleSize = (int) Math.ceil(wScale);
            }
        }

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;

        return Bitmap.createScaledBitmap(BitmapFactory.decodeResource(res, resId, options), reqWidth, reqHeight, true);
    }

    /**
     * Animates translation X and Y and scale X and Y for every child together over two seconds. It
     * reads the children's current left, top and width, so a layout pass must already have run.
     */
    @Override
    public final void initChildren() {
        AnimatorSet as = new AnimatorSet();
        Collection<Animator> col = new ArrayList<Animator>();
        int pageWidth = this.getMeasuredWidth();
        int pageHeight = this.getHeight();

        // Same card arithmetic as onLayout. With a measured width of 1080, there are 1016 free
        // pixels and w = 338. h = 338 / 5 * 8 = 536, because integer division truncates first.
        // leftoffset = (1016 + 16 - 676) / 2 = 178, which centres two cards and their gap.
        pageWidth = pageWidth - 16 * (3 + 1);
        int w = (pageWidth) / 3;
        int h = (w) / 5 * 8;
        int leftoffset = (pageWidth + 16 - w * 2) / 2;
        for (int i = 0; i < this.getChildCount(); i++) {
            View view = this.getChildAt(i);
            ObjectAnimator oanim, oanimtop, osx, osy;
            if (i < 2) {
                System.out.println(view.getLeft() + "   " + view.getTranslationX());
                // Starts at a leftward shift of 5% of the view width per index, which is 0 for the
                // first child.
                oanim = ObjectAnimator.ofFloat(view, "TranslationX", (int) (0.0d - (view.getWidth() * i * 0.05d)),
                        -(view.getLeft() - (i + 2) * 16 - w * (i + 1)) - leftoffset);
                // The end value moves the view's top edge to 46, the top of the first grid row.
                oanimtop = ObjectAnimator.ofFloat(view, "TranslationY", (float) 0.0, -(view.getTop() - 16
                        - 30));
            } else {
                System.out.println(view.getLeft() + "   " + view.getTranslationX());
                oanim = ObjectAnimator.ofFloat(view, "TranslationX", (int) (0.0d - (view.getWidth() * i * 0.05d)),
                        -(view.getLeft() - (i + 1 - 2) * 16 - w * (i - 2) - leftoffset));
                oanimtop = ObjectAnimator.ofFloat(view, "TranslationY", (float) 0.0, -(view.getTop() - h
                        - 16 * 2 - 30));
            }
            // Each child starts 10% larger per index (1.3 for i = 3) and shrinks to natural size,
            // the reverse of refreshChildren.
            osx = ObjectAnimator.ofFloat(view, "ScaleX", 1 + i / 10f, 1.0f);
            osy = ObjectAnimator.ofFloat(view, "ScaleY", 1 + i / 10f, 1.0f);
            col.add(oanim);
            col.add(oanimtop);
            col.add(osx);
            col.add(osy);
        }

        as.setDuration(2000);
        as.playTogether(col);
        as.start();

    }

    /**
     * Each child slides from minus its left edge, so it appears at the parent's left, to a
     * leftward shift of 1.25% of its width per index. At the same time it grows to 1 + i / 10.
     */
    @Override
    public final void refreshChildren() {
        AnimatorSet as = new AnimatorSet();
        Collection<Animator> col = new ArrayList<Animator>();
        for (int i = 0; i < this.getChildCount(); i++) {
            View view = this.getChildAt(i);
            ObjectAnimator oanim = ObjectAnimator.ofFloat(view, "TranslationX", -view.getLeft(),
                    (int) (0.0d - (view.getWidth() * i * 0.0125d)));
            ObjectAnimator osx = ObjectAnimator.ofFloat(view, "ScaleX", 1f, 1 + i / 10f);
            ObjectAnimator osy = ObjectAnimator.ofFloat(view, "ScaleY", 1f, 1 + i / 10f);
            col.add(oanim);
            col.add(osx);
            col.add(osy);
        }
        // clickable is set right after start(), so it is already true while the 1.5 s animation
        // plays.
        as.addListener(new FuLayoutAnimatorListener(this));
        as.setDuration(1500);
        as.playTogether(col);
        as.start();
        clickable = true;

    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new ViewGroup.MarginLayoutParams(getContext(), attrs);
    }

    /**
     * Positions children only when the frame changed, so other passes keep the earlier positions
     * and images. Each child must be a FiveFuView or the cast throws, and fuDrawableIds needs one
     * entry per child.
     */
    @Override
    protected void onLayout(boolean changed, int pLeft, int pTop, int pRight, int pBottom) {
        int pageWidth = this.getMeasuredWidth();
        int pageHeight = this.getHeight();

        if (changed) {
            pageWidth = pageWidth - 16 * (3 + 1);
            int w = (pageWidth) / 3;
            int h = (w) / 5 * 8;
            int leftoffset = (pageWidth + 16 - w * 2) / 2;
            if (currentIndex == 0) {
                for (int i = 0; i < this.getChildCount(); i++) {

                    FiveFuView v = (FiveFuView) this.getChildAt(i);
                    // The child receives both the card-sized decoded image and the raw drawable
                    // id, in that order.
                    v.setFuIMG(FuUtils.toFuImage(decodeScaledBitmap(this.getContext().getResources(), fuDrawableIds[i], w, h)));
                    v.setFuIMG(fuDrawableIds[i]);
                    int left = 0;
                    int top = 0;
                    int right = 0;
                    int bottom = 0;
                    // With w = 338, h = 536 and leftoffset = 178, child 0 spans x 194 to 532 and
                    // child 1 spans 548 to 886, both from y 46 to 582.
                    if (i < 2) {
                        left = 16 * (i + 1) + w * i + leftoffset;
                        top = (16 + 30);
                        right = 16 * (i + 1) + w * (i + 1) + leftoffset;
                        bottom = h + 16 + 30;
                        v.layout(left, top, right, bottom);
                        System.out.println(16 * (i + 1) + w * i + "---16---"
                                + (16 * (i + 1) + w * (i + 1)) + "---" + (h + 16));
                    } else {
                        // The second row starts again at column 0: child 2 spans x 194 to 532 and
                        // child 3 spans 548 to 886, from y 598 to 1134.
                        left = 16 * (i + 1 - 2) + w * (i - 2) + leftoffset;
                        top = (h + 16 * 2 + 30);
                        right = 16 * (i + 1 - 2) + w * (i + 1 - 2) + leftoffset;
                        bottom = h * 2 + 16 * 2 + 30;
                        v.layout(left, top, right, bottom);
                    }
                }
            } else {
                for (int i = 0; i < this.getChildCount(); i++) {

                    FiveFuView v = (FiveFuView) this.getChildAt(i);
                    v.setFuIMG(FuUtils.toFuImage(decodeScaledBitmap(this.getContext().getResources(), fuDrawableIds[i], w, h)));
                    v.setFuIMG(fuDrawableIds[i]);
                    // Each card moves right by half a card plus 8 pixels per index, so neighbours
                    // overlap by about half. With w = 338 and h = 536, child 0 spans x 16 to 354
                    // and child 1 spans 193 to 531, all from y 314 to 850.
                    int left = i * 8 + 16 + w / 2 * (i);
                    int top = (h / 2 + 46);
                    int right = i * 8 + 16 + w / 2 * (i) + w;
                    int bottom = h + 46 + h / 2;
                    v.layout(left, top, right, bottom);
                    System.out.println(i + "///" + left + "/t" + top + "/t" + right + "/t" + bottom + "/t");
                }
            }
        }
    }
}
