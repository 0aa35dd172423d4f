/*
 * A FrameLayout whose children can size and place themselves as fractions of the layout's own
 * measured size. Each child's LayoutParams reads the fractions from XML and keeps the XML width,
 * height and margins as fixed extras. onMeasure turns the fractions into pixel values and writes
 * them into each child's params before FrameLayout measures and lays out as usual. A negative
 * width or height fraction instead keeps the child's natural aspect ratio against its other side.
 */
package oms.mmc.fortunetelling.pray.qifutai.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import oms.mmc.dramevex.plug.R;

public class OppositeLayout extends FrameLayout {

    public OppositeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    /**
     * Only this LayoutParams passes, so the framework converts any other params through
     * generateLayoutParams and the cast in onMeasure holds for every child. Converted params carry
     * zero fractions, so those children keep their plain sizes.
     */
    @Override
    public boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wSize = MeasureSpec.getSize(widthMeasureSpec);
        int hSize = MeasureSpec.getSize(heightMeasureSpec);
        // Nothing is rewritten while either side is zero, for example under an UNSPECIFIED spec
        // with no size. In that case the children keep whatever values were computed last.
        if (wSize > 0 && hSize > 0) {
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);

                LayoutParams lp = (LayoutParams) child.getLayoutParams();

                final float width = lp.relativeWidth;
                if (width > 0) {
                    // The width is rebuilt from the fraction and the saved XML value on every
                    // pass, so repeated measures don't add up. Example: wSize 1000, fraction 0.3
                    // and an XML width of 20px give 300 + 20 = 320. The > 0 test skips
                    // match_parent and wrap_content, which are negative constants.
                    lp.width = (int) (wSize * width);
                    if (lp.originalWidth > 0) {
                        lp.width += lp.originalWidth;
                    }
                }

                final float height = lp.relativeHeight;
                if (height > 0) {
                    lp.height = (int) (hSize * height);
                    if (lp.originalHeight > 0) {
                        lp.height += lp.originalHeight;
                    }
                }

                // A negative width fraction scales the child's natural width by the same factor
                // that maps its natural height to lp.height. This needs lp.height to be set, so
                // the height block must run first. Example: natural size 200x100, lp.height 300
                // and fraction -1 give a ratio of 3 and a width of 600.
                if (width < 0 && lp.height > 0) {
                    // measure(0, 0) is an UNSPECIFIED spec, so the child reports its natural size.
                    child.measure(0, 0);
                    final float ratio = lp.height / (float) child.getMeasuredHeight();
                    lp.width = (int) (child.getMeasuredWidth() * ratio * -lp.relativeWidth);
                    if (lp.originalWidth > 0) {
                        lp.width += lp.originalWidth;
                    }
                }

                // This mirrors the width case: the height follows the width just set, scaled by
                // the size of the negative fraction.
                if (lp.relativeHeight < 0 && lp.width > 0) {
                    child.measure(0, 0);
                    final float ratio = lp.width / (float) child.getMeasuredWidth();
                    lp.height = (int) (child.getMeasuredHeight() * ratio * -lp.relativeHeight);
                    if (lp.originalHeight > 0) {
                        lp.height += lp.originalHeight;
                    }
                }

                // Margins accept any nonzero fraction, negative ones included. Vertical margins
                // scale with the parent height and horizontal ones with its width. Example: hSize
                // 800 and relativeTop 0.1 give a topMargin of 80, plus any positive XML margin.
                if (lp.relativeTop != 0) {
                    lp.topMargin = (int) (hSize * lp.relativeTop);
                    if (lp.originalTopMargin > 0) {
                        lp.topMargin += lp.originalTopMargin;
                    }
                }

                if (lp.relativeBottom != 0) {
                    lp.bottomMargin = (int) (hSize * lp.relativeBottom);
                    if (lp.originalBottomMargin > 0) {
                        lp.bottomMargin += lp.originalBottomMargin;
                    }
                }

                if (lp.relativeLeft != 0) {
                    lp.leftMargin = (int) (wSize * lp.relativeLeft);
                    if (lp.originalLeftMargin > 0) {
                        lp.leftMargin += lp.originalLeftMargin;
                    }
                }

                if (lp.relativeRight != 0) {
                    lp.rightMargin = (int) (wSize * lp.relativeRight);
                    if (lp.originalRightMargin > 0) {
                        lp.rightMargin += lp.originalRightMargin;
                    }
                }
            }
        }
        // FrameLayout now measures and positions the children using the rewritten params.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * Layout parameters that hold the fractional sizes and margins, plus the XML-declared values
     * that are added on top of them.
     */
    public static class LayoutParams extends FrameLayout.LayoutParams {

        public int originalWidth;
        public int originalHeight;
        public int originalTopMargin;
        public int originalBottomMargin;
        public int originalLeftMargin;
        public int originalRightMargin;

        public float relativeWidth;
        public float relativeHeight;
        public int horizontalCenterResId;

        public float relativeTop;
        public float relativeBottom;
        public float relativeLeft;
        public float relativeRight;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            // The XML values are saved before onMeasure overwrites width, height and margins, so
            // every pass can start from them again.
            originalWidth = width;
            originalHeight = height;
            originalTopMargin = topMargin;
            originalBottomMargin = bottomMargin;
            originalLeftMargin = leftMargin;
            originalRightMargin = rightMargin;

            // Attributes left out default to 0, which leaves the matching size or margin untouched
            // in onMeasure.
            TypedArray a = c.obtainStyledAttributes(attrs, R.styleable.OppositeLayout);
            horizontalCenterResId = a.getResourceId(R.styleable.OppositeLayout_layout_horizontal_center, 0);
            relativeTop = a.getFloat(R.styleable.OppositeLayout_layout_relative_top, 0f);
            relativeBottom = a.getFloat(R.styleable.OppositeLayout_layout_relative_bottom, 0f);
            relativeLeft = a.getFloat(R.styleable.OppositeLayout_layout_relative_left, 0f);
            relativeRight = a.getFloat(R.styleable.OppositeLayout_layout_relative_right, 0f);
            relativeHeight = a.getFloat(R.styleable.OppositeLayout_layout_relative_height, 0f);
            relativeWidth = a.getFloat(R.styleable.OppositeLayout_layout_relative_width, 0f);
            a.recycle();
        }

        /**
         * Params built by these constructors keep every fraction and saved value at zero, so the
         * layout never changes them.
         */
        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

    }

}
