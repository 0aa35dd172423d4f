/*
 * Supplies a blank, full-width header view whose height is fixed once at construction from window
 * measurements.
 */
package app.zeri;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.velviria.belnetor.util.ResourceUtils;
import com.velviria.belnetor.util.WindowUtil;

import recycler.base.ViewItemAdapter;

public class ZeriSpacerHeader extends ViewItemAdapter {

    public ZeriSpacerHeader(Context context) {
        super(createSpacerView(context));
    }

    public static View createSpacerView(Context context) {
        View view = new View(context);
        // Height is getWindowSize(context)[1] minus 80dp, the action bar and the status bar. For
        // example, 2000 - 240 - 168 - 72 = 1520px.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (WindowUtil.getWindowSize(context)[1]
                        - ResourceUtils.dp2px(context, 80f)
                        - WindowUtil.getActionBarSize(context)) - WindowUtil.getStatusBarHeight(context)));
        return view;
    }
}
