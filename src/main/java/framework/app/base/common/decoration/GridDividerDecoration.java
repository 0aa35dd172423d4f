package framework.app.base.common.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider lines of the given thickness and colour between the cells of a grid: one to the right
 * of every cell but the last of its row, and one under every cell but those of the last row.
 */
public class GridDividerDecoration extends RecyclerView.ItemDecoration {

    private final int dividerSize;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GridDividerDecoration(Context context, int dividerSize, int colorRes) {
        this.dividerSize = dividerSize;
        paint.setColor(ContextCompat.getColor(context, colorRes));
        paint.setStyle(Paint.Style.FILL);
    }

    private static int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        return manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
    }

    private boolean lastColumn(int position, int spanCount) {
        return (position + 1) % spanCount == 0;
    }

    private boolean lastRow(int position, int spanCount, int itemCount) {
        int rows = (itemCount + spanCount - 1) / spanCount;
        return position / spanCount == rows - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (position < 0 || adapter == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int spanCount = spanCount(parent);
        outRect.set(0, 0,
                lastColumn(position, spanCount) ? 0 : dividerSize,
                lastRow(position, spanCount, adapter.getItemCount()) ? 0 : dividerSize);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (adapter == null) {
            return;
        }
        int spanCount = spanCount(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position < 0) {
                continue;
            }
            if (!lastColumn(position, spanCount)) {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + dividerSize,
                        child.getBottom(), paint);
            }
            if (!lastRow(position, spanCount, adapter.getItemCount())) {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + dividerSize,
                        child.getBottom() + dividerSize, paint);
            }
        }
    }
}
