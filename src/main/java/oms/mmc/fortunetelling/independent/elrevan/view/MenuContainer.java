/*
 * A LinearLayout that draws divider drawables over its background: one vertical line down the
 * horizontal centre, and one horizontal line along the top edge of each child. init loads both
 * drawables and turns drawing on. The layout positions of the children decide where the horizontal
 * lines go, so they follow the children as they are laid out.
 */
package oms.mmc.fortunetelling.independent.elrevan.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import oms.mmc.dramevex.plug.R;

public class MenuContainer extends LinearLayout {
    public Drawable verticalLine;
    public Drawable horizontalLine;

    public MenuContainer(Context context) {
        super(context);
        init(context);
    }

    public MenuContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public final void init(Context mContext) {
        // LinearLayout skips onDraw by default. This call lets the dividers be drawn.
        setWillNotDraw(false);

        verticalLine = mContext.getResources().getDrawable(R.drawable.elrevan_plug_vertical_line);
        horizontalLine = mContext.getResources().getDrawable(R.drawable.elrevan_plug_horizontal_line);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final int childCount = getChildCount();

        final int width = getWidth();

        final int verticalW = verticalLine.getIntrinsicWidth();
        final int verticalLeft = width / 2 - verticalW / 2;
        final int paddingTop = 5;
        final int paddingBottom = 5;
        // The line starts 5 pixels down and its bounds end 5 pixels below the view's height, so it
        // is drawn to the bottom edge.
        verticalLine.setBounds(verticalLeft, paddingTop, verticalLeft + verticalW, getHeight() + paddingBottom);
        verticalLine.draw(canvas);


        int lineH = horizontalLine.getIntrinsicHeight();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            int childTop = child.getTop();
            // Each line runs the full width at the child's top edge, so there is no line under the
            // last child.
            horizontalLine.setBounds(0, childTop, width, childTop + lineH);
            horizontalLine.draw(canvas);
        }
    }
}
