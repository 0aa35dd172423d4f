/*
 * A FrameLayout whose children can set their size and margins as fractions of the space available
 * to the parent, through custom LayoutParams attributes. onMeasure turns those fractions into
 * pixel values in each child's params before FrameLayout measures. A negative relative width or
 * height takes that side from the other side, keeping the child's natural aspect ratio. After
 * layout, a child with an anchor is moved so it is centred horizontally over the anchor view.
 */
package oms.mmc.CalteTor.UI.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import oms.mmc.liba_fudai.R;

public class OppositeLayout extends FrameLayout {
    public OppositeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    /**
     * These overrides make sure every child has this class's LayoutParams, because onMeasure and
     * onLayout cast them without checking.
     */
    @Override
    public boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Sizes are taken from the spec whatever its mode. If either one is 0, the child params
        // are left unchanged.
        int avaiableWidth = MeasureSpec.getSize(widthMeasureSpec);
        int availableHeight = MeasureSpec.getSize(heightMeasureSpec);
        if (avaiableWidth > 0 && availableHeight > 0) {
            final int count = getChildCount();
            for (int i = 0; i < count; i++) {
                View child = getChildAt(i);
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                //如果有百分比大小
                if (lp.relativeWidth > 0) {
                    // Example: available width 1000, relativeWidth 0.3 and an XML width of 20 give
                    // 320. match_parent and wrap_content are negative and are not added. The
                    // result is rebuilt from the original values each pass, so repeated measures
                    // do not add up.
                    lp.width = (int) (avaiableWidth * lp.relativeWidth);
                    if (lp.originalWidth > 0) {
                        lp.width += lp.originalWidth;
                    }
                }
                if (lp.relativeHeight > 0) {
                    lp.height = (int) (availableHeight * lp.relativeHeight);
                    if (lp.originalHeight > 0) {
                        lp.height += lp.originalHeight;
                    }
                }
                // A negative fraction sizes the width from the height, using the child's natural
                // size measured with unspecified specs. Example: height 200, natural size 100x50,
                // scale 4, relativeWidth -1 gives a width of 400.
                if (lp.relativeWidth < 0 && lp.height > 0) {
                    child.measure(0, 0);
                    float scale = ((float) lp.height / child.getMeasuredHeight());
                    lp.width = (int) (child.getMeasuredWidth() * scale * (-lp.relativeWidth));
                    if (lp.originalWidth > 0) {
                        lp.width += lp.originalWidth;
                    }
                }

                // This runs after the width block, so a width worked out just above can drive the
                // height here.
                if (lp.relativeHeight < 0 && lp.width > 0) {
                    child.measure(0, 0);
                    float scale = ((float) lp.width / child.getMeasuredWidth());
                    lp.height = (int) (child.getMeasuredHeight() * scale * (-lp.relativeHeight));
                    if (lp.originalHeight > 0) {
                        lp.height += lp.originalHeight;
                    }
                }

                // Tested with != 0, so negative fractions also set margins; the same holds for the
                // bottom and left margins below.
                if (lp.relativeTop != 0) {
                    lp.topMargin = (int) (lp.relativeTop * availableHeight);
                    if (lp.originalTopMargin > 0) {
                        lp.topMargin += lp.originalTopMargin;
                    }
                }
                if (lp.relativeBottom != 0) {
                    lp.bottomMargin = (int) (lp.relativeBottom * availableHeight);
                    if (lp.originalBottomMargin > 0) {
                        lp.bottomMargin += lp.originalBottomMargin;
                    }
                }
                if (lp.relativeLeft != 0) {
                    lp.leftMargin = (int) (lp.relativeLeft * avaiableWidth);
                    if (lp.originalLeftMargin > 0) {
                        lp.leftMargin += lp.originalLeftMargin;
                    }
                }

            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // FrameLayout places every child first; anchored children then move horizontally but keep
        // their top and bottom.
        super.onLayout(changed, l, t, r, b);

        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();

            if (lp.anchorId != 0) {
                // The anchor is looked up among this layout's descendants and must exist, because
                // it is used without a null check.
                View anchor = findViewById(lp.anchorId);
                // Example: anchor left 100 and width 300 with a child 100 wide gives newLeft = 100
                // + 100 = 200.
                int newLeft = (anchor.getWidth() - child.getMeasuredWidth()) / 2 + anchor.getLeft();
                int newRight = newLeft + child.getWidth();
                child.layout(newLeft, child.getTop(), newRight, child.getBottom());
            }

        }
    }

    public static class LayoutParams extends FrameLayout.LayoutParams {
        public int anchorId;
        public float relativeTop;
        public float relativeBottom;
        public float relativeLeft;
        public float relativeHeight;
        public float relativeWidth;

        public int originalWidth;
        public int originalHeight;
        public int originalTopMargin;
        public int originalBottomMargin;
        public int originalLeftMargin;

        public static final int relative_wrap_content = -1;


        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            // The XML size and margins are saved before the fractions are read, so onMeasure can
            // add them on top of the fractional values.
            originalWidth = width;
            originalHeight = height;
            originalTopMargin = topMargin;
            originalBottomMargin = bottomMargin;
            originalLeftMargin = leftMargin;

            TypedArray a = c.obtainStyledAttributes(attrs, R.styleable.OppositeLayout);
            // 0 means the child has no anchor, and onLayout leaves it where FrameLayout put it.
            anchorId = a.getResourceId(R.styleable.OppositeLayout_layout_horizontal_center, 0);
            relativeTop = a.getFloat(R.styleable.OppositeLayout_layout_relative_top, 0);
            relativeBottom = a.getFloat(R.styleable.OppositeLayout_layout_relative_bottom, 0);
            relativeLeft = a.getFloat(R.styleable.OppositeLayout_layout_relative_left, 0);
            relativeHeight = a.getFloat(R.styleable.OppositeLayout_layout_relative_height, 0);
            relativeWidth = a.getFloat(R.styleable.OppositeLayout_layout_relative_width, 0);
            a.recycle();
        }

        /**
         * These constructors leave every relative field at 0, so such children are sized and
         * placed like plain FrameLayout children.
         */
        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }
    }
}
