/*
 * Item decoration that reserves size pixels to the right of and below every item and fills those
 * strips. The fill comes from a theme divider drawable, a drawable resource, or a solid colour
 * paint, depending on the constructor. Each onDraw pass paints a bottom strip under every visible
 * child and then a right strip beside it, placing both by the child's bounds and margins.
 */
package app.ui.decoration;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import androidx.core.content.ContextCompat;

public class ItemDivider extends RecyclerView.ItemDecoration {
    /**
     * Theme attribute the one-argument constructor reads to get the platform list divider.
     */
    public static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    public Paint paint;
    public Drawable divider;
    /**
     * Thickness in pixels of both the reserved offsets and the painted strips; it stays 2 unless a
     * constructor sets it.
     */
    public int size = 2;

    public int orientation;

    // 使用主题默认的分割线
    public ItemDivider(Context context) {
        TypedArray ta = context.obtainStyledAttributes(ATTRS);
        // TypedArray.getDrawable returns null when the theme defines no divider; the draw methods
        // then skip the drawable.
        this.divider = ta.getDrawable(0);
        ta.recycle();
    }

    // 自定义分割线
    public ItemDivider(Context context, int size, int color, int oritentation) {
        this.size = size;
        // Only this constructor creates a paint, so only it draws solid rectangles; divider stays
        // null here.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        orientation = oritentation;
    }

    // 使用指定资源的分割线
    public ItemDivider(Context context, int drawableId) {
        divider = ContextCompat.getDrawable(context, drawableId);
        // The drawable's intrinsic height sets the thickness of the horizontal and vertical strips
        // alike.
        size = divider.getIntrinsicHeight();
    }

    /**
     * Returns the span count for grid and staggered-grid layout managers, and -1 for any other
     * manager, including none.
     */
    public final int resolveSpanCount(RecyclerView parent) {
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    public void drawHorizontal(Canvas canvas, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            int left = child.getLeft() - params.leftMargin;
            // Extends right by size so the bottom strip also fills the corner under the right
            // strip; for example, child right 100, margin 0 and size 2 give right 102.
            int right = child.getRight() + params.rightMargin + size;
            // The strip starts just below the child's bottom margin and is size pixels tall,
            // matching the bottom offset from getItemOffsets.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + size;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
            if (paint != null) {
                canvas.drawRect(left, top, right, bottom, paint);
            }
        }
    }

    public void drawVertical(Canvas canvas, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int index = 0; index < childCount; index++) {
            View child = parent.getChildAt(index);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            int top = child.getTop() - params.topMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            // The vertical strip starts past the child's right margin and spans the child's height
            // including its top and bottom margins.
            int left = child.getRight() + params.rightMargin;
            int right = left + size;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
            if (paint != null) {
                canvas.drawRect(left, top, right, bottom, paint);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        resolveSpanCount(parent);
        parent.getAdapter().getItemCount();
        // Reserves size pixels on the right and bottom of every item, including the last row and
        // column, giving the space the draw methods paint into.
        outRect.set(0, 0, size, size);

    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // onDraw paints beneath the items, so the strips show only in the offset space reserved by
        // getItemOffsets.
        drawHorizontal(c, parent);
        drawVertical(c, parent);
    }
}
