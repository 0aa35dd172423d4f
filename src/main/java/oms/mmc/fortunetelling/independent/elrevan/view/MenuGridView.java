/*
 * A GridView that draws a vertical divider down its centre and a horizontal divider at the top of
 * every second child. On the first draw that has children, it also gives each child an equal
 * height so the rows fill the grid. The row count is the child count halved, so the code expects
 * two children per row.
 */
package oms.mmc.fortunetelling.independent.elrevan.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import oms.mmc.dramevex.plug.R;

public class MenuGridView extends GridView {
    public Drawable verticalLine;
    public Drawable horizontalLine;

    /**
     * Makes the one-time resize run only once. Changing the layout params causes a new layout
     * pass, and without this flag the heights would be set again on every draw.
     */
    public boolean childrenSized = false;

    public MenuGridView(Context context) {
        super(context);
        init(context);
    }

    public MenuGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public final void init(Context mContext) {
        verticalLine = mContext.getResources().getDrawable(R.drawable.elrevan_plug_vertical_line);
        horizontalLine = mContext.getResources().getDrawable(R.drawable.elrevan_plug_horizontal_line);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final int shouldChildCount = getChildCount() / 2;
        if (!childrenSized && shouldChildCount > 0) {
            childrenSized = true;

            // Splits the inner height evenly between the rows and takes off 5 pixels each. For
            // example, a height of 400 with no padding and 4 children gives 2 rows of 195 pixels.
            // An odd count such as 5 is rounded down to 2 rows.
            int childHeight = (getHeight() - getPaddingBottom() - getPaddingTop()) / shouldChildCount - 5;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                ViewGroup.LayoutParams params = child.getLayoutParams();
                params.height = childHeight;
                child.setLayoutParams(params);
            }
        }

        final int width = getWidth();

        final int verticalW = verticalLine.getIntrinsicWidth();
        final int verticalLeft = width / 2 - verticalW / 2;
        final int paddingTop = 5;
        final int paddingBottom = 5;
        verticalLine.setBounds(verticalLeft, paddingTop, verticalLeft + verticalW, getHeight() + paddingBottom);
        verticalLine.draw(canvas);

        int lineH = horizontalLine.getIntrinsicHeight();
        for (int i = 0; i < shouldChildCount; i++) {
            // Child i*2 is the first item in each row, so each line marks where a row begins.
            int top = getChildAt(i * 2).getTop();
            horizontalLine.setBounds(0, top, width, top + lineH);
            horizontalLine.draw(canvas);
        }
    }
}
