/*
 * GridView that paints a background strip behind each row of children before drawing the children
 * themselves. The strip image comes from the rowbackground styleable attribute and the column
 * count from the raw android:numColumns value. Without either value, it draws nothing extra.
 */
package oms.mmc.fu.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.GridView;

import oms.mmc.dramevex.plug.R;

public class RowGridView extends GridView {
    private int columnCount = 0;
    private Bitmap rowBitmap = null;
    private Bitmap scaledRowBitmap = null;

    private static String androidNamespace = "http://schemas.android.com/apk/res/android";

    public RowGridView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RowGridViewStyle);

        int id = a.getResourceId(R.styleable.RowGridViewStyle_rowbackground, 0);
        if (id != 0) {
            rowBitmap = BitmapFactory.decodeResource(getResources(), id);
        }
        a.recycle();

        // Read as a plain integer from the XML attributes. A missing value gives 0, which turns
        // the strips off.
        columnCount = attrs.getAttributeIntValue(androidNamespace, "numColumns", 0);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (columnCount != 0 && rowBitmap != null && getChildCount() != 0) {
            int h = getChildAt(0).getHeight();
            // rowCount is the index of the last row, so the loop draws rowCount + 1 images.
            // E.g. 7 children in 3 columns gives rowCount 2 and images at 0, h and 2h.
            int rowCount = (getChildCount() - 1) / columnCount;
            int gvw = getWidth();
            int gvh = getHeight();

            final int srcRowWidth = rowBitmap.getWidth();
            final int srcRowHeight = rowBitmap.getHeight();
            // The strip is scaled once, at first draw, to the grid width and the first child's
            // height, then reused even if those sizes change. For example, a 100x20 image for a
            // 1080-wide grid with 200-pixel rows is scaled by 10.8 and 10.
            if (scaledRowBitmap == null) {
                Matrix m = new Matrix();
                m.postScale((float) gvw / srcRowWidth, (float) h / srcRowHeight);
                scaledRowBitmap = Bitmap.createBitmap(rowBitmap, 0, 0, srcRowWidth, srcRowHeight, m, true);
            }
            // Draw one row background per row of children
            int line = 0;
            int top = 0;
            // Stops after the last row or at the bottom of the view, whichever comes first.
            while (top < gvh) {
                canvas.drawBitmap(scaledRowBitmap, 0, top, null);
                if (line == rowCount) {
                    break;
                }
                top += h;
                line += 1;
            }
        }

        // The super call comes last so the children draw over the strips.
        super.dispatchDraw(canvas);
    }

}
